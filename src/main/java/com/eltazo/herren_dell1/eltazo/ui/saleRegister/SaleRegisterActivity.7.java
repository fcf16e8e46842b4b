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
import com.eltazo.herren_dell1.eltazo.util.CValue;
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

public class SaleRegisterActivity extends Activity implements View.OnClickListener {

    
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;/*제품 리스트*/
    private ArrayList<SaleRegisterArtModel>     sale_register_art_models;    /*시술 리스트*/

    private ArrayList<SaleRegisterArtWorkerModel>        sale_register_art_worker_models;        /*시술 스태프 리스트*/
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;/*제품 스태프 리스트*/


    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;/*최종 리스트*/


    private ArrayList<String>    select_large_list;/*선택된 대분류명*/
    private ArrayList<String>      select_small_list;



    private String saleno="",custno="0",isReservePoint="Y",bookprocno,cnt="0",forsale="0",amt
            ,detailidx="0",membershipamt="0",ticketamt="0",cardamt="0",cashamt="0",tranamt="0",point="0",charge,artno="0",artname="",imgcnt="0",artseq="";
    private String bookno="0";
    private String memo="";
    private String naverbookid="";
    private String empl_no = "";
    private String kindname,kind;

    /**
     * Fetches one sale by saleno and fills the activity's lists and fields from the background
     * thread; the result is the HTTP status or 0.
     */
    private class Get_Register extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private String kind,custName,kindname,procName,bookprocno,kindamt,charge,chargeName,bookdate,booktime;
        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;
            try {

                URL endpoint = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/"+saleno);


                conn = (HttpURLConnection) endpoint.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // getInputStream throws IOException on an HTTP error status before the code is
                // read, so RESPONCE_CODE stays 0 for those responses and for any other failure
                // before this point.
                InputStream in = conn.getInputStream();
                InputStreamReader reader = new InputStreamReader(in);
                BufferedReader br = new BufferedReader(reader);
                String line;
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuff = new StringBuffer();
                while ((line = br.readLine()) != null) {
                    strBuff.append(line);
                }
                Logger.e("매출상세조회 : " + strBuff.toString());
                br.close();
                try {


                    // saleDetailList, saleChargeList and sale are required; a missing key throws
                    // JSONException, and lists filled before that point keep their entries.
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuff));

                    JSONArray saleDetailList = jsonObject.getJSONArray("saleDetailList");/*상세내역*/
                    JSONArray saleChargeList = jsonObject.getJSONArray("saleChargeList");/*상세내역의 상세내역*/

                    JSONObject sale = jsonObject.getJSONObject("sale");/*매출*/

                    // Without a "bookno" key, bookno keeps its earlier value ("0" at start).
                    if (jsonObject.has("bookno")) {
                        bookno = jsonObject.optString("bookno", "0");/*예약번호*/
                    }

                    
                    // The art fields keep their earlier values when "artForSale" is absent; artno
                    // falls back to "0" when the key is missing inside it.
                    if (jsonObject.has("artForSale")){

                        final JSONObject artForSale = jsonObject.getJSONObject("artForSale");
                        artname=artForSale.optString("artname");
                        imgcnt=artForSale.optString("imgcnt");
                        artno=artForSale.optString("artno","0");
                        artseq=artForSale.optString("seq");
                    }

                    if (jsonObject.has("naverbookid")) {

                        naverbookid = jsonObject.optString("naverbookid");
                    }

                    /*이건 sale*/

                    custno = sale.optString("custno","0");/*고객번호*/
                    custName = sale.optString("custName");/*고객이름*/
                    bookdate = sale.optString("saledate");/*매출날짜*/
                    booktime = sale.optString("saleregtime","0000");/*매출시간*/
                    memo = sale.optString("memo");/*메모*/
                    // The literal text "null" is treated as no memo.
                    if(memo.equals(null)||memo.equals("null")){
                        memo="";
                    }
                    membershipamt = sale.optString("membershipamt","0");/*회원권금액*/
                    ticketamt = sale.optString("ticketamt","0");/*정기권금액*/
                    Logger.e("Get_Register ticketamt"+ticketamt);
                    cardamt = sale.optString("cardamt","0");/*카드금액*/
                    tranamt = sale.optString("tranamt","0");
                    cashamt = sale.optString("cashamt","0");/*현금금액*/
                    point = sale.optString("point","0");/*적립포인트*/
                    // The fallback here is "0", not the field's initial "Y".
                    isReservePoint = sale.optString("isReservePoint","0");/*포인트 적립 여부*/
                    // The first charge entry's charge becomes empl_no. Entries with gubun "C" go
                    // to the art staff list; every other gubun goes to the product staff list.
                    for (int i = 0; i < saleChargeList.length(); i++) {
                        JSONObject chargeList = saleChargeList.getJSONObject(i);


                        charge = chargeList.optString("charge");/*담당자번호*/
                        if(i==0){
                            empl_no = charge;


                            Logger.e("empl_no: "+empl_no);
                        }

                        chargeName = chargeList.optString("chargeName");/*담당자이름*/
                        String gubun = chargeList.optString("gubun");/*구분(시술 C, 그 외 제품)*/
                        String saleamt = chargeList.optString("saleamt");/*금액*/
                        if(gubun.equals("C")){


                            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(saleamt,chargeName,charge,gubun);
                            sale_register_art_worker_models.add(sale_register_art_worker_model);

                        }else {



                            SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(saleamt,chargeName,charge,gubun);
                            sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);


                        }


                    }
                    // Adjustment rows ("제품추가", "제품할인", "할인", "추가") only change a model whose
                    // detailidx matches an earlier base row, so the base row must come first in
                    // saleDetailList; an unmatched adjustment adds nothing, not even a final row.
                    // If several models share a detailidx, each is updated and each adds its own
                    // final row.
                    for (int i = 0; i < saleDetailList.length(); i++) {
                        JSONObject saleDetail = saleDetailList.getJSONObject(i);



                        kind = saleDetail.optString("kind");/*KIND값(갯수표시 등)*/
                        kindname = saleDetail.optString("kindName");/*KIND값(갯수표시 등)*/
                        // Each "^^^^" in procName is shown as a single space.
                        procName = saleDetail.optString("procName").replace("^^^^", " ");/*시술명*/
                        bookprocno = saleDetail.optString("saleprocno","0");/*시술시제품번호*/
                        amt = saleDetail.optString("amt","0");/*~~금액*/
                        detailidx = saleDetail.optString("detailidx");/*매출상세 인덱스*/
                        cnt = saleDetail.optString("cnt");/*매출 수량*/
                        forsale = saleDetail.optString("forsale");/*결제할때 문자*/
                        kindamt = saleDetail.optString("kindamt","0");

                        if(kind.equals("제품추가")){/*제품 추가금*/

                            for (int index = 0; index< sale_register_product_models.size(); index++){
                                if(sale_register_product_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_product_models.get(index).setPlus_amt(amt);
                                    // "first" records which adjustment came first; it is only set
                                    // when the other adjustment is not already on the model.
                                    sale_register_product_models.get(index).setProduct_Plus(true);
                                    sale_register_product_models.get(index).setPlus_memo(bookprocno);
                                    if(!sale_register_product_models.get(index).isProduct_Discount()){
                                        sale_register_product_models.get(index).setFirst("plus");/*커스터머에서 먼저 설정된 값 설정*/
                                    }
                                    // amt and the stored amount must parse as integers;
                                    // NumberFormatException is not caught by the JSONException
                                    // handler and leaves doInBackground.
                                    sale_register_product_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(index).getAmt())+Integer.parseInt(amt)));

                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,kindamt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }

                        }else if(kind.equals("제품할인")){/*할인 적용시 % ~~~~^글자*/



                            for (int index = 0; index< sale_register_product_models.size(); index++){

                                if(sale_register_product_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_product_models.get(index).setProduct_Discount(true);
                                    sale_register_product_models.get(index).setDiscount_memo(bookprocno);

                                    // forsale must be non-empty, since its last character is read.
                                    // The percent is the text between the first and last '^', so
                                    // "x^10^%" yields "10".
                                    if(forsale.substring(forsale.length()-1).equals("%")){
                                        sale_register_product_models.get(index).setDiscount_kind("persent");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        sale_register_product_models.get(index).setDiscount_amt(forsale.substring(forsale.indexOf("^")+1,forsale.lastIndexOf("^")));/*할인적용된 %*/
                                        if(!sale_register_product_models.get(index).isProduct_Plus()){
                                            sale_register_product_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                        }
                                        /*단가가 숫자가 아니면 여기서 예외가 난다(결과는 쓰지 않음)*/
                                        Integer.parseInt(sale_register_product_models.get(index).getKindamt());
                                        // The results of these two calls are not kept; only a
                                        // parse exception from the first can matter.
                                        sale_register_product_models.get(index).getCount();
                                    }else {
                                        sale_register_product_models.get(index).setDiscount_kind("membership");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        sale_register_product_models.get(index).setDiscount_amt(amt.substring(1));/*할인적용된 금액*/
                                        if(!sale_register_product_models.get(index).isProduct_Plus()){
                                            sale_register_product_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                        }
                                    }
                                    sale_register_product_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(index).getAmt())+Integer.parseInt(amt)));

                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,kindamt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }
                        }else if(kind.equals("제품")){/*제품 리스트*/

                            // cnt must parse as an integer here as well, or the product row fails.
                            SaleRegisterProductModel sale_register_product_model = new SaleRegisterProductModel(kind,procName,bookprocno,procName,cnt,amt,forsale,detailidx,kindamt,kindamt,Integer.parseInt(cnt),"membership");
                            sale_register_product_models.add(sale_register_product_model);

                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,amt,forsale,detailidx,kindamt);
                            sale_register_final_models.add(sale_register_final_model);

                        }else if(kind.equals("할인")){/*시술 할인*/

                            for (int index = 0; index< sale_register_art_models.size(); index++){

                                if(sale_register_art_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_art_models.get(index).setDiscount(true);
                                    sale_register_art_models.get(index).setDiscount_memo(bookprocno);
                                    String discountAmt;

                                    // Art discounts test for '%' anywhere in forsale, while
                                    // product discounts test only the last character.
                                    if(forsale.contains("%")){
                                        sale_register_art_models.get(index).setDiscount_kind("persent");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        sale_register_art_models.get(index).setDiscount_amt(forsale.substring(forsale.indexOf("^")+1,forsale.lastIndexOf("^")));/*할인적용된 %*/
                                        Logger.e("discountamt1: "+amt.substring(1));
                                        if(!sale_register_art_models.get(index).isPlus()){
                                            sale_register_art_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                            // Discount set before any plus: amt =
                                            // kindamt*count*(100-pct)/100 + plus_amt, with integer
                                            // division. Example: 20000*2 = 40000, pct 10, plus
                                            // 5000 gives 36000+5000 = 41000. countamt*(100-pct)
                                            // must fit in an int.
                                            int countamt = Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount();
                                            sale_register_art_models.get(index).setAmt(String.valueOf(countamt*(100-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt()))/100
                                                    +Integer.parseInt(sale_register_art_models.get(index).getPlus_amt())));
                                            discountAmt = amt.substring(1);
                                            Logger.e("discountamt2: "+discountAmt);
                                        }else{
                                            // Plus already set, so the percent applies to the sum:
                                            // (40000+5000)*90/100 = 40500 for the same numbers.
                                            int countamt = Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount();
                                            Logger.e("countamt: "+countamt);
                                            sale_register_art_models.get(index).setAmt(String.valueOf((countamt+Integer.parseInt(sale_register_art_models.get(index).getPlus_amt()))*(100-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt()))/100));
                                            discountAmt = amt.substring(1);
                                            Logger.e("discountamt3: "+discountAmt);
                                        }
                                    }else {
                                        sale_register_art_models.get(index).setDiscount_kind("membership");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        sale_register_art_models.get(index).setDiscount_amt(amt.substring(1));/*할인적용된 금액*/
                                        discountAmt = amt.substring(1);
                                        Logger.e("discountamt4: "+discountAmt);
                                        if(!sale_register_art_models.get(index).isPlus()){
                                            sale_register_art_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                            // Fixed discount: kindamt*count - discount + plus_amt,
                                            // e.g. 40000-3000+5000 = 42000. Both branches give the
                                            // same value; only the "first" flag differs.
                                            sale_register_art_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount()-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt())+Integer.parseInt(sale_register_art_models.get(index).getPlus_amt())));
                                        }else{
                                            sale_register_art_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount()+Integer.parseInt(sale_register_art_models.get(index).getPlus_amt())-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt())));
                                        }
                                    }

                                    // This final row carries discountAmt, which is amt without its
                                    // first character; the other kinds store amt or kindamt.
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,discountAmt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }
                        }else if(kind.equals("추가")){//플러스

                            for (int index = 0; index< sale_register_art_models.size(); index++){
                                if(sale_register_art_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_art_models.get(index).setPlus_amt(amt);
                                    sale_register_art_models.get(index).setPlus(true);
                                    sale_register_art_models.get(index).setPlus_memo(bookprocno);
                                    if(!sale_register_art_models.get(index).isDiscount()){
                                        sale_register_art_models.get(index).setFirst("plus");/*커스터머에서 먼저 설정된 값 설정*/
                                    }
                                    sale_register_art_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(index).getAmt())+Integer.parseInt(amt)));

                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,amt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }

                        }else {



                            // Every kind not matched above is treated as an art item. cnt must be
                            // an integer string. select_large_list and select_small_list get one
                            // entry per art model, in the same order.
                            SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(kind,kindname,bookprocno,procName,cnt,amt,forsale,detailidx,kindamt,kindamt,Integer.parseInt(cnt),"membership");/*시술 리스트*/
                            sale_register_art_models.add(sale_register_art_model);
                            select_large_list.add(CValue.decodeXSS(bookprocno));
                            select_small_list.add(CValue.decodeXSS(kind));



                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,amt,forsale,detailidx,kindamt);
                            sale_register_final_models.add(sale_register_final_model);





                        }


                    }




                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs after every handled exception, so the connection is released on those paths
            // too.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

    }

}
