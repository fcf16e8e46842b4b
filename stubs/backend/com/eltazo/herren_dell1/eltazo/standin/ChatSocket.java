/*
 * Runs the chat's STOMP endpoint on a websocket server. listen starts it and waits up to five
 * seconds for onStart or for a listening error. onMessage splits incoming text into NUL-ended
 * frames, which handle parses. A CONNECT binds the store's chat session to the connection's Peer.
 * broadcast sends a MESSAGE frame to each matching subscription of each connection that has a
 * Peer.
 */
package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Part of the backend stand-in: the chat's STOMP 1.2 endpoint, a plain websocket (Java-WebSocket's
 * server) at the address of BuildConfig.CHAT_ADDRESS, on a port of its own. CONNECT must carry a
 * chat token (CHAT-AUTH-TOKEN); a session may SUBSCRIBE to /sub/chat/room/{id} and SEND the shop's
 * text ({"message":…}) to /pub/room/{id}/message of its shop's rooms. Each message of a room, from
 * either side, goes as a MESSAGE frame to every subscription of its topic. The server asks for no
 * heart-beats and sends none.
 */
final class ChatSocket extends WebSocketServer {

    private static final Pattern ROOM = Pattern.compile("/(?:sub/chat/room|pub/room)/(\\d+)(/message)?");
    private static final AtomicLong FRAMES = new AtomicLong();
    private static volatile ChatSocket server;

    /** One connection's STOMP session: its caller and its subscriptions (id to destination). */
    private static final class Peer {
        Store.Session session;
        final Map<String, String> subscriptions = new LinkedHashMap<>();
    }

    private final String path;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    private ChatSocket(URI address) {
        super(new InetSocketAddress("127.0.0.1", address.getPort()));
        path = address.getPath();
        setReuseAddr(true);
    }

    /** Listens at the address (ws://127.0.0.1:port/path) until stop; a port in use is reported. */
    static synchronized void listen(String address) {
        if (server != null) return;
        ChatSocket s = new ChatSocket(URI.create(address));
        s.start();
        try {
            s.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (s.failure != null || s.started.getCount() > 0)
            System.err.println("backend stand-in: the chat socket can't listen at " + address + ": " + s.failure);
        else server = s;
    }

    static synchronized void shutDown() {
        if (server == null) return;
        try {
            server.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = null;
    }

    /** A MESSAGE frame with the payload to each subscription of the destination. */
    static void broadcast(String destination, String payload) {
        ChatSocket s = server;
        if (s == null) return;
        for (WebSocket conn : s.getConnections()) {
            Peer peer = conn.getAttachment();
            if (peer == null) continue;
            synchronized (peer) {
                for (Map.Entry<String, String> sub : peer.subscriptions.entrySet())
                    if (sub.getValue().equals(destination))
                        conn.send(frame("MESSAGE", payload, "destination", destination, "subscription", sub.getKey(),
                                "message-id", String.valueOf(FRAMES.incrementAndGet()),
                                "content-type", "application/json;charset=UTF-8"));
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().split("\\?")[0].equals(path)) {
            conn.close(1008, "no such endpoint");
            return;
        }
        conn.setAttachment(new Peer());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {  // the server itself: it could not listen
            failure = ex;
            started.countDown();
        }
    }

    /** One or more frames, each ended by a NUL; EOLs between them are heart-beats. */
    @Override
    public void onMessage(WebSocket conn, String text) {
        Peer peer = conn.getAttachment();
        if (peer == null) return;
        for (String raw : text.split("\0")) {
            String frame = raw.replaceFirst("^[\r\n]+", "");
            if (!frame.isEmpty()) handle(conn, peer, frame);
        }
    }

    private static void handle(WebSocket conn, Peer peer, String frame) {
        int end = frame.indexOf("\n\n"), crlf = frame.indexOf("\r\n\r\n"), skip = 2;
        if (crlf >= 0 && (end < 0 || crlf < end)) {
            end = crlf;
            skip = 4;
        }
        String[] lines = (end < 0 ? frame : frame.substring(0, end)).split("\r?\n");
        // The body runs to the frame's NUL and any content-length header is ignored, unlike STOMP
        // 1.2, where that header sets the body's length and lets the body hold NUL octets.
        String command = lines[0].trim(), body = end < 0 ? "" : frame.substring(end + skip);
        Map<String, String> headers = new LinkedHashMap<>();
        boolean escaped = !command.equals("CONNECT") && !command.equals("STOMP");
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.putIfAbsent(escaped ? unescape(lines[i].substring(0, colon)) : lines[i].substring(0, colon),
                    escaped ? unescape(lines[i].substring(colon + 1)) : lines[i].substring(colon + 1));
        }
        if (command.equals("CONNECT") || command.equals("STOMP")) {
            synchronized (BackendStandIn.class) {
                peer.session = STORE.chatTokens.get(String.valueOf(headers.get("CHAT-AUTH-TOKEN")));
            }
            if (peer.session == null) {
                refuse(conn, "chat token required");
                return;
            }
            conn.send(frame("CONNECTED", "", "version", "1.2", "heart-beat", "0,0"));
            return;
        }
        if (peer.session == null) {
            refuse(conn, "CONNECT first");
            return;
        }
        String destination = String.valueOf(headers.get("destination"));
        Matcher room = ROOM.matcher(destination);
        switch (command) {
            case "SUBSCRIBE":
                boolean ours;
                synchronized (BackendStandIn.class) {
                    ours = room.matches() && destination.startsWith("/sub/") && room.group(2) == null
                            && ChatApi.roomOf(peer.session.shopno, Long.parseLong(room.group(1))) != null;
                }
                if (!ours) refuse(conn, "no such room: " + destination);
                else synchronized (peer) {
                    peer.subscriptions.put(String.valueOf(headers.get("id")), destination);
                }
                break;
            case "UNSUBSCRIBE":
                synchronized (peer) {
                    peer.subscriptions.remove(String.valueOf(headers.get("id")));
                }
                break;
            case "SEND":
                boolean sent = false;
                if (room.matches() && destination.startsWith("/pub/") && room.group(2) != null) {
                    Object message = body.trim().startsWith("{") ? ((Map<?, ?>) Json.read(body.trim())).get("message") : null;
                    synchronized (BackendStandIn.class) {
                        sent = ChatApi.shopWrites(peer.session, Long.parseLong(room.group(1)),
                                message == null ? "" : message.toString());
                    }
                }
                if (!sent) refuse(conn, "not sent to " + destination);
                break;
            // DISCONNECT closes at once even when it carries a receipt header. A STOMP 1.2 server
            // answers any frame's receipt header with a RECEIPT frame, which this stub never
            // sends.
            case "DISCONNECT":
                conn.close();
                break;
            default:
                refuse(conn, "unknown command " + command);
        }
    }

    /** An ERROR frame; STOMP then ends the connection. */
    private static void refuse(WebSocket conn, String message) {
        conn.send(frame("ERROR", "", "message", message));
        conn.close();
    }

    private static String frame(String command, String body, String... headers) {
        StringBuilder out = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headers.length; i += 2) {
            boolean escape = !command.equals("CONNECTED");
            out.append(escape ? escape(headers[i]) : headers[i]).append(':')
                    .append(escape ? escape(headers[i + 1]) : headers[i + 1]).append('\n');
        }
        return out.append('\n').append(body).append('\0').toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                out.append(c);
                continue;
            }
            char next = s.charAt(++i);
            out.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next == 'c' ? ':' : next);
        }
        return out.toString();
    }
}
