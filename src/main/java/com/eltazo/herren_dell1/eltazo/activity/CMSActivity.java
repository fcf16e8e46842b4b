/*
 * Shows CMS info and CMS history tabs for one of the user's shops. onCreate starts GET_CMS, which
 * reads the shop list and the CMS shop entries from the server and then, on the UI thread, picks
 * the first shop, shows the info tab and sets up the shop picker and add button. The chosen shop
 * number in shop_number goes with each fragment swap, and the info fragment receives it as the
 * "shopno" argument. Get_Auth separately fetches the employee auth "today" value into custList.
 * The back button and back key also handle an "overdue" account type, by clearing the stored login
 * or by closing the app.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.fragment.CMSHistoryFragment;
import com.eltazo.herren_dell1.eltazo.fragment.CMSInfoFragment;
import com.eltazo.herren_dell1.eltazo.model.ShopRegisterInfoModel;
import com.eltazo.herren_dell1.eltazo.ui.MainActivity;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMSActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_cms_history, tv_cms_info, tv_shop_name, tv_add_cms;
    private View view_cms_info, view_cms_history;
    private FrameLayout frame_cms_history, frame_cms_info;

    /**
     * Stays 0 until GET_CMS finishes or a tab is tapped; onRestart skips the fragment swap while
     * it is 0.
     */
    private int mCurrentFragmentIndex;

    private RelativeLayout ll_back;

    /**
     * Empty unless the starting intent carries a "type" extra.
     */
    private String type = "";
    private LinearLayout ll_shop_name;

    private String custList;
    public String shopName;

    /**
     * Static, so one list is shared by all instances; each GET_CMS run clears it before fetching.
     */
    private static ArrayList<ShopRegisterInfoModel> shop_register_info_models;


    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static Context context;
    private SharedPreferences sharedPreferences;

    /**
     * shop_list and shop_no_list are parallel: position i holds the name and the number of the
     * same shop, both added in the same GET_CMS loop step.
     */
    private ArrayList<String> shop_list;
    private ArrayList<String> shop_no_list;
    /**
     * Number of the shop whose CMS data is shown; stays empty until GET_CMS finds at least one
     * shop.
     */
    private String shop_number = "";

    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms);

        // Created before init, which reads the stored CMS flag through it.
        sharedPreferences = new SharedPreferences(this);
        context = this;

        shop_register_info_models = new ArrayList<ShopRegisterInfoModel>();

        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        init();

        // Both tasks run without parameters; the first fragment appears only when GET_CMS
        // completes, not here.
        new GET_CMS().execute();
        new Get_Auth().execute();

    }

    private void init() {

        frame_cms_history = (FrameLayout) findViewById(R.id.frame_cms_history);
        frame_cms_info = (FrameLayout) findViewById(R.id.frame_cms_info);

        tv_cms_history = (TextView) findViewById(R.id.tv_cms_history);
        tv_cms_info = (TextView) findViewById(R.id.tv_cms_info);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);

        view_cms_info = findViewById(R.id.view_cms_info);
        view_cms_history = findViewById(R.id.view_cms_history);
        tv_add_cms = (TextView) findViewById(R.id.tv_add_cms);

        ll_shop_name = (LinearLayout) findViewById(R.id.ll_shop_name);

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);

        ll_shop_name.setOnClickListener(this);
        frame_cms_history.setOnClickListener(this);
        frame_cms_info.setOnClickListener(this);

        tv_add_cms.setOnClickListener(this);

        ll_back.setOnClickListener(this);

        // Sets the initial add label from the stored CMS flag; GET_CMS may later relabel or hide
        // the button.
        if (sharedPreferences.getCMSYN()) {
            tv_add_cms.setText("+ CMS추가");
        } else {
            tv_add_cms.setText("+ CMS추가");
        }

        shop_list = new ArrayList<String>();
        shop_no_list = new ArrayList<String>();

    }

    /**
     * Only the info tab gets shop_no as the "shopno" argument; the history fragment gets no
     * arguments. getFragment returns null for indices other than 60 and 61, so callers must pass
     * one of those.
     */
    public void fragmentReplace(int reqNewFragmentIndex, String shop_no) {

        Fragment newFragment = null;
        newFragment = getFragment(reqNewFragmentIndex);

        // 60: CMS info, 61: CMS history
        if (reqNewFragmentIndex == 60) {

            Bundle bundle = new Bundle();
            bundle.putString("shopno", shop_no);
            newFragment.setArguments(bundle);

        }

        // replace fragment
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.cms_frame, newFragment);
        transaction.commit();

    }

    private Fragment getFragment(int idx) {

        Fragment newFragment = null;

        switch (idx) {
            case 60:
                newFragment = new CMSInfoFragment();
                break;

            case 61:
                newFragment = new CMSHistoryFragment();
                break;

            default:
                break;
        }

        return newFragment;

    }

    @Override
    public void onClick(View v) {

        // A 1000 ms debounce: a tap at 1500 after a tap accepted at 1000 is dropped since 500 <
        // 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.frame_cms_history:
                // Stores the index first so onRestart and a later shop pick rebuild this same tab.
                mCurrentFragmentIndex = 61;
                fragmentReplace(61, shop_number);

                tv_cms_info.setTextColor(getResources().getColor(R.color.cool_gray));
                tv_cms_history.setTextColor(getResources().getColor(R.color.dark_gray_87));

                view_cms_history.setVisibility(View.VISIBLE);
                view_cms_info.setVisibility(View.INVISIBLE);

                break;

            case R.id.frame_cms_info:

                mCurrentFragmentIndex = 60;
                fragmentReplace(60, shop_number);

                tv_cms_history.setTextColor(getResources().getColor(R.color.cool_gray));
                tv_cms_info.setTextColor(getResources().getColor(R.color.dark_gray_87));

                view_cms_info.setVisibility(View.VISIBLE);
                view_cms_history.setVisibility(View.INVISIBLE);

                break;

            case R.id.tv_add_cms:

                intent = new Intent(CMSActivity.this, CMSRegisterActivity.class);
                // Tells the register screen it was opened to add a CMS.
                intent.putExtra("cms_add", "CMS추가");
                startActivity(intent);

                break;

            case R.id.ll_shop_name:

                // The picker hands back the chosen position as an Integer; any other value is
                // ignored and nothing changes.
                AlertDialogExtendKt.showCustomListAlert(this, shop_list, new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object o) {
                        if (o instanceof Integer) {
                            // The position indexes shop_list directly, so it must lie within the
                            // names shown in the picker.
                            shopName = shop_list.get((Integer) o);
                            tv_shop_name.setText(shopName);

                            // Assumes shop_no_list has at least one entry. The number is then
                            // taken from the chosen position.
                            shop_number = shop_no_list.get(0);
                            // Takes the number at the chosen position, e.g. choosing position 2 of
                            // three shops sets shop_number to shop_no_list.get(2).
                            for (int i = 0; i < shop_list.size(); i++) {
                                if (i == (Integer) o) {
                                    shop_number = shop_no_list.get(i);
                                }
                            }
                            // Rebuilds whichever tab is current with the newly chosen shop.
                            fragmentReplace(mCurrentFragmentIndex, shop_number);

                        }
                        return null;
                    }
                });
                break;


            case R.id.ll_back:

                // For an overdue account, leaving clears the stored login flag, JWT, shop info,
                // role, credentials and CMS flag, marks the app logged out and opens LoginActivity
                // with CLEAR_TOP before finishing; for other types back only finishes this screen.
                if ("overdue".equals(sharedPreferences.getType())) {
                    sharedPreferences.setHasLoggedIn(false);
                    Preferences.setJwt("");
                    sharedPreferences.setShopName("");
                    sharedPreferences.setShopEndTime("");
                    sharedPreferences.setShopStartTime("");
                    sharedPreferences.setRoll("");
                    sharedPreferences.setId("");
                    sharedPreferences.setPw("");
                    sharedPreferences.setCMSYN(false);
                    MainActivity.Companion.setLogin(false);
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                }
                finish();

                break;

            default:
                break;


        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Skips the swap before any tab is known, since getFragment has no fragment for index 0.
        if (mCurrentFragmentIndex != 0) {
            fragmentReplace(mCurrentFragmentIndex, shop_number);
        }
        // Refreshes the add label from the CMS flag, which may have changed while another screen
        // was open.
        if (sharedPreferences.getCMSYN()) {
            tv_add_cms.setText("+ CMS추가");
        } else {
            tv_add_cms.setText("+ CMS추가");
        }

    }

    /**
     * Refreshes the add label from the stored CMS flag, the same step onRestart performs.
     */
    public void CMS_ADD(){
        if (sharedPreferences.getCMSYN()) {
            tv_add_cms.setText("+ CMS추가");
        } else {
            tv_add_cms.setText("+ CMS추가");
        }
    }

    /**
     * Fetches the shop CMS data, sending the stored JWT in the GD-Auth-Token header. The
     * background step fills shop_list and shop_no_list and counts cmsShoplist entries;
     * onPostExecute uses them to choose the first shop, show the info tab and set the picker and
     * add button.
     */
    private class GET_CMS extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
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
        String shopcnt = "0";
        String deposit_state = "";
        String cmsamt = "";


        JSONArray shoplist;
        JSONArray cmsShoplist;

        /**
         * Count of cmsShoplist entries; 0 makes the add button show the application label.
         */
        int cmsShopCount = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clears the shared lists before fetching so a rerun doesn't append duplicates.
            shop_register_info_models.clear();
            shop_list.clear();
            shop_no_list.clear();


        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection coon = null;

            try {
                // Builds the endpoint from the BASE_ADDRESS build constant.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cms");
                coon = (HttpURLConnection) url.openConnection();
                coon.setRequestMethod("GET");

                coon.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream throws IOException for an error status, so control jumps to the
                // catch, RESPONCE_CODE stays 0 and the lists stay empty.
                BufferedReader in = new BufferedReader(new InputStreamReader(coon.getInputStream()));

                RESPONCE_CODE = coon.getResponseCode();

                StringBuffer sb = new StringBuffer();

                String line = null;

                while ((line = in.readLine()) != null) {

                    sb.append(line);

                }
                in.close();

                Logger.e("요금 및 이용권 : " + sb.toString());

                JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                // Requires a "shop" object: if it is missing, a JSONException skips all list
                // parsing and both lists stay empty.
                jsonObject.getJSONObject("shop");

                if (jsonObject.has("shopList")) {
                    shoplist = jsonObject.getJSONArray("shopList");

                    for (int x = 0; x < shoplist.length(); x++) {
                        JSONObject json_data = shoplist.getJSONObject(x);
                        // optString gives an empty string for a missing name or shopno, so both
                        // lists grow by one entry on every step.
                        String shop_name = json_data.optString("name");
                        String shop_no = json_data.optString("shopno");

                        shop_list.add(shop_name);
                        shop_no_list.add(shop_no);

                    }
                }


                if (jsonObject.has("cmsShoplist")) {
                    cmsShoplist = jsonObject.getJSONArray("cmsShoplist");

                    // Only the count is used; getJSONObject throws if an entry isn't an object,
                    // which ends parsing at that point.
                    for (int x = 0; x < cmsShoplist.length(); x++) {
                        cmsShoplist.getJSONObject(x);
                        Logger.e("cmsShopCount: " + cmsShopCount);
                        cmsShopCount += 1;

                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached on success and failure alike, since none of the catches return.
            if (coon != null) {
                coon.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Integer strings) {
            super.onPostExecute(strings);

            // Always lands on the info tab, with the first shop if one exists, else with the empty
            // shop_number.
            mCurrentFragmentIndex = 60;
            // Guards the empty case so index 0 is never read from an empty list.
            if (shop_no_list.size() != 0) {
                shop_number = shop_no_list.get(0);
            }
            fragmentReplace(mCurrentFragmentIndex, shop_number);

            // With two or more shops the picker and add button are shown with the first name, e.g.
            // 3 shops and cmsShopCount 0 show the picker and the application label; with one or no
            // shop the button stays only when no CMS shop exists.
            if (shop_list.size() > 1) {
                ll_shop_name.setVisibility(View.VISIBLE);
                tv_add_cms.setVisibility(View.VISIBLE);
                tv_shop_name.setText(shop_list.get(0));

                if (cmsShopCount == 0) {
                    tv_add_cms.setText("+ CMS신청");
                }

            } else {
                if (cmsShopCount == 0) {
                    tv_add_cms.setText("+ CMS신청");
                } else {
                    // CMS 신청이 불필요 (CMS신청 버튼 안보이게)
                    tv_add_cms.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For an overdue account the back key closes every activity in the task and ends the
        // process instead of going back.
        if ("overdue".equals(sharedPreferences.getType())) {
            finishAffinity();
            System.runFinalization();
            System.exit(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fetches the employee auth object with the stored JWT and stores its "today" value in
     * custList; the returned code isn't used by onPostExecute.
     */
    private class Get_Auth extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... params) {

            HttpURLConnection coon = null;

            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl/auth");
                coon = (HttpURLConnection) url.openConnection();
                coon.setRequestMethod("GET");

                coon.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(coon.getInputStream()));

                RESPONCE_CODE = coon.getResponseCode();

                StringBuffer sb = new StringBuffer();

                String line = null;

                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();

                // JSONException is caught here because the outer catches handle only URL and I/O
                // errors, so the connection is still disconnected afterward.
                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONObject cmsauth = jsonObject.getJSONObject("auth");
                    // optString gives an empty string when "today" is absent, while a missing
                    // "auth" object throws and leaves custList unchanged.
                    custList = cmsauth.optString("today");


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

            if (coon != null) {
                coon.disconnect();
            }

            // Is 0 when the request failed before a response code was read.
            return RESPONCE_CODE;

        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

        }
    }

}
