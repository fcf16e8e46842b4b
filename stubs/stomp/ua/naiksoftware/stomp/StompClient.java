// Stand-in for the STOMP client library's client (ua.naiksoftware.stomp.StompClient), which the
// registry does not serve. Own code, written from the app's calls: STOMP 1.2 frames (CONNECT with
// the caller's headers and heart-beat, SUBSCRIBE/UNSUBSCRIBE, SEND, MESSAGE, ERROR, DISCONNECT) over
// an OkHttp WebSocket, with connection events and topic messages as RxJava 2 streams.
package ua.naiksoftware.stomp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompCommand;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Holds one WebSocket and its STOMP session under this object's lock: the listener sends CONNECT
 * when the socket opens, a CONNECTED frame starts the heart-beat timers and resends every stored
 * subscription, and ended() clears the state for the socket that closed or failed.
 */
public class StompClient {
    private final String uri;
    private final OkHttpClient okHttpClient;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    // subscription id -> destination; sent again on each CONNECTED
    private final Map<String, String> subscriptions = new LinkedHashMap<>();
    private int nextSubscriptionId;
    private int clientHeartbeat;
    private int serverHeartbeat;
    private WebSocket webSocket;
    private boolean connected;
    private volatile long lastReceived;
    private CompositeDisposable heartbeats = new CompositeDisposable();

    StompClient(String uri, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.okHttpClient = okHttpClient;
    }

    /** How often this client sends a heart-beat, in ms; 0 sends none. Applies to the next connect. */
    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    /** How often the server is asked to send a heart-beat, in ms; 0 asks for none. */
    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.onBackpressureBuffer();
    }

    /** Opens the WebSocket and sends CONNECT with the given headers once it is open. */
    public synchronized void connect(List<StompHeader> headers) {
        if (webSocket != null) return;
        Request request = new Request.Builder().url(uri).build();
        List<StompHeader> connectHeaders = new ArrayList<>();
        connectHeaders.add(new StompHeader("accept-version", "1.2"));
        connectHeaders.add(new StompHeader("host", request.url().host()));
        connectHeaders.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
        if (headers != null) connectHeaders.addAll(headers);
        webSocket = okHttpClient.newWebSocket(request, new Listener(connectHeaders));
    }

    /** The MESSAGE frames of a subscription to destination, subscribed while this stream is. */
    public Flowable<StompMessage> topic(String destination) {
        // Each call subscribes anew under its own id, so two streams for one destination make two
        // subscriptions; the library instead keeps one shared stream per destination.
        return Flowable.defer(() -> {
            String id = subscribe(destination);
            return messages.onBackpressureBuffer()
                    .filter(message -> id.equals(message.findHeader("subscription")))
                    .doFinally(() -> unsubscribe(id));
        });
    }

    /** Sends the frame; fails when the STOMP session is not connected. */
    public Completable send(StompMessage message) {
        // The send fails at once while the session is not connected; the library's send instead
        // waits for the connection before sending.
        return Completable.fromAction(() -> {
            WebSocket socket;
            synchronized (this) {
                socket = connected ? webSocket : null;
            }
            if (socket == null || !socket.send(message.compile()))
                throw new IllegalStateException("STOMP is not connected");
        });
    }

    /** Sends DISCONNECT and closes the socket; CLOSED follows once the close handshake ends. */
    public synchronized void disconnect() {
        if (webSocket == null) return;
        if (connected) webSocket.send(new StompMessage(StompCommand.DISCONNECT, null, null).compile());
        webSocket.close(1000, null);
        ended(webSocket);
    }

    private synchronized String subscribe(String destination) {
        String id = "sub-" + nextSubscriptionId++;
        subscriptions.put(id, destination);
        if (connected) webSocket.send(subscribeFrame(id, destination));
        return id;
    }

    private synchronized void unsubscribe(String id) {
        if (subscriptions.remove(id) == null || !connected) return;
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        webSocket.send(new StompMessage(StompCommand.UNSUBSCRIBE, headers, null).compile());
    }

    private static String subscribeFrame(String id, String destination) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader(StompHeader.DESTINATION, destination));
        return new StompMessage(StompCommand.SUBSCRIBE, headers, null).compile();
    }

    private synchronized void onConnected(WebSocket socket, StompMessage frame) {
        if (socket != webSocket) return;
        connected = true;
        // STOMP 1.2 heart-beating: each side beats at the larger of what one offers and the other asks.
        int serverSends = 0, serverWants = 0;
        String heartBeat = frame.findHeader("heart-beat");
        if (heartBeat != null && heartBeat.contains(",")) {
            serverSends = Integer.parseInt(heartBeat.split(",")[0].trim());
            serverWants = Integer.parseInt(heartBeat.split(",")[1].trim());
        }
        long outgoing = clientHeartbeat == 0 || serverWants == 0 ? 0 : Math.max(clientHeartbeat, serverWants);
        long incoming = serverHeartbeat == 0 || serverSends == 0 ? 0 : Math.max(serverHeartbeat, serverSends);
        heartbeats = new CompositeDisposable();
        if (outgoing > 0)
            heartbeats.add(Flowable.interval(outgoing, TimeUnit.MILLISECONDS).subscribe(tick -> socket.send("\n")));
        if (incoming > 0)
            heartbeats.add(Flowable.interval(incoming, TimeUnit.MILLISECONDS).subscribe(tick -> {
                if (System.currentTimeMillis() - lastReceived > 2 * incoming) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT, null));
                    socket.cancel();
                }
            }));
        for (Map.Entry<String, String> subscription : subscriptions.entrySet())
            socket.send(subscribeFrame(subscription.getKey(), subscription.getValue()));
    }

    private synchronized void ended(WebSocket socket) {
        if (socket != webSocket) return;
        webSocket = null;
        connected = false;
        heartbeats.dispose();
    }

    private class Listener extends WebSocketListener {
        private final List<StompHeader> connectHeaders;

        Listener(List<StompHeader> connectHeaders) {
            this.connectHeaders = connectHeaders;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            lastReceived = System.currentTimeMillis();
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
            socket.send(new StompMessage(StompCommand.CONNECT, connectHeaders, null).compile());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            lastReceived = System.currentTimeMillis();
            if (text.replace("\r", "").replace("\n", "").isEmpty()) return; // a heart-beat
            StompMessage frame;
            try {
                frame = StompMessage.parse(text);
            } catch (IllegalArgumentException e) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, e));
                return;
            }
            switch (frame.getStompCommand()) {
                case StompCommand.CONNECTED:
                    onConnected(socket, frame);
                    break;
                case StompCommand.MESSAGE:
                    messages.onNext(frame);
                    break;
                case StompCommand.ERROR:
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                            new IOException("STOMP ERROR: " + frame.findHeader("message") + " " + frame.getPayload())));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            onMessage(socket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            ended(socket);
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null));
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            ended(socket);
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                    t instanceof Exception ? (Exception) t : new Exception(t)));
        }
    }
}
