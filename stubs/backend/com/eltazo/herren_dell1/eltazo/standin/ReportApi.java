package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.activeStaff;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.page;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the sales reports and booking statistics, summed from the stored
 * sales and bookings of the period asked for. A sale's payments are shared between its services
 * and products in proportion to their line amounts.
 */
final class ReportApi {

    private static final String[] REPORT_KEYS = {"procmemamt", "tickcashamt", "tickcardamt", "proccardamt",
            "prodmemamt", "prodcashamt", "proccashamt", "prodcardamt", "ticketuse", "membcashamt", "saletotal",
            "membcardamt", "proctranamt", "prodtranamt", "membtranamt", "ticktranamt", "cashamt", "tranamt", "cardamt",
            "membershipamt", "ticketamt", "procAmt", "prodAmt"};
    private static final String[] COLORS = {"F28B82", "FBBC04", "34A853", "4285F4", "A142F4", "F06292", "00ACC1"};

    private ReportApi() {
    }

    static void register() {
        on("GET", "/v1/sale/list/empl", SHOP, ReportApi::staffSales);
        on("GET", "/v1/sale/list/product", SHOP, ReportApi::productStats);
        on("GET", "/v1/sale/list/cutm", SHOP, ReportApi::customerSales);
        on("GET", "/v1/sale/report/shop", SHOP, r -> rec("result", "SUCCESS").with("report", strings(total(r, 0))));
        on("GET", "/v1/sale/report/empl", SHOP, r -> rec("result", "SUCCESS").with("list",
                List.of(strings(total(r, Store.num(r.p("empno"))))
                        .with("salemem", "0").with("saletic", "0"))));
        on("GET", "/v1/sale/report/cash/detail", SHOP, r -> rec("result", "SUCCESS").with("list", List.of(strings(total(r, 0)))));
        on("GET", "/v1/sale/report/procedure", SHOP, ReportApi::byKind);
        on("GET", "/v1/book/static/thisweek", SHOP, ReportApi::thisWeek);
        on("GET", "/v1/shop/empl/incentive", SHOP, ReportApi::incentiveRates);
        on("POST", "/v1/shop/empl/incentive", SHOP, ReportApi::saveIncentiveRates);
        on("PATCH", "/v1/shop/empl/{empno}/incen/minsale", SHOP, ReportApi::saveMinSale);
        on("GET", "/v1/sale/report/empl/incen", SHOP, ReportApi::incentive);
        on("GET", "/v1/sale/report/empl/{empno}/incen/procedure", SHOP, r -> {
            r.params.put("empno", r.var("empno"));
            return byKind(r);
        });
        on("GET", "/v1/book/static/empl", SHOP, ReportApi::bookingsPerStaff);
    }

    private static boolean inPeriod(Req r, String day) {
        return day.compareTo(r.p("startdate")) >= 0 && day.compareTo(r.p("enddate", "99991231")) <= 0;
    }

    private static List<Rec> salesIn(Req r) {
        List<Rec> out = new ArrayList<>();
        for (Rec s : ShopApi.salesOf(r)) if (inPeriod(r, s.s("saledate"))) out.add(s);
        return out;
    }

    private static boolean product(Rec line) {
        return line.s("kind").startsWith("제품");
    }

    private static boolean adjustment(Rec line) {
        return line.s("kind").endsWith("할인") || line.s("kind").endsWith("추가");
    }

    /** The sale's service (or product) lines, adjustments left aside. */
    static long amount(Rec sale, boolean products) {
        long sum = 0;
        for (Rec line : ShopApi.lines(sale)) if (!adjustment(line) && product(line) == products) sum += line.n("amt");
        return sum;
    }

    /** One sale's figures; for a staff member (empno > 0) only their share of it. */
    private static Map<String, Long> figures(Rec s, long empno) {
        long proc = amount(s, false), prod = amount(s, true);
        long whole = s.n("saletotal"), share = whole;
        if (empno > 0) {
            share = 0;
            for (Rec c : ShopApi.charges(s)) if (c.n("charge") == empno) share += c.n("saleamt");
        }
        Map<String, Long> f = new LinkedHashMap<>();
        for (String k : REPORT_KEYS) f.put(k, 0L);
        if (whole <= 0 || share <= 0) return f;
        long base = Math.max(1, proc + prod);
        String[][] pays = {{"cashamt", "cash"}, {"cardamt", "card"}, {"membershipamt", "mem"}, {"tranamt", "tran"}};
        for (String[] p : pays) {
            long paid = s.n(p[0]) * share / whole;
            long toProc = prod == 0 ? paid : paid * proc / base;
            f.put(p[0], paid);
            f.put("proc" + p[1] + "amt", toProc);
            f.put("prod" + p[1] + "amt", paid - toProc);
        }
        f.put("ticketamt", s.n("ticketamt"));
        f.put("ticketuse", s.n("ticketamt"));
        f.put("saletotal", share);
        f.put("procAmt", prod == 0 ? share : share * proc / base);
        f.put("prodAmt", share - f.get("procAmt"));
        return f;
    }

    private static Map<String, Long> total(Req r, long empno) {
        Map<String, Long> sum = new LinkedHashMap<>();
        for (String k : REPORT_KEYS) sum.put(k, 0L);
        for (Rec s : salesIn(r)) figures(s, empno).forEach((k, v) -> sum.merge(k, v, Long::sum));
        return sum;
    }

    private static Rec strings(Map<String, Long> figures) {
        Rec out = new Rec();
        figures.forEach((k, v) -> out.put(k, String.valueOf(v)));
        return out;
    }

    private static String color(long empno) {
        return COLORS[(int) (empno % COLORS.length)];
    }

    private static Object staffSales(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec l : activeStaff(r.shop.n("shopno")))
            list.add(rec("name", l.s("name")).with("empno", l.s("empno")).with("color", color(l.n("empno")))
                    .with("saleamt", String.valueOf(total(r, l.n("empno")).get("saletotal"))));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object productStats(Req r) {
        Map<String, Long> t = total(r, 0);
        return rec("result", "SUCCESS").with("stats", rec("memAmt", "0").with("procAmt", String.valueOf(t.get("procAmt")))
                .with("procdAmt", String.valueOf(t.get("prodAmt"))).with("prodAmt", String.valueOf(t.get("prodAmt"))));
    }

    private static Object customerSales(Req r) {
        Map<String, Rec> rows = new LinkedHashMap<>();
        for (Rec s : salesIn(r)) {
            Rec c = STORE.customers.get(s.n("custno"));
            Rec row = rows.computeIfAbsent(s.s("custno"), k -> rec("custno", k)
                    .with("custname", c == null ? s.s("name") : c.s("name")).with("custcontact", c == null ? "" : c.s("contact")));
            row.merge("saleCnt", "1", (a, b) -> String.valueOf(Store.num(a.toString()) + 1));
            Map<String, Long> f = figures(s, 0);
            add(row, "cashamt", f.get("cashamt") + f.get("tranamt"));
            add(row, "cardamt", f.get("cardamt"));
            add(row, "membershipamt", f.get("membershipamt"));
            add(row, "ticketamt", f.get("ticketamt"));
            add(row, "saletotal", f.get("saletotal"));
            add(row, "procamt", f.get("procAmt"));
            add(row, "prodamt", f.get("prodAmt"));
            add(row, "procmemamt", f.get("procmemamt"));
            add(row, "prodmemamt", f.get("prodmemamt"));
            add(row, "salemem", 0);
            add(row, "saletic", 0);
        }
        return rec("result", "SUCCESS").with("list", page(new ArrayList<>(rows.values()), r));
    }

    private static void add(Rec row, String key, long amount) {
        row.put(key, String.valueOf(Store.num(row.s(key)) + amount));
    }

    /** Service sales per menu group of the period (of one staff member when empno is given). */
    private static Object byKind(Req r) {
        long empno = Store.num(r.p("empno"));
        Map<String, Rec> rows = new LinkedHashMap<>();
        for (Rec s : salesIn(r)) {
            Map<String, Long> f = figures(s, empno);
            long proc = 0;
            for (Rec line : ShopApi.lines(s)) if (!adjustment(line) && !product(line)) proc += line.n("amt");
            for (Rec line : ShopApi.lines(s)) {
                if (adjustment(line) || product(line) || proc == 0) continue;
                Rec row = rows.computeIfAbsent(line.s("kindName"), k -> rec("kindgubun", k).with("isDetail", "0"));
                add(row, "cashamt", (f.get("proccashamt") + f.get("proctranamt")) * line.n("amt") / proc);
                add(row, "cardamt", f.get("proccardamt") * line.n("amt") / proc);
                add(row, "membershipamt", f.get("procmemamt") * line.n("amt") / proc);
                add(row, "ticketamt", 0);
            }
        }
        return rec("result", "SUCCESS").with("list", new ArrayList<>(rows.values()));
    }

    // ---- staff incentives: rates (%) per item, MAIN items being 시술, 제품, 정액권판매, 티켓판매

    private static List<Rec> ratesOf(Req r, long empno) {
        return Store.where(STORE.incentives, i -> i.n("shopno") == r.shop.n("shopno") && i.n("empno") == empno);
    }

    private static Object incentiveRates(Req r) {
        List<String> items = new ArrayList<>();
        for (Rec m : STORE.menus.values())
            if (m.n("shopno") == r.shop.n("shopno") && !items.contains(m.s("kind"))) items.add(m.s("kind"));
        List<Rec> staff = new ArrayList<>();
        for (Rec l : activeStaff(r.shop.n("shopno")))
            staff.add(rec("empno", l.s("empno")).with("incenminsale", l.s("incenminsale").isEmpty() ? "0" : l.s("incenminsale")));
        return rec("result", "SUCCESS").with("itemlist", items).with("list", ratesOf(r, Store.num(r.p("empno"))))
                .with("empList", staff);
    }

    /** Upserts one rate row per (staff member, kind, item); isAll=Y applies them to all staff. */
    private static Object saveIncentiveRates(Req r) {
        List<String> kinds = AccountApi.list(r.p("kind")), items = AccountApi.list(r.p("item")),
                cash = AccountApi.list(r.p("cash")), card = AccountApi.list(r.p("card")),
                mem = AccountApi.list(r.p("membership"));
        List<Long> who = new ArrayList<>();
        if (r.p("isAll").equals("Y")) for (Rec l : activeStaff(r.shop.n("shopno"))) who.add(l.n("empno"));
        else who.add(Store.num(r.p("empno")));
        for (long empno : who)
            for (int i = 0; i < items.size(); i++) {
                String kind = i < kinds.size() ? kinds.get(i) : "MAIN", item = items.get(i);
                Rec row = null;
                for (Rec x : ratesOf(r, empno)) if (x.s("kind").equals(kind) && x.s("item").equals(item)) row = x;
                if (row == null) {
                    long no = STORE.next();
                    row = rec("shopno", r.shop.n("shopno")).with("empno", empno).with("kind", kind).with("item", item);
                    STORE.incentives.put(no, row);
                }
                row.with("cash", at(cash, i)).with("card", at(card, i)).with("membership", at(mem, i))
                        .with("state", r.p("state", "등록")).with("isall", r.p("isAll", "N"));
            }
        return rec("result", "SUCCESS");
    }

    private static String at(List<String> list, int i) {
        return String.valueOf(Store.num(i < list.size() ? list.get(i) : "0"));
    }

    private static Object saveMinSale(Req r) {
        long empno = Store.num(r.var("empno"));
        for (Rec l : activeStaff(r.shop.n("shopno")))
            if (empno == 0 || l.n("empno") == empno) l.put("incenminsale", String.valueOf(Store.num(r.p("minsale"))));
        return rec("result", "SUCCESS");
    }

    /** The member's sales of the period and the incentive their MAIN rates give, none under the minimum sale. */
    private static Object incentive(Req r) {
        long empno = Store.num(r.p("empno"));
        Rec l = STORE.links.get(empno);
        Map<String, Long> f = total(r, empno);
        double incen = 0;
        String[][] mains = {{"시술", "proc"}, {"제품", "prod"}};
        for (Rec rate : ratesOf(r, empno)) {
            if (!rate.s("kind").equals("MAIN") || !rate.s("state").equals("등록")) continue;
            for (String[] m : mains)
                if (rate.s("item").equals(m[0]))
                    incen += (f.get(m[1] + "cashamt") + f.get(m[1] + "tranamt")) * rate.n("cash") / 100.0
                            + f.get(m[1] + "cardamt") * rate.n("card") / 100.0
                            + f.get(m[1] + "memamt") * rate.n("membership") / 100.0;
        }
        if (l != null && f.get("saletotal") < Store.num(l.s("incenminsale"))) incen = 0;
        Rec row = strings(f).with("totalIncen", String.valueOf((long) incen)).with("isDetail", "0")
                .with("detailCash", "0").with("detailCard", "0").with("detailMemb", "0").with("charge", String.valueOf(empno))
                .with("chargeName", STORE.employeeName(r.shop.n("shopno"), empno));
        return rec("result", "SUCCESS").with("list", List.of(row));
    }

    private static Object thisWeek(Req r) {
        LocalDate monday = Store.today().with(DayOfWeek.MONDAY);
        List<Rec> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String day = Store.ymd(monday.plusDays(i));
            int n = 0;
            for (Rec b : ShopApi.bookingsOf(r.shop.n("shopno"))) if (b.s("bookdate").equals(day)) n++;
            list.add(rec("yoil", String.valueOf("월화수목금토일".charAt(i))).with("bookcnt", String.valueOf(n)));
        }
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object bookingsPerStaff(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec l : activeStaff(r.shop.n("shopno"))) {
            int n = 0;
            for (Rec b : ShopApi.bookingsOf(r.shop.n("shopno")))
                if (b.n("charge") == l.n("empno") && inPeriod(r, b.s("bookdate"))) n++;
            list.add(rec("book", String.valueOf(n)).with("empColor", color(l.n("empno")))
                    .with("chargeName", l.s("name")).with("charge", l.s("empno")));
        }
        return rec("result", "SUCCESS").with("bookOfEmpl", list);
    }
}
