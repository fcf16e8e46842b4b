/*
 * Checks that NetworkStatus.getConnectivityStatus turns the active network reported by
 * Robolectric's shadow ConnectivityManager into its TYPE_ constants. Each step replaces the
 * shadow's active network info on the same context and asks again, so the four cases run in
 * sequence: connected Wi-Fi, connected mobile, disconnected Wi-Fi, and no network.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The menu's version check runs only when NetworkStatus reports WIFI (1) or MOBILE (2). */
@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {

    @Test
    fun reportsTheKindOfConnection() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertEquals(NetworkStatus.TYPE_WIFI, NetworkStatus.getConnectivityStatus(context))

        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        assertEquals(NetworkStatus.TYPE_MOBILE, NetworkStatus.getConnectivityStatus(context))

        // The type is still Wi-Fi but the state is disconnected, so the network type alone must
        // not count as a connection.
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertEquals(NetworkStatus.TYPE_NOT_CONNECTED, NetworkStatus.getConnectivityStatus(context))

        // With no active network, getActiveNetworkInfo gives null, and the result must still be
        // TYPE_NOT_CONNECTED rather than an exception.
        manager.setActiveNetworkInfo(null)
        assertEquals(NetworkStatus.TYPE_NOT_CONNECTED, NetworkStatus.getConnectivityStatus(context))
    }
}
