/*
 * Shows the menu items of one kind within a category, loaded from the shop's cosmetic endpoint,
 * and lets the user add an item, delete one item, or delete or rename the whole kind. onCreate
 * takes kind, category and an initial row list from the starting intent, wires the adapter and
 * controls in init, and starts Get_Cosmetic. Each change is sent by its own AsyncTask
 * (Put_Cosmetic, Post_Kind, Delete_Cosmetic), and every one of them starts a fresh Get_Cosmetic in
 * onPostExecute, which rebuilds the shared row list and the title. Times are picked through
 * ReservationCommonDialog and stored as a four-character proctime, two digits of hours then two of
 * minutes.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CosmeticMenuChangeAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.AddCosmeticMenuDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every control registered in init through one onClick, and receives picker and rename
 * answers through onActivityResult.
 */
public class CosmeticMenuChangeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The first two characters of tv_hour and tv_minute are what tv_ok sends as the hour and
     * minute digits.
     */
    private TextView tv_title, tv_add   , tv_hour, tv_minute, tv_ok;
    private ListView lv_cosmetic;
    private ImageView iv_edit, iv_trash;
    //edittext
    private EditText et_name, et_amt;
    //layout
    private RelativeLayout ll_back;
    private LinearLayout ll_add;

    /**
     * Holds the most recently created instance until that instance is destroyed. Delete_Cosmetic
     * starts its reload through the outer instance.
     */
    public static Context context;
    /**
     * Time of the last accepted click in elapsed-realtime milliseconds; onClick drops taps that
     * come within 500 ms of it.
     */
    private long lastClickTime = 0l;

    /**
     * Both come from the starting intent and form the path Get_Cosmetic loads; kind changes only
     * after a successful rename.
     */
    private String kind,category;
    /**
     * Kind name as last loaded from the server, sent by Post_Kind as the name to rename from.
     */
    private String oldKind;
    private String newKind = "";

    /**
     * Rows shown in the list; Get_Cosmetic clears and refills this list in place, and
     * onActivityResult edits the proctime of single rows.
     */
    private ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;
    private CosmeticMenuChangeAdapter cosmetic_menu_change_adapter;

    //ArrayList
    private ArrayList<String> hour_list, minute_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_menu_change);
        context = this;

        hour_list = new ArrayList<>();
        minute_list = new ArrayList<>();

        // Get_Cosmetic places both values into the URL path, and Put_Cosmetic sends category and
        // kind as query values.
        kind  = getIntent().getStringExtra("kind");
        category = getIntent().getStringExtra("category");
        Logger.e("수정 : "+kind+category);

        // These rows are shown until the first Get_Cosmetic finishes and replaces their contents.
        cosmetic_menu_setting_models_3 = (ArrayList<CosmeticMenuSettingModel3>) getIntent().getSerializableExtra("model");

        // The adapter reports a row's kind and name when its delete is asked for; after the user
        // confirms, a small_delete is sent with an empty kind and that second value as proceno.
        cosmetic_menu_change_adapter = new CosmeticMenuChangeAdapter(cosmetic_menu_setting_models_3, this, (kind1, name1) -> {
            Logger.d("select kind : ", kind1,
                    " , name : ", name1);
            AlertDialogExtendKt.showCustomAlert(this, "'"+kind1+"'"+"를 삭제 하시겠습니까?", "삭제", true, (aBoolean, str) -> {
                if (aBoolean) {
                    new Delete_Cosmetic("small_delete", "", name1).execute();
                }
                return null;
            });
            return null;
        });

        //시간 list
        for(int i = 0 ; i < 6; i++){
            if(i<10){
                hour_list.add("0"+i+"시");
            }else{
                hour_list.add(i+"시");
            }
        }

        // Minute choices in steps of ten: 00분, 10분 through 50분, six in all.
        for(int i = 0 ; i < 60; i= i+10){
            if(i < 10){
                minute_list.add("0"+i+"분");
            }else{
                minute_list.add(i+"분");
            }
        }
        // init has to run after the adapter is built, since it attaches the adapter to the list.
        init();

        // The first load runs in the background and refreshes the list and title when it returns.
        new Get_Cosmetic().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it, so destroying an
        // older screen does not null out the current one.
        if (context == this) {
            context = null;
        }
    }

    private void init() {
        tv_title = findViewById(R.id.tv_title);
        tv_add = findViewById(R.id.tv_add);
        lv_cosmetic = findViewById(R.id.lv_cosmetic);
        iv_edit = findViewById(R.id.iv_edit);
        iv_trash = findViewById(R.id.iv_trash);
        ll_back = findViewById(R.id.ll_back);
        ll_add = findViewById(R.id.ll_add);
        tv_ok = findViewById(R.id.tv_ok);
        tv_hour = findViewById(R.id.tv_hour);
        tv_minute = findViewById(R.id.tv_minute);
        et_name = findViewById(R.id.et_name);
        et_amt = findViewById(R.id.et_amt);

        lv_cosmetic.setAdapter(cosmetic_menu_change_adapter);

        ll_back.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        iv_trash.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_hour.setOnClickListener(this);
        tv_minute.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // Limits the item name to the characters accepted by filterAlphaNum.
        et_name.setFilters(new InputFilter[]{filterAlphaNum});

        // Sizes the list to its rows; Get_Cosmetic repeats this after each reload because the row
        // count changes.
        CValue.setListViewHeightBasedOnChildren(lv_cosmetic);
    }

    @Override
    public void onClick(View view) {
        // Taps within 500 ms of the last accepted one are ignored; performClick calls made from
        // onActivityResult pass through this same check.
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime=SystemClock.elapsedRealtime();
        // Built for every click, but only the hour and minute cases start it, both with request
        // code 3000 so the answer fills the add form.
        Intent i = new Intent(CosmeticMenuChangeActivity.this, ReservationCommonDialog.class);
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_hour:
                i.putExtra("type", "hour1");
                i.putExtra("list",hour_list);
                startActivityForResult(i, 3000);
                break;
            case R.id.tv_minute:
                i.putExtra("type", "minute1");
                i.putExtra("list",minute_list);
                startActivityForResult(i, 3000);
                break;
            case R.id.tv_ok:
                // Every input must be non-empty before an add is sent; otherwise a toast asks for
                // all fields.
                if(!et_name.getText().toString().equals("")&&!et_amt.getText().toString().equals("")&&!tv_hour.getText().toString().equals("")&&!tv_minute.getText().toString().equals("")&&!et_amt.getText().toString().equals("")){
                    // proctime is the first two characters of each picker text, so 02시간 with 30분
                    // gives 0230.
                    new Put_Cosmetic(category, et_name.getText().toString(), et_amt.getText().toString(), tv_hour.getText().toString().substring(0,2)+tv_minute.getText().toString().substring(0,2), kind).execute();
                    // The form is hidden and cleared as soon as the request starts, so a second tap
                    // cannot resend the item. Put_Cosmetic puts the input back if it is not added.
                    ll_add.setVisibility(View.GONE);
                    et_name.setText("");
                    et_amt.setText("");
                    tv_hour.setText("");
                    tv_minute.setText("");
                }else{
                    Toast.makeText(CosmeticMenuChangeActivity.this, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add:
                if(ll_add.getVisibility() == View.VISIBLE){
                    ll_add.setVisibility(View.GONE);
                }else{
                    ll_add.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_trash:
                // Deleting the whole kind sends large_delete with the kind and an empty proceno;
                // Delete_Cosmetic then closes this screen.
                AlertDialogExtendKt.showCustomAlert(this, "'"+kind+"'"+"과 그 하위메뉴를 삭제합니다.", "삭제", true, (aBoolean, str) -> {
                    if (aBoolean) {
                        new Delete_Cosmetic("large_delete", kind, "").execute();
                    }
                    return null;
                });
                break;
            case R.id.iv_edit:
                // Opens the rename dialog; its answer comes back under request code 5000.
                Intent i2 = new Intent(CosmeticMenuChangeActivity.this, AddCosmeticMenuDialog.class);
                i2.putExtra("category","");
                i2.putExtra("type","edit");
                startActivityForResult(i2, 5000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2000 carries a time edit for one row, 3000 the add form's hour or minute pick, and 5000
        // the rename answer.
        switch (requestCode) {
            case 2000:
                if (data != null) {
                    String Content = "";
                    // position2 picks the row, defaulting to 0; its current proctime is read as
                    // hhmm before either half is replaced.
                    String reservation_proctime = cosmetic_menu_setting_models_3.get(data.getIntExtra("position2", 0)).getProctime();

                    if (data.getStringExtra("type").equals("hour1")) {
                        Content = data.getStringExtra("content").substring(0, 2);
                        // Replaces the hour half: a row with proctime 0130 and content 03시 gets
                        // 0330.
                        cosmetic_menu_setting_models_3.get(data.getIntExtra("position2", 0)).setProctime(Content+reservation_proctime.substring(2,4));

                    } else if (data.getStringExtra("type").equals("minute1")) {
                        Content = data.getStringExtra("content").substring(0, 2);
                        // Replaces the minute half: 0130 with content 20분 becomes 0120.
                        cosmetic_menu_setting_models_3.get(data.getIntExtra("position2", 0)).setProctime(reservation_proctime.substring(0,2)+Content);
                    }
                    // The adapter is refreshed once after the row's proctime changes.
                    cosmetic_menu_change_adapter.notifyDataSetChanged();
                }
                break;
            case 3000:
                if (data != null) {
                    String Content = "";
                    if (data.getStringExtra("type").equals("hour1")) {
                        Content = data.getStringExtra("content").substring(0, 2);
                        tv_hour.setText(Content+"시간");
                        // After an hour is chosen the minute picker opens right away, through
                        // onClick and its 500 ms check.
                        tv_minute.performClick();
                    } else if (data.getStringExtra("type").equals("minute1")) {
                        Content = data.getStringExtra("content").substring(0, 2);
                        tv_minute.setText(Content+"분");
                    }
                }
                break;
            case 5000:
                if(data != null){
                    // Only an ok answer starts the rename; any other answer leaves the kind
                    // unchanged.
                    if(data.getStringExtra("type").equals("ok")){
                        // newKind is the rename target read by Post_Kind. kind, which drives the
                        // later reload, takes the new name only once the rename succeeds.
                        newKind = data.getStringExtra("content");
                        new Post_Kind().execute();
                    }
                }
                break;
        }
    }

    //영문, 숫자, 한글과 일부 기호만 입력받기
    public InputFilter filterAlphaNum  = new InputFilter() {

        // Returning an empty string drops the whole inserted text if any character is outside the
        // set, while null keeps it; pasting ab! inserts nothing at all.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Pattern ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅣ가-힣~&()_=+{}<>,.\\-\\[\\]\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55 ]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Loads the rows for the current category and kind, then refreshes the list, its height and
     * the title.
     */
    public class Get_Cosmetic extends AsyncTask<String, Void, Integer> {
        /**
         * Stays 0 when the request fails before a status is read, which the callers treat as
         * failure.
         */
        int RESPONCE_CODE;
        private final ArrayList<CosmeticMenuSettingModel3> loaded = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Rows are collected in loaded and swapped into the adapter's list on the UI thread,
            // so rows from the previous load never mix with the new ones.
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String myUrl = "";
                // Both path segments are URL-encoded with + turned into %20, since a plus in a
                // path is not read as a space; kind A B becomes A%20B.
                myUrl = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/" + URLEncoder.encode(category, "UTF-8").replaceAll("\\+", "%20")+ "/" + URLEncoder.encode(kind, "UTF-8").replaceAll("\\+", "%20");

                URL url = new URL(myUrl);
                Logger.e("시술메뉴 url : " + myUrl+"category : "+category+"kind : "+kind);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                // Each request in this class sends the stored JWT in the GD-Auth-Token header.
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream throws for an error status of 400 or more, which skips parsing
                // and leaves RESPONCE_CODE at 0.
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String output = br.readLine();
                while(output != null) {
                    sb.append(output);
                    output = br.readLine();
                }
                br.close();
                Logger.e("시술메뉴 : " + sb.toString());

                try {
                    JSONObject obj = new JSONObject(String.valueOf(sb));
                    // A response without a list array throws JSONException here and leaves loaded
                    // empty, so the reload then empties the list.
                    JSONArray menuRows = obj.getJSONArray("list");
                    Logger.e("길이 : "+menuRows.length());
                    for (int i = 0; i < menuRows.length(); i++) {
                        JSONObject menuRow = menuRows.getJSONObject(i);
                        // A missing proceno defaults to 0, and rows whose proceno is 0 are left
                        // out.
                        String proceno = menuRow.optString("proceno", "0");
                        String category = menuRow.optString("category");
                        String kind = menuRow.optString("kind");
                        String name = menuRow.optString("name");
                        String amt = menuRow.optString("amt", "0");

                        String proctime = menuRow.optString("proctime", "0000");
                        if(!proceno.equals("0")){
                            CosmeticMenuSettingModel3 cosmetic_menu_model = new CosmeticMenuSettingModel3(category, kind, name, amt, proctime, proceno);
                            loaded.add(cosmetic_menu_model);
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
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Swapping on the UI thread keeps the list from changing under the adapter while it
            // draws.
            cosmetic_menu_setting_models_3.clear();
            cosmetic_menu_setting_models_3.addAll(loaded);
            // onPostExecute already runs on the UI thread, so this runnable runs at once.
            CosmeticMenuChangeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cosmetic_menu_change_adapter.notifyDataSetChanged();
                    CValue.setListViewHeightBasedOnChildren(lv_cosmetic);
                }
            });
            // The title follows the first row's kind, which also becomes oldKind for a later
            // rename; with no rows both fall back to the current kind.
            if(cosmetic_menu_setting_models_3.size() != 0){
                tv_title.setText(CValue.decodeXSS(cosmetic_menu_setting_models_3.get(0).getKind()));
                oldKind = cosmetic_menu_setting_models_3.get(0).getKind();
            }else{
                tv_title.setText(kind);
                oldKind = kind;
            }
        }
    }

    /**
     * Adds one item to the kind with the form's values, sent with appshowyn=N.
     */
    private class Put_Cosmetic extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final String category;
        private final String name, amt, procetime, kind;

        public Put_Cosmetic(String category, String name, String amt, String procetime, String kind) {
            this.category = category;
            this.name = name;
            this.amt = amt;
            this.procetime = procetime;
            this.kind = kind;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String myUrl = "";
                // Only category, kind and name are URL-encoded; amt and proctime go into the query
                // as typed.
                myUrl = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/?category=" + URLEncoder.encode(category, "UTF-8") + "&kind=" + URLEncoder.encode(kind, "UTF-8") +  "&name=" + URLEncoder.encode(name, "UTF-8") + "&amt=" + amt + "&proctime=" + procetime + "&appshowyn=N";
                URL url = new URL(myUrl);
                Logger.e("시술메뉴 추가 url : " + myUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("PUT");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String output = br.readLine();
                while(output != null) {
                    sb.append(output);
                    output = br.readLine();
                }
                br.close();
                Logger.e("시술메뉴 추가 : " + sb.toString());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Any status outside 2xx, including 0 from a failed connection, reopens the form with
            // the sent values, turning 0230 back into 02시간 and 30분.
            if (integer < 200 || integer >= 300) {
                ll_add.setVisibility(View.VISIBLE);
                et_name.setText(name);
                et_amt.setText(amt);
                tv_hour.setText(procetime.substring(0, 2) + "시간");
                tv_minute.setText(procetime.substring(2, 4) + "분");
                Toast.makeText(CosmeticMenuChangeActivity.this, "메뉴 추가에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
            // The list is reloaded whether or not the add succeeded.
            new Get_Cosmetic().execute();
        }
    }

    /**
     * Renames the current kind on the server from oldKind to newKind.
     */
    private class Post_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String category, kind, name, amt, procetime, procno;
        private ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String myUrl = "";

                // Reads the outer oldKind and newKind at run time; onActivityResult sets newKind
                // before calling execute.
                myUrl = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/kind/?oldKind=" + URLEncoder.encode(oldKind, "UTF-8") + "&newKind=" + URLEncoder.encode(newKind, "UTF-8");
                URL url = new URL(myUrl);
                Logger.e("시술 대분류 수정 url : " + myUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String output = br.readLine();
                while(output != null) {
                    sb.append(output);
                    output = br.readLine();
                }
                br.close();
                Logger.e("시술대분류 수정 : " + sb.toString());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The title, kind and oldKind switch to the new name only when the server accepts it.
            // The next rename then starts from this name.
            if (integer >= 200 && integer < 300) {
                kind = newKind;
                tv_title.setText(newKind);
                oldKind = newKind;
            } else {
                Toast.makeText(CosmeticMenuChangeActivity.this, "수정에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
            // The reload uses kind, so after a failed rename it loads the old name again.
            new Get_Cosmetic().execute();
        }
    }

    /**
     * Sends a delete for either one item, by proceno with small_delete, or a whole kind, by kind
     * with large_delete.
     */
    private class Delete_Cosmetic extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String type = "";
        private final String kind;
        private final String procno;

        public Delete_Cosmetic(String type, String kind, String procno) {
            this.kind = kind;
            this.procno = procno;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String myUrl = "";
                // The field that does not apply is sent empty: kind for an item delete and proceno
                // for a kind delete.
                myUrl = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/?kind=" + URLEncoder.encode(kind, "UTF-8") +  "&proceno=" + procno;
                URL url = new URL(myUrl);
                Logger.d("시술메뉴 삭제 url : " + myUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("DELETE");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String output = br.readLine();
                while(output != null) {
                    sb.append(output);
                    output = br.readLine();
                }
                br.close();
                Logger.d("시술메뉴 삭제 : " + sb.toString());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // After a large_delete the whole kind is gone, so the screen closes. The reload below
            // is still started on this instance.
            if(type.equals("large_delete")){
                CosmeticMenuChangeActivity.this.finish();
            }
            new Get_Cosmetic().execute();
        }
    }
}
