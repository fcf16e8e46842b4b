/*
 * Final step of registering or editing a sale. The screen receives the sale's line items and staff
 * assignments through the Intent, totals them, and lets the user split that total across
 * membership, point, cash, card and account payments, plus a ticket count. When exactly two
 * payment methods are selected, their text watchers keep the pair summing to the total. Background
 * tasks fetch the membership, ticket and point balances, which cap the matching input fields. The
 * confirm button then posts the sale or its modification. Payment amounts live both in the
 * EditTexts and in parallel String fields, and the watchers, click handlers and post tasks must
 * keep the two in step.
 */
package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddMembershipActivity;
import com.eltazo.herren_dell1.eltazo.activity.AddShopAlbumActivity;
import com.eltazo.herren_dell1.eltazo.activity.AddTicketActivity2;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AlbumDetailModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleRegisterPetFinalActivity extends Activity implements View.OnClickListener, TextWatcher {

    /**
     * Line-item models passed in by the previous screen. onCreate replaces these with the Intent
     * extras, and init and the click handlers iterate them, so each extra must be present.
     */
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    /**
     * Per-item amount lists. Only kindamt and amt are filled: init appends one entry per final
     * model and joins each list into s_kindamt and s_amt. artCategories is refilled by
     * Get_ArtList.
     */
    private ArrayList<String> kindamt, amt, art_kindamt, art_amt, product_kindamt, product_amt, artCategories;
    /**
     * kind, saleprocno, detailidx, discount and cnt each get one entry per final model, in the
     * same order, so that their joined strings line up by position on the server. gubun, charge
     * and saleamt are built the same way from the worker lists. memo keeps only non-"ALL"
     * saleprocno values.
     */
    private ArrayList<String> kind, saleprocno, detailidx, discount, cnt, art, product, gubun, charge, saleamt, memo;
    /**
     * Edit fields of the payment methods currently selected, in the order they were selected. The
     * watchers rebalance only when this holds exactly two fields. Deselecting a method with one
     * left gives that remaining field the whole total.
     */
    private ArrayList<EditText> payMethodEdits;
    /**
     * The totals are sums over the line items. art_discount_price is the sum of (amt -
     * kindamt*count), so it is negative when an item is marked down. all_price equals the sum of
     * the amt values. Example: kindamt 10000, count 2, amt 18000 gives art_price 20000, discount
     * -2000 and all_price 18000.
     */
    private int art_price, product_price, art_discount_price, product_discount_price, all_price;
    private TextView tv_art, tv_price, tv_memo, tv_product, tv_art_price, tv_product_price, tv_discount_price,
            tv_artname, tv_artcnt, tv_membership, tv_ok, tv_art_register, tv_membership_add, tv_point, tv_ticket, tv_ticket_add, tv_point_view, tv_point_pre;
    private ImageButton btn_membership, btn_ticket, btn_card, btn_cash, btn_point, btn_account, btn_select;
    private EditText et_membership, et_account, et_card, et_cash, et_memo, et_point;
    private TextView et_ticket;
    private LinearLayout ll_ticket;
    private RelativeLayout ll_back;
    private final String saletotal = "";
    private final boolean isfirst_click = false;
    /**
     * Image entries of the attached art, filled by Get_ArtList and passed to the album screen in
     * modify mode.
     */
    private ArrayList<AlbumDetailModel> album_detail_models;
    private SharedPreferences sharedPreferences;

    private LinearLayout linearLayout;
    /**
     * A custno of "0" blocks membership and point payments and the add-membership and add-ticket
     * screens. It also selects the petetc query form when posting. artno "0" means no art is
     * attached yet. artseq is the key Get_ArtList fetches by.
     */
    private String custno = "", saledate = "", artname = "", artamt, custamt, proctime, imgcnt = "0", artno = "0", artseq = "";
    /**
     * Each of the three slots holds one payment method name ("membership", "point", "cash", "card"
     * or "account") or "" in the order the methods were chosen. Deselecting a method shifts the
     * later slots forward. isReservePoint is "Y" or "N" and is sent with the sale.
     */
    private String isfirstClick = "", isSecondClick = "", isThirdClick = "", isReservePoint = "Y";
    /**
     * The watchers are kept as fields so a watcher can detach its partner's watcher while it sets
     * the partner's text programmatically. Without this, the two watchers would keep rewriting
     * each other.
     */
    private TextWatcher cash_textwatcher, card_textwatcher, membership_textwatcher, point_textwatcher, account_textwatcher;

    /**
     * String copies of each payment amount, "0" when the method is off. The click handlers feed
     * them straight into Integer.parseInt, so each must stay a plain integer string.
     */
    private String membership = "0", ticket = "0", cash = "0", card = "0", point = "0", account = "0";
    /**
     * Balances are overwritten by Get_Membership and Get_Point. Both the cap logic and the confirm
     * checks parse them as integers.
     */
    private String bookno = "", membership_balance = "0", ticket_balance = "", name = "";
    /**
     * The *amt fields are the prefilled amounts of a sale being edited, as read from the Intent.
     * petno falls back to "0" and petInfo to "" when the extras are missing or equal to "null".
     */
    private String pointbalance = "0", membershipamt = "0", ticketamt = "0", cardamt = "0", cashamt = "0", pointamt = "0", accountamt = "0", petno = "0", petInfo = "";

    /**
     * Comma-separated strings built once in init from the lists above and sent unchanged as query
     * parameters by the post tasks.
     */
    private String s_kind = "", s_saleprocno = "", s_cnt = "", s_amt = "", s_forsale = "", s_detailidx = "", s_kindamt = "",
            s_gubun = "", s_charge = "", s_saleamt = "", appshowyn, saleregtime = "";
    /**
     * modify "true" makes the confirm button send Post_Modify_Sale_Register with saleno as the old
     * sale number instead of registering a new sale.
     */
    private String modify = "", saleno = "", salememo = "";

    /**
     * lastClickTime drives a 500 ms debounce shared by every clickable view. clickable blocks
     * repeat confirms until the server answers or a check fails.
     */
    private long lastClickTime = 0;
    private boolean clickable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_register2);
        // These empty lists are replaced by the Intent extras a few lines below. Only the lists
        // built here and never reassigned keep these instances.
        sale_register_final_models = new ArrayList<>();
        sale_register_art_models = new ArrayList<>();
        sale_register_product_models = new ArrayList<>();
        sale_register_art_worker_models = new ArrayList<>();
        sale_register_art_worker_product_models = new ArrayList<>();
        kindamt = new ArrayList<>();
        art = new ArrayList<>();
        product = new ArrayList<>();
        gubun = new ArrayList<>();
        charge = new ArrayList<>();
        saleamt = new ArrayList<>();
        memo = new ArrayList<>();
        art_kindamt = new ArrayList<>();
        art_amt = new ArrayList<>();
        product_amt = new ArrayList<>();
        product_kindamt = new ArrayList<>();
        sharedPreferences = new SharedPreferences(this);
        album_detail_models = new ArrayList<>();
        artCategories = new ArrayList<>();
        payMethodEdits = new ArrayList<>();
        // The string extras read here are used with equals or parseInt later, for example
        // membershipamt in init or artseq just below, so the caller must supply every one of them.
        Intent intent = getIntent();
        sale_register_final_models = (ArrayList<SaleRegisterFinalModel>) intent.getSerializableExtra("final_model");
        sale_register_art_models = (ArrayList<SaleRegisterArtModel>) intent.getSerializableExtra("art_model");
        sale_register_product_models = (ArrayList<SaleRegisterProductModel>) intent.getSerializableExtra("product_model");
        sale_register_art_worker_models = (ArrayList<SaleRegisterArtWorkerModel>) intent.getSerializableExtra("art_worker");
        sale_register_art_worker_product_models = (ArrayList<SaleRegisterArtWorkerProductModel>) intent.getSerializableExtra("product_worker");
        bookno = intent.getStringExtra("bookno");
        modify = intent.getStringExtra("modify");
        saleno = intent.getStringExtra("saleno");
        name = intent.getStringExtra("name");
        salememo = intent.getStringExtra("memo");
        membershipamt = intent.getStringExtra("membershipamt");
        cashamt = intent.getStringExtra("cashamt");
        cardamt = intent.getStringExtra("cardamt");
        ticketamt = intent.getStringExtra("ticketamt");
        accountamt = intent.getStringExtra("tranamt");
        pointamt = intent.getStringExtra("point");
        artno = intent.getStringExtra("artno");
        artname = intent.getStringExtra("artname");
        imgcnt = intent.getStringExtra("imgcnt");
        artseq = intent.getStringExtra("artseq");
        isReservePoint = intent.getStringExtra("isReservePoint");

        // petno, petInfo는 넘어온 경우에만 받아온다.
        if (intent.hasExtra("petno")) {
            petno = intent.getStringExtra("petno");
        }
        if (intent.hasExtra("petInfo")) {
            petInfo = intent.getStringExtra("petInfo");
        }

        // "null" 문자열로 넘어온 값은 기본값으로 바꾼다.
        if (petno.equals("null") || petno.equals(null)) {
            petno = "0";
        }
        if (petInfo.equals("null") || petInfo.equals(null)) {
            petInfo = "";
        }

        // Only runs when an art record is attached. The "normal" type fills artname, artno, artseq
        // and the album data without opening the album screen.
        if (!artseq.equals("")) {
            new Get_ArtList("normal").execute();
        }

        // Art workers are appended before product workers, so that gubun, charge and saleamt share
        // the same index for each assignment.
        for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
            gubun.add(sale_register_art_worker_models.get(i).getGubun());
            charge.add(sale_register_art_worker_models.get(i).getEmpno());
            saleamt.add(sale_register_art_worker_models.get(i).getSaleamt());
        }
        for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
            gubun.add(sale_register_art_worker_product_models.get(i).getGubun());
            charge.add(sale_register_art_worker_product_models.get(i).getEmpno());
            saleamt.add(sale_register_art_worker_product_models.get(i).getSaleamt());
        }
        // custno must be set before the balance tasks below, because they build their request URLs
        // from it.
        custno = intent.getStringExtra("custno");
        saledate = intent.getStringExtra("saledate");
        saleregtime = intent.getStringExtra("saleregtime");
        // init runs before the balance tasks start, so all_price is already computed when their
        // onPostExecute uses it to set the input caps.
        init();
        // Three independent requests. Each result lands on the main thread after onCreate returns
        // and updates its own label and input cap.
        new Get_Membership("membership").execute();
        new Get_Membership("ticket").execute();
        new Get_Point().execute();
    }

    private void init() {
        // Binds every view this screen reads or writes. Later code assumes none of these lookups
        // returned null.
        tv_art = (TextView) findViewById(R.id.tv_art);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_memo = (TextView) findViewById(R.id.tv_memo);
        tv_product = (TextView) findViewById(R.id.tv_product);
        tv_art_price = (TextView) findViewById(R.id.tv_art_price);
        tv_product_price = (TextView) findViewById(R.id.tv_product_price);
        tv_discount_price = (TextView) findViewById(R.id.tv_discount_price);
        btn_membership = (ImageButton) findViewById(R.id.btn_membership);
        btn_ticket = (ImageButton) findViewById(R.id.btn_ticket);
        btn_card = (ImageButton) findViewById(R.id.btn_card);
        btn_cash = (ImageButton) findViewById(R.id.btn_cash);
        btn_account = (ImageButton) findViewById(R.id.btn_account);
        et_membership = (EditText) findViewById(R.id.et_membership);
        et_card = (EditText) findViewById(R.id.et_card);
        et_cash = (EditText) findViewById(R.id.et_cash);
        et_account = (EditText) findViewById(R.id.et_account);
        et_ticket = (TextView) findViewById(R.id.et_ticket);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_art_register = (TextView) findViewById(R.id.tv_art_register);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        tv_membership_add = (TextView) findViewById(R.id.tv_membership_add);
        tv_ticket_add = (TextView) findViewById(R.id.tv_ticket_add);
        tv_membership = (TextView) findViewById(R.id.tv_membership);
        tv_ticket = (TextView) findViewById(R.id.tv_ticket);
        et_memo = (EditText) findViewById(R.id.et_memo);
        et_point = (EditText) findViewById(R.id.et_point);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_point_pre = (TextView) findViewById(R.id.tv_point_pre);
        tv_point_view = (TextView) findViewById(R.id.tv_point_view);
        btn_point = (ImageButton) findViewById(R.id.btn_point);
        tv_artname = (TextView) findViewById(R.id.tv_artname);
        tv_artcnt = (TextView) findViewById(R.id.tv_artcnt);
        btn_select = (ImageButton) findViewById(R.id.btn_select);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        ll_ticket = (LinearLayout) findViewById(R.id.ll_ticket);
        // Confirm starts enabled. The tv_ok handler clears this flag before posting.
        clickable = true;
        btn_membership.setOnClickListener(this);
        btn_ticket.setOnClickListener(this);
        btn_cash.setOnClickListener(this);
        btn_card.setOnClickListener(this);
        btn_point.setOnClickListener(this);
        btn_account.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_art_register.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        tv_membership_add.setOnClickListener(this);
        tv_ticket_add.setOnClickListener(this);
        tv_point_view.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        // The selector's selected state shows the opposite of isReservePoint: selected means "N".
        btn_select.setSelected(!isReservePoint.equals("Y"));

        // Prefills a sale being edited. Each method whose passed amount is not "0" is turned on,
        // shown, mirrored into its String field, and added to payMethodEdits. The order is
        // membership, card, cash, account, point. This can differ from the click-order priority
        // computed below.
        if (!membershipamt.equals("0")) {
            btn_membership.setSelected(true);
            et_membership.setText(membershipamt);
            et_membership.setEnabled(true);
            membership = membershipamt;
            payMethodEdits.add(et_membership);
        }

        if (!cardamt.equals("0")) {
            btn_card.setSelected(true);
            et_card.setText(cardamt);
            et_card.setEnabled(true);
            card = cardamt;
            payMethodEdits.add(et_card);
        }

        if (!cashamt.equals("0")) {
            btn_cash.setSelected(true);
            et_cash.setText(cashamt);
            et_cash.setEnabled(true);
            cash = cashamt;
            payMethodEdits.add(et_cash);
        }

        if (!accountamt.equals("0")) {
            btn_account.setSelected(true);
            et_account.setText(accountamt);
            et_account.setEnabled(true);
            account = accountamt;
            payMethodEdits.add(et_account);
        }

        // The ticket method is only shown as selected here. It is not added to payMethodEdits, and
        // its field shows ticketamt until the art loop below overwrites it if a ticket item
        // exists.
        if (!ticketamt.equals("0")) {
            btn_ticket.setSelected(true);
            et_ticket.setText(ticketamt);
            et_ticket.setEnabled(true);
        }

        if (!pointamt.equals("0")) {
            btn_point.setSelected(true);
            et_point.setText(pointamt);
            et_point.setEnabled(true);
            point = pointamt;
            payMethodEdits.add(et_point);
        }

        // The art name and photo count labels. onActivityResult refreshes them after the album
        // screen returns.
        tv_artname.setText("[" + artname + "]");
        tv_artcnt.setText("사진 [" + imgcnt + "] 장");

        // Rebuilds the click order from the prefilled amounts with priority membership, point,
        // cash, card, account. Example: only cashamt "5000" and cardamt "3000" non-zero gives
        // first "cash", second "card", third "".
        if (isfirstClick.equals("")) {
            if (!membershipamt.equals("0")) {
                isfirstClick = "membership";
            } else if (!pointamt.equals("0")) {
                isfirstClick = "point";
            } else if (!cashamt.equals("0")) {
                isfirstClick = "cash";
            } else if (!cardamt.equals("0")) {
                isfirstClick = "card";
            } else if (!accountamt.equals("0")) {
                isfirstClick = "account";
            }
        }

        // Second slot: the highest-priority non-zero method that is not already first.
        if (isSecondClick.equals("")) {
            if (!membershipamt.equals("0") && !isfirstClick.equals("membership")) {
                isSecondClick = "membership";
            } else if (!pointamt.equals("0") && !isfirstClick.equals("point")) {
                isSecondClick = "point";
            } else if (!cashamt.equals("0") && !isfirstClick.equals("cash")) {
                isSecondClick = "cash";
            } else if (!cardamt.equals("0") && !isfirstClick.equals("card")) {
                isSecondClick = "card";
            } else if (!accountamt.equals("0") && !isfirstClick.equals("account")) {
                isSecondClick = "account";
            }
        }

        // Third slot: the highest-priority non-zero method that is in neither earlier slot. A
        // fourth or fifth prefilled method gets no slot.
        if (isThirdClick.equals("")) {
            if (!membershipamt.equals("0") && !isfirstClick.equals("membership") && !isSecondClick.equals("membership")) {
                isThirdClick = "membership";
            } else if (!pointamt.equals("0") && !isfirstClick.equals("point") && !isSecondClick.equals("point")) {
                isThirdClick = "point";
            } else if (!cashamt.equals("0") && !isfirstClick.equals("cash") && !isSecondClick.equals("cash")) {
                isThirdClick = "cash";
            } else if (!cardamt.equals("0") && !isfirstClick.equals("card") && !isSecondClick.equals("card")) {
                isThirdClick = "card";
            } else if (!accountamt.equals("0") && !isfirstClick.equals("account") && !isSecondClick.equals("account")) {
                isThirdClick = "account";
            }
        }
        Logger.d("매출수정 순서 : 첫번째 : " + isfirstClick + "두번째 : " + isSecondClick + "세번째 : " + isThirdClick);

        // Cash watcher. It stores the typed cash amount. When exactly two methods are selected, it
        // sets the other one to all_price minus cash. Membership and point partners are capped at
        // their balance. Example: total 30000, cash 12000 and card selected gives card 18000.
        cash_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field only shows a hint. The cash String keeps its last value, and
                // tv_ok reads the field itself, treating empty as 0.
                if (!s.toString().equals("")) {
                    cash = s.toString();
                    // With one, three or more methods selected, no partner is adjusted, and the
                    // user must make the amounts add up.
                    if (payMethodEdits.size() == 2) {
                        // The remainder can go negative when the typed amount exceeds the total.
                        // For card, cash and account partners the negative value is written as is,
                        // and tv_ok's non-negative check rejects it.
                        int value = all_price - Integer.parseInt(s.toString());
                        // The partner is whichever list entry is not cash. The two branches cover
                        // cash being second or first in payMethodEdits.
                        if (payMethodEdits.get(1).equals(et_cash)) {
                            if (payMethodEdits.get(0).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                // A balance cap leaves the pair short of the total. Example: total
                                // 30000, cash 5000, membership balance 20000 gives membership
                                // 20000. The sum of 25000 is then rejected by tv_ok.
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_account)) {
                                // Account and card partners have no balance, so they take the full
                                // remainder.
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        } else if (payMethodEdits.get(0).equals(et_cash)) {
                            if (payMethodEdits.get(1).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        }
                    }
                } else {
                    // The hint appears only while the field is empty.
                    et_cash.setHint("금액을 입력해주세요");
                }
            }
        };

        // Account watcher. It mirrors the cash watcher: it stores account, and with exactly two
        // methods selected it gives the other method all_price minus the account amount.
        // Membership and point partners are capped at their balances, and the partner's own
        // watcher is detached during the write.
        account_textwatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    account = s.toString();
                    if (payMethodEdits.size() == 2) {
                        int value = all_price - Integer.parseInt(s.toString());
                        if (payMethodEdits.get(1).equals(et_account)) {
                            if (payMethodEdits.get(0).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        } else if (payMethodEdits.get(0).equals(et_account)) {
                            if (payMethodEdits.get(1).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        }
                    }
                } else {
                    et_account.setHint("금액을 입력해주세요");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };

        // Card watcher. It stores card and, with two methods selected, sets the partner to the
        // remainder. Example: total 20000, card 15000 and point with balance 3000 gives point
        // 3000, leaving the pair 2000 short.
        card_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    card = s.toString();
                    if (payMethodEdits.size() == 2) {
                        int value = all_price - Integer.parseInt(s.toString());
                        if (payMethodEdits.get(1).equals(et_card)) {
                            if (payMethodEdits.get(0).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            }
                        } else if (payMethodEdits.get(0).equals(et_card)) {
                            if (payMethodEdits.get(1).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            }
                        }
                    }
                } else {
                    et_card.setHint("금액을 입력해주세요");
                }
            }
        };

        // Membership watcher. It covers the four possible partners (point, cash, account, card)
        // and applies the point balance cap when point is the partner.
        membership_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    membership = s.toString();
                    if (payMethodEdits.size() == 2) {
                        int value = all_price - Integer.parseInt(s.toString());
                        if (payMethodEdits.get(1).equals(et_membership)) {
                            if (payMethodEdits.get(0).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        } else if (payMethodEdits.get(0).equals(et_membership)) {
                            if (payMethodEdits.get(1).equals(et_point)) {
                                et_point.removeTextChangedListener(point_textwatcher);
                                if (Integer.parseInt(pointbalance) > value) {
                                    et_point.setText(String.valueOf(value));
                                    point = String.valueOf(value);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        }
                    }
                } else {
                    et_membership.setHint("금액을 입력해주세요");
                }

            }
        };

        // Point watcher. It sets the partner to all_price minus the point amount, capping a
        // membership partner at membership_balance.
        point_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    point = s.toString();
                    if (payMethodEdits.size() == 2) {
                        int value = all_price - Integer.parseInt(s.toString());
                        if (payMethodEdits.get(1).equals(et_point)) {
                            if (payMethodEdits.get(0).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            } else if (payMethodEdits.get(0).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        } else if (payMethodEdits.get(0).equals(et_point)) {
                            if (payMethodEdits.get(1).equals(et_membership)) {
                                et_membership.removeTextChangedListener(membership_textwatcher);
                                if (Integer.parseInt(membership_balance) > value) {
                                    et_membership.setText(String.valueOf(value));
                                    membership = String.valueOf(value);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_cash)) {
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(value));
                                cash = String.valueOf(value);
                                et_cash.addTextChangedListener(cash_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_account)) {
                                et_account.removeTextChangedListener(account_textwatcher);
                                et_account.setText(String.valueOf(value));
                                account = String.valueOf(value);
                                et_account.addTextChangedListener(account_textwatcher);
                            } else if (payMethodEdits.get(1).equals(et_card)) {
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(value));
                                card = String.valueOf(value);
                                et_card.addTextChangedListener(card_textwatcher);
                            }
                        }
                    }
                } else {
                    et_point.setHint("금액을 입력해주세요");
                }
            }
        };

        // The watchers are attached only after the prefill above, so setting the initial amounts
        // does not trigger any rebalancing.
        et_point.addTextChangedListener(point_textwatcher);
        et_cash.addTextChangedListener(cash_textwatcher);
        et_card.addTextChangedListener(card_textwatcher);
        et_membership.addTextChangedListener(membership_textwatcher);
        et_account.addTextChangedListener(account_textwatcher);

        // Restores the memo text passed in for an edited sale.
        et_memo.setText(salememo);

        // Running total of the counts of ticket items, shown in the ticket field and stored in
        // ticket.
        int ticket_num = 0;

        // For each art item, builds a "kindname(small_name)" label and its list price
        // kindamt*count, and adds both list price and markdown to the totals. kindamt and amt must
        // parse as integers. Any ticket item reveals and selects the ticket row.
        for (int j = 0; j < sale_register_art_models.size(); j++) {
            art.add(sale_register_art_models.get(j).getKindname() + "("
                    + sale_register_art_models.get(j).getSmall_name() + ")");
            art_amt.add(String.valueOf(Integer.parseInt(sale_register_art_models.get(j).getKindamt()) *
                    sale_register_art_models.get(j).getCount()));
            art_price += Integer.parseInt(sale_register_art_models.get(j).getKindamt()) * sale_register_art_models.get(j).getCount();
            // The markdown is the charged amt minus the list price. Example: kindamt 5000, count
            // 3, amt 12000 gives 12000 - 15000 = -3000.
            art_discount_price += Integer.parseInt(sale_register_art_models.get(j).getAmt()) -
                    Integer.parseInt(sale_register_art_models.get(j).getKindamt()) * sale_register_art_models.get(j).getCount();
            // Several ticket items add up their counts. Example: counts 2 and 3 give a ticket
            // amount of "5".
            if (sale_register_art_models.get(j).getKindname().equals("티켓")) {
                ll_ticket.setVisibility(View.VISIBLE);
                btn_ticket.setSelected(true);
                ticket_num += sale_register_art_models.get(j).getCount();
                et_ticket.setText(String.valueOf(ticket_num));
                ticket = String.valueOf(ticket_num);
            }
        }

        // Product items use the same list-price and markdown arithmetic as art, with the plain
        // kind name as label.
        for (int j = 0; j < sale_register_product_models.size(); j++) {
            product.add(sale_register_product_models.get(j).getKindname());
            product_amt.add(String.valueOf(Integer.parseInt(sale_register_product_models.get(j).getKindamt()) *
                    sale_register_product_models.get(j).getCount()));
            product_price += Integer.parseInt(sale_register_product_models.get(j).getKindamt()) * sale_register_product_models.get(j).getCount();
            product_discount_price += Integer.parseInt(sale_register_product_models.get(j).getAmt()) -
                    Integer.parseInt(sale_register_product_models.get(j).getKindamt()) * sale_register_product_models.get(j).getCount();
        }

        // Strips the brackets from ArrayList.toString. Example: [A(x), B(y)] becomes "A(x), B(y)",
        // and an empty list gives "".
        tv_art.setText(art.toString().substring(1, art.toString().length() - 1));
        tv_product.setText(product.toString().substring(1, product.toString().length() - 1));
        tv_art_price.setText(CValue.Comma_won(String.valueOf(art_price)));
        tv_product_price.setText(CValue.Comma_won(String.valueOf(product_price)));
        tv_discount_price.setText(CValue.Comma_won(String.valueOf(art_discount_price + product_discount_price)));
        // The displayed total and all_price use the same sum, which is the figure every payment
        // split and the confirm check are measured against.
        tv_price.setText(CValue.Comma_won(String.valueOf(art_price + product_price + art_discount_price + product_discount_price)));
        all_price = art_price + product_price + art_discount_price + product_discount_price;
        amt = new ArrayList<>();
        kind = new ArrayList<>();
        saleprocno = new ArrayList<>();
        detailidx = new ArrayList<>();
        discount = new ArrayList<>();
        cnt = new ArrayList<>();
        // Builds the parallel lists sent with the sale, one entry per final model. cnt must parse
        // as an integer.
        for (int j = 0; j < sale_register_final_models.size(); j++) {
            kind.add(sale_register_final_models.get(j).getKind());
            saleprocno.add(sale_register_final_models.get(j).getSaleprocno());
            detailidx.add(sale_register_final_models.get(j).getDetailidx());
            // "ALL" rows price by kindamt, other rows by amt. Either way amt gets unit price times
            // count. Example: unit "4000", cnt "3" gives "12000".
            if (sale_register_final_models.get(j).getForsale().equals("ALL")) {
                discount.add(sale_register_final_models.get(j).getForsale());
                kindamt.add(sale_register_final_models.get(j).getKindamt());
                amt.add(String.valueOf(Integer.parseInt(sale_register_final_models.get(j).getKindamt()) *
                        Integer.parseInt(sale_register_final_models.get(j).getCnt())));
            } else {
                discount.add(sale_register_final_models.get(j).getForsale());
                kindamt.add(sale_register_final_models.get(j).getAmt());
                amt.add(String.valueOf(Integer.parseInt(sale_register_final_models.get(j).getAmt()) *
                        Integer.parseInt(sale_register_final_models.get(j).getCnt())));
                // Non-empty saleprocno values of non-"ALL" rows are collected for the memo label.
                if (!sale_register_final_models.get(j).getSaleprocno().equals("")) {
                    memo.add(sale_register_final_models.get(j).getSaleprocno());
                }
            }
            // cnt is appended for every row, keeping it aligned with kind, saleprocno and the
            // other lists.
            cnt.add(sale_register_final_models.get(j).getCnt());
        }
        // Each joined string separates items with ", ", and the server splits them by position.
        // Any reordering of the list-building above changes which values pair up.
        s_kind = kind.toString().substring(1, kind.toString().length() - 1);
        s_saleprocno = saleprocno.toString().substring(1, saleprocno.toString().length() - 1);
        s_cnt = cnt.toString().substring(1, cnt.toString().length() - 1);
        s_amt = amt.toString().substring(1, amt.toString().length() - 1);
        Logger.d("최종 가격 : " + s_amt);
        s_forsale = discount.toString().substring(1, discount.toString().length() - 1);
        s_detailidx = detailidx.toString().substring(1, detailidx.toString().length() - 1);
        s_kindamt = kindamt.toString().substring(1, kindamt.toString().length() - 1);
        s_gubun = gubun.toString().substring(1, gubun.toString().length() - 1);
        s_charge = charge.toString().substring(1, charge.toString().length() - 1);
        s_saleamt = saleamt.toString().substring(1, saleamt.toString().length() - 1);
        // Shows the collected saleprocno values of non-"ALL" rows as a comma-separated line.
        tv_memo.setText(memo.toString().substring(1, memo.toString().length() - 1));
    }

    @Override
    public void onClick(View v) {
        // Drops any click that comes within 500 ms of the last accepted click on any view of this
        // screen.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_membership:
                // Membership payment needs a registered customer. For custno "0" only a toast is
                // shown.
                if (!custno.equals("0")) {
                    // Deselecting: the field leaves payMethodEdits first, so that if one method is
                    // left, it alone is given the whole total, capped at its balance for point.
                    // That setText fires the remaining field's watcher, but with one entry it only
                    // records the value.
                    if (btn_membership.isSelected()) {
                        payMethodEdits.remove(et_membership);
                        if (payMethodEdits.size() == 1) {
                            if (payMethodEdits.get(0).equals(et_point)) {
                                if (Integer.parseInt(pointbalance) > all_price) {
                                    et_point.setText(String.valueOf(all_price));
                                    point = String.valueOf(all_price);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                            } else if (payMethodEdits.get(0).equals(et_cash)) {
                                et_cash.setText(String.valueOf(all_price));
                                cash = String.valueOf(all_price);
                            } else if (payMethodEdits.get(0).equals(et_account)) {
                                et_account.setText(String.valueOf(all_price));
                                account = String.valueOf(all_price);
                            } else if (payMethodEdits.get(0).equals(et_card)) {
                                et_card.setText(String.valueOf(all_price));
                                card = String.valueOf(all_price);
                            }
                        }
                        // Zeroing the field also fires the membership watcher. Because membership
                        // is no longer in payMethodEdits, neither of its branches matches and no
                        // partner changes.
                        btn_membership.setSelected(false);
                        membership = "0";
                        et_membership.setText("0");
                        et_membership.setEnabled(false);
                        // Removes membership from the click order and moves later entries up.
                        // Example: first "membership", second "cash", third "card" becomes "cash",
                        // "card", "".
                        if (isfirstClick.equals("membership")) {
                            isfirstClick = isSecondClick;
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        } else if (isSecondClick.equals("membership")) {
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        } else if (isThirdClick.equals("membership")) {
                            isThirdClick = "";
                        }
                    } else {
                        // Selecting: fills membership with what is still unpaid, total minus all
                        // current amounts, but never more than the balance. Example: total 30000,
                        // cash 20000, balance 50000 gives 10000. With balance 6000 it gives 6000,
                        // and the watcher then raises cash to 24000.
                        payMethodEdits.add(et_membership);
                        btn_membership.setSelected(true);
                        et_membership.setEnabled(true);
                        // The outer test compares the balance to the total, and the inner test
                        // checks whether anything is left to pay. Either way the amount written is
                        // min(unpaid, balance), or 0 when nothing is unpaid.
                        if (Integer.parseInt(membership_balance) > art_price + product_price + art_discount_price + product_discount_price) {
                            if ((art_price + product_price + art_discount_price + product_discount_price) >
                                    (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) +
                                            Integer.parseInt(card) + Integer.parseInt(membership))) {
                                et_membership.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                        Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                            } else {
                                et_membership.setText("0");
                            }
                        } else {
                            if ((art_price + product_price + art_discount_price + product_discount_price - (Integer.parseInt(point) + Integer.parseInt(cash)
                                    + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))) > Integer.parseInt(membership_balance)) {
                                et_membership.setText(membership_balance);
                            } else {
                                et_membership.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                        Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                            }
                        }
                        // Reads back the field rather than the computed value, so the String
                        // matches what the input filter let through.
                        membership = et_membership.getText().toString();
                        // Puts membership in the first empty order slot. When all three are taken,
                        // the order is unchanged.
                        if (isfirstClick.equals("")) {
                            isfirstClick = "membership";
                        } else if (isSecondClick.equals("")) {
                            isSecondClick = "membership";
                        } else if (isThirdClick.equals("")) {
                            isThirdClick = "membership";
                        }
                    }
                } else {
                    // Unregistered customers get a toast here. The point button below instead does
                    // nothing in that case.
                    Toast.makeText(this, "미등록회원은 정액권 결제가 불가능합니다.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_ticket:
                // The ticket toggle only switches the ticket amount between "0" and the field's
                // count. It never takes part in the payment split or the total check.
                if (btn_ticket.isSelected()) {
                    btn_ticket.setSelected(false);
                    ticket = "0";
                    et_ticket.setEnabled(false);
                } else {
                    btn_ticket.setSelected(true);
                    ticket = et_ticket.getText().toString();
                    et_ticket.setEnabled(true);
                }
                break;
            case R.id.btn_card:
                // Card deselect follows the membership pattern. The single remaining method gets
                // the whole total, with membership or point capped at its balance.
                if (btn_card.isSelected()) {
                    payMethodEdits.remove(et_card);
                    if (payMethodEdits.size() == 1) {
                        if (payMethodEdits.get(0).equals(et_membership)) {
                            if (Integer.parseInt(membership_balance) > all_price) {
                                et_membership.setText(String.valueOf(all_price));
                                membership = String.valueOf(all_price);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                        } else if (payMethodEdits.get(0).equals(et_point)) {
                            if (Integer.parseInt(pointbalance) > all_price) {
                                et_point.setText(String.valueOf(all_price));
                                point = String.valueOf(all_price);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                        } else if (payMethodEdits.get(0).equals(et_cash)) {
                            et_cash.setText(String.valueOf(all_price));
                            cash = String.valueOf(all_price);
                        } else if (payMethodEdits.get(0).equals(et_account)) {
                            et_account.setText(String.valueOf(all_price));
                            account = String.valueOf(all_price);
                        }
                    }
                    btn_card.setSelected(false);
                    card = "0";
                    et_card.setText("0");
                    et_card.setEnabled(false);
                    if (isfirstClick.equals("card")) {
                        isfirstClick = isSecondClick;
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    } else if (isSecondClick.equals("card")) {
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    } else if (isThirdClick.equals("card")) {
                        isThirdClick = "";
                    }
                } else {
                    // Card has no balance, so selecting it fills the whole unpaid remainder, or 0
                    // when the amounts already reach the total. Example: total 30000, membership
                    // 10000 gives card 20000.
                    payMethodEdits.add(et_card);
                    btn_card.setSelected(true);
                    if ((art_price + product_price + art_discount_price + product_discount_price) >
                            (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) +
                                    Integer.parseInt(card) + Integer.parseInt(membership))) {
                        et_card.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                    } else {
                        et_card.setText("0");
                    }

                    et_card.setEnabled(true);
                    card = et_card.getText().toString();
                    if (isfirstClick.equals("")) {
                        isfirstClick = "card";
                    } else if (isSecondClick.equals("")) {
                        isSecondClick = "card";
                    } else if (isThirdClick.equals("")) {
                        isThirdClick = "card";
                    }
                }
                break;
            case R.id.btn_point:
                // Point, like membership, is available only with a registered customer.
                if (!custno.equals("0")) {
                    if (btn_point.isSelected()) {
                        payMethodEdits.remove(et_point);
                        if (payMethodEdits.size() == 1) {
                            if (payMethodEdits.get(0).equals(et_membership)) {
                                if (Integer.parseInt(membership_balance) > all_price) {
                                    et_membership.setText(String.valueOf(all_price));
                                    membership = String.valueOf(all_price);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                            } else if (payMethodEdits.get(0).equals(et_cash)) {
                                et_cash.setText(String.valueOf(all_price));
                                cash = String.valueOf(all_price);
                            } else if (payMethodEdits.get(0).equals(et_account)) {
                                et_account.setText(String.valueOf(all_price));
                                account = String.valueOf(all_price);
                            } else if (payMethodEdits.get(0).equals(et_card)) {
                                et_card.setText(String.valueOf(all_price));
                                card = String.valueOf(all_price);
                            }
                        }
                        btn_point.setSelected(false);
                        point = "0";
                        et_point.setText("0");
                        et_point.setEnabled(false);
                        if (isfirstClick.equals("point")) {
                            isfirstClick = isSecondClick;
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        } else if (isSecondClick.equals("point")) {
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        } else if (isThirdClick.equals("point")) {
                            isThirdClick = "";
                        }
                    } else {
                        // Point selection fills min(unpaid, pointbalance). Example: total 30000,
                        // cash 25000, balance 8000 gives point 5000.
                        payMethodEdits.add(et_point);
                        btn_point.setSelected(true);
                        et_point.setEnabled(true);
                        if (Integer.parseInt(pointbalance) > art_price + product_price + art_discount_price + product_discount_price) {
                            if ((art_price + product_price + art_discount_price + product_discount_price) >
                                    (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) +
                                            Integer.parseInt(card) + Integer.parseInt(membership))) {
                                et_point.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                        Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                            } else {
                                et_point.setText("0");
                            }
                        } else {
                            if ((art_price + product_price + art_discount_price + product_discount_price - (Integer.parseInt(point) + Integer.parseInt(cash)
                                    + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))) > Integer.parseInt(pointbalance)) {
                                et_point.setText(pointbalance);
                            } else {
                                et_point.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                        Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                            }
                        }
                        point = et_point.getText().toString();
                        if (isfirstClick.equals("")) {
                            isfirstClick = "point";
                        } else if (isSecondClick.equals("")) {
                            isSecondClick = "point";
                        } else if (isThirdClick.equals("")) {
                            isThirdClick = "point";
                        }
                    }
                }
                break;
            case R.id.btn_account:
                // Account deselect mirrors the card case: the single remaining method is set to
                // the whole total.
                if (btn_account.isSelected()) {
                    payMethodEdits.remove(et_account);
                    if (payMethodEdits.size() == 1) {
                        if (payMethodEdits.get(0).equals(et_membership)) {
                            if (Integer.parseInt(membership_balance) > all_price) {
                                et_membership.setText(String.valueOf(all_price));
                                membership = String.valueOf(all_price);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                        } else if (payMethodEdits.get(0).equals(et_point)) {
                            if (Integer.parseInt(pointbalance) > all_price) {
                                et_point.setText(String.valueOf(all_price));
                                point = String.valueOf(all_price);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                        } else if (payMethodEdits.get(0).equals(et_cash)) {
                            et_cash.setText(String.valueOf(all_price));
                            cash = String.valueOf(all_price);
                        } else if (payMethodEdits.get(0).equals(et_card)) {
                            et_card.setText(String.valueOf(all_price));
                            card = String.valueOf(all_price);
                        }
                    }
                    btn_account.setSelected(false);
                    account = "0";
                    et_account.setText("0");
                    et_account.setEnabled(false);
                    if (isfirstClick.equals("account")) {
                        isfirstClick = isSecondClick;
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    } else if (isSecondClick.equals("account")) {
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    } else if (isThirdClick.equals("account")) {
                        isThirdClick = "";
                    }
                } else {
                    // Account selection takes the full unpaid remainder, or 0 when nothing is
                    // left.
                    payMethodEdits.add(et_account);
                    btn_account.setSelected(true);
                    if ((art_price + product_price + art_discount_price + product_discount_price) >
                            (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) +
                                    Integer.parseInt(card) + Integer.parseInt(membership))) {
                        et_account.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                    } else {
                        et_account.setText("0");
                    }
                    et_account.setEnabled(true);
                    account = et_account.getText().toString();
                    if (isfirstClick.equals("")) {
                        isfirstClick = "account";
                    } else if (isSecondClick.equals("")) {
                        isSecondClick = "account";
                    } else if (isThirdClick.equals("")) {
                        isThirdClick = "account";
                    }
                }
                break;
            case R.id.btn_cash:
                // Cash deselect gives the whole total to the one remaining method and clears
                // cash's place in the click order.
                if (btn_cash.isSelected()) {
                    payMethodEdits.remove(et_cash);
                    if (payMethodEdits.size() == 1) {
                        if (payMethodEdits.get(0).equals(et_membership)) {
                            if (Integer.parseInt(membership_balance) > all_price) {
                                et_membership.setText(String.valueOf(all_price));
                                membership = String.valueOf(all_price);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                        } else if (payMethodEdits.get(0).equals(et_point)) {
                            if (Integer.parseInt(pointbalance) > all_price) {
                                et_point.setText(String.valueOf(all_price));
                                point = String.valueOf(all_price);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                        } else if (payMethodEdits.get(0).equals(et_account)) {
                            et_account.setText(String.valueOf(all_price));
                            account = String.valueOf(all_price);
                        } else if (payMethodEdits.get(0).equals(et_card)) {
                            et_card.setText(String.valueOf(all_price));
                            card = String.valueOf(all_price);
                        }
                    }
                    btn_cash.setSelected(false);
                    cash = "0";
                    et_cash.setText("0");
                    et_cash.setEnabled(false);
                    if (isfirstClick.equals("cash")) {
                        isfirstClick = isSecondClick;
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    } else if (isSecondClick.equals("cash")) {
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    } else if (isThirdClick.equals("cash")) {
                        isThirdClick = "";
                    }
                } else {
                    // Cash selection takes the full unpaid remainder. Example: total 30000 with
                    // card 12000 gives cash 18000.
                    payMethodEdits.add(et_cash);
                    btn_cash.setSelected(true);
                    if ((art_price + product_price + art_discount_price + product_discount_price) >
                            (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) +
                                    Integer.parseInt(card) + Integer.parseInt(membership))) {
                        et_cash.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) -
                                Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                    } else {
                        et_cash.setText("0");
                    }
                    et_cash.setEnabled(true);
                    cash = et_cash.getText().toString();
                    if (isfirstClick.equals("")) {
                        isfirstClick = "cash";
                    } else if (isSecondClick.equals("")) {
                        isSecondClick = "cash";
                    } else if (isThirdClick.equals("")) {
                        isThirdClick = "cash";
                    }
                }
                break;
            case R.id.tv_ok:
                // Guards against a second confirm while a post is pending. Every rejection below
                // restores the flag, while a started post leaves it cleared until onPostExecute.
                if (clickable) {
                    clickable = false;
                } else {
                    Toast.makeText(this, "이미 클릭했습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Amounts are read from the fields, not the String mirrors, with empty text
                // treated as 0. The mirrors are then overwritten with these values.
                int membershipValue = et_membership.getText().toString().equals("") ? 0 : Integer.parseInt(et_membership.getText().toString());
                membership = String.valueOf(membershipValue);
                int cashValue = et_cash.getText().toString().equals("") ? 0 : Integer.parseInt(et_cash.getText().toString());
                cash = String.valueOf(cashValue);
                int accountValue = et_account.getText().toString().equals("") ? 0 : Integer.parseInt(et_account.getText().toString());
                account = String.valueOf(accountValue);
                int cardValue = et_card.getText().toString().equals("") ? 0 : Integer.parseInt(et_card.getText().toString());
                card = String.valueOf(cardValue);
                int pointValue = et_point.getText().toString().equals("") ? 0 : Integer.parseInt(et_point.getText().toString());
                point = String.valueOf(pointValue);

                // Comparing the two numbers as strings is the same as integer equality. Example:
                // total 30000 with membership 10000 and cash 20000 passes, while 29000 in all
                // shows the mismatch toast.
                if (String.valueOf(art_price + product_price + art_discount_price + product_discount_price).equals(String.valueOf(membershipValue + cashValue + accountValue + cardValue + pointValue))) {
                    // The sum can match while one amount is negative, for instance card 35000 and
                    // cash -5000 on a 30000 total after a watcher update. This check rejects that
                    // case.
                    if (membershipValue >= 0 && cashValue >= 0 && accountValue >= 0 && cardValue >= 0 && pointValue >= 0) {
                        // Modifications skip the balance checks below and go straight to the
                        // modify request.
                        if (modify.equals("true")) {
                            new Post_Modify_Sale_Register(saleno).execute();
                        } else {
                            // A new sale is refused when a selected membership or point amount
                            // exceeds the fetched balance.
                            if ((Integer.parseInt(membership_balance) < membershipValue && btn_membership.isSelected())) {
                                Toast.makeText(this, "잔여 정액권이 부족합니다.", Toast.LENGTH_SHORT).show();
                                clickable = true;
                            } else if (Integer.parseInt(pointbalance) < pointValue && btn_point.isSelected()) {
                                Toast.makeText(this, "잔여 포인트가 부족합니다.", Toast.LENGTH_SHORT).show();
                                clickable = true;
                            } else {
                                new Post_Sale_Register().execute();
                            }
                        }
                    } else {
                        Toast.makeText(this, "결제방법을 확인해주세요.", Toast.LENGTH_SHORT).show();
                        clickable = true;
                    }
                } else {
                    Toast.makeText(this, "결제방법 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                    clickable = true;
                }
                break;
            case R.id.tv_art_register:
                Intent intent = new Intent(this, AddShopAlbumActivity.class);
                // With no art attached, the album screen opens empty. Otherwise the art is fetched
                // first and opened in modify mode. Both paths use request code 10000, which
                // onActivityResult handles.
                if (artno.equals("0")) {
                    intent.putExtra("type", "register");
                    startActivityForResult(intent, 10000);
                } else {
                    new Get_ArtList("modify").execute();
                }
                break;
            case R.id.tv_membership_add:
                // The add-membership and add-ticket screens open only for registered customers. On
                // return, onRestart refetches both balances.
                if (!custno.equals("0")) {
                    Intent intent1 = new Intent(this, AddMembershipActivity.class);
                    intent1.putExtra("custno", custno);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_ticket_add:
                if (!custno.equals("0")) {
                    Intent intent2 = new Intent(this, AddTicketActivity2.class);
                    intent2.putExtra("custno", custno);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_point_view:
                // The discount flag is "Y" when some final row has kind "할인" and some art item has
                // a non-zero discount_amt, or when some final row has kind "제품할인" and some product
                // item has one. The two do not need to be the same item.
                String discount = "N";
                for (int i = 0; i < sale_register_final_models.size(); i++) {
                    for (int j = 0; j < sale_register_art_models.size(); j++) {
                        Logger.d("포인트 조회 : " + sale_register_final_models.get(i).getKind()
                                + " " + sale_register_art_models.get(j).getDiscount_amt());
                        if (!sale_register_art_models.get(j).getDiscount_amt().equals("0") && sale_register_final_models.get(i).getKind().equals("할인")) {
                            discount = "Y";
                        }
                    }

                    for (int j = 0; j < sale_register_product_models.size(); j++) {
                        Logger.d("포인트 조회 : " + sale_register_final_models.get(i).getKind()
                                + " " + sale_register_product_models.get(j).getDiscount_amt());
                        if (!sale_register_product_models.get(j).getDiscount_amt().equals("0") && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                            discount = "Y";
                        }
                    }
                }

                // Only selected cash, account and card amounts are sent for the preview.
                // Membership and point are left out of the request.
                String cash_ = btn_cash.isSelected() ? et_cash.getText().toString() : "0";
                String account_ = btn_account.isSelected() ? et_account.getText().toString() : "0";
                String card_ = btn_card.isSelected() ? et_card.getText().toString() : "0";
                // procAmt and prodAmt are the net art and product totals, each list price plus its
                // markdown, and their sum is the total sent.
                new Get_Point_Pre(String.valueOf(art_price + art_discount_price), String.valueOf(product_price + product_discount_price),
                        String.valueOf(art_price + product_price + art_discount_price + product_discount_price), cash_, card_, account_, discount).execute();
                break;
            case R.id.btn_select:
                // Flips between reserving points ("Y", unselected) and not reserving ("N",
                // selected).
                if (btn_select.isSelected()) {
                    isReservePoint = "Y";
                    btn_select.setSelected(false);
                } else {
                    isReservePoint = "N";
                    btn_select.setSelected(true);
                }
                break;
        }
    }

    /**
     * Activity-level TextWatcher callback. When a value below all_price is typed, it writes
     * all_price minus that value into the first non-empty field in the order membership, point,
     * cash, card, account, then stops. Example: total 30000, typed 12000, membership non-empty
     * gives membership 18000.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals("")) {
            if (all_price > Integer.parseInt(s.toString())) {
                if (!et_membership.getText().toString().equals("")) {
                    et_membership.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                    return;
                }
                if (!et_point.getText().toString().equals("")) {
                    et_point.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                    return;
                }
                if (!et_cash.getText().toString().equals("")) {
                    et_cash.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                    return;
                }
                if (!et_card.getText().toString().equals("")) {
                    et_card.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                    return;
                }
                if (!et_account.getText().toString().equals("")) {
                    et_account.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fetches one art record by artseq. The type argument decides whether onPostExecute opens the
     * album screen for editing ("modify") or only fills fields ("normal").
     */
    private class Get_ArtList extends AsyncTask<String, Void, String> {
        String type;

        public Get_ArtList(String type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the previous results so repeated fetches do not pile up duplicate images or
            // categories.
            album_detail_models.clear();
            artCategories.clear();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // GET on the configured base address with the art seq, sending the stored auth
                // token in a request header. Any failure is printed, and the fields keep their old
                // values.
                String listUrl = BuildConfig.BASE_ADDRESS + "v1/art/" + artseq;
                URL url = new URL(listUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
            /*
            입력되는 스트림을 String으로 변환
             */
                String readLine;
                while ((readLine = in.readLine()) != null) {
                    sb.append(readLine);
                }
                in.close();
                //// 응답 받은 JSON 확인
                Logger.d("앨범 상세보기 : " + sb.toString());


                try {
                    // The parse reads imgList, artCategories and art in that order. A missing key
                    // throws JSONException and stops parsing, so later fields keep their old
                    // values.
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray array = jsonObject.getJSONArray("imgList");
                    JSONArray categories = jsonObject.getJSONArray("artCategories");
                    JSONObject art = jsonObject.getJSONObject("art");
                    artname = art.optString("artname");
                    artamt = art.optString("amt", "0");
                    custamt = art.optString("custamt", "0");
                    proctime = art.optString("proctime", "0000");
                    artno = art.optString("artno", "0");
                    // artseq is replaced by the server's seq, and the modify extras and later
                    // fetches use that value.
                    artseq = art.optString("seq", "0");
                    appshowyn = art.optString("appshowyn");

                    for (int j = 0; j < categories.length(); j++) {
                        artCategories.add(categories.optString(j));
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject code = array.getJSONObject(i);
                        String thumburl = code.optString("thumburl");
                        String imgno = code.optString("imgno", "0");
                        AlbumDetailModel albumDetailModel = new AlbumDetailModel(thumburl, imgno);
                        album_detail_models.add(albumDetailModel);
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
            // The connection is released whether or not the read succeeded. The task always
            // returns null.
            if (conn != null) {
                conn.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The "normal" fetch ends here without refreshing tv_artname, so the label keeps the
            // name passed in the Intent.
            if (type.equals("modify")) {
                Intent intent = new Intent(SaleRegisterPetFinalActivity.this, AddShopAlbumActivity.class);
                intent.putExtra("type", "sale_modify");
                intent.putExtra("model", album_detail_models);
                intent.putExtra("artname", artname);
                intent.putExtra("amt", artamt);
                intent.putExtra("custamt", custamt);
                intent.putExtra("proctime", proctime);
                intent.putStringArrayListExtra("category", artCategories);
                intent.putExtra("artno", artno);
                intent.putExtra("seq", artseq);
                intent.putExtra("appshowyn", appshowyn);
                startActivityForResult(intent, 10000);
            }
        }
    }

    /**
     * Fetches one balance for the customer. The type argument ("membership" or "ticket") is both
     * the URL segment and the choice of which balance field to set.
     */
    private class Get_Membership extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String type;

        public Get_Membership(String type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // With custno "0" the URL still names that customer number. The balance stays at
                // its earlier value if the request or parse fails.
                String get_cal_url = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/" + type + "/balance";
                URL url = new URL(get_cal_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // The response code is read only after getInputStream succeeds. Error statuses
                // make getInputStream throw IOException, so the code stays 0 and the balance is
                // untouched.
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String readline;
                while ((readline = reader.readLine()) != null) {
                    sb.append(readline);
                }
                reader.close();
                //// 응답 받은 JSON 확인
                Logger.d("잔여 조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    if (type.equals("membership")) {
                        membership_balance = jsonObject.optString("balance", "0");
                    } else {
                        ticket_balance = jsonObject.optString("balance", "0");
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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Caps membership input at the smaller of the balance and the total. Example: balance
            // 10000, total 30000 gives 0..10000. Balance 50000 gives 0..30000.
            if (type.equals("membership")) {
                tv_membership.setText(CValue.Comma_won(membership_balance));
                if (Integer.parseInt(membership_balance) < all_price) {
                    et_membership.setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.parseInt(membership_balance))});
                } else {
                    et_membership.setFilters(new InputFilter[]{new InputFilterMinMax(0, all_price)});
                }
            } else {
                // The ticket balance is only displayed, with a count suffix. It caps nothing.
                tv_ticket.setText(ticket_balance + "개");
            }
        }
    }

    /**
     * Fetches the customer record and takes its point balance, then caps point input the same way
     * as membership.
     */
    private class Get_Point extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                String get_cal_url = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno;
                URL url = new URL(get_cal_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String readline;
                while ((readline = reader.readLine()) != null) {
                    sb.append(readline);
                }
                reader.close();
                //// 응답 받은 JSON 확인
                Logger.d("포인트 잔여 조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    pointbalance = jsonObject.optString("point");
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
            tv_point.setText(pointbalance);
            // pointbalance must parse as an integer here. Example: 8000 points on a 30000 total
            // limits point input to 0..8000.
            if (Integer.parseInt(pointbalance) < all_price) {
                et_point.setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.parseInt(pointbalance))});
            } else {
                et_point.setFilters(new InputFilter[]{new InputFilterMinMax(0, all_price)});
            }
        }
    }

    /**
     * Registers a new sale by sending every amount and joined list as query parameters of a single
     * POST. The server's "result" decides whether the screen closes.
     */
    private class Post_Sale_Register extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Re-reads each selected method's field just before sending and zeroes unselected
            // ones. Point is not re-read and keeps the value tv_ok stored.
            if (btn_membership.isSelected()) {
                membership = et_membership.getText().toString();
            } else {
                membership = "0";
            }
            if (btn_ticket.isSelected()) {
                ticket = et_ticket.getText().toString();
            } else {
                ticket = "0";
            }
            if (btn_card.isSelected()) {
                card = et_card.getText().toString();
            } else {
                card = "0";
            }
            if (btn_cash.isSelected()) {
                cash = et_cash.getText().toString();
            } else {
                cash = "0";
            }
            if (btn_account.isSelected()) {
                account = et_account.getText().toString();
            } else {
                account = "0";
            }
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // Joins the art and product labels with ",", leaving out an empty side. Example:
                // art "A(x)" and product "" gives "A(x)", while both non-empty gives "A(x),P".
                String content = tv_art.getText().toString().equals("") ? tv_product.getText().toString() : tv_product.getText().toString().equals("") ?
                        tv_art.getText().toString() : tv_art.getText().toString() + "," + tv_product.getText().toString();
                Logger.d("매출등록!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! : " + petno + petInfo);
                String sale_register_url;
                // The two URL forms differ only at the end: custno "0" sends petInfo as petetc,
                // while registered customers send petno and petInfo.
                if (custno.equals("0")) {   // 미등록회원일경우
                    sale_register_url = BuildConfig.BASE_ADDRESS + "v1/sale" +
                            "?custno=" + custno + "&saledate=" + saledate + "&name=" + URLEncoder.encode(name, "UTF-8") +
                            "&saleregtime=" + saleregtime + "&saletotal=" + (art_price + product_price + art_discount_price + product_discount_price)
                            + "&membershipamt=" + membership + "&ticketamt=" + ticket + "&point=" + point + "&cardamt=" + card +
                            "&cashamt=" + cash + "&tranamt=" + account + "&content=" + URLEncoder.encode(content, "UTF-8") + "&kind=" + URLEncoder.encode(s_kind, "UTF-8") +
                            "&saleprocno=" + URLEncoder.encode(s_saleprocno, "UTF-8") + "&cnt=" + URLEncoder.encode(s_cnt, "UTF-8")
                            + "&amt=" + URLEncoder.encode(s_amt, "UTF-8") + "&forsale=" + URLEncoder.encode(s_forsale, "UTF-8")
                            + "&detailidx=" + URLEncoder.encode(s_detailidx, "UTF-8")
                            + "&kindamt=" + URLEncoder.encode(s_kindamt, "UTF-8") + "&gubun=" + URLEncoder.encode(s_gubun, "UTF-8")
                            + "&charge=" + URLEncoder.encode(s_charge, "UTF-8") + "&saleamt=" + URLEncoder.encode(s_saleamt, "UTF-8")
                            + "&artno=" + artno + "&bookno=" + bookno + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
                            + "&isReservePoint=" + isReservePoint
                            + "&petetc=" + URLEncoder.encode(petInfo, "UTF-8");
                } else {    // 등록회원일 경우
                    sale_register_url = BuildConfig.BASE_ADDRESS + "v1/sale" +
                            "?custno=" + custno + "&saledate=" + saledate + "&name=" + URLEncoder.encode(name, "UTF-8") +
                            "&saleregtime=" + saleregtime + "&saletotal=" + (art_price + product_price + art_discount_price + product_discount_price)
                            + "&membershipamt=" + membership + "&ticketamt=" + ticket + "&point=" + point + "&cardamt=" + card +
                            "&cashamt=" + cash + "&tranamt=" + account + "&content=" + URLEncoder.encode(content, "UTF-8") + "&kind=" + URLEncoder.encode(s_kind, "UTF-8") +
                            "&saleprocno=" + URLEncoder.encode(s_saleprocno, "UTF-8") + "&cnt=" + URLEncoder.encode(s_cnt, "UTF-8")
                            + "&amt=" + URLEncoder.encode(s_amt, "UTF-8") + "&forsale=" + URLEncoder.encode(s_forsale, "UTF-8")
                            + "&detailidx=" + URLEncoder.encode(s_detailidx, "UTF-8")
                            + "&kindamt=" + URLEncoder.encode(s_kindamt, "UTF-8") + "&gubun=" + URLEncoder.encode(s_gubun, "UTF-8")
                            + "&charge=" + URLEncoder.encode(s_charge, "UTF-8") + "&saleamt=" + URLEncoder.encode(s_saleamt, "UTF-8")
                            + "&artno=" + artno + "&bookno=" + bookno + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
                            + "&isReservePoint=" + isReservePoint
                            + "&petno=" + petno + "&petInfo=" + URLEncoder.encode(petInfo, "UTF-8");
                }

                // Names, content, memo and the joined lists are URL-encoded as UTF-8. Amounts,
                // dates and ids go in unencoded, so they must already be URL-safe.
                URL url = new URL(sale_register_url);
                Logger.d("매출등록 url : " + sale_register_url + "\n content=" + tv_art.getText().toString() + "," + tv_product.getText().toString() +
                        "\n kind=" + s_kind + "\nsaleprocno=" + s_saleprocno + "\n cnt=" + s_cnt + "\n amt=" + s_amt + "\nforsale=" + s_forsale +
                        "\n detailidx=" + s_detailidx + "\n kindamt=" + s_kindamt + "\n gubun=" + s_gubun + "\n charge=" + s_charge +
                        "\n saleamt=" + s_saleamt + "\n kindamt=" + s_kindamt + "\n petInfo=" + petInfo + "\n petno=" + petno);
                conn = (HttpURLConnection) url.openConnection();
                // The request has no body. All data travels in the query string, and the auth
                // token goes in a header.
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String readline;
                while ((readline = reader.readLine()) != null) {
                    sb.append(readline);
                }
                Logger.d("매출등록 결과 : " + sb);
                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // On success, marks the shared change flag, closes the previous sale screen through
            // its static reference when one is set, and closes this screen.
            if (result.equals("SUCCESS")) {
                sharedPreferences.setChanged(true);
                if (SaleRegisterPetActivity.saleRegisterPetActivity != null) SaleRegisterPetActivity.saleRegisterPetActivity.finish();
                finish();
            } else if (result.equals("FAIL_LACK")) {
                clickable = true;
                Toast.makeText(SaleRegisterPetFinalActivity.this, "티켓 횟수 부족으로 매출 등록 실패 하였습니다.", Toast.LENGTH_SHORT).show();
            } else {
                // Any other result, including the empty default left by a failed request, shows
                // the amount-mismatch toast and re-enables confirm.
                clickable = true;
                Toast.makeText(SaleRegisterPetFinalActivity.this, "금액이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends an edited sale with the same query parameters as a new sale, plus oldSaleNo naming the
     * sale being replaced.
     */
    private class Post_Modify_Sale_Register extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result = "";
        String saleno = "";

        public Post_Modify_Sale_Register(String saleno) {
            this.saleno = saleno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same refresh of the String mirrors from the selected fields as for a new sale, with
            // point left as stored.
            if (btn_membership.isSelected()) {
                membership = et_membership.getText().toString();
            } else {
                membership = "0";
            }
            if (btn_ticket.isSelected()) {
                ticket = et_ticket.getText().toString();
            } else {
                ticket = "0";
            }
            if (btn_card.isSelected()) {
                card = et_card.getText().toString();
            } else {
                card = "0";
            }
            if (btn_cash.isSelected()) {
                cash = et_cash.getText().toString();
            } else {
                cash = "0";
            }
            if (btn_account.isSelected()) {
                account = et_account.getText().toString();
            } else {
                account = "0";
            }
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                String content = tv_art.getText().toString().equals("") ? tv_product.getText().toString() : tv_product.getText().toString().equals("") ?
                        tv_art.getText().toString() : tv_art.getText().toString() + "," + tv_product.getText().toString();
                Logger.d("매출등록!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! : " + petno + petInfo);
                String sale_register_url;
                // Same two URL forms as registration, each ending with oldSaleNo set to the saleno
                // given to the constructor.
                if (custno.equals("0")) {
                    sale_register_url = BuildConfig.BASE_ADDRESS + "v1/sale" +
                            "?custno=" + custno + "&saledate=" + saledate + "&name=" + URLEncoder.encode(name, "UTF-8") +
                            "&saleregtime=" + saleregtime + "&saletotal=" + (art_price + product_price + art_discount_price + product_discount_price)
                            + "&membershipamt=" + membership + "&ticketamt=" + ticket + "&point=" + point + "&cardamt=" + card +
                            "&cashamt=" + cash + "&tranamt=" + account + "&content=" + URLEncoder.encode(content, "UTF-8") + "&kind=" + URLEncoder.encode(s_kind, "UTF-8") +
                            "&saleprocno=" + URLEncoder.encode(s_saleprocno, "UTF-8") + "&cnt=" + URLEncoder.encode(s_cnt, "UTF-8")
                            + "&amt=" + URLEncoder.encode(s_amt, "UTF-8") + "&forsale=" + URLEncoder.encode(s_forsale, "UTF-8")
                            + "&detailidx=" + URLEncoder.encode(s_detailidx, "UTF-8")
                            + "&kindamt=" + URLEncoder.encode(s_kindamt, "UTF-8") + "&gubun=" + URLEncoder.encode(s_gubun, "UTF-8")
                            + "&charge=" + URLEncoder.encode(s_charge, "UTF-8") + "&saleamt=" + URLEncoder.encode(s_saleamt, "UTF-8")
                            + "&artno=" + artno + "&bookno=" + bookno + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
                            + "&isReservePoint=" + isReservePoint
                            + "&petetc=" + URLEncoder.encode(petInfo, "UTF-8") + "&oldSaleNo=" + saleno;
                } else {
                    sale_register_url = BuildConfig.BASE_ADDRESS + "v1/sale" +
                            "?custno=" + custno + "&saledate=" + saledate + "&name=" + URLEncoder.encode(name, "UTF-8") +
                            "&saleregtime=" + saleregtime + "&saletotal=" + (art_price + product_price + art_discount_price + product_discount_price)
                            + "&membershipamt=" + membership + "&ticketamt=" + ticket + "&point=" + point + "&cardamt=" + card +
                            "&cashamt=" + cash + "&tranamt=" + account + "&content=" + URLEncoder.encode(content, "UTF-8") + "&kind=" + URLEncoder.encode(s_kind, "UTF-8") +
                            "&saleprocno=" + URLEncoder.encode(s_saleprocno, "UTF-8") + "&cnt=" + URLEncoder.encode(s_cnt, "UTF-8")
                            + "&amt=" + URLEncoder.encode(s_amt, "UTF-8") + "&forsale=" + URLEncoder.encode(s_forsale, "UTF-8")
                            + "&detailidx=" + URLEncoder.encode(s_detailidx, "UTF-8")
                            + "&kindamt=" + URLEncoder.encode(s_kindamt, "UTF-8") + "&gubun=" + URLEncoder.encode(s_gubun, "UTF-8")
                            + "&charge=" + URLEncoder.encode(s_charge, "UTF-8") + "&saleamt=" + URLEncoder.encode(s_saleamt, "UTF-8")
                            + "&artno=" + artno + "&bookno=" + bookno + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
                            + "&isReservePoint=" + isReservePoint
                            + "&petno=" + petno + "&petInfo=" + URLEncoder.encode(petInfo, "UTF-8") + "&oldSaleNo=" + saleno;
                }

                URL url = new URL(sale_register_url);
                Logger.d("매출등록 url : " + sale_register_url + "\n content=" + tv_art.getText().toString() + "," + tv_product.getText().toString() +
                        "\n kind=" + s_kind + "\nsaleprocno=" + s_saleprocno + "\n cnt=" + s_cnt + "\n amt=" + s_amt + "\nforsale=" + s_forsale +
                        "\n detailidx=" + s_detailidx + "\n kindamt=" + s_kindamt + "\n gubun=" + s_gubun + "\n charge=" + s_charge +
                        "\n saleamt=" + s_saleamt + "\n kindamt=" + s_kindamt + "\n petInfo=" + petInfo + "\n petno=" + petno);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String readline;
                while ((readline = reader.readLine()) != null) {
                    sb.append(readline);
                }
                Logger.d("매출등록 결과 : " + sb);
                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (result.equals("SUCCESS")) {
                sharedPreferences.setChanged(true);
                if (SaleRegisterPetActivity.saleRegisterPetActivity != null) {
                    // Unlike a new registration, this passes RESULT_OK to the previous screen
                    // before closing it, so that screen's caller sees a successful edit.
                    SaleRegisterPetActivity.saleRegisterPetActivity.setResult(RESULT_OK);
                    SaleRegisterPetActivity.saleRegisterPetActivity.finish();
                }
                finish();
            } else if (result.equals("FAIL_LACK")) {
                clickable = true;
                Toast.makeText(SaleRegisterPetFinalActivity.this, "티켓 횟수 부족으로 매출 등록 실패 하였습니다.", Toast.LENGTH_SHORT).show();
            } else {
                clickable = true;
                Toast.makeText(SaleRegisterPetFinalActivity.this, "금액이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Limits an EditText to whole numbers between two bounds, and shows a toast when a keystroke
     * would leave that range.
     */
    public class InputFilterMinMax implements InputFilter {

        private final int max;
        private final int min;

        /**
         * Bounds are stored as given. isInRange accepts either order, so (0, 250) and (250, 0)
         * allow the same values.
         */
        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * String bounds are parsed with Integer.parseInt and must be integer strings.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The candidate number is the current text with the replaced range swapped for the
                // new characters. Example: text "30", typed "0" at the end, max 250: 300 is out of
                // range, so the "0" is dropped and a toast is shown. A deletion passes an empty
                // source, so the remaining text is checked and the deletion is kept while that
                // text is in range.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                // Returning null keeps the edit as typed. Returning "" drops the inserted
                // characters, leaving the field unchanged.
                if (isInRange(min, max, input)) {
                    return null;
                } else {
                    // The toast is cancelled after one second through a Handler created on the
                    // thread running the filter, which is the UI thread for text input.
                    final Toast toast = Toast.makeText(SaleRegisterPetFinalActivity.this, "결제금액을 초과할 수 없습니다.", Toast.LENGTH_SHORT);
                    toast.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 1000);
                }
            } catch (NumberFormatException nfe) {
            }
            // Reached for out-of-range values and for text that does not parse. Example: clearing
            // the last digit gives an empty string, which throws NumberFormatException. Returning
            // "" then still removes the digit, because the replacement was already empty.
            return "";
        }

        /**
         * Inclusive range test that works with the bounds in either order. Example: isInRange(0,
         * 250, 250) is true and isInRange(0, 250, 251) is false.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

    }

    /**
     * Asks the server how many points this sale would earn and shows the answer next to the point
     * controls.
     */
    private class Get_Point_Pre extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * These cash, card and account fields belong to the task and hide the activity's fields of
         * the same name, so the request uses the values given to the constructor.
         */
        String procAmt = "0", prodAmt = "0", total = "0", cash = "0", card = "0", account = "0", isDiscount, reserve;

        public Get_Point_Pre(String procAmt, String prodAmt, String total, String cash, String card, String account, String isDiscount) {
            this.procAmt = procAmt;
            this.prodAmt = prodAmt;
            this.total = total;
            this.cash = cash;
            this.card = card;
            this.account = account;
            this.isDiscount = isDiscount;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // The cash parameter is cash plus account, with empty strings counted as 0.
                // Example: cash "10000" and account "5000" sends cash=15000. card is sent as
                // given.
                String get_cal_url = BuildConfig.BASE_ADDRESS + "v1/sale/point/schedule?procAmt=" + procAmt + "&prodAmt=" + prodAmt +
                        "&total=" + total + "&cash=" + ((cash.equals("") ? 0 : Integer.parseInt(cash)) + (account.equals("") ? 0 : Integer.parseInt(account))) +
                        "&card=" + card + "&isDiscount=" + isDiscount;
                URL url = new URL(get_cal_url);
                Logger.d(" 적립예정 조회 url: " + get_cal_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String readline;
                while ((readline = reader.readLine()) != null) {
                    sb.append(readline);
                }
                reader.close();
                //// 응답 받은 JSON 확인
                Logger.d(" 적립예정 조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    reserve = jsonObject.optString("reserve");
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
            // When the request or parse fails, reserve stays null and the label shows empty text.
            tv_point_pre.setText(reserve);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch down and touch up anywhere on the screen. The
        // event is still passed on, so buttons and fields still get the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (imm != null) {
                //키보드를 내려줌
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (imm != null) {
                //키보드를 내려줌
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }
        // The super call delivers the touch to the view hierarchy after the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both album launches use request code 10000. Cancelling without a result Intent keeps the
        // previous art.
        if (requestCode == 10000) {
            // Stores the returned artno and seq, so that the next post sends the new art and a
            // later modify fetch loads it.
            if (data != null) {
                artno = data.getStringExtra("artno");
                artseq = data.getStringExtra("seq");
                Logger.d("사진 올리기 : " + artno);
                tv_artname.setText("[" + data.getStringExtra("artname") + "]");
                tv_artcnt.setText("사진 [" + data.getStringExtra("artcnt") + "] 장");
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever the stopped screen comes back, for example after the add-membership or
        // add-ticket screens, and refreshes both balances and the membership cap. The point
        // balance is not refetched.
        new Get_Membership("membership").execute();
        new Get_Membership("ticket").execute();
    }

    /**
     * Deletes one sale by number. Unless the server answers "FAIL_AUTH", the task then goes on to
     * register the current sale with Post_Sale_Register.
     */
    private class Delete_Register extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        /**
         * position holds the sale number placed in the DELETE path.
         */
        String position = "";
        String resultMsg = "", result = "";


        public Delete_Register(String position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // DELETE on the sale path with the auth token header. A failed request leaves
                // result empty.
                String deleteUrl = BuildConfig.BASE_ADDRESS + "v1/sale/" + position;
                URL url = new URL(deleteUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("DELETE");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String readLine;
                while ((readLine = reader.readLine()) != null) {
                    sb.append(readLine);
                }
                reader.close();
                //// 응답 받은 JSON 확인
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    result = jsonObject.optString("result");
                    // resultMsg is read only for "FAIL_AUTH" and is shown as that case's toast.
                    if (result.equals("FAIL_AUTH")) {
                        resultMsg = jsonObject.optString("resultMsg");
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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // An auth failure re-enables confirm and shows the server's message. Any other
            // outcome, including a failed request with an empty result, posts the new sale.
            if (result.equals("FAIL_AUTH")) {
                clickable = true;
                Toast.makeText(SaleRegisterPetFinalActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
            } else {
                new Post_Sale_Register().execute();
            }
        }
    }
}
