package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.SHOP;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.STORE;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the shop's retail products. The app sells them but has no screen
 * to set them up; the shop does that on its PC site, another client of the server, through the
 * route POST /pc/shop/product (prodname, sellamt, stock, prodcatename), signed in as the shop.
 * The sale screens list them (GET /v1/sale/product); a sale takes its product lines from stock.
 */
final class ProductApi {

    private ProductApi() {
    }

    static void register() {
        on("POST", "/pc/shop/product", SHOP, ProductApi::addProduct);
    }

    @SuppressWarnings("unchecked")
    private static List<Rec> productsOf(Rec shop) {
        return (List<Rec>) shop.computeIfAbsent("products", k -> new ArrayList<Rec>());
    }

    /** A new product; its category gets the number of the first product that named it. */
    private static Object addProduct(Req r) {
        if (r.p("prodname").isEmpty()) return rec("result", "FAIL");
        long no = STORE.next();
        String category = r.p("prodcatename"), cateno = String.valueOf(no);
        for (Rec p : productsOf(r.shop)) if (p.s("prodcatename").equals(category)) cateno = p.s("prodcateno");
        productsOf(r.shop).add(new Rec().with("prodno", String.valueOf(no)).with("prodname", r.p("prodname"))
                .with("sellamt", String.valueOf(Store.num(r.p("sellamt")))).with("stock", String.valueOf(Store.num(r.p("stock"))))
                .with("prodcatename", category).with("prodcateno", cateno));
        return rec("result", "SUCCESS").with("prodno", String.valueOf(no));
    }

    static Object products(Req r) {
        return rec("result", "SUCCESS").with("list", productsOf(r.shop));
    }

    /** The name of the shop's product prodno, or null. */
    static String name(Rec shop, String prodno) {
        for (Rec p : productsOf(shop)) if (p.s("prodno").equals(prodno)) return p.s("prodname");
        return null;
    }

    /** Takes the sale's product lines (kind 제품, saleprocno = prodno) from stock, or gives them back (sign -1). */
    static void stock(Rec sale, int sign) {
        Rec shop = STORE.shops.get(sale.n("shopno"));
        for (Rec line : ShopApi.lines(sale)) {
            if (!line.s("kind").equals("제품")) continue;
            for (Rec p : productsOf(shop))
                if (p.s("prodno").equals(line.s("saleprocno")))
                    p.put("stock", String.valueOf(p.n("stock") - sign * line.n("cnt")));
        }
    }
}
