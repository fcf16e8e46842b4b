package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the call of the server's other client, the customers' online
 * booking side, with which a customer asks a shop for a booking. The request waits (예약대기) until
 * the shop confirms (예약) or rejects (삭제) it through PATCH /v1/book/state. A customer also marks
 * a shop as a liked place, which the shop sees as its like count.
 */
final class BookingSideApi {

    /** The phones that marked each shop (shopno to phones). */
    private static final Map<Long, Set<String>> MARKS = new HashMap<>();

    private BookingSideApi() {
    }

    static void register() {
        on("POST", "/b2c/v1/book", ANY, BookingSideApi::request);
        on("POST", "/b2c/v1/mark", ANY, BookingSideApi::mark);
    }

    /** POST /b2c/v1/mark?shopno&contact: the customer of that phone marks the shop, once however often. */
    private static Object mark(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.p("shopno")));
        String phone = ShopApi.digits(r.p("contact"));
        if (shop == null || phone.isEmpty()) return rec("result", "FAIL");
        MARKS.computeIfAbsent(shop.n("shopno"), k -> new LinkedHashSet<>()).add(phone);
        return rec("result", "SUCCESS").with("markPlaceCount", marks(shop.n("shopno")));
    }

    /** How many customers marked the shop. */
    static int marks(long shopno) {
        return MARKS.getOrDefault(shopno, Set.of()).size();
    }

    /**
     * POST /b2c/v1/book?shopno&name&contact&bookdate&booktime&proceno[&charge&memo]: the customer's
     * name and phone, the day and time and one item of the shop's service menu, whose time the
     * booking takes. A customer of the shop with that phone gets the booking; the shop's booking
     * rules (open days, holidays, hours, lunch) apply as to its own bookings.
     */
    private static Object request(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.p("shopno")));
        if (shop == null) return rec("result", "FAIL");
        if (r.p("name").isEmpty() || r.p("contact").isEmpty()) return rec("result", "CUST_NAME");
        Rec item = STORE.menus.get(Store.num(r.p("proceno")));
        if (item == null || item.n("shopno") != shop.n("shopno")) return rec("result", "FAIL");
        Req ask = new Req("POST", r.seg, new HashMap<>(), r.headers, new byte[0]);
        ask.shop = shop;
        Rec known = ShopApi.byContact(ask, r.p("contact"));
        ask.params.put("custno", known == null ? "0" : known.s("custno"));
        ask.params.put("name", r.p("name"));
        ask.params.put("contact", r.p("contact"));
        ask.params.put("charge", r.p("charge", "0"));
        ask.params.put("bookdate", r.p("bookdate"));
        ask.params.put("booktime", r.p("booktime"));
        ask.params.put("proctime", item.s("proctime"));
        ask.params.put("bookprocno", item.s("proceno"));
        ask.params.put("kind", "C");
        ask.params.put("content", item.s("kind") + ">" + item.s("name"));
        ask.params.put("memo", r.p("memo"));
        Rec answer = (Rec) ShopApi.saveBooking(ask, null);
        if (!answer.s("result").equals("SUCCESS")) return answer;
        Rec b = STORE.bookings.get(answer.n("bookno"));
        b.with("state", "예약대기").with("b2cBookId", "B" + b.s("bookno"));
        return rec("result", "SUCCESS").with("bookno", b.s("bookno")).with("state", b.s("state"));
    }
}
