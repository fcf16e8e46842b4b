package com.eltazo.herren_dell1.eltazo.standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the in-memory state (users, shops, staff links, customers,
 * bookings, sales, menus, holidays, tokens) and the licence rule that sign-in reports.
 */
final class Store {

    /** The free trial a new shop gets, reported by /v1/signup/owner/add and enforced by sign-in. */
    static final int TRIAL_DAYS = 30;
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** A stored record; its keys are the JSON keys the app reads. */
    static final class Rec extends LinkedHashMap<String, Object> {
        Rec with(String key, Object value) {
            put(key, value);
            return this;
        }

        String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        long n(String key) {
            return num(s(key));
        }

        Rec copy() {
            Rec r = new Rec();
            r.putAll(this);
            return r;
        }
    }

    /** Who a token belongs to: the user and the shop it was issued for (0 = none yet). */
    static final class Session {
        final String userId;
        final long shopno;

        Session(String userId, long shopno) {
            this.userId = userId;
            this.shopno = shopno;
        }
    }

    private long counter;
    final Map<String, Rec> users = new LinkedHashMap<>();
    final Map<Long, Rec> shops = new LinkedHashMap<>();
    final Map<Long, Rec> links = new LinkedHashMap<>();      // a user in a shop: seq = empno
    final Map<Long, Rec> customers = new LinkedHashMap<>();
    final Map<Long, Rec> groups = new LinkedHashMap<>();
    final Map<Long, Rec> bookings = new LinkedHashMap<>();
    final Map<Long, Rec> sales = new LinkedHashMap<>();
    final Map<Long, Rec> menus = new LinkedHashMap<>();
    final Map<Long, Rec> holidays = new LinkedHashMap<>();
    final Map<Long, Rec> news = new LinkedHashMap<>();
    final Map<Long, Rec> billing = new LinkedHashMap<>();
    final Map<Long, Rec> charges = new LinkedHashMap<>();   // prepaid memberships (M) and tickets (T) sold
    final Map<Long, Rec> templates = new LinkedHashMap<>(); // the shop's membership and ticket products
    final Map<Long, Rec> pets = new LinkedHashMap<>();
    final Map<Long, Rec> classes = new LinkedHashMap<>();
    final Map<Long, Rec> incentives = new LinkedHashMap<>();
    final Map<Long, byte[]> images = new LinkedHashMap<>();
    final Map<String, Rec> devices = new LinkedHashMap<>();
    final Map<String, Session> tokens = new LinkedHashMap<>();
    final Map<String, Session> chatTokens = new LinkedHashMap<>();

    long next() {
        return ++counter;
    }

    String issue(Map<String, Session> into, String userId, long shopno) {
        String token = UUID.randomUUID().toString().replace("-", "");
        into.put(token, new Session(userId, shopno));
        return token;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String ymd(LocalDate date) {
        return date.format(YMD);
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** SUCCESS up to the shop's due date, OVER_DUE_UNDER_7 the 7 days after it (the last days to pay), then OVER_DUE. */
    static String licence(Rec shop, LocalDate today) {
        long pastDue = ChronoUnit.DAYS.between(LocalDate.parse(shop.s("duedate"), YMD), today);
        return pastDue <= 0 ? "SUCCESS" : pastDue <= 7 ? "OVER_DUE_UNDER_7" : "OVER_DUE";
    }

    static List<Rec> where(Map<Long, Rec> table, Predicate<Rec> test) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : table.values()) if (test.test(r)) out.add(r);
        return out;
    }

    /** The user's active (등록) link in that shop, or null. */
    Rec link(String userId, long shopno) {
        for (Rec l : links.values())
            if (l.s("userId").equals(userId) && l.n("shopno") == shopno && l.s("state").equals("등록")) return l;
        return null;
    }

    String employeeName(long shopno, long empno) {
        Rec l = links.get(empno);
        return l == null || l.n("shopno") != shopno ? "담당자없음" : l.s("name");
    }
}
