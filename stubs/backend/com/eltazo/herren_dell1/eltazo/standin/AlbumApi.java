package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.list;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.page;
import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend stand-in: the shop album (entries of a name, prices, time taken and up to
 * three photos uploaded through /v1/image) and the art of the month (album entries a shop picks
 * for a yyyyMM month). An entry's artno is its seq: a sale links it by artno.
 */
final class AlbumApi {

    static final Map<Long, Rec> ARTS = new LinkedHashMap<>();

    private AlbumApi() {
    }

    static void register() {
        on("GET", "/v1/art", SHOP, r -> rec("result", "SUCCESS").with("list", page(album(r), r)));
        on("POST", "/v1/art", SHOP, r -> save(r, null));
        on("GET", "/v1/art/mon", SHOP, AlbumApi::months);
        on("POST", "/v1/art/mon", SHOP, AlbumApi::pick);
        on("GET", "/v1/art/{seq}", SHOP, AlbumApi::detail);
        on("PATCH", "/v1/art/{seq}", SHOP, r -> art(r) == null ? rec("result", "FAIL") : save(r, art(r)));
        on("DELETE", "/v1/art/{seq}", SHOP, r -> {
            Rec art = art(r);
            if (art == null) return rec("result", "FAIL");
            ARTS.remove(art.n("seq"));
            return rec("result", "SUCCESS");
        });
    }

    /** The caller's shop's entry {seq}, or null. */
    private static Rec art(Req r) {
        Rec art = ARTS.get(Store.num(r.var("seq")));
        return art == null || art.n("shopno") != r.shop.n("shopno") ? null : art;
    }

    /** The shop's entries, the newest first, as the album lists them. */
    private static List<Rec> album(Req r) {
        List<Rec> list = new ArrayList<>();
        for (Rec art : ARTS.values()) if (art.n("shopno") == r.shop.n("shopno")) list.add(0, row(art));
        return list;
    }

    @SuppressWarnings("unchecked")
    static Rec row(Rec art) {
        List<String> images = (List<String>) art.get("images");
        return new Rec().with("seq", art.s("seq")).with("artno", art.s("seq")).with("artname", art.s("artname"))
                .with("amt", art.s("amt")).with("custamt", art.s("custamt")).with("proctime", art.s("proctime"))
                .with("thumburl", images.isEmpty() ? "" : images.get(0));
    }

    /** A new entry (art null) or an edit: a name and at least one photo are needed. */
    private static Object save(Req r, Rec art) {
        List<String> images = list(r.p("imgurls"));
        String proctime = r.p("proctime", "0000");
        if (r.p("artname").isEmpty() || images.isEmpty() || images.size() > 3 || !proctime.matches("\\d{4}"))
            return rec("result", "FAIL");
        if (art == null) {
            long seq = STORE.next();
            art = new Rec().with("seq", seq).with("shopno", r.shop.n("shopno")).with("months", new ArrayList<String>());
            ARTS.put(seq, art);
        }
        art.with("artname", r.p("artname")).with("amt", String.valueOf(Store.num(r.p("amt", "0"))))
                .with("custamt", String.valueOf(Store.num(r.p("custamt", "0")))).with("proctime", proctime)
                .with("appshowyn", r.p("appshowyn", "Y")).with("categories", list(r.p("categories"))).with("images", images);
        return rec("result", "SUCCESS").with("art", rec("seq", art.s("seq")).with("artno", art.s("seq")));
    }

    @SuppressWarnings("unchecked")
    private static Object detail(Req r) {
        Rec art = art(r);
        if (art == null) return rec("result", "FAIL");
        List<Rec> images = new ArrayList<>();
        List<String> urls = (List<String>) art.get("images");
        for (int i = 0; i < urls.size(); i++) images.add(rec("thumburl", urls.get(i)).with("imgno", String.valueOf(i + 1)));
        return rec("result", "SUCCESS").with("art", row(art).with("appshowyn", art.s("appshowyn")))
                .with("imgList", images).with("artCategories", art.get("categories"));
    }

    /** The month's picks (seqs, a comma list of the shop's entries) replace what it had. */
    @SuppressWarnings("unchecked")
    private static Object pick(Req r) {
        String month = r.p("yearmon");
        List<Rec> picked = new ArrayList<>();
        for (String seq : list(r.p("seqs"))) {
            Rec art = ARTS.get(Store.num(seq));
            if (art == null || art.n("shopno") != r.shop.n("shopno")) return rec("result", "FAIL");
            picked.add(art);
        }
        if (!month.matches("\\d{4}(0[1-9]|1[0-2])") || picked.isEmpty()) return rec("result", "FAIL");
        for (Rec art : ARTS.values())
            if (art.n("shopno") == r.shop.n("shopno")) ((List<String>) art.get("months")).remove(month);
        for (Rec art : picked) ((List<String>) art.get("months")).add(month);
        return rec("result", "SUCCESS");
    }

    /** The shop's months with art, the latest first: labels and lists under the same keys. */
    @SuppressWarnings("unchecked")
    private static Object months(Req r) {
        TreeMap<String, List<Rec>> byMonth = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (Rec art : ARTS.values())
            if (art.n("shopno") == r.shop.n("shopno"))
                for (String month : (List<String>) art.get("months"))
                    byMonth.computeIfAbsent(month, k -> new ArrayList<>()).add(row(art));
        Rec labels = new Rec(), lists = new Rec();
        for (Map.Entry<String, List<Rec>> e : byMonth.entrySet()) {
            String key = String.valueOf(labels.size());
            labels.put(key, e.getKey().substring(0, 4) + "년 " + e.getKey().substring(4) + "월");
            lists.put(key, e.getValue());
        }
        return rec("result", "SUCCESS").with("yearmonMap", labels).with("listMap", lists);
    }
}
