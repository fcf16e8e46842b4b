package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.CHAT;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Reply;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the chat between a shop and its customers. A chat starts on the
 * customers' side (their booking app, routes under /b2c/chat): a customer opens a room with a shop
 * and writes in it, and reads what the shop wrote. The shop's app lists its rooms, reads and marks
 * messages and sends pictures over the chat REST calls, and sends and receives text over the STOMP
 * socket (ChatSocket). Every message is broadcast on its room's topic; a customer's also becomes a
 * push to the shop's staff (PushApi).
 */
final class ChatApi {

    static final String TEXT = "CHAT_PLAIN_TEXT", PICTURE = "CHAT_PICTURE";
    private static final DateTimeFormatter AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final Map<Long, Rec> ROOMS = new LinkedHashMap<>();
    static final Map<Long, Rec> MESSAGES = new LinkedHashMap<>();

    private ChatApi() {
    }

    static void register() {
        // the customers' side (their booking app)
        on("POST", "/b2c/chat/rooms", ANY, ChatApi::openRoom);
        on("POST", "/b2c/chat/rooms/{roomId}/messages", ANY, ChatApi::customerWrites);
        on("GET", "/b2c/chat/rooms/{roomId}/messages", ANY, ChatApi::customerReads);
        // the shop's app
        on("GET", "/api/v1/chat/rooms", CHAT, ChatApi::rooms);
        on("GET", "/api/v1/chat/messages/unread-count", CHAT, r -> data(rec("count", unread(r.session.shopno, 0))));
        on("GET", "/api/v1/chat/rooms/{roomId}/messages", CHAT, ChatApi::messages);
        on("POST", "/api/v1/chat/rooms/{roomId}/read", CHAT, ChatApi::read);
        on("POST", "/api/v1/chat/rooms/{roomId}/images", CHAT, ChatApi::picture);
    }

    private static Rec data(Object value) {
        return rec("data", value);
    }

    /** A chat REST error as the app reads it: HTTP status and errorResponse. */
    private static Reply error(int status, String code, String message) {
        return Reply.json(status, rec("data", null).with("errorResponse", rec("timestamp", "")
                .with("status", status).with("code", code).with("message", message)));
    }

    /** "Y" for every shop: the booking side reaches any shop (sign-in and the shop list report it). */
    static String mapped(Rec shop) {
        return STORE.shops.containsKey(shop.n("shopno")) ? "Y" : "N";
    }

    /** A customer opens a chat with a shop: shopno, name, phone. The same phone keeps its room. */
    private static Object openRoom(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.p("shopno")));
        String phone = ShopApi.digits(r.p("phone"));
        if (shop == null || r.p("name").isEmpty() || phone.isEmpty()) return rec("result", "FAIL");
        for (Rec room : ROOMS.values())
            if (room.n("shopno") == shop.n("shopno") && room.s("phone").equals(phone))
                return rec("result", "SUCCESS").with("roomId", room.n("roomId"));
        long id = STORE.next();
        ROOMS.put(id, new Rec().with("roomId", id).with("shopno", shop.n("shopno")).with("name", r.p("name"))
                .with("phone", phone));
        return rec("result", "SUCCESS").with("roomId", id);
    }

    private static Object customerWrites(Req r) {
        Rec room = ROOMS.get(Store.num(r.var("roomId")));
        if (room == null || r.p("message").isEmpty()) return rec("result", "FAIL");
        Rec m = add(room, "B2C", TEXT, r.p("message"));
        PushApi.push(room.n("shopno"), "chatNotiYn", 41, room.s("roomId"), room.s("name"), r.p("message"));
        return rec("result", "SUCCESS").with("messageId", m.n("id"));
    }

    /** The room's messages, oldest first; what the shop wrote is now read by the customer. */
    private static Object customerReads(Req r) {
        Rec room = ROOMS.get(Store.num(r.var("roomId")));
        if (room == null) return rec("result", "FAIL");
        List<Rec> list = new ArrayList<>();
        for (Rec m : MESSAGES.values())
            if (m.n("roomId") == room.n("roomId")) {
                if (m.s("sender").equals("B2B")) m.put("isB2CRead", true);
                list.add(view(m));
            }
        return rec("result", "SUCCESS").with("list", list);
    }

    /** Stores a message of the room and broadcasts it on the room's topic. */
    static Rec add(Rec room, String sender, String type, String text) {
        long id = STORE.next();
        Rec m = new Rec().with("id", id).with("roomId", room.n("roomId")).with("type", type).with("sender", sender)
                .with("message", text).with("isB2CRead", sender.equals("B2C")).with("isB2BRead", sender.equals("B2B"))
                .with("at", LocalDateTime.now().format(AT));
        MESSAGES.put(id, m);
        Rec body = new Rec().with("messageId", id).with("roomId", room.n("roomId")).with("sender", sender)
                .with("type", type).with("message", text).with("date", date(m)).with("time", time(m).substring(0, 5));
        ChatSocket.broadcast("/sub/chat/room/" + room.n("roomId"), Json.write(rec("type", "MESSAGE").with("body", body)));
        return m;
    }

    private static String date(Rec m) {
        return m.s("at").substring(0, 10);
    }

    private static String time(Rec m) {
        return m.s("at").substring(11);
    }

    private static Rec view(Rec m) {
        return new Rec().with("id", m.n("id")).with("roomId", m.n("roomId")).with("type", m.s("type"))
                .with("sender", m.s("sender")).with("message", m.s("message")).with("isB2CRead", m.get("isB2CRead"))
                .with("isB2BRead", m.get("isB2BRead")).with("date", date(m)).with("time", time(m).substring(0, 5));
    }

    /** The customers' messages the shop has not read, in one room (roomId) or in all of them (0). */
    private static int unread(long shopno, long roomId) {
        int count = 0;
        for (Rec m : MESSAGES.values()) {
            Rec room = ROOMS.get(m.n("roomId"));
            if (room.n("shopno") == shopno && (roomId == 0 || roomId == m.n("roomId"))
                    && m.s("sender").equals("B2C") && !(Boolean) m.get("isB2BRead")) count++;
        }
        return count;
    }

    /** The room of the caller's shop, or null. */
    static Rec roomOf(long shopno, long roomId) {
        Rec room = ROOMS.get(roomId);
        return room == null || room.n("shopno") != shopno ? null : room;
    }

    /** The shop's rooms, the latest talk first. */
    private static Object rooms(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec room : ROOMS.values()) {
            if (room.n("shopno") != r.session.shopno) continue;
            Rec last = null;
            for (Rec m : MESSAGES.values()) if (m.n("roomId") == room.n("roomId")) last = m;
            list.add(new Rec().with("id", room.n("roomId")).with("chatRoomName", room.s("name")).with("imageUrl", "")
                    .with("latestMessage", last == null ? "" : last.s("type").equals(PICTURE) ? "사진" : last.s("message"))
                    .with("latestMessageDate", last == null ? "" : date(last))
                    .with("latestMessageTime", last == null ? "" : time(last))
                    .with("unreadMessageCount", unread(r.session.shopno, room.n("roomId")))
                    .with("isCanChat", true).with("phoneNumber", room.s("phone")).with("lastId", last == null ? 0 : last.n("id")));
        }
        list.sort(Comparator.comparingLong((Rec c) -> c.n("lastId")).reversed());
        list.forEach(c -> c.remove("lastId"));
        return data(list);
    }

    /** Up to pageSize messages before chatMessageId (0: the newest), newest first. */
    private static Object messages(Req r) {
        Rec room = roomOf(r.session.shopno, Store.num(r.var("roomId")));
        if (room == null) return error(404, "NOT_FOUND", "채팅방이 없습니다.");
        long before = Store.num(r.p("chatMessageId", "0"));
        long size = Math.max(1, Store.num(r.p("pageSize", "20")));
        List<Rec> list = new ArrayList<>();
        List<Rec> all = new ArrayList<>(MESSAGES.values());
        for (int i = all.size() - 1; i >= 0 && list.size() < size; i--) {
            Rec m = all.get(i);
            if (m.n("roomId") == room.n("roomId") && (before == 0 || m.n("id") < before)) list.add(view(m));
        }
        return data(list);
    }

    private static Object read(Req r) {
        Rec room = roomOf(r.session.shopno, Store.num(r.var("roomId")));
        if (room == null) return error(404, "NOT_FOUND", "채팅방이 없습니다.");
        for (Rec m : MESSAGES.values())
            if (m.n("roomId") == room.n("roomId") && m.s("sender").equals("B2C")) m.put("isB2BRead", true);
        return data(null);
    }

    /** The multipart part "image" is stored as an image and sent in the room as the shop's picture. */
    private static Object picture(Req r) {
        Rec room = roomOf(r.session.shopno, Store.num(r.var("roomId")));
        if (room == null) return error(404, "NOT_FOUND", "채팅방이 없습니다.");
        Object stored = AccountApi.upload(r);
        if (!(stored instanceof Rec)) return error(400, "BAD_REQUEST", "이미지가 없습니다.");
        add(room, "B2B", PICTURE, ((Rec) stored).s("id"));
        return data(null);
    }

    /** A text the shop sent over the socket to /pub/room/{id}/message; false when not its room. */
    static boolean shopWrites(Store.Session session, long roomId, String text) {
        Rec room = roomOf(session.shopno, roomId);
        if (room == null || text.isEmpty()) return false;
        add(room, "B2B", TEXT, text);
        return true;
    }
}
