/*
 * Lets a shop pick which of nine fixed cosmetic categories it offers, plus a separate pet toggle,
 * and saves that choice to the server. onCreate builds the category models and binds them to the
 * list through the adapter. It then starts Get_Cosmetic, which fetches the saved categories with a
 * GET and marks the matching models selected. Tapping the confirm text joins the selected names
 * into one comma-separated string and sends it with Put_Cosmetic as a PUT, closing the screen on a
 * 2xx reply. Both tasks send the JWT from Preferences in the GD-Auth-Token header, and the pet
 * toggle can only be changed when the stored shop category is "애견".
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CosmeticMenuSelectCategoryAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel2;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CosmeticMenuSelectCategoryActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared when that instance is destroyed.
     */
    public static Context mContext;

    private RelativeLayout ll_back;
    private ListView lv_category;

    private TextView tv_ok;

    /**
     * Rebuilt on each confirm tap from the selected models and holds category names in list order.
     */
    private ArrayList<String> category;
    private SharedPreferences sharedPreferences;

    /**
     * The nine category models shared by the adapter, both tasks and the click handler. Selection
     * state lives in each model's select flag.
     */
    private ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2;
    private CosmeticMenuSelectCategoryAdapter cosmetic_menu_select_category_adapter;

    /**
     * Footer row appended below the categories. It holds the pet toggle button.
     */
    private View footer_view;
    private ImageButton btn_check_pet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_menu_select_category);

        sharedPreferences = new SharedPreferences(this);
        mContext = this;
        cosmetic_menu_setting_models_2 = new ArrayList<>();
        category = new ArrayList<>();

        // The order of these nine models sets both the display order and the order of names in the
        // saved string.
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_0 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_1 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_2 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_3 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_4 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_5 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_6 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_7 = new CosmeticMenuSettingModel2();
        CosmeticMenuSettingModel2 cosmeticMenuSettingModel2_8 = new CosmeticMenuSettingModel2();

        cosmeticMenuSettingModel2_0.setCategory("네일");
        cosmeticMenuSettingModel2_1.setCategory("헤어");
        cosmeticMenuSettingModel2_2.setCategory("메이크업");
        cosmeticMenuSettingModel2_3.setCategory("반영구");
        cosmeticMenuSettingModel2_4.setCategory("속눈썹");
        cosmeticMenuSettingModel2_5.setCategory("스킨");
        cosmeticMenuSettingModel2_6.setCategory("왁싱");
        cosmeticMenuSettingModel2_7.setCategory("마사지");
        cosmeticMenuSettingModel2_8.setCategory("기타");

        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_0);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_1);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_2);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_3);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_4);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_5);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_6);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_7);
        cosmetic_menu_setting_models_2.add(cosmeticMenuSettingModel2_8);

        // The adapter must exist before init runs, because init attaches it to the ListView.
        cosmetic_menu_select_category_adapter = new CosmeticMenuSelectCategoryAdapter(cosmetic_menu_setting_models_2, this);

        init();

        // Started after init, so the list first shows every category unselected. Saved selections
        // appear when onPostExecute redraws.
        new Get_Cosmetic().execute();

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this instance, so a newer
        // instance that already replaced it keeps its value.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    private void init() {
        footer_view = getLayoutInflater().inflate(R.layout.item_cosmetic_menu_category_footer, null, false);

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);

        tv_ok = (TextView) findViewById(R.id.tv_ok);

        lv_category = (ListView) findViewById(R.id.lv_category);
        // The pet toggle is looked up on the inflated footer view rather than through the
        // activity's own layout.
        btn_check_pet = (ImageButton) footer_view.findViewById(R.id.btn_check_pet);

        lv_category.setAdapter(cosmetic_menu_select_category_adapter);
        lv_category.addFooterView(footer_view);

        ll_back.setOnClickListener(this);

        tv_ok.setOnClickListener(this);

        btn_check_pet.setOnClickListener(this);
    }

    /**
     * Deselects the pet toggle only and leaves category selections as they are.
     */
    public void PetSet(){
        btn_check_pet.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_ok:
                // Cleared first so that repeated taps do not pile up names from earlier taps.
                category.clear();
                for (int i=0;i<cosmetic_menu_setting_models_2.size();i++){
                    if(cosmetic_menu_setting_models_2.get(i).isSelect()){
                        category.add(cosmetic_menu_setting_models_2.get(i).getCategory());
                    }
                }

                // A shop whose stored category is not "애견" must pick at least one category. A "애견"
                // shop may save with none.
                if(category.size()==0&&!sharedPreferences.getCategory().equals("애견")){
                    Toast.makeText(this, "업종을 하나이상 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    // For a "애견" shop with no category chosen and the pet toggle off, nothing is
                    // sent and no message appears.
                    if (btn_check_pet.isSelected() || category.size() != 0) {

                        // Comma-separated list without brackets or spaces
                        String category_str = category.toString().substring(1, category.toString().length() - 1).replace(" ", "");

                        // For example, selecting 네일 and 헤어 gives "[네일, 헤어]", which is trimmed to
                        // "네일,헤어". With only the pet toggle on, the string is empty and the
                        // request path ends in a slash.
                        new Put_Cosmetic(category_str).execute();
                    }
                }

                break;

            case R.id.btn_check_pet:
                // Shops not stored as "애견" cannot change the pet toggle here and get an alert
                // instead.
                if(!sharedPreferences.getCategory().equals("애견")){
                    AlertDialogExtendKt.showCustomAlert(this, "애견업종 변경은 \n고객센터로 문의해주세요.");
                }else {
                    if (btn_check_pet.isSelected()) {
                        btn_check_pet.setSelected(false);
                    } else {
                        // Turning the pet toggle on clears every category selection and redraws
                        // the list. Turning it off leaves the categories unselected.
                        btn_check_pet.setSelected(true);
                        for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                            cosmetic_menu_setting_models_2.get(i).setSelect(false);
                        }
                        cosmetic_menu_select_category_adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Loads the shop's saved categories and marks the matching models. pet_selected records
     * whether the reply lists "애견".
     */
    private class Get_Cosmetic extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;

        boolean pet_selected;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection httpURLConnection = null;
            try {
                String url_Str = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic";

                URL url = new URL(url_Str);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection throws IOException from getInputStream for an error status. In
                // that case RESPONCE_CODE stays 0 and no model is marked.
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode();
                StringBuffer result = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                Logger.e("시술메뉴 : " + result.toString());


                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    JSONArray jsonArray = jsonObject.getJSONArray("categoryList");
                    // Each model is compared with every entry of categoryList. For example,
                    // ["헤어","애견"] selects only the 헤어 model, because no model is named 애견, and it
                    // also sets pet_selected.
                    for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
                        for (int j = 0; j < jsonArray.length(); j++) {

                            String category_str = jsonArray.optString(j);
                            if(category_str.equals("애견")){
                                pet_selected = true;
                            }

                            if (cosmetic_menu_setting_models_2.get(i).getCategory().equals(category_str)) {
                                cosmetic_menu_setting_models_2.get(i).setSelect(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse error here keeps any models already marked before the exception.
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs after all the catch blocks, so a connection opened before a failure is still
            // released.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }

            // onPostExecute ignores this code and redraws the list in every case.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Only ever turns the toggle on. A reply without "애견" leaves its current state
            // unchanged.
            if (pet_selected) {
                btn_check_pet.setSelected(true);
            }
            cosmetic_menu_select_category_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the category string built by the confirm handler as a path segment of a PUT request
     * that has no body.
     */
    private class Put_Cosmetic extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;

        private final String categorys;

        public Put_Cosmetic(String categorys) {
            this.categorys = categorys;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection httpURLConnection = null;
            try {
                // UTF-8 encoding percent-escapes the Korean names and the commas so they fit in
                // the path.
                String url_Str = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/" + URLEncoder.encode(categorys,"UTF-8");

                URL url = new URL(url_Str);
                Logger.e("시술메뉴 저장 url : "+url_Str);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("PUT");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // If getInputStream throws, RESPONCE_CODE stays 0, and onPostExecute treats that
                // as a failure.
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode();
                StringBuffer result = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                Logger.e("시술메뉴 저장 : " + result.toString());


                try {
                    // The reply is parsed only to check that it is JSON. Its content is not used,
                    // and a parse error does not change the returned code.
                    new JSONObject(String.valueOf(result));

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

            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The toast shows and the screen closes only when the request returned a 2xx code.
            if (result >= 200 && result < 300) {
                Toast.makeText(CosmeticMenuSelectCategoryActivity.this, "저장되었습니다.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Also reached with 0 from a failed connection. The screen stays open, so the
                // selections remain on screen.
                Toast.makeText(CosmeticMenuSelectCategoryActivity.this, "저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
