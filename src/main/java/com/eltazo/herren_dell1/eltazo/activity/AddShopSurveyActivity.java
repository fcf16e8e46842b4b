/*
 * Collects job categories for a new shop and sends them to the server in two chained requests,
 * together with the shop's address and contact fields from the launching Intent. ll_shop opens
 * JoinJobDialog with request code 3000. onActivityResult then rebuilds select_List and the
 * removable chips in cl_selected_categories and flow_selected_categories from the models the
 * dialog returns. Post_SHOP stores the server's activeShopNo, and Post_Survey puts that number in
 * its URL, so the survey request has to come after the shop request. The back key is swallowed.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.JoinJobDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.JoinJobModel;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up step for a shop. The user picks job categories, then tv_next posts the shop (unless the
 * add screen posted it and passed its shopno) and, only after a 200, the survey. After that it
 * moves on to JoinStartActivity.
 */
public class AddShopSurveyActivity extends Activity implements View.OnClickListener {
    private LinearLayout ll_shop;
    private TextView tv_next, tv_job;

    private ConstraintLayout cl_selected_categories;
    private Flow flow_selected_categories;

    private ArrayList<JoinJobModel> join_job_models;
    private ArrayList<String> select_List;

    private final String shopno = "";
    /**
     * activeShopNo comes from the "shopno" extra or from Post_SHOP's reply; while it is empty,
     * tv_next sends the shop before the survey.
     */
    String activeShopNo = "", add_shop = "";

    private String addr = "", postno = "", addrdetail = "", contact = "", logourl = "", name = "";

    /**
     * Guards tv_next against sending twice. It is reset to true only when the shop or survey
     * request does not return 200.
     */
    private boolean click = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_survey);
        join_job_models = new ArrayList<>();
        select_List = new ArrayList<>();
        addr = CValue.n2e(getIntent().getStringExtra("address"));
        postno = CValue.n2e(getIntent().getStringExtra("postno"));
        addrdetail = CValue.n2e(getIntent().getStringExtra("addrdetail"));
        contact = CValue.n2e(getIntent().getStringExtra("contact"));
        logourl = CValue.n2e(getIntent().getStringExtra("logourl"));
        name = CValue.n2e(getIntent().getStringExtra("name"));
        // A shop the add screen registered already (its number was registered) comes as its shopno.
        activeShopNo = CValue.n2e(getIntent().getStringExtra("shopno"));

        // add_shop stays "" without the extra and is passed on unchanged to JoinStartActivity.
        if (getIntent().hasExtra("add_shop")) {
            add_shop = getIntent().getStringExtra("add_shop");
        }

        init();
    }

    private void init() {
        flow_selected_categories = (Flow) findViewById(R.id.flow_selected_categories);
        cl_selected_categories = (ConstraintLayout) findViewById(R.id.cl_selected_categories);

        ll_shop = (LinearLayout) findViewById(R.id.ll_shop);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_job = (TextView) findViewById(R.id.tv_job);

        tv_next.setOnClickListener(this);
        ll_shop.setOnClickListener(this);
    }

    /**
     * Adds one chip. It goes into cl_selected_categories at index order and is also added to
     * flow_selected_categories, which lays it out. Tapping it removes its text from select_List
     * and the view from both, so the chip count keeps matching select_List.size(), which
     * onActivityResult relies on.
     */
    private void addSelectedCategory(String item, Integer order) {
        TextView textView = new TextView(getApplicationContext());
        textView.setText(item);
        textView.setId(View.generateViewId());
        textView.setTextSize(12);
        textView.setBackgroundResource(R.drawable.shape_rect_solid_palegraytwo_stroke_silvertwo);
        textView.setPadding(32, 32, 32, 32);
        Drawable img = ResourcesCompat.getDrawable(getResources(), R.drawable.x, null);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // 50x50 pixel box the icon would not get a size.
        img.setBounds(0, 0, 50, 50);

        textView.setCompoundDrawables(img, null, null, null);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_List.remove(item);
                cl_selected_categories.removeView(textView);
                flow_selected_categories.removeView(textView);
            }
        });
        // Chips are inserted from index 0 ahead of any other children, so they hold the first
        // select_List.size() positions.
        cl_selected_categories.addView(textView, order);
        flow_selected_categories.addView(textView);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AddShopSurveyActivity.this, ReservationCommonDialog.class);
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_shop:   //join_job
                startActivityForResult(new Intent(AddShopSurveyActivity.this, JoinJobDialog.class), 3000);
                break;
            case R.id.tv_next:

                // An empty select_List blocks sending before the click flag is touched, so click
                // stays true.
                if (select_List.size() != 0) {
                    if (click) {
                        click = false;
                        if (activeShopNo.isEmpty()) new Post_SHOP().execute(); else new Post_Survey().execute();
                    } else {
                        Toast.makeText(AddShopSurveyActivity.this, "이미 클릭했습니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddShopSurveyActivity.this, "항목을 모두 선택해주세요.", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000) {
            // data is null when the dialog ends without a result Intent. The chips are then
            // hidden, but select_List and the existing chips are kept, so tv_next can still send
            // them.
            if (data != null) {
                // Removes the old chips by position, so it must run before clear(), which sets the
                // count it uses to zero.
                cl_selected_categories.removeViews(0, select_List.size());
                select_List.clear();
                // Only models with isClick true become categories, in the order returned; for
                // example [A clicked, B not, C clicked] gives select_List [A, C] with chips at
                // index 0 and 1.
                join_job_models = (ArrayList<JoinJobModel>) data.getSerializableExtra("select");
                for (int i = 0; i < join_job_models.size(); i++) {
                    if(join_job_models.get(i).isClick()){
                        select_List.add(join_job_models.get(i).getContent());
                    }
                }

                for (int i = 0; i < select_List.size(); i++) {
                    addSelectedCategory(select_List.get(i), i);
                }

                // An empty pick leaves the container's visibility as it was.
                if (select_List.size() != 0) {
                    cl_selected_categories.setVisibility(View.VISIBLE);
                }
            } else {
                cl_selected_categories.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The empty body means the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returns the HTTP status, or 0 when an exception comes before getResponseCode, since
     * RESPONCE_CODE starts at 0; any value but 200 re-enables tv_next.
     */
    private class Post_SHOP extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;

            try {
                // All shop fields travel in the query string, and the POST has no body. Every
                // field value is URL-encoded, and regsendyn is always "N".
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v" + BuildConfig.API_VER + "/signup/shop?" +     // url
                        "addr=" + URLEncoder.encode(addr, "UTF-8") +      // 주소
                        "&postno=" + URLEncoder.encode(postno, "UTF-8") +      // 우편번호
                        "&addrdetail=" + URLEncoder.encode(addrdetail, "UTF-8") + // 상세주소
                        "&contact=" + URLEncoder.encode(contact, "UTF-8") +    // 전화번호
                        "&logourl=" + URLEncoder.encode(logourl, "UTF-8") +     // 로고
                        "&name=" + URLEncoder.encode(name, "UTF-8") +         // 샵이름
                        "&regsendyn=" + "N"       // 문자 전송여부
                );

                Logger.e("샵추가 url : " + url);
                conn = (HttpURLConnection) url.openConnection();            // Http접속 준비
                conn.setRequestMethod("POST");         // POST 전송
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream sends the request and throws IOException for statuses 400 and
                // above, so such replies reach the IOException catch with RESPONCE_CODE still 0.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));// 서버로 부터 데이터 수신

                RESPONCE_CODE = conn.getResponseCode();
                String line = null;
                StringBuffer sb = new StringBuffer();
                // 읽은값을 라인으로 하나씩 sb에 더한다.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();

                Logger.e("샵추가 결과 : " + sb.toString());
                JSONObject jo_token = null;
                try {
                    jo_token = new JSONObject(String.valueOf(sb));
                    String shopno = CValue.n2e(jo_token.getString("token"));
                    // Assigned on the background thread and read by Post_Survey afterwards. If the
                    // key is missing, getString throws and activeShopNo keeps its old value, yet a
                    // 200 still starts the survey.
                    activeShopNo = jo_token.getString("activeShopNo");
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

            // Disconnects after the try, so it runs whether or not the request or the parsing
            // failed.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // On 200 it chains straight into Post_Survey while click stays false, so tv_next stays
            // blocked across both requests.
            if (integer == 200) {
                new Post_Survey().execute();
            } else {
                Toast.makeText(getApplicationContext(), "다시 한 번 눌러주세요.", Toast.LENGTH_SHORT).show();
                click = true;
            }
        }
    }

    private class Post_Survey extends AsyncTask<String, Void, Integer> {
        String my_url;
        int RESPONCE_CODE;
        StringBuffer response;
        String enddate = "", startdate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;

            try {
                // Joins the categories by stripping the brackets from List.toString and removing
                // every space. For example, ["A", "B C"] gives "[A, B C]", then "A,BC", so spaces
                // inside a name are lost as well.
                String category = CValue.n2e(select_List.toString().substring(1, select_List.toString().length() - 1)).replace(" ", "");

                // shopno is added as it is, while category is URL-encoded; the four survey answer
                // parameters are always sent empty.
                my_url = BuildConfig.BASE_ADDRESS + "v" + BuildConfig.API_VER + "/signup/owner/add?" +      // 서버 url
                        "shopno=" + activeShopNo +       // 샵번호
                        "&category=" + URLEncoder.encode(category, "UTF-8") +     // 업체 종류
                        "&other_program=" +      // 관리프로그램 뭘쓰시나요?
                        "&other_program_detail=" + // 사용중인 프로그램 적어주세요
                        "&join_path=" +          // 어떻게 알게 되셨나요?
                        "&join_path_detail=";     // 가입경로 상세

                Logger.e("설문조사 url : " + my_url);
                conn = (HttpURLConnection) new URL(my_url).openConnection(); // Http접속 준비
                conn.setRequestMethod("POST");         // POST 전송

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));// 서버로 부터 데이터 수신
                RESPONCE_CODE = conn.getResponseCode();
                String line = null;
                response = new StringBuffer();
                // 읽은값을 라인으로 하나씩 response에 더한다.
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                br.close();

                Logger.e("설문조사 : " + response.toString());

                JSONObject jo_token = null;
                try {
                    jo_token = new JSONObject(String.valueOf(response));
                    // A missing key makes getString throw and leaves that field, and any field
                    // after it, as "".
                    enddate = CValue.n2e(jo_token.getString("enddate"));
                    startdate = CValue.n2e(jo_token.getString("startdate"));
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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A failure re-enables tv_next but keeps activeShopNo. If Post_SHOP already set it,
            // the next tap sends only the survey.
            if (integer != 200) {
                Toast.makeText(getApplicationContext(), "다시 한 번 눌러주세요.", Toast.LENGTH_SHORT).show();
                click = true;
                return;
            }
            // Stays false so that no further tap can send while the activity finishes and hands
            // enddate, startdate and add_shop to JoinStartActivity.
            click = false;
            Intent intent = new Intent(AddShopSurveyActivity.this, JoinStartActivity.class);
            intent.putExtra("enddate", enddate);
            intent.putExtra("startdate", startdate);
            intent.putExtra("add_shop", add_shop);
            startActivity(intent);
            finish();

        }
    }
}
