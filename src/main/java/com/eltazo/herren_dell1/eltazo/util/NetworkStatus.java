/*
 * Reports the active connection as one of three int codes. A missing connectivity service, no
 * active network, or one not yet connected gives TYPE_NOT_CONNECTED. A mobile network gives
 * TYPE_MOBILE, and any other connected type gives TYPE_WIFI.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 현재 네트워크 연결 상태: TYPE_WIFI (1), TYPE_MOBILE (2) or TYPE_NOT_CONNECTED (3).
 */
public class NetworkStatus {
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_NOT_CONNECTED = 3;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }
        // 이더넷 등 그 밖의 연결은 WIFI와 같이 본다
        return networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_WIFI;
    }
}
