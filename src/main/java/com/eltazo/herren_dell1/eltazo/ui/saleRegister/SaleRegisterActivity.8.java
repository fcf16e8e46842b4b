package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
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
 * Sale registration screen. The two AsyncTasks below fill the shared lists and then bind adapters.
 * select_large_list and select_small_list are appended in step with sale_register_art_models, so
 * index i in each refers to the same service row.
 */
public class SaleRegisterActivity extends Activity implements View.OnClickListener {

    private SaleRegisterArtAdapter sale_register_art_adapter;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    private SaleRegisterProductAdapter sale_register_product_adapter;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<String> select_large_list;    // 큰 분류 코드값
    private ArrayList<String> select_small_list;    // 작은 분류 코드값
    private ArrayList<EmplModel> empl_models;
    private LinearLayout ll_worker;
    private LinearLayout ll_worker_product;
    private LinearLayout ll_no_cust;
    private ImageButton btn_no_cust;
    private TextView tv_custname;
    private TextView tv_total_amt;
    private TextView tv_total_amt_product;
    private TextView tv_worker;
    private String custno = "0"; // 고객번호
    private String hour1 = ""; // 예약 시
    private String minute1 = ""; // 예약 분
    private String year1;
    private String month1;
    private String day1;
    private String charge; // 직원별 작업자
    private String cnt = "0";
    private String forsale = "0"; // 포샵 구분
    private String bookno = "0";
    private String memo = "";   // 고객예약메모
    private String naverbookid = ""; // 네이버예약 bookid
    private String empl_no = "";

    private TextView tv_day;
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_month;
    private TextView tv_year;

    private ListView lv_art;
    private ListView lv_product;

    private ListView lv_worker_list;
    private ListView lv_worker_list_product;

    private SharedPreferences sharedPreferences;


    // 예약 상세 정보 조회
    private class Get_Reservation extends AsyncTask<String, Void, Integer> {
        private String kind;        // 예약서비스리스트 분류코드
        private String kindname;
        private String bookprocno;  // 예약서비스리스트 예약프로세스시퀀스넘버
        private String procName;
        private String kindamt;     // 예약서비스리스트 금액
        private String chargeName;
        private String charge;
        private String bookdate;
        private String booktime;
        private String custName;    // 고객명

        private String m_kind = "";
        /**
         * Stays 0 if an exception is thrown before getResponseCode runs. This value is returned to
         * onPostExecute.
         */
        int RESPONCE_CODE;


        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection con = null;

            try {
                // URL 설정하고 접속하기
                String urlStr = BuildConfig.BASE_ADDRESS + "v1/book/" + bookno;

                URL url = new URL(urlStr);    // URL 설정
                con = (HttpURLConnection) url.openConnection();   // 접속
                //----------------------
                //   GET 방식 웹페이지 호출
                //----------------------
                con.setRequestMethod("GET"); // GET 방식 요청
                // The auth header is sent on every request. Its value comes from
                // Preferences.getJwt().
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt()); // Preferences 에 저장된 jwt 토큰 get


                // getInputStream is called before getResponseCode. A failing HTTP status throws
                // IOException here, so no body is read and RESPONCE_CODE stays 0.
                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                RESPONCE_CODE = con.getResponseCode(); // 응답 코드
                //-------------------------------------
                //   웹페이지 요청 결과를 문자열로 변환
                //-------------------------------------
                StringBuffer sb = new StringBuffer();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                // The whole response body is logged.
                Logger.e("예약 상세 정보 조회 : " + sb.toString());
                reader.close(); // 스트림 해제


                try {
                    JSONObject elemt = new JSONObject(String.valueOf(sb));
                    // getJSONArray runs first. If "bookdetail" or "booking" is missing,
                    // JSONException skips all parsing below and no rows are added.
                    final JSONArray jArray = elemt.getJSONArray("bookdetail");
                    JSONObject sObject = elemt.getJSONObject("booking");


                    // This assigns the activity's custno. "0" means no customer, and onPostExecute
                    // then shows ll_no_cust with btn_no_cust selected.
                    custno = sObject.optString("custno", "0");
                    custName = sObject.optString("custName");
                    bookdate = sObject.optString("bookdate");
                    // The default "0000" keeps substring(0, 2) and substring(2, 4) valid in
                    // onPostExecute. For example, "0930" shows as "09"시 "30"분.
                    booktime = sObject.optString("booktime", "0000");

                    // This assigns the activity's memo field, not a task field.
                    memo = sObject.optString("memo", "");

                    // naverbookid is only overwritten when the key is present. Otherwise it keeps
                    // its earlier value.
                    if (sObject.has("naverbookid")) {
                        naverbookid = sObject.optString("naverbookid");
                        Logger.e("naverbookid" + naverbookid);
                    }

                    Logger.e("bookdate: " + bookdate);


                    // When the booking has the "담당자없음" charge name, the logged-in employee is used
                    // as the worker. The loop does not break, so the last matching empl_models
                    // entry wins. With no match, chargeName and charge stay null.
                    if (sObject.optString("chargeName").equals("담당자없음")) {
                        for (int i = 0; i < empl_models.size(); i++) {
                            if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                                chargeName = empl_models.get(i).getName();
                                // This charge is the task's own field, which shadows the
                                // activity's charge. The activity field is not changed here.
                                charge = empl_models.get(i).getEmpno();
                                // empl_no is the activity field and always mirrors the chosen
                                // worker's empno.
                                empl_no = charge;
                            }
                        }
                    } else {
                        chargeName = sObject.optString("chargeName");
                        charge = sObject.optString("charge");
                        empl_no = charge;
                    }

                    // kind, kindname, bookprocno and kindamt are task fields. They are overwritten
                    // on each pass, so after the loop they hold the last row's values.
                    for (int i = 0; i < jArray.length(); i++) {
                        SaleRegisterArtModel sale_register_art_model;
                        JSONObject sObject2 = jArray.getJSONObject(i);
                        kind = sObject2.optString("kind");
                        kindname = sObject2.optString("kindName");
                        procName = sObject2.optString("procName");
                        bookprocno = sObject2.optString("bookprocno", "0");
                        kindamt = sObject2.optString("kindAmt", "0");
                        Logger.e("매출등록 amt : " + kindamt);

                        // The detail index is size() + 1, taken before add(), so rows are numbered
                        // from 1. For example, the third row gets "3". kindamt is passed three
                        // times and the quantity is 1.
                        sale_register_art_model = new SaleRegisterArtModel(kind, kindname, bookprocno, procName, cnt, kindamt, forsale, String.valueOf(sale_register_art_models.size() + 1), kindamt, kindamt, 1, "membership");

                        sale_register_art_models.add(sale_register_art_model);
                        // This must stay in step with the add above, so that the selection lists
                        // line up by index with sale_register_art_models.
                        select_large_list.add(CValue.decodeXSS(bookprocno));
                        select_small_list.add(CValue.decodeXSS(kind));
                        // A kind outside C/A/T/E keeps the previous row's m_kind. That is "" for
                        // the first row.
                        if (kind.equals("C")) {
                            m_kind = "시술";
                        } else if (kind.equals("A")) {
                            m_kind = "아트";
                        } else if (kind.equals("T")) {
                            m_kind = "티켓";
                        } else if (kind.equals("E")) {
                            m_kind = "행사";
                        }
                        // The final model shares getDetailidx() with its art model, which is what
                        // ties the two rows together.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(m_kind, bookprocno, "1", kindamt, "ALL", sale_register_art_model.getDetailidx(), kindamt);
                        sale_register_final_models.add(sale_register_final_model);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This runs after any caught exception too, because every catch above falls through to
            // here.
            if (con != null) {
                con.disconnect(); // 연결 끊기
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * This runs on the UI thread. bookdate must have at least 8 characters and booktime at
         * least 4 for the substrings below.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (custno.equals("0")) {
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
            } else {
                ll_no_cust.setVisibility(View.INVISIBLE);
            }


            tv_custname.setText(CValue.decodeXSS(custName));
            // bookdate is read by position: year is characters 0–4, month 4–6 and day 6–8.
            tv_year.setText(bookdate.substring(0, 4) + "년");
            tv_month.setText(bookdate.substring(4, 6) + "월");
            tv_day.setText(bookdate.substring(6, 8) + "일");

            tv_hour.setText(booktime.substring(0, 2) + "시");
            tv_minute.setText(booktime.substring(2, 4) + "분");
            hour1 = booktime.substring(0, 2);
            minute1 = booktime.substring(2, 4);

            year1 = bookdate.substring(0, 4);
            month1 = bookdate.substring(4, 6);
            day1 = bookdate.substring(6, 8);

            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            // The worker section is hidden when the booking has no service rows.
            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }

            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();

            int total_amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                // getAmt must be an integer string. kindAmt defaults to "0" so that a missing
                // amount parses. The sum is an int.
                total_amt += Integer.parseInt(sale_register_art_models.get(i).getAmt());
                // The total text is only set inside the loop, so with no rows tv_total_amt keeps
                // its previous text.
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_amt)));

            }
            // A single worker row carries the whole art total, with kind "C".
            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(total_amt), chargeName, charge, "C");
            sale_register_art_worker_models.add(sale_register_art_worker_model);

            // This calls the adapter already held in the field, so the field must be non-null
            // before this task runs. The next lines replace it with a new adapter over the same
            // list.
            sale_register_art_worker_adapter.SetAmt(total_amt);
            sale_register_art_worker_adapter.notifyDataSetChanged();

            // This recomputes the same sum as total_amt. It is the amount handed to the new worker
            // adapter.
            int artTotalAmt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                artTotalAmt += Integer.parseInt(sale_register_art_models.get(i).getAmt());
            }

            //-----------------------------------------------------------------------------------
            // 로그인 한 직원이름 get
            //-----------------------------------------------------------------------------------
            String empname = ""; // 직원이름
            // The logged-in employee name is resolved by empno. The last match wins, and the name
            // stays "" when none matches.
            for (int i = 0; i < empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    empname = empl_models.get(i).getName();
                }
            }

            tv_worker.setText(empname);

            //----------------------------------------------------------------------------------
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterActivity.this, artTotalAmt, false);

            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);

            // Heights are recomputed after the new adapters are set, so that they measure the
            // current rows.
            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }
    }

    //------------------------------------------------------------------------------------------
    // 매출 등록 정보 화면 표시
    //------------------------------------------------------------------------------------------
    private class Get_Register extends AsyncTask<String, Void, Integer> {
        private String custName;    // 고객명
        private String bookdate;
        private String booktime;
        private String charge;


        @Override
        protected Integer doInBackground(String... params) {
            // No background work is done. onPostExecute only displays the lists that are already
            // filled.
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            for (int i = 0; i < sale_register_final_models.size(); i++) {
                Logger.e("매출상세조회 AMT" + sale_register_final_models.get(i).getAmt());
            }

            // custName, bookdate, booktime and charge are this task's own fields, separate from
            // the activity fields and from Get_Reservation's fields.
            tv_custname.setText(custName);

            if (custno.equals("0")) {
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
            } else {
                ll_no_cust.setVisibility(View.INVISIBLE);
            }

            // Dates shorter than 8 characters leave the displayed date and year1/month1/day1
            // unchanged.
            if (!bookdate.equals("") && bookdate.length() >= 8) {
                tv_year.setText(bookdate.substring(0, 4) + "년");
                tv_month.setText(bookdate.substring(4, 6) + "월");
                tv_day.setText(bookdate.substring(6, 8) + "일");

                year1 = bookdate.substring(0, 4);
                month1 = bookdate.substring(4, 6);
                day1 = bookdate.substring(6, 8);
            }
            // The time is shown only when it is exactly 4 characters (HHmm). Otherwise
            // hour1/minute1 keep their values.
            if (!booktime.equals("") && booktime.length() == 4) {

                tv_hour.setText(booktime.substring(0, 2) + "시");
                tv_minute.setText(booktime.substring(2, 4) + "분");
                hour1 = booktime.substring(0, 2);
                minute1 = booktime.substring(2, 4);
            }

            //-----------------------------------------------------------------------------------
            // 아트 리스트
            //-----------------------------------------------------------------------------------
            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            //-----------------------------------------------------------------------------------
            // 제품 리스트
            //-----------------------------------------------------------------------------------
            sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, SaleRegisterActivity.this);
            sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
            lv_product.setAdapter(sale_register_product_adapter);

            CValue.setListViewHeightBasedOnChildren(lv_product);

            // The art worker and product worker sections are each hidden when their list is empty.
            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }
            //-----------------------------------------------------------------------------------
            // 제품 리스트 작업자
            //-----------------------------------------------------------------------------------
            if (sale_register_product_models.size() == 0) {
                ll_worker_product.setVisibility(View.GONE);
            } else {
                ll_worker_product.setVisibility(View.VISIBLE);
            }
            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();

            //-----------------------------------------------------------------------------------
            // 아트 리스트 합계 금액
            //-----------------------------------------------------------------------------------
            int total_price = 0;
            // As in Get_Reservation, the total label is untouched when the art list is empty.
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                total_price = total_price + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_price)));
            }
            //-----------------------------------------------------------------------------------
            // 아트 작업자 합계 금액
            //-----------------------------------------------------------------------------------
            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                // Every art worker row is set to the full art total, not a share of it. SetAmt and
                // the refresh run once per row.
                sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(total_price));
                sale_register_art_worker_adapter.SetAmt(total_price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
            //-----------------------------------------------------------------------------------
            // 제품 리스트 합계 금액
            //-----------------------------------------------------------------------------------
            int total_price_product = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                total_price_product = total_price_product + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_price_product)));
            }
            //-----------------------------------------------------------------------------------
            // 제품 작업자 합계 금액
            //-----------------------------------------------------------------------------------
            if (sale_register_art_worker_product_models.size() != 0) {
                for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                    sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(total_price_product));
                    sale_register_art_worker_product_adapter.SetAmt(total_price_product);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }
            //-----------------------------------------------------------------------------------
            int total_price_end = 0;
            // These repeat total_price and total_price_product. They are the amounts given to the
            // new worker adapters below.
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                total_price_end = total_price_end + Integer.parseInt(sale_register_art_models.get(i).getAmt());

            }
            int total_price_product_end = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                total_price_product_end = total_price_product_end + Integer.parseInt(sale_register_product_models.get(i).getAmt());

            }
            //-----------------------------------------------------------------------------------
            // 로그인 한 직원이름과 empno get
            //-----------------------------------------------------------------------------------
            String empname = ""; // 직원이름
            for (int i = 0; i < empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    empname = empl_models.get(i).getName();
                }
            }

            tv_worker.setText(empname);
            // This sets only the task's charge field to the logged-in empno. The activity's charge
            // is unaffected.
            charge = sharedPreferences.getEmpNo();

            //-----------------------------------------------------------------------------------
            // 아트 작업자
            //-----------------------------------------------------------------------------------
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterActivity.this, total_price_end, true);

            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);
            //-----------------------------------------------------------------------------------
            // 제품 작업자
            //-----------------------------------------------------------------------------------
            sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, SaleRegisterActivity.this, total_price_product_end, true);

            // Unlike the art worker list, no item click listener is attached to this adapter.
            lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);


            // Heights are measured after all three adapters are bound.
            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);

            sale_register_art_adapter.notifyDataSetChanged();
            sale_register_product_adapter.notifyDataSetChanged();
        }
    }
}
