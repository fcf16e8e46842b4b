/*
 * Registers SHOP routes that keep membership (M, counted in won) and ticket (T, counted in uses)
 * charges in the shared STORE. Each charge holds a list of uses, from sales or carried-over
 * balances, that are subtracted from its rechargeamt. A charge counts toward a balance only while
 * its yyyyMMdd enddate is today or later. lack checks a sale against those balances and the
 * customer's points. spend then records the uses, taking membership won from the live charges with
 * the earliest enddate first, and updates the points. refund removes every use carrying the sale's
 * number. Earned points follow the shop's pointSet rates, which start switched off (state 삭제).
 */
package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.list;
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
 * Part of the backend stand-in: the shop's membership and ticket products, what customers bought
 * of them and spent in sales, customer points and pets.
 */
final class LedgerApi {

    private static final String[] POINT_KEYS = {"coprcash", "coprcard", "prodcash", "prodcard", "mbspcash", "mbspcard",
            "tickcash", "tickcard", "nodiscount", "nopoint", "nomembership", "state"};

    private LedgerApi() {
    }

    static void register() {
        on("GET", "/v1/shop/ticket", SHOP, LedgerApi::templates);
        on("POST", "/v1/shop/ticket", SHOP, LedgerApi::templates);
        on("PATCH", "/v1/shop/ticket", SHOP, LedgerApi::saveTemplate);
        on("POST", "/v1/cust/{custno}/membership", SHOP, r -> charge(r, "M"));
        on("POST", "/v1/cust/{custno}/ticket", SHOP, r -> charge(r, "T"));
        on("GET", "/v1/cust/{custno}/membership", SHOP, r -> rec("result", "SUCCESS").with("list", ledger(r, "M")));
        on("GET", "/v1/cust/{custno}/ticket", SHOP, r -> rec("result", "SUCCESS").with("list", ledger(r, "T")));
        on("GET", "/v1/cust/{custno}/{type}/balance", SHOP, r -> rec("result", "SUCCESS").with("balance",
                String.valueOf(balance(Store.num(r.var("custno")), r.var("type").equals("ticket") ? "T" : "M"))));
        on("GET", "/v1/cust/{custno}/ticket/expired", SHOP, LedgerApi::expired);
        on("GET", "/v1/sale/ticket/{saleno}", SHOP, LedgerApi::chargeRecord);
        on("PATCH", "/v1/sale/ticket/{custno}", SHOP, LedgerApi::editCharge);
        on("GET", "/v1/shop/point/set", SHOP, r -> rec("result", "SUCCESS").with("pointSet", pointSet(r.shop)));
        on("POST", "/v1/shop/point/set", SHOP, LedgerApi::savePointSet);
        on("GET", "/v1/sale/point/schedule", SHOP, r -> rec("result", "SUCCESS").with("reserve", String.valueOf(
                reserve(r.shop, Store.num(r.p("procAmt")), Store.num(r.p("prodAmt")), Store.num(r.p("cash")),
                        Store.num(r.p("card")), r.p("isDiscount").equals("Y")))));
        on("GET", "/v1/cust/{custno}/pet", SHOP, r -> rec("result", "SUCCESS").with("pList", petsOf(Store.num(r.var("custno")))));
        on("DELETE", "/v1/cust/{custno}/pet", SHOP, LedgerApi::deletePets);
        on("PATCH", "/v1/cust/{custno}/pet/all", SHOP, LedgerApi::savePets);
    }

    // ---- products

    private static Object templates(Req r) {
        return rec("result", "SUCCESS").with("tList", Store.where(STORE.templates, t -> t.n("shopno") == r.shop.n("shopno")));
    }

    /** state 등록 adds a product, 삭제 removes it, anything else updates it. */
    private static Object saveTemplate(Req r) {
        Rec t = STORE.templates.get(Store.num(r.p("seq")));
        if (t != null && t.n("shopno") != r.shop.n("shopno")) return rec("result", "FAIL");
        if (r.p("state").equals("삭제")) {
            if (t != null) STORE.templates.remove(t.n("seq"));
            return rec("result", t == null ? "FAIL" : "SUCCESS");
        }
        if (t == null) {
            if (r.p("name").isEmpty()) return rec("result", "FAIL");
            long seq = STORE.next();
            t = new Rec().with("seq", String.valueOf(seq)).with("shopno", r.shop.n("shopno"));
            STORE.templates.put(seq, t);
        }
        for (String k : new String[]{"kind", "name", "settlekind"}) if (!r.p(k).isEmpty()) t.put(k, r.p(k));
        for (String k : new String[]{"settleamt", "rechargeamt", "duemonth"}) t.put(k, String.valueOf(Store.num(r.p(k))));
        return rec("result", "SUCCESS");
    }

    // ---- what customers bought: a charge (kind 1) with the uses (kind -1) sales made of it

    @SuppressWarnings("unchecked")
    private static List<Rec> uses(Rec c) {
        return (List<Rec>) c.get("uses");
    }

    static long left(Rec c) {
        return left(c, "");
    }

    /** What is left of a charge with the uses of the sale numbered saleno given back. */
    private static long left(Rec c, String saleno) {
        long left = c.n("rechargeamt");
        for (Rec u : uses(c)) if (!u.s("saleno").equals(saleno)) left -= u.n("amount");
        return left;
    }

    static boolean live(Rec c) {
        return c.s("enddate").compareTo(Store.ymd(Store.today())) >= 0;
    }

    static List<Rec> chargesOf(long custno, String type) {
        List<Rec> out = Store.where(STORE.charges, c -> c.n("custno") == custno && c.s("type").equals(type));
        out.sort((a, b) -> a.s("enddate").compareTo(b.s("enddate")));
        return out;
    }

    /** The live balance: won of memberships (M) or uses of tickets (T). */
    static long balance(long custno, String type) {
        return balance(custno, type, "");
    }

    /** The balance with the uses of the sale numbered saleno given back. */
    private static long balance(long custno, String type, String saleno) {
        long sum = 0;
        for (Rec c : chargesOf(custno, type)) if (live(c)) sum += left(c, saleno);
        return sum;
    }

    private static String dashed(String ymd) {
        return ymd.length() == 8 ? ymd.substring(0, 4) + "-" + ymd.substring(4, 6) + "-" + ymd.substring(6) : ymd;
    }

    private static Object charge(Req r, String type) {
        Rec cust = STORE.customers.get(Store.num(r.var("custno")));
        if (cust == null || cust.n("shopno") != r.shop.n("shopno") || Store.num(r.p("rechargeamt")) <= 0)
            return rec("result", "FAIL");
        long no = STORE.next();
        Rec c = new Rec().with("ticketno", String.valueOf(no)).with("shopno", r.shop.n("shopno"))
                .with("custno", cust.n("custno")).with("type", type).with("uses", new ArrayList<Rec>());
        STORE.charges.put(no, c);
        fill(r, c, type);
        if (r.p("isIncludeExpired").equals("Y")) {
            for (Rec old : chargesOf(cust.n("custno"), type)) {
                if (live(old) || left(old) <= 0 || !(type.equals("M") || old.s("ticketno").equals(r.p("expiredTicketno"))))
                    continue;
                c.put("rechargeamt", String.valueOf(c.n("rechargeamt") + left(old)));
                uses(old).add(rec("saleno", c.s("saleno")).with("amount", left(old)).with("procdate", c.s("procdate"))
                        .with("memo", "이월"));
            }
        }
        return rec("result", "SUCCESS").with("saleno", c.s("saleno"));
    }

    /**
     * The charge's fields from the request; saleyn=Y also records it as a sale of the shop, whose
     * content for a ticket starts with 티켓 (the sales list opens the ticket screen to edit it).
     */
    private static void fill(Req r, Rec c, String type) {
        c.with("ticketname", type.equals("M") ? "정액권" : r.p("ticketname")).with("procdate", r.p("procdate"))
                .with("startdate", r.p("startdate", r.p("procdate"))).with("enddate", r.p("enddate", "99991231"))
                .with("rechargeamt", String.valueOf(Store.num(r.p("rechargeamt"))))
                .with("tranamt", String.valueOf(Store.num(r.p("tranamt")))).with("settlekind", r.p("settlekind"))
                .with("charge", String.valueOf(Store.num(r.p("charge")))).with("saleyn", r.p("saleyn", "N"))
                .with("memo", r.p("memo", type.equals("M") ? "정액권 충전" : "충전"));
        Rec sale = STORE.sales.get(c.n("saleno"));
        if (sale == null && c.s("saleyn").equals("Y")) {
            long no = STORE.next();
            sale = new Rec().with("saleno", String.valueOf(no)).with("shopno", c.n("shopno"))
                    .with("custno", c.s("custno")).with("petno", 0L).with("artno", 0L).with("bookno", "")
                    .with("regdate", Store.ymd(Store.today()));
            STORE.sales.put(no, sale);
        }
        if (sale == null) {
            if (c.s("saleno").isEmpty()) c.put("saleno", c.s("ticketno"));
            return;
        }
        String amt = c.s("tranamt"), kind = type.equals("M") ? "정액" : "티켓충전";
        boolean card = c.s("settlekind").equals("카드");
        sale.with("saledate", c.s("procdate")).with("saleregtime", "0000").with("name", "")
                .with("content", type.equals("M") ? c.s("ticketname") : "티켓(" + c.s("ticketname") + ")").with("memo", c.s("memo")).with("isReservePoint", "N")
                .with("petInfo", "").with("petetc", "").with("saletotal", amt).with("membershipamt", "0")
                .with("ticketamt", "0").with("point", "0").with("tranamt", "0")
                .with("cardamt", card ? amt : "0").with("cashamt", card ? "0" : amt)
                .with("lines", List.of(rec("kind", kind).with("saleprocno", c.s("ticketno")).with("kindName", kind)
                        .with("procName", c.s("ticketname")).with("cnt", "1").with("amt", amt).with("forsale", "ALL")
                        .with("detailidx", "0").with("kindamt", amt)))
                .with("charges", List.of(rec("charge", c.s("charge")).with("gubun", "C").with("saleamt", amt)
                        .with("chargeName", STORE.employeeName(c.n("shopno"), c.n("charge")))));
        c.put("saleno", sale.s("saleno"));
    }

    private static List<Rec> ledger(Req r, String type) {
        List<Rec> rows = new ArrayList<>();
        for (Rec c : chargesOf(Store.num(r.var("custno")), type)) {
            if (c.n("shopno") != r.shop.n("shopno")) continue;
            long running = c.n("rechargeamt");
            // a ticket row's kind is its signed count of uses (the app shows it), a membership row's the sign
            boolean ticket = type.equals("T");
            rows.add(row(c, c.s("procdate"), c.n("rechargeamt"), running, ticket ? c.n("rechargeamt") : 1, c.s("memo"), c.s("saleno")));
            for (Rec u : uses(c)) {
                running -= u.n("amount");
                rows.add(row(c, u.s("procdate"), u.n("amount"), running, ticket ? -u.n("amount") : -1, u.s("memo"), u.s("saleno")));
            }
        }
        rows.sort((a, b) -> b.s("procdate").compareTo(a.s("procdate")));
        return rows;
    }

    private static Rec row(Rec c, String day, long amount, long balance, long kind, String memo, String saleno) {
        return rec("saleno", saleno).with("ticketno", c.s("ticketno")).with("ticketname", c.s("ticketname"))
                .with("procdate", day).with("rechargeamt", String.valueOf(amount)).with("balance", String.valueOf(balance))
                .with("kind", String.valueOf(kind)).with("memo", memo).with("dueDate", dashed(c.s("enddate")))
                .with("settlekind", c.s("settlekind"));
    }

    private static Object expired(Req r) {
        Rec cust = STORE.customers.get(Store.num(r.var("custno")));
        if (cust == null || cust.n("shopno") != r.shop.n("shopno")) return rec("result", "FAIL");
        Rec out = rec("result", "SUCCESS").with("customer", rec("name", cust.s("name")));
        String name = r.p("ticketname");
        for (Rec c : chargesOf(cust.n("custno"), name.equals("정액권") ? "M" : "T"))
            if (!live(c) && left(c) > 0 && c.s("ticketname").equals(name))
                out.put("ticket", rec("ticketno", c.s("ticketno")).with("balance", String.valueOf(left(c)))
                        .with("enddate", c.s("enddate")));
        return out;
    }

    private static Rec chargeBySale(Req r, String saleno) {
        for (Rec c : STORE.charges.values())
            if (c.n("shopno") == r.shop.n("shopno") && c.s("saleno").equals(saleno)) return c;
        return null;
    }

    private static Object chargeRecord(Req r) {
        Rec c = chargeBySale(r, r.var("saleno"));
        if (c == null) return rec("result", "FAIL");
        return rec("result", "SUCCESS").with("ticketHist", rec("saleyn", c.s("saleyn")).with("procdate", c.s("procdate"))
                .with("tranamt", c.s("tranamt")).with("settlekind", c.s("settlekind")).with("rechargeamt", c.s("rechargeamt"))
                .with("dueDate", c.s("enddate")).with("beginDate", c.s("startdate")).with("charge", c.s("charge"))
                .with("ticketname", c.s("ticketname")).with("ticketno", c.s("ticketno")));
    }

    private static Object editCharge(Req r) {
        Rec c = chargeBySale(r, r.p("saleno"));
        if (c == null || c.n("custno") != Store.num(r.var("custno"))) return rec("result", "FAIL");
        fill(r, c, c.s("type"));
        return rec("result", "SUCCESS");
    }

    /**
     * What a sale would lack of the customer's membership won, points ("FAIL") or ticket uses
     * ("FAIL_LACK"), with what the sale it replaces (old, or null) took given back; "" when all are there.
     */
    static String lack(Rec sale, Rec customer, Rec old) {
        long custno = sale.n("custno"), points = customer == null ? 0 : customer.n("point");
        String back = old == null ? "" : old.s("saleno");
        if (old != null && old.n("custno") == custno) points += old.n("point") - old.n("pointEarned");
        if (sale.n("membershipamt") > balance(custno, "M", back) || sale.n("point") > points) return "FAIL";
        for (Rec line : ShopApi.lines(sale)) {
            if (!line.s("kind").equals("티켓")) continue;
            Rec t = STORE.charges.get(line.n("saleprocno"));
            if (t == null || t.n("custno") != custno || !live(t) || left(t, back) < line.n("cnt")) return "FAIL_LACK";
        }
        return "";
    }

    /**
     * Takes a sale's membership won and ticket uses (lines of kind 티켓, saleprocno = ticketno)
     * from the customer's live charges and its points from the customer, once lack found them there.
     */
    static void spend(Rec sale, Rec customer) {
        long custno = sale.n("custno"), won = sale.n("membershipamt");
        for (Rec line : ShopApi.lines(sale))
            if (line.s("kind").equals("티켓"))
                uses(STORE.charges.get(line.n("saleprocno"))).add(use(sale, line.n("cnt")));
        for (Rec c : chargesOf(custno, "M")) {
            long take = live(c) ? Math.min(won, left(c)) : 0;
            if (take > 0) uses(c).add(use(sale, take));
            won -= take;
        }
        if (customer != null) {
            long earned = sale.s("isReservePoint").equals("Y") ? reserve(STORE.shops.get(sale.n("shopno")),
                    ReportApi.amount(sale, 0), ReportApi.amount(sale, 1), sale.n("cashamt") + sale.n("tranamt"),
                    sale.n("cardamt"), false) : 0;
            sale.put("pointEarned", earned);
            customer.put("point", String.valueOf(customer.n("point") - sale.n("point") + earned));
        }
    }

    private static Rec use(Rec sale, long amount) {
        return rec("saleno", sale.s("saleno")).with("amount", amount).with("procdate", sale.s("saledate")).with("memo", "사용");
    }

    /** Gives back what a removed sale took. */
    static void refund(Rec sale) {
        for (Rec c : STORE.charges.values()) uses(c).removeIf(u -> u.s("saleno").equals(sale.s("saleno")));
        Rec customer = STORE.customers.get(sale.n("custno"));
        if (customer != null)
            customer.put("point", String.valueOf(customer.n("point") + sale.n("point") - sale.n("pointEarned")));
    }

    // ---- points

    private static Rec pointSet(Rec shop) {
        Rec set = (Rec) shop.get("pointSet");
        if (set != null) return set;
        set = new Rec();
        for (String k : POINT_KEYS) set.put(k, k.startsWith("no") ? "N" : "0");
        set.put("state", "삭제");
        shop.put("pointSet", set);
        return set;
    }

    private static Object savePointSet(Req r) {
        Rec set = pointSet(r.shop);
        for (String k : POINT_KEYS) if (r.params.containsKey(k)) set.put(k, r.p(k));
        return rec("result", "SUCCESS").with("pointSet", set);
    }

    /** Points a payment earns at the shop's rates (%), none while points are off (삭제). */
    static long reserve(Rec shop, long proc, long prod, long cash, long card, boolean discounted) {
        Rec set = pointSet(shop);
        if (!set.s("state").equals("등록") || discounted && set.s("nodiscount").equals("Y")) return 0;
        long base = Math.max(1, proc + prod);
        return (cash * (proc * set.n("coprcash") + prod * set.n("prodcash"))
                + card * (proc * set.n("coprcard") + prod * set.n("prodcard"))) / (100 * base);
    }

    // ---- pets

    static List<Rec> petsOf(long custno) {
        return Store.where(STORE.pets, p -> p.n("custno") == custno);
    }

    private static Object deletePets(Req r) {
        for (String no : list(r.p("petno"))) {
            Rec p = STORE.pets.get(Store.num(no));
            if (p != null && p.n("custno") == Store.num(r.var("custno"))) STORE.pets.remove(p.n("petno"));
        }
        return rec("result", "SUCCESS");
    }

    private static Object savePets(Req r) {
        long custno = Store.num(r.var("custno"));
        Rec cust = STORE.customers.get(custno);
        Object body = r.body.length == 0 ? null : Json.read(new String(r.body, StandardCharsets.UTF_8));
        if (cust == null || cust.n("shopno") != r.shop.n("shopno") || !(body instanceof List)) return rec("result", "FAIL");
        for (Object o : (List<?>) body) {
            if (!(o instanceof Map)) continue;
            Map<?, ?> m = (Map<?, ?>) o;
            Rec p = STORE.pets.get(Store.num(String.valueOf(m.get("petno"))));
            if (p == null || p.n("custno") != custno) p = newPet(custno);
            for (String k : new String[]{"name", "kind", "weight", "memo"})
                p.put(k, m.get(k) == null ? "" : String.valueOf(m.get(k)));
        }
        return rec("result", "SUCCESS");
    }

    static Rec newPet(long custno) {
        long no = STORE.next();
        Rec p = new Rec().with("petno", String.valueOf(no)).with("custno", custno);
        STORE.pets.put(no, p);
        return p;
    }
}
