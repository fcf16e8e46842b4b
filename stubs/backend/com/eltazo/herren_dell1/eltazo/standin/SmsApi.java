package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.userByPhone;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.USER;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;
import static com.eltazo.herren_dell1.eltazo.standin.ShopApi.digits;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the codes sent by SMS (the shop's sender number, finding an id or
 * a password, changing the phone) and the new password sent by SMS. SMS is an outside service:
 * what would be sent is kept in an outbox that GET /sms/outbox/{hpno} reads as that phone would.
 * A code is made per number and purpose; it holds for four minutes, and once confirmed it stays
 * good for the rest of that sign-up or change.
 */
final class SmsApi {

    private static final long VALID_SECONDS = 240;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<Rec> OUTBOX = new ArrayList<>();
    private static final Map<String, Rec> CODES = new HashMap<>();

    private SmsApi() {
    }

    static void register() {
        on("GET", "/sms/outbox/{hpno}", ANY, SmsApi::outbox);
        on("POST", "/v1/sendnumber", ANY, SmsApi::sendNumber);
        on("GET", "/v1/smscert", ANY, r -> digits(r.p("hpno")).length() < 10 ? rec("result", "FAIL")
                : rec("result", send(r.p("hpno"), r.p("certtype"), "[샵 관리] 인증번호 [%s]를 입력해 주세요.")));
        on("POST", "/v1/smscert", USER, r -> rec("result", check(r.p("hpno"), r.p("certtype"), r.p("certtext"))));
        on("POST", "/v1/findid", ANY, SmsApi::findId);
        on("POST", "/v1/findpwd", ANY, SmsApi::findPassword);
    }

    /** What was texted to the number, oldest first. */
    private static Object outbox(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec m : OUTBOX) if (m.s("to").equals(digits(r.var("hpno")))) list.add(m);
        return rec("result", "SUCCESS").with("list", list);
    }

    /** A new code for the number and purpose, texted to the number; returns SUCCESS. */
    private static String send(String hpno, String purpose, String text) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(digits(hpno) + "|" + purpose, rec("code", code).with("at", LocalDateTime.now()).with("confirmed", false));
        text(hpno, String.format(text, code));
        return "SUCCESS";
    }

    private static void text(String hpno, String text) {
        OUTBOX.add(rec("no", (long) OUTBOX.size() + 1).with("to", digits(hpno)).with("from", "16000000")
                .with("text", text).with("sentAt", LocalDateTime.now().toString()));
    }

    /** SUCCESS when the code is the one last sent for that number and purpose; else FAIL_AUTH or TIME_OUT. */
    private static String check(String hpno, String purpose, String code) {
        Rec sent = CODES.get(digits(hpno) + "|" + purpose);
        if (sent == null || code.isEmpty() || !sent.s("code").equals(code)) return "FAIL_AUTH";
        boolean fresh = !LocalDateTime.now().isAfter(((LocalDateTime) sent.get("at")).plusSeconds(VALID_SECONDS));
        if (!fresh && !Boolean.TRUE.equals(sent.get("confirmed"))) return "TIME_OUT";
        sent.put("confirmed", true);
        return "SUCCESS";
    }

    /** The shop's caller-ID number: another shop's number is a duplicate; without pincode a code is sent, with it checked. */
    private static Object sendNumber(Req r) {
        String number = digits(r.p("sendnumber"));
        if (number.length() < 8) return rec("result", "FAIL");
        for (Rec s : STORE.shops.values())
            if (digits(s.s("contact")).equals(number)) return rec("result", "DUPLICATE");
        if (!r.params.containsKey("pincode"))
            return rec("result", send(number, "sendnumber", "[" + r.p("shopname") + "] 발신번호 인증번호 [%s]를 입력해 주세요."));
        return rec("result", check(number, "sendnumber", r.p("pincode")).equals("SUCCESS") ? "SUCCESS" : "FAIL_AUTH");
    }

    private static Object findId(Req r) {
        if (!check(r.p("hpno"), r.p("certtype"), r.p("certtext")).equals("SUCCESS")) return rec("result", "FAIL");
        Rec user = userByPhone(r.p("hpno"));
        if (user == null) return rec("result", "NOT_REGISTERED");
        return rec("result", "SUCCESS").with("empl", rec("id", user.s("id")).with("regdate", user.s("regdate")));
    }

    /** A new password for the user of that id and phone, texted to the phone. */
    private static Object findPassword(Req r) {
        if (!check(r.p("hpno"), r.p("certtype"), r.p("certtext")).equals("SUCCESS")) return rec("result", "FAIL");
        Rec user = userByPhone(r.p("hpno"));
        if (user == null || !user.s("id").equals(r.p("id"))) return rec("result", "NOT_REGISTERED");
        String letters = "abcdefghijkmnpqrstuvwxyz", numbers = "23456789";
        StringBuilder pwd = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            String from = i % 3 == 2 ? numbers : letters;
            pwd.append(from.charAt(RANDOM.nextInt(from.length())));
        }
        user.put("pwd", pwd.toString());
        text(r.p("hpno"), "[샵 관리] " + user.s("id") + "님의 임시 비밀번호는 [" + pwd + "] 입니다. 로그인 후 비밀번호를 변경해 주세요.");
        return rec("result", "SUCCESS");
    }
}
