package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background loaders that fetch products, workers, service kinds and the
 * details for a chosen kind from the server and fill the matching lists.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models2;
    private ArrayList<SaleRegisterProductSmallModel> product_list;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private ArrayList<String> large_list;
    private ArrayList<String> small_list;

    private String kind, kindname, custno;
    private TextView tv_small;

    private ArrayList<EmplModel> empl_models;
    private ArrayList<String> worker_list;

    private ArrayList<String> product_large_list;

    private class Get_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            // The lists are cleared on the UI thread before the background fill starts, so
            // reloading replaces entries rather than appending duplicates. They are filled off the
            // UI thread, so they should only be read after onPostExecute.
            large_list.clear();
            add_reservation_large_models.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // The kind list is requested per customer, so custno must be set before execute().
            String myUrl = BuildConfig.BASE_ADDRESS + "v1/sale/kind?custno=" + custno;
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Every request carries the stored JWT in the GD-Auth-Token header.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // The status is read only after getInputStream() has returned. If
                // HttpURLConnection throws there, for example on a 4xx or 5xx reply, the code
                // stays 0 and the task returns 0.
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                try {
                    // On a JSONException, rows added before the failing row stay in the lists. A
                    // missing "list" key leaves them empty.
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");
                    for (int d = 0; d < list.length(); d++) {
                        JSONObject order = list.getJSONObject(d);
                        String kind = order.optString("kind");
                        String kindname = order.optString("kindname");
                        AddReservationLargeModel model = new AddReservationLargeModel(kind, kindname);
                        add_reservation_large_models.add(model);
                        large_list.add(kindname);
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

            // This is reached after any caught failure, so the connection is released whether or
            // not the body was read.
            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }

    private class Get_Kind_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * These shadow the activity's kind and kindname. The constructor captures them, so later
         * changes to the outer fields do not affect a running task.
         */
        String kind, kindname;

        public Get_Kind_Detail(String kind, String kindname) {
            this.kind = kind;
            this.kindname = kindname;
        }

        /**
         * These are shared across loop iterations. Each model is built from the values set for the
         * current row.
         */
        String bookprocno, name, amt, proctime;

        @Override
        protected void onPreExecute() {
            small_list.clear();
            add_reservation_small_models.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // kindname is placed in the path, so it is percent-escaped first. kind is not sent and
            // only selects the parser below.
            String myUrl = BuildConfig.BASE_ADDRESS + "v1/sale/kind/" + UrlEscapers.urlFragmentEscaper().escape(kindname) + "?custno=" + custno;
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");

                    // kind picks which JSON keys fill the model's four fields. C, A, E and T each
                    // use their own number and name keys, and any other kind leaves both small
                    // lists empty.
                    if (kind.equals("C")) {
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("proceno", "0");
                            name = index.optString("name");
                            amt = index.optString("amt", "0");
                            // Missing fields fall back to "0" for numbers and "0000" for the time,
                            // so the model never receives null for these.
                            proctime = index.optString("proctime", "0000");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(models);
                            small_list.add(name);
                        }
                    } else if (kind.equals("A")) {
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("seq", "0");
                            name = index.optString("artname");
                            amt = index.optString("amt", "0");
                            proctime = index.optString("proctime", "0000");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(models);
                            small_list.add(name);
                        }
                    } else if (kind.equals("E")) {
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("eventno", "0");
                            name = index.optString("name");
                            amt = index.optString("amt", "0");
                            proctime = index.optString("proctime", "0000");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(models);
                            small_list.add(name);
                        }
                    } else if (kind.equals("T")) {
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("ticketno", "0");
                            // For tickets the name shows the remaining balance with a "회" suffix.
                            // The model gets "0" as its amount and the balance in its proctime
                            // slot.
                            name = index.optString("ticketname") + "(" + index.optString("balance") + "회)";
                            amt = index.optString("settleamt", "0");
                            proctime = index.optString("balance", "0");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, "0", proctime);
                            add_reservation_small_models.add(models);
                            // Only ticket names are passed through CValue.decodeXSS for display.
                            // The model built above keeps the name as the server sent it.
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // This runs on the UI thread after the background fill. The simulated tap on tv_small
            // lets its click listener act on the freshly filled small lists.
            tv_small.performClick();
        }
    }

    private class Get_Product extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            // Loading products also empties the kind lists, so kinds and products are never shown
            // together from an older load.
            large_list.clear();
            add_reservation_large_models.clear();

            product_list.clear();
            product_large_list.clear();
            sale_register_product_small_models2.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            String myUrl = BuildConfig.BASE_ADDRESS + "v1/sale/product";
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                Logger.e("매출 제품 조회 : " + responseString.toString());


                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");
                    boolean check = false;
                    for (int d = 0; d < list.length(); d++) {
                        JSONObject order = list.getJSONObject(d); // prodno	stock	sellamt	prodname
                        // Product numbers and prices default to "0" when absent. stock and the
                        // category name default to empty.
                        String productno = order.optString("prodno", "0");
                        String productname = order.optString("prodname");
                        String sellamt = order.optString("sellamt", "0");
                        String stock = order.optString("stock");
                        String category = order.optString("prodcatename");
                        String prodcateno = order.optString("prodcateno", "0");

                        // only the first product without a category is labelled as uncategorized
                        if (category.equals("")) {
                            if (!check) {
                                category = "미분류";
                                check = true;
                            }
                        }

                        SaleRegisterProductSmallModel models = new SaleRegisterProductSmallModel(productno, productname, sellamt, stock, category, prodcateno);
                        boolean isSame = false;
                        // product_list and product_large_list get one entry per distinct
                        // prodcateno, taken from the first product seen with that number, while
                        // sale_register_product_small_models2 gets every product. For prodcateno
                        // values 3, 3, 5 that gives three products and two groups. The two group
                        // lists stay index-aligned.
                        if (sale_register_product_small_models2.size() != 0) {
                            for (int i = 0; i < sale_register_product_small_models2.size(); i++) {
                                if (sale_register_product_small_models2.get(i).getProdcateno().equals(prodcateno)) {
                                    isSame = true;
                                }
                            }
                        }
                        sale_register_product_small_models2.add(models);
                        if (!isSame) {
                            product_list.add(models);
                            product_large_list.add(category);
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }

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

            String myUrl = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");
                    for (int d = 0; d < list.length(); d++) {
                        JSONObject order = list.getJSONObject(d); // Empno, name
                        String worker = order.optString("name");
                        // A worker without empno gets "0". worker_list and empl_models stay
                        // index-aligned.
                        String Empno = order.optString("empno", "0");
                        EmplModel emplModel = new EmplModel(Empno, worker);
                        empl_models.add(emplModel);
                        worker_list.add(worker);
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }

}
