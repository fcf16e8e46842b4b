/*
 * Runs the last step of recording a sale. It takes the line items, the staff splits and any
 * earlier payment amounts from the launching intent, totals them, and lets the user split that
 * total across membership, points, cash, card and account transfer, plus a ticket count. While
 * exactly two payment fields are selected, text watchers keep them summing to the total.
 * Background tasks fetch the membership, ticket and point balances, which narrow the input limits
 * once they arrive. The confirm button checks the split and posts the sale, or a replacement for
 * an existing sale, as query parameters. Success closes this screen and the earlier one.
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

/**
 * The activity is the click listener for every button and link bound in init, and it also
 * implements TextWatcher. Each payment field gets its own anonymous watcher from init, and those
 * watchers share the amount strings, payMethodEdits and the price totals with the click handlers.
 */
public class SaleRegisterFinalActivity extends Activity implements View.OnClickListener, TextWatcher{

    /**
     * Display views bound in init. tv_art and tv_product hold the comma-joined item names that
     * later become the content parameter of the sale request. tv_point_pre shows the result of the
     * point preview request.
     */
    private TextView tv_art, tv_price, tv_memo, tv_product, tv_art_price, tv_product_price,tv_discount_price
            , tv_ok, tv_art_register, tv_membership_add, tv_ticket_add, tv_membership, tv_ticket, tv_point, tv_point_pre, tv_point_view, tv_artname, tv_artcnt;
    /**
     * Amount fields for the five money payment methods. Each one is limited by an
     * InputFilterMinMax and watched by its own TextWatcher, and a field only takes part in
     * rebalancing while it is in payMethodEdits.
     */
    private EditText et_membership, et_card, et_cash, et_account, et_memo, et_point;
    /**
     * Declared as a TextView, so the user cannot type a ticket count. Its text is the sum of the
     * counts of ticket art items worked out in init, or the earlier ticket amount when editing a
     * sale.
     */
    private TextView et_ticket;

    private RelativeLayout ll_back;

    private ImageButton btn_select;

    /**
     * Toggle buttons for the payment methods. Their selected state, not the field contents,
     * decides which amounts the post tasks send and which fields the point preview reads.
     */
    private ImageButton btn_membership, btn_ticket, btn_card, btn_cash, btn_point, btn_account;

    /**
     * Line items, art items, product items and staff splits from the previous screen. The empty
     * lists allocated in onCreate are replaced by the intent extras, so the caller must supply all
     * of these lists.
     */
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;

    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;

    /**
     * kindamt holds the unit price sent for each final row, matching its index in kind, saleprocno
     * and the other request lists. art and product hold the display names of the items.
     */
    private ArrayList<String> kindamt, art, product;
    /**
     * Staff split lists that stay aligned by index: art workers are added first, then product
     * workers. memo collects the non-empty saleprocno values of discounted rows for display.
     */
    private ArrayList<String> gubun, charge, saleamt, memo;
    private ArrayList<AlbumDetailModel> album_detail_models;

    /**
     * Guards the confirm button against a second submission. It is set false before validation and
     * set back to true on every rejection path and every failed server result.
     */
    private boolean clickable;
    /**
     * Request values copied from the intent in onCreate and placed unencoded into the sale URL,
     * except name, which is URL-encoded.
     */
    private String custno = "", saledate = "";
    private String name= "";
    private String saleregtime= "";
    private String saletotal= "";
    /**
     * Current amount of each payment method as a decimal string. The click handlers parse these
     * with Integer.parseInt, so they must stay numeric, and "0" means the method is not used.
     */
    private String membership = "0";
    private String ticket = "0";
    private String cash = "0";
    private String card = "0";
    private String point = "0";
    /**
     * Per-field watchers. A watcher detaches the partner field's watcher before writing to it, so
     * the two watchers do not trigger each other endlessly.
     */
    private TextWatcher cash_textwatcher, card_textwatcher, membership_textwatcher, point_textwatcher, account_textwatcher;
    private String account = "0";
    private String bookno = "";

    /**
     * Totals built in init. Each discount value is the sum of amt minus unit price times count, so
     * it is negative for reductions, and all four values added together give the amount to pay.
     */
    private int art_price, product_price, all_price, dicount_price, art_discount_price, product_discount_price;

    //정액권, 티켓 잔여량
    private String membership_balance = "0", ticket_balance="";

    //기존 매출 등록 데이터 받아오기
    private String membershipamt = "0", ticketamt = "0", cardamt = "0", cashamt = "0", pointamt="0", accountamt="0";

    /**
     * Comma-joined forms of the per-row lists, made by trimming the brackets from
     * ArrayList.toString. They are URL-encoded as whole strings when the sale request is built.
     */
    private String s_kind = "", s_saleprocno = "", s_cnt = "", s_amt = "", s_forsale="", s_detailidx="", s_kindamt = "", s_gubun="", s_charge="", s_saleamt = "";

    private ArrayList<String> artCategories;
    /**
     * Customer point balance as a string. It stays "0" until Get_Point finishes, so any point cap
     * applied before then is zero.
     */
    private String pointbalance = "0";
    /**
     * artno "0" means no album is linked yet. Tapping the album link then opens a new registration
     * instead of loading an existing album.
     */
    private String artno = "0", modify = "", saleno = "";

    /**
     * linearLayout supplies the window token used to hide the keyboard. ll_ticket is the ticket
     * row, made visible only when a ticket item is present.
     */
    private LinearLayout linearLayout,ll_ticket;

    /**
     * Selected money payment fields in the order they were chosen. The watchers only rebalance
     * when this list has exactly two entries, and deselecting one of two gives the full total to
     * the one left.
     */
    private ArrayList<EditText> payMethodEdits;  //결제 수단 종류 및 가격!

    /**
     * Names of the first three chosen methods. A deselected method is removed and the later names
     * move up, but the names are only logged in the shown code.
     */
    private  boolean isfirst_click = false;
    private String isfirstClick = "", isSecondClick = "", isThirdClick = "";

    /**
     * Set to changed after a successful post, as a flag that sale data was modified.
     */
    private SharedPreferences sharedPreferences;  //데이터 변경 되었는지 안되었는지 알려주는 변수

    /**
     * Image count from the intent, shown as the photo count next to the album name.
     */
    private String imgcnt = "0";
    /**
     * artamt, custamt, proctime and appshowyn are filled by Get_ArtList and passed on when an
     * album is opened for editing. isReservePoint is "Y" or "N" and is sent with the sale.
     */
    private String artamt, custamt, proctime, artname = "", artseq = "", appshowyn, isReservePoint="Y";
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, used to drop taps that come
     * within 500 ms.
     */
    private long lastClickTime = 0;
    private String s_saleprocno2 = "";
    private String s_saleprocno3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init calls findViewById. Otherwise every view lookup
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_register2);

        // These lists are allocated here, but the intent extras below replace the first five.
        sale_register_final_models = new ArrayList<>();
        sale_register_art_models = new ArrayList<>();
        sale_register_product_models = new ArrayList<>();
        sale_register_art_worker_models = new ArrayList<>();
        sale_register_art_worker_product_models = new ArrayList<>();

        kindamt = new ArrayList<>();
        art = new ArrayList<>();
        product = new ArrayList<>();

        gubun = new ArrayList<>();  charge = new ArrayList<>();  saleamt = new ArrayList<>();  memo = new ArrayList<>();

        // art_amt and product_amt must exist before init, which appends one per-item total to
        // each.
        art_kindamt = new ArrayList<>();
        art_amt = new ArrayList<>();
        product_amt = new ArrayList<>();
        product_kindamt = new ArrayList<>();

        sharedPreferences = new SharedPreferences(this);
        album_detail_models = new ArrayList<>();
        artCategories = new ArrayList<>();
        payMethodEdits = new ArrayList<>();

        Intent intent = getIntent();
        // Unchecked casts of serialized lists. The loops below call size() on them straight away,
        // so each extra is required.
        sale_register_final_models = (ArrayList<SaleRegisterFinalModel>)intent.getSerializableExtra("final_model");
        sale_register_art_models = (ArrayList<SaleRegisterArtModel>)intent.getSerializableExtra("art_model");
        sale_register_product_models = (ArrayList<SaleRegisterProductModel>)intent.getSerializableExtra("product_model");

        sale_register_art_worker_models = (ArrayList<SaleRegisterArtWorkerModel>)intent.getSerializableExtra("art_worker");
        sale_register_art_worker_product_models = (ArrayList<SaleRegisterArtWorkerProductModel>)intent.getSerializableExtra("product_worker");
        // modify equal to "true" makes the confirm button post a replacement for saleno instead of
        // a new sale.
        bookno = intent.getStringExtra("bookno");
        modify = intent.getStringExtra("modify");
        saleno = intent.getStringExtra("saleno");

        name = intent.getStringExtra("name");
        salememo = intent.getStringExtra("memo");

        // Earlier payment amounts, used when editing a sale. init calls equals on each and copies
        // them into parseInt-backed fields, so each extra must be present and numeric, with "0"
        // for an unused method.
        membershipamt = intent.getStringExtra("membershipamt");
        cashamt = intent.getStringExtra("cashamt");
        cardamt = intent.getStringExtra("cardamt");
        ticketamt = intent.getStringExtra("ticketamt");
        Logger. d("ticketamt: "+ ticketamt);

        accountamt = intent.getStringExtra("tranamt");
        pointamt = intent.getStringExtra("point");

        artno = intent.getStringExtra("artno");
        artname = intent.getStringExtra("artname");
        imgcnt = intent.getStringExtra("imgcnt");
        artseq = intent.getStringExtra("artseq");
        // Required extra. init calls equals on it to set the reserve toggle, and it is sent with
        // the sale.
        isReservePoint = intent.getStringExtra("isReservePoint");

        // With a linked album, the detail is fetched in "normal" mode, which only caches album
        // fields for later and opens nothing.
        if(!artseq.equals(""))
            new Get_ArtList("normal").execute();

        //서비스 받은 직원 리스트
        for(int i=0; i < sale_register_art_worker_models.size(); i++){
            gubun.add(sale_register_art_worker_models.get(i).getGubun());
            charge.add(sale_register_art_worker_models.get(i).getEmpno());
            saleamt.add(sale_register_art_worker_models.get(i).getSaleamt());
        }
        for(int i=0; i < sale_register_art_worker_product_models.size(); i++){
            gubun.add(sale_register_art_worker_product_models.get(i).getGubun());
            charge.add(sale_register_art_worker_product_models.get(i).getEmpno());
            saleamt.add(sale_register_art_worker_product_models.get(i).getSaleamt());
        }


        // custno is read before the balance tasks start, because their URLs are built from it. "0"
        // is treated as an unregistered customer by the click handlers.
        custno = intent.getStringExtra("custno");
        saledate = intent.getStringExtra("saledate");
        saleregtime = intent.getStringExtra("saleregtime");

        // init needs the intent values and the worker lists gathered above, because it builds
        // every request string from them.
        init();

        //멤버쉽 정액권, 정기 회원권 잔여 횟수 조회
        new Get_Membership("membership").execute();
        new Get_Membership("ticket").execute();
        new Get_Point().execute(); //포인트 잔여 조회
    }

    /**
     * art_amt and product_amt hold the total of each line, which is unit price times count, as
     * strings.
     */
    private ArrayList<String> art_kindamt, art_amt, product_amt, product_kindamt;

    /**
     * Binds views, restores the earlier payment split, attaches the watchers, computes the totals
     * and input limits, and builds the joined request strings. It runs once from onCreate.
     */
    private void init(){
        tv_art = (TextView)findViewById(R.id.tv_art);  //아트 종류들
        tv_price = (TextView)findViewById(R.id.tv_price);
        tv_memo = (TextView)findViewById(R.id.tv_memo);
        tv_product = (TextView)findViewById(R.id.tv_product);
        tv_art_price = (TextView)findViewById(R.id.tv_art_price);
        tv_product_price = (TextView)findViewById(R.id.tv_product_price);
        tv_discount_price = (TextView)findViewById(R.id.tv_discount_price);

        btn_membership = (ImageButton)findViewById(R.id.btn_membership);
        btn_ticket = (ImageButton)findViewById(R.id.btn_ticket);
        btn_card  = (ImageButton)findViewById(R.id.btn_card);
        btn_cash = (ImageButton)findViewById(R.id.btn_cash);
        btn_account = (ImageButton)findViewById(R.id.btn_account);
        et_membership = (EditText)findViewById(R.id.et_membership);
        et_card = (EditText)findViewById(R.id.et_card);
        et_cash = (EditText)findViewById(R.id.et_cash);
        et_account = (EditText)findViewById(R.id.et_account);
        et_ticket = (TextView)findViewById(R.id.et_ticket);
        tv_ok = (TextView)findViewById(R.id.tv_ok);
        tv_art_register = (TextView)findViewById(R.id.tv_art_register);
        ll_back = (RelativeLayout)findViewById(R.id.ll_back);
        tv_membership_add = (TextView)findViewById(R.id.tv_membership_add);
        tv_ticket_add = (TextView)findViewById(R.id.tv_ticket_add);

        tv_membership = (TextView)findViewById(R.id.tv_membership);
        tv_ticket = (TextView)findViewById(R.id.tv_ticket);
        et_memo = (EditText)findViewById(R.id.et_memo);
        et_point  = (EditText)findViewById(R.id.et_point);
        tv_point = (TextView)findViewById(R.id.tv_point);
        tv_point_pre = (TextView)findViewById(R.id.tv_point_pre);
        tv_point_view = (TextView)findViewById(R.id.tv_point_view);
        btn_point = (ImageButton)findViewById(R.id.btn_point);
        tv_artname = (TextView)findViewById(R.id.tv_artname);
        tv_artcnt = (TextView)findViewById(R.id.tv_artcnt);
        btn_select = (ImageButton)findViewById(R.id.btn_select);

        linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
        ll_ticket = (LinearLayout)findViewById(R.id.ll_ticket);

        // Starts enabled so the first tap on the confirm button is accepted.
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

        // The toggle works in reverse: selected means points are not reserved. So "Y" shows as
        // unselected.
        if(isReservePoint.equals("Y")){
            btn_select.setSelected(false);
        }
        else
            btn_select.setSelected(true);


        // Each non-zero earlier amount selects its button, fills its field and appends the field
        // to payMethodEdits. The order is membership, card, cash, account, point, and the watchers
        // use that order to pair fields.
        if(!membershipamt.equals("0")){
            btn_membership.setSelected(true);
            et_membership.setText(membershipamt);
            et_membership.setEnabled(true);
            membership = membershipamt;
            payMethodEdits.add(et_membership);
        }

        if(!cardamt.equals("0")){
            btn_card.setSelected(true);
            et_card.setText(cardamt);
            et_card.setEnabled(true);
            card = cardamt;
            payMethodEdits.add(et_card);

        }

        if(!cashamt.equals("0")){
            btn_cash.setSelected(true);
            et_cash.setText(cashamt);
            et_cash.setEnabled(true);

            cash = cashamt;
            payMethodEdits.add(et_cash);

        }

        if(!accountamt.equals("0")){
            btn_account.setSelected(true);
            et_account.setText(accountamt);
            et_account.setEnabled(true);
            account = accountamt;
            payMethodEdits.add(et_account);

        }

        // The ticket amount is shown and its button selected, but the field is not added to
        // payMethodEdits, since a ticket count is not a money amount.
        if(!ticketamt.equals("0")){
            btn_ticket.setSelected(true);
            et_ticket.setText(ticketamt);
            et_ticket.setEnabled(true);

        }

        if(!pointamt.equals("0")){
            btn_point.setSelected(true);
            et_point.setText(pointamt);
            et_point.setEnabled(true);
            point = pointamt;
            payMethodEdits.add(et_point);

        }

        // Shows the linked album name and its photo count. onActivityResult updates both after an
        // album is registered or edited.
        tv_artname.setText("[" + artname + "]");
        tv_artcnt.setText("사진 [" + imgcnt + "] 장");

        // Rebuilds the selection order from the earlier amounts with the priority membership,
        // point, cash, card, account. For example, point 5000 and cash 25000 with the others "0"
        // gives first point, second cash, third empty.
        if(isfirstClick.equals("")){
            if(!membershipamt.equals("0")){
                isfirstClick = "membership";
            }
            else if(!pointamt.equals("0")){
                isfirstClick = "point";
            }
            else if(!cashamt.equals("0")){
                isfirstClick = "cash";
            }
            else if(!cardamt.equals("0")){
                isfirstClick = "card";
            }
            else if(!accountamt.equals("0")){
                isfirstClick = "account";
            }
        }

        // The second slot takes the next non-zero method in the same priority that is not already
        // first.
        if(isSecondClick.equals("")){
            if(!membershipamt.equals("0") && !isfirstClick.equals("membership")){
                isSecondClick = "membership";
            }
            else if(!pointamt.equals("0") && !isfirstClick.equals("point")){
                isSecondClick = "point";
            }
            else if(!cashamt.equals("0") && !isfirstClick.equals("cash")){
                isSecondClick = "cash";
            }
            else if(!cardamt.equals("0") && !isfirstClick.equals("card")){
                isSecondClick = "card";
            }
            else if(!accountamt.equals("0") && !isfirstClick.equals("account")){
                isSecondClick = "account";
            }
        }

        // The third slot skips both earlier choices. If four or more methods were used, only three
        // are recorded.
        if(isThirdClick.equals("")){
            if(!membershipamt.equals("0") && !isfirstClick.equals("membership") && !isSecondClick.equals("membership")){
                isThirdClick = "membership";
            }
            else if(!pointamt.equals("0") && !isfirstClick.equals("point") && !isSecondClick.equals("point")){
                isThirdClick = "point";
            }
            else if(!cashamt.equals("0") && !isfirstClick.equals("cash") && !isSecondClick.equals("cash")){
                isThirdClick = "cash";
            }
            else if(!cardamt.equals("0") && !isfirstClick.equals("card") && !isSecondClick.equals("card")){
                isThirdClick = "card";
            }
            else if(!accountamt.equals("0") && !isfirstClick.equals("account") && !isSecondClick.equals("account")){
                isThirdClick = "account";
            }
        }

        Logger.d("매출수정 순서 : " + "첫번째 : " + isfirstClick + "두번째 : "  + isSecondClick + "세번째 : " + isThirdClick);


        // Rebalances the partner field when cash is edited. For example, with a total of 30000 and
        // card plus cash selected, typing 10000 in cash sets card to 20000.
        cash_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field writes "0" back. That write triggers this watcher again, and
                // with two methods selected the partner is then given the full total.
                if(!s.toString().equals("")) {
                    cash = s.toString();

                    // With one method or three or more selected, nothing is rebalanced and the
                    // user must make the amounts add up.
                    if (payMethodEdits.size() == 2) {

                    // The input filter keeps the typed value at or below all_price, so rest is the
                    // unpaid amount and is not negative.
                    int rest = all_price - Integer.parseInt(s.toString());

                    // Cash may be the first or the second entry in payMethodEdits. Both branches
                    // find the other entry and give it the remainder.
                    if (payMethodEdits.get(1).equals(et_cash)) {  //현금 변경됐을 때!!

                        if (payMethodEdits.get(0).equals(et_membership)) {  //멤버십과비교
                            et_membership.removeTextChangedListener(membership_textwatcher);

                            // Membership is capped by its balance. For example, a balance of 5000
                            // and rest 20000 puts 5000 in the field, so the split falls short and
                            // the confirm check rejects it.
                            if (Integer.parseInt(membership_balance) > rest) {
                                et_membership.setText(String.valueOf(rest));
                                membership = String.valueOf(rest);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                            et_membership.addTextChangedListener(membership_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_point)) {  //포인트와비교
                            et_point.removeTextChangedListener(point_textwatcher);

                            if (Integer.parseInt(pointbalance) > rest) {
                                et_point.setText(String.valueOf(rest));
                                point = String.valueOf(rest);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                            et_point.addTextChangedListener(point_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_account)) {  //이체와비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            // Account transfer has no balance, so it takes the whole remainder.
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_card)) {  //카드와 비교
                            et_card.removeTextChangedListener(card_textwatcher);
                            et_card.setText(String.valueOf(rest));
                            card = String.valueOf(rest);
                            et_card.addTextChangedListener(card_textwatcher);

                        }

                    } else if (payMethodEdits.get(0).equals(et_cash)) {  //현금을 첫번째로

                        if (payMethodEdits.get(1).equals(et_membership)) {  //멤버십과 비교

                            et_membership.removeTextChangedListener(membership_textwatcher);

                            if (Integer.parseInt(membership_balance) > rest) {
                                et_membership.setText(String.valueOf(rest));
                                membership = String.valueOf(rest);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                            et_membership.addTextChangedListener(membership_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_point)) {  //포인트와 비교
                            et_point.removeTextChangedListener(point_textwatcher);

                            if (Integer.parseInt(pointbalance) > rest) {
                                et_point.setText(String.valueOf(rest));
                                point = String.valueOf(rest);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                            et_point.addTextChangedListener(point_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_account)) {  //이체와 비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_card)) {  //카드와 비교
                            et_card.removeTextChangedListener(card_textwatcher);
                            et_card.setText(String.valueOf(rest));
                            card = String.valueOf(rest);
                            et_card.addTextChangedListener(card_textwatcher);

                        }
                    }
                 }
                } else {
                    et_cash.setText("0");
                    cash = "0";
                }
            }
        };

        // Watcher for the account transfer field, with the same pairing logic as the cash watcher.
        // For example, with a total of 50000 and membership first, typing 45000 in account sets
        // membership to 5000 if the balance is above 5000.
        account_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(!s.toString().equals("")) {
                    account = s.toString();
                    if (payMethodEdits.size() == 2) {
                        // Computes the remainder after the account amount. The other selected
                        // field receives it, capped by the balance when that field is membership
                        // or points.
                        int rest = all_price - Integer.parseInt(s.toString());

                        if (payMethodEdits.get(1).equals(et_account)) {  //이체 변경됐을 때!!

                            if (payMethodEdits.get(0).equals(et_membership)) {  //멤버십과비교
                                et_membership.removeTextChangedListener(membership_textwatcher);

                                if (Integer.parseInt(membership_balance) > rest) {
                                    et_membership.setText(String.valueOf(rest));
                                    membership = String.valueOf(rest);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);

                            } else if (payMethodEdits.get(0).equals(et_point)) {  //포인트와비교
                                et_point.removeTextChangedListener(point_textwatcher);

                                // If the point balance is 3000 and rest is 8000, the point field
                                // gets 3000 rather than 8000.
                                if (Integer.parseInt(pointbalance) > rest) {
                                    et_point.setText(String.valueOf(rest));
                                    point = String.valueOf(rest);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);

                            } else if (payMethodEdits.get(0).equals(et_cash)) {  //현금과 비교
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(rest));
                                cash = String.valueOf(rest);
                                et_cash.addTextChangedListener(cash_textwatcher);

                            } else if (payMethodEdits.get(0).equals(et_card)) {  //카드와 비교
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(rest));
                                card = String.valueOf(rest);
                                et_card.addTextChangedListener(card_textwatcher);

                            }

                        } else if (payMethodEdits.get(0).equals(et_account)) {  //이체를 첫번째로

                            if (payMethodEdits.get(1).equals(et_membership)) {  //멤버십과 비교

                                et_membership.removeTextChangedListener(membership_textwatcher);

                                if (Integer.parseInt(membership_balance) > rest) {
                                    et_membership.setText(String.valueOf(rest));
                                    membership = String.valueOf(rest);
                                } else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }
                                et_membership.addTextChangedListener(membership_textwatcher);

                            } else if (payMethodEdits.get(1).equals(et_point)) {  //포인트와 비교
                                et_point.removeTextChangedListener(point_textwatcher);

                                if (Integer.parseInt(pointbalance) > rest) {
                                    et_point.setText(String.valueOf(rest));
                                    point = String.valueOf(rest);
                                } else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                                et_point.addTextChangedListener(point_textwatcher);

                            } else if (payMethodEdits.get(1).equals(et_cash)) {  //현금과비교
                                et_cash.removeTextChangedListener(cash_textwatcher);
                                et_cash.setText(String.valueOf(rest));
                                cash = String.valueOf(rest);
                                et_cash.addTextChangedListener(cash_textwatcher);

                            } else if (payMethodEdits.get(1).equals(et_card)) {  //카드와 비교
                                et_card.removeTextChangedListener(card_textwatcher);
                                et_card.setText(String.valueOf(rest));
                                card = String.valueOf(rest);
                                et_card.addTextChangedListener(card_textwatcher);

                            }
                        }
                    }
                }
                else{
                    et_account.setText("0");
                    account = "0";
                }
            }
        };

        // Watcher for the card field. Card is paired with whichever of membership, points, account
        // or cash is the other entry in payMethodEdits.
        card_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(!s.toString().equals("")) {
                    card = s.toString();
                    if (payMethodEdits.size() == 2) {

                    // For example, with a total of 42000, cash first and card second, typing 40000
                    // in card makes rest 2000, and cash is set to 2000.
                    int rest = all_price - Integer.parseInt(s.toString());

                    if (payMethodEdits.get(1).equals(et_card)) {  //카드 변경됐을 때!!

                        if (payMethodEdits.get(0).equals(et_membership)) {  //멤버십과비교
                            et_membership.removeTextChangedListener(membership_textwatcher);

                            if (Integer.parseInt(membership_balance) > rest) {
                                et_membership.setText(String.valueOf(rest));
                                membership = String.valueOf(rest);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                            et_membership.addTextChangedListener(membership_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_point)) {  //포인트와비교
                            et_point.removeTextChangedListener(point_textwatcher);

                            if (Integer.parseInt(pointbalance) > rest) {
                                et_point.setText(String.valueOf(rest));
                                point = String.valueOf(rest);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                            et_point.addTextChangedListener(point_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_account)) {  //이체와비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_cash)) {  //현금과 비교
                            et_cash.removeTextChangedListener(cash_textwatcher);
                            et_cash.setText(String.valueOf(rest));
                            cash = String.valueOf(rest);
                            et_cash.addTextChangedListener(cash_textwatcher);

                        }

                    } else if (payMethodEdits.get(0).equals(et_card)) {  //카드를 첫번째로

                        if (payMethodEdits.get(1).equals(et_membership)) {  //멤버십과 비교

                            et_membership.removeTextChangedListener(membership_textwatcher);

                            if (Integer.parseInt(membership_balance) > rest) {
                                et_membership.setText(String.valueOf(rest));
                                membership = String.valueOf(rest);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                            et_membership.addTextChangedListener(membership_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_point)) {  //포인트와 비교
                            et_point.removeTextChangedListener(point_textwatcher);

                            if (Integer.parseInt(pointbalance) > rest) {
                                et_point.setText(String.valueOf(rest));
                                point = String.valueOf(rest);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                            et_point.addTextChangedListener(point_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_cash)) {  //현금과비교
                            et_cash.removeTextChangedListener(cash_textwatcher);
                            et_cash.setText(String.valueOf(rest));
                            cash = String.valueOf(rest);
                            et_cash.addTextChangedListener(cash_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_account)) {  //이체와 비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        }
                    }
                }
                }
                else{
                    et_card.setText("0");
                    card = "0";
                }
            }
        };

        // Watcher for the membership field. Its partner can be points, cash, account or card. Only
        // points are capped by a balance, and the membership value typed here is limited by its
        // own filter.
        membership_textwatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().equals("")) {
                    membership = s.toString();
                    if (payMethodEdits.size() == 2) {

                    // For example, with a total of 20000, a membership balance of 15000 and a
                    // filter capped at 15000, typing 15000 leaves rest 5000 for the partner.
                    int rest = all_price - Integer.parseInt(s.toString());

                    if (payMethodEdits.get(1).equals(et_membership)) {  //멤버십 변경됐을 때!!

                        if (payMethodEdits.get(0).equals(et_point)) {  //포인트와 비교
                            et_point.removeTextChangedListener(point_textwatcher);

                            if (Integer.parseInt(pointbalance) > rest) {
                                et_point.setText(String.valueOf(rest));
                                point = String.valueOf(rest);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                            et_point.addTextChangedListener(point_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_cash)) {  //현금과 비교
                            et_cash.removeTextChangedListener(cash_textwatcher);
                            et_cash.setText(String.valueOf(rest));
                            cash = String.valueOf(rest);
                            et_cash.addTextChangedListener(cash_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_account)) {  //이체와비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_card)) {  //카드와 비교
                            et_card.removeTextChangedListener(card_textwatcher);
                            et_card.setText(String.valueOf(rest));
                            card = String.valueOf(rest);
                            et_card.addTextChangedListener(card_textwatcher);

                        }

                    } else if (payMethodEdits.get(0).equals(et_membership)) {  //멤버십을 첫번째로

                        if (payMethodEdits.get(1).equals(et_point)) {  //포인트와 비교

                            et_point.removeTextChangedListener(point_textwatcher);

                            if (Integer.parseInt(pointbalance) > rest) {
                                et_point.setText(String.valueOf(rest));
                                point = String.valueOf(rest);
                            } else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                            et_point.addTextChangedListener(point_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_cash)) {  //현금과비교
                            et_cash.removeTextChangedListener(cash_textwatcher);
                            et_cash.setText(String.valueOf(rest));
                            cash = String.valueOf(rest);
                            et_cash.addTextChangedListener(cash_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_account)) {  //이체와 비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_card)) {  //카드와 비교
                            et_card.removeTextChangedListener(card_textwatcher);
                            et_card.setText(String.valueOf(rest));
                            card = String.valueOf(rest);
                            et_card.addTextChangedListener(card_textwatcher);

                        }
                    }
                }
                }
                else{
                    et_membership.setText("0");
                    membership = "0";
                }
            }
        };

        // Watcher for the point field. The typed value is limited by the filter Get_Point sets to
        // the smaller of the balance and the total.
        point_textwatcher = new TextWatcher() {//포인트 세팅할 때.

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(!s.toString().equals("")) {

                point = s.toString();

                    if (payMethodEdits.size() == 2) {

                    // For example, with a total of 30000 and 4000 typed in points, rest is 26000.
                    // If membership is the partner, it gets 26000 or its balance if that is lower.
                    int rest = all_price - Integer.parseInt(s.toString());

                    if (payMethodEdits.get(1).equals(et_point)) {  //포인트 변경됐을 때!!

                        if (payMethodEdits.get(0).equals(et_membership)) {  //멤버십과비교
                            et_membership.removeTextChangedListener(membership_textwatcher);

                            if (Integer.parseInt(membership_balance) > rest) {
                                et_membership.setText(String.valueOf(rest));
                                membership = String.valueOf(rest);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                            et_membership.addTextChangedListener(membership_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_cash)) {  //현금과 비교
                            et_cash.removeTextChangedListener(cash_textwatcher);
                            et_cash.setText(String.valueOf(rest));
                            cash = String.valueOf(rest);
                            et_cash.addTextChangedListener(cash_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_account)) {  //이체와비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(0).equals(et_card)) {  //카드와 비교
                            et_card.removeTextChangedListener(card_textwatcher);
                            et_card.setText(String.valueOf(rest));
                            card = String.valueOf(rest);
                            et_card.addTextChangedListener(card_textwatcher);

                        }

                    } else if (payMethodEdits.get(0).equals(et_point)) {  //포인트를 첫번째로

                        if (payMethodEdits.get(1).equals(et_membership)) {  //멤버십과 비교

                            et_membership.removeTextChangedListener(membership_textwatcher);

                            if (Integer.parseInt(membership_balance) > rest) {
                                et_membership.setText(String.valueOf(rest));
                                membership = String.valueOf(rest);
                            } else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }
                            et_membership.addTextChangedListener(membership_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_cash)) {  //현금과비교
                            et_cash.removeTextChangedListener(cash_textwatcher);
                            et_cash.setText(String.valueOf(rest));
                            cash = String.valueOf(rest);
                            et_cash.addTextChangedListener(cash_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_account)) {  //이체와 비교
                            et_account.removeTextChangedListener(account_textwatcher);
                            et_account.setText(String.valueOf(rest));
                            account = String.valueOf(rest);
                            et_account.addTextChangedListener(account_textwatcher);

                        } else if (payMethodEdits.get(1).equals(et_card)) {  //카드와 비교
                            et_card.removeTextChangedListener(card_textwatcher);
                            et_card.setText(String.valueOf(rest));
                            card = String.valueOf(rest);
                            et_card.addTextChangedListener(card_textwatcher);

                        }
                    }
                    }
                }
                else{
                    et_point.setText("0");
                    point = "0";
                }
            }
        };


        // The watchers are attached only after the earlier amounts have been written, so restoring
        // a split does not trigger rebalancing.
        et_point.addTextChangedListener(point_textwatcher);
        et_cash.addTextChangedListener(cash_textwatcher);
        et_card.addTextChangedListener(card_textwatcher);
        et_membership.addTextChangedListener(membership_textwatcher);
        et_account.addTextChangedListener(account_textwatcher);

        // Fills the memo field with the memo extra. Its final text is what gets sent as the memo
        // parameter.
        et_memo.setText(salememo);  //메모

        // Running total of ticket counts across all ticket art rows.
        int ticket_cnt = 0;

        // Adds each art item's name with its small name in brackets, its line total, and its share
        // of the list price and discount totals.
        for(int i = 0; i < sale_register_art_models.size(); i++){  //아트는 전부 전체 단가 대입한다!!
            art.add(sale_register_art_models.get(i).getKindname() + "(" + sale_register_art_models.get(i).getSmall_name() + ")");

            art_amt.add(String.valueOf(Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()));
            art_price = art_price + (Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount());
            // For example, a unit price of 10000, count 2 and amt 18000 add 20000 to art_price and
            // -2000 to art_discount_price, so together they give 18000.
            art_discount_price = art_discount_price + (Integer.parseInt(sale_register_art_models.get(i).getAmt()) - (Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()));

            // Ticket rows select the ticket button and show the ticket row. With counts 1 and 2 on
            // two ticket rows, et_ticket ends at 3.
            if(sale_register_art_models.get(i).getKindname().equals("티켓")){
                btn_ticket.setSelected(true);
                ll_ticket.setVisibility(View.VISIBLE);
                ticket_cnt += sale_register_art_models.get(i).getCount();
                et_ticket.setText(String.valueOf(ticket_cnt));
                ticket = String.valueOf(ticket_cnt);
            }
        }

        // Same totals for products. Product names are added without a small name.
        for(int i = 0; i < sale_register_product_models.size(); i++){  //제품은 전부 전체 단가 대입한다!!
            product.add(sale_register_product_models.get(i).getKindname());
            product_amt.add(String.valueOf(Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount()));
            product_price = product_price + (Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount());
            product_discount_price = product_discount_price + (Integer.parseInt(sale_register_product_models.get(i).getAmt()) - (Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount()));
        }

        // Removes the brackets from ArrayList.toString, so [A, B] shows as "A, B" and an empty
        // list shows as "".
        tv_art.setText(art.toString().substring(1, art.toString().length() - 1));
        tv_product.setText(product.toString().substring(1, product.toString().length() - 1));

        // Price labels formatted through CValue.Comma_won. tv_price shows the amount to pay, which
        // includes the negative discount.
        tv_art_price.setText(CValue.Comma_won(String.valueOf(art_price)));
        tv_product_price.setText(CValue.Comma_won(String.valueOf(product_price)));
        tv_discount_price.setText(CValue.Comma_won(String.valueOf(art_discount_price + product_discount_price)));
        tv_price.setText(CValue.Comma_won(String.valueOf(art_price + product_price + art_discount_price + product_discount_price)));

        // all_price is the sum of every item's amt. The watchers, filters and deselect handlers
        // use it, and the click handlers and post tasks recompute the same sum inline.
        all_price = art_price + product_price + art_discount_price + product_discount_price;

        //결제 수단별 최대 금액
        et_membership.setFilters(new InputFilter[]{new InputFilterMinMax( 0, all_price)});
        // Every payment field starts with an input range of 0 to all_price. Get_Membership and
        // Get_Point later narrow membership and points to the customer's balance if it is lower.
        et_account.setFilters(new InputFilter[]{new InputFilterMinMax( 0, all_price)});
        et_card.setFilters(new InputFilter[]{new InputFilterMinMax( 0 , all_price)});
        et_cash.setFilters(new InputFilter[]{new InputFilterMinMax( 0 , all_price)});
        et_point.setFilters(new InputFilter[]{new InputFilterMinMax( 0 , all_price)});

        // Parallel per-row request lists, filled in step with each other by the loop below.
        amt = new ArrayList<>(); kind = new ArrayList<>(); saleprocno = new ArrayList<>();
        detailidx = new ArrayList<>();  discount = new ArrayList<>();
        cnt = new ArrayList<>();


        // The block catches the encoding exception from URLEncoder and any parse failure. An
        // exception stops the loop, and the rows added so far stay in the lists that are joined
        // next.
        try {

            Logger.d("sale_register_final_models.size()" + sale_register_final_models.size());

            for(int i = 0; i < sale_register_final_models.size(); i++) { //최종 매출을 쪼개서 정리

                kind.add(sale_register_final_models.get(i).getKind());

                //saleprocno 파라미터 인코딩
                saleprocno1 = sale_register_final_models.get(i).getSaleprocno();
                // Each row adds its own encoded saleprocno parameter instead of going into a
                // joined list. For example, rows "a" and "b" give "&saleprocno=a&saleprocno=b",
                // which the post tasks append as is.
                saleprocnoTotal += "&saleprocno=" + URLEncoder.encode(saleprocno1, "UTF-8");


                saleprocno.add(sale_register_final_models.get(i).getSaleprocno());
                detailidx.add(sale_register_final_models.get(i).getDetailidx());

                // When forsale is "ALL", the unit and line amounts come from kindamt. For example,
                // kindamt "10000" and cnt "2" give amt "20000".
                if(sale_register_final_models.get(i).getForsale().equals("ALL")) {  //ALL 이면 무조건 전체 단가 대입
                    discount.add(sale_register_final_models.get(i).getForsale());
                    kindamt.add(sale_register_final_models.get(i).getKindamt());
                    amt.add(String.valueOf(Integer.parseInt(sale_register_final_models.get(i).getKindamt()) * Integer.parseInt(sale_register_final_models.get(i).getCnt())));
                    Logger.d("sale_register_final_models.get(i).getAmt()1: " +  sale_register_final_models.get(i).getAmt() + " sale_register_final_models.get(i).getCnt(): " + sale_register_final_models.get(i).getCnt());
                }
                else {  // 아니면 할인 가격임
                    // Otherwise the discounted unit amount amt is used. For example, amt "9000"
                    // and cnt "2" give 18000.
                    discount.add(sale_register_final_models.get(i).getForsale());
                    kindamt.add(sale_register_final_models.get(i).getAmt());
                    amt.add(String.valueOf(Integer.parseInt(sale_register_final_models.get(i).getAmt()) * Integer.parseInt(sale_register_final_models.get(i).getCnt())));
                    Logger.d("sale_register_final_models.get(i).getAmt()2: " +  sale_register_final_models.get(i).getAmt() + " sale_register_final_models.get(i).getCnt(): " + sale_register_final_models.get(i).getCnt());

                    //메모
                    if(!sale_register_final_models.get(i).getSaleprocno().equals("")){
                        // Only discounted rows with a non-empty saleprocno add it to the memo list
                        // shown under the items.
                        memo.add(sale_register_final_models.get(i).getSaleprocno());
                    }


                }

                // cnt is added after either branch, so kind, saleprocno, detailidx, discount,
                // kindamt, amt and cnt keep the same length for rows that finish.
                cnt.add(sale_register_final_models.get(i).getCnt());
                Logger.d("cnt.size()" + cnt.size());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Joined with ", " by ArrayList.toString. The post tasks send these strings URL-encoded as
        // single parameters.
        s_kind = kind.toString().substring(1, kind.toString().length() - 1);
        s_saleprocno = saleprocno.toString().substring(1, saleprocno.toString().length() - 1);
        s_cnt = cnt.toString().substring(1, cnt.toString().length() -1);
        s_amt = amt.toString().substring(1, amt.toString().length() -1);

        Logger.d("최종 가격 : " + s_amt);
        s_forsale = discount.toString().substring(1, discount.toString().length() -1);

        Logger.d("s_forsale : " + s_forsale);
        s_detailidx = detailidx.toString().substring(1, detailidx.toString().length() -1);
        Logger.d("s_detailidx : " + s_detailidx);
        s_kindamt = kindamt.toString().substring(1, kindamt.toString().length() -1);
        Logger.d("s_kindamt : " + s_kindamt);

        // The staff split strings joined the same way, so positions in gubun, charge and saleamt
        // still match.
        s_gubun = gubun.toString().substring(1, gubun.toString().length()- 1);
        s_charge = charge.toString().substring(1, charge.toString().length() -1);
        s_saleamt = saleamt.toString().substring(1, saleamt.toString().length() -1);

        // Shows the memo list with its brackets trimmed. An empty list shows nothing.
        tv_memo.setText(memo.toString().substring(1, memo.toString().length() -1));  //메모

    }

    @Override
    public void onClick(View v) {

        // Drops any tap within 500 ms of the last accepted one, on any of the views. For example,
        // taps at 1000 ms and 1300 ms count once.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()){

            case R.id.btn_point:  //포인트

                // Points need a registered customer. With custno "0" the tap is ignored without a
                // message.
                if(!custno.equals("0")){

                    if(btn_point.isSelected()){  //눌렸을 때, 선택 취소
                        // Deselecting points. If exactly one method remains, it gets the full
                        // total, capped by the membership balance when that method is membership.
                        payMethodEdits.remove(et_point);

                        if(payMethodEdits.size() == 1){

                            if(payMethodEdits.get(0).equals(et_membership)){
                                if(Integer.parseInt(membership_balance) > all_price){
                                    et_membership.setText(String.valueOf(all_price));
                                    membership = String.valueOf(all_price);
                                }
                                else {
                                    et_membership.setText(membership_balance);
                                    membership = membership_balance;
                                }

                            }
                            else if(payMethodEdits.get(0).equals(et_cash)){
                                et_cash.setText(String.valueOf(all_price));
                                cash = String.valueOf(all_price);
                            }
                            else if(payMethodEdits.get(0).equals(et_account)){
                                et_account.setText(String.valueOf(all_price));
                                account = String.valueOf(all_price);
                            }
                            else if(payMethodEdits.get(0).equals(et_card)){
                                et_card.setText(String.valueOf(all_price));
                                card = String.valueOf(all_price);
                            }

                        }

                        // The field is reset and disabled. Points are already out of
                        // payMethodEdits, so the point watcher finds no pairing to adjust.
                        btn_point.setSelected(false);
                        point = "0";
                        et_point.setText("0");
                        et_point.setEnabled(false);
                        // Removes points from the order and moves later names up. For example,
                        // point, cash, card becomes cash, card, empty.
                        if(isfirstClick.equals("point")){
                            isfirstClick = isSecondClick;
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        }
                        else if (isSecondClick.equals("point")){
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        }
                        else if(isThirdClick.equals("point")){
                            isThirdClick = "";
                        }

                    }
                    else {  //눌렸을 때, 포인트 결제하기
                        // Selecting points adds it at the end of payMethodEdits, so it becomes the
                        // second entry when one method was already chosen.
                        payMethodEdits.add(et_point);

                        btn_point.setSelected(true);
                        et_point.setEnabled(true);

                        // If the balance is larger than the total, points take the unpaid
                        // remainder, or 0 if the other amounts already cover the total.
                        if(Integer.parseInt(pointbalance) > art_price + product_price + art_discount_price + product_discount_price) {

                            if (art_price + product_price + art_discount_price + product_discount_price > Integer.parseInt(point) + Integer.parseInt(cash) +  Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))
                                et_point.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card)- Integer.parseInt(membership)));
                            else
                                et_point.setText("0");
                        }
                        else {
                            // Otherwise points take the remainder capped by the balance. For
                            // example, a total of 30000, cash 10000 and a balance of 5000 give
                            // 5000.
                            if((art_price + product_price + art_discount_price + product_discount_price - (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))) > Integer.parseInt(pointbalance)){
                                et_point.setText(pointbalance);
                            }
                            else {
                                et_point.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                            }
                        }

                        // The setText above has already run the point watcher, which gives the
                        // partner all_price minus points when exactly two methods are selected.
                        point = et_point.getText().toString();

                        Logger.e("point", point);

                        // Records points in the first empty order slot. If all three slots are
                        // taken, it is not recorded.
                        if(isfirstClick.equals("")){
                            isfirstClick = "point";
                        }
                        else if(isSecondClick.equals("")){
                            isSecondClick = "point";
                        }
                        else if(isThirdClick.equals("")){
                            isThirdClick = "point";
                        }
                    }

                    }
                break;

            // Flips point reservation. A selected toggle means "N", matching the reverse mapping
            // set up in init.
            case R.id.btn_select:  //포인트 적립
                if(btn_select.isSelected()) {
                    isReservePoint = "Y";
                    btn_select.setSelected(false);
                } else {
                    isReservePoint = "N";
                    btn_select.setSelected(true);
                }

                break;

            // Account transfer needs no registered customer and has no balance cap.
            case R.id.btn_account:
                if(btn_account.isSelected()){  //눌렸을 때, 선택 취소
                    payMethodEdits.remove(et_account);

                    // When one method is left after removing account, that method takes the full
                    // total, capped by its balance for membership or points.
                    if(payMethodEdits.size() == 1){

                        if(payMethodEdits.get(0).equals(et_membership)){
                            if(Integer.parseInt(membership_balance) > all_price){
                                et_membership.setText(String.valueOf(all_price));
                                membership = String.valueOf(all_price);
                            }
                            else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }

                        }
                        else if(payMethodEdits.get(0).equals(et_point)){
                            if(Integer.parseInt(pointbalance) > all_price){
                                et_point.setText(String.valueOf(all_price));
                                point = String.valueOf(all_price);
                            }
                            else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                        }
                        else if(payMethodEdits.get(0).equals(et_cash)){
                            et_cash.setText(String.valueOf(all_price));
                            cash = String.valueOf(all_price);
                        }
                        else if(payMethodEdits.get(0).equals(et_card)){
                            et_card.setText(String.valueOf(all_price));
                            card = String.valueOf(all_price);
                        }

                    }

                    btn_account.setSelected(false);
                    account = "0";
                    et_account.setText("0");
                    et_account.setEnabled(false);
                    if(isfirstClick.equals("account")){
                        isfirstClick = isSecondClick;
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    }
                    else if (isSecondClick.equals("account")){
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    }
                    else if(isThirdClick.equals("account")){
                        isThirdClick = "";
                    }

                }
                else {  //눌렸을 때, 이체 결제하기
                    payMethodEdits.add(et_account);
                    btn_account.setSelected(true);

                    // Fills the unpaid remainder or 0. For example, a total of 30000 with card at
                    // 12000 gives an account amount of 18000.
                    if(art_price + product_price + art_discount_price + product_discount_price > Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))
                        et_account.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card)- Integer.parseInt(membership)));
                    else
                        et_account.setText("0");

                    et_account.setEnabled(true);

                    // Reads back the value after the account watcher may have rebalanced the
                    // partner.
                    account = et_account.getText().toString();

                    if(isfirstClick.equals("")){
                        isfirstClick = "account";
                    }
                    else if(isSecondClick.equals("")){
                        isSecondClick = "account";
                    }
                    else if(isThirdClick.equals("")){
                        isThirdClick = "account";
                    }
                }

                break;

            // Card follows the same select and deselect rules as account transfer, with no
            // customer check and no cap.
            case R.id.btn_card:  //카드
                if(btn_card.isSelected()){  //눌렸을 때, 선택 취소
                    payMethodEdits.remove(et_card);

                    if(payMethodEdits.size() == 1){

                        if(payMethodEdits.get(0).equals(et_membership)){
                            if(Integer.parseInt(membership_balance) > all_price){
                                et_membership.setText(String.valueOf(all_price));
                                membership = String.valueOf(all_price);
                            }
                            else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }

                        }
                        else if(payMethodEdits.get(0).equals(et_point)){
                            if(Integer.parseInt(pointbalance) > all_price){
                                et_point.setText(String.valueOf(all_price));
                                point = String.valueOf(all_price);
                            }
                            else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                        }
                        else if(payMethodEdits.get(0).equals(et_cash)){
                            et_cash.setText(String.valueOf(all_price));
                            cash = String.valueOf(all_price);
                        }
                        else if(payMethodEdits.get(0).equals(et_account)){
                            et_account.setText(String.valueOf(all_price));
                            account = String.valueOf(all_price);
                        }

                    }

                    btn_card.setSelected(false);
                    card = "0";
                    et_card.setText("0");
                    et_card.setEnabled(false);
                    if(isfirstClick.equals("card")){
                        isfirstClick = isSecondClick;
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    }
                    else if (isSecondClick.equals("card")){
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    }
                    else if(isThirdClick.equals("card")){
                        isThirdClick = "";
                    }
                }
                else {  //눌렸을 때, 카드 결제하기
                    payMethodEdits.add(et_card);
                    btn_card.setSelected(true);

                    // For example, a total of 25000, membership 20000 and points 0 give card 5000.
                    if(art_price + product_price + art_discount_price + product_discount_price > Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))
                        et_card.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card)- Integer.parseInt(membership)));
                    else
                        et_card.setText("0");

                    et_card.setEnabled(true);

                    card = et_card.getText().toString();

                    if(isfirstClick.equals("")){
                        isfirstClick = "card";
                    }
                    else if(isSecondClick.equals("")){
                        isSecondClick = "card";
                    }
                    else if(isThirdClick.equals("")){
                        isThirdClick = "card";
                    }
                }
                break;

            // Cash follows the same select and deselect rules as card.
            case R.id.btn_cash:  //현금
                if(btn_cash.isSelected()){  //눌렸을 때, 선택 취소
                    payMethodEdits.remove(et_cash);

                    if(payMethodEdits.size() == 1){

                        if(payMethodEdits.get(0).equals(et_membership)){
                            if(Integer.parseInt(membership_balance) > all_price){
                                et_membership.setText(String.valueOf(all_price));
                                membership = String.valueOf(all_price);
                            }
                            else {
                                et_membership.setText(membership_balance);
                                membership = membership_balance;
                            }

                        }
                        else if(payMethodEdits.get(0).equals(et_point)){
                            if(Integer.parseInt(pointbalance) > all_price){
                                et_point.setText(String.valueOf(all_price));
                                point = String.valueOf(all_price);
                            }
                            else {
                                et_point.setText(pointbalance);
                                point = pointbalance;
                            }
                        }
                        else if(payMethodEdits.get(0).equals(et_account)){
                            et_account.setText(String.valueOf(all_price));
                            account = String.valueOf(all_price);
                        }
                        else if(payMethodEdits.get(0).equals(et_card)){
                            et_card.setText(String.valueOf(all_price));
                            card = String.valueOf(all_price);
                        }

                    }

                    btn_cash.setSelected(false);
                    cash = "0";
                    et_cash.setText("0");
                    et_cash.setEnabled(false);
                    if(isfirstClick.equals("cash")){
                        isfirstClick = isSecondClick;
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    }
                    else if (isSecondClick.equals("cash")){
                        isSecondClick = isThirdClick;
                        isThirdClick = "";
                    }
                    else if(isThirdClick.equals("cash")){
                        isThirdClick = "";
                    }

                }
                else {  //눌렸을 때, 현금 결제하기
                    payMethodEdits.add(et_cash);

                    btn_cash.setSelected(true);

                    // With nothing else selected, cash gets the whole total. For example, 30000
                    // minus 0 gives 30000.
                    if(art_price + product_price + art_discount_price + product_discount_price > Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))
                        et_cash.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card)- Integer.parseInt(membership)));
                    else
                        et_cash.setText("0");

                    et_cash.setEnabled(true);

                    cash = et_cash.getText().toString();

                    if(isfirstClick.equals("")){
                        isfirstClick = "cash";
                    }
                    else if(isSecondClick.equals("")){
                        isSecondClick = "cash";
                    }
                    else if(isThirdClick.equals("")){
                        isThirdClick = "cash";
                    }
                }

                break;

            // Membership payment needs a registered customer. Otherwise a message says
            // unregistered members cannot pay with a membership.
            case R.id.btn_membership:  //멤버십
                if(!custno.equals("0")){

                    if(btn_membership.isSelected()){  //눌렸을 때, 선택 취소
                        payMethodEdits.remove(et_membership);

                        // If only one method is left after removing membership, that method is
                        // given the full total, capped by the point balance when it is points.
                        if(payMethodEdits.size() == 1){

                            if(payMethodEdits.get(0).equals(et_point)){
                                if(Integer.parseInt(pointbalance) > all_price){
                                    et_point.setText(String.valueOf(all_price));
                                    point = String.valueOf(all_price);
                                }
                                else {
                                    et_point.setText(pointbalance);
                                    point = pointbalance;
                                }
                            }
                            else if(payMethodEdits.get(0).equals(et_cash)){
                                et_cash.setText(String.valueOf(all_price));
                                cash = String.valueOf(all_price);
                            }
                            else if(payMethodEdits.get(0).equals(et_account)){
                                et_account.setText(String.valueOf(all_price));
                                account = String.valueOf(all_price);
                            }
                            else if(payMethodEdits.get(0).equals(et_card)){
                                et_card.setText(String.valueOf(all_price));
                                card = String.valueOf(all_price);
                            }

                        }

                        btn_membership.setSelected(false);
                        membership = "0";
                        et_membership.setText("0");
                        et_membership.setEnabled(false);
                        if(isfirstClick.equals("membership")){
                            isfirstClick = isSecondClick;
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        }
                        else if (isSecondClick.equals("membership")){
                            isSecondClick = isThirdClick;
                            isThirdClick = "";
                        }
                        else if(isThirdClick.equals("membership")){
                            isThirdClick = "";
                        }

                    }
                    else {  //눌렸을 때, 멤버십 결제하기
                        payMethodEdits.add(et_membership);

                        btn_membership.setSelected(true);
                        et_membership.setEnabled(true);

                        // Membership fill follows the same rules as points: the unpaid remainder,
                        // capped by membership_balance when the balance is below the total.
                        if(Integer.parseInt(membership_balance) > art_price + product_price + art_discount_price + product_discount_price) {

                            if (art_price + product_price + art_discount_price + product_discount_price > Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))
                                et_membership.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card) - Integer.parseInt(membership)));
                            else
                                et_membership.setText("0");
                        }
                        else {
                            // For example, a total of 40000, cash 0 and a balance of 25000 give a
                            // remainder of 40000, which is above the balance, so the field gets
                            // 25000.
                            if((art_price + product_price + art_discount_price + product_discount_price - (Integer.parseInt(point) + Integer.parseInt(cash) + Integer.parseInt(account) + Integer.parseInt(card) + Integer.parseInt(membership))) > Integer.parseInt(membership_balance))
                                et_membership.setText(membership_balance);
                            else
                                et_membership.setText(String.valueOf(art_price + product_price + art_discount_price + product_discount_price - Integer.parseInt(point) - Integer.parseInt(cash) - Integer.parseInt(account) - Integer.parseInt(card)- Integer.parseInt(membership)));
                        }

                        membership = et_membership.getText().toString();

                        if(isfirstClick.equals("")){
                            isfirstClick = "membership";
                        }
                        else if(isSecondClick.equals("")){
                            isSecondClick = "membership";
                        }
                        else if(isThirdClick.equals("")){
                            isThirdClick = "membership";
                        }
                    }

                }
                else {
                    Toast.makeText(this, "미등록회원은 정액권 결제가 불가능합니다.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Tickets only toggle whether et_ticket's count is sent. They are not part of the
            // money total and do not affect payMethodEdits.
            case R.id.btn_ticket:  //tv_ticket
                if(btn_ticket.isSelected()){
                    btn_ticket.setSelected(false);
                    ticket = "0";
                    et_ticket.setEnabled(false);

                }else{
                    btn_ticket.setSelected(true);
                    ticket = et_ticket.getText().toString();
                    et_ticket.setEnabled(true);

                }
                break;

            case R.id.tv_ok:  //확인 버튼

                // A submission is already running or being validated, so repeat taps do nothing.
                if(!clickable)
                    return;

                clickable = false;

                int membership_amt;
                // Every field is parsed whatever its button state. Empty text counts as 0, and
                // deselected fields already hold "0".
                if(et_membership.getText().toString().equals(""))
                    membership_amt = 0;
                else
                    membership_amt = Integer.parseInt(et_membership.getText().toString());
                membership = String.valueOf(membership_amt);

                int cash_amt;
                if(et_cash.getText().toString().equals(""))
                    cash_amt = 0;
                else
                    cash_amt = Integer.parseInt(et_cash.getText().toString());
                cash = String.valueOf(cash_amt);

                int account_amt;
                if(et_account.getText().toString().equals(""))
                    account_amt = 0;
                else
                    account_amt = Integer.parseInt(et_account.getText().toString());
                account = String.valueOf(account_amt);

                int card_amt;
                if(et_card.getText().toString().equals(""))
                    card_amt = 0;
                else
                    card_amt = Integer.parseInt(et_card.getText().toString());
                card = String.valueOf(card_amt);

                int point_amt;
                if(et_point.getText().toString().equals(""))
                    point_amt = 0;
                else
                    point_amt = Integer.parseInt(et_point.getText().toString());
                point = String.valueOf(point_amt);


                // Compares the total with the sum of the five amounts. The string comparison gives
                // the same result as comparing the numbers. For example, 30000 against cash 10000
                // plus card 20000 passes.
                if(String.valueOf(art_price + product_price + art_discount_price + product_discount_price).equals(String.valueOf(membership_amt + cash_amt + account_amt + card_amt + point_amt))){  //결제 수단 합계와 최종 가격이 같을 경우

                    // A negative amount rejects the split even when the sum matches.
                    if(membership_amt >= 0 && cash_amt >= 0 && account_amt >= 0 && card_amt >= 0 && point_amt >= 0) {

                        // Editing a sale posts the replacement directly, without the balance
                        // checks that a new sale goes through.
                        if(modify.equals("true")){
                            new Post_Modify_Sale_Register(saleno).execute();
                        }
                        else{
                            //멤버십 잔여량이 부족할 경우, 멤버십으로 결제하려 할 때
                            if(Integer.parseInt(membership_balance) < membership_amt && btn_membership.isSelected()){
                                // Membership amount above the known balance. The button is
                                // re-enabled and nothing is sent.
                                clickable = true;
                                Toast.makeText(this, "잔여 정액권이 부족합니다.", Toast.LENGTH_SHORT).show();
                            }

                            //포인트 잔여량이 부족할 경우, 포인트로 결제하려 할 때
                            else if(Integer.parseInt(pointbalance) < point_amt && btn_point.isSelected()){
                                // Point amount above the known balance. Points are only checked
                                // while their button is selected.
                                clickable = true;
                                Toast.makeText(this, "잔여 포인트가 부족합니다.", Toast.LENGTH_SHORT).show();
                            } else
                            {
                                // New sale with a valid split and enough balance.
                                new Post_Sale_Register().execute();
                            }
                        }
                    }
                    else {
                        clickable = true;
                        Toast.makeText(this, "결제방법을 확인해주세요.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    clickable = true;
                    Toast.makeText(this, "결제방법 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.ll_back:
                finish();
                break;
            // An album that is not yet linked opens registration. A linked album is first loaded
            // by Get_ArtList in "modify" mode, which then opens the editor. Both results come back
            // with request code 10000.
            case R.id.tv_art_register:  //시술사진 등록하기!!!
                Intent intent = new Intent(this, AddShopAlbumActivity.class);

                if(artno.equals("0")){
                    intent.putExtra("type", "register");
                    startActivityForResult(intent, 10000);
                } else{
                    new Get_ArtList("modify").execute();
                }
                break;

            // Only for registered customers. On return, onRestart reloads the membership and
            // ticket balances.
            case R.id.tv_membership_add:  //멤버십 추가하기
                if(!custno.equals("0")){
                    Intent intent2 = new Intent(this, AddMembershipActivity.class);
                intent2.putExtra("custno", custno);
                startActivity(intent2);
                }
                break;

            case R.id.tv_ticket_add:  //티켓 추가하기
                if(!custno.equals("0")) {
                    Intent intent3 = new Intent(this, AddTicketActivity2.class);
                    intent3.putExtra("custno", custno);
                    startActivity(intent3);
                }
                break;

            // Point preview. point_kind becomes "Y" when any row of kind 할인 exists while any art
            // item has a non-zero discount_amt, or any row of kind 제품할인 exists while any product
            // does.
            case R.id.tv_point_view:  //적립 포인트 보기

                String point_kind = "N";
                for(int i = 0; i < sale_register_final_models.size(); i++) { //할인 여부 확인
                    for(int j = 0; j < sale_register_art_models.size(); j++) { //아트 할인 여부
                        Logger.d("포인트 조회 : " + sale_register_final_models.get(i).getKind() + " " + sale_register_art_models.get(j).getDiscount_amt());
                        if(!sale_register_art_models.get(j).getDiscount_amt().equals("0") && sale_register_final_models.get(i).getKind().equals("할인")){
                            point_kind = "Y";
                        }
                    }

                    for(int j = 0; j < sale_register_product_models.size(); j++) { //제품 할인 여부
                        Logger.d("포인트 조회 : " + sale_register_final_models.get(i).getKind() + " " + sale_register_product_models.get(j).getDiscount_amt());
                        if(!sale_register_product_models.get(j).getDiscount_amt().equals("0") && sale_register_final_models.get(i).getKind().equals("제품할인")){
                            point_kind = "Y";
                        }
                    }


                }

                // These locals shadow the fields, so the preview reads the selected fields without
                // changing the stored amounts. An unselected method is sent as "0".
                String cash, account, card;
                if(btn_cash.isSelected())
                    cash = et_cash.getText().toString();
                else
                    cash = "0";

                if(btn_account.isSelected())
                    account = et_account.getText().toString();
                else
                    account = "0";

                if(btn_card.isSelected())
                    card = et_card.getText().toString();
                else
                    card = "0";

                // Sends the art total including discounts, the product total, the grand total and
                // the selected cash, card and account amounts.
                new Get_Point_Pre(String.valueOf(art_price + art_discount_price), String.valueOf(product_price + product_discount_price),String.valueOf(art_price + product_price + art_discount_price + product_discount_price), cash, card, account, point_kind).execute();
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Activity-level watcher. When a typed value is below all_price, it writes the remainder into
     * the first non-empty field, checked in the order membership, point, cash, card, account. For
     * example, 30000 minus 10000 gives 20000.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if(!s.toString().equals("")){
            if(all_price > Integer.parseInt(s.toString())){
                if(!et_membership.getText().toString().equals("")){  //멤버쉽 변경
                    et_membership.setText(String.valueOf( all_price - Integer.parseInt(s.toString())));
                }
                else if(!et_point.getText().toString().equals("")){
                    et_point.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                }
                else if(!et_cash.getText().toString().equals("")){
                    et_cash.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                }
                else if(!et_card.getText().toString().equals("")){
                    et_card.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                }
                else if(!et_account.getText().toString().equals("")){
                    et_account.setText(String.valueOf(all_price - Integer.parseInt(s.toString())));
                }
            }
        }

}



    /** Async Task - 적립 예정 포인트를 조회하는 Task입니다. **/
    private class Get_Point_Pre extends AsyncTask<String, Void, Integer> {

        /**
         * Status code of the last response. It stays 0 when the request throws before a code is
         * read.
         */
        int RESPONCE_CODE;
        HttpURLConnection conn;
        /**
         * reserve stays null if the request or the JSON parse fails. The other fields hold the
         * query values passed to the constructor.
         */
        private String reserve, procAmt = "0", prodAmt = "0", total="0", cash="0", card="0", account="0", isDiscount;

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
        protected Integer doInBackground(String... params) {

            try {

                // The cash parameter is cash plus account, with an empty value counted as 0. For
                // example, cash "10000" and account "5000" send cash=15000, while card is sent as
                // given.
                String ProductList_URL = BuildConfig.BASE_ADDRESS + "v1/sale/point/schedule?procAmt=" + procAmt + "&prodAmt=" + prodAmt + "&total=" + total + "&cash=" + ((cash.equals("") ? 0 : Integer.parseInt(cash)) + (account.equals("") ? 0 : Integer.parseInt(account))) + "&card=" + card + "&isDiscount=" + isDiscount;

                URL url = new URL(ProductList_URL);
                Logger.d(" 적립예정 조회 url: " + ProductList_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Each request carries the stored token in the GD-Auth-Token header.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection.getInputStream throws IOException for error statuses, so on
                // those the code is never read and the body is skipped.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                reader.close();

                Logger.d( " 적립예정 조회 : " + buffer.toString());

                try {
                    JSONObject jsonObj = new JSONObject(String.valueOf(buffer));
                    // optString gives "" when the response has no reserve key.
                    reserve = jsonObj.optString("reserve");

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

            // Disconnects after success or a caught failure, because the exceptions are handled
            // inside the try.
            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;

        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // Runs on the UI thread and shows the expected points. The value is whatever
            // doInBackground left in reserve.
            tv_point_pre.setText(reserve);

        }
    }

    /** Async Task - 매출을 삭제하는 Task입니다. **/
    private class Delete_Register extends AsyncTask<String, Void, Integer> {

        /**
         * Status code of the delete call, or 0 if it threw.
         */
        int RESPONCE_CODE;
        HttpURLConnection conn;
        /**
         * resultMsg is only filled for a FAIL_AUTH result. It is then shown as the toast text.
         */
        private String resultMsg = "";

        private String position, result="";

        /**
         * position is the sale number added to the DELETE path.
         */
        public Delete_Register(String position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... params) {

            try {

                // Sends DELETE to v1/sale/ followed by the given position.
                String ProductList_URL = BuildConfig.BASE_ADDRESS + "v1/sale/"+ position;

                URL url = new URL(ProductList_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("DELETE");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                reader.close();

                try {
                    JSONObject jsonObj = new JSONObject(String.valueOf(buffer));

                    result = jsonObj.optString("result");

                    // Only the FAIL_AUTH result has its message read. Any other result, including
                    // an empty one after a failure, goes on to registration.
                    if(result.equals("FAIL_AUTH"))
                        resultMsg = jsonObj.optString("resultMsg");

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
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // An auth failure re-enables the confirm button and shows the server message. Any
            // other outcome starts Post_Sale_Register.
            if(result.equals("FAIL_AUTH")){
                clickable = true;
                Toast.makeText(SaleRegisterFinalActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
            }
            else
                new Post_Sale_Register().execute();

        }
    }

        /** Async Task - 고객의 잔여 포인트를 조회하는 Task입니다. **/
    private class Get_Point extends AsyncTask<String, Void, Integer> {

        /**
         * Fetches the customer record to read its point balance.
         */
        int RESPONCE_CODE;
        HttpURLConnection conn;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            try {

                // The URL uses custno as it stands, including "0" for an unregistered customer.
                String ProductList_URL = BuildConfig.BASE_ADDRESS + "v1/cust/"+ custno;

                URL url = new URL(ProductList_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                reader.close();

                Logger.d( "포인트 잔여 조회 : " + buffer.toString());

                try {
                            // An empty body sets the balance to "0" instead of letting the JSON
                            // parse fail.
                            if(!String.valueOf(buffer).equals("")) {
                                JSONObject jsonObj = new JSONObject(String.valueOf(buffer));
                                // A missing point key also gives "0", so pointbalance stays
                                // numeric for the parseInt calls in the UI.
                                pointbalance = jsonObj.optString("point", "0");
                            } else {
                                pointbalance = "0";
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
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            tv_point.setText(pointbalance);

            // Narrows the point field to the smaller of the balance and the total. For example, a
            // balance of 5000 and a total of 30000 give a limit of 5000, and setFilters replaces
            // the earlier filter.
            if(Integer.parseInt(pointbalance) < all_price)
            {
                et_point.setFilters(new InputFilter[]{new InputFilterMinMax( 0 , Integer.parseInt(pointbalance))});
            }
            else{
                et_point.setFilters(new InputFilter[]{new InputFilterMinMax( 0, all_price)});
            }
        }
    }

    //시술 앨범 상세 불러오기
    private class Get_ArtList extends AsyncTask<String, Void, String> {
        /**
         * "normal" only caches the album details. "modify" also opens the album editor once they
         * are loaded.
         */
        private String type;
        public Get_ArtList(String type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears on the UI thread before the background fill, so a repeated fetch does not add
            // images or categories twice.
            album_detail_models.clear();
            artCategories.clear();
        }

        @Override
        protected String doInBackground(String... strings) {
            String uri;
            HttpURLConnection conn = null;
            try {

                // Loads album detail for the current artseq. That value is the intent extra at
                // first, and later the value returned from the album screen.
                uri = BuildConfig.BASE_ADDRESS + "v1/art/" + artseq;
                URL url = new URL(uri);
                conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuffer buffer = new StringBuffer();

                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                reader.close();
                Logger.d( "앨범 상세보기 : " + buffer.toString());

                try {
                    JSONObject jsonObj = new JSONObject(String.valueOf(buffer));

                    // getJSONArray and getJSONObject throw if a key is missing. The catch then
                    // leaves whatever was parsed before the missing key.
                    JSONArray jsonArray = jsonObj.getJSONArray("imgList");
                    JSONArray categoryArray = jsonObj.getJSONArray("artCategories");
                    JSONObject artObj =  jsonObj.getJSONObject("art");

                    // Overwrites the activity's artname, artno and artseq with the server's
                    // values. Missing keys give the defaults shown.
                    artname = artObj.optString("artname");
                    artamt = artObj.optString("amt", "0");
                    custamt = artObj.optString("custamt", "0");
                    proctime = artObj.optString("proctime", "0000");
                    artno = artObj.optString("artno", "0");
                    artseq = artObj.optString("seq", "0");
                    appshowyn = artObj.optString("appshowyn");

                    // Categories are copied as strings in server order and passed to the editor as
                    // a string list.
                    for(int j = 0; j < categoryArray.length(); j++){
                        String category = categoryArray.optString(j);

                        artCategories.add(category);
                    }

                    // Each image becomes an AlbumDetailModel built from its thumbnail URL and
                    // imgno, which defaults to "0".
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);

                        String thumburl = object.optString("thumburl");
                        String seq = object.optString("imgno", "0");

                        AlbumDetailModel data = new AlbumDetailModel(thumburl, seq);
                        album_detail_models.add(data);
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

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Only the album link tap uses "modify". The prefetch in onCreate uses "normal" and
            // opens nothing.
            if(type.equals("modify")){

                // Opens the editor in sale_modify mode with the loaded images and album fields.
                // The result comes back through onActivityResult with request code 10000.
                Intent intent = new Intent(SaleRegisterFinalActivity.this, AddShopAlbumActivity.class);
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



    /** Async Task - 정액권, 티켓 잔여량을 조회하는 Task입니다. **/
    private class Get_Membership extends AsyncTask<String, Void, Integer> {

        /**
         * Status code of the balance call, or 0 if it threw.
         */
        int RESPONCE_CODE;
        HttpURLConnection conn;
        /**
         * "membership" or "ticket". The value selects both the URL path segment and which balance
         * field is updated.
         */
        private String type;

        public Get_Membership(String type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... params) {

            try {

                // For example, custno 15 with type "ticket" requests v1/cust/15/ticket/balance.
                String ProductList_URL = BuildConfig.BASE_ADDRESS + "v1/cust/"+ custno + "/" + type + "/balance";

                URL url = new URL(ProductList_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                reader.close();

                Logger.d( "잔여 조회 : " + buffer.toString());

                try {
                    JSONObject jsonObj = new JSONObject(String.valueOf(buffer));

                    // A missing balance key gives "0" for either type.
                    if(type.equals("membership"))
                        membership_balance = jsonObj.optString("balance", "0");
                    else
                        ticket_balance = jsonObj.optString("balance", "0");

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
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // Shows the membership balance and caps the membership field at the smaller of the
            // balance and the total. For example, a balance of 100000 against a total of 30000
            // keeps the limit at 30000.
            if(type.equals("membership")){
                tv_membership.setText(CValue.Comma_won(membership_balance));
                if(Integer.parseInt(membership_balance) < all_price)
                {
                    et_membership.setFilters(new InputFilter[]{new InputFilterMinMax( 0 , Integer.parseInt(membership_balance))});
                }
                else{
                    et_membership.setFilters(new InputFilter[]{new InputFilterMinMax( 0, all_price)});
                }

            }
            else
                tv_ticket.setText(ticket_balance + "개");
        }
    }

    /** Async Task - 매출 등록하는 task **/
    private class Post_Sale_Register extends AsyncTask<String, Void, Integer> {

        /**
         * Status code of the sale post, or 0 on a caught failure.
         */
        int RESPONCE_CODE;
        HttpURLConnection conn;
        /**
         * Server result word. It stays "" when the request or parse fails, and onPostExecute then
         * shows the amount mismatch message.
         */
        private String result = "";


            /**
             * Before posting, refreshes membership, ticket, card, cash and account from their
             * fields, using "0" for unselected buttons. The point amount is not refreshed here, so
             * the value set by the confirm handler is sent.
             */
            @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if(btn_membership.isSelected()){
                membership = et_membership.getText().toString();
            } else {
                membership = "0";
            }

            if(btn_ticket.isSelected()){
                ticket = et_ticket.getText().toString();
            } else{
                ticket = "0";
            }

            if(btn_card.isSelected()){
                card = et_card.getText().toString();
            } else {
                card = "0";
            }

            if(btn_cash.isSelected()){
                cash = et_cash.getText().toString();
            } else {
                cash = "0";
            }

            if(btn_account.isSelected()){
                account = et_account.getText().toString();
            } else{
                account = "0";
            }

            //포인트는 따로 값을 입력해서 서버로 보낸다.
        }

        @Override
        protected Integer doInBackground(String... params) {

            try {

                // content is the art names, the product names, or both joined by a comma when both
                // are present.
                String content = "";
                if(tv_art.getText().toString().equals(""))
                    content = tv_product.getText().toString();
                else if(tv_product.getText().toString().equals(""))
                    content = tv_art.getText().toString();
                else
                    content = tv_art.getText().toString() + "," + tv_product.getText().toString();

                // Every value goes in the query string of a POST with no body. Text values are
                // URL-encoded. The amounts, dates, artno and bookno are added as they are, and
                // saleprocnoTotal is added already encoded.
                String ProductList_URL = BuildConfig.BASE_ADDRESS + "v1/sale?custno="+ custno +"&saledate=" +
                        saledate + "&name=" +URLEncoder.encode(name, "UTF-8") + "&saleregtime=" +
                        saleregtime + "&saletotal=" + (art_price + product_price + art_discount_price + product_discount_price) + "&membershipamt=" + membership + "&ticketamt=" +
                        ticket + "&point=" + point +  "&cardamt=" + card + "&cashamt=" + cash + "&tranamt=" + account + "&content=" +
                        URLEncoder.encode(content, "UTF-8") + "&kind=" + URLEncoder.encode(s_kind, "UTF-8") + saleprocnoTotal + "&cnt=" +
                        URLEncoder.encode(s_cnt, "UTF-8") + "&amt=" + URLEncoder.encode(s_amt, "UTF-8") + "&forsale=" +
                        URLEncoder.encode(s_forsale, "UTF-8") + "&detailidx=" + URLEncoder.encode(s_detailidx, "UTF-8") + "&kindamt=" + URLEncoder.encode(s_kindamt, "UTF-8") +"&gubun=" + URLEncoder.encode(s_gubun, "UTF-8") +
                        "&charge=" + URLEncoder.encode(s_charge, "UTF-8") + "&saleamt=" + URLEncoder.encode(s_saleamt, "UTF-8") + "&artno=" + artno + "&bookno=" + bookno
                        +"&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
                        +"&isReservePoint=" + isReservePoint;

                URL url = new URL(ProductList_URL);

                Logger.d("매출등록 url : " + ProductList_URL + "\n content="+content + "\n kind="+ s_kind + "\nsaleprocno=" +s_saleprocno + "\n cnt="+s_cnt + "\n amt="+s_amt + "\nforsale=" +s_forsale + "\n detailidx="+s_detailidx +
                        "\n kindamt=" +s_kindamt+ "\n gubun=" + s_gubun + "\n charge=" + s_charge + "\n saleamt=" + s_saleamt + "\n kindamt=" +s_kindamt );


                // The POST is sent when getInputStream is called below.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                Logger.d( "매출등록 결과 : " + buffer);
                reader.close();

                try {
                    JSONObject jsonObj = new JSONObject(String.valueOf(buffer));
                    result = jsonObj.optString("result");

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
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // On SUCCESS, the static SaleRegisterActivity.sale_register_activity, when set, gets
            // result 200 and is finished. The change flag is set and this screen closes.
            if(result.equals("SUCCESS")){
                if (SaleRegisterActivity.sale_register_activity != null) {
                    SaleRegisterActivity.sale_register_activity.setResult(200);
                    SaleRegisterActivity.sale_register_activity.finish();  //이전 매출 등록 화면 닫기
                }
                sharedPreferences.setChanged(true);
                finish();
            }
            else if(result.equals("FAIL_LACK")){
                // FAIL_LACK means there were not enough ticket uses. The button is re-enabled for
                // another try.
                clickable = true;
                Toast.makeText(SaleRegisterFinalActivity.this, "티켓 횟수 부족으로 매출 등록 실패 하였습니다.", Toast.LENGTH_SHORT).show();
            }
            else{
                // Any other result, including "" after a failed request, shows the amount mismatch
                // message.
                clickable = true;
                Toast.makeText(SaleRegisterFinalActivity.this, "금액이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /** Async Task - 매출 수정 등록하는 task **/
    private class Post_Modify_Sale_Register extends AsyncTask<String, Void, Integer> {

        /**
         * Status code of the modify post, or 0 on a caught failure.
         */
        int RESPONCE_CODE;
        HttpURLConnection conn;
        /**
         * This saleno field shadows the activity's saleno and holds the sale being replaced, sent
         * as oldSaleNo.
         */
        private String result = "", saleno = "";

        public Post_Modify_Sale_Register(String saleno) {
            this.saleno = saleno;
        }

        /**
         * Refreshes the amounts the same way as Post_Sale_Register, so the payment parameters
         * match the selected buttons.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if(btn_membership.isSelected()){
                membership = et_membership.getText().toString();
            } else {
                membership = "0";
            }

            if(btn_ticket.isSelected()){
                ticket = et_ticket.getText().toString();
            } else{
                ticket = "0";
            }

            if(btn_card.isSelected()){
                card = et_card.getText().toString();
            } else {
                card = "0";
            }

            if(btn_cash.isSelected()){
                cash = et_cash.getText().toString();
            } else {
                cash = "0";
            }

            if(btn_account.isSelected()){
                account = et_account.getText().toString();
            } else{
                account = "0";
            }

        }

        @Override
        protected Integer doInBackground(String... params) {

            try {

                String content = "";
                if(tv_art.getText().toString().equals(""))
                    content = tv_product.getText().toString();
                else if(tv_product.getText().toString().equals(""))
                    content = tv_art.getText().toString();
                else
                    content = tv_art.getText().toString() + "," + tv_product.getText().toString();

                // The same parameters as a new sale plus oldSaleNo, posted to the same v1/sale
                // endpoint.
                String ProductList_URL = BuildConfig.BASE_ADDRESS + "v1/sale?custno="+ custno +"&saledate=" +
                        saledate + "&name=" +URLEncoder.encode(name, "UTF-8") + "&saleregtime=" +
                        saleregtime + "&saletotal=" + (art_price + product_price + art_discount_price + product_discount_price) + "&membershipamt=" + membership + "&ticketamt=" +
                        ticket + "&point=" + point + "&cardamt=" + card + "&cashamt=" + cash + "&tranamt=" + account + "&content=" +
                        URLEncoder.encode(content, "UTF-8") + "&kind=" + URLEncoder.encode(s_kind, "UTF-8") + saleprocnoTotal + "&cnt=" +
                        URLEncoder.encode(s_cnt, "UTF-8") + "&amt=" + URLEncoder.encode(s_amt, "UTF-8") + "&forsale=" +
                        URLEncoder.encode(s_forsale, "UTF-8") + "&detailidx=" + URLEncoder.encode(s_detailidx, "UTF-8") + "&kindamt=" + URLEncoder.encode(s_kindamt, "UTF-8") +"&gubun=" + URLEncoder.encode(s_gubun, "UTF-8") +
                        "&charge=" + URLEncoder.encode(s_charge, "UTF-8") + "&saleamt=" + URLEncoder.encode(s_saleamt, "UTF-8") + "&artno=" + artno + "&bookno=" + bookno
                        +"&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
                        +"&isReservePoint=" + isReservePoint
                        +"&oldSaleNo=" +saleno;

                URL url = new URL(ProductList_URL);

                Logger.d("매출등록 url : " + ProductList_URL + "\n content="+content + "\n kind="+ s_kind + "\nsaleprocno=" +s_saleprocno + "\n cnt="+s_cnt + "\n amt="+s_amt + "\nforsale=" +s_forsale + "\n detailidx="+s_detailidx +
                        "\n kindamt=" +s_kindamt+ "\n gubun=" + s_gubun + "\n charge=" + s_charge + "\n saleamt=" + s_saleamt + "\n kindamt=" +s_kindamt );

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        break;
                    }
                    buffer.append(temp);
                }
                Logger.d( "매출등록 결과 : " + buffer);
                reader.close();

                try {
                    JSONObject jsonObj = new JSONObject(String.valueOf(buffer));
                    result = jsonObj.optString("result");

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
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // On success the earlier screen gets RESULT_OK instead of the 200 used for a new sale.
            if(result.equals("SUCCESS")){
                if (SaleRegisterActivity.sale_register_activity != null) {
                    SaleRegisterActivity.sale_register_activity.setResult(RESULT_OK);
                    SaleRegisterActivity.sale_register_activity.finish();  //이전 매출 등록 화면 닫기
                }
                sharedPreferences.setChanged(true);
                finish();
            }
            else if(result.equals("FAIL_LACK")){
                clickable = true;
                Toast.makeText(SaleRegisterFinalActivity.this, "티켓 횟수 부족으로 매출 등록 실패 하였습니다.", Toast.LENGTH_SHORT).show();
            }
            else{
                clickable = true;
                Toast.makeText(SaleRegisterFinalActivity.this, "금액이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * saleprocnoTotal starts empty and gains one encoded parameter per final row in init. salememo
     * holds the memo extra.
     */
    private String saleprocno1 = "", saleprocnoTotal = "", salememo = "";

    /**
     * Request code 10000 covers both album registration and album editing. Null data, such as
     * leaving the album screen without a result, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10000){
            if(data!=null){
                // Storing the returned artno and seq means a later tap on the album link loads
                // this album in modify mode.
                artno = data.getStringExtra("artno");
                artseq = data.getStringExtra("seq");

                Logger.d("사진 올리기 : " + artno);
                tv_artname.setText("[" + data.getStringExtra("artname") + "]");
                tv_artcnt.setText("사진 [" + data.getStringExtra("artcnt") + "] 장");
            }
        }
    }

    /**
     * Per-row request lists. init fills them at matching indexes and joins them into the s_*
     * strings.
     */
    private ArrayList<String> kind, saleprocno, detailidx, discount, cnt, amt;


    /**
     * Input filter that accepts an edit only when the resulting whole number lies between min and
     * max inclusive.
     */
    public class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * String form of the constructor. Both arguments must parse as integers, or the
         * constructor throws NumberFormatException.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Parsing fails for text that is not a number, for numbers outside the int range, and
            // for an empty result. The catch then returns "".
            try {
                // The candidate number is the old text with the edited range replaced by the new
                // characters. For example, "12" plus "3" at the end is checked as 123.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
                // Returning null keeps the edit. Returning "" replaces the inserted text with
                // nothing, which blocks a typed character but still allows a deletion, whose
                // source is already empty.
                if (isInRange(min, max, input))
                    return null;

                // Shows a message that the amount cannot exceed the payment total. A Handler
                // cancels it after 1000 ms.
                Toast toast = Toast.makeText(SaleRegisterFinalActivity.this, "결제금액을 초과할 수 없습니다.", Toast.LENGTH_SHORT);
                toast.show();

                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        toast.cancel();
                    }
                };

                handler.postDelayed(r, 1000);
            } catch (NumberFormatException nfe) { }

            return "";
        }

        /**
         * Accepts bounds in either order. For example, with bounds 0 and 5000, 4999 passes and
         * 6000 fails.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }


    /**
     * Runs when the user comes back from another screen, such as the membership or ticket add
     * screens. It reloads both balances and reapplies the membership limit, but does not reload
     * points.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new Get_Membership("membership").execute();
        new Get_Membership("ticket").execute();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard on every touch down and up, then passes the event on, so buttons and
        // fields still get their clicks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if ( imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if ( imm != null ) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
