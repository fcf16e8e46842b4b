/*
 * Shows one booking's details in a dimmed, title-less window and lets the user change the
 * booking's state, open edit or sale screens, dial the customer, delete the booking or deduct a
 * group membership. onCreate reads bookno and type from the launching Intent, binds views in init
 * and starts the background loads. Get_Auth (staff role only) fills custList and saleDel, and
 * Get_Reservation_Detail fills the shared string fields and model lists, which its onPostExecute
 * renders and onClick later reads to build Intents. State changes go through Patch_Reservation or
 * patchB2CReservationState, and a group sale goes through Post_Group_Book_Sale; each success sets
 * the shared changed flag. onRestart repeats the detail load, so the fields are fresh after a
 * launched screen returns.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2;
import com.eltazo.herren_dell1.eltazo.activity.CustomerDetailActivity;
import com.eltazo.herren_dell1.eltazo.activity.Pet.AddReservationPetActivity2;
import com.eltazo.herren_dell1.eltazo.activity.Pet.CustomerDetailPetActivity;
import com.eltazo.herren_dell1.eltazo.activity.group.ModifyGroupReservationActivity;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AddReservationModel;
import com.eltazo.herren_dell1.eltazo.model.ReservationTagModel;
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel;
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit;
import com.eltazo.herren_dell1.eltazo.service.BookService;
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity;
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterPetActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.eltazo.herren_dell1.eltazo.widget.CalendarWidget;
import com.google.gson.JsonObject;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Behaves as a dialog only through its window settings in onCreate. It is the click listener for
 * its own views, so every tappable view in the layout is handled by the single onClick switch.
 */
public class ReservationInfoDialog extends FragmentActivity implements View.OnClickListener {
    /**
     * ll_reservation_state is the state chip that expands ll_expandable_view. ll_sale_complete
     * replaces the chip for bookings in the "매출" state, and ll_reservation_wait replaces it for
     * "예약대기" bookings.
     */
    private LinearLayout ll_reservation_state, ll_expandable_view, ll_rsv_complete, ll_during_procedure, ll_rsv_noshow
            , ll_sale_complete, ll_pet, ll_group_name, ll_phonenum, ll_reservation_wait;
    private RelativeLayout rl_top, rl_bottom, rl_left, rl_right, rl_rsv_ing;

    private TextView tv_rsv_ing, tv_custname, tv_phonenum, tv_date, tv_content, tv_staffname, tv_time, tv_memo, tv_modify,
            tv_add_register, tv_pet, tv_delete, tv_group_name, tv_membership_deduction, tv_reservation_confirm;

    private ImageView iv_arrow, iv_black;

    /**
     * Get_Reservation_Detail fills these on its worker thread, and they are read on the main
     * thread in onPostExecute and onClick. They stay null until the first load has parsed them,
     * which is why onClick checks custno, proctime and booktime before using them. booktime,
     * ingtime and redate are display forms of time, proctime and date. state is the last known
     * server state and is sent as oldState, and newstate is the target of the next
     * Patch_Reservation.
     */
    private String bookno, date, time, booktime, staffname, phonenum, custname, memo, type, custno, state, charge,
            saleno, bookprocno, ingtime, proctime, newstate, redate, kind, kindName;
    /**
     * Both lists get one entry per bookdetail item: a "kindName>procName" label joined into
     * tv_content, and a model passed as the "model" extra to the edit screens. Each load clears
     * them first, so a reload does not duplicate entries.
     */
    private ArrayList<ReservationTagModel> reservation_tag_models;
    private ArrayList<AddReservationModel> add_reservation_models;
    /**
     * custList is set by Get_Auth, and for the staff role only "1" allows opening customer detail.
     * custBlack "1" shows iv_black.
     */
    private String custList = "";
    private String custBlack = "";
    /**
     * saleDel gates editing and deleting a sale: "1" means view only, "2" means allowed only when
     * the booking date equals today, and any other value, including the initial "", means
     * unrestricted.
     */
    private String saleDel = "";
    /**
     * When isNPayUsed is "Y", the no-show and delete actions show an alert instead of acting, and
     * the value is forwarded to the edit screens.
     */
    private String isNPayUsed = "";

    /**
     * These pet fields are filled only when the shop category is "애견". petInfo is a
     * "^^^"-separated name, kind and weight. replace_petInfo is the same text with spaces, used
     * for display.
     */
    private String petInfo = "";
    private String petno = "";
    private String replace_petInfo = "";
    private String petetc = "";
    private String petname = "";
    private String petkind = "";
    private String petweight = "";
    /**
     * This is the app's own util.SharedPreferences class, not the Android interface. Here it
     * supplies the role, the shop category and the changed flag.
     */
    private SharedPreferences sharedPreferences;

    /**
     * isGroup "Y" marks a group booking. The class fields and selectedCustModels describe the
     * class and its members, are forwarded to ModifyGroupReservationActivity, and classMaxNum is
     * shown after the member names.
     */
    private String isGroup = "N";
    private String className = "";
    private String classno = "";
    private String classmax = "";
    private String classMaxNum = "";
    private ArrayList<SelectedCustModel> selectedCustModels;
    /**
     * Built in onPostExecute as month, day and booktime, and used only in the delete confirmation
     * for "예약대기" bookings. It stays "" if date is shorter than 8 characters.
     */
    private String registrationDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window has no title and dims the screen behind it by 0.6, so the calling screen
        // stays visible. requestWindowFeature must come before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation_info);

        sharedPreferences = new SharedPreferences(this);
        // bookno is put into every request URL below. type only picks the initial layout variant
        // in init, and onPostExecute may overwrite it from the server state.
        bookno = getIntent().getStringExtra("bookno");
        type = getIntent().getStringExtra("type");

        add_reservation_models = new ArrayList<>();
        reservation_tag_models = new ArrayList<>();
        selectedCustModels = new ArrayList<>();

        // Binds the views and picks the panel from the Intent type before any detail has arrived.
        init();

        if ("직원".equals(sharedPreferences.getRoll())){
            // AsyncTask.execute runs tasks one at a time on a shared background thread, so the
            // permission request finishes before the detail request starts. Only the staff role
            // loads permissions, and until a reply sets saleDel they may only view sales. For
            // other roles custList and saleDel stay "", which lets sale edits and deletes take
            // the unrestricted branch.
            saleDel = "1";
            new Get_Auth().execute();
        }

        // Results are rendered only in onPostExecute. Taps made before then see null fields and
        // either return early or send a null oldState.
        new Get_Reservation_Detail().execute();
    }

    /**
     * The Intent type chooses the panel. "매출" shows the sale panel. "예약대기" shows the waiting panel
     * with only delete and confirm. Any other value makes the chip and its four state items
     * clickable. Listeners attached here are never removed, so when onPostExecute later switches
     * to the sale panel, only visibility changes.
     */
    private void init() {
        ll_reservation_state = findViewById(R.id.ll_reservation_state);
        ll_expandable_view = findViewById(R.id.ll_expandable_view);
        ll_rsv_complete = findViewById(R.id.ll_rsv_complete);
        ll_during_procedure = findViewById(R.id.ll_during_procedure);
        ll_rsv_noshow = findViewById(R.id.ll_rsv_noshow);
        ll_sale_complete = findViewById(R.id.ll_sale_complete);
        ll_pet = findViewById(R.id.ll_pet);
        ll_group_name = findViewById(R.id.ll_group_name);
        ll_phonenum = findViewById(R.id.ll_phonenum);
        ll_reservation_wait = findViewById(R.id.ll_reservation_wait);

        rl_top = findViewById(R.id.rl_top);
        rl_bottom = findViewById(R.id.rl_bottom);
        rl_left = findViewById(R.id.rl_left);
        rl_right = findViewById(R.id.rl_right);
        rl_rsv_ing = findViewById(R.id.rl_rsv_ing);

        iv_arrow = findViewById(R.id.iv_arrow);
        iv_black = findViewById(R.id.iv_black);

        tv_rsv_ing = findViewById(R.id.tv_rsv_ing);
        tv_custname = findViewById(R.id.tv_custname);
        tv_phonenum = findViewById(R.id.tv_phonenum);
        tv_date = findViewById(R.id.tv_date);
        tv_content = findViewById(R.id.tv_content);
        tv_staffname = findViewById(R.id.tv_staffname);
        tv_time = findViewById(R.id.tv_time);
        tv_memo = findViewById(R.id.tv_memo);
        tv_modify = findViewById(R.id.tv_modify);
        tv_add_register = findViewById(R.id.tv_add_register);
        tv_delete = findViewById(R.id.tv_delete);
        tv_pet = findViewById(R.id.tv_pet);
        tv_group_name = findViewById(R.id.tv_group_name);
        tv_membership_deduction = findViewById(R.id.tv_membership_deduction);
        tv_reservation_confirm = findViewById(R.id.tv_reservation_confirm);

        if ("매출".equals(type)) {
            ll_reservation_state.setVisibility(View.GONE);
            ll_sale_complete.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("예약대기", type)) {
            ll_reservation_state.setVisibility(View.GONE);
            ll_reservation_wait.setVisibility(View.VISIBLE);
            tv_add_register.setVisibility(View.GONE);
            tv_modify.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_reservation_confirm.setVisibility(View.VISIBLE);
            ll_reservation_state.setVisibility(View.GONE);
            ll_reservation_wait.setVisibility(View.VISIBLE);

            tv_reservation_confirm.setOnClickListener(this);
        } else {
            rl_rsv_ing.setOnClickListener(this);
            ll_rsv_complete.setOnClickListener(this);
            ll_during_procedure.setOnClickListener(this);
            ll_rsv_noshow.setOnClickListener(this);
        }

        // The four edge areas around the card close the dialog. The remaining views lead to
        // actions.
        rl_top.setOnClickListener(this);
        rl_bottom.setOnClickListener(this);
        rl_left.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        tv_add_register.setOnClickListener(this);
        tv_custname.setOnClickListener(this);
        tv_phonenum.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_membership_deduction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping any of the four edge areas closes the dialog with the same fade used by the
            // other close paths.
            case R.id.rl_top:
            case R.id.rl_bottom:
            case R.id.rl_left:
            case R.id.rl_right:
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;

            // Tapping the chip while the state list is collapsed only expands it. Tapping again
            // collapses it and sends "예약". For example, from "시술중", two taps send oldState=시술중 and
            // state=예약.
            case R.id.rl_rsv_ing:
                if (ll_expandable_view.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(ll_reservation_state, new AutoTransition());
                    ll_reservation_state.setBackgroundResource(R.drawable.shape_round20_stroke_silver_solid_white);
                    tv_rsv_ing.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.reservation_on));
                    tv_rsv_ing.setText("예약");
                    ll_expandable_view.setVisibility(View.VISIBLE);
                } else {
                    TransitionManager.beginDelayedTransition(ll_reservation_state, new AutoTransition());
                    ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_on);
                    tv_rsv_ing.setTextColor(Color.WHITE);
                    tv_rsv_ing.setText("예약");
                    ll_expandable_view.setVisibility(View.GONE);
                    //단체예약이 아닌건만 매출등록 추가
                    if(!"Y".equals(isGroup)) {
                        tv_add_register.setVisibility(View.VISIBLE);
                    }
                    newstate = "예약";
                    new Patch_Reservation().execute();
                }
                break;

            // Each state item collapses the list and updates the chip before the server replies. A
            // failed Patch_Reservation only shows a toast, so the chip can show a state the server
            // rejected.
            case R.id.ll_rsv_complete:
                TransitionManager.beginDelayedTransition(ll_reservation_state, new AutoTransition());
                ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_complete);
                tv_rsv_ing.setTextColor(Color.WHITE);
                tv_rsv_ing.setText("예약완료");
                ll_expandable_view.setVisibility(View.GONE);
                //단체예약이 아닌건만 매출등록 추가
                if(!"Y".equals(isGroup)) {
                    tv_add_register.setVisibility(View.VISIBLE);
                }
                newstate = "예약완료";
                new Patch_Reservation().execute();
                break;

            // Unlike the two cases above, "시술중" shows the sale-register button even for group
            // bookings.
            case R.id.ll_during_procedure:
                TransitionManager.beginDelayedTransition(ll_reservation_state, new AutoTransition());
                ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_ing);
                tv_rsv_ing.setTextColor(Color.WHITE);
                tv_rsv_ing.setText("시술중");
                ll_expandable_view.setVisibility(View.GONE);
                tv_add_register.setVisibility(View.VISIBLE); //매출등록
                newstate = "시술중";
                new Patch_Reservation().execute();
                break;

            // With isNPayUsed "Y", no-show is refused with an alert. Otherwise the sale-register
            // button is hidden, since a no-show gets no sale.
            case R.id.ll_rsv_noshow:
                //네이버 노쇼 사용안됨
                if ("Y".equals(isNPayUsed)) {
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg), "알림");
                } else {
                    TransitionManager.beginDelayedTransition(ll_reservation_state, new AutoTransition());
                    ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_no_show);
                    tv_rsv_ing.setTextColor(Color.WHITE);
                    tv_rsv_ing.setText("노쇼");
                    ll_expandable_view.setVisibility(View.GONE);
                    tv_add_register.setVisibility(View.GONE);
                    newstate = "노쇼";
                    new Patch_Reservation().execute();
                }
                break;

            // Group bookings always open the group editor. Other bookings open the sale screen
            // when type is "매출", or the booking editor otherwise. Both editors use request 3000,
            // and a RESULT_OK reply closes this dialog.
            case R.id.tv_modify:
                //단체예약 처리
                if("Y".equals(isGroup)) {
                    Intent intent_modi = new Intent(this, ModifyGroupReservationActivity.class);
                    intent_modi.putExtra("bookno", bookno); //예약번호
                    intent_modi.putExtra("type", "modi"); //수정
                    intent_modi.putExtra("bookdate", date); //날짜
                    intent_modi.putExtra("proctime", proctime); //시간
                    intent_modi.putExtra("name", custname); //이름
                    intent_modi.putExtra("booktime", time); //예약시작시간
                    intent_modi.putExtra("custno", custno); //고객번호
                    intent_modi.putExtra("charge", staffname); //수행직원 이름
                    intent_modi.putExtra("chargeno", charge); //수행직원 번호
                    intent_modi.putExtra("bookno", bookno); //예약번호
                    intent_modi.putExtra("memo", memo); //요구사항
                    intent_modi.putExtra("state", state); //예약상태
                    // These lists go in as Serializable extras, so their element classes must be
                    // Serializable for the Intent to be delivered.
                    intent_modi.putExtra("model", add_reservation_models); //선택한 시술메뉴
                    intent_modi.putExtra("isNPayUsed", isNPayUsed);
                    intent_modi.putExtra("classno", classno);
                    intent_modi.putExtra("className", className);
                    intent_modi.putExtra("classmax", classmax);
                    intent_modi.putExtra("selected", selectedCustModels);

                    startActivityForResult(intent_modi, 3000);
                } else {
                    // A "매출" booking is already a sale, so modify opens the sale screen with
                    // saleno instead of the booking editor, subject to the saleDel rule.
                    if ("매출".equals(type)) {

                        if ("1".equals(saleDel)) {    //삭제 없이 조회만
                            Toast.makeText(ReservationInfoDialog.this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();

                        } else if ("2".equals(saleDel)) {   //당일것만 등록 및 삭제
                            // This is exact string equality, so getTodayString and the server's
                            // bookdate must use the same format for the same-day rule to pass.
                            if (DateExtendKt.getTodayString().equals(date)) { //오늘날짜와 같으면 등록 가능
                                if ("애견".equals(sharedPreferences.getCategory())) {
                                    Intent intent = new Intent(this, SaleRegisterPetActivity.class);
                                    intent.putExtra("custno", custno);
                                    intent.putExtra("saleno", saleno);
                                    intent.putExtra("custname", custname);
                                    intent.putExtra("memo", memo);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(this, SaleRegisterActivity.class);
                                    intent.putExtra("custno", custno);
                                    intent.putExtra("saleno", saleno);
                                    intent.putExtra("memo", memo);
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(ReservationInfoDialog.this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            if ("애견".equals(sharedPreferences.getCategory())) {
                                Intent intent = new Intent(this, SaleRegisterPetActivity.class);
                                intent.putExtra("custno", custno);
                                intent.putExtra("saleno", saleno);
                                intent.putExtra("custname", custname);
                                intent.putExtra("memo", memo);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, SaleRegisterActivity.class);
                                intent.putExtra("custno", custno);
                                intent.putExtra("saleno", saleno);
                                intent.putExtra("memo", memo);
                                startActivity(intent);
                            }
                        }

                    } else {
                        // Both values are null until onPostExecute has run, and booktime also
                        // stays null when time is shorter than 4 characters. A tap before the
                        // detail load finishes therefore does nothing.
                        if (proctime == null || booktime == null) {
                            return;
                        } else {
                            // The pet editor also receives petname, petkind and petweight, split
                            // from petInfo during the load.
                            if ("애견".equals(sharedPreferences.getCategory())) {
                                Intent intent_modi = new Intent(ReservationInfoDialog.this, AddReservationPetActivity2.class);
                                intent_modi.putExtra("bookno", bookno); //예약번호
                                intent_modi.putExtra("type", "modi"); //수정
                                intent_modi.putExtra("bookdate", date); //날짜
                                intent_modi.putExtra("proctime", proctime); //시간
                                intent_modi.putExtra("name", custname); //이름
                                intent_modi.putExtra("booktime", time); //예약시작시간
                                intent_modi.putExtra("custno", custno); //고객번호
                                intent_modi.putExtra("charge", staffname); //수행직원 이름
                                intent_modi.putExtra("chargeno", charge); //수행직원 번호
                                intent_modi.putExtra("bookno", bookno); //예약번호
                                intent_modi.putExtra("memo", memo); //요구사항
                                intent_modi.putExtra("state", state); //예약상태
                                intent_modi.putExtra("model", add_reservation_models); //선택한 시술메뉴
                                intent_modi.putExtra("petname", petname); //펫이름
                                intent_modi.putExtra("petkind", petkind); //펫종류
                                intent_modi.putExtra("petweight", petweight); //펫몸무게
                                intent_modi.putExtra("isNPayUsed", isNPayUsed);

                                startActivityForResult(intent_modi, 3000);

                            } else {
                                Intent intent_modi = new Intent(ReservationInfoDialog.this, AddReservationActivity2.class);

                                intent_modi.putExtra("bookno", bookno); //예약번호
                                intent_modi.putExtra("type", "modi"); //수정
                                intent_modi.putExtra("bookdate", date); //날짜
                                intent_modi.putExtra("proctime", proctime); //시간
                                intent_modi.putExtra("name", custname); //이름
                                intent_modi.putExtra("booktime", time); //예약시작시간
                                intent_modi.putExtra("custno", custno); //고객번호
                                intent_modi.putExtra("charge", staffname); //수행직원 이름
                                intent_modi.putExtra("chargeno", charge); //수행직원 번호
                                intent_modi.putExtra("bookno", bookno); //예약번호
                                intent_modi.putExtra("memo", memo); //요구사항
                                intent_modi.putExtra("state", state); //예약상태
                                intent_modi.putExtra("model", add_reservation_models); //선택한 시술메뉴
                                intent_modi.putExtra("isNPayUsed", isNPayUsed);

                                startActivityForResult(intent_modi, 3000);
                            }
                        }
                    }
                }
                break;

            // custno is null until the detail load finishes. bookno is sent so the sale is
            // registered against this booking, and the pet screen also gets petno.
            case R.id.tv_add_register: // 매출등록
                if (custno == null) {
                    return;
                } else {
                    if ("애견".equals(sharedPreferences.getCategory())) {
                        Intent intent = new Intent(this, SaleRegisterPetActivity.class);
                        intent.putExtra("custno", custno);
                        intent.putExtra("bookno", bookno);
                        intent.putExtra("petno", petno);
                        intent.putExtra("custname", custname);
                        intent.putExtra("memo", memo);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SaleRegisterActivity.class);
                        intent.putExtra("custno", custno);
                        intent.putExtra("bookno", bookno);
                        intent.putExtra("memo", memo);
                        startActivity(intent);
                    }
                }
                break;

            // The staff role needs custList "1" and a real custno, which excludes null and "0".
            // Other roles only exclude "0", which is also the default the load uses when custno is
            // absent.
            case R.id.tv_custname:  //고객상세 정보
                if (sharedPreferences.getRoll().equals("직원")) {
                    if ("1".equals(custList)) {
                        if (custno != null && !custno.equals("0")) {
                            if ("애견".equals(sharedPreferences.getCategory())) {
                                Intent intent = new Intent(this, CustomerDetailPetActivity.class);
                                intent.putExtra("custno", custno);
                                intent.putExtra("custname", custname);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, CustomerDetailActivity.class);
                                intent.putExtra("custno", custno);
                                intent.putExtra("custname", custname);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Toast.makeText(this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!"0".equals(custno)) {    //익명예약 아닐때
                        if ("애견".equals(sharedPreferences.getCategory())) {
                            Intent intent = new Intent(this, CustomerDetailPetActivity.class);
                            intent.putExtra("custno", custno);
                            intent.putExtra("custname", custname);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, CustomerDetailActivity.class);
                            intent.putExtra("custno", custno);
                            intent.putExtra("custname", custname);
                            startActivity(intent);
                        }
                    }
                }
                break;

            case R.id.tv_phonenum://전화걸기
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonenum));
                startActivity(phoneIntent);
                break;

            // This checks state, not type. A sale goes through ReservationDeleteDialog2 with
            // request 2000, subject to saleDel. A "예약대기" booking is confirmed and then patched to
            // "삭제". In any other state the tap does nothing.
            case R.id.tv_delete:

                if ("Y".equals(isNPayUsed)) {
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg), "알림");

                } else {

                    if ("매출".equals(state)) {

                        if ("1".equals(saleDel)) {    //삭제 없이 조회만
                            Toast.makeText(ReservationInfoDialog.this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();

                        } else if ("2".equals(saleDel)) {   //당일것만 등록 및 삭제
                            if (DateExtendKt.getTodayString().equals(date)) { //오늘날짜와 같으면 삭제 가능
                                Intent intent = new Intent(this, ReservationDeleteDialog2.class);
                                intent.putExtra("saleno", saleno);
                                startActivityForResult(intent, 2000);
                            } else {
                                Toast.makeText(ReservationInfoDialog.this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Intent intent = new Intent(this, ReservationDeleteDialog2.class);
                            intent.putExtra("saleno", saleno);
                            startActivityForResult(intent, 2000);
                        }

                    } else if (TextUtils.equals("예약대기", state)) {
                        // flag is true when the user confirms. Only then is the "삭제" patch sent
                        // through Retrofit, which closes the dialog on success.
                        AlertDialogExtendKt.showCustomAlert(this, registrationDate + " " + custname + " 예약건을 삭제 하시겠습니까?", "예약 삭제", true, (flag, str) -> {
                            if (flag) {
                                patchB2CReservationState("삭제");
                            }
                            return null;
                        });
                    }

                }

                break;
            case  R.id.tv_reservation_confirm:  //예약대기인 경우의 확인버튼
                // The confirmation is shown and the dialog closes only if the state change
                // succeeds.
                patchB2CReservationState("예약");
                break;

            // After confirmation, POSTs a group sale for this booking. The outcome is handled by
            // the result code in Post_Group_Book_Sale.onPostExecute.
            case R.id.tv_membership_deduction:  //회원권 차감
                AlertDialogExtendKt.showCustomAlert(this, "회원권 차감을 하시겠습니까?", "알림", true, (flag, str) -> {
                    if (flag) {
                        new Post_Group_Book_Sale().execute();
                    }
                    return null;
                });

                break;
        }
    }

    /**
     * Sends the state change through Retrofit with the JWT, bookno, the current state as the old
     * value and newState. Retrofit runs the callbacks on the main thread, so they can show toasts
     * and finish directly.
     */
    private void patchB2CReservationState(String newState) {
        BookService bookService = NetRetrofit.getRetrofit().create(BookService.class);

        // state is null here if the detail load has not finished.
        bookService.patchBookStateResponse(Preferences.getJwt(), bookno, state, newState)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // On a non-2xx response or a transport failure the dialog stays open and a
                        // message is shown.
                        if(response.isSuccessful()) {
                            // This is the same changed flag set by Patch_Reservation and
                            // Post_Group_Book_Sale on success.
                            sharedPreferences.setChanged(true);
                            if ("예약".equals(newState)) {
                                Toast.makeText(ReservationInfoDialog.this, "예약이 확정되었습니다.", Toast.LENGTH_SHORT).show();
                            }

                            finish();
                            overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                        } else {
                            Toast.makeText(ReservationInfoDialog.this, "상태 변경에 실패했습니다.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Logger.e("patchModifyStateResponse 오류");
                        Toast.makeText(ReservationInfoDialog.this, "상태 변경에 실패했습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Maps a state to the chip background. Any other string, such as "매출", leaves the background
     * unchanged but still becomes the label. Text color is not touched, so it keeps whatever the
     * layout or an earlier tap set.
     */
    public void Select(String select) {
        if ("예약".equals(select)) {
            ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_on);
        } else if ("예약완료".equals(select)) {
            ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_complete);
        } else if ("노쇼".equals(select)) {
            ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_no_show);
        } else if ("시술중".equals(select)) {
            ll_reservation_state.setBackgroundResource(R.drawable.main_dialog_reservation_ing);
        }

        tv_rsv_ing.setText(select);
    }

    /**
     * Request 2000 comes from ReservationDeleteDialog2 and acts only on a "type" extra of "ok",
     * whatever the resultCode. It then patches the state to "삭제", and Patch_Reservation closes the
     * dialog on success. Request 3000 closes only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2000:  //삭제
                if (data != null && "ok".equals(data.getStringExtra("type"))) {
                    newstate = "삭제";
                    new Patch_Reservation().execute();
                }
                break;
            case 3000: //수정
                if (resultCode == RESULT_OK) {
                    finish();
                    overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                }
                break;
        }
    }

    /**
     * Reloads when returning from a launched screen, such as sale register or customer detail. The
     * clear in onPreExecute keeps the lists from doubling.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new Get_Reservation_Detail().execute();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and the override then applies the same fade as the other
        // close paths.
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);

    }

    /**
     * GETs v1/book/{bookno}, parses it into the outer fields on the worker thread, then formats
     * and renders them in onPostExecute.
     */
    private class Get_Reservation_Detail extends AsyncTask<String, Void, String> {
        JSONArray list;

        /**
         * Runs on the main thread before the worker starts, so each load begins with empty lists.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            reservation_tag_models.clear();
            add_reservation_models.clear();
            selectedCustModels.clear();
        }

        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection conn = null;
            try {
                // Status codes are not checked. getInputStream throws for HTTP errors of 400 and
                // above, and the catch below leaves the fields as they were, which onPostExecute
                // still renders.
                String url = BuildConfig.BASE_ADDRESS + "v1/book/" + bookno;
                URL mURL = new URL(url);
                conn = (HttpURLConnection) mURL.openConnection();
                conn.setRequestMethod("GET");
                Logger.e("url : " + url);
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // Reads the whole body line by line. The dropped newlines do not affect JSON
                // parsing.
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                rd.close();

                Logger.e("결과 : " + sb.toString());
                //데이터 받은 후 처리할 내용
                try {
                    JSONObject object = new JSONObject(String.valueOf(sb));

                    // booking is parsed again from its string form. If the key is missing,
                    // optString gives "" and the constructor throws JSONException, which skips all
                    // parsing below.
                    JSONObject booking = new JSONObject(object.optString("booking"));

                    date = booking.optString("bookdate");
                    // Fallbacks used when a key is absent: time and proctime "0000", custno and
                    // saleno "0". The other optString calls give "". A JSON null comes back as the
                    // string "null".
                    time = booking.optString("booktime", "0000");
                    staffname = booking.optString("chargeName");
                    phonenum = booking.optString("custContact");
                    custname = booking.optString("custName");
                    custname = CValue.decodeXSS(custname);
                    memo = booking.optString("memo");
                    memo = CValue.decodeXSS(memo);
                    state = booking.optString("state");
                    charge = booking.optString("charge");
                    custno = booking.optString("custno", "0");
                    proctime = booking.optString("proctime", "0000");
                    saleno = booking.optString("saleno", "0");
                    custBlack = booking.optString("custBlack");
                    isNPayUsed = booking.optString("isNPayUsed");

                    // getString throws when a key is absent, which ends parsing here and skips
                    // bookdetail and bookGroup. The fields assigned above keep their new values.
                    // These keys must be present, but a JSON null is allowed and gives "null".
                    petetc = booking.getString("petetc");

                    //단체관련
                    isGroup = booking.getString("isGroup");
                    className = booking.getString("className");
                    classno = booking.getString("classno");
                    classmax = booking.getString("classmax");
                    classMaxNum = booking.getString("classMaxNum");

                    // When petInfo is JSON null ("null"), petetc is used both for display and for
                    // the split below. If petetc is also null, the split is skipped and the pet
                    // fields keep their earlier values.
                    if ("애견".equals(sharedPreferences.getCategory())) { //애견인 경우
                        petno = booking.getString("petno");
                        petInfo = booking.getString("petInfo");

                        if (!"null".equals(petInfo)) {
                            // For example, "A^^^B^^^3.2" becomes "A B 3.2", which tv_pet shows as
                            // "A B 3.2 kg".
                            replace_petInfo = petInfo.replace("^^^", " ");
                        } else {
                            replace_petInfo = booking.optString("petetc").replace("^^^", " ");
                            petInfo = booking.optString("petetc");
                        }

                        //펫이름, 펫종류, 펫몸무게 구분해야함
                        if (!"null".equals(petInfo)) {
                            // split takes a regex, so the carets are escaped, while replace above
                            // treats "^^^" literally. "A^^^B^^^3.2" gives petname "A", petkind "B"
                            // and petweight "3.2". Fewer parts leave the later fields unchanged.
                            String[] item = petInfo.split("\\^\\^\\^");
                            for (int i = 0; i < item.length; i++) {
                                Logger.e("펫정보  " + i + " : " + item[i]);
                                if (i == 0) {   //펫이름
                                    petname = item[0];
                                } else if (i == 1) { //펫종류
                                    petkind = item[1];
                                } else if (i == 2) { //펫몸무게
                                    petweight = item[2];
                                }
                            }
                        }

                    }

                    // kindName, kind and bookprocno are outer fields overwritten on each pass, so
                    // after the loop they hold the last entry. The local proctime shadows the
                    // field, so the booking-level proctime stays as set above.
                    JSONArray bookdetail = object.getJSONArray("bookdetail");

                    for (int i = 0; i < bookdetail.length(); i++) {
                        JSONObject detail = bookdetail.getJSONObject(i);
                        kindName = detail.optString("kindName");
                        kindName = CValue.decodeXSS(kindName);
                        String procName = detail.optString("procName");
                        procName = CValue.decodeXSS(procName);
                        kind = detail.optString("kind");
                        bookprocno = detail.optString("bookprocno", "0");
                        String proctime = detail.optString("proctime", "0000");
                        String kindAmt = detail.optString("kindAmt", "0");

                        // The label is "kindName>procName", for example "Cut>Basic", and
                        // onPostExecute joins the labels for tv_content.
                        ReservationTagModel tagModel = new ReservationTagModel(kindName + ">" + procName);
                        reservation_tag_models.add(tagModel);

                        AddReservationModel addModel = new AddReservationModel(kind, kindName, bookprocno, procName, kindAmt, proctime);
                        add_reservation_models.add(addModel);
                    }

                    // bookGroup is optional. Every member needs all eight keys, otherwise the
                    // JSONException stops the loop and keeps the members added so far. A member
                    // state of "매출" is stored as "매출완료".
                    if (object.has("bookGroup")) {
                        JSONArray custlist = object.getJSONArray("bookGroup");
                        Logger.e("custlist: " + custlist.length());
                        for (int i = 0; i < custlist.length(); i++) {
                            JSONObject member = custlist.getJSONObject(i);
                            String memberCustno = member.getString("custno");
                            String memberSaleno = member.getString("saleno");
                            String seq = member.getString("seq");
                            String name = member.getString("name");
                            String contact = member.getString("contact");
                            String memberState = member.getString("state");

                            if ("매출".equals(memberState)) {
                                memberState = "매출완료";
                            }
                            String ticketName = member.getString("ticketName");
                            String ticketno = member.getString("ticketno");
                            SelectedCustModel model = new SelectedCustModel(memberCustno, memberSaleno, seq, name, contact, memberState, ticketName, ticketno);
                            selectedCustModels.add(model);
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

            // Runs after both success and caught failures. The null return is ignored by
            // onPostExecute.
            if (conn != null) {
                conn.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //예약시간 처리
            if (time != null) {
                if (time.length() < 4) {
                } else {
                    if (time.startsWith("00", 2)) {
                        booktime = time.substring(0, 2) + "시";
                    } else {
                        booktime = time.substring(0, 2) + "시 " + time.substring(2, 4) + "분";
                    }
                }
            }
            //시술시간 처리
            if (proctime != null) {
                if (proctime.length() < 4) {
                } else {
                    if (proctime.startsWith("00", 2)) {
                        ingtime = proctime.substring(0, 2) + "시간";
                    } else if (proctime.startsWith("00")) {
                        ingtime = proctime.substring(2, 4) + "분";
                    } else {
                        ingtime = proctime.substring(0, 2) + "시간 " + proctime.substring(2, 4) + "분";
                    }
                }
            }

            if (date != null) {
                if (date.length() < 8) {
                } else {
                    // Characters 0–3, 4–5 and 6–7 of date are taken as year, month and day and
                    // suffixed with 년, 월 and 일. This assumes an 8-digit date.
                    redate = date.substring(0, 4) + "년 " + date.substring(4, 6) + "월 " + date.substring(6, 8) + "일 ";
                    //예약대기 삭제 확인 문구에 사용
                    registrationDate = date.substring(4, 6) + "월 " + date.substring(6, 8) + "일 " + booktime;
                }
            }

            // Separates with ", " except after the last entry, so two tags give "A>B, C>D" and an
            // empty list gives "".
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < reservation_tag_models.size(); i++) {
                if (i == reservation_tag_models.size() - 1) {
                    content.append(reservation_tag_models.get(i).getContent());
                } else {
                    content.append(reservation_tag_models.get(i).getContent()).append(", ");
                }
            }

            tv_content.setText(content);

            // custname is still null only if no load got that far. The default gives the
            // SpannableString below a non-null text.
            if(custname == null) {
                custname = "";
            }

            // The underline marks the name as tappable, since it opens customer detail.
            SpannableString contentCustName = new SpannableString(custname);
            contentCustName.setSpan(new UnderlineSpan(), 0, contentCustName.length(), 0);
            tv_custname.setText(contentCustName);
            tv_date.setText(redate + booktime);
            tv_memo.setText(memo);

            // The phone text is replaced only when the number is non-empty. Otherwise tv_phonenum
            // keeps its previous text.
            if (!TextUtils.isEmpty(phonenum)) {
                SpannableString contentPhone = new SpannableString(phonenum);
                contentPhone.setSpan(new UnderlineSpan(), 0, contentPhone.length(), 0);
                tv_phonenum.setText(contentPhone);
            }

            tv_staffname.setText(staffname);
            tv_time.setText(ingtime);

            // State drives the chip through Select. "매출" also switches to the sale panel and sets
            // type, so tv_modify takes the sale branch. "예약대기" only sets type, and its panel is
            // shown only if the Intent type already chose it in init.
            if ("예약".equals(state)) {
                Select("예약");
            } else if ("예약완료".equals(state)) {
                Select("예약완료");
            } else if ("노쇼".equals(state)) {
                Select("노쇼");
                tv_add_register.setVisibility(View.GONE);
            } else if ("시술중".equals(state)) {
                Select("시술중");
            } else if ("매출".equals(state)) {
                type = "매출";
                tv_add_register.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);

                ll_reservation_state.setVisibility(View.GONE);
                ll_sale_complete.setVisibility(View.VISIBLE);
            }  else if (TextUtils.equals("예약대기", state)) {
                type = "예약대기";
            }

            // Only the exact string "1" shows the marker. Any other value, including "" and
            // "null", hides it.
            if ("1".equals(custBlack)) {
                iv_black.setVisibility(View.VISIBLE);
            } else {
                iv_black.setVisibility(View.GONE);
            }

            //애견 매장일경우
            if ("애견".equals(sharedPreferences.getCategory())) {
                tv_memo.setMaxLines(2);
                ll_pet.setVisibility(View.VISIBLE);
                tv_pet.setText(replace_petInfo + " kg");
            }

            // Group bookings hide the phone row and sale register. Once a group booking is a sale,
            // delete is hidden and modify is relabelled "조회". Otherwise only the "예약" and "예약완료"
            // items remain, plus the membership-deduction button.
            if("Y".equals(isGroup)) {//단체예약에 관한 정보 표시

                ll_phonenum.setVisibility(View.GONE);
                ll_group_name.setVisibility(View.VISIBLE);
                tv_add_register.setVisibility(View.GONE);

                if ("매출".equals(state)) {
                    tv_delete.setVisibility(View.GONE);
                    tv_modify.setText("조회");

                } else {
                    ll_during_procedure.setVisibility(View.GONE);
                    ll_rsv_noshow.setVisibility(View.GONE);
                    //단체일 경우 단체회원권을 출석차감
                    tv_membership_deduction.setVisibility(View.VISIBLE);
                }

                StringBuilder cust = new StringBuilder();
                for(int i=0; i<selectedCustModels.size(); i++) {
                    if(i==selectedCustModels.size()-1) { //마지막
                        cust.append(selectedCustModels.get(i).getName());
                    } else {
                        cust.append(selectedCustModels.get(i).getName()).append(", ");
                    }
                }

                // Replaces the underlined single name set above with the member names and
                // classMaxNum, for example "A, B (10)".
                tv_custname.setText(cust + " (" + classMaxNum +")");
                tv_group_name.setText(className);
            }
        }
    }


    /**
     * PATCHes v1/book/state using the outer state and newstate fields, then broadcasts a widget
     * update. success becomes true only after the response body has been read without an
     * exception.
     */
    private class Patch_Reservation extends AsyncTask<String, Void, String> {
        JSONArray list;
        boolean success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Until the detail load has filled `state`, no request is sent. onPostExecute still
            // runs and updates the widget, but sets no changed flag and keeps the dialog open.
            if (state == null) {
            } else {
                HttpURLConnection conn = null;
                try {
                    // The state strings are Korean, so they are percent-encoded as UTF-8 before
                    // going into the query. bookno is appended as it is.
                    String encodeState = URLEncoder.encode(state, "UTF-8");
                    String encodeNewState = URLEncoder.encode(newstate, "UTF-8");
                    String url = BuildConfig.BASE_ADDRESS + "v1/book/state?bookno=" + bookno + "&oldState=" + encodeState + "&state=" + encodeNewState + "&version=1";
                    URL mURL = new URL(url);
                    conn = (HttpURLConnection) mURL.openConnection();
                    conn.setRequestMethod("PATCH");
                    conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                    BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer();
                    String line = null;
                    while ((line = rd.readLine()) != null) {
                        sb.append(line);
                    }
                    rd.close();
                    // Reached only when getInputStream did not throw, meaning the status was below
                    // 400. The body is read but not inspected.
                    success = true;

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
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //예약정보 바꾼 후 위젯 업데이트
            Intent intent = new Intent(ReservationInfoDialog.this, CalendarWidget.class);
            // The broadcast targets CalendarWidget explicitly and is sent even when the request
            // was skipped or failed.
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent);
            
            // A skipped or failed request sets no changed flag and keeps the dialog open.
            if (!success) {
                Toast.makeText(ReservationInfoDialog.this, "상태 변경에 실패했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Updating state keeps oldState correct for the next change. For example, after "예약"
            // to "예약완료", a no-show tap sends oldState=예약완료.
            state = newstate;
            sharedPreferences.setChanged(true);

            // Only a delete closes the dialog. Other states keep it open with the chip already
            // showing the new value.
            if ("삭제".equals(newstate)) {
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
            } else {
            }
        }
    }

    /**
     * GETs v1/shop/empl/auth and stores custList and saleDel from its "auth" object. The response
     * code is returned, but onPostExecute does nothing with it.
     */
    private class Get_Auth extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                String url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/auth";
                URL mURL = new URL(url);
                conn = (HttpURLConnection) mURL.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // This runs after getInputStream, which throws on an error status, so on failure
                // RESPONCE_CODE stays 0.
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }

                Logger.e("직원권한 : " + sb.toString());

                rd.close();

                //데이터 받은 후 처리할 내용
                try {
                    JSONObject object = new JSONObject(String.valueOf(sb));
                    JSONObject auth = object.getJSONObject("auth");

                    // optString gives "" when custList is absent, which then denies staff access
                    // to customer detail.
                    custList = auth.optString("custList");
                    // getString throws when saleDel is absent. saleDel then stays "1", while
                    // custList already holds its new value.
                    saleDel = auth.getString("saleDel");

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
        }
    }

    //단체 예약 매출 등록
    private class Post_Group_Book_Sale extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * The server's "result" string. It stays null when the request or JSON parsing failed, and
         * onPostExecute then does nothing.
         */
        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            HttpURLConnection conn = null;
            try {
                // POSTs with no body. The booking number in the path is the only input sent.
                String url = BuildConfig.BASE_ADDRESS + "v1/sale/group/" + bookno;
                URL mURL = new URL (url);
                conn = (HttpURLConnection) mURL.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Like Get_Auth, this is read after getInputStream, so an error status throws
                // before the code is stored.
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line = null;

                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }

                rd.close();

                Logger.e("그룹예약 매출 등록 결과 : " + sb.toString());

                //데이터 받은 후 처리할 내용
                try {
                    JSONObject object = new JSONObject(String.valueOf(sb));

                    result = object.getString("result");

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
            // 요청 실패로 결과가 없으면 처리하지 않음
            if (result == null) {
                return;
            }
            // SUCCESS sets the changed flag and closes the dialog without the fade used elsewhere.
            // The three listed error codes show a toast and keep the dialog open. Any other string
            // is ignored.
            switch (result) {
                case "SUCCESS":
                    sharedPreferences.setChanged(true);
                    finish();

                    break;

                case "FAIL_AUTH":
                    Toast.makeText(ReservationInfoDialog.this, "그룹예약이 아닙니다.", Toast.LENGTH_SHORT).show();
                    break;

                case "INVALID_FORMAT":
                    Toast.makeText(ReservationInfoDialog.this, "티켓이 없는 고객이 있습니다.", Toast.LENGTH_SHORT).show();
                    break;

                case "FAIL_LACK":
                    Toast.makeText(ReservationInfoDialog.this, "예약한 고객이 없습니다.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
