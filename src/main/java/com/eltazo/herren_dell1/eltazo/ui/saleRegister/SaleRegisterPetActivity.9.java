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
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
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

public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {

    private TextView tv_year, tv_month, tv_day, tv_hour, tv_minute, tv_total_amt, tv_worker, tv_custname, tv_pet;
    private ImageButton btn_no_cust;

    private ListView lv_art, lv_worker_list;

    private SaleRegisterArtAdapter sale_register_art_adapter;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;

    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;

    private LinearLayout ll_no_cust, ll_worker;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;

    private String forsale, bookno, custno, cnt, memo, petInfo, empl_no, naverbookid;
    private final String kindamt;

    private ArrayList<String> select_large_list;

    private ArrayList<String> select_small_list;

    private SharedPreferences sharedPreferences;

    private ArrayList<EmplModel> empl_models;

    private String hour1,minute1,year1,month1,day1;

    private final SaleOnItemClickListener mOnItemClickListener;
    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener;

    /**
     * Loads the booking given by bookno. doInBackground appends one art row, one selection entry
     * and one final row per booking detail to the activity's lists, and onPostExecute fills the
     * views from them. Each run appends again, so running it twice duplicates rows.
     */
    private class Get_Reservation extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String charge, kind, kindname, procName, bookprocno, bookdate, booktime;
        private String chargeName, kindamt, custName;
        private String m_kind = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // bookno must be set before execute, because it forms the last path segment.
            String url_str = BuildConfig.BASE_ADDRESS + "v1/book/" +  bookno;
            URL url = null;
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                url = new URL(url_str);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // On an HTTP error status getInputStream throws, so RESPONCE_CODE keeps its
                // default 0 and the catch blocks below absorb the failure.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                Logger.e("예약 상세 정보 조회 : " + buffer.toString());
                reader.close();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(buffer));
                    JSONArray bookdetailArray = jsonObject.getJSONArray("bookdetail");
                    JSONObject booking = jsonObject.getJSONObject("booking");

                    // A missing custno becomes "0", which onPostExecute treats as a booking
                    // without a customer.
                    custno = booking.optString("custno", "0");
                    custName = booking.optString("custName");
                    bookdate = booking.optString("bookdate"); // 날자
                    booktime = booking.optString("booktime");
                    memo = booking.optString("memo", "");
                    // When the key is absent, naverbookid keeps whatever value it already had.
                    if (booking.has("naverbookid")) {
                        naverbookid = booking.optString("naverbookid");
                    }
                    // org.json getString turns a JSON null into the text "null", so this catches
                    // null as well as that literal. getString throws if petInfo or petetc is
                    // missing, which skips every detail row.
                    if (booking.getString("petInfo").equals("null")) {
                        if (booking.getString("petetc").equals("null") || booking.getString("petetc").equals("")) {
                            petInfo = "";
                        } else {
                            petInfo = booking.optString("petetc");
                        }

                    } else {
                        petInfo = booking.optString("petInfo");
                    }
                    // For this placeholder name, the charge falls back to the employee whose empno
                    // matches the logged-in one, and the last match wins. With no match,
                    // chargeName and charge stay null.
                    if (booking.optString("chargeName").equals("담당자없음")) {
                        for (int z = 0; z < empl_models.size(); z++) {
                            if (sharedPreferences.getEmpNo().equals(empl_models.get(z).getEmpno())) {
                                chargeName = empl_models.get(z).getName();
                                charge = empl_models.get(z).getEmpno();
                                empl_no = charge;
                            }
                        }
                    } else {
                        chargeName = booking.optString("chargeName");
                        charge = booking.optString("charge", "0"); // 담당자 번호
                        empl_no = charge;
                    }
                    for (int i = 0; i < bookdetailArray.length(); i++) {
                        JSONObject object = bookdetailArray.getJSONObject(i);
                        kind = object.optString("kind");
                        kindname = object.optString("kindName");
                        procName = object.optString("procName");
                        bookprocno = object.optString("bookprocno", "0"); // id
                        kindamt = object.optString("kindAmt");
                        Logger.e("매출등록 amt : " + kindamt);
                        // The detail index is 1-based and grows with the list, giving "1", "2", …
                        // The final model reuses it through getDetailidx to link both rows.
                        SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(kind,kindname,  bookprocno, procName, cnt, kindamt, forsale,
                                String.valueOf(sale_register_art_models.size() + 1), kindamt, kindamt,1,"membership");

                        sale_register_art_models.add(sale_register_art_model);
                        select_large_list.add(bookprocno);
                        select_small_list.add(kind);
                        // m_kind is not reset per item, so an unlisted kind keeps the previous
                        // item's label, or "" for the first item.
                        if (kind.equals("C")) m_kind = "시술";
                        else if (kind.equals("A")) m_kind = "아트";
                        else if (kind.equals("T")) m_kind = "티켓";
                        else if (kind.equals("E")) m_kind = "행사";

                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(m_kind, bookprocno, "1"
                                , kindamt, "ALL", sale_register_art_model.getDetailidx(), kindamt);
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

            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if(custno.equals("0")){
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
            }else{
                ll_no_cust.setVisibility(View.INVISIBLE);
            }
            tv_custname.setText(custName);
            // bookdate must hold at least 8 characters as yyyyMMdd, and booktime at least 4 as
            // HHmm, or substring throws.
            tv_year.setText(bookdate.substring(0, 4) + "년");
            tv_month.setText(bookdate.substring(4, 6) + "월");
            tv_day.setText(bookdate.substring(6, 8) + "일");
            tv_hour.setText(booktime.substring(0, 2) + "시");
            tv_minute.setText(booktime.substring(2, 4) + "분");
            // "^^^" separates pet entries and is shown as a space.
            tv_pet.setText(petInfo.replace("^^^", " "));
            hour1= booktime.substring(0, 2);
            minute1 = booktime.substring(2, 4);
            year1 = (bookdate.substring(0, 4));
            month1 = (bookdate.substring(4, 6));
            day1 = (bookdate.substring(6, 8));

            lv_art.setAdapter(sale_register_art_adapter);
            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterPetActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            // The worker section appears only when at least one art row exists.
            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }
            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();
            int amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                // Every amount must parse as an int. For example, "20000" and "15000" give 35000,
                // and the label updates after each row.
                int cal = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                amt += cal;
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt))); //총 금액
            }
            // A single worker row carries the whole total. With the amounts above, that row holds
            // "35000".
            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(amt), chargeName, charge, "C");
            sale_register_art_worker_models.add(sale_register_art_worker_model);
            sale_register_art_worker_adapter.SetAmt(amt);

            sale_register_art_worker_adapter.notifyDataSetChanged();
            amt = 0;
            for (int j = 0; j < sale_register_art_models.size(); j++) {
                int cal2 = Integer.parseInt(sale_register_art_models.get(j).getAmt());
                amt += cal2;
            }
            String worker = "";
            // When several employees match the stored emp no, the last one's name is shown; when
            // none match, the name stays "".
            for (int k = 0; k < empl_models.size(); k++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(k).getEmpno())) {
                    worker = empl_models.get(k).getName();
                }
            }
            tv_worker.setText(worker);
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterPetActivity.this, amt, false);
            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);

            // Both heights are measured after the adapters hold their final rows.
            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }
    }
}
