/*
 * Shows an editable list of cosmetic menu rows, each with a name, an amount and a processing time,
 * and lets one row at a time be switched into edit mode. getView binds each model to a recycled
 * row and resets per-view position tags, so the text watchers and the shared click handler can
 * find the right model. Tapping the confirm button either enters edit mode or, when leaving it
 * with every field filled, sends the row to the server in a background POST. Hour and minute taps
 * open a picker activity for a result, and the trash icon hands the row's name and proceno to the
 * supplied callback.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel3;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the single click listener for every row's hour, minute, confirm and trash views; onClick
 * tells them apart by view id and reads the row position from the view tag.
 */
public class CosmeticMenuChangeAdapter extends BaseAdapter implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;
    private final Activity context;
    /**
     * Callback invoked with (name, proceno) when a row's trash icon is tapped.
     */
    private final kotlin.jvm.functions.Function2<String, String, kotlin.Unit> func;

    public CosmeticMenuChangeAdapter(ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3, Activity context, Function2<String, String, Unit> func) {
        this.cosmetic_menu_setting_models_3 = cosmetic_menu_setting_models_3;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.func = func;
    }

    /**
     * Rebuilt on every getView call and read by onClick to fill the picker intents, so they hold
     * the lists from the most recent bind.
     */
    private ArrayList<String> hour_list;
    private ArrayList<String> minute_list;

    @Override
    public int getCount() {
        return cosmetic_menu_setting_models_3.size();
    }

    @Override
    public Object getItem(int i) {
        return cosmetic_menu_setting_models_3.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Input filter set on the name field, allowing letters, digits, Hangul, space and a small set
     * of punctuation.
     */
    public InputFilter filterAlphaNum = new InputFilter() {
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
            // 한글, 숫자, 영문, 일부 특수문자 외 입력 차단
            Pattern ps = Pattern.compile("^[a-zA-Z0-9\u3131-\u3163\uac00-\ud7a3~&()_=+{}<>,.\\-\\[\\]\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55 ]*$");
            // Matching is done on the inserted text (src) only, not the whole field; returning an
            // empty string drops that insertion, while null keeps it unchanged.
            if (!ps.matcher(src).matches()) {
                return "";
            }
            return null;
        }
    };
    /**
     * Holds the row last bound; getView copies it into a final local before the text watchers
     * capture it, because this field changes with each bind.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_cosmetic_menu_change, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_kind = (TextView) view.findViewById(R.id.tv_kind);
            viewHolder.tv_hour = (TextView) view.findViewById(R.id.tv_hour);
            viewHolder.tv_minute = (TextView) view.findViewById(R.id.tv_minute);
            viewHolder.tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            viewHolder.iv_trash = (ImageView) view.findViewById(R.id.iv_trash);
            viewHolder.et_name = (EditText) view.findViewById(R.id.et_name);
            viewHolder.et_amt = (EditText) view.findViewById(R.id.et_amt);
            viewHolder.ll_amt = (RelativeLayout) view.findViewById(R.id.ll_amt);
            
            // Position tags let the shared listeners map a view back to its model; the else branch
            // resets them because a recycled row serves a new position.
            viewHolder.et_name.setTag(i);
            viewHolder.tv_ok.setTag(i);
            viewHolder.tv_hour.setTag(i);
            viewHolder.tv_minute.setTag(i);
            viewHolder.iv_trash.setTag(i);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.tv_ok.setTag(i);
            viewHolder.et_name.setTag(i);
            viewHolder.tv_hour.setTag(i);
            viewHolder.tv_minute.setTag(i);
            viewHolder.iv_trash.setTag(i);
        }
        final ViewHolder holder = viewHolder;

        hour_list = new ArrayList<>();
        minute_list = new ArrayList<>();

        // Since a is always below 10 here, every entry gets a leading zero: 00시 through 05시, six
        // entries.
        for(int a = 0; a < 6; a++){
            if(a < 10) {
                hour_list.add("0" + a + "시");
            }else{
                hour_list.add(a + "시");
            }
        }

        // Steps of ten give six entries: 00분, 10분, and so on up to 50분.
        for(int a = 0; a < 60; a += 10) {
            if(a < 10) {
                minute_list.add("0" + a + "분");
            }else{
                minute_list.add(a + "분");
            }
        }

        viewHolder.tv_ok.setOnClickListener(this);
        viewHolder.iv_trash.setOnClickListener(this);
        viewHolder.et_name.setFilters(new InputFilter[]{filterAlphaNum});

        CosmeticMenuSettingModel3 model = cosmetic_menu_setting_models_3.get(i);
        viewHolder.et_name.setText(model.getName());
        viewHolder.et_amt.setText(model.getAmt());
        viewHolder.tv_kind.setText(model.getName());
        // proctime is read as HHMM: a value such as 0130 shows 01시간 and 30분; it needs at least
        // four characters or substring throws.
        viewHolder.tv_hour.setText(model.getProctime().substring(0, 2)+"시간");
        viewHolder.tv_minute.setText(model.getProctime().substring(2, 4)+"분");

        // Rows not in edit mode get grey backgrounds, disabled fields and no hour or minute
        // listeners, so only the row with isClick set can be changed.
        if(!model.isClick()){
            viewHolder.tv_ok.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_silver);
            viewHolder.tv_ok.setTextColor(context.getResources().getColor(R.color.dark_gray_87));
            viewHolder.et_name.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
            viewHolder.tv_hour.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
            viewHolder.tv_minute.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
            viewHolder.ll_amt.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
            viewHolder.et_name.setEnabled(false);
            viewHolder.et_amt.setEnabled(false);
            viewHolder.tv_hour.setOnClickListener(null);
            viewHolder.tv_minute.setOnClickListener(null);
        }else{
            viewHolder.tv_ok.setBackgroundResource(R.drawable.gradient_go_light);
            viewHolder.tv_ok.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.et_name.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            viewHolder.tv_hour.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            viewHolder.tv_minute.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            viewHolder.ll_amt.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            viewHolder.et_name.setEnabled(true);
            viewHolder.et_amt.setEnabled(true);
            viewHolder.tv_hour.setOnClickListener(this);
            viewHolder.tv_minute.setOnClickListener(this);
        }

        // 재사용된 뷰는 태그에 저장된 현재 위치의 항목을 갱신
        viewHolder.et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cosmetic_menu_setting_models_3.get((Integer) holder.et_name.getTag()).setName(s.toString());
            }
        });

        viewHolder.et_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // et_amt has no tag of its own, so the position comes from et_name's tag, which is
                // set to the same row.
                cosmetic_menu_setting_models_3.get((Integer) holder.et_name.getTag()).setAmt(s.toString());
            }
        });
        return view;
    }

    /**
     * Shared by all rows, so the one-second window blocks a second tap on any row, not only on the
     * same view.
     */
    private long lastClickTime = 0;
    @Override
    public void onClick(View view) {
        //연속 클릭 방지
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Every view wired to this listener gets its position tag in getView, so the tag holds an
        // Integer.
        int position = (int) view.getTag();
        Intent intent = new Intent(context, ReservationCommonDialog.class);
        switch(view.getId()){
            case R.id.tv_hour:
                intent.putExtra("type", "hour1");
                intent.putExtra("list", hour_list);
                intent.putExtra("position", position);
                // Request code 2000 is used for both pickers; the type extra (hour1 or minute1)
                // and the position tell the results apart.
                context.startActivityForResult(intent, 2000);
                break;
            case R.id.tv_minute:
                intent.putExtra("type", "minute1");
                intent.putExtra("list", minute_list);
                intent.putExtra("position", position);
                context.startActivityForResult(intent, 2000);
                break;

            case R.id.tv_ok:
                // Entering edit mode clears isClick on every row first, keeping at most one row
                // editable.
                if(!cosmetic_menu_setting_models_3.get(position).isClick()){
                    for(int i = 0; i < cosmetic_menu_setting_models_3.size(); i ++){
                        cosmetic_menu_setting_models_3.get(i).setClick(false);
                    }
                    cosmetic_menu_setting_models_3.get(position).setClick(true);
                }else{
                    // Leaving edit mode needs name, amount and proctime all non-empty; the row
                    // then turns read-only and its current values are posted in the background.
                    if(!"".equals(cosmetic_menu_setting_models_3.get(position).getName()) && !"".equals(cosmetic_menu_setting_models_3.get(position).getAmt()) && !"".equals(cosmetic_menu_setting_models_3.get(position).getProctime())){
                        cosmetic_menu_setting_models_3.get(position).setClick(false);
                        Logger.e("수정수정 : "+cosmetic_menu_setting_models_3.get(position).getName());
                        new Post_Cosmetic(cosmetic_menu_setting_models_3.get(position).getProceno(), cosmetic_menu_setting_models_3.get(position).getName(), cosmetic_menu_setting_models_3.get(position).getAmt(), cosmetic_menu_setting_models_3.get(position).getProctime()).execute();
                    }else{
                        Toast.makeText(context, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs in every tv_ok case, including a failed check, so backgrounds and enabled
                // states follow the new isClick flags.
                notifyDataSetChanged();
                break;

            case R.id.iv_trash:
                // Arguments are passed name first, then proceno.
                func.invoke(cosmetic_menu_setting_models_3.get(position).getName(), cosmetic_menu_setting_models_3.get(position).getProceno());
                break;
        }
    }
    /**
     * Sends one row's edit to the shop cosmetic endpoint and reports failure with a toast; the
     * varargs given to execute are not used.
     */
    private class Post_Cosmetic extends AsyncTask<String, Void, Integer>{
        private final String procecno;
        private final String name;
        private final String amt;
        private final String procetime;
        /**
         * Stays 0 if the request throws before the status is read, which onPostExecute treats as
         * failure.
         */
        int RESPONCE_CODE;

        public Post_Cosmetic(String procecno, String name, String amt, String procetime) {
            this.procecno = procecno;
            this.name = name;
            this.amt = amt;
            this.procetime = procetime;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            HttpURLConnection conn = null;
            try {
                // Only name is URL-encoded; proceno, amt and proctime go into the query string as
                // they are.
                String site = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/"
                        + "?proceno=" + procecno
                        + "&name=" + URLEncoder.encode(name,"UTF-8")
                        + "&amt=" + amt
                        + "&proctime=" + procetime;

                URL url = new URL(site);
                Logger.e("시술메뉴 수정 url : " + site);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                // The stored JWT is sent in the GD-Auth-Token header.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // getInputStream throws IOException for a status of 400 or above, so
                // getResponseCode is then never reached and the result stays 0.
                BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
                RESPONCE_CODE = conn.getResponseCode();
                String line;
                StringBuffer lastReturnMessageSb = new StringBuffer();
                while ((line = br.readLine()) != null) {
                    lastReturnMessageSb.append(line);
                }
                br.close();

                Logger.e("시술메뉴 수정 : "+lastReturnMessageSb.toString());


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(conn != null){
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Any code outside 200 to 299 counts as failure, for example 0 after an exception or
            // 302, and shows the save-failure toast.
            if (integer < HttpURLConnection.HTTP_OK || integer >= HttpURLConnection.HTTP_MULT_CHOICE) {
                Toast.makeText(context, "저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces the contents of the list passed to the constructor in place rather than swapping
     * the reference, so the caller's list and this adapter keep sharing one object.
     */
    public void refreshAdapter(ArrayList<CosmeticMenuSettingModel3> data){
        cosmetic_menu_setting_models_3.clear();
        cosmetic_menu_setting_models_3.addAll(data);
        Logger.e("모델 사이즈 : "+cosmetic_menu_setting_models_3.size());
        notifyDataSetChanged();
    }
    /**
     * Caches row views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder{
        TextView tv_kind, tv_hour, tv_minute, tv_ok;
        ImageView iv_trash;
        EditText et_name, et_amt;
        RelativeLayout ll_amt;
    }
}
