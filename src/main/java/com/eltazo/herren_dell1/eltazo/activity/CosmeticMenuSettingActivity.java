/*
 * Shows a shop's cosmetic menu as groups of items, lets the user move a chosen group or item up or
 * down, and saves the new order or adds an entry through a web API. Get_Cosmetic runs on every
 * resume and fills three activity lists: category names, group headers holding their items, and
 * all items. These lists back a freshly built CosmeticMenuSettingAdapter1. Callers choose what the
 * arrow buttons move through setSelect or setKindSelect, and show the arrow bar with setChange.
 * The confirm button flattens the current order into one string for Post_Cosmetic, and a result
 * with request code 5000 adds an entry through Put_Cosmetic.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CosmeticMenuSettingAdapter1;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel1;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel2;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel3;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CosmeticMenuSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public CosmeticMenuSettingActivity cosmetic_menu_setting_activity;
    /**
     * Category names from the server's categoryList; Get_Cosmetic clears and refills this list
     * rather than replacing it.
     */
    private ArrayList<CosmeticMenuSettingModel1> cosmetic_menu_setting_models_1;
    private CosmeticMenuSettingAdapter1 cosmetic_menu_setting_adapter_1;
    /**
     * Group headers, meaning entries whose proceno is "0", each holding its own items in
     * cosmetic_menu_setting_model_3; the category arrows reorder this list and tv_change_ok reads
     * it.
     */
    private ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2;
    /**
     * Every menu item from the last load, whatever group it belongs to.
     */
    private ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;
    private ArrayList<CosmeticMenuSettingModel2> itemList;
    /**
     * Scratch list reused for each group while the order string is built; it is cleared before
     * each group.
     */
    private ArrayList<String> order_list;
    /**
     * The item list handed to setKindSelect; the kind arrows swap entries inside it, so the
     * caller's list object itself is reordered.
     */
    private ArrayList<CosmeticMenuSettingModel3> kind_list;
    private ListView lv_cosmetic;
    private LinearLayoutManager layoutManager;
    private ImageView iv_change_down, iv_change_up;
    private LinearLayout ll_change, ll_group_setting;
    private TextView tv_change_ok;
    private RelativeLayout ll_back;
    private final String category = "";
    /**
     * True while change mode is on; each new adapter receives it, and onBackPressed reads it. It
     * is cleared before the order is posted and set again if the post fails.
     */
    public boolean isChange = false;
    /**
     * Decides which list the arrows move: "kind" uses kind_list and "category" uses
     * cosmetic_menu_setting_models_2. Any other value, including the initial empty one, makes the
     * arrows do nothing.
     */
    private String type = "";
    /**
     * elapsedRealtime of the last accepted click, used by the one-second guard in onClick.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_menu_setting);

        cosmetic_menu_setting_activity = this;
        cosmetic_menu_setting_models_1 = new ArrayList<>();
        cosmetic_menu_setting_models_2 = new ArrayList<>();
        cosmetic_menu_setting_models_3 = new ArrayList<>();
        order_list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        lv_cosmetic = findViewById(R.id.lv_cosmetic);
        ll_change = findViewById(R.id.ll_change);
        iv_change_up = findViewById(R.id.iv_change_up);
        iv_change_down = findViewById(R.id.iv_change_down);
        ll_group_setting = findViewById(R.id.ll_group_setting);
        tv_change_ok = findViewById(R.id.tv_change_ok);
        ll_back = findViewById(R.id.ll_back);

        CValue.setListViewHeightBasedOnChildren(lv_cosmetic);

        // All five clickable views share onClick, which dispatches on the view id.
        iv_change_down.setOnClickListener(this);
        iv_change_up.setOnClickListener(this);
        ll_group_setting.setOnClickListener(this);
        tv_change_ok.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        // Only accepted clicks restart the one-second window, so a burst of taps counts as one.
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.ll_group_setting:
                Intent group_setting_intent = new Intent(this, CosmeticMenuSelectCategoryActivity.class);
                startActivity(group_setting_intent);
                break;
            case R.id.iv_change_up:
                // Moves the first clicked kind item that is not already at the top one place up:
                // with items [A, B, C] and C clicked, i is 2 and C swaps with B. A clicked item at
                // index 0 is passed over and the search goes on. kind_list must have been set by
                // setKindSelect before this runs.
                if (type.equals("kind")) {
                        for (int i = 0; i < kind_list.size(); i++) {
                            if (kind_list.get(i).isClick()) {
                                if (i != 0) {
                                    Collections.swap(kind_list, i - 1, i);
                                    cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                } else if (type.equals("category")) {
                    // The same upward move, applied to the group headers; the adapter then redraws
                    // them.
                    for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                        if (cosmetic_menu_setting_models_2.get(i).isClick()) {
                            if (i != 0) {
                                Collections.swap(cosmetic_menu_setting_models_2, i - 1, i);
                                cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.iv_change_down:

                // (i + 1) - 1 is just i, so the clicked item swaps with the one below it: with
                // three items and index 1 clicked, entries 1 and 2 trade places. The last item
                // cannot move down.
                if (type.equals("kind")) {
                        for (int i = 0; i < kind_list.size(); i++) {
                            if (kind_list.get(i).isClick()) {
                                if (i + 1 != kind_list.size()) {
                                    Collections.swap(kind_list, (i + 1) - 1, i + 1);
                                    cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                } else if (type.equals("category")) {
                    for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                        if (cosmetic_menu_setting_models_2.get(i).isClick()) {
                            if (i + 1 != cosmetic_menu_setting_models_2.size()) {
                                Collections.swap(cosmetic_menu_setting_models_2, (i + 1) - 1, i + 1);
                                cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.tv_change_ok:
                // Menu numbers of one group are joined by ',' and each group ends with ",:"
                String procenos = "";
                // Say the groups hold items 12,15 and 7. The lists print as "[12, 15]" and "[7]",
                // become "12,15" and "7", and procenos grows to "12,15,:7,:". A group with no
                // items adds nothing.
                for(int i = 0; i < cosmetic_menu_setting_models_2.size(); i++){
                    order_list.clear();
                    for(int j = 0; j < cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.size(); j++){
                        order_list.add(cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.get(j).getProceno());
                    }
                    if(order_list.size() != 0) {
                        procenos += order_list.toString().substring(1, order_list.toString().length() - 1).replace(" ", "") + ",:";
                    }
                }
                // Change mode ends before the request is sent; Post_Cosmetic turns it back on if
                // the save fails.
                isChange = false;

                // Only the final ':' is dropped, so the example above is sent as "12,15,:7,". When
                // no group has items, the empty string is sent unchanged.
                new Post_Cosmetic(procenos.isEmpty() ? procenos : procenos.substring(0, procenos.length() - 1)).execute();
                Logger.d("시술메뉴변경 : "+ procenos);
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the move and confirm bar when true and hides it otherwise; the isChange field is left
     * untouched.
     */
    public void setChange(boolean isChange) {
        if (isChange) {
            ll_change.setVisibility(View.VISIBLE);
        } else {
            ll_change.setVisibility(View.GONE);
        }
    }

    /**
     * Records the type for the arrow buttons, and itemList ends up as the passed list, replacing
     * the empty list made just before. The category arrows swap entries of
     * cosmetic_menu_setting_models_2 itself.
     */
    public void setSelect(String type, int select_position, ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_model_2s) {
        itemList = new ArrayList<>();
        this.type = type;
        this.select_position = select_position;
        this.itemList = cosmetic_menu_setting_model_2s;
    }
    /**
     * Records the type and keeps a reference to the caller's item list, so swaps made by the
     * arrows reorder that list directly.
     */
    public void setKindSelect(String type, int select_position, ArrayList<CosmeticMenuSettingModel3> kind_list) {
        this.kind_list = new ArrayList<>();
        this.type = type;
        this.select_position = select_position;
        this.kind_list = kind_list;
    }
    private int select_position;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the server on each resume, including on return from another screen, which
        // replaces any unsaved order in the local lists.
        new Get_Cosmetic().execute();
    }

    @Override
    public void onBackPressed() {
        // In change mode Back leaves that mode instead of closing the screen. Every group and item
        // is deselected, the bar is hidden, and a new adapter is built with isChange now false.
        if(isChange){
            isChange = false;
            for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                cosmetic_menu_setting_models_2.get(i).setSelect(false);
            }
            for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                for (int j = 0; j < cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.size(); j++) {
                    cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.get(j).setSelect(false);
                }
            }
            ll_change.setVisibility(View.GONE);
            cosmetic_menu_setting_adapter_1 = new CosmeticMenuSettingAdapter1(cosmetic_menu_setting_models_1, CosmeticMenuSettingActivity.this, cosmetic_menu_setting_models_2, cosmetic_menu_setting_models_3, isChange);
            lv_cosmetic.setAdapter(cosmetic_menu_setting_adapter_1);
            cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Request code 5000 with a type extra of "ok" adds an entry, and its content extra is
            // sent as the kind. Whenever data is present, the result must carry a type extra.
            case 5000:
                if(data != null){
                    if(data.getStringExtra("type").equals("ok")) {
                        new Put_Cosmetic(data.getStringExtra("category"), data.getStringExtra("content")).execute();
                    }
                }
                break;
        }
    }

    private class Get_Cosmetic extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Filled on the background thread and copied into the activity's lists only in
         * onPostExecute.
         */
        private final ArrayList<CosmeticMenuSettingModel1> models_1 = new ArrayList<>();
        private final ArrayList<CosmeticMenuSettingModel2> models_2 = new ArrayList<>();
        private final ArrayList<CosmeticMenuSettingModel3> models_3 = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection httpUrlConnection = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic");
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("GET");
                // Each request authenticates with the stored JWT in the GD-Auth-Token header.
                httpUrlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                // getInputStream runs first and throws IOException for HTTP error statuses and
                // connection failures, so RESPONCE_CODE is set only on success and otherwise stays
                // 0.
                RESPONCE_CODE = httpUrlConnection.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }

                bufferedReader.close();
                Logger.d("시술메뉴 : " + buffer.toString());
                try {
                    // Both "list" and "categoryList" are read before anything is added, so if
                    // either is missing the JSONException leaves all three lists empty.
                    JSONObject object = new JSONObject(String.valueOf(buffer));
                    JSONArray json = object.getJSONArray("list");
                    JSONArray category_list = object.getJSONArray("categoryList");
                    Logger.d("길이 : " + json.length());
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);

                        // Missing fields fall back to defaults: proceno "0", amt "0", proctime
                        // "0000", and empty strings for the rest.
                        String proceno = jsonObject.optString("proceno", "0");
                        String category = jsonObject.optString("category");
                        String kind = jsonObject.optString("kind");
                        String name = jsonObject.optString("name");
                        String amt = jsonObject.optString("amt", "0");
                        String proctime = jsonObject.optString("proctime", "0000");

                        // An entry without a menu number is a group header
                        if(proceno.equals("0")) {
                            // A header takes its kind and category; its item list starts empty and
                            // is filled further down.
                            CosmeticMenuSettingModel2 cosmetic_menu_setting_model_2 = new CosmeticMenuSettingModel2(kind, category);
                            models_2.add(cosmetic_menu_setting_model_2);
                        }else{
                            CosmeticMenuSettingModel3 cosmetic_menu_setting_model_3 = new CosmeticMenuSettingModel3(category, kind, name, amt, proctime, proceno);
                            models_3.add(cosmetic_menu_setting_model_3);
                        }
                    }
                    for(int i = 0; i < category_list.length(); i++){
                        String value = category_list.optString(i);
                        // Each category name becomes one entry, in server order.
                        CosmeticMenuSettingModel1 cosmetic_menu_setting_model_1 = new CosmeticMenuSettingModel1(value);
                        models_1.add(cosmetic_menu_setting_model_1);
                    }
                    // Attaches each item, in server order, to every header with the same kind. An
                    // item whose kind matches no header stays in models_3 but appears in no group,
                    // and headers sharing a kind each receive the item.
                    for(int i = 0; i < models_2.size(); i++){
                        for(int j = 0; j < models_3.size(); j++){
                            if(models_2.get(i).getKind().equals(models_3.get(j).getKind())){
                                models_2.get(i).cosmetic_menu_setting_model_3.add(models_3.get(j));
                            }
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
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            // Returns 0 after any failure, and onPostExecute still rebuilds the adapter from
            // whatever was parsed.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responce_code) {
            super.onPostExecute(responce_code);
            // Replaced on the UI thread after the background fill, so each reload starts empty
            // instead of adding to the previous one.
            cosmetic_menu_setting_models_1.clear();
            cosmetic_menu_setting_models_2.clear();
            cosmetic_menu_setting_models_3.clear();
            cosmetic_menu_setting_models_1.addAll(models_1);
            cosmetic_menu_setting_models_2.addAll(models_2);
            cosmetic_menu_setting_models_3.addAll(models_3);
            // A new adapter is built on each load and carries the current isChange.
            cosmetic_menu_setting_adapter_1 = new CosmeticMenuSettingAdapter1(cosmetic_menu_setting_models_1, CosmeticMenuSettingActivity.this, cosmetic_menu_setting_models_2, cosmetic_menu_setting_models_3, isChange);
            lv_cosmetic.setAdapter(cosmetic_menu_setting_adapter_1);
            cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
        }
    }

    private class Post_Cosmetic extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String procenos = "";
        public Post_Cosmetic(String procenos){
            this.procenos = procenos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection httpUrlConnection = null;
            try {
                // The whole order goes in the query string, URL-encoded, so ',' and ':' are sent
                // as %2C and %3A; the POST has no body.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/order/all?procenos=" + URLEncoder.encode(procenos, "UTF-8"));
                Logger.d("시술메뉴 순서 변경 : "+ BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/order/all?procenos=" + URLEncoder.encode(procenos, "UTF-8"));
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                RESPONCE_CODE = httpUrlConnection.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }

                bufferedReader.close();
                Logger.d("시술메뉴 : " + buffer.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responce_code) {
            super.onPostExecute(responce_code);
            // A failed request leaves the code at 0; change mode then stays so the order can be
            // sent again.
            if (responce_code == 0) {
                isChange = true;
                // The local order stays as the user arranged it, so pressing confirm again sends
                // the same string.
                Toast.makeText(CosmeticMenuSettingActivity.this, "순서 저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Selections are cleared and the view is rebuilt from the local lists without
            // fetching again.
            for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                cosmetic_menu_setting_models_2.get(i).setSelect(false);
            }
            for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                for (int j = 0; j < cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.size(); j++) {
                    cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.get(j).setSelect(false);
                }
            }
            ll_change.setVisibility(View.GONE);
            // isChange is false at this point, so the new adapter starts outside change mode.
            cosmetic_menu_setting_adapter_1 = new CosmeticMenuSettingAdapter1(cosmetic_menu_setting_models_1, CosmeticMenuSettingActivity.this, cosmetic_menu_setting_models_2, cosmetic_menu_setting_models_3, isChange);
            lv_cosmetic.setAdapter(cosmetic_menu_setting_adapter_1);
            cosmetic_menu_setting_adapter_1.notifyDataSetChanged();
        }
    }

    private class Put_Cosmetic extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Holds the proceno returned by the server, or "0" when the response has none.
         */
        private String procno;
        private final String category, kind;
        public Put_Cosmetic(String category, String kind){
            this.category = category;
            this.kind = kind;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection httpUrlConnection = null;
            try {
                // Category and kind go in the query string with appshowyn fixed to N; the PUT has
                // no body.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/?category=" + URLEncoder.encode(category, "UTF-8") + "&kind="+ URLEncoder.encode(kind, "UTF-8") +"&appshowyn=N");
                Logger.d("시술메뉴 추가 url : "+ BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/?category=" + URLEncoder.encode(category, "UTF-8") + "&kind="+ URLEncoder.encode(kind, "UTF-8") +"&appshowyn=N");
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("PUT");
                httpUrlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                RESPONCE_CODE = httpUrlConnection.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }

                bufferedReader.close();
                Logger.d("시술메뉴 추가 : " + buffer.toString());
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(buffer));
                    procno = jsonObject.optString("proceno", "0");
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
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responce_code) {
            // Nothing is refreshed here; the list changes only when Get_Cosmetic next runs.
            super.onPostExecute(responce_code);
        }
    }
}
