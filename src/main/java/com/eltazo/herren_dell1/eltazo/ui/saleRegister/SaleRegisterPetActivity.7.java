package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one sale's details and its art, product, worker and final-line lists, which Get_Register
 * fills from the sale lookup.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {

    private String saleno, bookprocno, booktime, charge, isReservePoint;
    /**
     * The task's same-named bookdate and kindamt are separate fields, so these keep their initial
     * values.
     */
    private final String bookdate;
    private final String kindamt;
    private String kind, kindname, amt, forsale, detailidx;
    private String custno, cnt;
    private String membershipamt, ticketamt, cardamt, tranamt, cashamt, point, artname, imgcnt, artno, artseq, bookno;
    private String memo, petno, petInfo;

    private ArrayList<String> select_large_list;
    private ArrayList<String> select_small_list;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;

    private String naverbookid;
    private String empl_no;

    //매출내역 조회
    private class Get_Register extends AsyncTask<String, Void, Integer> {
        /**
         * Stays 0 unless the response body was opened.
         */
        int RESPONCE_CODE;
        /**
         * These fields share names with the activity's charge, kind, kindname, bookprocno,
         * bookdate, booktime and kindamt, so every such assignment in doInBackground writes the
         * task's copy, and the activity's fields stay unchanged.
         */
        private String charge, kind, kindname, custName, bookprocno, bookdate, booktime, procName, kindamt, chargeName;

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                String id = saleno;
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/" + id);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                InputStream in = conn.getInputStream();
                InputStreamReader inr = new InputStreamReader(in);
                BufferedReader bf = new BufferedReader(inr);
                String line;
                // HttpURLConnection's getInputStream throws IOException for error statuses, so
                // this line is skipped and the task returns 0 on any failed request.
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                while ((line = bf.readLine()) != null) {
                    buffer.append(line);
                }
                Logger.e("매출상세조회 : " + buffer.toString());
                bf.close();

                //sale, saleChargeList, saleDetailList
                try {
                    String data = String.valueOf(buffer);

                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("saleDetailList");
                    JSONArray jsonArray1 = jsonObject.getJSONArray("saleChargeList");
                    JSONObject jsonObject1 = jsonObject.getJSONObject("sale");

                    if (jsonObject.has("bookno")) {
                        bookno = jsonObject.optString("bookno", "0");
                    }

                    // Art fields are set only when artForSale is present. Otherwise they keep any
                    // earlier values.
                    if (jsonObject.has("artForSale")) {
                        JSONObject artForSale = jsonObject.getJSONObject("artForSale");

                        artname = artForSale.optString("artname");
                        imgcnt = artForSale.optString("imgcnt");
                        artno = artForSale.optString("artno", "0");
                        artseq = artForSale.optString("seq", "0");
                    }

                    if (jsonObject.has("naverbookid")) {
                        naverbookid = jsonObject.optString("naverbookid");
                    }

                    custno = jsonObject1.optString("custno", "0");
                    custName = jsonObject1.optString("custName");
                    bookdate = jsonObject1.optString("saledate");
                    booktime = jsonObject1.optString("saleregtime");
                    petno = jsonObject1.optString("petno", "0");
                    memo = jsonObject1.optString("memo");

                    // A JSON null memo is read as the text "null" and becomes an empty string.
                    if (memo.equals(null) || memo.equals("null")) {
                        memo = "";
                    }

                    membershipamt = jsonObject1.optString("membershipamt", "0");
                    ticketamt = jsonObject1.optString("ticketamt", "0");
                    cardamt = jsonObject1.optString("cardamt", "0");
                    tranamt = jsonObject1.optString("tranamt", "0");
                    cashamt = jsonObject1.optString("cashamt", "0");
                    point = jsonObject1.optString("point");
                    isReservePoint = jsonObject1.optString("isReservePoint");

                    // getString throws JSONException when petInfo is absent, which ends parsing
                    // before either loop runs. A JSON null reads as the text "null" here, so
                    // petetc is used instead.
                    if (!jsonObject1.getString("petInfo").equals("null")) {
                        petInfo = jsonObject1.optString("petInfo");
                    } else {
                        petInfo = jsonObject1.optString("petetc");
                    }

                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(i);

                        // charge is overwritten on every entry and keeps the last one. empl_no
                        // keeps the first.
                        charge = jsonObject2.optString("charge", "0");

                        if (i == 0) {
                            empl_no = charge;
                        }

                        chargeName = jsonObject2.optString("chargeName");
                        String gubun = jsonObject2.optString("gubun");
                        String saleamt = jsonObject2.optString("saleamt", "0");

                        // Entries with gubun "C" become art worker models. Every other value,
                        // including empty, becomes a product worker model.
                        if (gubun.equals("C")) {
                            sale_register_art_worker_models.add(new SaleRegisterArtWorkerModel(saleamt, chargeName, charge, gubun));
                        } else {
                            sale_register_art_worker_product_models.add(new SaleRegisterArtWorkerProductModel(saleamt, chargeName, charge, gubun));
                        }
                    }

                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject3 = jsonArray.getJSONObject(j);

                        kind = jsonObject3.optString("kind");
                        kindname = jsonObject3.optString("kindName");
                        // "^^^^" in procName is shown as a single space.
                        procName = jsonObject3.optString("procName").replace("^^^^", " ");
                        bookprocno = jsonObject3.optString("saleprocno", "0");
                        amt = jsonObject3.optString("amt", "0");
                        detailidx = jsonObject3.optString("detailidx");
                        cnt = jsonObject3.optString("cnt");
                        forsale = jsonObject3.optString("forsale");
                        kindamt = jsonObject3.optString("kindamt", "0");

                        // Plus and discount rows only attach to an art or product model already
                        // added with the same detailidx. They must come after their base row in
                        // saleDetailList, or they match nothing and are dropped without notice.
                        if (kind.equals("제품추가")) { //제품에 대한 추가금

                            for (int k = 0; k < sale_register_product_models.size(); k++) {
                                if (sale_register_product_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_product_models.get(k).setPlus_amt(amt);
                                    sale_register_product_models.get(k).setProduct_Plus(true);
                                    sale_register_product_models.get(k).setPlus_memo(bookprocno);

                                    if (!sale_register_product_models.get(k).isProduct_Discount()) {
                                        sale_register_product_models.get(k).setFirst("plus");
                                    }

                                    // parseInt throws NumberFormatException for non-numeric text.
                                    // That exception is not caught by the JSONException handler.
                                    // The "0" defaults only cover missing keys.
                                    sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getAmt()) + Integer.parseInt(amt)));
                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, kindamt, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("제품할인")) { //제품에 대한 할인금

                            for (int k = 0; k < sale_register_product_models.size(); k++) {
                                if (sale_register_product_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_product_models.get(k).setProduct_Discount(true);
                                    sale_register_product_models.get(k).setDiscount_memo(bookprocno);

                                    if (forsale.substring(forsale.length() - 1).equals("%")) {
                                        sale_register_product_models.get(k).setDiscount_kind("persent");
                                        sale_register_product_models.get(k).setDiscount_amt(forsale.substring(forsale.indexOf("^") + 1, forsale.lastIndexOf("^")));

                                        if (!sale_register_product_models.get(k).isProduct_Plus()) {
                                            sale_register_product_models.get(k).setFirst("discount");

                                            int befor_discount_amt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                        } else {
                                            int befor_discount_amt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                        }
                                    } else {
                                        sale_register_product_models.get(k).setDiscount_kind("membership");
                                        sale_register_product_models.get(k).setDiscount_amt(amt.substring(1));

                                        if (!sale_register_product_models.get(k).isProduct_Plus()) {
                                            sale_register_product_models.get(k).setFirst("discount");
                                        }
                                    }

                                    //할인 금액(amt)을 현재 금액에 더해 반영
                                    sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getAmt()) + Integer.parseInt(amt)));
                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, kindamt, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("추가")) { //아트에 대한 추가금

                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                if (sale_register_art_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_art_models.get(k).setPlus_amt(amt);
                                    sale_register_art_models.get(k).setPlus(true);
                                    sale_register_art_models.get(k).setPlus_memo(bookprocno);

                                    // first records which adjustment arrived first. It is set to
                                    // "plus" only if no discount is already recorded on this item.
                                    if (!sale_register_art_models.get(k).isDiscount()) {
                                        sale_register_art_models.get(k).setFirst("plus");
                                    }

                                    sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getAmt()) + Integer.parseInt(amt)));

                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, amt, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("할인")) { //아트에 대한 할인금

                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                if (sale_register_art_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_art_models.get(k).setDiscount(true);
                                    sale_register_art_models.get(k).setDiscount_memo(bookprocno);

                                    String discount_price;

                                    // The percent branch needs forsale to end in '%' and contain
                                    // at least two '^'. The value between the first and last '^'
                                    // is the rate. An empty forsale, or one with fewer than two
                                    // '^', throws StringIndexOutOfBoundsException, which the
                                    // JSONException handler does not catch.
                                    if (forsale.substring(forsale.length() - 1).equals("%")) {
                                        sale_register_art_models.get(k).setDiscount_kind("persent");
                                        sale_register_art_models.get(k).setDiscount_amt(forsale.substring(forsale.indexOf("^") + 1, forsale.lastIndexOf("^")));
                                        String per = forsale.substring(forsale.indexOf("^") + 1, forsale.lastIndexOf("^"));

                                        if (!sale_register_art_models.get(k).isPlus()) {
                                            sale_register_art_models.get(k).setFirst("discount");

                                            int befor_discount_amt = Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount();

                                            // Rate taken from the base price only, with the plus
                                            // amount added untouched. With kindamt 10000, count 2,
                                            // rate 10 and plus 0, amt is 90 * 20000 / 100 = 18000.
                                            // Integer division truncates, so 9999 at 10% gives
                                            // 8999.
                                            sale_register_art_models.get(k).setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) * befor_discount_amt / 100 + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                            // Discount portion of the same numbers: 20000 - 20000
                                            // * 90 / 100 = 2000.
                                            discount_price = String.valueOf(befor_discount_amt - (befor_discount_amt * ((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt()))) / 100));

                                        } else {

                                            // When a plus amount is already recorded, the rate
                                            // applies to base plus extra. kindamt 10000, count 1
                                            // and plus 2000 give 12000, and at 10% amt becomes
                                            // 10800.
                                            int befor_discount_amt = (Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt());

                                            sale_register_art_models.get(k).setAmt(String.valueOf(befor_discount_amt * (100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) / 100));
                                            discount_price = String.valueOf(befor_discount_amt * (100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) / 100);

                                        }
                                    } else {
                                        sale_register_art_models.get(k).setDiscount_kind("membership");
                                        // Drops the first character of amt and keeps the rest as
                                        // the discount amount.
                                        sale_register_art_models.get(k).setDiscount_amt(amt.substring(1));
                                        discount_price = amt.substring(1);

                                        if (!sale_register_art_models.get(k).isPlus()) {
                                            sale_register_art_models.get(k).setFirst("discount");
                                            // Fixed membership discount. kindamt 10000, count 2,
                                            // discount 3000 and plus 1000 give 18000. The other
                                            // branch reaches the same sum in a different order.
                                            sale_register_art_models.get(k).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()) - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                        } else {
                                            sale_register_art_models.get(k).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt()) - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())));
                                        }
                                    }

                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, discount_price, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("제품")) { //해당 제품

                            // cnt has no default, so a missing cnt parses "" and throws
                            // NumberFormatException.
                            sale_register_product_models.add(new SaleRegisterProductModel(kind, procName, bookprocno, procName, cnt, amt, forsale, detailidx, kindamt, kindamt, Integer.parseInt(cnt), "membership"));
                            sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, amt, forsale, detailidx, kindamt));

                        } else { //아트 즉 메인 상품

                            sale_register_art_models.add(new SaleRegisterArtModel(kind, kindname, bookprocno, procName, cnt, amt, forsale, detailidx, kindamt, kindamt, Integer.parseInt(cnt), "membership"));
                            // select_large_list and select_small_list grow together. Index i holds
                            // the saleprocno and kind of the i-th art row.
                            select_large_list.add(bookprocno);
                            select_small_list.add(kind);

                            sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, amt, forsale, detailidx, kindamt));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            } catch (ProtocolException pe) {
                pe.printStackTrace();
            } catch (IOException ie) {
                ie.printStackTrace();
            }

            // Every exception is caught above, so this runs on all paths and releases the
            // connection.
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }
    }
}
