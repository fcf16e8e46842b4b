// Stand-in for the STOMP-over-WebSocket client library (ua.naiksoftware.stomp), which the registry
// does not serve. Own code, written from the app's calls: Stomp.over hands out a StompClient that
// speaks STOMP 1.2 over OkHttp's WebSocket.
package ua.naiksoftware.stomp;

import okhttp3.OkHttpClient;

public class Stomp {

    /** The WebSocket client a StompClient runs on. */
    public enum ConnectionProvider { OKHTTP }

    private static OkHttpClient okHttpClient;

    /** A client for the STOMP endpoint at uri (ws:// or wss://); it connects on connect(). */
    public static synchronized StompClient over(ConnectionProvider provider, String uri) {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return new StompClient(uri, okHttpClient);
    }
}
