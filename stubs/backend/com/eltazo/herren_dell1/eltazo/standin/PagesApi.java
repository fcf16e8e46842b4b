package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.USER;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Reply;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;

/**
 * Part of the backend stand-in: the plain web pages the app opens on BASE_ADDRESS (the PC site,
 * terms, privacy policy, group booking guide, Q&A, the help channel, the price list) and the
 * operator's store: POST v1/api/shoppingmall answers the address of the store page for the
 * category (caId) or event (evId) asked, and the store pages are served here too.
 */
final class PagesApi {

    /** The store's categories: id, name, the goods it lists. */
    private static final String[][] CATEGORIES = {
            {"10", "네일", "젤 폴리시 12색 세트", "네일 드릴 머신", "큐티클 오일"},
            {"20", "헤어", "펌 약제 세트", "헤어 드라이어", "미용 가위"},
            {"30", "속눈썹·왁싱", "속눈썹 연장 글루", "왁스 워머"},
            {"40", "피부", "수분 앰플", "모델링 팩"},
            {"50", "애견 미용", "애견 클리퍼", "애견 샴푸", "슬리커 브러시"}};

    private PagesApi() {
    }

    static void register() {
        on("GET", "/", ANY, r -> page("PC 버전", "<p>PC에서도 예약, 고객, 매출, 직원을 같은 계정으로 관리할 수 있습니다.</p>"
                + "<p>앱에서 쓰는 아이디와 비밀번호로 로그인하세요.</p>"));
        on("GET", "/crm/terms.html", ANY, r -> page("이용약관", "<h2>제1조 (목적)</h2><p>이 약관은 샵 관리 서비스의 이용 조건과 절차를 정합니다.</p>"
                + "<h2>제2조 (이용권)</h2><p>새 샵은 가입일부터 " + Store.TRIAL_DAYS + "일 동안 무료로 이용하며, 이후에는 이용권을 결제해야 합니다. "
                + "결제일이 지나고 7일 안에 결제하지 않으면 이용이 제한됩니다.</p>"
                + "<h2>제3조 (탈퇴)</h2><p>회원은 언제든 고객센터를 통해 탈퇴를 요청할 수 있습니다.</p>"));
        on("GET", "/privacy.html", ANY, r -> page("개인정보처리방침", "<h2>수집 항목</h2><p>아이디, 비밀번호, 이름, 휴대폰 번호, 샵 이름과 주소</p>"
                + "<h2>이용 목적</h2><p>회원 확인, 예약과 고객 관리, 인증번호 발송</p>"
                + "<h2>보유 기간</h2><p>탈퇴 후 관계 법령이 정한 기간이 지나면 파기합니다.</p>"));
        on("GET", "/app/book/group/guide", ANY, r -> page("그룹 수업 예약 안내", "<p>그룹 수업을 쓰면 한 시간에 여러 고객을 한 수업으로 예약받을 수 있습니다.</p>"
                + "<ol><li>메뉴 › 그룹수업관리에서 수업과 정원을 만듭니다.</li><li>예약 화면에서 그룹 예약을 고릅니다.</li>"
                + "<li>수업이 끝나면 회원권 차감으로 한 번에 처리합니다.</li></ol>"));
        on("GET", "/app/cs/qna", ANY, r -> page("자주 묻는 질문", "<dl><dt>비밀번호를 잊었어요.</dt><dd>로그인 화면의 비밀번호 찾기에서 휴대폰 인증 후 임시 비밀번호를 받으세요.</dd>"
                + "<dt>이용권은 어떻게 결제하나요?</dt><dd>메뉴 › 이용권정보에서 자동이체를 신청하거나 무통장 입금을 신청하세요.</dd>"
                + "<dt>직원을 추가하고 싶어요.</dt><dd>직원이 직원으로 가입해 샵을 검색하면, 직원 등록 현황에서 승인할 수 있습니다.</dd></dl>"));
        on("GET", "/channel", ANY, r -> page("상담 채널", "<p>상담 가능 시간: 평일 10:00 ~ 18:00 (점심 12:00 ~ 13:00)</p>"
                + "<p>문의 내용을 남겨 주시면 순서대로 답변드립니다. 전화 상담: 1600-0000</p>"));
        on("GET", "/landing/landing_charge_detail", ANY, r -> page("요금 안내", "<table><tr><th>요금제</th><th>샵당 월 이용료</th></tr>"
                + "<tr><td>베이직</td><td>19,800원</td></tr><tr><td>프리미엄</td><td>30,000원 (포인트 적립 포함)</td></tr></table>"
                + "<p>부가세 별도. 매월 신청한 출금일에 자동이체되며, 무통장 입금도 할 수 있습니다.</p>"));

        // any caller: the event popup's links reach it with no token (the app sends one over https only)
        on("POST", "/v1/api/shoppingmall", ANY, PagesApi::storeAddress);
        on("GET", "/store", ANY, r -> storeMain());
        on("GET", "/store/category/{caId}", ANY, r -> category(r.var("caId")) == null ? storeMain() : categoryPage(category(r.var("caId"))));
        on("GET", "/store/event/{evId}", ANY, r -> page("스토어 이벤트 " + html(r.var("evId")),
                "<p>이벤트 " + html(r.var("evId")) + "번 상품을 할인가로 만나 보세요.</p>" + categoryLinks()));
    }

    private static String[] category(String id) {
        for (String[] c : CATEGORIES) if (c[0].equals(id)) return c;
        return null;
    }

    /** The store page for the category or event asked; an unknown category or none is the store's main page. */
    private static Object storeAddress(Req r) {
        String base = BuildConfig.BASE_ADDRESS + (BuildConfig.BASE_ADDRESS.endsWith("/") ? "" : "/");
        String path = "store";
        if (category(r.p("caId")) != null) path = "store/category/" + r.p("caId");
        else if (!r.p("evId").isEmpty()) path = "store/event/" + java.net.URLEncoder.encode(r.p("evId"), java.nio.charset.StandardCharsets.UTF_8);
        return rec("result", "SUCCESS").with("url", base + path);
    }

    private static Reply storeMain() {
        return page("스토어", "<p>샵 운영에 필요한 재료와 기기를 분류별로 모았습니다.</p>" + categoryLinks());
    }

    private static String categoryLinks() {
        StringBuilder b = new StringBuilder("<ul>");
        for (String[] c : CATEGORIES) b.append("<li><a href=\"/store/category/").append(c[0]).append("\">").append(c[1]).append("</a></li>");
        return b.append("</ul>").toString();
    }

    private static Reply categoryPage(String[] c) {
        StringBuilder b = new StringBuilder("<ul>");
        for (int i = 2; i < c.length; i++) b.append("<li>").append(c[i]).append("</li>");
        return page("스토어 · " + c[1], b.append("</ul>").toString());
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply page(String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html lang=\"ko\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
