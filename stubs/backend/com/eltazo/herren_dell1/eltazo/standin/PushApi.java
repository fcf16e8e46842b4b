package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the pushes the server sends a shop's staff through Firebase Cloud
 * Messaging, which can't be had here. A push waits for the user it goes to, as the data payload the
 * app's FirebaseMessagingService reads ("message": a JSON text of kind, klink, param, page, title,
 * body); FCM's side takes a user's waiting pushes, oldest first, with GET /fcm/messages/{userId}.
 */
final class PushApi {

    private static final Map<String, List<Rec>> WAITING = new LinkedHashMap<>();

    private PushApi() {
    }

    static void register() {
        on("GET", "/fcm/messages/{userId}", ANY, r -> {
            List<Rec> list = WAITING.remove(r.var("userId"));
            return rec("result", "SUCCESS").with("list", list == null ? new ArrayList<>() : list);
        });
    }

    /** A push to each registered member of the shop whose notification setting (e.g. chatNotiYn; null: none) is Y. */
    static void push(long shopno, String setting, int kind, String klink, String title, String body) {
        String message = Json.write(new Rec().with("kind", kind).with("klink", klink).with("param", "")
                .with("page", "").with("title", title).with("body", body));
        for (Rec link : STORE.links.values()) {
            Rec settings = (Rec) link.get("push");
            if (link.n("shopno") != shopno || !link.s("state").equals("등록")
                    || (setting != null && settings != null && !settings.s(setting).equals("Y"))) continue;
            WAITING.computeIfAbsent(link.s("userId"), k -> new ArrayList<>()).add(rec("message", message));
        }
    }
}
