package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the shop's points at the service's store, earned and spent by the
 * shop's orders there. The store is another client of the server: it records an order's points
 * through its route POST /store/shop/{shopno}/point (orderno, orderdata, reserve: earned, or
 * negative when spent, content). The app reads the history and balance (GET /v1/shop/point/hist);
 * earned points expire a year after the order, the oldest being spent first.
 */
final class StoreApi {

    private StoreApi() {
    }

    static void register() {
        on("POST", "/store/shop/{shopno}/point", ANY, StoreApi::recordOrder);
        on("GET", "/v1/shop/point/hist", SHOP, StoreApi::history);
    }

    @SuppressWarnings("unchecked")
    private static List<Rec> pointsOf(Rec shop) {
        return (List<Rec>) shop.computeIfAbsent("storePoints", k -> new ArrayList<Rec>());
    }

    private static long balance(Rec shop) {
        long sum = 0;
        for (Rec e : pointsOf(shop)) sum += e.n("reserve");
        return sum;
    }

    /** An order's points; spending more than the balance is refused (FAIL_LACK). */
    private static Object recordOrder(Req r) {
        Rec shop = STORE.shops.get(Store.num(r.var("shopno")));
        long reserve = Store.num(r.p("reserve"));
        if (shop == null || reserve == 0 || r.p("orderno").isEmpty()) return rec("result", "FAIL");
        if (balance(shop) + reserve < 0) return rec("result", "FAIL_LACK");
        List<Rec> points = pointsOf(shop);
        points.add(new Rec().with("date", Store.ymd(Store.today())).with("kind", reserve > 0 ? "적립" : "사용")
                .with("reserve", String.valueOf(reserve)).with("orderdata", r.p("orderdata")).with("odch", "store")
                .with("id", r.p("orderno")).with("ridx", String.valueOf(points.size() + 1))
                .with("content", r.p("content", r.p("orderdata"))).with("reserve_yn", reserve > 0 ? "Y" : "N"));
        return rec("result", "SUCCESS").with("balance", String.valueOf(balance(shop)));
    }

    private static Object history(Req r) {
        List<Rec> entries = pointsOf(r.shop), newest = new ArrayList<>(entries), expiring = new ArrayList<>();
        java.util.Collections.reverse(newest);
        long spent = 0;
        for (Rec e : entries) if (e.n("reserve") < 0) spent -= e.n("reserve");
        for (Rec e : entries) {
            if (e.n("reserve") <= 0) continue;
            long left = Math.max(0, e.n("reserve") - spent);
            spent = Math.max(0, spent - e.n("reserve"));
            if (left > 0) expiring.add(rec("expire", String.valueOf(left))
                    .with("expiredate", Store.ymd(LocalDate.parse(e.s("date"), Store.YMD).plusYears(1))));
        }
        return rec("result", "SUCCESS").with("balance", String.valueOf(balance(r.shop)))
                .with("expireList", expiring).with("hList", newest);
    }
}
