package com.eltazo.herren_dell1.eltazo.repository

import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatAPI
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.GetUnreadChatCountCallback
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.users.UsersAPI
import com.eltazo.herren_dell1.eltazo.service.LoginService
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The app's Retrofit services reaching the backend stand-in at BuildConfig's addresses. */
class NetRetrofitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            try {
                BackendStandIn.start()
            } catch (alreadyListening: IllegalStateException) {
                // another copy of the stand-in (another test's class loader) holds the port
            }
        }

        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

        // sign-up itself is sent by the join screens, outside the data layer
        private fun post(pathAndQuery: String, token: String): JsonObject {
            val c = URL(BuildConfig.BASE_ADDRESS + pathAndQuery).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.setRequestProperty("GD-Auth-Token", token)
            return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        }

        /** An owner with a new shop, as the join screens leave it; returns the id. */
        private fun signUpOwnerWithShop(pwd: String): String {
            val id = "owner" + System.nanoTime()
            val joinToken = post("v1/signup/owner?hpno=01012345678&pwd=${enc(pwd)}&name=${enc("김원장")}&id=$id", "base")
                .get("token").asString
            post("v1/signup/shop?name=${enc("네일샵")}&addr=&postno=&addrdetail=&contact=0212345678&logourl=-1&regsendyn=N", joinToken)
            return id
        }
    }

    @Test
    fun signInAfterSignUpGivesTokenTheNextCallsAuthenticateWith() {
        val id = signUpOwnerWithShop("p&ss 1")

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
        assertEquals("FAIL_AUTH", UsersAPI.create().getChatAuth("base").execute().body()!!.result)

        val wrongPassword = NetRetrofit.getRetrofit().create(LoginService::class.java)
            .getLogin("base", enc(id), enc("p&ss 2"), "ANDROID", "").execute()
        assertFalse(wrongPassword.isSuccessful)
    }

    @Test
    fun chatCallsReportTheServersErrorOrTheData() {
        val id = signUpOwnerWithShop("pw")
        val jwt = NetRetrofit.getRetrofit().create(LoginService::class.java)
            .getLogin("base", id, "pw", "ANDROID", "").execute().body()!!.user!!.token!!
        val chatToken = UsersAPI.create().getChatAuth(jwt).execute().body()!!.token!!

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
            assertTrue(done.await(10, TimeUnit.SECONDS))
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
        val id = signUpOwnerWithShop("pw")
        val jwt = NetRetrofit.getRetrofit().create(LoginService::class.java)
            .getLogin("base", id, "pw", "ANDROID", "").execute().body()!!.user!!.token!!

        // the shop hours the reservation-by-time screen starts from
        val done = CountDownLatch(1)
        val errors = mutableListOf<String>()
        var hours: Any? = null
        MainReservationManageDataSourceImpl().getShopInfo(jwt, "20261217", { errors.add(it) }) {
            hours = it
            done.countDown()
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("1000", (hours as ShopInformation).busi!!.starttime)
        assertTrue(errors.isEmpty())
    }
}
