package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AddReservationLargeModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationSmallModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductSmallModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.google.common.net.UrlEscapers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleRegisterActivity extends Activity implements View.OnClickListener {

    private ArrayList<String> large_list, product_large_list, small_list, worker_list;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<SaleRegisterProductSmallModel> product_list, sale_register_product_small_models2;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private String custno = "0", kind, kindname;

    private TextView tv_small;
    /**
     * Loads the sale products and builds the category list from them. It holds the enclosing
     * activity because it is an inner class.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Product extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            product_list.clear();
            product_large_list.clear();
            sale_register_product_small_models2.clear();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            String name, prodno, sellamt, prodcatename, prodcateno, stock;
            boolean duplicate = false;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/product");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // getInputStream is called first, and it throws for HTTP error statuses. In that
                // case this line never runs, and the task returns 0 instead of a status code.
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    // readLine drops line breaks, so the body is joined into one string. That is
                    // harmless for JSON.
                    strBuffer.append(line);
                }

                br.close();

                Logger.e("매출 제품 조회 : " + strBuffer.toString());

                // A JSONException stops the loop but keeps the entries already added, so the lists
                // can be partly filled.
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        prodno = jsonObject.optString("prodno", "0");
                        name = jsonObject.optString("prodname");
                        sellamt = jsonObject.optString("sellamt", "0");
                        stock = jsonObject.optString("stock");
                        prodcatename = CValue.decodeXSS(jsonObject.optString("prodcatename"));
                        prodcateno = jsonObject.optString("prodcateno", "0");
                        // Products with no category name get the fallback label, so every entry in
                        // product_large_list has text.
                        if (prodcatename.equals(""))
                            prodcatename = "미분류";

                        SaleRegisterProductSmallModel tempModel = new SaleRegisterProductSmallModel(prodno, name, sellamt, stock, prodcatename, prodcateno);
                        if (sale_register_product_small_models2.size() != 0) {
                            for (int j = 0; j < sale_register_product_small_models2.size(); j++) {
                                if (sale_register_product_small_models2.get(j).getProdcateno().equals(prodcateno)) {
                                    duplicate = true;
                                }
                            }
                        }
                        sale_register_product_small_models2.add(tempModel);

                        if (duplicate) {
                            // Reset so the next product is judged on its own category only.
                            duplicate = false;
                        } else {
                            product_list.add(tempModel);
                            product_large_list.add(prodcatename);
                        }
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

            // This runs after both success and caught exceptions. conn is null only if the failure
            // came before openConnection.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }


    }

    /**
     * Loads the shop's employees. empl_models and worker_list stay index-aligned, with one entry
     * each per employee.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            String name, empno;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        name = jsonObject.optString("name");
                        // A missing empno becomes "0" while the name falls back to "". Both are
                        // still added, so the index alignment holds.
                        empno = jsonObject.optString("empno", "0");
                        EmplModel tempModel = new EmplModel(empno, name);
                        empl_models.add(tempModel);
                        worker_list.add(name);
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
        }
    }

    /**
     * Loads the items of one menu kind. Each item adds one model and one display name, so
     * add_reservation_small_models and small_list keep matching indices.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Kind_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String amt;
        String bookprocno;
        String discountamt;
        String name;
        String proctime;
        String kind;
        String kindname;

        /**
         * These fields shadow the activity's kind and kindname, so the request uses the values
         * given here, not the outer ones.
         */
        public Get_Kind_Detail(String kind, String kindname) {
            this.kind = kind;
            this.kindname = kindname;
        }

        @Override
        protected void onPreExecute() {
            small_list.clear();
            add_reservation_small_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                // kindname is escaped as a path segment, while custno is appended as it stands.
                // custno is "0" until something sets it.
                String requestURL = BuildConfig.BASE_ADDRESS + "v1/sale/kind/" + UrlEscapers.urlPathSegmentEscaper().escape(kindname) + "?custno=" + custno;
                URL url = new URL(requestURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                Logger.e("소분류: " + strBuffer.toString());

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    // kind picks which JSON keys hold the id and name. Any kind other than C, A, E
                    // or T leaves both lists empty.
                    if (kind.equals("C")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("proceno", "0");
                            name = CValue.decodeXSS(jsonObject.optString("name"));
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(tempModel);
                            // For this kind the model already holds the decoded name, and the list
                            // entry passes it through decodeXSS a second time.
                            small_list.add(CValue.decodeXSS(name));
                        }
                    } else if (kind.equals("A")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("seq", "0");
                            name = jsonObject.optString("artname");
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
                        }
                    } else if (kind.equals("E")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("eventno", "0");
                            name = jsonObject.optString("name");
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");
                            discountamt = jsonObject.optString("discountamt");
                            // optString never returns null, so a missing discountamt comes back as
                            // "", which isDigitsOnly accepts and toInt reads as 0. Examples: amt
                            // 30000 with discount 5000 gives 25000; no discount gives 30000. If
                            // either value has a non-digit such as "-" or ".", amt is kept
                            // unchanged.
                            if (discountamt != null) {
                                if (TextUtils.isDigitsOnly(discountamt) && TextUtils.isDigitsOnly(amt)) {
                                    // NumberUtils.toInt returns 0 for a digit string beyond int
                                    // range, so such an amt becomes 0 minus the discount.
                                    amt = Integer.toString(NumberUtils.toInt(amt) - NumberUtils.toInt(discountamt));
                                }
                            }
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
                        }
                    } else if (kind.equals("T")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("ticketno", "0");
                            // The display name adds the balance in parentheses, for example a
                            // balance of 5 gives "name(5회)".
                            name = jsonObject.optString("ticketname") + "(" + jsonObject.optString("balance") + "회)";
                            amt = jsonObject.optString("settleamt", "0");
                            proctime = jsonObject.optString("balance", "0000");
                            // For tickets the model's amount is always "0" and proctime carries
                            // the remaining balance. settleamt is read into amt but not passed on.
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, "0", proctime);

                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
                        }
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
            // onPostExecute runs on the UI thread after doInBackground has filled the lists, so
            // tv_small's click handler sees the new entries.
            tv_small.performClick();
        }
    }

    /**
     * Loads the menu kinds for custno. add_reservation_large_models and large_list get one entry
     * each per kind, in response order.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            large_list.clear();
            add_reservation_large_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                String requestURL = BuildConfig.BASE_ADDRESS + "v1/sale/kind?custno=" + custno;
                URL url = new URL(requestURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // These locals shadow the activity fields of the same name. The outer kind
                        // and kindname are not changed here.
                        String kind = jsonObject.optString("kind");
                        String kindname = jsonObject.optString("kindname");
                        // This logs the name before decodeXSS, as the server sent it.
                        Logger.e("시술메뉴", kindname);
                        kindname = CValue.decodeXSS(kindname);
                        AddReservationLargeModel tempModel = new AddReservationLargeModel(kind, kindname);
                        add_reservation_large_models.add(tempModel);
                        large_list.add(CValue.decodeXSS(kindname));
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
        }
    }

}
