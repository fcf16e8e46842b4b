/*
 * Registers HTTP routes with BackendStandIn.on for accounts, shops, staff links, business hours,
 * holidays and licence billing. Each handler reads its request through Req and keeps its data as
 * Rec maps in the shared STORE. Handlers registered with USER read r.user, and those registered
 * with SHOP also read r.shop and r.link. Sign-up and sign-in issue tokens through STORE.issue, and
 * addLink ties a user to a shop with a link record. Later handlers read and change that record's
 * state, menu grants and notification flags. Most answers carry their outcome in a result field; a
 * failed sign-in is answered with 401 and a missing image with 404.
 */
package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.USER;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Reply;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: device info, sign-up, sign-in, the shop and its staff, business
 * hours, holidays, notification settings and lists.
 */
final class AccountApi {

    /**
     * The permission menus an owner grants staff: code, label, section, in the order the permission
     * screen's rows assume: row 1 gates rows 2 and 3, which exclude each other; row 4 gates row 5.
     */
    private static final String[][] MENUS = {
            {"today", "오늘의 현황", "메뉴"}, {"B00", "매출 수정/삭제", "매출"}, {"B001", "전체 매출 수정/삭제", "매출"},
            {"B0011", "당일 매출만 수정/삭제", "매출"}, {"saleOfShop", "샵 매출 보기", "매출"},
            {"saleOfEmpl", "직원별 매출 보기", "매출"}, {"saleOfCust", "고객별 매출 보기", "매출"},
            {"membership", "정액권/티켓 관리", "메뉴"}, {"employee", "직원 관리", "메뉴"},
            {"procedure", "시술 메뉴 관리", "메뉴"}, {"eventpoint", "포인트 관리", "메뉴"}, {"custList", "고객 상세 보기", "고객"}};
    private static final String[] YOIL = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    /** The app's version on the store: this build's until the operator publishes another. */
    private static String published = com.eltazo.herren_dell1.eltazo.BuildConfig.VERSION_NAME;
    /** The banks auto-debit draws from: detaildesc is the name, detaildesc2 the bank code. */
    private static final List<Rec> BANKS = new ArrayList<>();

    static {
        String[][] banks = {{"004", "KB국민은행"}, {"088", "신한은행"}, {"020", "우리은행"}, {"081", "하나은행"},
                {"011", "NH농협은행"}, {"003", "IBK기업은행"}, {"023", "SC제일은행"}, {"071", "우체국"}, {"090", "카카오뱅크"}};
        for (String[] b : banks) BANKS.add(rec("detailcode", b[0]).with("detaildesc", b[1]).with("detaildesc2", b[0]));
    }

    private AccountApi() {
    }

    static void register() {
        on("POST", "/device", ANY, AccountApi::device);
        // the app store's page of the app (STORE_PAGE_ADDRESS), where the menu reads the published version
        on("GET", "/play/store/apps/details", ANY, AccountApi::storePage);
        // the service operator publishes a new version of the app to the store
        on("POST", "/operator/version", ANY, r -> {
            if (r.p("version").isEmpty()) return rec("result", "FAIL");
            published = r.p("version");
            return rec("result", "SUCCESS");
        });
        on("POST", "/v1/signup/shop", USER, AccountApi::signupShop);
        on("POST", "/v1/signup/owner/add", USER, AccountApi::signupOwnerAdd);
        on("POST", "/v1/signup/{type}", ANY, AccountApi::signup);
        on("GET", "/v1/id/check/{id}", ANY, r -> Map.of("matched", STORE.users.containsKey(r.var("id")) ? 1 : 0));
        on("GET", "/v1/hpno/check/{hpno}", ANY, r -> Map.of("matched", userByPhone(r.var("hpno")) != null ? 1 : 0));
        on("POST", "/v1/signin", ANY, AccountApi::signin);
        on("GET", "/v1/me/b2c-auth", USER, AccountApi::chatAuth);
        on("GET", "/v1/me", USER, r -> rec("result", "SUCCESS").with("id", r.user.s("id"))
                .with("hpno", r.user.s("hpno")).with("name", r.user.s("name")));
        on("PATCH", "/v1/me", USER, AccountApi::patchMe);

        on("GET", "/v1/shop/list", USER, AccountApi::shopList);
        on("GET", "/v1/shop", SHOP, r -> rec("result", "SUCCESS").with("shop", shopView(r.shop, r.link)));
        on("PATCH", "/v1/shop/change/{shopNo}", USER, AccountApi::changeShop);
        on("GET", "/v1/shop/name/{name}", ANY, AccountApi::shopSearch);
        on("POST", "/v1/user/shopno", USER, AccountApi::joinShop);
        on("GET", "/v1/shop/emplshop", SHOP, AccountApi::staffLinks);
        on("POST", "/v1/shop/emplshop/{seq}/state/{state}", USER, AccountApi::linkState);

        on("GET", "/v1/shop/empl", SHOP, AccountApi::employees);
        on("GET", "/v1/shop/empl/auth", SHOP, r -> rec("result", "SUCCESS").with("auth", auth(r.link)));
        on("GET", "/v1/shop/empl/{empno}/auth", SHOP, AccountApi::grants);
        on("POST", "/v1/shop/empl/{empno}/auth", SHOP, AccountApi::saveGrants);
        on("POST", "/v1/shop/empl/{empno}/for/owner", SHOP, AccountApi::editStaff);
        on("POST", "/v1/shop", SHOP, AccountApi::editShop);
        on("DELETE", "/v1/shop/{shopNo}", USER, AccountApi::deleteShop);
        on("POST", "/v1/image", USER, AccountApi::upload);
        on("GET", "/v1/image/{no}", ANY, r -> STORE.images.containsKey(Store.num(r.var("no")))
                ? new Reply(200, "image/jpeg", STORE.images.get(Store.num(r.var("no")))) : Reply.json(404, rec("result", "FAIL")));
        on("GET", "/v1/shop/empl/push/set", SHOP, r -> ((Rec) r.link.get("push")).copy().with("result", "SUCCESS"));
        on("PATCH", "/v1/shop/empl/push/set", SHOP, AccountApi::patchPush);
        on("GET", "/v1/shop/busi", SHOP, AccountApi::busi);
        on("POST", "/v1/shop/busi", SHOP, AccountApi::postBusi);
        on("GET", "/v1/shop/empl/stop", SHOP, AccountApi::stops);
        on("GET", "/v1/shop/empl/{empno}/stop", SHOP, AccountApi::stop);
        on("POST", "/v1/shop/empl/stop", SHOP, AccountApi::postStop);
        on("GET", "/v1/shop/holiday", SHOP, AccountApi::holidays);
        on("GET", "/v1/shop/holiday/{date}", SHOP, AccountApi::holidaysOn);
        on("POST", "/v1/shop/holiday", SHOP, AccountApi::postHoliday);
        on("DELETE", "/v1/shop/holiday/{holiseq}", SHOP, AccountApi::deleteHoliday);
        on("GET", "/v1/shop/mynews", SHOP, AccountApi::news);

        // licence billing: requests are recorded and never move a shop's due date
        on("GET", "/v1/shop/cms", SHOP, r -> cms(r, r.shop));
        on("GET", "/v1/shop/cms/unreg", SHOP, AccountApi::cmsUnregistered);
        on("GET", "/v1/shop/cms/hist", SHOP, r -> rec("result", "SUCCESS").with("list",
                Store.where(STORE.billing, b -> covers(b, r.shop.n("shopno")))));
        on("GET", "/v1/shop/cms/{shopno}", SHOP, r -> ownShop(r) == null ? rec("result", "FAIL_AUTH") : cms(r, ownShop(r)));
        on("POST", "/v1/api/check/payerName", SHOP, AccountApi::checkPayer);
        on("POST", "/v1/shop/cms/deposit", SHOP, r -> bill(r, "deposit", "무통장 입금", r.p("amt")));
        on("POST", "/v1/shop/cms/{shopno}", SHOP, r -> ownShop(r) == null ? rec("result", "FAIL_AUTH")
                : bill(r, "cms", "CMS 자동이체 신청", r.p("cmsamt")));
    }

    static Rec rec(String key, Object value) {
        return new Rec().with(key, value);
    }

    /** The store shows the version published last (the label and value pairs the menu reads). */
    private static Object storePage(Req r) {
        // Only a version block is served. A real app store page carries much more markup around
        // it, so only the version lookup can be exercised against this page.
        return new Reply(200, "text/html; charset=utf-8", "<html><body><div class=\"hAyfc\">"
                + "<div class=\"BgcNfc\">Current Version</div><div><span class=\"htlgb\">"
                + PagesApi.html(published) + "</span></div></div></body></html>");
    }

    private static Object device(Req r) {
        Object body = r.body.length == 0 ? null : Json.read(new String(r.body, StandardCharsets.UTF_8));
        if (!(body instanceof Map)) return Reply.json(200, rec("result", "FAIL"));
        Rec info = new Rec();
        ((Map<?, ?>) body).forEach((k, v) -> info.put(String.valueOf(k), v));
        STORE.devices.put(info.s("uuid"), info);
        return rec("result", "SUCCESS");
    }

    static Rec userByPhone(String hpno) {
        String digits = hpno.replaceAll("\\D", "");
        for (Rec u : STORE.users.values())
            if (!digits.isEmpty() && u.s("hpno").replaceAll("\\D", "").equals(digits)) return u;
        return null;
    }

    /** owner (and a missing type) makes a shop owner, login a staff member; neither has a shop yet. */
    private static Object signup(Req r) {
        String id = r.p("id");
        if (id.isEmpty() || r.p("pwd").isEmpty()) return rec("result", "FAIL").with("token", "");
        if (STORE.users.containsKey(id)) return rec("result", "DUPLICATE").with("token", "");
        Rec user = new Rec().with("id", id).with("pwd", r.p("pwd")).with("name", r.p("name"))
                .with("hpno", r.p("hpno")).with("kind", r.var("type").equals("login") ? "직원" : "점주")
                .with("recommendid", r.p("recommendid")).with("activeShop", 0L)
                .with("regdate", Store.ymd(Store.today()));
        STORE.users.put(id, user);
        return rec("result", "SUCCESS").with("token", STORE.issue(STORE.tokens, id, 0));
    }

    /** A new shop owned by the caller, its trial starting today; the answer's token is bound to it. */
    private static Object signupShop(Req r) {
        if (r.p("name").isEmpty()) return rec("result", "FAIL").with("token", "").with("activeShopNo", "0");
        long shopno = STORE.next();
        LocalDate start = Store.today();
        Rec busi = new Rec().with("starttime", "1000").with("endtime", "2000").with("busiday", "1111110")
                .with("lunchyn", "N").with("lunchstart", "1200").with("lunchend", "1300")
                .with("nochargeyn", "N").with("bookgroupyn", r.p("bookgroupyn", "N"))
                .with("timeunit", "30").with("yoilseq", "0");
        Rec shop = new Rec().with("shopno", shopno).with("name", r.p("name")).with("addr", r.p("addr"))
                .with("addrdetail", r.p("addrdetail")).with("postno", r.p("postno"))
                .with("contact", r.p("contact")).with("logourl", r.p("logourl").equals("-1") ? "" : r.p("logourl"))
                .with("owner", r.user.s("id")).with("category", "").with("categoryList", new ArrayList<String>())
                .with("startdate", Store.ymd(start)).with("duedate", Store.ymd(start.plusDays(Store.TRIAL_DAYS)))
                .with("busi", busi);
        STORE.shops.put(shopno, shop);
        addLink(r.user, shopno, "점주", "등록");
        r.user.put("activeShop", shopno);
        return rec("result", "SUCCESS").with("token", STORE.issue(STORE.tokens, r.user.s("id"), shopno))
                .with("activeShopNo", String.valueOf(shopno));
    }

    static Rec addLink(Rec user, long shopno, String kind, String state) {
        long seq = STORE.next();
        boolean owner = kind.equals("점주");
        List<String> grants = new ArrayList<>();
        for (String[] m : MENUS)
            if (owner || List.of("today", "custList", "B00", "B0011").contains(m[0])) grants.add(m[0]);
        Rec push = new Rec().with("bookNotiYn", "Y").with("unSaleNotiYn", "Y").with("naverBookNotiYn", "Y")
                .with("emplEnterNotiYn", "Y").with("chatNotiYn", "Y");
        Rec link = new Rec().with("seq", seq).with("empno", seq).with("shopno", shopno)
                .with("userId", user.s("id")).with("name", user.s("name")).with("hpno", user.s("hpno"))
                .with("kind", kind).with("grade", owner ? "원장" : "직원").with("state", state)
                .with("hiredate", Store.ymd(Store.today())).with("retiredate", "").with("grants", grants).with("push", push);
        STORE.links.put(seq, link);
        return link;
    }

    /** Saves the shop's industries (the first is the app's category) and reports the trial period. */
    private static Object signupOwnerAdd(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.p("shopno")));
        if (shop == null || !shop.s("owner").equals(r.user.s("id"))) return rec("result", "FAIL_AUTH");
        List<String> categories = new ArrayList<>();
        for (String c : r.p("category").split(",")) if (!c.trim().isEmpty()) categories.add(c.trim());
        shop.with("categoryList", categories).with("category", categories.isEmpty() ? "" : categories.get(0));
        for (String k : new String[]{"category_detail", "other_program", "other_program_detail", "join_path", "join_path_detail"})
            shop.put(k, r.p(k));
        return rec("result", "SUCCESS").with("startdate", shop.s("startdate")).with("enddate", shop.s("duedate"));
    }

    /**
     * Checks the id and password sign-up stored (the auto re-login sends them URL-encoded twice),
     * then reports the licence of the user's shop. A wrong id or password is HTTP 401, which the
     * app answers with its "check id/password" message.
     */
    private static Object signin(Req r) {
        String id = r.p("id"), pwd = r.p("pwd");
        Rec user = STORE.users.get(id);
        if (user == null) user = STORE.users.get(BackendStandIn.decode(id));
        if (user == null || !(user.s("pwd").equals(pwd) || user.s("pwd").equals(BackendStandIn.decode(pwd))))
            return Reply.json(401, rec("result", "FAIL_AUTH").with("state", "FAIL_AUTH"));
        user.with("fcm", r.p("fcm")).with("device", r.p("kind"));
        Rec link = STORE.link(user.s("id"), user.n("activeShop"));
        if (link == null)
            for (Rec l : STORE.links.values())
                if (l.s("userId").equals(user.s("id")) && l.s("state").equals("등록")) { link = l; break; }
        if (link == null) {
            String token = STORE.issue(STORE.tokens, user.s("id"), 0);
            return rec("result", "NOT_REGISTERED").with("state", "NOT_REGISTERED").with("category", "")
                    .with("user", rec("token", token).with("activeKind", user.s("kind")).with("empno", "0"));
        }
        Rec shop = STORE.shops.get(link.n("shopno"));
        user.put("activeShop", shop.n("shopno"));
        String state = Store.licence(shop, Store.today());
        String token = STORE.issue(STORE.tokens, user.s("id"), shop.n("shopno"));
        return rec("result", state).with("state", state).with("category", shop.s("category"))
                .with("user", rec("token", token).with("activeKind", link.s("kind")).with("empno", link.s("empno")))
                .with("shop", rec("name", shop.s("name")).with("duedate", shop.s("duedate")).with("b2cMappingYn", ChatApi.mapped(shop)));
    }

    private static Object chatAuth(Req r) {
        String token = r.shop == null ? "" : STORE.issue(STORE.chatTokens, r.user.s("id"), r.shop.n("shopno"));
        return rec("result", "SUCCESS").with("chatUrl", "").with("token", token);
    }

    private static Object patchMe(Req r) {
        if (!r.p("pwd").isEmpty()) r.user.put("pwd", r.p("pwd"));
        if (!r.p("name").isEmpty()) r.user.put("name", r.p("name"));
        if (!r.p("hpno").isEmpty()) r.user.put("hpno", r.p("hpno"));
        return rec("result", "SUCCESS");
    }

    static Rec shopView(Rec shop, Rec link) {
        Rec owner = STORE.users.get(shop.s("owner"));
        Rec v = new Rec();
        for (String k : new String[]{"shopno", "name", "addr", "addrdetail", "postno", "logourl", "contact", "category",
                "duedate"}) v.put(k, shop.s(k));
        return v.with("registeryn", link != null && link.s("state").equals("등록") ? "Y" : "N")
                .with("state", link == null ? "" : link.s("state")).with("seq", link == null ? "" : link.s("seq"))
                .with("ownername", owner == null ? "" : owner.s("name")).with("b2cMappingYn", ChatApi.mapped(shop))
                .with("markPlaceCount", BookingSideApi.marks(shop.n("shopno")));
    }

    private static Object shopList(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec l : STORE.links.values())
            if (l.s("userId").equals(r.user.s("id")) && (l.s("state").equals("등록") || l.s("state").equals("대기")))
                list.add(shopView(STORE.shops.get(l.n("shopno")), l));
        return rec("result", "SUCCESS").with("currentShop", String.valueOf(r.session.shopno)).with("list", list);
    }

    private static Object changeShop(Req r) {
        long shopno = Store.num(r.var("shopNo"));
        Rec link = STORE.link(r.user.s("id"), shopno);
        if (link == null)
            return rec("result", "FAIL_AUTH").with("employee", rec("token", r.headers.getFirst("GD-Auth-Token")));
        r.user.put("activeShop", shopno);
        return rec("result", "SUCCESS")
                .with("employee", rec("token", STORE.issue(STORE.tokens, r.user.s("id"), shopno)))
                .with("category", STORE.shops.get(shopno).s("category"))
                .with("b2cChatToken", STORE.issue(STORE.chatTokens, r.user.s("id"), shopno));
    }

    private static Object shopSearch(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec s : STORE.shops.values())
            if (s.s("name").contains(r.var("name").trim())) list.add(shopView(s, null));
        return rec("result", "SUCCESS").with("list", list);
    }

    /** A staff member asks to join a shop: a pending (대기) link the owner approves. */
    private static Object joinShop(Req r) {
        long shopno = Store.num(r.p("shopno"));
        Rec shop = STORE.shops.get(shopno);
        if (shop == null) return rec("result", "FAIL");
        for (Rec l : STORE.links.values())
            if (l.s("userId").equals(r.user.s("id")) && l.n("shopno") == shopno
                    && (l.s("state").equals("등록") || l.s("state").equals("대기"))) return rec("result", "ALEADY_EXIST");
        addLink(r.user, shopno, "직원", "대기");
        NewsApi.write(shopno, "D", "", "직원 가입 요청", r.user.s("name") + "님이 직원 가입을 요청했습니다.", r.user.s("name"));
        PushApi.push(shopno, "emplEnterNotiYn", 21, "", "직원 가입 요청", r.user.s("name") + "님이 직원 가입을 요청했습니다.");
        return rec("result", "SUCCESS").with("token", "");
    }

    private static Object staffLinks(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec l : STORE.links.values())
            if (l.n("shopno") == r.shop.n("shopno") && l.s("kind").equals("직원")
                    && (l.s("state").equals("등록") || l.s("state").equals("대기"))) {
                Rec v = l.copy();
                v.keySet().removeAll(List.of("userId", "grants", "push", "stop", "busiYoil"));
                list.add(v);
            }
        return rec("result", "SUCCESS").with("list", list);
    }

    /**
     * 등록 approves and 퇴사 retires (the owner or a member granted 직원 관리, or the member
     * leaving); 삭제 withdraws a request.
     */
    private static Object linkState(Req r) {
        Rec link = STORE.links.get(Store.num(r.var("seq")));
        String state = r.var("state");
        if (link == null) return rec("result", "FAIL").with("employee", rec("token", ""));
        boolean self = link.s("userId").equals(r.user.s("id"));
        Rec shop = STORE.shops.get(link.n("shopno")), mine = STORE.link(r.user.s("id"), link.n("shopno"));
        boolean manages = shop != null && (shop.s("owner").equals(r.user.s("id")) || mine != null && grantsOf(mine).contains("employee"));
        boolean allowed = state.equals("등록") ? manages : state.equals("퇴사") ? manages || self : state.equals("삭제") && self;
        if (!allowed || link.s("kind").equals("점주")) return rec("result", "FAIL_AUTH").with("employee", rec("token", ""));
        link.put("state", state);
        if (state.equals("퇴사")) link.put("retiredate", Store.ymd(Store.today()));
        return rec("result", "SUCCESS").with("employee", rec("token", ""));
    }

    private static Rec ownShop(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.var("shopno")));
        return shop != null && shop.s("owner").equals(r.user.s("id")) ? shop : null;
    }

    /** A billing request is for its shop and, an auto-debit, for every shop it lists. */
    private static boolean covers(Rec billing, long shopno) {
        return billing.n("shopno") == shopno || list(billing.s("shopnos")).contains(String.valueOf(shopno));
    }

    private static Rec latest(long shopno, String kind) {
        Rec found = null;
        for (Rec b : STORE.billing.values()) if (covers(b, shopno) && b.s("kind").equals(kind)) found = b;
        return found;
    }

    private static Object cms(Req r, Rec shop) {
        Rec cms = latest(shop.n("shopno"), "cms"), deposit = latest(shop.n("shopno"), "deposit");
        List<Rec> owned = new ArrayList<>(), cmsShops = new ArrayList<>();
        for (Rec s : STORE.shops.values())
            if (s.s("owner").equals(r.user.s("id"))) owned.add(rec("name", s.s("name")).with("shopno", s.s("shopno")));
        if (cms != null) cmsShops.add(shopView(shop, r.link).with("shopName", shop.s("name")).with("cmsshop", shop.s("shopno")));
        long pastDue = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(shop.s("duedate"), Store.YMD), Store.today());
        Rec out = rec("result", "SUCCESS").with("shop", rec("cmsday", cms == null ? "99" : cms.s("cmsday"))
                        .with("duedate", shop.s("duedate")).with("shopno", shop.s("shopno")).with("name", shop.s("name")))
                .with("useSimpleAmt", "N").with("shopList", owned).with("cmsShoplist", cmsShops)
                .with("diff", String.valueOf(pastDue)).with("bankList", BANKS);
        // what the shop has not applied for is left out, as the licence screen reads it
        if (cms != null) out.put("cms", cms);
        if (deposit != null) out.put("deposit", deposit);
        return out;
    }

    /** The account check before auto-debit: a listed bank, a 10 to 14 digit account, a 6 or 10 digit birth date or business number. */
    private static Object checkPayer(Req r) {
        boolean bank = false;
        for (Rec b : BANKS) bank |= b.s("detaildesc2").equals(r.p("paymentCompany"));
        if (!bank) return rec("result", "FAIL").with("resultMsg", "은행을 선택해 주세요.");
        if (!r.p("paymentNumber").matches("\\d{10,14}")) return rec("result", "FAIL").with("resultMsg", "계좌번호를 확인해 주세요.");
        if (!r.p("payerNumber").matches("\\d{6}|\\d{10}")) return rec("result", "FAIL").with("resultMsg", "생년월일(사업자번호)을 확인해 주세요.");
        return rec("result", "SUCCESS").with("resultMsg", "");
    }

    private static Object cmsUnregistered(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec s : STORE.shops.values())
            if (s.s("owner").equals(r.user.s("id")) && latest(s.n("shopno"), "cms") == null)
                list.add(shopView(s, null).with("cmsday", "99"));
        return rec("result", "SUCCESS").with("shopList", list);
    }

    private static Object bill(Req r, String kind, String content, String amt) {
        if (Store.num(amt) <= 0) return rec("result", "FAIL");
        long seq = STORE.next();
        Rec b = new Rec().with("seq", seq).with("kind", kind).with("shopno", Store.num(r.p("shopno", r.shop.s("shopno"))))
                .with("cmsamt", String.valueOf(Store.num(amt))).with("amt", String.valueOf(Store.num(amt)))
                .with("content", content).with("memo", "").with("state", kind.equals("cms") ? "신청" : "0")
                .with("cmsdate", Store.ymd(Store.today())).with("cmsregdate", Store.ymd(Store.today()))
                .with("regdate", Store.ymd(Store.today()));
        for (String k : new String[]{"name", "cmsday", "contact", "bank", "account", "holder", "sn", "receiptyn",
                "receiptno", "shopcnt", "shopnos"}) b.put(k, r.p(k));
        STORE.billing.put(seq, b);
        return rec("result", "SUCCESS");
    }

    @SuppressWarnings("unchecked")
    private static List<String> grantsOf(Rec link) {
        return (List<String>) link.get("grants");
    }

    /** The menus a member may use ("1"); saleDel: 0 = may edit sales, 2 = today's only, 1 = none. */
    static Rec auth(Rec link) {
        List<String> grants = grantsOf(link);
        Rec auth = new Rec();
        for (String[] m : MENUS) if (!m[0].startsWith("B")) auth.put(m[0], grants.contains(m[0]) ? "1" : "0");
        return auth.with("saleDel", grants.contains("B001") ? "0" : grants.contains("B0011") ? "2" : "1");
    }

    private static Object grants(Req r) {
        Rec l = staff(r, r.var("empno"));
        if (l == null) return rec("result", "FAIL");
        List<Rec> codes = new ArrayList<>(), held = new ArrayList<>();
        for (String[] m : MENUS) {
            codes.add(rec("detaildesc", m[2]).with("detaildesc2", m[1]).with("detaildesc4", m[0]));
            if (grantsOf(l).contains(m[0])) held.add(rec("menuno", m[0]).with("authmod", "Y").with("authdel", "Y"));
        }
        return rec("result", "SUCCESS").with("authMenuCode", codes).with("authMenu", held);
    }

    private static Object saveGrants(Req r) {
        Rec l = staff(r, r.var("empno"));
        if (l == null || !r.owner() || l.s("kind").equals("점주")) return rec("result", "FAIL_AUTH");
        List<String> codes = list(r.p("menunos")), yes = list(r.p("authyns"));
        List<String> grants = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) if (i < yes.size() && yes.get(i).equals("Y")) grants.add(codes.get(i));
        l.put("grants", grants);
        return rec("result", "SUCCESS");
    }

    private static Object editStaff(Req r) {
        Rec l = staff(r, r.var("empno"));
        if (l == null || !r.owner()) return rec("result", "FAIL_AUTH");
        if (!r.p("grade").isEmpty()) l.put("grade", r.p("grade"));
        if (!r.p("hiredate").isEmpty()) {
            try {  // a day the calendar lacks (0231) is refused
                LocalDate.parse(r.p("hiredate"), DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            } catch (DateTimeParseException e) {
                return rec("result", "FAIL");
            }
            l.put("hiredate", r.p("hiredate"));
        }
        return rec("result", "SUCCESS");
    }

    private static Object editShop(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.p("shopno", r.shop.s("shopno"))));
        if (shop == null || !shop.s("owner").equals(r.user.s("id")) || r.p("name").isEmpty()) return rec("result", "FAIL_AUTH");
        // an address not searched again is sent empty and stays as it was
        for (String k : new String[]{"name", "addr", "addrdetail", "postno", "contact"})
            if (!r.p(k).isEmpty() || k.equals("contact")) shop.put(k, r.p(k));
        if (!r.p("logo").isEmpty() && !r.p("logo").equals("-1")) shop.put("logourl", r.p("logo"));
        return rec("result", "SUCCESS");
    }

    /** An owner's shop without a billing request can be deleted; its staff links go with it. */
    private static Object deleteShop(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.var("shopNo")));
        if (shop == null || !shop.s("owner").equals(r.user.s("id")) || latest(shop.n("shopno"), "cms") != null)
            return rec("result", "FAIL_AUTH");
        STORE.shops.remove(shop.n("shopno"));
        for (Rec l : STORE.links.values()) if (l.n("shopno") == shop.n("shopno")) l.put("state", "삭제");
        return shopView(shop, null).with("result", "SUCCESS");
    }

    /** The first file part of a multipart body; its id is the address it is served at. */
    static Object upload(Req r) {
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return Reply.json(200, rec("result", "FAIL"));
        String boundary = "\r\n--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n");
        int end = body.indexOf(boundary, start);
        if (start < 0 || end < 0) return Reply.json(200, rec("result", "FAIL"));
        long no = STORE.next();
        STORE.images.put(no, java.util.Arrays.copyOfRange(r.body, start + 4, end));
        String base = com.eltazo.herren_dell1.eltazo.BuildConfig.BASE_ADDRESS;
        return rec("result", "SUCCESS").with("id", base + (base.endsWith("/") ? "" : "/") + "v1/image/" + no);
    }

    static List<Rec> activeStaff(long shopno) {
        return Store.where(STORE.links, l -> l.n("shopno") == shopno && l.s("state").equals("등록"));
    }

    private static Object employees(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec l : activeStaff(r.shop.n("shopno")))
            list.add(rec("empno", l.s("empno")).with("name", l.s("name")).with("kind", l.s("kind")));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object patchPush(Req r) {
        Rec push = (Rec) r.link.get("push");
        for (String k : new ArrayList<>(push.keySet())) if (!r.p(k).isEmpty()) push.put(k, r.p(k));
        return rec("result", "SUCCESS");
    }

    static Rec busiOf(Rec shop) {
        return (Rec) shop.get("busi");
    }

    private static Object busi(Req r) {
        Rec out = rec("result", "SUCCESS").with("busi", busiOf(r.shop));
        if (r.shop.get("busiYoil") != null) out.put("busiYoil", r.shop.get("busiYoil"));
        return out;
    }

    static int minutes(String hhmm) {
        String t = hhmm.length() >= 4 ? hhmm : "0000";
        return (int) (Store.num(t.substring(0, 2)) * 60 + Store.num(t.substring(2, 4)));
    }

    /** New hours are refused (TIME_WRONG) while a coming booking falls outside them. */
    private static Object postBusi(Req r) {
        int open = minutes(r.p("starttime")), close = minutes(r.p("endtime"));
        String today = Store.ymd(Store.today());
        for (Rec b : ShopApi.bookingsOf(r.shop.n("shopno"))) {
            if (b.s("bookdate").compareTo(today) < 0) continue;
            int from = minutes(b.s("booktime"));
            if (from < open || from + minutes(b.s("proctime")) > close) return rec("result", "TIME_WRONG");
        }
        Rec busi = busiOf(r.shop);
        for (String k : new String[]{"starttime", "endtime", "busiday", "lunchyn", "lunchstart", "lunchend", "timeunit",
                "nochargeyn", "yoilseq", "bookgroupyn"}) if (!r.p(k).isEmpty()) busi.put(k, r.p(k));
        r.shop.put("busiYoil", r.p("isSetYoil").equals("10") ? yoil(r) : null);
        if (!r.p("isSetYoil").equals("10")) busi.put("yoilseq", "0");
        return rec("result", "SUCCESS");
    }

    private static Rec yoil(Req r) {
        Rec y = new Rec();
        for (String d : YOIL) {
            y.put(d + "start", r.p(d + "start", "0000"));
            y.put(d + "end", r.p(d + "end", "0000"));
        }
        return y;
    }

    /** A staff member's hours: what was saved for them, else the shop's. */
    private static Rec stopOf(Rec shop, Rec link) {
        Rec saved = (Rec) link.get("stop");
        if (saved != null) return saved.copy().with("empno", link.s("empno"));
        Rec busi = busiOf(shop);
        return new Rec().with("empno", link.s("empno")).with("starttime", busi.s("starttime"))
                .with("endtime", busi.s("endtime")).with("busiyn", "Y").with("busiday", busi.s("busiday"))
                .with("restyn", busi.s("lunchyn")).with("reststart", busi.s("lunchstart"))
                .with("restend", busi.s("lunchend")).with("yoilseq", "0");
    }

    private static Object stops(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec l : activeStaff(r.shop.n("shopno"))) list.add(stopOf(r.shop, l));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Rec staff(Req r, String empno) {
        Rec l = STORE.links.get(Store.num(empno));
        return l != null && l.n("shopno") == r.shop.n("shopno") ? l : null;
    }

    private static Object stop(Req r) {
        Rec l = staff(r, r.var("empno"));
        if (l == null) return rec("result", "FAIL");
        Rec out = rec("result", "SUCCESS").with("emplStop", stopOf(r.shop, l));
        if (l.get("busiYoil") != null) out.put("busiYoil", l.get("busiYoil"));
        return out;
    }

    private static Object postStop(Req r) {
        Rec l = staff(r, r.p("empno"));
        if (l == null) return rec("result", "FAIL");
        Rec stop = new Rec();
        for (String k : new String[]{"starttime", "endtime", "busiyn", "busiday", "restyn", "reststart", "restend"})
            stop.put(k, r.p(k));
        stop.put("yoilseq", r.p("isSetYoil").equals("10") ? r.p("yoilseq", "1") : "0");
        l.put("stop", stop);
        l.put("busiYoil", r.p("isSetYoil").equals("10") ? yoil(r) : null);
        return rec("result", "SUCCESS");
    }

    static List<Rec> holidaysOf(long shopno) {
        return Store.where(STORE.holidays, h -> h.n("shopno") == shopno);
    }

    private static Object holidays(Req r) {
        long empno = Store.num(r.p("empno", "0"));
        return rec("result", "SUCCESS").with("list", Store.where(STORE.holidays,
                h -> h.n("shopno") == r.shop.n("shopno") && h.n("empno") == empno));
    }

    private static Object holidaysOn(Req r) {
        String day = r.var("date");
        List<Rec> list = new ArrayList<>();
        for (Rec h : holidaysOf(r.shop.n("shopno")))
            if (h.s("startdate").compareTo(day) <= 0 && h.s("enddate").compareTo(day) >= 0)
                list.add(h.copy().with("empName", h.n("empno") == 0 ? r.shop.s("name")
                        : STORE.employeeName(r.shop.n("shopno"), h.n("empno"))));
        return rec("result", "SUCCESS").with("list", list);
    }

    private static Object postHoliday(Req r) {
        String start = r.p("startdate"), end = r.p("enddate", r.p("startdate"));
        if (start.length() != 8 || end.compareTo(start) < 0) return rec("result", "FAIL");
        long seq = STORE.next();
        STORE.holidays.put(seq, new Rec().with("holiseq", seq).with("shopno", r.shop.n("shopno"))
                .with("empno", Store.num(r.p("empno", "0"))).with("startdate", start).with("enddate", end)
                .with("starttime", r.p("starttime", "0000")).with("endtime", r.p("endtime", "2400"))
                .with("reason", r.p("reason")).with("state", "등록"));
        return rec("result", "SUCCESS");
    }

    private static Object deleteHoliday(Req r) {
        Rec h = STORE.holidays.get(Store.num(r.var("holiseq")));
        if (h == null || h.n("shopno") != r.shop.n("shopno")) return rec("result", "FAIL");
        STORE.holidays.remove(h.n("holiseq"));
        return rec("result", "SUCCESS");
    }

    private static Object news(Req r) {
        List<Rec> all = new ArrayList<>(Store.where(STORE.news, n -> n.n("shopno") == r.shop.n("shopno")));
        java.util.Collections.reverse(all);
        return rec("result", "SUCCESS").with("list", page(all, r));
    }

    /** page (from 1) and size of a list; past the end is empty. */
    static <T> List<T> page(List<T> all, Req r) {
        int size = (int) Math.max(1, Math.min(Integer.MAX_VALUE, Store.num(r.p("size", "100000"))));
        long page = Math.max(1, Store.num(r.p("page", "1")));
        long from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static List<String> list(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(commaList.split(","))) out.add(s.trim());
        if (out.size() == 1 && out.get(0).isEmpty()) out.clear();
        return out;
    }
}
