/*
 * Runs a CMS registration form for one or more shops. On creation, Get_CMS loads bank entries and
 * Get_CMS_UNREG lists shops that have no registration. When a shopno extra is present,
 * Get_CMS_UNREG then starts Get_CMS_Shop, which puts the already-registered shops first and
 * pre-fills the form. The tasks share activity fields (shop_register_info_models, cmsdayList,
 * bank_models, shopno, cmsday, selectList), and their onPostExecute steps refresh the adapter on
 * the UI thread. Pressing tv_ok validates the form and runs Post_PayerName to check the account
 * holder. Only on SUCCESS does it run Post_CMS, whose own SUCCESS sets the CMS flag and opens the
 * completion screen.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CMSInfoAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.BankModel;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that the single onClick below handles every view registered in
 * init.
 */
public class CMSRegisterActivity extends Activity implements View.OnClickListener {
    private RecyclerView lv_list;
    private RelativeLayout ll_cms_terms;
    private TextView tv_shop_count, tv_cmsamt;
    private RelativeLayout ll_cms_privacypolicy;
    private RelativeLayout ll_cms_agree;
    private ImageButton btn_allagree;
    private ImageButton btn_cms_terms;
    private ImageButton btn_cms_agree;
    private ImageButton btn_cms_privacypolicy;
    private LinearLayout ll_bank;
    private TextView tv_bank;
    private RelativeLayout ll_back;
    private EditText et_account, et_holder, et_phonenum, et_receiptno, et_name, et_sn;
    private ImageView iv_cash, iv_no_cash;
    private LinearLayout ll_receipt;
    String account;
    String holder;
    String contact;
    String bank;
    String receiptno;
    String sn;

    private TextView tv_ok, tv_cmspoint, tv_point;

    private LinearLayout ll_basic;
    private LinearLayout ll_premium;
    private ImageView iv_basic, iv_premium, iv_question;

    String cms_name;
    /**
     * Mode marker from the cms_add extra, empty unless supplied. When it equals CMS추가, submission
     * uses the first selected shop's number and billing day instead of values loaded by
     * Get_CMS_Shop.
     */
    String cms_add = "";
    /**
     * Receipt choice sent as the receiptyn parameter: "Y" while iv_cash is selected, "N"
     * otherwise. It starts at "N" to match iv_no_cash being preselected in init.
     */
    private String receiptyn = "N";

    /**
     * True only while all three agreement buttons are selected; tv_ok refuses to continue while it
     * is false.
     */
    private boolean next_ok;
    /**
     * Shop number used in the path and query of both POST requests. It is set by Get_CMS_Shop or,
     * in CMS추가 mode, taken from the first selected shop at submit time.
     */
    private String shopno = "";
    /**
     * Billing day sent with the registration; Get_CMS_Shop writes it from the loaded shop, and
     * CMS추가 mode overwrites it from cmsdayList on submit.
     */
    private String cmsday = "";
    private View view;
    private NestedScrollView scrollView;
    /**
     * Total as a decimal string, count * price, recomputed by every Select_Shop call and sent as
     * cmsamt.
     */
    private String cmsamts;
    /**
     * Shop number from the shopno extra. A non-empty value makes Get_CMS_UNREG follow up with
     * Get_CMS_Shop to load that shop's existing registration.
     */
    private String shopNum = "";
    private final String name = "";
    /**
     * Selection count last passed to Select_Shop; the plan buttons reuse it to recompute totals
     * when the price changes.
     */
    private int count;
    private CMSInfoAdapter cms_info_adapter;
    /**
     * Per-shop price of the chosen plan. It is 0 until a plan is chosen, and tv_ok rejects
     * submission while it is 0.
     */
    private int price = 0;
    /**
     * Static, so every instance of this activity shares it. onCreate replaces it, and the adapter
     * is built over that same list object, so the tasks change it in place with clear and addAll.
     */
    private static ArrayList<ShopRegisterInfoModel> shop_register_info_models;
    /**
     * Bank entries parsed by Get_CMS. bank_list is filled from it in the same order, so a picker
     * position maps straight back to a BankModel.
     */
    private ArrayList<BankModel> bank_models;
    private ArrayList<String> bank_list;
    /**
     * The chosen bank's detaildesc2, sent as paymentCompany in the account-holder check.
     */
    private String bankcode;
    private SharedPreferences sharedPreferences;
    private LinearLayout ll_point;
    /**
     * Time of the last accepted tv_ok press, in elapsedRealtime milliseconds; 0 lets the first
     * press through.
     */
    private long lastClickTime = 0;
    /**
     * Shop numbers of the selected shops; rebuilt on each tv_ok press and joined into the shopnos
     * parameter by Post_CMS.
     */
    private ArrayList<String> selectList;
    /**
     * Billing days kept index-aligned with shop_register_info_models. Get_CMS_UNREG appends a day
     * for each shop in the order it appends shops, and Get_CMS_Shop inserts at the front in step
     * with the shops it prepends.
     */
    private ArrayList<String> cmsdayList;

    /**
     * Creates the empty lists and the adapter before init binds the adapter, reads the optional
     * extras, then starts the two loaders. AsyncTask.execute runs tasks one after another on the
     * default serial executor, so Get_CMS has filled bank_models before Get_CMS_UNREG's request
     * begins.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_register);

        sharedPreferences = new SharedPreferences(this);
        // Must exist before the adapter is created, because the adapter receives this exact list
        // object.
        shop_register_info_models = new ArrayList<>();
        cms_info_adapter = new CMSInfoAdapter(shop_register_info_models, this);
        bank_list = new ArrayList<>();
        bank_models = new ArrayList<>();
        selectList = new ArrayList<>();
        cmsdayList = new ArrayList<>();

        if(this.getIntent().hasExtra("shopno")) {
            shopNum = getIntent().getStringExtra("shopno");

            Logger.e("shopNum: " + shopNum);
        }

        if(this.getIntent().hasExtra("cms_add")) {
            cms_add = getIntent().getStringExtra("cms_add");
            Logger.e("cms_add: " + cms_add);
        }

        // init must run before the tasks start, since their onPostExecute steps use the views it
        // looks up.
        init();
        new Get_CMS().execute();
        new Get_CMS_UNREG().execute();
    }

    /**
     * Looks up every view, installs the name filters and click listeners, and sets the default
     * no-cash-receipt choice.
     */
    private void init() {
        lv_list = findViewById(R.id.lv_list);
        ll_cms_terms = findViewById(R.id.ll_cms_terms);
        tv_shop_count = findViewById(R.id.tv_shop_count);
        tv_cmsamt = findViewById(R.id.tv_cmsamt);
        ll_cms_privacypolicy = findViewById(R.id.ll_cms_privacypolicy);
        ll_cms_agree = findViewById(R.id.ll_cms_agree);

        btn_allagree = findViewById(R.id.btn_allagree);
        btn_cms_terms = findViewById(R.id.btn_cms_terms);
        btn_cms_agree = findViewById(R.id.btn_cms_agree);
        btn_cms_privacypolicy = findViewById(R.id.btn_cms_privacypolicy);

        ll_bank = findViewById(R.id.ll_bank);
        tv_bank = findViewById(R.id.tv_bank);

        ll_back = findViewById(R.id.ll_back);
        iv_no_cash = findViewById(R.id.iv_no_cash);
        iv_cash = findViewById(R.id.iv_cash);
        ll_receipt = findViewById(R.id.ll_receipt);
        view = findViewById(R.id.view);
        et_account = findViewById(R.id.et_account);
        et_holder = findViewById(R.id.et_holder);
        et_phonenum = findViewById(R.id.et_phonenum);
        et_sn = findViewById(R.id.et_sn);
        et_receiptno = findViewById(R.id.et_receiptno);
        tv_ok = findViewById(R.id.tv_ok);
        et_name = findViewById(R.id.et_name);
        tv_cmspoint = findViewById(R.id.tv_cmspoint);

        ll_basic = findViewById(R.id.ll_basic);
        ll_premium = findViewById(R.id.ll_premium);
        iv_basic = findViewById(R.id.iv_basic);
        iv_premium = findViewById(R.id.iv_premium);
        iv_question = findViewById(R.id.iv_question);
        ll_point = findViewById(R.id.ll_point);
        tv_point = findViewById(R.id.tv_point);
        scrollView = findViewById(R.id.scrollView);

        lv_list.setAdapter(cms_info_adapter);

        //영문, 숫자, 한글, 특수문자 필터
        et_holder.setFilters(new InputFilter[]{filterAlphaNum});
        et_name.setFilters(new InputFilter[]{filterAlphaNum});

        ll_cms_terms.setOnClickListener(this);
        ll_cms_privacypolicy.setOnClickListener(this);
        ll_cms_agree.setOnClickListener(this);
        btn_allagree.setOnClickListener(this);
        btn_cms_terms.setOnClickListener(this);
        btn_cms_agree.setOnClickListener(this);
        btn_cms_privacypolicy.setOnClickListener(this);
        ll_bank.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        iv_no_cash.setOnClickListener(this);
        iv_cash.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        ll_premium.setOnClickListener(this);
        ll_basic.setOnClickListener(this);
        iv_question.setOnClickListener(this);

        // Turning off both scroll directions stops the list from scrolling on its own, so the
        // enclosing NestedScrollView scrolls the whole form.
        lv_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Default receipt choice, matching receiptyn's initial "N".
        iv_no_cash.setSelected(true);
        scrollView.smoothScrollTo(0,0);
    }

    /**
     * Handles every click. The TextActivity intent is built up front and used only by the three
     * document links; the bank case replaces it with a dialog intent.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, TextActivity.class);

        switch (v.getId()) {

            case R.id.ll_cms_terms: // CMS 이용약관 가기
            {
                intent.putExtra("type", "cms_terms");
                startActivity(intent);
            }
            break;

            case R.id.ll_cms_privacypolicy: // CMS 개인정보방침 가기
            {
                intent.putExtra("type", "cms_privacypolicy");
                startActivity(intent);
            }
            break;

            case R.id.ll_cms_agree: // CMS 개인정보동의서 가기
            {
                intent.putExtra("type", "cms_agree");
                startActivity(intent);
            }
            break;

            // All-agree toggles the three individual boxes together with itself. Across these
            // handlers btn_allagree stays selected exactly when all three individual boxes are,
            // and next_ok follows it, so clearing here always leaves next_ok false.
            case R.id.btn_allagree:
                if (btn_allagree.isSelected()) {
                    btn_cms_agree.setSelected(false);
                    btn_cms_terms.setSelected(false);
                    btn_cms_privacypolicy.setSelected(false);
                    btn_allagree.setSelected(false);
                    if (!btn_cms_agree.isSelected() || !btn_cms_terms.isSelected() || !btn_cms_privacypolicy.isSelected()) {
                        next_ok = false;
                    }
                } else {
                    btn_cms_agree.setSelected(true);
                    btn_cms_terms.setSelected(true);
                    btn_cms_privacypolicy.setSelected(true);
                    btn_allagree.setSelected(true);

                    if (btn_cms_agree.isSelected() && btn_cms_terms.isSelected() && btn_cms_privacypolicy.isSelected()) {
                        next_ok = true;
                    }
                }
                break;
            // Unchecking this box drops all-agree and next_ok only if all-agree was on. Checking
            // it sets both only when the other two boxes are already checked. For example, with
            // terms and privacy checked, pressing agree selects all three, so all-agree and
            // next_ok become true.
            case R.id.btn_cms_agree:
                if (btn_cms_agree.isSelected()) {
                    btn_cms_agree.setSelected(false);
                    if (btn_allagree.isSelected()) {
                        btn_allagree.setSelected(false);
                        next_ok = false;
                    }
                } else {
                    btn_cms_agree.setSelected(true);
                    if (btn_cms_agree.isSelected() && btn_cms_terms.isSelected() && btn_cms_privacypolicy.isSelected()) {
                        btn_allagree.setSelected(true);
                        next_ok = true;
                    }
                }
                break;
            // Same rule as the agree box, applied to the terms box.
            case R.id.btn_cms_terms:
                if (btn_cms_terms.isSelected()) {
                    btn_cms_terms.setSelected(false);
                    if (btn_allagree.isSelected()) {
                        btn_allagree.setSelected(false);
                        next_ok = false;
                    }
                } else {
                    btn_cms_terms.setSelected(true);
                    if (btn_cms_terms.isSelected() && btn_cms_agree.isSelected() && btn_cms_privacypolicy.isSelected()) {
                        btn_allagree.setSelected(true);
                        next_ok = true;
                    }
                }
                break;
            // Same rule as the agree box, applied to the privacy-policy box.
            case R.id.btn_cms_privacypolicy:
                if (btn_cms_privacypolicy.isSelected()) {
                    btn_cms_privacypolicy.setSelected(false);
                    if (btn_allagree.isSelected()) {
                        btn_allagree.setSelected(false);
                        next_ok = false;
                    }
                } else {
                    btn_cms_privacypolicy.setSelected(true);
                    if (btn_cms_privacypolicy.isSelected() && btn_cms_agree.isSelected() && btn_cms_terms.isSelected()) {
                        btn_allagree.setSelected(true);
                        next_ok = true;
                    }
                }
                break;

            // Opens the bank picker over bank_list, with the reply arriving in onActivityResult
            // under request code 2000. bank_list stays empty until the loaders finish.
            case R.id.ll_bank:
                intent = new Intent(this, ReservationCommonDialog.class);
                intent.putExtra("type", "bank");
                intent.putExtra("list", bank_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.ll_back:
                finish();
                break;

            // Selecting a cash receipt shows the receipt-number row and its divider; tv_ok then
            // also requires et_receiptno.
            case R.id.iv_cash:
                receiptyn = "Y";
                iv_no_cash.setSelected(false);
                iv_cash.setSelected(true);
                ll_receipt.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                break;

            // Hides the receipt row again; any text left in et_receiptno is still sent by
            // Post_CMS.
            case R.id.iv_no_cash:
                receiptyn = "N";
                iv_no_cash.setSelected(true);
                iv_cash.setSelected(false);
                ll_receipt.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;

            // Opens the charge-detail page in a browser, using a path under the build's base
            // address.
            case R.id.iv_question:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.BASE_ADDRESS + "landing/landing_charge_detail")));
                break;

            case R.id.tv_ok: //다음으로 클릭했을 때

                //3초 이내에 다시 클릭시 동작 안함
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Rebuilds the selection from each model's current state, keeping only entries
                // whose state is "Y".
                selectList = new ArrayList<>();
                int j = 0;
                for (int k = 0; k < shop_register_info_models.size(); k++) {
                    if (shop_register_info_models.get(k).getState().equals("Y")) {
                        selectList.add(shop_register_info_models.get(k).getShopno());
                        // In CMS추가 mode, j limits this to the first selected shop, whose billing
                        // day comes from cmsdayList at the same index k. For example, with shops
                        // at indexes 2 and 5 selected, cmsday = cmsdayList.get(2).
                        if(cms_add.equals("CMS추가") && j == 0) {
                            cmsday = cmsdayList.get(k);
                            j++;
                        }
                    }
                }


                // Checks run in this order: agreements, at least one shop, all required fields
                // plus a chosen plan (price != 0), then the receipt number when a cash receipt is
                // on, then account length, then sn length. The first failure shows its toast and
                // stops.
                if (next_ok) {

                    if (selectList.size() != 0) {

                        if (!et_name.getText().toString().equals("") && price != 0 && !et_phonenum.getText().toString().equals("") && !tv_bank.getText().toString().equals("") && !et_holder.getText().toString().equals("") && !et_account.getText().toString().equals("") && !et_sn.getText().toString().equals("")) {

                            if(iv_cash.isSelected() && et_receiptno.getText().toString().equals("")) {
                                Toast.makeText(this, "항목을 모두 채워주세요.", Toast.LENGTH_SHORT).show();
                            }
                            else if (et_account.getText().length() < 10) {
                                Toast.makeText(this, "계좌번호는 10자리 이상 입력하셔야 합니다.", Toast.LENGTH_SHORT).show();
                            }
                            else if(et_sn.getText().length()!= 6 && et_sn.getText().length() != 10) {
                                Toast.makeText(this, "생년월일(사업자번호)는 6자리 또는 10자리 숫자를 입력하셔야 합니다.", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // Outside CMS추가 mode, shopno keeps the value Get_CMS_Shop stored,
                                // or stays empty when no shop was loaded.
                                if(cms_add.equals("CMS추가")) {
                                    shopno = selectList.get(0);
                                }
                                // Only starts the account-holder check; Post_CMS runs later from
                                // Post_PayerName.onPostExecute on SUCCESS.
                                new Post_PayerName().execute();
                            }
                        } else {
                            Toast.makeText(CMSRegisterActivity.this, "항목을 모두 채워주세요.", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(this, "이용할 샵을 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "약관동의를 모두 해주세요.", Toast.LENGTH_SHORT).show();
                }

                break;
            // Chooses the basic plan's per-shop price and recomputes totals with the current
            // count; the point rows are hidden for this plan.
            case R.id.ll_basic:
                iv_basic.setSelected(true);
                iv_premium.setSelected(false);
                price = 19800;
                Select_Shop(count);
                ll_point.setVisibility(View.GONE);
                tv_point.setVisibility(View.GONE);
                break;
            // Chooses the premium plan's per-shop price, recomputes totals and shows the point
            // rows.
            case R.id.ll_premium:
                iv_basic.setSelected(false);
                iv_premium.setSelected(true);
                price = 30000;
                Select_Shop(count);
                ll_point.setVisibility(View.VISIBLE);
                tv_point.setVisibility(View.VISIBLE);

                break;

        }
    }

    /**
     * Stores the count, shows it, and derives the total from price. For example, count 3 and price
     * 19800 give 59400, which is formatted by CValue.Comma_won into both amount views and kept in
     * cmsamts. With no plan chosen, price is 0, so the total is 0.
     */
    public void Select_Shop(int count) {
        this.count = count;
        tv_shop_count.setText(count + "개");
        tv_cmsamt.setText(CValue.Comma_won(String.valueOf(count * price)));
        tv_cmspoint.setText(CValue.Comma_won(String.valueOf(count * price)));
        cmsamts = String.valueOf(count * price);
    }

    /**
     * Handles the bank picker reply. position indexes bank_models because bank_list was filled
     * from bank_models in the same order. A missing position extra defaults to 0, the first bank,
     * and a null data leaves the earlier choice untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000 && data != null) {
            tv_bank.setText(data.getStringExtra("content"));
            int position = data.getIntExtra("position", 0);
            bankcode = bank_models.get(position).getDetaildesc2();
        }
    }

    /**
     * Accepts an edit only if every inserted character is an ASCII letter or digit, a Hangul jamo
     * or syllable from the listed ranges, a parenthesis, or one of the other listed code points.
     * Returning "" drops the whole inserted chunk, while null keeps it unchanged. For example,
     * typing "a" passes, but pasting "ab!" inserts nothing. Deletions pass because an empty source
     * matches the * pattern.
     */
    public InputFilter filterAlphaNum = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern ps = Pattern.compile("^[a-zA-Z0-9\u3131-\u3163\uac00-\ud7a3()\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Submits the registration as query parameters on a POST, sending the stored JWT in the
     * GD-Auth-Token header, and keeps the JSON result field for onPostExecute.
     */
    private class Post_CMS extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection _HttpURLConnection = null;

            try {
                // Joins selectList into a comma list: "[12, 34]" has its brackets cut by substring
                // to give "12, 34", and removing the spaces gives "12,34". tv_ok never starts this
                // chain with an empty selection.
                String shoplist = selectList.toString().substring(1, selectList.toString().length() - 1).replace(" ", "");
                // Name, bank, holder and the shop list are URL-encoded; the other values are
                // inserted as typed.
                URL myurl = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cms/" + shopno + "?shopno=" + shopno +
                        "&name=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8") +
                        "&cmsday=" + cmsday +
                        "&contact=" + et_phonenum.getText().toString() +
                        "&bank=" + URLEncoder.encode(tv_bank.getText().toString(), "UTF-8") +
                        "&account=" + et_account.getText().toString() +
                        "&holder=" + URLEncoder.encode(et_holder.getText().toString(), "UTF-8") +
                        "&sn=" + et_sn.getText().toString() +
                        "&receiptyn=" + receiptyn +
                        "&shopnos=" + URLEncoder.encode(shoplist, "UTF-8") +
                        "&receiptno=" + et_receiptno.getText().toString() +
                        "&shopcnt=" + selectList.size() +
                        "&cmsamt=" + cmsamts);
                Logger.e("CMS 신청 url : " + myurl.getPath());
                _HttpURLConnection = (HttpURLConnection) myurl.openConnection();
                _HttpURLConnection.setRequestMethod("POST");
                _HttpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // For an error status, getInputStream throws IOException, which skips the parsing,
                // leaves RESPONCE_CODE at 0 and leaves result null.
                BufferedReader br = new BufferedReader(new InputStreamReader(_HttpURLConnection.getInputStream()));
                RESPONCE_CODE = _HttpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.e("CMS 신청 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // A missing result key gives "" rather than null, and onPostExecute treats
                    // that as a failure too.
                    result = jsonObject.optString("result");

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

            if (_HttpURLConnection != null) {
                _HttpURLConnection.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // A null result means the request or the parsing failed; any value other than SUCCESS
            // gets the same toast.
            if (result == null) {
                Toast.makeText(CMSRegisterActivity.this, "변경된 내역이 없습니다.", Toast.LENGTH_SHORT).show();
            } else if (result.equals("SUCCESS")) {
                // Records the registration in SharedPreferences before leaving; finish removes
                // this form so Back does not return to it.
                sharedPreferences.setCMSYN(true);
                startActivity(new Intent(CMSRegisterActivity.this, CMSRegisterCompleteActivity.class));
                finish();
            } else if (!result.equals("SUCCESS")) {
                Toast.makeText(CMSRegisterActivity.this, "변경된 내역이 없습니다.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Loads the bank entries used by the picker. Only bank_models is changed by this task, and its
     * onPostExecute adds nothing.
     */
    private class Get_CMS extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String duedate, cmsamt, state, regdate;
        JSONArray cmsShoplist;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection _HttpURLConnection = null;

            try {

                URL myurl = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cms");
                _HttpURLConnection = (HttpURLConnection) myurl.openConnection();
                _HttpURLConnection.setRequestMethod("GET");
                _HttpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(_HttpURLConnection.getInputStream()));
                RESPONCE_CODE = _HttpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.e("요금 및 이용권 : " + sb.toString());
                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                    // shopList and shop are read but not kept. If either key is missing, the
                    // JSONException thrown here skips the bank loop and leaves bank_models empty.
                    jsonObject.getJSONArray("shopList");

                    JSONArray bankList = jsonObject.getJSONArray("bankList");

                    jsonObject.getJSONObject("shop");
                    for (int i = 0; i < bankList.length(); i++) {
                        JSONObject bankJson = bankList.getJSONObject(i);

                        String detailcode = bankJson.optString("detailcode");
                        String detaildesc = bankJson.optString("detaildesc");
                        String detaildesc2 = bankJson.optString("detaildesc2");


                        // Each BankModel holds detaildesc, the name shown in the picker, and
                        // detaildesc2, the code sent as paymentCompany.
                        BankModel bankModel = new BankModel(detailcode, detaildesc, detaildesc2);
                        bank_models.add(bankModel);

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

            if (_HttpURLConnection != null) {
                _HttpURLConnection.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    /**
     * Loads one shop's existing registration and is started from Get_CMS_UNREG with shopNum. The
     * background step writes the activity fields cmsday and shopno and inserts at the front of
     * cmsdayList. onPostExecute puts the registered shops first, recomputes totals, picks the plan
     * from the stored amount and fills the form.
     */
    private class Get_CMS_Shop extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        JSONArray cmsShoplist;
        String shop_no = "";
        /**
         * Empty defaults mean the form fields are set to blank text, not null, when the response
         * has no cms object.
         */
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
        String deposit_amt = "0";
        String deposit_name = "";
        String deposit_state = "";
        String contact = "";
        String bank = "";
        String sn = "";
        String receiptyn = "";
        String receiptno = "";
        /**
         * Collected off the UI thread and merged into the adapter's list only in onPostExecute.
         */
        private final ArrayList<ShopRegisterInfoModel> loaded_models = new ArrayList<>();

        public Get_CMS_Shop(String no) {
            shop_no = no;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection _HttpURLConnection = null;

            try {
                URL myurl = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cms/" + shop_no);
                _HttpURLConnection = (HttpURLConnection) myurl.openConnection();
                _HttpURLConnection.setRequestMethod("GET");
                _HttpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(_HttpURLConnection.getInputStream()));
                RESPONCE_CODE = _HttpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.e("Get_CMS_Shop : " + RESPONCE_CODE);
                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                    // cmsday here is the activity field, so it is both sent with the registration
                    // and paired with every shop added below.
                    JSONObject shop = jsonObject.getJSONObject("shop");
                    if (!shop.equals(null)) {
                        cmsday = shop.optString("cmsday");
                        duedate = shop.optString("duedate");
                    }

                    // getString throws if useSimpleAmt is absent, which skips everything after it
                    // in this try block.
                    useSimpleAmt = jsonObject.getString("useSimpleAmt");

                    if (jsonObject.has("cmsShoplist")) {
                        cmsShoplist = jsonObject.getJSONArray("cmsShoplist");

                        for (int k = 0; k < cmsShoplist.length(); k++) {
                            JSONObject jObj = cmsShoplist.getJSONObject(k);

                            // Writes the activity's shopno. After the loop it holds the last
                            // entry's value, unless the cms block below overwrites it.
                            shopno = jObj.optString("shopno", "0");
                            String cmsshop = jObj.optString("cmsshop");
                            String state = jObj.optString("state");
                            String shopName = jObj.optString("shopName");
                            String addr = jObj.optString("addr");
                            String addrdetail = jObj.optString("addrdetail");
                            String contact = jObj.optString("contact", "0");
                            String logourl = jObj.optString("logourl");

                            // Uses cmsshop as the shop number and state "Y", so these shops start
                            // out selected.
                            ShopRegisterInfoModel shopRegisterInfoModel = new ShopRegisterInfoModel(cmsshop, shopName, addr, addrdetail, logourl, "", contact, "Y", "", "");
                            // Adding at index 0 reverses the response order; cmsdayList gets the
                            // same treatment, so the two lists stay aligned.
                            loaded_models.add(0, shopRegisterInfoModel);
                            cmsdayList.add(0, cmsday);
                        }
                    }

                    if (jsonObject.has("cms")) {
                        // org.json returns the text "null" for a JSON null, and that text is how a
                        // missing registration is detected here.
                        if (!jsonObject.getString("cms").equals("null")) {

                            JSONObject cms = jsonObject.getJSONObject("cms");

                            account = cms.optString("account");
                            holder = cms.optString("holder");
                            state = cms.optString("state");
                            name = cms.optString("name");
                            regdate = cms.optString("regdate");
                            contact = cms.optString("contact", "0");
                            bank = cms.optString("bank");
                            sn = cms.optString("sn");
                            receiptyn = cms.optString("receiptyn");
                            receiptno = cms.optString("receiptno");
                            shopno = cms.optString("shopno", "0");
                            shopcnt = cms.optString("shopcnt");
                            cmsamt = cms.optString("cmsamt", "0");

                            // With no account on file, the cash-receipt option is forced off.
                            if(account.equals("")) {
                                receiptyn = "N";
                            }

                        } else if (jsonObject.getString("cms").equals("null")) {
                            // Without a registration the form values are cleared, and shopno falls
                            // back to the requested shop number.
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
                    diff = jsonObject.optString("diff");
                    if (jsonObject.has("deposit")) {
                        JSONObject deposit = jsonObject.getJSONObject("deposit");
                        deposit_amt = deposit.optString("amt", "0");
                        deposit_name = deposit.optString("name");
                        deposit_state = deposit.optString("state");

                    }
                    Logger.e("무통장 입금 : " + diff);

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

            if (_HttpURLConnection != null) {
                _HttpURLConnection.disconnect();
            }
            return RESPONCE_CODE;

        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Inserted at the front, so registered shops appear above the unregistered ones
            // Get_CMS_UNREG appended.
            shop_register_info_models.addAll(0, loaded_models);

            int selected = 0;
            // Select_Shop runs on every iteration with the running count, so the last call leaves
            // count at the total number selected; with an empty list it is not called. selectList
            // gains entries here, and tv_ok rebuilds it before use.
            for (int j = 0; j < shop_register_info_models.size(); j++) {
                if (shop_register_info_models.get(j).getState().equals("Y")) {
                    selected++;
                    selectList.add(shop_register_info_models.get(j).getShopno());
                }

                Select_Shop(selected);
            }

            // Picks the plan from the stored total: a multiple of 19800 means basic, anything else
            // premium. For example, 39600 gives basic and 60000 gives premium. A cms object
            // without cmsamt yields "0", a multiple, so it selects basic; the empty default skips
            // this step.
            if (!cmsamt.equals("")) {
                if (Integer.parseInt(cmsamt) % 19800 == 0) {
                    iv_basic.setSelected(true);
                    iv_premium.setSelected(false);
                    price = 19800;
                    Select_Shop(count);
                    ll_point.setVisibility(View.GONE);
                    tv_point.setVisibility(View.GONE);
                } else {
                    iv_basic.setSelected(false);
                    iv_premium.setSelected(true);
                    price = 30000;
                    Select_Shop(count);
                    ll_point.setVisibility(View.VISIBLE);
                    tv_point.setVisibility(View.VISIBLE);

                }
            }


            et_name.setText(name);
            et_phonenum.setText(contact);
            tv_bank.setText(bank);
            et_holder.setText(holder);
            et_account.setText(account);
            et_sn.setText(sn);

            // Recovers bankcode by matching the stored bank name against detaildesc. If names
            // repeat, the last match wins; with no match, bankcode keeps its earlier value.
            for (int a = 0; a < bank_models.size(); a++) {
                if(bank.equals(bank_models.get(a).getDetaildesc())) {
                    bankcode = bank_models.get(a).getDetaildesc2();
                }
            }

            if (receiptyn.equals("Y")) {
                // Written through the activity reference because this task's own receiptyn field
                // hides the activity field that Post_CMS sends.
                CMSRegisterActivity.this.receiptyn = "Y";
                iv_cash.setSelected(true);
                iv_no_cash.setSelected(false);
                et_receiptno.setText(receiptno);
                ll_receipt.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            } else {
                iv_cash.setSelected(false);
                iv_no_cash.setSelected(true);
            }

            // Filled here because this path skips the bank_list step in Get_CMS_UNREG.
            for (int i = 0; i < bank_models.size(); i++) {
                bank_list.add(bank_models.get(i).getDetaildesc());
            }

            cms_info_adapter.notifyDataSetChanged();
            scrollView.smoothScrollTo(0,0);

        }
    }

    /**
     * Checks that the bank code, account number and sn identify an account holder before anything
     * is submitted. On SUCCESS it starts Post_CMS; a failed request and a rejected check get the
     * same toast.
     */
    private class Post_PayerName extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result;
        String resultMsg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection _HttpURLConnection = null;

            try {
                // Uses the same shopno that Post_CMS later sends, so both requests refer to one
                // shop.
                URL myurl = new URL(BuildConfig.BASE_ADDRESS + "v1/api/check/payerName?shopno=" + shopno
                        + "&paymentCompany=" + bankcode
                        + "&paymentNumber=" + et_account.getText().toString()
                        + "&payerNumber=" + et_sn.getText().toString());
                Logger.e("계좌 실명조회 url : " + myurl.getPath());
                _HttpURLConnection = (HttpURLConnection) myurl.openConnection();
                _HttpURLConnection.setRequestMethod("POST");
                _HttpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(_HttpURLConnection.getInputStream()));
                RESPONCE_CODE = _HttpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.e("계좌 실명조회 신청 : " + sb.toString());

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    result = jsonObject.optString("result");
                    resultMsg = jsonObject.optString("resultMsg");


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

            if (_HttpURLConnection != null) {
                _HttpURLConnection.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if(result == null) {
                Toast.makeText(CMSRegisterActivity.this, "은행명/계좌번호/생년월일을 다시 확인해주십시오.", Toast.LENGTH_SHORT).show();
            }
            else if(result.equals("SUCCESS")) {
                new Post_CMS().execute();
            }
            else {
                Toast.makeText(CMSRegisterActivity.this, "은행명/계좌번호/생년월일을 다시 확인해주십시오.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Lists shops without a registration, adding them unselected. onPreExecute empties the shared
     * list before the request. onPostExecute appends the results, then either passes control to
     * Get_CMS_Shop or fills bank_list itself.
     */
    private class Get_CMS_UNREG extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private final ArrayList<ShopRegisterInfoModel> loaded_models = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            shop_register_info_models.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection _HttpURLConnection = null;

            try {
                URL myurl = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/cms/unreg");
                _HttpURLConnection = (HttpURLConnection) myurl.openConnection();
                _HttpURLConnection.setRequestMethod("GET");
                _HttpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(_HttpURLConnection.getInputStream()));
                RESPONCE_CODE = _HttpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.e("CMS 등록 안한 샵 리스트: " + sb.toString());
                JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                JSONArray shopList = jsonObject.getJSONArray("shopList");
                for(int i=0;i<shopList.length();i++) {
                    JSONObject jsonObject1 = shopList.getJSONObject(i);
                    String shopno = jsonObject1.optString("shopno");
                    String name = jsonObject1.optString("name");
                    String addr = jsonObject1.optString("addr");
                    String addrdetail = jsonObject1.optString("addrdetail");
                    String logourl = jsonObject1.optString("logourl");
                    String contact = jsonObject1.optString("contact");
                    String cmsday = jsonObject1.optString("cmsday");
                    String duedate = jsonObject1.optString("duedate");
                    // Added in the same order as loaded_models, so the indexes line up with
                    // shop_register_info_models.
                    cmsdayList.add(cmsday);

                    // State "N" makes these shops start out unselected.
                    ShopRegisterInfoModel shopRegisterInfoModel = new ShopRegisterInfoModel(shopno, name, addr, addrdetail, logourl, "", contact, "N", "", "");
                    loaded_models.add(shopRegisterInfoModel);
                }

            }catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (_HttpURLConnection != null) {
                _HttpURLConnection.disconnect();
            }

            // The return value is not used by onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            shop_register_info_models.addAll(loaded_models);
            cms_info_adapter.notifyDataSetChanged();

            // With a shop number, Get_CMS_Shop finishes the setup and fills bank_list itself.
            // Otherwise bank_list is filled now, so the bank picker lists names only after this
            // point.
            if (!shopNum.equals("")) {
                new Get_CMS_Shop(shopNum).execute();
            } else {
                for (int i = 0; i < bank_models.size(); i++) {
                    bank_list.add(bank_models.get(i).getDetaildesc());
                }
                cms_info_adapter.notifyDataSetChanged();
                scrollView.smoothScrollTo(0,0);
            }

        }

    }
}
