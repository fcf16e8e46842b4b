package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.page;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.USER;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Reply;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the shop's news (GET /v1/shop/mynews lists them) written when the
 * event each reports happens, and what the service's operator publishes: notices (customer center,
 * news of kind A to every shop) and store events (the launch popup and its page).
 * The operator's own routes: POST /operator/notice (title, content, fixed=Y pins it),
 * POST /operator/event (title, content, startdate, enddate yyyyMMdd, popNotSeeDay) and
 * DELETE /operator/event/{eventno} (the event ends).
 */
final class NewsApi {

    private static final Map<Long, Rec> NOTICES = new LinkedHashMap<>();
    private static final Map<Long, Rec> EVENTS = new LinkedHashMap<>();
    /** The news title of a booking's change, by what changed: its time (변경) or its new state. */
    private static final Map<String, String> STATE_TITLES = Map.of("변경", "예약 변경", "예약", "예약 확정",
            "예약완료", "예약 완료", "시술중", "시술 시작", "노쇼", "노쇼", "삭제", "예약 취소");

    private NewsApi() {
    }

    static void register() {
        on("POST", "/operator/notice", ANY, NewsApi::postNotice);
        on("POST", "/operator/event", ANY, NewsApi::postEvent);
        on("DELETE", "/operator/event/{eventno}", ANY, r -> rec("result", EVENTS.remove(Store.num(r.var("eventno"))) == null ? "FAIL" : "SUCCESS"));
        on("GET", "/v1/notice", USER, NewsApi::notices);
        on("GET", "/v1/api/store/event", SHOP, r -> rec("result", "SUCCESS").with("popYn", liveEvents().isEmpty() ? "N" : "Y")
                .with("popNotSeeDay", liveEvents().isEmpty() ? 0 : liveEvents().get(0).n("popNotSeeDay")));
        on("GET", "/app/store/event", ANY, NewsApi::eventPage);
    }

    /** One piece of news for a shop; param is the part of content the list highlights. */
    static void write(long shopno, String kind, String link, String title, String content, String param) {
        long no = STORE.next();
        STORE.news.put(no, new Rec().with("no", no).with("shopno", shopno).with("kind", kind).with("link", link)
                .with("title", title).with("content", content).with("param", param));
    }

    /**
     * News of a booking: B made, E changed (what: 변경 or its new state), AB2C asked for online;
     * link = its day. The staff get a push of a booking made (11), asked for (31), or done with no
     * sale yet (12, link = the booking, which the sale screen opens).
     */
    static void booking(Rec b, String kind, String what) {
        Rec c = STORE.customers.get(b.n("custno"));
        String name = c == null ? b.s("name") : c.s("name"), day = b.s("bookdate"), time = b.s("booktime");
        String when = day.length() == 8 && time.length() == 4 ? day.substring(4, 6) + "/" + day.substring(6) + " "
                + time.substring(0, 2) + ":" + time.substring(2) : day;
        String title = kind.equals("B") ? "예약 등록" : kind.equals("E") ? STATE_TITLES.getOrDefault(what, "예약 상태 변경") : "온라인 예약 요청";
        write(b.n("shopno"), kind, day, title, name + "님 " + when + " " + title, name);
        if (!kind.equals("E")) PushApi.push(b.n("shopno"), "bookNotiYn", kind.equals("B") ? 11 : 31, day, title, name + "님 " + when + " " + title);
        else if (what.equals("예약완료") && b.s("saleno").isEmpty())
            PushApi.push(b.n("shopno"), "unSaleNotiYn", 12, b.s("bookno"), "미등록 매출", name + "님 " + when + " 예약의 매출을 등록해주세요.");
    }

    /** News of a sale (C); link = the booking it settles, which the sale screen opens. */
    static void sale(Rec s) {
        Rec c = STORE.customers.get(s.n("custno"));
        String name = c == null ? s.s("name") : c.s("name");
        write(s.n("shopno"), "C", s.s("bookno"), "매출 등록",
                name + "님 매출 " + String.format("%,d", s.n("saletotal")) + "원이 등록되었습니다.", name);
    }

    private static Object postNotice(Req r) {
        if (r.p("title").isEmpty()) return rec("result", "FAIL");
        long no = STORE.next();
        NOTICES.put(no, rec("noticeno", String.valueOf(no)).with("title", r.p("title")).with("content", r.p("content"))
                .with("writedate", Store.ymd(Store.today())).with("fixed", r.p("fixed", "N")));
        for (Rec shop : STORE.shops.values()) {
            write(shop.n("shopno"), "A", "app/cs/notice/" + no, "공지사항", "새 공지: " + r.p("title"), r.p("title"));
            PushApi.push(shop.n("shopno"), null, 42, "app/cs/notice/" + no, "공지사항", r.p("title"));
        }
        return rec("result", "SUCCESS").with("noticeno", String.valueOf(no));
    }

    /** Pinned notices (mainList) and the others, newest first, 12 a page (nList). */
    private static Object notices(Req r) {
        List<Rec> pinned = new ArrayList<>(), others = new ArrayList<>();
        for (Rec n : NOTICES.values()) (n.s("fixed").equals("Y") ? pinned : others).add(n);
        Collections.reverse(pinned);
        Collections.reverse(others);
        r.params.put("size", "12");
        return rec("result", "SUCCESS").with("mainList", pinned).with("nList", page(others, r));
    }

    private static Object postEvent(Req r) {
        if (r.p("title").isEmpty()) return rec("result", "FAIL");
        long no = STORE.next();
        String today = Store.ymd(Store.today());
        EVENTS.put(no, rec("eventno", String.valueOf(no)).with("title", r.p("title")).with("content", r.p("content"))
                .with("startdate", r.p("startdate", today)).with("enddate", r.p("enddate", "99991231"))
                .with("popNotSeeDay", String.valueOf(Store.num(r.p("popNotSeeDay", "1")))));
        return rec("result", "SUCCESS").with("eventno", String.valueOf(no));
    }

    private static List<Rec> liveEvents() {
        String today = Store.ymd(Store.today());
        List<Rec> live = Store.where(EVENTS, e -> e.s("startdate").compareTo(today) <= 0 && e.s("enddate").compareTo(today) >= 0);
        Collections.reverse(live);
        return live;
    }

    /** The popup page: the live events, each linking to the store, and the two buttons that close it. */
    private static Object eventPage(Req r) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (Rec e : liveEvents())
            html.append("<div><h3>").append(PagesApi.html(e.s("title"))).append("</h3><p>").append(PagesApi.html(e.s("content")))
                    .append("</p><a href=\"").append(BuildConfig.BASE_ADDRESS).append("v1/api/shoppingmall?evId=")
                    .append(e.s("eventno")).append("\">자세히 보기</a></div>");
        html.append("<button onclick=\"console.log('popup close for a day')\">오늘 하루 보지 않기</button>")
                .append("<button onclick=\"console.log('popup close')\">닫기</button></body></html>");
        return new Reply(200, "text/html; charset=utf-8", html.toString());
    }
}
