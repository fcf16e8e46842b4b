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
import java.util.function.IntFunction;

/**
 * Part of the backend stand-in: the sales reports and booking statistics, summed from the stored
 * sales and bookings of the period asked for. A sale's payments are shared between its services,
 * products, memberships sold (정액) and tickets sold (티켓충전) in proportion to their line amounts.
 */
final class ReportApi {

    private static final String[] REPORT_KEYS = {"procmemamt", "tickcashamt", "tickcardamt", "proccardamt",
            "prodmemamt", "prodcashamt", "proccashamt", "prodcardamt", "ticketuse", "membcashamt", "saletotal",
            "membcardamt", "proctranamt", "prodtranamt", "membtranamt", "ticktranamt", "cashamt", "tranamt", "cardamt",
            "membershipamt", "ticketamt", "procAmt", "prodAmt", "salemem", "saletic"};
    /** The groups of a sale's lines: the prefix of their payment keys and the key of their total. */
    private static final String[][] GROUPS = {{"proc", "procAmt"}, {"prod", "prodAmt"}, {"memb", "salemem"}, {"tick", "saletic"}};
    private static final String[] COLORS = {"F28B82", "FBBC04", "34A853", "4285F4", "A142F4", "F06292", "00ACC1"};

    private ReportApi() {
    }

    static void register() {
        on("GET", "/v1/sale/list/empl", SHOP, ReportApi::staffSales);
        on("GET", "/v1/sale/list/product", SHOP, ReportApi::productStats);
        on("GET", "/v1/sale/list/cutm", SHOP, ReportApi::customerSales);
        on("GET", "/v1/sale/report/shop", SHOP, r -> rec("result", "SUCCESS").with("report", strings(total(r, 0, false))));
        on("GET", "/v1/sale/report/empl", SHOP, r -> rec("result", "SUCCESS").with("list",
                List.of(strings(total(r, Store.num(r.p("empno")), false)))));
        on("GET", "/v1/sale/report/cash/detail", SHOP, r -> rec("result", "SUCCESS").with("list", List.of(strings(total(r, 0, true)))));
        on("GET", "/v1/sale/report/procedure", SHOP, r -> rec("result", "SUCCESS").with("list", byKind(r)));
        on("GET", "/v1/book/static/thisweek", SHOP, ReportApi::thisWeek);
        on("GET", "/v1/shop/empl/incentive", SHOP, ReportApi::incentiveRates);
        on("POST", "/v1/shop/empl/incentive", SHOP, ReportApi::saveIncentiveRates);
        on("PATCH", "/v1/shop/empl/{empno}/incen/minsale", SHOP, ReportApi::saveMinSale);
        on("GET", "/v1/sale/report/empl/incen", SHOP, ReportApi::incentive);
        on("GET", "/v1/sale/report/empl/{empno}/incen/procedure", SHOP, r -> {
            r.params.put("empno", r.var("empno"));
            return rec("result", "SUCCESS").with("list", byKind(r));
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

    /** The line's index in GROUPS. */
    private static int group(Rec line) {
        String kind = line.s("kind");
        return kind.startsWith("제품") ? 1 : kind.equals("정액") ? 2 : kind.equals("티켓충전") ? 3 : 0;
    }

    private static boolean adjustment(Rec line) {
        return line.s("kind").endsWith("할인") || line.s("kind").endsWith("추가");
    }

    /** The sale's lines of one group (0 services, 1 products, 2 memberships, 3 tickets), adjustments left aside. */
    static long amount(Rec sale, int group) {
        long sum = 0;
        for (Rec line : ShopApi.lines(sale)) if (!adjustment(line) && group(line) == group) sum += line.n("amt");
        return sum;
    }

    /** Shares a sum between the groups by their line amounts; the last group with lines (or services) takes the rest. */
    private static void split(Map<String, Long> f, long sum, long[] amounts, IntFunction<String> key) {
        long base = 0, rest = sum;
        int last = 0;
        for (int g = 0; g < amounts.length; g++)
            if (amounts[g] > 0) {
                base += amounts[g];
                last = g;
            }
        for (int g = 0; g <= last; g++) {
            long part = g == last ? rest : sum * amounts[g] / base;
            rest -= part;
            f.put(key.apply(g), part);
        }
    }

    /**
     * One sale's figures; for a staff member (empno > 0) only their part of each group: of the services,
     * memberships and tickets by their service (C) charges, of the products by their product (P) charges.
     */
    private static Map<String, Long> figures(Rec s, long empno) {
        long[] amounts = new long[GROUPS.length];
        for (int g = 0; g < amounts.length; g++) amounts[g] = amount(s, g);
        Map<String, Long> f = new LinkedHashMap<>();
        for (String k : REPORT_KEYS) f.put(k, 0L);
        long whole = s.n("saletotal");
        if (whole <= 0) return f;
        String[][] pays = {{"cashamt", "cash"}, {"cardamt", "card"}, {"membershipamt", "mem"}, {"tranamt", "tran"}};
        for (String[] p : pays) split(f, s.n(p[0]), amounts, g -> GROUPS[g][0] + p[1] + "amt");
        split(f, whole, amounts, g -> GROUPS[g][1]);
        long[] mine = {1, 1}, all = {1, 1};
        if (empno > 0) {
            mine = new long[2];
            all = new long[2];
            for (Rec c : ShopApi.charges(s)) {
                int i = c.s("gubun").equals("P") ? 1 : 0;
                all[i] += c.n("saleamt");
                if (c.n("charge") == empno) mine[i] += c.n("saleamt");
            }
        }
        for (int g = 0; g < GROUPS.length; g++) {
            int i = g == 1 ? 1 : 0;
            for (String[] p : pays) f.merge(p[0], part(f, GROUPS[g][0] + p[1] + "amt", mine[i], all[i]), Long::sum);
            f.merge("saletotal", part(f, GROUPS[g][1], mine[i], all[i]), Long::sum);
        }
        f.put("ticketamt", s.n("ticketamt"));
        f.put("ticketuse", part(f, "ticketamt", mine[0], all[0]));
        return f;
    }

    /** Keeps the mine/all part of the figure under key, and returns it. */
    private static long part(Map<String, Long> f, String key, long mine, long all) {
        long v = all == 0 ? 0 : f.getOrDefault(key, 0L) * mine / all;
        f.put(key, v);
        return v;
    }

    /** The period's sums; 계좌이체 counted in the 현금 keys, unless kept apart (the cash breakdown). */
    private static Map<String, Long> total(Req r, long empno, boolean apart) {
        Map<String, Long> sum = new LinkedHashMap<>();
        for (String k : REPORT_KEYS) sum.put(k, 0L);
        for (Rec s : salesIn(r)) figures(s, empno).forEach((k, v) -> sum.merge(k, v, Long::sum));
        if (!apart) for (String g : new String[]{"", "proc", "prod", "memb", "tick"}) sum.merge(g + "cashamt", sum.get(g + "tranamt"), Long::sum);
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
                    .with("saleamt", String.valueOf(total(r, l.n("empno"), false).get("saletotal"))));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object productStats(Req r) {
        Map<String, Long> t = total(r, 0, false);
        return rec("result", "SUCCESS").with("stats", rec("memAmt", String.valueOf(t.get("salemem") + t.get("saletic")))
                .with("procAmt", String.valueOf(t.get("procAmt"))).with("procdAmt", String.valueOf(t.get("prodAmt"))).with("prodAmt", String.valueOf(t.get("prodAmt"))));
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
            add(row, "salemem", f.get("salemem"));
            add(row, "saletic", f.get("saletic"));
        }
        return rec("result", "SUCCESS").with("list", page(new ArrayList<>(rows.values()), r));
    }

    private static void add(Rec row, String key, long amount) {
        row.put(key, String.valueOf(Store.num(row.s(key)) + amount));
    }

    /** Service sales per menu group of the period (of one staff member when empno is given). */
    private static List<Rec> byKind(Req r) {
        long empno = Store.num(r.p("empno"));
        Map<String, Rec> rows = new LinkedHashMap<>();
        for (Rec s : salesIn(r)) {
            Map<String, Long> f = figures(s, empno);
            long proc = amount(s, 0);
            for (Rec line : ShopApi.lines(s)) {
                if (adjustment(line) || group(line) != 0 || proc == 0) continue;
                Rec row = rows.computeIfAbsent(line.s("kindName"), k -> rec("kindgubun", k).with("isDetail", "0"));
                add(row, "cashamt", (f.get("proccashamt") + f.get("proctranamt")) * line.n("amt") / proc);
                add(row, "cardamt", f.get("proccardamt") * line.n("amt") / proc);
                add(row, "membershipamt", f.get("procmemamt") * line.n("amt") / proc);
                add(row, "ticketamt", 0);
            }
        }
        return new ArrayList<>(rows.values());
    }

    // ---- staff incentives: rates (%) per item, MAIN items being 시술, 제품, 정액권판매, 티켓판매, DETAIL
    // items the menu groups (while they are on, in place of the MAIN 시술 rate)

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
                        .with("state", r.p("state")).with("isall", r.p("isAll", "N"));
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

    /** The member's sales of the period and the incentive their rates that are on give, none under the minimum sale. */
    private static Object incentive(Req r) {
        long empno = Store.num(r.p("empno"));
        Rec l = STORE.links.get(empno);
        Map<String, Long> f = total(r, empno, false);
        List<Rec> rates = ratesOf(r, empno);
        rates.removeIf(rate -> !rate.s("state").equals("등록"));
        boolean detail = rates.stream().anyMatch(rate -> rate.s("kind").equals("DETAIL"));
        List<Rec> kinds = detail ? byKind(r) : List.of();
        double incen = 0;
        String[][] mains = {{"시술", "proc"}, {"제품", "prod"}, {"정액권판매", "memb"}, {"티켓판매", "tick"}};
        for (Rec rate : rates) {
            if (rate.s("kind").equals("DETAIL")) {
                for (Rec kind : kinds)
                    if (kind.s("kindgubun").equals(rate.s("item")))
                        incen += earned(rate, kind.n("cashamt"), kind.n("cardamt"), kind.n("membershipamt"));
                continue;
            }
            for (String[] m : mains)
                if (rate.s("item").equals(m[0]) && !(detail && m[1].equals("proc")))
                    incen += earned(rate, f.get(m[1] + "cashamt"), f.get(m[1] + "cardamt"),
                            f.getOrDefault(m[1] + "memamt", 0L));
        }
        if (l != null && f.get("saletotal") < Store.num(l.s("incenminsale"))) incen = 0;
        Rec row = strings(f).with("totalIncen", String.valueOf((long) incen)).with("isDetail", "0")
                .with("detailCash", "0").with("detailCard", "0").with("detailMemb", "0").with("charge", String.valueOf(empno))
                .with("chargeName", STORE.employeeName(r.shop.n("shopno"), empno));
        return rec("result", "SUCCESS").with("list", List.of(row));
    }

    private static double earned(Rec rate, long cash, long card, long membership) {
        return cash * rate.n("cash") / 100.0 + card * rate.n("card") / 100.0 + membership * rate.n("membership") / 100.0;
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
