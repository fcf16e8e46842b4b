package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the members of a group-class booking (each with the ticket a
 * visit is taken from), their change, and the deduction of one visit from each member's ticket.
 */
final class GroupBookApi {

    private GroupBookApi() {
    }

    static void register() {
        on("PATCH", "/v1/book/{bookno}/group", SHOP, GroupBookApi::patchGroup);
        on("POST", "/v1/sale/group/{bookno}", SHOP, GroupBookApi::deduct);
    }

    /** The booking's members: seq, custno, ticketno, saleno (once deducted) and state (예약, 매출). */
    @SuppressWarnings("unchecked")
    static List<Rec> members(Rec booking) {
        return (List<Rec>) booking.computeIfAbsent("members", k -> new ArrayList<Rec>());
    }

    /** The most members the booking takes: its own limit once edited, otherwise the class's. */
    static long classMax(Rec booking) {
        if (!booking.s("classmax").isEmpty()) return booking.n("classmax");
        Rec cls = STORE.classes.get(booking.n("classno"));
        return cls == null ? 0 : cls.n("maxnumber");
    }

    /** The members as GET /v1/book/{bookno} lists them (bookGroup). */
    static List<Rec> view(Rec booking) {
        List<Rec> out = new ArrayList<>();
        for (Rec m : members(booking)) {
            Rec c = STORE.customers.get(m.n("custno"));
            Rec t = STORE.charges.get(m.n("ticketno"));
            out.add(rec("custno", m.s("custno")).with("saleno", m.s("saleno")).with("seq", m.s("seq"))
                    .with("name", c == null ? "" : c.s("name")).with("contact", c == null ? "" : c.s("contact"))
                    .with("state", m.s("state")).with("ticketName", t == null ? "" : t.s("ticketname"))
                    .with("ticketno", m.s("ticketno")));
        }
        return out;
    }

    private static Rec groupBooking(Req r) {
        Rec b = STORE.bookings.get(Store.num(r.var("bookno")));
        return b != null && b.n("shopno") == r.shop.n("shopno") && b.s("isGroup").equals("Y") ? b : null;
    }

    /**
     * New date, time, worker, memo and member limit; the body's members replace the old ones
     * (a member keeps its seq and sale; one with another seq is new). More members than the limit,
     * or a member without a customer or a ticket of theirs, is refused.
     */
    private static Object patchGroup(Req r) {
        Rec b = groupBooking(r);
        if (b == null) return rec("result", "FAIL_AUTH");
        Object body = r.body.length == 0 ? null : Json.read(new String(r.body, StandardCharsets.UTF_8));
        List<Rec> next = new ArrayList<>();
        if (body instanceof List)
            for (Object o : (List<?>) body) {
                if (!(o instanceof Map)) continue;
                Map<?, ?> in = (Map<?, ?>) o;
                Rec c = STORE.customers.get(Store.num(String.valueOf(in.get("custno"))));
                Rec t = STORE.charges.get(Store.num(String.valueOf(in.get("ticketno"))));
                if (c == null || c.n("shopno") != b.n("shopno") || t == null || t.n("custno") != c.n("custno"))
                    return rec("result", "INVALID_FORMAT");
                Rec old = null;
                for (Rec m : members(b)) if (m.s("seq").equals(String.valueOf(in.get("seq")))) old = m;
                next.add(old != null ? old : rec("seq", String.valueOf(STORE.next())).with("custno", c.s("custno"))
                        .with("ticketno", t.s("ticketno")).with("saleno", "").with("state", "예약"));
            }
        long max = Store.num(r.p("classmax"));
        if (max < next.size()) return rec("result", "FAIL");
        Rec shop = STORE.shops.get(b.n("shopno"));
        long charge = Store.num(r.p("charge", b.s("charge")));
        String rule = ShopApi.timeRule(shop, charge, r.p("bookdate"), r.p("booktime"), r.p("proctime"), true, b);
        if (!rule.isEmpty()) return rec("result", rule);
        b.with("charge", charge).with("bookdate", r.p("bookdate")).with("booktime", r.p("booktime"))
                .with("proctime", r.p("proctime")).with("memo", r.p("memo")).with("classmax", String.valueOf(max))
                .with("members", next).with("moddate", Store.ymd(Store.today()));
        return rec("result", "SUCCESS");
    }

    /**
     * Takes one visit from each member's ticket as a sale of that member, dated the booking's day;
     * the booking is then sold (매출). Members sold before are skipped.
     */
    private static Object deduct(Req r) {
        Rec b = groupBooking(r);
        if (b == null) return rec("result", "FAIL_AUTH");
        List<Rec> open = new ArrayList<>();
        for (Rec m : members(b)) if (!m.s("state").equals("매출")) open.add(m);
        if (open.isEmpty()) return rec("result", "FAIL_LACK");
        for (Rec m : open) {
            Rec t = STORE.charges.get(m.n("ticketno"));
            if (t == null || t.n("custno") != m.n("custno") || !LedgerApi.live(t) || LedgerApi.left(t) < 1)
                return rec("result", "INVALID_FORMAT");
        }
        String chargeName = STORE.employeeName(b.n("shopno"), b.n("charge"));
        for (Rec m : open) {
            Rec t = STORE.charges.get(m.n("ticketno"));
            long no = STORE.next();
            Rec sale = new Rec().with("saleno", String.valueOf(no)).with("shopno", b.n("shopno"))
                    .with("custno", m.s("custno")).with("petno", 0L).with("saletotal", "0").with("membershipamt", "0")
                    .with("ticketamt", "0").with("cardamt", "0").with("cashamt", "0").with("tranamt", "0").with("point", "0")
                    .with("saledate", b.s("bookdate")).with("saleregtime", b.s("booktime")).with("name", "")
                    .with("content", t.s("ticketname")).with("memo", b.s("memo")).with("isReservePoint", "N")
                    .with("petInfo", "").with("petetc", "").with("bookno", b.s("bookno")).with("artno", 0L)
                    .with("lines", List.of(rec("kind", "티켓").with("saleprocno", t.s("ticketno")).with("kindName", "티켓")
                            .with("procName", t.s("ticketname")).with("cnt", "1").with("amt", "0").with("forsale", "")
                            .with("detailidx", "0").with("kindamt", "0")))
                    .with("charges", List.of(rec("charge", b.s("charge")).with("gubun", "C").with("saleamt", "0")
                            .with("chargeName", chargeName)))
                    .with("regdate", Store.ymd(Store.today()));
            LedgerApi.spend(sale, STORE.customers.get(m.n("custno")));
            STORE.sales.put(no, sale);
            m.with("state", "매출").with("saleno", sale.s("saleno"));
        }
        b.with("state", "매출").with("saleyn", "Y");
        return rec("result", "SUCCESS");
    }
}
