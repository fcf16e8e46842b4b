/*
 * Shows a shop's CMS details, its list of registered shops and its bank-deposit state, all fetched
 * from the backend over HTTP. onCreateView inflates the layout and binds the views in init. When
 * arguments carry a shopno, it then starts Get_CMS_Shop, which parses the response on a background
 * thread and fills the views in onPostExecute. The loaders write the fragment fields shopno and
 * useAmt, and the click listeners later send those values to the registration and deposit screens.
 * A static list of shop models is reset each time a view is created and refilled from the
 * response's cmsShoplist array. Post_Url, started from the store row, asks the server for a URL
 * and opens it in a browser.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CMSActivity;
import com.eltazo.herren_dell1.eltazo.activity.CMSRegisterActivity;
import com.eltazo.herren_dell1.eltazo.activity.DepositActivity;
import com.eltazo.herren_dell1.eltazo.adapter.CMSInfoAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.ShopRegisterInfoModel;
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
 * Views are looked up once in init, and after that only the loader tasks' onPostExecute methods
 * change them, on the UI thread.
 */
public class CMSInfoFragment extends Fragment {

    private CMSInfoAdapter cms_info_adapter;
    /**
     * Static, so every instance of this fragment shares it. onCreateView replaces it with a new
     * empty list for each view, and the loaders clear and refill it from cmsShoplist.
     */
    private static ArrayList<ShopRegisterInfoModel> shop_register_info_models;

    private SharedPreferences sharedPreferences;

    private TextView tv_cmsday, tv_duedate, tv_acount, tv_holder, tv_shop_count;
    private TextView tv_state, tv_name, tv_regdate, tv_cmsamt, tv_point;
    private TextView tv_cms_change, tv_deposit, tv_deposit_name, tv_deposit_amt, tv_deposit_add;

    private LinearLayout ll_no_cms, ll_cms, ll_deposit, ll_deposit_ok, ll_store;
    private ScrollView scrollview;

    /**
     * Amount passed to DepositActivity. It stays "0" until a load computes the per-shop amount
     * plus 10 percent.
     */
    private String useAmt = "0";
    /**
     * Shop number sent with both click intents. It is set from the fragment arguments and can then
     * be overwritten by a loader from the response's cms object.
     */
    private String shopno = "";

    private Resources resources;
    /**
     * Time of the last accepted tap on tv_cms_change, on the elapsedRealtime clock, used to drop
     * repeated taps within one second.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_cms_info, container, false);
        sharedPreferences = new SharedPreferences(getActivity());
        resources = getActivity().getResources();
        shop_register_info_models = new ArrayList<>();

        init(rootview);

        // 전달받은 shopno
        Bundle bundle = getArguments();
        // Without arguments no load starts, so the views keep their layout defaults and shopno
        // stays empty.
        if (null != bundle) {
            // This value is appended to the request path of the shop loader.
            shopno = bundle.getString("shopno");
            Logger.d("shopno1" + shopno);

            // The request runs off the UI thread; the views are filled later in onPostExecute.
            new Get_CMS_Shop(shopno).execute();
        }


        return rootview;
    }

    /**
     * Must run before any loader finishes, because onPostExecute writes straight into the view
     * fields set here.
     */
    private void init(View view) {
        tv_cmsday = (TextView) view.findViewById(R.id.tv_cmsday);
        tv_duedate = (TextView) view.findViewById(R.id.tv_duedate);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_acount = (TextView) view.findViewById(R.id.tv_acount);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        tv_holder = (TextView) view.findViewById(R.id.tv_holder);
        tv_regdate = (TextView) view.findViewById(R.id.tv_regdate);
        tv_shop_count = (TextView) view.findViewById(R.id.tv_shop_count);
        tv_cmsamt = (TextView) view.findViewById(R.id.tv_cmsamt);

        ll_no_cms = (LinearLayout) view.findViewById(R.id.ll_no_cms);
        ll_cms = (LinearLayout) view.findViewById(R.id.ll_cms);
        ll_store = (LinearLayout) view.findViewById(R.id.ll_store);
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);


        // 무통장 입금
        ll_deposit = (LinearLayout) view.findViewById(R.id.ll_deposit);
        tv_deposit = (TextView) view.findViewById(R.id.tv_deposit);
        tv_deposit_amt = (TextView) view.findViewById(R.id.tv_deposit_amt);
        tv_deposit_name = (TextView) view.findViewById(R.id.tv_deposit_name);
        tv_deposit_add = (TextView) view.findViewById(R.id.tv_deposit_add);
        ll_deposit_ok = (LinearLayout) view.findViewById(R.id.ll_deposit_ok);


        tv_point = (TextView) view.findViewById(R.id.tv_point);

        tv_cms_change = (TextView) view.findViewById(R.id.tv_cms_change);
        tv_cms_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: a tap at 5,000 ms opens the screen, a second tap at 5,600 ms is dropped
                // since 600 is under 1000, and one at 6,100 ms goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(getActivity(), CMSRegisterActivity.class);
                // Sends the shopno current at tap time, which may already be the value a loader
                // read from the response.
                intent.putExtra("shopno", shopno);
                startActivity(intent);
            }
        });

        tv_deposit_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DepositActivity.class);
                // useAmt is still "0" if no load has computed an amount yet.
                intent.putExtra("useAmt", useAmt);
                intent.putExtra("shopno", shopno);
                startActivity(intent);
            }
        });

        // The store row is made visible here only when the stored type is "overdue"; otherwise it
        // keeps the visibility the layout gives it.
        if ("overdue".equals(sharedPreferences.getType())) {
            ll_store.setVisibility(View.VISIBLE);
        }

        ll_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request; unlike tv_cms_change, this listener has no
                // tap-interval check.
                new Post_Url().execute();
            }
        });
    }

    /**
     * Fetches a URL from the shoppingmall endpoint and opens it. The result travels through the
     * shoppingmall_url field rather than the task's return value, which is always null.
     */
    private class Post_Url extends AsyncTask<String, Void, String> {
        String shoppingmall_url;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/api/shoppingmall");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                // The stored JWT goes in the GD-Auth-Token header; no request body is written.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                try {
                    JSONObject object = new JSONObject(String.valueOf(buffer));
                    // optString gives an empty string when "url" is absent, and onPostExecute then
                    // opens nothing.
                    shoppingmall_url = object.optString("url");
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
            // Reached after success or after any of the caught exceptions, so in those cases the
            // connection is released.
            if (conn != null) {
                conn.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A failed request leaves the field null and a missing key leaves it empty; both skip
            // the browser intent.
            if (shoppingmall_url != null && !"".equals(shoppingmall_url)){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shoppingmall_url));
                startActivity(browserIntent);
            }

        }
    }

    /**
     * Loads one shop's data. doInBackground parses only into the task's own fields and
     * loaded_models; onPostExecute then copies them to the shared list and the views, so an
     * incomplete load changes nothing on screen.
     */
    private class Get_CMS_Shop extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        String shop_no = "";
        String cmsday = "";
        String duedate = "";
        String account = "";
        String holder = "";
        String state = "";
        String cmsamt = "";
        String name = "";
        String regdate = "";
        String shopcnt = "";
        String useSimpleAmt = "";
        String diff = "";
        /**
         * Defaults to "0" so the deposit amount text has a number even when the response has no
         * deposit object.
         */
        String deposit_amt = "0";
        String deposit_name = "";
        String deposit_state = "";
        JSONArray cmsShoplist;
        /**
         * Collects the parsed shop entries off the UI thread; they are copied to the shared list
         * only after a complete parse.
         */
        ArrayList<ShopRegisterInfoModel> loaded_models = new ArrayList<>();
        /**
         * Set only after the whole response has been parsed; any caught exception leaves it false.
         */
        boolean completed;


        public Get_CMS_Shop(String shop_no) {
            this.shop_no = shop_no;
            // Clearing here runs on the thread that creates the task. The entries from the
            // response are added to the list in onPostExecute, on the same thread.
            shop_register_info_models.clear();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                String trd_url = BuildConfig.BASE_ADDRESS + "v1/shop/cms/" + shop_no;

                URL url = new URL(trd_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod( "GET" ); // http  메소드
                // Replaces the fragment's sharedPreferences field with one built from
                // CMSActivity.context. onPostExecute writes the CMS flag through this instance.
                sharedPreferences = new SharedPreferences( CMSActivity.context );
                conn.setRequestProperty( "GD-Auth-Token" , Preferences.getJwt() );

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Read after getInputStream, so an error status that makes getInputStream throw
                // leaves the code at 0.
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                Logger.d("Get_CMS_Shop : " + buffer.toString());
                JSONObject object = new JSONObject(String.valueOf(buffer));

                // getJSONObject throws if "shop" is missing or is not an object, which also leaves
                // the load incomplete.
                JSONObject jsonObject = object.getJSONObject("shop");
                if (!jsonObject.equals(null)) {
                    cmsday = jsonObject.optString("cmsday");
                    duedate = jsonObject.optString("duedate");
                }

                // getString throws if "useSimpleAmt" is absent. The catch below then leaves the
                // load incomplete, and onPostExecute leaves the screen as it is.
                useSimpleAmt = object.getString("useSimpleAmt");

                if (object.has("cmsShoplist")) {
                    cmsShoplist = object.getJSONArray("cmsShoplist");
                    for (int a = 0; a < cmsShoplist.length(); a++) {
                        JSONObject shoplist_data = cmsShoplist.getJSONObject(a);
                        String shopname = shoplist_data.optString("shopName");
                        String customer_addr = shoplist_data.optString("addr");
                        // A missing contact becomes "0" rather than an empty string.
                        String crm_phone = shoplist_data.optString("contact", "0");
                        String shop_logo = shoplist_data.optString("logourl");

                        // Only the name, address, logo URL and contact are filled; the other six
                        // arguments are empty strings.
                        ShopRegisterInfoModel shopRegisterInfoModel = new ShopRegisterInfoModel("", shopname, customer_addr, "",
                                shop_logo, "", crm_phone, "", "",
                                "");
                        loaded_models.add(shopRegisterInfoModel);
                    }
                }

                if (object.has("cms")) {
                    // getString turns a JSON null into the text "null". A "cms": null response
                    // therefore reaches the else branch, which blanks every field and sets the
                    // fragment's shopno back to the shop asked for.
                    if (!object.getString("cms").equals("null")) {
                        jsonObject = object.getJSONObject("cms");
                        Logger.d("jsonObject.getJSONObject(\"cms\"): " + jsonObject.toString());
                        account = jsonObject.optString("account");
                        holder = jsonObject.optString("holder");
                        state = jsonObject.optString("state");
                        name = jsonObject.optString("name");
                        regdate = jsonObject.optString("regdate");
                        // Writes the fragment's shopno directly, so later taps send the shop
                        // number from the response, or "0" if the key is absent.
                        shopno = jsonObject.optString("shopno", "0");
                        shopcnt = jsonObject.optString("shopcnt");
                        cmsamt = jsonObject.optString("cmsamt", "0");
                    } else {
                        account = "";
                        holder = "";
                        state = "";
                        name = "";
                        regdate = "";
                        shopno = shop_no;
                        shopcnt = "";
                        cmsamt = "";
                    }
                }

                // Kept as text. An absent key gives an empty string, which onPostExecute treats as
                // no deposit notice.
                diff = object.optString("diff");

                // Without a deposit object the deposit fields keep their defaults: amount "0",
                // with name and state empty.
                if (object.has("deposit")) {
                    jsonObject = object.getJSONObject("deposit");
                    deposit_amt = jsonObject.optString("amt", "0");
                    deposit_name = jsonObject.optString("name");
                    deposit_state = jsonObject.optString("state");
                }

                Logger.d("무통장 입금 : " + diff);
                completed = true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // Returning here leaves both the shared list and the views as they were.
            if (!completed) {
                return;
            }
            // Replaces the shared list contents with this response's entries, so repeated loads do
            // not pile up entries.
            shop_register_info_models.clear();
            shop_register_info_models.addAll(loaded_models);

            // "99" selects the last-day-of-month text; any other value, such as "15", is shown as
            // that day of each month.
            if (cmsday.equals("99")) {
                tv_cmsday.setText("매월 말일");
            } else {
                tv_cmsday.setText("매월 " + cmsday + "일");
            }
            tv_duedate.setText("~" + CValue.Split_Date(duedate) + "까지");

            // Registration is judged only by a non-empty cmsShoplist, and the result is saved
            // through setCMSYN. A missing list counts as not registered.
            if (cmsShoplist == null || cmsShoplist.length() == 0) {
                sharedPreferences.setCMSYN(false);
                ll_no_cms.setVisibility(View.VISIBLE);
                ll_cms.setVisibility(View.GONE);
                tv_cms_change.setVisibility(View.GONE);
            } else {
                ll_no_cms.setVisibility(View.GONE);
                ll_cms.setVisibility(View.VISIBLE);
                tv_cms_change.setVisibility(View.VISIBLE);
                sharedPreferences.setCMSYN(true);

                tv_acount.setText(account);
                tv_holder.setText(holder);
                if ("승인".equals(state)) {
                    tv_state.setTextColor(resources.getColor(R.color.tealish));
                    tv_state.setBackground(resources.getDrawable( R.drawable.shape_round_stroke_tealish_solid_white ));
                } else {
                    tv_state.setTextColor(Color.parseColor("#868e96"));
                    tv_state.setBackground(resources.getDrawable( R.drawable.shape_round_stroke_coolgray_solid_white ));
                }
                tv_state.setText(state);
                tv_name.setText(name);
                tv_regdate.setText(regdate);

                // Runs only when both values are non-empty. Example: cmsamt "19800" and shopcnt
                // "2" give 9900, a multiple of 9900, so the point view is hidden and the basic
                // label shows; "15000" with "1" leaves 5100 and shows the premium label.
                if (!cmsamt.equals("") && !shopcnt.equals("")) {
                    // Integer division drops any remainder, so 10000 split over 3 shops gives
                    // 3333.
                    cmsamt = String.valueOf(Integer.parseInt(cmsamt) / Integer.parseInt(shopcnt));
                    tv_cmsamt.setText(CValue.Comma_won(cmsamt));

                    if (Integer.parseInt(cmsamt) % 9900 != 0) {
                        tv_point.setVisibility(View.VISIBLE);
                        tv_shop_count.setText( "프리미엄" );
                    } else {
                        tv_point.setVisibility(View.GONE);
                        tv_shop_count.setText( "베이직" );
                    }



                    int useAmt2 = Integer.parseInt(cmsamt);
                    // Adds 10 percent, and %.0f rounds to a whole number: 9900 becomes 10890.0,
                    // stored as "10890".
                    Double a = useAmt2 + (useAmt2 * 0.1);

                    useAmt = String.format("%.0f", a);

                } else if (cmsamt.equals("")) {
                    tv_cmsamt.setText(CValue.Comma_won(cmsamt));
                    tv_point.setVisibility(View.GONE);
                    tv_shop_count.setText("");
                }
            }

            // diff decides the deposit notice: empty or 6 and below hides it, 7 shows
            // deposit_ment, and 8 or more shows deposit_ment2.
            if (diff.equals("")) {
                ll_deposit.setVisibility(View.GONE);
            } else {
                if (Integer.parseInt(diff) > 6) {
                    ll_deposit.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(diff) > 7) {
                        tv_deposit.setText(R.string.deposit_ment2);
                    } else {
                        tv_deposit.setText(R.string.deposit_ment);
                    }
                } else {
                    ll_deposit.setVisibility(View.GONE);
                }
            }

            // Runs after the diff check, so a state of "0" hides tv_deposit even when the notice
            // block was just shown.
            if (deposit_state.equals("0")) {
                ll_deposit_ok.setVisibility(View.VISIBLE);
                tv_deposit.setVisibility(View.GONE);
                tv_deposit_add.setText("무통장입금 정보변경");
            } else {
                ll_deposit_ok.setVisibility(View.GONE);
                tv_deposit.setVisibility(View.VISIBLE);
                tv_deposit_add.setText("무통장입금 신청");
            }

            tv_deposit_name.setText(deposit_name);
            tv_deposit_amt.setText(CValue.Comma_won(deposit_amt));
        }
    }

    /**
     * Loads the CMS data without a shop number. Unlike Get_CMS_Shop, it appends to the shared list
     * from doInBackground and updates the views after any parse outcome, using field defaults for
     * anything not parsed.
     */
    private class Get_CMS extends AsyncTask<String, Void, Integer> {

        String cmsday = "";
        String duedate = "";
        String account = "";
        String holder = "";
        String state = "";
        String name = "";
        String regdate = "";
        String diff = "";
        String deposit_amt = "0";
        String deposit_name = "";
        /**
         * Defaults to "0", but a cms object without shopcnt overwrites it with an empty string.
         */
        String shopcnt = "0";
        String deposit_state = "";
        String cmsamt = "";
        JSONArray cmsShoplist;

        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the shared list on the UI thread just before doInBackground appends to it.
            shop_register_info_models.clear();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                String trd_url = BuildConfig.BASE_ADDRESS + "v1/shop/cms";

                URL url = new URL(trd_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod( "GET" ); // http  메소드
                conn.setRequestProperty( "GD-Auth-Token" , Preferences.getJwt() );

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                Logger.d("요금 및 이용권 : " + buffer.toString());
                // Log the response in 4000-character chunks
                try {
                    String json = buffer.toString();
                    int c = 1;
                    // A 9,000-character body logs as chunks 1 and 2 of 4,000 characters each and
                    // chunk 3 of 1,000.
                    while (json.length() > 0) {
                        if (json.length() <= 4000) {
                            Logger.d("json - " + c + " :" + json);
                            break;
                        } else {
                            Logger.d("json - " + c + " : " + json.substring(0, 4000));
                            json = json.substring(4000);
                        }
                        c++;
                    }
                } catch (Exception e) {
                }
                // Parse errors are caught here. Fields parsed before a failure keep their new
                // values, and the rest keep their defaults.
                try {
                    JSONObject object = new JSONObject(String.valueOf(buffer));
                    JSONObject jsonObject = object.getJSONObject("shop");
                    if (!jsonObject.equals(null)) {
                        cmsday = jsonObject.optString("cmsday");
                        duedate = jsonObject.optString("duedate");
                    }
                    if (object.has("cmsShoplist")) {
                        cmsShoplist = object.getJSONArray("cmsShoplist");
                        for (int a = 0; a < cmsShoplist.length(); a++) {
                            JSONObject shoplist_data = cmsShoplist.getJSONObject(a);
                            Logger.d("cmsShoplist.getJSONObject(): " + shoplist_data.toString());
                            String shopname = shoplist_data.optString("shopName");
                            String customer_addr = shoplist_data.optString("addr");
                            String crm_phone = shoplist_data.optString("contact", "0");
                            String shop_logo = shoplist_data.optString("logourl");

                            ShopRegisterInfoModel shopRegisterInfoModel = new ShopRegisterInfoModel("", shopname, customer_addr, "",
                                    shop_logo, "", crm_phone, "", "",
                                    "");
                            shop_register_info_models.add(shopRegisterInfoModel);
                        }
                    }

                    // A null or non-object "cms" value makes getJSONObject throw here, ending the
                    // parse with the remaining fields at their defaults.
                    if (object.has("cms")) {
                        jsonObject = object.getJSONObject("cms");
                        Logger.d("jsonObject.getJSONObject(\"cms\"): " + jsonObject.toString());
                        account = jsonObject.optString("account");
                        holder = jsonObject.optString("holder");
                        state = jsonObject.optString("state");
                        name = jsonObject.optString("name");
                        regdate = jsonObject.optString("regdate");
                        // Like Get_CMS_Shop, this writes the fragment's shopno from the response,
                        // defaulting to "0".
                        shopno = jsonObject.optString("shopno", "0");
                        shopcnt = jsonObject.optString("shopcnt");
                        cmsamt = jsonObject.optString("cmsamt", "0");
                    }

                    diff = object.optString("diff");

                    if (object.has("deposit")) {
                        jsonObject = object.getJSONObject("deposit");
                        deposit_amt = jsonObject.optString("amt", "0");
                        deposit_name = jsonObject.optString("name");
                        deposit_state = jsonObject.optString("state");
                    }

                    Logger.d("무통장 입금 : " + diff);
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
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            if (cmsday.equals("99")) {
                tv_cmsday.setText("매월 말일");
            } else {
                tv_cmsday.setText("매월 " + cmsday + "일");
            }
            tv_duedate.setText("~" + CValue.Split_Date(duedate) + "까지");

            // Uses the same registration rule as Get_CMS_Shop: an absent or empty cmsShoplist
            // stores false through setCMSYN and shows the not-registered layout.
            if (cmsShoplist == null || cmsShoplist.length() == 0) {
                sharedPreferences.setCMSYN(false);
                ll_no_cms.setVisibility(View.VISIBLE);
                ll_cms.setVisibility(View.GONE);
                tv_cms_change.setVisibility(View.GONE);
            } else {
                ll_no_cms.setVisibility(View.GONE);
                ll_cms.setVisibility(View.VISIBLE);
                tv_cms_change.setVisibility(View.VISIBLE);
                sharedPreferences.setCMSYN(true);

                tv_acount.setText(account);
                tv_holder.setText(holder);
                if ("승인".equals(state)) {
                    tv_state.setTextColor(resources.getColor(R.color.tealish));
                    tv_state.setBackground(resources.getDrawable( R.drawable.shape_round_stroke_tealish_solid_white ));
                } else {
                    tv_state.setTextColor(Color.parseColor("#868e96"));
                    tv_state.setBackground(resources.getDrawable( R.drawable.shape_round_stroke_coolgray_solid_white ));
                }
                tv_state.setText(state);
                tv_name.setText(name);
                tv_regdate.setText(regdate);
                // Shows the number of list entries; for example, 3 entries give "3개".
                tv_shop_count.setText(String.valueOf(cmsShoplist.length() + "개"));
                tv_cmsamt.setText(CValue.Comma_won(cmsamt));

                // A new adapter is built over the shared list on each load and kept only in the
                // field.
                cms_info_adapter = new CMSInfoAdapter( shop_register_info_models , getActivity() );
                cms_info_adapter.notifyDataSetChanged();
            }

            // Runs whether or not the list is empty, with 19800 as the divisor. Example: cmsamt
            // "29700" leaves 9900 and shows the point view, while "39600" hides it.
            if (!cmsamt.equals("")) {
                if (Integer.parseInt(cmsamt) % 19800 != 0) {
                    tv_point.setVisibility(View.VISIBLE);
                } else {
                    tv_point.setVisibility(View.GONE);
                }

                int useAmt2 = Integer.parseInt(cmsamt);
                Double a = useAmt2 + (useAmt2 * 0.1);

                // For example, a cmsamt of 19800 gives 21780.0, stored as "21780".
                useAmt = String.format("%.0f", a);
            }

            // Same thresholds as Get_CMS_Shop: above 6 shows the notice, and above 7 picks
            // deposit_ment2.
            if (Integer.parseInt(diff) > 6) {
                ll_deposit.setVisibility(View.VISIBLE);
                if (Integer.parseInt(diff) > 7) {
                    tv_deposit.setText(R.string.deposit_ment2);
                } else {
                    tv_deposit.setText(R.string.deposit_ment);
                }
            } else {
                ll_deposit.setVisibility(View.GONE);
            }

            // As in Get_CMS_Shop, a deposit state of "0" overrides the notice visibility set just
            // above.
            if (deposit_state.equals("0")) {
                ll_deposit_ok.setVisibility(View.VISIBLE);
                tv_deposit.setVisibility(View.GONE);
                tv_deposit_add.setText("무통장입금 정보변경");
            } else {
                ll_deposit_ok.setVisibility(View.GONE);
                tv_deposit.setVisibility(View.VISIBLE);
                tv_deposit_add.setText("무통장입금 신청");
            }

            tv_deposit_name.setText(deposit_name);
            tv_deposit_amt.setText(CValue.Comma_won(deposit_amt));
        }
    }
}
