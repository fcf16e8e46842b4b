package com.eltazo.herren_dell1.eltazo.standin;

import static com.eltazo.herren_dell1.eltazo.standin.AccountApi.rec;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.ANY;
import static com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.on;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Reply;
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn.Req;
import com.eltazo.herren_dell1.eltazo.standin.Store.Rec;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the public address-search API (BuildConfig.JUSO_ADDRESS), an
 * outside service that can't be had. addrlink/addrLinkApiJsonp.do searches the addresses held
 * here for every word of the keyword (in the road or the lot address) and answers one page of
 * them in the JSONP form the address screen reads: ({"results":{"common":{...},"juso":[...]}}).
 * The app writes its form as the body of a GET, which goes out as a POST.
 */
final class AddressApi {

    /** zip code, road address, lot-number address. */
    private static final String[][] ADDRESSES = {
            {"03154", "서울특별시 종로구 세종대로 209", "서울특별시 종로구 세종로 77-6"},
            {"04524", "서울특별시 중구 세종대로 110", "서울특별시 중구 태평로1가 31"},
            {"06236", "서울특별시 강남구 테헤란로 152", "서울특별시 강남구 역삼동 737"},
            {"06159", "서울특별시 강남구 테헤란로 427", "서울특별시 강남구 삼성동 143-40"},
            {"06164", "서울특별시 강남구 영동대로 513", "서울특별시 강남구 삼성동 159"},
            {"04038", "서울특별시 마포구 양화로 160", "서울특별시 마포구 동교동 165"},
            {"48058", "부산광역시 해운대구 해운대해변로 264", "부산광역시 해운대구 우동 1411-1"},
            {"41911", "대구광역시 중구 공평로 88", "대구광역시 중구 동인동1가 2-1"},
            {"21554", "인천광역시 남동구 정각로 29", "인천광역시 남동구 구월동 1138"},
            {"61945", "광주광역시 서구 내방로 111", "광주광역시 서구 치평동 1200"},
            {"35242", "대전광역시 서구 둔산로 100", "대전광역시 서구 둔산동 1420"},
            {"63122", "제주특별자치도 제주시 문연로 6", "제주특별자치도 제주시 연동 312-1"}};

    private AddressApi() {
    }

    static void register() {
        String path = URI.create(BuildConfig.JUSO_ADDRESS).getPath() + "addrlink/addrLinkApiJsonp.do";
        on("POST", path, ANY, AddressApi::search);
        on("GET", path, ANY, AddressApi::search);
    }

    private static Object search(Req r) {
        Map<String, String> form = new HashMap<>(r.params);
        for (String pair : new String(r.body, StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.putIfAbsent(BackendStandIn.decode(pair.substring(0, eq)), BackendStandIn.decode(pair.substring(eq + 1)));
        }
        String keyword = form.getOrDefault("keyword", "").trim();
        int page = (int) Math.max(1, Store.num(form.getOrDefault("currentPage", "1")));
        int size = (int) Math.max(1, Store.num(form.getOrDefault("countPerPage", "10")));
        Rec common = rec("currentPage", String.valueOf(page)).with("countPerPage", String.valueOf(size));
        Object juso = null;
        if (keyword.isEmpty()) {
            common.with("totalCount", "0").with("errorCode", "E0005").with("errorMessage", "검색어가 입력되지 않았습니다.");
        } else {
            List<Rec> found = new ArrayList<>();
            for (String[] a : ADDRESSES) {
                boolean all = true;
                for (String word : keyword.split("\\s+")) all &= (a[1] + " " + a[2]).contains(word);
                if (all) found.add(rec("zipNo", a[0]).with("roadAddr", a[1]).with("jibunAddr", a[2]));
            }
            int from = Math.min(found.size(), (page - 1) * size);
            juso = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
            common.with("totalCount", String.valueOf(found.size())).with("errorCode", "0").with("errorMessage", "정상");
        }
        String json = Json.write(rec("results", rec("common", common).with("juso", juso)));
        return new Reply(200, "text/javascript; charset=utf-8", "(" + json + ")");
    }
}
