/*
 * Checks the app's Retrofit services and a data source end to end against the local backend, which
 * AppHost.startBackend starts once for the class. Each test signs up a fresh owner with a shop,
 * signs in for a jwt, then calls services with that token. Asynchronous calls are enqueued; their
 * callbacks count down a CountDownLatch and store the answer in a local var, while
 * AppHost.runUntil idles the main looper until the latch reaches zero.
 */
package com.eltazo.herren_dell1.eltazo.repository

import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatAPI
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.GetUnreadChatCountCallback
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.users.UsersAPI
import com.eltazo.herren_dell1.eltazo.service.LoginService
import com.eltazo.herren_dell1.eltazo.start.AppHost
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Retrofit services reaching the backend stand-in at BuildConfig's addresses. */
@RunWith(RobolectricTestRunner::class)
class NetRetrofitTest {

    companion object {
        /**
         * startBackend ignores the IllegalStateException thrown when another test class already
         * started the backend, so every class can call it.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHost.startBackend()

        /**
         * UTF-8 form encoding: "p&ss 1" becomes "p%26ss+1", so the '&' and the space stay inside
         * one query value.
         */
        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    }

    @Test
    fun signInAfterSignUpGivesTokenTheNextCallsAuthenticateWith() {
        // The id is "owner" plus System.nanoTime(), so each test gets its own owner; the
        // password's '&' and space test the double encoding.
        val id = AppHost.signUpOwnerWithShop("p&ss 1")

        // as MainActivity.requestLogin sends it: values URL-encoded before Retrofit encodes them
        val login = NetRetrofit.getRetrofit().create(LoginService::class.java)
            .getLogin("base", enc(id), enc("p&ss 1"), "ANDROID", "").execute()

        assertEquals(200, login.code())
        assertEquals("SUCCESS", login.body()!!.state)
        val token = login.body()!!.user!!.token!!
        assertTrue(token.isNotEmpty())

        // the jwt goes in GD-Auth-Token; the chat token it brings is refused without it
        val chatAuth = UsersAPI.create().getChatAuth(token).execute().body()!!
        assertEquals("SUCCESS", chatAuth.result)
        assertTrue(chatAuth.token!!.isNotEmpty())
        // "base" is the token the unauthenticated sign-up calls send; the chat-auth route answers
        // it with FAIL_AUTH in a normal body, not an HTTP error.
        assertEquals("FAIL_AUTH", UsersAPI.create().getChatAuth("base").execute().body()!!.result)

        val wrongPassword = NetRetrofit.getRetrofit().create(LoginService::class.java)
            .getLogin("base", enc(id), enc("p&ss 2"), "ANDROID", "").execute()
        assertFalse(wrongPassword.isSuccessful)
    }

    @Test
    fun chatCallsReportTheServersErrorOrTheData() {
        val id = AppHost.signUpOwnerWithShop("pw")
        val jwt = AppHost.signInToken(id, "pw")
        val chatToken = UsersAPI.create().getChatAuth(jwt).execute().body()!!.token!!

        // Pairs the response handed to onResponse with every message handed to the error lambda,
        // so one helper checks both the refused and the accepted path.
        fun unreadCount(token: String): Pair<ResponseBase<DataUnreadChatCount>, List<String>> {
            val done = CountDownLatch(1)
            val errors = mutableListOf<String>()
            var result: ResponseBase<DataUnreadChatCount>? = null
            ChatAPI.create().getUnreadChatCount(token).enqueue(GetUnreadChatCountCallback(object : GetCallback<DataUnreadChatCount> {
                override fun onResponse(isSuccess: Boolean, response: ResponseBase<DataUnreadChatCount>) {
                    result = response
                    done.countDown()
                }
            }, { errors.add(it) }))
            // If the latch never drops, runUntil gives up after its 10 s default and this assert
            // fails before result!! could throw.
            assertTrue(AppHost.runUntil { done.count == 0L }) // callbacks come on the main thread
            return result!! to errors
        }

        // a refused chat token: the HTTP error body's status and message reach the caller
        val (refused, errors) = unreadCount("not-a-token")
        assertEquals(401, refused.errorResponse!!.status)
        assertEquals(listOf(refused.errorResponse!!.message), errors)

        val (ok, none) = unreadCount(chatToken)
        assertEquals(0, ok.data!!.count)
        assertTrue(none.isEmpty())
    }

    @Test
    fun legacyDataSourceHandsTheBodyToItsCallback() {
        val id = AppHost.signUpOwnerWithShop("pw")
        val jwt = AppHost.signInToken(id, "pw")

        // the shop hours the reservation-by-time screen starts from
        val done = CountDownLatch(1)
        val errors = mutableListOf<String>()
        var hours: Any? = null
        // The error lambda comes first, the success lambda last; the success lambda receives the
        // body as Any.
        MainReservationManageDataSourceImpl().getShopInfo(jwt, "20261217", { errors.add(it) }) {
            hours = it
            done.countDown()
        }
        assertTrue(AppHost.runUntil { done.count == 0L }) // callbacks come on the main thread
        // The cast fails if the data source hands over anything other than a ShopInformation; a
        // new shop is expected to open at "1000".
        assertEquals("1000", (hours as ShopInformation).busi!!.starttime)
        assertTrue(errors.isEmpty())
    }
}
