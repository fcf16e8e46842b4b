package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.busiOf;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.list;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.minutes;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.page;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Reply;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the service menu, customers, bookings and sales of the caller's
 * shop, each answer built from what was stored before.
 */
final class ShopApi {

    private static final String[] BOOKING_KEYS = {"bookno", "shopno", "custno", "petno", "bookdate", "booktime",
            "charge", "proctime", "content", "memo", "state", "saleyn", "saleno", "name", "contact", "petetc",
            "holidaybookyn", "isGroup", "classno", "regdate", "moddate", "petInfo"};
    private static final String[] PAYMENTS = {"saletotal", "membershipamt", "ticketamt", "cardamt", "cashamt",
            "tranamt", "point"};

    private ShopApi() {
    }

    static void register() {
        on("GET", "/v1/shop/cosmetic", SHOP, ShopApi::menu);
        on("GET", "/v1/shop/cosmetic/{category}/{kind}", SHOP, r -> rec("result", "SUCCESS").with("list",
                Store.where(STORE.menus, m -> inShop(r, m) && m.s("category").equals(r.var("category"))
                        && m.s("kind").equals(r.var("kind")))));
        on("PUT", "/v1/shop/cosmetic", SHOP, ShopApi::putMenu);
        on("PUT", "/v1/shop/cosmetic/{categories}", SHOP, ShopApi::putCategories);
        on("POST", "/v1/shop/cosmetic", SHOP, ShopApi::editMenuItem);
        on("POST", "/v1/shop/cosmetic/kind", SHOP, ShopApi::renameKind);
        on("DELETE", "/v1/shop/cosmetic", SHOP, ShopApi::deleteMenu);
        on("POST", "/v1/shop/cosmetic/init", SHOP, ShopApi::resetCategory);
        on("POST", "/v1/shop/cosmetic/order/all", SHOP, ShopApi::reorderMenu);

        on("GET", "/v1/cust", SHOP, ShopApi::customers);
        on("POST", "/v1/cust", SHOP, r -> saveCustomer(r, null));
        on("DELETE", "/v1/cust", SHOP, ShopApi::deleteCustomers);
        on("GET", "/v1/cust/group", SHOP, ShopApi::groups);
        on("PUT", "/v1/cust/group", SHOP, ShopApi::addGroup);
        on("PUT", "/v1/cust/group/{seq}", SHOP, ShopApi::moveToGroup);
        on("GET", "/v1/cust/shopcustno/max", SHOP, ShopApi::nextShopCustNo);
        on("GET", "/v1/cust/search/phone/{hpno}", SHOP, ShopApi::customerByPhone);
        on("GET", "/v1/cust/search/{keyword}", SHOP, ShopApi::searchCustomers);
        on("POST", "/v1/cust/all", SHOP, ShopApi::importCustomers);
        on("GET", "/v1/cust/{custno}", SHOP, r -> customerOf(r) == null ? rec("result", "FAIL") : customerView(customerOf(r)));
        on("PATCH", "/v1/cust/{custno}", SHOP, r -> customerOf(r) == null ? rec("result", "FAIL") : saveCustomer(r, customerOf(r)));
        on("DELETE", "/v1/cust/{custno}", SHOP, r -> deleteCustomer(r, customerOf(r), r.p("delSaleYn")));
        on("GET", "/v1/cust/{custno}/procedure", SHOP, r -> customerLines(r, false));
        on("GET", "/v1/cust/{custno}/product", SHOP, r -> customerLines(r, true));
        on("GET", "/v1/cust/{custno}/sale/report", SHOP, ShopApi::customerReport);

        on("GET", "/v1/book", SHOP, ShopApi::bookings);
        on("POST", "/v1/book", SHOP, r -> saveBooking(r, null));
        on("GET", "/v1/book/mon", SHOP, ShopApi::monthly);
        on("GET", "/v1/book/b2c/waiting", SHOP, r -> rec("result", "SUCCESS").with("bookList", page(waiting(r), r)));
        on("GET", "/v1/book/b2c/is/waiting", SHOP, r -> rec("result", "SUCCESS").with("b2cWaiting", !waiting(r).isEmpty()));
        on("PATCH", "/v1/book/state", SHOP, ShopApi::bookingState);
        on("GET", "/v1/book/{bookno}", SHOP, ShopApi::booking);
        on("PATCH", "/v1/book/{bookno}", SHOP, r -> bookingOf(r, r.var("bookno")) == null ? rec("result", "FAIL")
                : saveBooking(r, bookingOf(r, r.var("bookno"))));
        on("PATCH", "/v1/book/{bookno}/time", SHOP, ShopApi::moveBooking);

        on("GET", "/v1/book/group/class", SHOP, r -> rec("result", "SUCCESS").with("list", page(classesOf(r), r)));
        on("POST", "/v1/book/group/class", SHOP, ShopApi::addClass);
        on("DELETE", "/v1/book/group/class/{classno}", SHOP, ShopApi::deleteClass);

        on("GET", "/v1/sale", SHOP, ShopApi::sales);
        on("POST", "/v1/sale", SHOP, ShopApi::saveSale);
        on("GET", "/v1/sale/unregistered", SHOP, ShopApi::unregistered);
        on("GET", "/v1/sale/kind", SHOP, ShopApi::saleKinds);
        on("GET", "/v1/sale/kind/{kindname}", SHOP, ShopApi::saleKindItems);
        on("GET", "/v1/sale/product", SHOP, ProductApi::products);
        on("GET", "/v1/sale/{saleno}", SHOP, ShopApi::sale);
        on("DELETE", "/v1/sale/{saleno}", SHOP, ShopApi::deleteSale);
    }

    private static boolean inShop(Req r, Rec row) {
        return row.n("shopno") == r.shop.n("shopno");
    }

    // ---- service menu: groups (category + kind) hold items (proceno, name, amt, proctime)

    @SuppressWarnings("unchecked")
    private static List<Rec> groupsOf(Rec shop) {
        return (List<Rec>) shop.computeIfAbsent("menuGroups", k -> new ArrayList<Rec>());
    }

    private static Object menu(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec g : groupsOf(r.shop)) {
            list.add(new Rec().with("proceno", "0").with("category", g.s("category")).with("kind", g.s("kind"))
                    .with("name", "").with("amt", "0").with("proctime", "0000"));
            list.addAll(Store.where(STORE.menus, m -> inShop(r, m) && m.s("category").equals(g.s("category"))
                    && m.s("kind").equals(g.s("kind"))));
        }
        return rec("result", "SUCCESS").with("list", list).with("categoryList", r.shop.get("categoryList"));
    }

    private static void ensureGroup(Rec shop, String category, String kind) {
        for (Rec g : groupsOf(shop)) if (g.s("category").equals(category) && g.s("kind").equals(kind)) return;
        groupsOf(shop).add(new Rec().with("category", category).with("kind", kind));
    }

    /** With a name: a new item; with a kind only: a new empty group; with nothing: no categories. */
    private static Object putMenu(Req r) {
        if (r.p("kind").isEmpty() && r.p("category").isEmpty()) return putCategories(r);
        if (r.p("kind").isEmpty()) return rec("result", "FAIL");
        ensureGroup(r.shop, r.p("category"), r.p("kind"));
        if (r.p("name").isEmpty()) return rec("result", "SUCCESS").with("proceno", "0");
        long no = STORE.next();
        STORE.menus.put(no, new Rec().with("proceno", String.valueOf(no)).with("shopno", r.shop.n("shopno"))
                .with("category", r.p("category")).with("kind", r.p("kind")).with("name", r.p("name"))
                .with("amt", String.valueOf(Store.num(r.p("amt")))).with("proctime", r.p("proctime", "0030"))
                .with("appshowyn", r.p("appshowyn", "N")));
        return rec("result", "SUCCESS").with("proceno", String.valueOf(no));
    }

    private static Object putCategories(Req r) {
        List<String> categories = list(r.var("categories") == null ? "" : r.var("categories"));
        r.shop.with("categoryList", categories).with("category", categories.isEmpty() ? "" : categories.get(0));
        return rec("result", "SUCCESS");
    }

    private static Rec menuItem(Req r, String proceno) {
        Rec m = STORE.menus.get(Store.num(proceno));
        return m != null && inShop(r, m) ? m : null;
    }

    private static Object editMenuItem(Req r) {
        Rec m = menuItem(r, r.p("proceno"));
        if (m == null) return rec("result", "FAIL");
        if (!r.p("name").isEmpty()) m.put("name", r.p("name"));
        if (!r.p("amt").isEmpty()) m.put("amt", String.valueOf(Store.num(r.p("amt"))));
        if (!r.p("proctime").isEmpty()) m.put("proctime", r.p("proctime"));
        return rec("result", "SUCCESS");
    }

    private static Object renameKind(Req r) {
        String from = r.p("oldKind"), to = r.p("newKind");
        if (to.isEmpty()) return rec("result", "FAIL");
        for (Rec g : groupsOf(r.shop)) if (g.s("kind").equals(from)) g.put("kind", to);
        for (Rec m : STORE.menus.values()) if (inShop(r, m) && m.s("kind").equals(from)) m.put("kind", to);
        return rec("result", "SUCCESS");
    }

    private static Object deleteMenu(Req r) {
        if (!r.p("proceno").isEmpty()) {
            Rec m = menuItem(r, r.p("proceno"));
            if (m == null) return rec("result", "FAIL");
            STORE.menus.remove(Store.num(r.p("proceno")));
            return rec("result", "SUCCESS");
        }
        String kind = r.p("kind");
        groupsOf(r.shop).removeIf(g -> g.s("kind").equals(kind));
        STORE.menus.values().removeIf(m -> inShop(r, m) && m.s("kind").equals(kind));
        return rec("result", "SUCCESS");
    }

    /** Empties the menu of one industry. */
    private static Object resetCategory(Req r) {
        String category = r.p("category");
        groupsOf(r.shop).removeIf(g -> g.s("category").equals(category));
        STORE.menus.values().removeIf(m -> inShop(r, m) && m.s("category").equals(category));
        return rec("result", "SUCCESS");
    }

    /** procenos "12,15,:7,": items in order, groups separated by ':'; the groups keep that order too. */
    private static Object reorderMenu(Req r) {
        List<Rec> ordered = new ArrayList<>(), groups = new ArrayList<>();
        for (String group : r.p("procenos").split(":"))
            for (String no : list(group)) {
                Rec m = menuItem(r, no);
                if (m == null) continue;
                ordered.add(m);
                for (Rec g : groupsOf(r.shop))
                    if (!groups.contains(g) && g.s("category").equals(m.s("category")) && g.s("kind").equals(m.s("kind"))) groups.add(g);
            }
        for (Rec m : ordered) {
            STORE.menus.remove(m.n("proceno"));
            STORE.menus.put(m.n("proceno"), m);
        }
        for (Rec g : groupsOf(r.shop)) if (!groups.contains(g)) groups.add(g);
        r.shop.put("menuGroups", groups);
        return rec("result", "SUCCESS");
    }

    // ---- customers

    private static Rec customerOf(Req r) {
        Rec c = STORE.customers.get(Store.num(r.var("custno")));
        return c != null && inShop(r, c) ? c : null;
    }

    private static List<Rec> customersOf(Req r) {
        return Store.where(STORE.customers, c -> inShop(r, c));
    }

    static Rec customerView(Rec c) {
        Rec v = c.copy();
        v.remove("shopno");
        return v.with("result", "SUCCESS").with("id", c.n("custno"))
                .with("chargeName", STORE.employeeName(c.n("shopno"), c.n("charge")))
                .with("membershipBal", String.valueOf(LedgerApi.balance(c.n("custno"), "M")))
                .with("currentMsBal", String.valueOf(LedgerApi.balance(c.n("custno"), "M")))
                .with("ticketCnt", String.valueOf(LedgerApi.balance(c.n("custno"), "T")))
                .with("point", String.valueOf(c.n("point"))).with("petInfo", petInfo(c));
    }

    /** name|||kind|||gender|||weight of each pet, joined by ^^^. */
    private static String petInfo(Rec c) {
        List<String> pets = new ArrayList<>();
        for (Rec p : LedgerApi.petsOf(c.n("custno")))
            pets.add(p.s("name") + "|||" + p.s("kind") + "|||" + "" + "|||" + p.s("weight"));
        return String.join("^^^", pets);
    }

    private static Object customers(Req r) {
        String group = r.p("groupno", "0");
        List<Rec> list = new ArrayList<>();
        for (Rec c : customersOf(r))
            if (group.equals("0") || c.s("groupno").equals(group)) list.add(customerView(c));
        return rec("result", "SUCCESS").with("list", page(list, r));
    }

    static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    static Rec byContact(Req r, String contact) {
        for (Rec c : customersOf(r))
            if (!digits(contact).isEmpty() && digits(c.s("contact")).equals(digits(contact))) return c;
        return null;
    }

    /** A new customer, or an edit of c; a contact another customer holds is refused (DUPLICATE). */
    private static Object saveCustomer(Req r, Rec c) {
        if (r.p("name").isEmpty()) return rec("result", "CUST_NAME");
        Rec same = byContact(r, r.p("contact"));
        if (same != null && same != c) return rec("result", "DUPLICATE");
        if (c == null) {
            long no = STORE.next();
            c = new Rec().with("custno", no).with("shopno", r.shop.n("shopno")).with("black", "0").with("noshow", "0")
                    .with("regdate", Store.ymd(Store.today()));
            STORE.customers.put(no, c);
        }
        for (String k : new String[]{"name", "contact", "birth", "job", "memo", "nickname", "shopcustno"})
            if (r.params.containsKey(k)) c.put(k, r.p(k));
        for (String k : new String[]{"charge", "groupno", "black"}) if (r.params.containsKey(k)) c.put(k, r.p(k, "0"));
        c.putIfAbsent("charge", "0");
        c.putIfAbsent("groupno", "0");
        for (String k : new String[]{"birth", "job", "memo", "nickname", "shopcustno", "petInfo"}) c.putIfAbsent(k, "");
        return rec("result", "SUCCESS").with("custno", c.s("custno"));
    }

    private static Object deleteCustomer(Req r, Rec c, String withSales) {
        if (c == null) return rec("result", "FAIL");
        STORE.customers.remove(c.n("custno"));
        if (withSales.equals("Y")) STORE.sales.values().removeIf(s -> s.n("custno") == c.n("custno"));
        return rec("result", "SUCCESS");
    }

    private static Object deleteCustomers(Req r) {
        for (String no : list(r.p("custnos"))) {
            r.vars.put("custno", no);
            deleteCustomer(r, customerOf(r), r.p("delSaleYn"));
        }
        return rec("result", "SUCCESS");
    }

    /** Every shop has its blacklist group (블랙리스트), which moves customers onto the blacklist. */
    private static Object groups(Req r) {
        if (Store.where(STORE.groups, g -> inShop(r, g) && g.s("groupname").equals("블랙리스트")).isEmpty()) {
            long seq = STORE.next();
            STORE.groups.put(seq, new Rec().with("seq", String.valueOf(seq)).with("shopno", r.shop.n("shopno"))
                    .with("groupname", "블랙리스트").with("vieworder", "0"));
        }
        List<Rec> list = Store.where(STORE.groups, g -> inShop(r, g));
        long max = 0;
        for (Rec g : list) max = Math.max(max, g.n("vieworder"));
        return rec("result", "SUCCESS").with("list", list).with("maxViewOrder", String.valueOf(max));
    }

    private static Object addGroup(Req r) {
        String name = r.p("groupname");
        if (name.isEmpty() || !Store.where(STORE.groups, g -> inShop(r, g) && g.s("groupname").equals(name)).isEmpty())
            return rec("result", "DUPLICATE");
        long seq = STORE.next();
        Rec g = new Rec().with("seq", String.valueOf(seq)).with("shopno", r.shop.n("shopno")).with("groupname", name)
                .with("vieworder", String.valueOf(Store.num(r.p("vieworder"))));
        STORE.groups.put(seq, g);
        return rec("result", "SUCCESS").with("custGroup", g);
    }

    private static Object moveToGroup(Req r) {
        for (String no : list(r.p("custnos"))) {
            r.vars.put("custno", no);
            Rec c = customerOf(r);
            if (c == null) continue;
            c.put("groupno", r.p("groupno", r.var("seq")));
            if (r.p("isBlacklist").equals("1")) c.put("black", "1");
        }
        return rec("result", "SUCCESS");
    }

    private static Object nextShopCustNo(Req r) {
        long max = 0;
        for (Rec c : customersOf(r)) max = Math.max(max, Store.num(c.s("shopcustno")));
        return Reply.text(String.valueOf(max + 1));
    }

    private static Object customerByPhone(Req r) {
        Rec c = byContact(r, r.var("hpno"));
        return rec("result", "SUCCESS").with("already", c == null ? "0" : "1")
                .with("customer", c == null ? rec("custno", "0").with("name", "") : customerView(c));
    }

    /** |all| lists every customer; otherwise a name or contact containing the keyword. */
    private static Object searchCustomers(Req r) {
        String key = r.var("keyword").trim();
        List<Rec> list = new ArrayList<>();
        for (Rec c : customersOf(r))
            if (key.equals("|all|") || c.s("name").contains(key) || (!digits(key).isEmpty() && digits(c.s("contact")).contains(digits(key))))
                list.add(customerView(c));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object importCustomers(Req r) {
        Object body = r.body.length == 0 ? null : Json.read(new String(r.body, StandardCharsets.UTF_8));
        int added = 0;
        if (body instanceof List) {
            for (Object o : (List<?>) body) {
                if (!(o instanceof Map)) continue;
                Map<?, ?> m = (Map<?, ?>) o;
                if (addCustomer(r, String.valueOf(m.get("name")), String.valueOf(m.get("contact"))).s("result").equals("SUCCESS"))
                    added++;
            }
        }
        return rec("result", "SUCCESS").with("procItemCnt", added);
    }

    private static Rec addCustomer(Req r, String name, String contact) {
        Req one = new Req("POST", r.seg, new java.util.HashMap<>(), r.headers, new byte[0]);
        one.shop = r.shop;
        one.params.put("name", name);
        one.params.put("contact", contact);
        return (Rec) saveCustomer(one, null);
    }

    private static Object customerLines(Req r, boolean products) {
        Rec c = customerOf(r);
        List<Rec> list = new ArrayList<>();
        if (c != null)
            for (Rec s : salesOf(r)) {
                if (s.n("custno") != c.n("custno")) continue;
                for (Rec line : lines(s)) {
                    if (line.s("kind").startsWith("제품") != products || line.s("kind").endsWith("할인")
                            || line.s("kind").endsWith("추가") || prepaid(line)) continue;
                    Rec art = AlbumApi.ARTS.get(s.n("artno")); // the photo the sale attached, if any
                    list.add(new Rec().with("saleno", s.s("saleno")).with("saledate", s.s("saledate"))
                            .with("procedureName", line.s("procName")).with("orgamt", line.s("amt"))
                            .with("disamt", "0").with("amt", line.s("amt")).with("discountMemo", "")
                            .with("memo", s.s("memo")).with("chargeName", chargeNames(s)).with("thumburl", art == null ? "" : AlbumApi.row(art).s("thumburl"))
                            .with("artseq", art == null ? "0" : art.s("seq")).with("petInfo", s.s("petInfo")));
                }
            }
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object customerReport(Req r) {
        Rec c = customerOf(r);
        long total = 0, cosmetic = 0, product = 0, membership = 0, count = 0;
        if (c != null)
            for (Rec s : salesOf(r)) {
                if (s.n("custno") != c.n("custno")) continue;
                count++;
                total += s.n("saletotal");
                for (Rec line : lines(s))
                    if (prepaid(line)) membership += line.n("amt");
                    else if (line.s("kind").startsWith("제품")) product += line.n("amt");
                    else cosmetic += line.n("amt");
            }
        return rec("result", "SUCCESS").with("report", new Rec().with("saletotal", String.valueOf(total))
                .with("cosmetic", String.valueOf(cosmetic)).with("product", String.valueOf(product))
                .with("membership", String.valueOf(membership))
                .with("custTransaction", String.valueOf(count == 0 ? 0 : total / count))); // spent a visit
    }

    /** A membership (정액) or ticket (티켓충전) top-up sold, not a procedure. */
    private static boolean prepaid(Rec line) {
        return line.s("kind").equals("정액") || line.s("kind").equals("티켓충전");
    }

    // ---- bookings

    static List<Rec> bookingsOf(long shopno) {
        return Store.where(STORE.bookings, b -> b.n("shopno") == shopno && !b.s("state").equals("삭제"));
    }

    private static Rec bookingOf(Req r, String bookno) {
        Rec b = STORE.bookings.get(Store.num(bookno));
        return b != null && inShop(r, b) ? b : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Rec> details(Rec b) {
        return (List<Rec>) b.get("details");
    }

    /** A booking as the app's lists read it: the stored fields plus the customer's and staff's. */
    private static Rec bookingView(Rec b) {
        Rec v = new Rec();
        for (String k : BOOKING_KEYS) v.put(k, b.get(k) == null ? "" : b.get(k));
        Rec c = STORE.customers.get(b.n("custno"));
        long total = 0;
        for (Rec d : details(b)) total += d.n("kindAmt");
        String day = b.s("bookdate");
        Rec cls = b.s("isGroup").equals("Y") ? STORE.classes.get(b.n("classno")) : null;
        return v.with("custno", b.n("custno")).with("petno", b.n("petno")).with("charge", b.n("charge"))
                .with("classno", b.n("classno")).with("classentry", GroupBookApi.members(b).size())
                .with("classmax", GroupBookApi.classMax(b))
                .with("custName", c == null ? b.s("name") : c.s("name"))
                .with("custContact", c == null ? b.s("contact") : c.s("contact"))
                .with("custBlack", c == null ? "0" : c.s("black")).with("custNoshow", c == null ? "0" : c.s("noshow"))
                .with("chargeName", STORE.employeeName(b.n("shopno"), b.n("charge")))
                .with("kindName", details(b).isEmpty() ? "" : details(b).get(0).s("kindName"))
                .with("bookTotalAmt", total).with("className", cls == null ? "" : cls.s("classname"))
                .with("classMaxNum", cls == null ? "" : String.valueOf(GroupBookApi.classMax(b))).with("groupState", "")
                .with("naverbookid", "").with("isNPayUsed", "N").with("b2cBookId", b.s("b2cBookId")).with("isB2CBook", !b.s("b2cBookId").isEmpty())
                .with("notiyn", "N").with("popnotiyn", "N").with("modEmpno", b.s("modEmpno"))
                .with("bookdateYoil", day.length() == 8 ? "월화수목금토일".charAt(LocalDate.parse(day, Store.YMD).getDayOfWeek().getValue() - 1) + "요일" : "");
    }

    private static Object bookings(Req r) {
        String from = r.p("startdate"), to = r.p("enddate", from), charge = r.p("charge");
        List<Rec> list = new ArrayList<>();
        for (Rec b : bookingsOf(r.shop.n("shopno")))
            if (b.s("bookdate").compareTo(from) >= 0 && b.s("bookdate").compareTo(to) <= 0
                    && !b.s("state").equals("예약대기") && (charge.isEmpty() || b.s("charge").equals(charge)))
                list.add(bookingView(b));
        list.sort((a, b) -> (a.s("bookdate") + a.s("booktime")).compareTo(b.s("bookdate") + b.s("booktime")));
        // the days around the range, the asked one in the middle: the widget's five-day strip
        List<Rec> days = new ArrayList<>();
        if (from.length() == 8 && to.length() == 8) {
            String open = busiOf(r.shop).s("busiday");
            LocalDate last = LocalDate.parse(to, Store.YMD).plusDays(2);
            for (LocalDate d = LocalDate.parse(from, Store.YMD).minusDays(2); !d.isAfter(last); d = d.plusDays(1)) {
                int dow = d.getDayOfWeek().getValue();
                days.add(new Rec().with("busiday", Store.ymd(d)).with("dayofweek", String.valueOf(dow))
                        .with("weekofyear", String.valueOf(d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR)))
                        .with("holiday", open.length() >= dow && open.charAt(dow - 1) == '1' && shopHoliday(r.shop, Store.ymd(d)) == null ? "0" : "1"));
            }
        }
        return rec("result", "SUCCESS").with("list", list).with("busiday", days);
    }

    private static Object monthly(Req r) {
        String month = r.p("queryMonth");
        Map<String, Integer> counts = new java.util.TreeMap<>();
        for (Rec b : bookingsOf(r.shop.n("shopno")))
            if (b.s("bookdate").startsWith(month) && !b.s("state").equals("예약대기")) counts.merge(b.s("bookdate"), 1, Integer::sum);
        List<Rec> list = new ArrayList<>();
        counts.forEach((day, n) -> list.add(new Rec().with("bookdate", day).with("bookCnt", n)));
        return rec("result", "SUCCESS").with("list", list);
    }

    /** Online requests waiting for the shop's answer (예약대기). */
    private static List<Rec> waiting(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec b : bookingsOf(r.shop.n("shopno"))) if (b.s("state").equals("예약대기")) list.add(bookingView(b));
        return list;
    }

    private static Object booking(Req r) {
        Rec b = bookingOf(r, r.var("bookno"));
        if (b == null) return rec("result", "FAIL");
        Rec out = rec("result", "SUCCESS").with("booking", bookingView(b)).with("bookdetail", details(b));
        return b.s("isGroup").equals("Y") ? out.with("bookGroup", GroupBookApi.view(b)) : out;
    }

    private static Rec shopHoliday(Rec shop, String day) {
        for (Rec h : AccountApi.holidaysOf(shop.n("shopno")))
            if (h.n("empno") == 0 && h.s("startdate").compareTo(day) <= 0 && h.s("enddate").compareTo(day) >= 0) return h;
        return null;
    }

    /**
     * The booking rules: the shop's open day, holidays, opening hours and lunch, then the worker's
     * holidays, off days, own hours and rest, and another live booking of theirs at that time
     * (self, the booking moved, aside); "" when the time is free.
     */
    static String timeRule(Rec shop, long charge, String day, String booktime, String proctime, boolean holidayOk, Rec self) {
        if (day.length() != 8 || booktime.length() < 4) return "FAIL";
        Rec busi = busiOf(shop);
        LocalDate date = LocalDate.parse(day, Store.YMD);
        int dow = date.getDayOfWeek().getValue();
        if (!holidayOk && busi.s("busiday").length() >= dow && busi.s("busiday").charAt(dow - 1) != '1') return "NOT_WEEK";
        if (!holidayOk && shopHoliday(shop, day) != null) return "NOT_HOLI_SHOP";
        for (Rec h : AccountApi.holidaysOf(shop.n("shopno")))
            if (charge != 0 && h.n("empno") == charge && h.s("startdate").compareTo(day) <= 0 && h.s("enddate").compareTo(day) >= 0)
                return "NOT_HOLI";
        int from = minutes(booktime), to = from + minutes(proctime);
        if (from < minutes(busi.s("starttime")) || to > minutes(busi.s("endtime"))) return "NOT_TIME";
        if (busi.s("lunchyn").equals("Y") && from < minutes(busi.s("lunchend")) && to > minutes(busi.s("lunchstart")))
            return "NOT LUNCH";
        Rec link = STORE.links.get(charge), stop = link == null ? null : (Rec) link.get("stop");
        if (stop != null) { // the worker's hours as the worker-hours screen stores them
            Rec yoil = (Rec) link.get("busiYoil");
            String d = date.getDayOfWeek().name().substring(0, 3).toLowerCase();
            if (stop.s("busiyn").equals("Y") && stop.s("busiday").length() >= 7 && stop.s("busiday").charAt(dow - 1) != '1')
                return "NOT_WEEK_STOP";
            if (from < minutes(yoil == null ? stop.s("starttime") : yoil.s(d + "start"))
                    || to > minutes(yoil == null ? stop.s("endtime") : yoil.s(d + "end"))) return "NOT_STOP";
            if (stop.s("restyn").equals("Y") && from < minutes(stop.s("restend")) && to > minutes(stop.s("reststart")))
                return "REST_TIME";
        }
        for (Rec b : bookingsOf(shop.n("shopno")))
            if (charge != 0 && b != self && b.n("charge") == charge && b.s("bookdate").equals(day) && !b.s("state").equals("예약대기")
                    && from < minutes(b.s("booktime")) + minutes(b.s("proctime")) && to > minutes(b.s("booktime")))
                return "DUPLICATED_BOOK";
        return "";
    }

    /** A new booking (b == null) or an edit; a new customer is made from name + contact when asked. */
    static Object saveBooking(Req r, Rec b) {
        long charge = Store.num(r.p("charge"));
        String rule = timeRule(r.shop, charge, r.p("bookdate"), r.p("booktime"), r.p("proctime", "0030"),
                r.p("holidaybookyn").equals("Y"), b);
        if (!rule.isEmpty()) return rec("result", rule);
        long custno = Store.num(r.p("custno")), petno = Store.num(r.p("petno"));
        if (r.p("regcustyn").equals("Y")) {
            if (r.p("name").isEmpty()) return rec("result", "CUST_NAME");
            Rec saved = addCustomer(r, r.p("name"), r.p("contact"));
            if (!saved.s("result").equals("SUCCESS")) return rec("result", "CUST_REG_ERROR");
            custno = saved.n("custno");
            if (!r.p("petName").isEmpty()) // a pet shop's new customer comes with their pet
                petno = LedgerApi.newPet(custno).with("name", r.p("petName")).with("kind", r.p("petKind"))
                        .with("weight", r.p("petWeight")).with("memo", "").n("petno");
        }
        List<Rec> details = new ArrayList<>();
        List<String> nos = list(r.p("bookprocno")), kinds = list(r.p("kind"));
        for (int i = 0; i < nos.size(); i++) {
            String kind = i < kinds.size() ? kinds.get(i) : "C";
            Rec m = kind.equals("C") ? menuItem(r, nos.get(i)) : null;
            Rec cls = kind.equals("G") ? STORE.classes.get(Store.num(nos.get(i))) : null;
            details.add(new Rec().with("kind", kind).with("bookprocno", nos.get(i))
                    .with("kindName", m != null ? m.s("kind") : cls != null ? "그룹수업" : "")
                    .with("procName", m != null ? m.s("name") : cls != null ? cls.s("classname") : "")
                    .with("proctime", m == null ? "0000" : m.s("proctime")).with("kindAmt", m == null ? "0" : m.s("amt")));
        }
        boolean isNew = b == null;
        if (isNew) {
            long no = STORE.next();
            b = new Rec().with("bookno", String.valueOf(no)).with("shopno", r.shop.n("shopno")).with("state", "예약")
                    .with("saleyn", "N").with("saleno", "").with("regdate", Store.ymd(Store.today()));
            STORE.bookings.put(no, b);
        }
        b.with("custno", custno).with("petno", petno).with("charge", charge)
                .with("bookdate", r.p("bookdate")).with("booktime", r.p("booktime")).with("proctime", r.p("proctime", "0030"))
                .with("memo", r.p("memo")).with("content", r.p("content")).with("holidaybookyn", r.p("holidaybookyn", "N"))
                .with("isGroup", r.p("isGroup", "N")).with("classno", Store.num(r.p("classno")))
                .with("petetc", r.p("petetc")).with("petInfo", petInfo(r)).with("details", details)
                .with("moddate", Store.ymd(Store.today())).with("modEmpno", isNew ? "0" : r.link.s("empno"));
        if (isNew) b.with("name", r.p("name")).with("contact", r.p("contact"));
        // the booking side asks with no shop sign-in (link): news of an online request
        NewsApi.booking(b, !isNew ? "E" : r.link == null ? "AB2C" : "B", "변경");
        return rec("result", "SUCCESS").with("bookno", b.s("bookno"));
    }

    private static String petInfo(Req r) {
        if (r.p("petName").isEmpty()) return "";
        return r.p("petName") + "^^^" + r.p("petKind") + "^^^" + r.p("petWeight");
    }

    private static Object bookingState(Req r) {
        Rec b = bookingOf(r, r.p("bookno"));
        if (b == null || r.p("state").isEmpty()) return rec("result", "FAIL").with("resultMsg", "");
        b.put("state", r.p("state"));
        NewsApi.booking(b, "E", r.p("state"));
        return rec("result", "SUCCESS").with("resultMsg", "");
    }

    private static Object moveBooking(Req r) {
        Rec b = bookingOf(r, r.var("bookno"));
        if (b == null) return rec("result", "FAIL");
        long charge = Store.num(r.p("charge", b.s("charge")));
        String rule = timeRule(r.shop, charge, b.s("bookdate"), r.p("booktime"), b.s("proctime"), true, b);
        if (!rule.isEmpty()) return rec("result", rule);
        b.with("charge", charge).with("booktime", r.p("booktime"));
        NewsApi.booking(b, "E", "변경");
        return rec("result", "SUCCESS");
    }

    // ---- group classes

    private static List<Rec> classesOf(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec c : Store.where(STORE.classes, c -> inShop(r, c)))
            list.add(c.copy().with("chargeName", STORE.employeeName(c.n("shopno"), c.n("charge"))));
        return list;
    }

    private static Object addClass(Req r) {
        if (r.p("classname").isEmpty() || Store.num(r.p("maxnumber")) <= 0) return rec("result", "FAIL");
        long no = STORE.next();
        STORE.classes.put(no, new Rec().with("classno", String.valueOf(no)).with("shopno", r.shop.n("shopno"))
                .with("classname", r.p("classname")).with("maxnumber", String.valueOf(Store.num(r.p("maxnumber"))))
                .with("charge", String.valueOf(Store.num(r.p("charge")))).with("memo", r.p("memo")));
        return rec("result", "SUCCESS").with("classno", String.valueOf(no));
    }

    private static Object deleteClass(Req r) {
        Rec c = STORE.classes.get(Store.num(r.var("classno")));
        if (c == null || !inShop(r, c)) return rec("result", "FAIL");
        STORE.classes.remove(c.n("classno"));
        return rec("result", "SUCCESS");
    }

    // ---- sales

    static List<Rec> salesOf(Req r) {
        return Store.where(STORE.sales, s -> inShop(r, s));
    }

    @SuppressWarnings("unchecked")
    static List<Rec> lines(Rec sale) {
        return (List<Rec>) sale.get("lines");
    }

    @SuppressWarnings("unchecked")
    static List<Rec> charges(Rec sale) {
        return (List<Rec>) sale.get("charges");
    }

    private static String chargeNames(Rec s) {
        Set<String> names = new LinkedHashSet<>();
        for (Rec c : charges(s)) names.add(c.s("chargeName"));
        return String.join(",", names);
    }

    private static Rec saleView(Rec s, int row) {
        Rec c = STORE.customers.get(s.n("custno"));
        Rec v = new Rec().with("saleno", s.s("saleno")).with("shopno", s.s("shopno")).with("custno", s.s("custno"))
                .with("petno", s.n("petno")).with("saledate", s.s("saledate"));
        for (String k : PAYMENTS) v.put(k, s.n(k));
        boolean prepaid = false;
        for (Rec line : lines(s)) prepaid |= line.s("kind").equals("정액") || line.s("kind").equals("티켓충전");
        return v.with("state", "등록").with("content", s.s("content")).with("name", s.s("name"))
                .with("contact", c == null ? "" : c.s("contact")).with("petetc", s.s("petetc")).with("artno", s.n("artno"))
                .with("memo", s.s("memo")).with("saleregtime", s.s("saleregtime")).with("isReservePoint", s.s("isReservePoint"))
                .with("moddate", s.s("regdate")).with("regdate", s.s("regdate")).with("rownum", row)
                .with("custName", c == null ? s.s("name") : c.s("name")).with("saletime", s.s("saleregtime"))
                .with("custContact", c == null ? "" : c.s("contact")).with("mainKind", prepaid ? "정액" : "")
                .with("chargeName", chargeNames(s)).with("newMembership", 0).with("newTicket", 0)
                .with("petInfo", s.s("petInfo")).with("artseq", 0)
                .with("pointHist", new Rec().with("seq", 0).with("shopno", s.s("shopno")).with("custno", s.n("custno"))
                        .with("kind", 0).with("reserve", 0).with("saleno", s.s("saleno")).with("memo", "")
                        .with("saledate", s.s("saledate")).with("balance", 0).with("regdate", s.s("regdate")));
    }

    private static Object sales(Req r) {
        String from = r.p("startdate"), to = r.p("enddate", "99991231"), cust = r.p("custno");
        List<Rec> list = new ArrayList<>();
        for (Rec s : salesOf(r))
            if (s.s("saledate").compareTo(from) >= 0 && s.s("saledate").compareTo(to) <= 0
                    && (cust.isEmpty() || s.s("custno").equals(cust))) list.add(s);
        list.sort((a, b) -> (b.s("saledate") + b.s("saleregtime")).compareTo(a.s("saledate") + a.s("saleregtime")));
        List<Rec> out = new ArrayList<>();
        for (Rec s : page(list, r)) out.add(saleView(s, out.size() + 1));
        return rec("result", "SUCCESS").with("startdate", from).with("enddate", to).with("list", out);
    }

    /** Bookings of today or before that are not yet a sale. */
    private static Object unregistered(Req r) {
        String today = Store.ymd(Store.today());
        List<Rec> list = new ArrayList<>();
        for (Rec b : bookingsOf(r.shop.n("shopno")))
            if (b.s("saleno").isEmpty() && b.s("bookdate").compareTo(today) <= 0
                    && (b.s("state").equals("예약") || b.s("state").equals("예약완료") || b.s("state").equals("시술중")))
                list.add(bookingView(b));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object saleKinds(Req r) {
        Set<String> kinds = new LinkedHashSet<>();
        for (Rec m : STORE.menus.values()) if (inShop(r, m)) kinds.add(m.s("kind"));
        List<Rec> list = new ArrayList<>();
        for (String k : kinds) list.add(new Rec().with("kind", "C").with("kindname", k));
        if (LedgerApi.balance(Store.num(r.p("custno")), "T") > 0) list.add(new Rec().with("kind", "T").with("kindname", "티켓"));
        return rec("result", "SUCCESS").with("list", list);
    }

    /** The items of one menu group; tickets, arts and events are not sold through this stand-in. */
    private static Object saleKindItems(Req r) {
        List<Rec> list = new ArrayList<>();
        if (r.var("kindname").equals("티켓"))
            for (Rec t : LedgerApi.chargesOf(Store.num(r.p("custno")), "T"))
                if (LedgerApi.live(t) && LedgerApi.left(t) > 0)
                    list.add(rec("ticketno", t.s("ticketno")).with("ticketname", t.s("ticketname"))
                            .with("balance", String.valueOf(LedgerApi.left(t))).with("settleamt", t.s("tranamt")));
        for (Rec m : STORE.menus.values())
            if (inShop(r, m) && m.s("kind").equals(r.var("kindname")))
                list.add(m.copy().with("bookprocno", m.s("proceno")).with("discountamt", "0"));
        return rec("result", "SUCCESS").with("list", list);
    }

    /**
     * Stores a sale with its lines and staff split; the payments must add up to the total unless
     * ticket uses pay part of it. A booking it comes from becomes 매출. oldSaleNo replaces a sale.
     */
    private static Object saveSale(Req r) {
        long paid = 0;
        for (String k : PAYMENTS) if (!k.equals("saletotal") && !k.equals("ticketamt")) paid += Store.num(r.p(k));
        if (Store.num(r.p("ticketamt")) == 0 && paid != Store.num(r.p("saletotal"))) return rec("result", "FAIL");
        if (r.p("saledate").length() != 8) return rec("result", "FAIL");
        Rec old = STORE.sales.get(Store.num(r.p("oldSaleNo")));
        if (old != null && !inShop(r, old)) old = null;
        List<String> kinds = list(r.p("kind")), nos = list(r.p("saleprocno")), cnts = list(r.p("cnt")),
                amts = list(r.p("amt")), forsale = list(r.p("forsale")), idx = list(r.p("detailidx")),
                unit = list(r.p("kindamt"));
        List<Rec> lines = new ArrayList<>();
        for (int i = 0; i < kinds.size(); i++) {
            String no = at(nos, i), product = kinds.get(i).equals("제품") ? ProductApi.name(r.shop, no) : null;
            Rec m = menuItem(r, no);
            lines.add(new Rec().with("kind", kinds.get(i)).with("saleprocno", no)
                    .with("kindName", m == null ? kinds.get(i) : m.s("kind"))
                    .with("procName", m != null ? m.s("name") : product != null ? product : no)
                    .with("cnt", String.valueOf(Math.max(1, Store.num(at(cnts, i))))).with("amt", String.valueOf(Store.num(at(amts, i))))
                    .with("forsale", at(forsale, i)).with("detailidx", at(idx, i)).with("kindamt", String.valueOf(Store.num(at(unit, i)))));
        }
        List<String> gubun = list(r.p("gubun")), who = list(r.p("charge")), split = list(r.p("saleamt"));
        List<Rec> charges = new ArrayList<>();
        for (int i = 0; i < who.size(); i++)
            charges.add(new Rec().with("charge", who.get(i)).with("chargeName", STORE.employeeName(r.shop.n("shopno"), Store.num(who.get(i))))
                    .with("gubun", at(gubun, i)).with("saleamt", String.valueOf(Store.num(at(split, i)))));
        long no = STORE.next();
        Rec s = new Rec().with("saleno", String.valueOf(no)).with("shopno", r.shop.n("shopno"))
                .with("custno", String.valueOf(Store.num(r.p("custno")))).with("petno", Store.num(r.p("petno")));
        for (String k : PAYMENTS) s.put(k, String.valueOf(Store.num(r.p(k))));
        for (String k : new String[]{"saledate", "saleregtime", "name", "content", "memo", "isReservePoint", "petInfo", "petetc", "bookno"})
            s.put(k, r.p(k));
        s.with("artno", Store.num(r.p("artno"))).with("lines", lines).with("charges", charges).with("regdate", Store.ymd(Store.today()));
        Rec customer = STORE.customers.get(s.n("custno"));
        String lack = LedgerApi.lack(s, customer, old);
        if (!lack.isEmpty()) return rec("result", lack);
        if (old != null) removeSale(old);
        LedgerApi.spend(s, customer);
        STORE.sales.put(no, s);
        ProductApi.stock(s, 1);
        Rec b = bookingOf(r, r.p("bookno"));
        if (b != null) b.with("state", "매출").with("saleyn", "Y").with("saleno", s.s("saleno"));
        NewsApi.sale(s);
        return rec("result", "SUCCESS").with("saleno", s.s("saleno"));
    }

    private static String at(List<String> list, int i) {
        return i < list.size() ? list.get(i) : "";
    }

    private static void removeSale(Rec s) {
        STORE.sales.remove(s.n("saleno"));
        LedgerApi.refund(s);
        ProductApi.stock(s, -1);
        Rec b = STORE.bookings.get(Store.num(s.s("bookno")));
        if (b != null && b.s("saleno").equals(s.s("saleno"))) b.with("state", "예약").with("saleyn", "N").with("saleno", "");
    }

    private static Rec saleOf(Req r) {
        Rec s = STORE.sales.get(Store.num(r.var("saleno")));
        return s != null && inShop(r, s) ? s : null;
    }

    private static Object sale(Req r) {
        Rec s = saleOf(r);
        if (s == null) return rec("result", "FAIL");
        Rec c = STORE.customers.get(s.n("custno"));
        Rec head = new Rec().with("custno", s.s("custno")).with("custName", c == null ? s.s("name") : c.s("name"));
        for (String k : new String[]{"saledate", "saleregtime", "memo", "membershipamt", "ticketamt", "cardamt", "tranamt",
                "cashamt", "point", "isReservePoint", "petno", "petetc"}) head.put(k, s.s(k));
        head.put("petInfo", s.s("petInfo").isEmpty() ? null : s.s("petInfo"));
        return rec("result", "SUCCESS").with("sale", head).with("saleDetailList", lines(s))
                .with("saleChargeList", charges(s)).with("bookno", s.s("bookno")).with("naverbookid", "");
    }

    /** Staff whose saleDel is 1 may not delete sales, 2 only today's. */
    private static Object deleteSale(Req r) {
        Rec s = saleOf(r);
        if (s == null) return rec("result", "FAIL").with("resultMsg", "");
        String rule = AccountApi.auth(r.link).s("saleDel");
        if (!r.owner() && (rule.equals("1") || rule.equals("2") && !s.s("saledate").equals(Store.ymd(Store.today()))))
            return rec("result", "FAIL_AUTH").with("resultMsg", "매출 삭제 권한이 없습니다.");
        removeSale(s);
        return rec("result", "SUCCESS").with("resultMsg", "");
    }
}
