/*
 * Adds a new customer, or edits an existing one, together with that customer's pets, and saves
 * everything through REST calls. The "type" extra chooses the mode: "modi" loads the customer and
 * pets for custno, and any other value fetches a shop customer number and starts with one blank
 * pet. Pets are edited one at a time: pet_select indexes pet_models, the arrow buttons move it,
 * and text watchers copy each field edit into the selected model. Saving is a chain in which each
 * step starts the next from its onPostExecute: optional group creation (PUT_Group), then Post_Cust
 * or Patch_Cust, then Delete_Pet, then patchPetInfo, whose success closes the screen. The tasks
 * pass values through shared activity fields such as custno, groupno and the model lists, not
 * through parameters.
 */
package com.eltazo.herren_dell1.eltazo.activity.Pet;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerAddSpinnerAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.CustomerDeleteDialog;
import com.eltazo.herren_dell1.eltazo.dialog.CustomerManageGroupDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CustomerManageGroupModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.Pet.PetModel;
import com.eltazo.herren_dell1.eltazo.model.main.Customer;
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit;
import com.eltazo.herren_dell1.eltazo.service.PetService;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.google.gson.JsonArray;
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
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handlers, picker results and task callbacks run on the main thread, but the tasks'
 * background parts also write shared fields such as custno, groupno, pet_models and the group and
 * employee lists.
 */
public class CustomerAddPetActivity extends Activity implements View.OnClickListener {

  private TextView spinner;
  public ArrayList<Customer> customer_manage_models;
  private CustomerAddSpinnerAdapter add_spinner_adapter;
  /**
   * onCreate treats a type of "modi" as edit and anything else as add, while the save paths act
   * only on "new" or "modi". charge holds the empno of the chosen worker and starts as "", so a
   * new customer cannot be saved until a worker is picked.
   */
  private String type, charge = "", contact, birth, job, memo, name, shopcustno;
  private TextView tv_year, tv_month, tv_day, tv_ok, tv_title, spinner_group, tv_delete_pet,
      tv_add_pet, tv_pet_count;
  private LinearLayout ll_datepicker, ll_black, ll_delete;


  private ArrayList<CustomerManageGroupModel> customer_manage_group_models;
  private ImageButton btn_black;
  /**
   * maxViewOrder is set by Get_Group and used to place a newly created group. new_group is ""
   * before any group choice, "Y" after picking the create-new entry, and "N" after picking a real
   * group or once PUT_Group has created the new one.
   */
  private String maxViewOrder = "", new_group = "";
  private RelativeLayout ll_back;
  private View view_groupname;
  private EditText et_groupname, et_name, et_phonenum, et_memo, et_nickname, et_job, et_custno,
      et_pet_kind, et_pet_memo, et_pet_weight, et_pet_name;
  /**
   * groupno is the seq of the chosen group and stays "0" until one is picked or loaded. delSaleYn
   * is copied from the delete dialog's result and sent with the delete request.
   */
  private String groupno = "0", delSaleYn;
  private String chargeName;
  private String membershipBal;
  private String ticketCnt;
  /**
   * Holds "1" or "0" from the toggle, or the server's value in edit mode; only the update request
   * sends it.
   */
  private String black;
  /**
   * Get_search fills this list and worker_list together, so index i of the names matches index i
   * of the employee models, and the worker picker returns one index for both.
   */
  private ArrayList<EmplModel> empl_models;
  private ArrayList<String> worker_list;
  /**
   * Holds every pet on the form; the four pet fields show only the entry at pet_select.
   */
  private ArrayList<PetModel> pet_models;
  /**
   * Pet numbers removed on this screen, including "0" for pets never saved; Delete_Pet sends them
   * all in one request.
   */
  private ArrayList<String> delete_pet;
  private String custno;
  private String nickname;
  /**
   * Index of the pet shown in the form. Every text watcher writes into the pet at this index, so
   * callers change it before refilling the fields.
   */
  private int pet_select = 0;
  private SharedPreferences sharedPreferences;
  private ImageView iv_left, iv_right;
  LinearLayout linearLayout;
  private TextView tv_worker;


  /**
   * Refuses an insertion made up entirely of UTF-16 surrogate characters, the form of characters
   * outside the Basic Multilingual Plane such as most emoji, by returning "" in its place. Mixed
   * text such as a letter followed by an emoji does not match and is kept. Returning null keeps
   * the insertion unchanged, and an empty source skips the loop and is kept.
   */
  public InputFilter term_filterAlphaNum = (source, start, end, dest, dstart, dend) -> {
    for (int i = start; i < end; i++)
    {
      if (Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+").matcher(source).matches()) {
        return "";
      }
    }
    return null;
  };
  //공백만으로 된 입력 제한
  public InputFilter filterAlphaNum = new InputFilter() {

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // The check covers each insertion on its own, not the whole field, so an insertion of only
      // spaces, such as a single typed space, is refused while pasted text like "a b" is kept. An
      // empty source also matches, and returning "" for it leaves a deletion as it was.
      Pattern ps = Pattern.compile("^[ ]*$");
      if (ps.matcher(source).matches())
      {
        return "";
      }
      return null;
    }

  };

  /**
   * Uptime in milliseconds of the last accepted click; onClick drops any click less than one
   * second after it.
   */
  private long lastClickTime = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_add_pet);

    type = getIntent().getStringExtra("type");
    customer_manage_models = new ArrayList<>();
    sharedPreferences = new SharedPreferences(this);
    customer_manage_group_models = new ArrayList<>();
    pet_models = new ArrayList<>();
    delete_pet = new ArrayList<>();

    // Started first, so with AsyncTask's default serial executor it runs before
    // Get_Customer_Detail, whose result looks up the group name in the list this task fills.
    new Get_Group().execute();

    init();

    // In edit mode pet_models starts empty and Get_PetList fills it. Get_Customer_Detail and
    // Get_PetList both read the custno set just above.
    if (type.equals("modi")) {
      custno = getIntent().getStringExtra("custno");
      new Get_Customer_Detail().execute();
      ll_black.setVisibility(View.VISIBLE);
      tv_title.setText("고객정보 수정");
      tv_ok.setText("수정완료");
      ll_delete.setVisibility(View.VISIBLE);
      new Get_PetList().execute();
    }
    else {
      ll_black.setVisibility(View.GONE);
      tv_title.setText("고객추가");
      tv_ok.setText("등록");
      ll_delete.setVisibility(View.GONE);
      new Get_Custno().execute();
      // Add mode starts with one blank pet whose number is "0", so the pet fields have a model to
      // write into.
      pet_models.add(new PetModel("0", "", "", "", ""));
    }

    // Get_search clears and fills these two lists, so both must exist before it starts below.
    empl_models = new ArrayList<>();
    worker_list = new ArrayList<>();

    new Get_search().execute();
  }

  private void init() {
    spinner = findViewById(R.id.spinner);
    ll_datepicker = findViewById(R.id.ll_datepicker);

    tv_year = findViewById(R.id.tv_year);
    tv_month = findViewById(R.id.tv_month);
    tv_day = findViewById(R.id.tv_day);
    et_name = findViewById(R.id.et_name);
    et_phonenum = findViewById(R.id.et_phonenum);
    et_job = findViewById(R.id.et_job);

    et_memo = findViewById(R.id.et_memo);
    et_nickname = findViewById(R.id.et_nickname);
    tv_ok = findViewById(R.id.tv_ok);
    ll_black = findViewById(R.id.ll_black);
    btn_black = findViewById(R.id.btn_black);

    ll_delete = findViewById(R.id.ll_delete);
    tv_title = findViewById(R.id.tv_title);
    ll_back = findViewById(R.id.ll_back);
    spinner_group = findViewById(R.id.spinner_group);
    et_groupname = findViewById(R.id.et_groupname);

    view_groupname = findViewById(R.id.view_groupname);
    et_custno = findViewById(R.id.et_custno);

    et_pet_name = findViewById(R.id.et_pet_name);
    et_pet_kind = findViewById(R.id.et_pet_kind);
    et_pet_weight = findViewById(R.id.et_pet_weight);
    et_pet_memo = findViewById(R.id.et_pet_memo);
    tv_add_pet = findViewById(R.id.tv_add_pet);
    tv_pet_count = findViewById(R.id.id_tv_pet_count);
    iv_left = findViewById(R.id.iv_left);
    iv_right = findViewById(R.id.iv_right);
    tv_delete_pet = findViewById(R.id.tv_delete_pet);
    tv_worker = findViewById(R.id.tv_worker);
    linearLayout = findViewById(R.id.linearLayout);

    // setFilters replaces any filters set in the layout. Nickname also gets a 10-character cap
    // next to the surrogate filter.
    et_name.setFilters(new InputFilter[]{term_filterAlphaNum});
    et_job.setFilters(new InputFilter[]{term_filterAlphaNum});
    et_memo.setFilters(new InputFilter[]{term_filterAlphaNum});
    et_nickname.setFilters(new InputFilter[]{term_filterAlphaNum, new InputFilter.LengthFilter(10)});

    et_pet_kind.setFilters(new InputFilter[]{term_filterAlphaNum});
    et_pet_name.setFilters(new InputFilter[]{term_filterAlphaNum});


    add_spinner_adapter = new CustomerAddSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, empl_models);

    ll_datepicker.setOnClickListener(this);

    spinner.setOnClickListener(this);
    tv_ok.setOnClickListener(this);
    btn_black.setOnClickListener(this);
    ll_delete.setOnClickListener(this);
    ll_back.setOnClickListener(this);
    spinner_group.setOnClickListener(this);
    iv_left.setOnClickListener(this);
    iv_right.setOnClickListener(this);
    tv_add_pet.setOnClickListener(this);
    tv_delete_pet.setOnClickListener(this);

    // The watchers also fire for text set with setText, so refilling the fields after moving
    // pet_select writes the shown values back into the same pet.
    et_pet_memo.addTextChangedListener(new TextWatcher(et_pet_memo));
    et_pet_kind.addTextChangedListener(new TextWatcher(et_pet_kind));
    et_pet_weight.addTextChangedListener(new TextWatcher(et_pet_weight));
    et_pet_name.addTextChangedListener(new TextWatcher(et_pet_name));


    // The group name field refuses space-only insertions instead of surrogate characters.
    et_groupname.setFilters(new InputFilter[]{filterAlphaNum});
  }

  /**
   * One instance per pet field; the view's id decides which property of the selected pet receives
   * the text.
   */
  private class TextWatcher implements android.text.TextWatcher {
    private final View view;

    public TextWatcher(View view) {
      this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      String text = s.toString();
      Logger.e("펫 셀렉트 : " + pet_select);
      // In edit mode, pet_models is empty until Get_PetList returns, so pet_select 0 is not less
      // than size 0 and edits are ignored instead of throwing.
      if (pet_select >= pet_models.size()) {
        return;
      }
      switch (view.getId()) {
        case R.id.et_pet_name:
          pet_models.get(pet_select).setPet_name(text);
          break;
        case R.id.et_pet_kind:
          pet_models.get(pet_select).setPet_kind(text);
          break;
        case R.id.et_pet_memo:
          pet_models.get(pet_select).setPet_memo(text);
          break;
        case R.id.et_pet_weight:
          pet_models.get(pet_select).setPet_weight(text);
          break;
      }

    }
  }

  @Override
  public void onClick(View v) {

    // Applies to every view on this listener, including the pet arrows, so two arrow taps within
    // 1000 ms move only one step. elapsedRealtime is unaffected by wall-clock changes.
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
      return;
    }
    lastClickTime = SystemClock.elapsedRealtime();

    // Only the worker case uses this intent; the other dialog cases build their own.
    Intent intent = new Intent(this, ReservationCommonDialog.class);
    switch (v.getId()) {
      // 펫 수 왼쪽 화살표
      case R.id.iv_left:
        // The left arrow stops at index 0. The index is lowered before the fields are refilled so
        // the watchers write into the newly shown pet. The counter is 1-based: index 1 of 3 pets
        // shows "2/3".
        if (pet_models.size() != 0) {
          if (pet_select != 0) {
            pet_select--;
            et_pet_weight.setText(pet_models.get(pet_select).getPet_weight());
            et_pet_memo.setText(pet_models.get(pet_select).getPet_memo());
            et_pet_kind.setText(pet_models.get(pet_select).getPet_kind());
            et_pet_name.setText(pet_models.get(pet_select).getPet_name());
            tv_pet_count.setText((pet_select +1) + "/" + pet_models.size());
          }
        }
        break;
      // 펫 수 오른쪽 화살표
      case R.id.iv_right:
        // The right arrow moves only while a next pet exists: from index 1 of 3 it goes to 2 and
        // shows "3/3".
        if (pet_select + 1 < pet_models.size()) {
          pet_select++;
          et_pet_weight.setText(pet_models.get(pet_select).getPet_weight());
          et_pet_memo.setText(pet_models.get(pet_select).getPet_memo());
          et_pet_kind.setText(pet_models.get(pet_select).getPet_kind());
          et_pet_name.setText(pet_models.get(pet_select).getPet_name());
          tv_pet_count.setText((pet_select + 1) + "/" + pet_models.size());
        }
        break;
      //펫수 종류 추가
      case R.id.tv_add_pet:
        // The new pet is appended and selected before the fields are cleared, so clearing writes
        // "" into the new pet and leaves the previous one as typed. Its number is then set to "0",
        // the same value the add-mode placeholder gets.
        pet_models.add(new PetModel("", "", "", "", ""));
        pet_select = pet_models.size() - 1;
        et_pet_weight.setText("");
        et_pet_memo.setText("");
        et_pet_kind.setText("");
        et_pet_name.setText("");
        Logger.e("선택한 펫 번호 : " + pet_select);
        tv_pet_count.setText((pet_select + 1) + "/" + pet_models.size());
        pet_models.get(pet_select).setPet_no("0");
        break;
      //펫수 종류 삭제
      case R.id.tv_delete_pet:
        if (pet_models.size() == 0) {
          break;
        }
        // The shown pet's number is recorded before any removal; a pet never saved adds "0".
        delete_pet.add(pet_models.get(pet_select).getPet_no());
        // From a later index the pet is removed and the previous one shown: with 3 pets at index
        // 2, the list drops to 2 and index 1 shows as "2/2".
        if (pet_select != 0) {
          pet_models.remove(pet_select);
          pet_select--;
          et_pet_weight.setText(pet_models.get(pet_select).getPet_weight());
          et_pet_memo.setText(pet_models.get(pet_select).getPet_memo());
          et_pet_kind.setText(pet_models.get(pet_select).getPet_kind());
          et_pet_name.setText(pet_models.get(pet_select).getPet_name());
        } else {
          // At index 0 with more pets, removal shifts the second pet down to index 0, so the index
          // stays and that pet is shown.
          if (pet_models.size() > 1) {
            pet_models.remove(pet_select);
            et_pet_weight.setText(pet_models.get(pet_select).getPet_weight());
            et_pet_memo.setText(pet_models.get(pet_select).getPet_memo());
            et_pet_kind.setText(pet_models.get(pet_select).getPet_kind());
            et_pet_name.setText(pet_models.get(pet_select).getPet_name());
          } else {
            // A sole pet is kept, not removed: its number resets to "0" and the cleared fields
            // blank its data through the watchers. The list therefore never empties here, and
            // saving asks for pet details again.
            pet_models.get(pet_select).setPet_no("0");
            et_pet_weight.setText("");
            et_pet_memo.setText("");
            et_pet_kind.setText("");
            et_pet_name.setText("");
          }
        }
        tv_pet_count.setText((pet_select + 1) + "/" + pet_models.size());
        break;
      case R.id.ll_datepicker:
        // The substrings read today's string as four year digits, two month digits and two day
        // digits. DatePickerDialog takes a zero-based month, hence the minus one. The dialog
        // always opens on today, not on a stored birth date.
        String today = DateExtendKt.getTodayString();

          DatePickerDialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, listener,
                      Integer.parseInt(today.substring(0, 4)),
                      Integer.parseInt(today.substring(4, 6)) -1,
                      Integer.parseInt(today.substring(6, 8))
          );

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        break;
      case R.id.btn_black:
        // Each accepted tap flips the toggle; black follows its selected state as "1" or "0".
        if (btn_black.isSelected()) {
          btn_black.setSelected(false);
          black = "0";
        } else {
          btn_black.setSelected(true);
          black = "1";
        }
        break;
      case R.id.ll_delete:
        Intent delIntent = new Intent(this, CustomerDeleteDialog.class);
        // Request code 1000; onActivityResult handles the confirmation.
        startActivityForResult(delIntent, 1000);
        break;
      case R.id.ll_back:
        finish();
        break;
      case R.id.spinner_group:
        Intent intent1 = new Intent(this, CustomerManageGroupDialog.class);
        intent1.putExtra("type", "new");
        // The dialog receives the current group list, which ends with the "1000" create-new entry
        // added by Get_Group.
        intent1.putExtra("model", customer_manage_group_models);
        startActivityForResult(intent1, 5000);
        break;
      case R.id.spinner:
        intent.putExtra("type", "worker");
        // Request code 2000; the picker returns the chosen index into worker_list.
        intent.putExtra("list", worker_list);
        startActivityForResult(intent, 2000);
        break;
      case R.id.tv_ok:
          // Required: name, phone, a chosen worker and a shop customer number. Picking the "no
          // worker" entry sets charge to "0", which passes. Each check below stops at the first
          // failure with its own toast.
          if (!et_name.getText().toString().equals("") && !et_phonenum.getText().toString().equals("") && !charge.equals("") && !et_custno.getText().toString().equals("")) {
            // Only the character count is checked, from 9 to 11 inclusive: 8 characters are
            // refused and 11 accepted.
            if (et_phonenum.getText().toString().length() < 9 || et_phonenum.getText().toString().length() > 11) {
              Toast.makeText(this, "연락처는 9~11자리로 입력해주세요.", Toast.LENGTH_SHORT).show();
              break;
            }

            if (et_custno.getText().toString().equals("0")) {
              Toast.makeText(this, "'0'이외의 다른 숫자를 입력해주세요.", Toast.LENGTH_SHORT).show();
              break;
            }

              // Only the first pet is checked, for name, weight and kind; memo is optional and
              // later pets are not checked.
              if (pet_models.size() != 0) {
                if (!pet_models.get(0).getPet_name().equals("") && !pet_models.get(0).getPet_weight().equals("") && !pet_models.get(0).getPet_kind().equals("")){
                  // With no pending new group the customer request runs at once. Otherwise
                  // PUT_Group creates the group first and its onPostExecute starts the same
                  // request with the new seq in groupno.
                  if (new_group.equals("") || new_group.equals("N")) {
                    if (type.equals("new")) {
                      new Post_Cust().execute();
                    } else if (type.equals("modi")) {
                      new Patch_Cust().execute();
                    }
                  } else {

                    if (et_groupname.getText().toString().equals("")) {
                      Toast.makeText(this, "그룹이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                      break;
                    }

                    new PUT_Group(et_groupname.getText().toString()).execute();
                  }
                } else {
                  Toast.makeText(this, "펫정보를 입력해주세요.", Toast.LENGTH_SHORT).show();
                  break;
                }
              } else {
                Toast.makeText(this, "펫정보를 입력해주세요.", Toast.LENGTH_SHORT).show();
                break;
              }
          } else {
            Toast.makeText(this, "필수항목을 체크해주세요.", Toast.LENGTH_SHORT).show();
          }

        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 1000:
        if (data != null) {
          // A "type" of "ok" confirms. delSaleYn goes into a field because Delete_Cust reads it
          // while building the URL. THREAD_POOL_EXECUTOR runs the task in parallel instead of
          // queuing it behind other tasks on the default serial executor.
          if (data.getStringExtra("type").equals("ok")) {
            delSaleYn = data.getStringExtra("delSaleYn");
            new Delete_Cust().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
          }
        }
        // Result code 2000 closes this screen at once, whatever the data, even right after
        // Delete_Cust was started.
        if (resultCode == 2000) finish();
        break;
      case 2000:
        if (data != null) {
          if (data.getStringExtra("type").equals("worker")) {
            spinner.setText(data.getStringExtra("content"));
            tv_worker.setVisibility(View.VISIBLE);
            // The position indexes worker_list, so the same index in empl_models gives the empno.
            // A missing position defaults to 0, the "no worker" entry.
            int position = data.getIntExtra("position", 0);
            charge = empl_models.get(position).getEmpno();
          }
        }
        break;
      case 5000:
        if (data != null) {
          // "1000" is the seq of the create-new entry added by Get_Group, so choosing it shows the
          // group name field; any real group hides it.
          if (data.getStringExtra("content").equals("1000")) {
            new_group = "Y";
            et_groupname.setVisibility(View.VISIBLE);
            view_groupname.setVisibility(View.VISIBLE);
          } else {
            new_group = "N";
            et_groupname.setVisibility(View.GONE);
            view_groupname.setVisibility(View.GONE);
          }

          // In the create-new case groupno stays "1000" until PUT_Group replaces it with the
          // server's seq.
          groupno = data.getStringExtra("content");
          // The label comes from the entry whose seq matches; with no match it stays as it was.
          for (int i = 0; i < customer_manage_group_models.size(); i++) {
            if (customer_manage_group_models.get(i).getSeq().equals(groupno)) {
              spinner_group.setText(customer_manage_group_models.get(i).getGroupname());
            }
          }
        }
        break;
    }
  }

  /**
   * Builds an 8-digit year, month, day string with padding: monthOfYear 2 and day 7 append "03"
   * and "07" to the year, and monthOfYear 10 and day 25 append "11" and "25".
   */
  private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
          // monthOfYear는 0부터 시작하므로 9월(8)까지만 앞에 0을 붙인다
          if (monthOfYear < 9) {
            if (dayOfMonth < 10) {
              bookdate = year + "0" + (monthOfYear + 1) + "0" + dayOfMonth;
            } else {
              bookdate = year + "0" + (monthOfYear + 1) + dayOfMonth;
            }
          } else {
            if (dayOfMonth < 10) {
              bookdate = year + "" + (monthOfYear + 1) + "0" + dayOfMonth;
            } else {
              bookdate = year + "" + (monthOfYear + 1) + dayOfMonth;
            }
          }

          // The positions assume a 4-digit year.
          tv_year.setText(bookdate.substring(0, 4) + "년");
          tv_month.setText(bookdate.substring(4, 6) + "월");
          tv_day.setText(bookdate.substring(6, 8) + "일");
    }
  };

  /**
   * Also filled from "birth" by Get_Customer_Detail and sent as birth by both customer requests;
   * it stays "" if no date was picked or loaded.
   */
  private String bookdate = "";


  /*고객정보 수정*/

  private class Patch_Cust extends AsyncTask<String, Void, Integer> {

    /**
     * Stays 0, and result stays null, when the request throws before its status is read.
     */
    int RESPONCE_CODE;
    String result;

    @Override
    protected void onPreExecute() {
      // Each customer request clears and refetches the employee lists before it runs.
      worker_list.clear();
      empl_models.clear();
      new Get_search().execute();
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {

        // All values go in the query string and there is no request body. Name, job, memo and
        // nickname are URL-encoded as UTF-8; the other values are appended as they are.
        String urlstr = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/?name="
            + URLEncoder.encode(et_name.getText().toString(), "UTF-8")
            + "&shopcustno=" + et_custno.getText().toString()
            + "&contact=" + et_phonenum.getText().toString()
            + "&birth=" + bookdate
            + "&job=" + URLEncoder.encode(et_job.getText().toString(), "UTF-8")
            + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8")
            + "&charge=" + charge
            + "&black=" + black
            + "&groupno=" + groupno
            + "&nickname=" + URLEncoder.encode(et_nickname.getText().toString(), "UTF-8");

        URL url = new URL(urlstr);

        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("PATCH");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        // The body is read before the status. For an error status HttpURLConnection throws
        // IOException from getInputStream, so the status stays 0, result stays null, and
        // onPostExecute shows the duplicate-number toast for any failure.
        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();
        Logger.e("고객수정 url : " + url);
        try {
          // Only a "result" of exactly "SUCCESS" counts as success.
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
      // This runs after the catch blocks, so the connection is also released when a step above
      // failed.
      if (conn != null) conn.disconnect();

      return RESPONCE_CODE;
    }

    @Override
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
      // Success continues the chain with Delete_Pet, which in turn uploads the pets.
      if ("SUCCESS".equals(result)) {
        new Delete_Pet().execute();
      }
      else Toast.makeText(CustomerAddPetActivity.this, "중복된 번호가 있습니다.", Toast.LENGTH_SHORT).show();
    }
  }

  /*고객 삭제*/
  private class Delete_Cust extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;

    @Override
    protected void onPreExecute() {
      worker_list.clear();
      empl_models.clear();
      new Get_search().execute();
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        // The customer number goes in the path, and the sale-deletion choice from the dialog goes
        // in the query.
        String urlstr = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/?delSaleYn=" + delSaleYn;
        URL url = new URL(urlstr);
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("DELETE");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();

        // The parsed body is not used; success is judged only by the status code.
        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
      // Only codes 200 through 299 count as success; a 0 from a failed connection, or a 404, shows
      // the failure toast.
      if (integer < HttpURLConnection.HTTP_OK || integer >= HttpURLConnection.HTTP_MULT_CHOICE) {
        Toast.makeText(CustomerAddPetActivity.this, "삭제에 실패했습니다.", Toast.LENGTH_SHORT).show();
        return;
      }
      Toast.makeText(CustomerAddPetActivity.this, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
      // The detail screen is closed through its static reference, and the changed-customer flag is
      // stored before this screen closes.
      if (CustomerDetailPetActivity.customer_detail_activity != null) CustomerDetailPetActivity.customer_detail_activity.finish();
      sharedPreferences.setCustInfoChange(true);
      finish();
    }
  }

  /*고객 추가*/
  private class Post_Cust extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;
    String result;

    @Override
    protected void onPreExecute() {
      worker_list.clear();
      empl_models.clear();
      new Get_search().execute();
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        // Like the update request, minus black and the customer number, sent as POST to the
        // collection path.
        String urlstr = BuildConfig.BASE_ADDRESS + "v1/cust/?name=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8") + "&shopcustno=" + et_custno.getText().toString() + "&contact=" + et_phonenum.getText().toString() + "&birth=" + bookdate + "&job=" + URLEncoder.encode(et_job.getText().toString(), "UTF-8") + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8") + "&charge=" + charge + "&groupno=" + groupno + "&nickname=" + URLEncoder.encode(et_nickname.getText().toString(), "UTF-8");
        URL url = new URL(urlstr);

        Logger.e("고객추가 : " + urlstr);

        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();

        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }
        br.close();
        Logger.e("고객추가 : " + String.valueOf(sb));

        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
          result = jsonObject.optString("result");
          // The new customer's number, "0" if absent, replaces custno so Delete_Pet and
          // patchPetInfo address the new customer.
          custno = jsonObject.optString("custno", "0");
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);

      // Same continuation as the update: Delete_Pet and then the pet upload.
      if ("SUCCESS".equals(result)) {
        new Delete_Pet().execute();
      } else Toast.makeText(CustomerAddPetActivity.this, "중복된 번호가 있습니다.", Toast.LENGTH_SHORT).show();
    }
  }

  //고객 번호 가져오기
  private class Get_Custno extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;
    String result = "";

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        // The body is used as raw text, not parsed as JSON.
        URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/cust/shopcustno/max");
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();

        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();
        result = sb.toString();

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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
      // On failure result stays "", leaving the field empty, and the save check then asks for it.
      et_custno.setText(result);
    }
  }

  //고객 정보 가져오기
  private class Get_Customer_Detail extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/cust/" + custno);
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();

        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
          name = jsonObject.optString("name");
          // contact, charge, groupno and shopcustno default to "0" when absent; for charge that
          // matches the "no worker" empno.
          contact = jsonObject.optString("contact", "0");
          bookdate = jsonObject.optString("birth");
          job = jsonObject.optString("job");
          chargeName = jsonObject.optString("chargeName");
          charge = jsonObject.optString("charge", "0");
          // A missing nickname gives "", like the opt calls around it.
          nickname = jsonObject.optString("nickname");
          memo = jsonObject.optString("memo");
          membershipBal = jsonObject.optString("membershipBal");
          ticketCnt = jsonObject.optString("ticketCnt");
          black = jsonObject.optString("black");
          groupno = jsonObject.optString("groupno", "0");
          shopcustno = jsonObject.optString("shopcustno", "0");

          // optString returns a JSON null as the text "null", which is replaced by "" here for
          // display.
          if (shopcustno.equals("null")) {
            shopcustno = "";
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
      // The birth date is shown only when it has at least 8 characters and is not "null"; bookdate
      // keeps the loaded value either way and is sent back unchanged unless a date is picked.
      if (bookdate != null && !bookdate.equals("null") && bookdate.length() >= 8) {
        tv_year.setText(bookdate.substring(0, 4) + "년");
        tv_month.setText(bookdate.substring(4, 6) + "월");
        tv_day.setText(bookdate.substring(6, 8) + "일");
      }
      et_job.setText(CValue.decodeXSS(job));
      // Newlines in the memo are replaced with the R.string.enter text before decodeXSS.
      if (memo != null) et_memo.setText(CValue.decodeXSS(memo.replace("\n", getString(R.string.enter))));
      et_name.setText(CValue.decodeXSS(name));
      et_nickname.setText(nickname);
      spinner.setText(chargeName);
      et_phonenum.setText(contact);
      et_custno.setText(shopcustno);
      tv_worker.setVisibility(View.VISIBLE);
      // black "0" or a missing value leaves the button unselected; any other value selects it.
      btn_black.setSelected(black != null && !black.equals("0"));

      // The group label comes from the list filled by Get_Group; if that list has no matching seq
      // the label stays as it was.
      for (int i = 0; i < customer_manage_group_models.size(); i++) {
        if (customer_manage_group_models.get(i).getSeq().equals(groupno)) {
          spinner_group.setText(customer_manage_group_models.get(i).getGroupname());
        }
      }

    }
  }

  /**
   * Loads the customer groups and maxViewOrder, then appends a create-new entry that the group
   * dialog offers.
   */
  private class Get_Group extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Cleared on the main thread before the background refill.
      customer_manage_group_models.clear();
    }

    @Override
    protected Integer doInBackground(String... params) {
      HttpURLConnection conn = null;

      try {
        URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/cust/group");
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();

        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
          // getJSONArray throws when "list" is missing, jumping to the catch and leaving both the
          // list and maxViewOrder unchanged.
          JSONArray jsonArray = jsonObject.getJSONArray("list");
          maxViewOrder = jsonObject.optString("maxViewOrder");

          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            String seq = jsonObject1.optString("seq");
            String groupname = jsonObject1.optString("groupname");
            String vieworder = jsonObject1.optString("vieworder");

            CustomerManageGroupModel cmgMdoel = new CustomerManageGroupModel(seq, groupname, vieworder);
            customer_manage_group_models.add(cmgMdoel);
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
      // The create-new entry, with seq "1000", is appended after the server's groups even when the
      // request failed, so the dialog always offers it last.
      CustomerManageGroupModel cmgMdoel = new CustomerManageGroupModel("1000", "그룹 새로만들기", "");
      customer_manage_group_models.add(cmgMdoel);
    }
  }


  //직원리스트 가져오기
  private class Get_search extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

      worker_list.clear();
      empl_models.clear();

    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();

        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
          JSONArray jsonArray = jsonObject.getJSONArray("list");
          // The "no worker" entry with empno "0" takes index 0 of both lists, followed by the
          // employees in server order. Nothing is added if "list" fails to parse.
          EmplModel emplModel = new EmplModel("0", "담당자없음");
          empl_models.add(emplModel);
          worker_list.add("담당자없음");
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            String name = jsonObject1.optString("name");
            String empno = jsonObject1.optString("empno", "0");
            emplModel = new EmplModel(empno, name);
            empl_models.add(emplModel);
            worker_list.add(name);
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
    }
  }

  /**
   * Creates a customer group with the typed name, stores its seq in groupno, then starts the
   * customer request.
   */
  private class PUT_Group extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;
    private String result;
    /**
     * The name typed when saving began; later edits to the field do not change it.
     */
    private final String groupname;

    public PUT_Group(String groupname) {
      this.groupname = groupname;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        // The new group goes one place after the highest existing order; a maxViewOrder of "4"
        // sends vieworder=5. maxViewOrder comes from Get_Group; an empty or non-numeric value
        // counts as no existing groups.
        String uritstr = BuildConfig.BASE_ADDRESS + "v1/cust/group?groupname=" + URLEncoder.encode(groupname, "UTF-8") + "&vieworder=" + nextViewOrder();
        URL url = new URL(uritstr);
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("PUT");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }

        br.close();
        Logger.e("그룹등록 : " + sb.toString());

        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
          result = jsonObject.optString("result");
          // On success groupno becomes the created group's seq (default "0"), replacing the "1000"
          // create-new value.
          if (result.equals("SUCCESS")) {
            JSONObject custGroup = jsonObject.getJSONObject("custGroup");
            groupno = custGroup.optString("seq", "0");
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);

      // new_group goes back to "N", so a retry after a failed customer request saves without
      // creating the group again.
      if ("SUCCESS".equals(result)) {
        new_group = "N";
        if (type.equals("new")) {
          new Post_Cust().execute();
        } else if (type.equals("modi")) {
          new Patch_Cust().execute();
        }
      } else {
        // Any other outcome, including a network failure where result stays null, shows the
        // duplicate-group toast.
        Toast.makeText(CustomerAddPetActivity.this, "그룹명이 중복됩니다.", Toast.LENGTH_SHORT).show();
      }

    }
  }

  /**
   * Loads the customer's pets into pet_models and shows the first one.
   */
  private class Get_PetList extends AsyncTask<String, Void, Integer> {
    int RESPONCE_CODE;
    String result = "";

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/pet");
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }
        br.close();
        Logger.e("고객 펫 리스트 조회 : " + sb.toString());
        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
          result = sb.toString();

          JSONArray jsonArray = jsonObject.getJSONArray("pList");

          for (int i = 0; i < jsonArray.length();  i++) {
           JSONObject jsonObject1 = jsonArray.getJSONObject(i);
           // PetModel takes its values in this order: petno, memo, kind, name, weight.
           String petno = jsonObject1.optString("petno", "0") ;
           String name = jsonObject1.optString("name");
           String kind = jsonObject1.optString("kind");
           String weight = jsonObject1.optString("weight");
           String memo = jsonObject1.optString("memo");
            // The memo is stored with newlines replaced and decoded, so the models hold
            // display-ready text.
            String decodedMemo = CValue.decodeXSS(memo.replace("\n", getString(R.string.enter)));
            Logger.e("펫 메모 엔터 : " + memo + "//////" + decodedMemo);
           PetModel petModel = new PetModel(petno, decodedMemo, kind, name, weight);
           pet_models.add(petModel);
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);

      // Index 0 is selected before the fields are set, so the watchers write into the first pet;
      // the counter shows "1/n".
      if (pet_models.size() != 0) {
        pet_select = 0;
        et_pet_name.setText(pet_models.get(0).getPet_name());
        et_pet_kind.setText(pet_models.get(0).getPet_kind());
        et_pet_weight.setText(pet_models.get(0).getPet_weight());
        et_pet_memo.setText(CValue.decodeXSS(pet_models.get(0).getPet_memo().replace("\n", getString(R.string.enter))));
        tv_pet_count.setText((pet_select + 1) + "/" + (pet_models.size()));
      } else {
        // With no pets a blank model is added so the watchers have a target; the counter is not
        // updated in this branch.
        pet_models.add(new PetModel("", "", "", "", ""));
      }
    }
  }

  /**
   * Hides the keyboard on every touch down and up anywhere in the window, then passes the event on
   * so the touched view still handles it.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    /**
     * 수동으로 키보드 내리기
     */
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      InputMethodManager e = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
      if (e != null)
      {
        e.hideSoftInputFromWindow(linearLayout.getWindowToken(),0);
      }
    } else if(event.getAction() == MotionEvent.ACTION_UP) {
      InputMethodManager e = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
      if (e != null)
      {
        e.hideSoftInputFromWindow(linearLayout.getWindowToken(),0);

      }
    }
    return super.dispatchTouchEvent(event);
  }

  /**
   * Removes the recorded pet numbers on the server, then starts the pet upload whatever the
   * outcome.
   */
  private class Delete_Pet extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;
    String petno = "";

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

       // The list text without its brackets: ["12", "0"] prints as "[12, 0]" and becomes "12, 0";
       // an empty list gives "".
       petno = delete_pet.toString().substring(1, delete_pet.toString().length() - 1);
    }

    @Override
    protected Integer doInBackground(String... params) {

      HttpURLConnection conn = null;

      try {
        // The comma-separated numbers are appended to the query as they are.
        String urlstr = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/pet?petno=" + petno;
        URL url = new URL(urlstr);
        Logger.e("펫삭제 : " + urlstr);

        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("DELETE");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        RESPONCE_CODE = conn.getResponseCode();

        StringBuffer sb = new StringBuffer();
        String line = null;

        while ((line = br.readLine()) != null) {
          sb.append(line);
        }
        br.close();
        Logger.e("펫삭제 : " + sb.toString());

        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(sb));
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
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);

      // onPostExecute ignores the status, so the upload runs even if the delete failed.
      patchPetInfo();
    }
  }

  private int nextViewOrder() {
    try {
      return Integer.parseInt(maxViewOrder) + 1;
    } catch (NumberFormatException e) {
      return 1;
    }
  }

  /**
   * Shared by both failure callbacks of patchPetInfo. black becomes "0" because only the update
   * request sends it, and in add mode the toggle is hidden and black may never have been set.
   */
  private void onPetSaveFailed() {
    Toast.makeText(this, "펫정보 저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
    // The customer is already saved, so saving again updates it instead of adding it again.
    if (type.equals("new")) {
      type = "modi";
      black = "0";
    }
  }

  /**
   * Sends every pet in pet_models, in list order, as a JSON array; pets without a saved number
   * carry petno "0".
   */
  private void patchPetInfo() {
    JsonArray jsonArray = new JsonArray();

    for (PetModel petModel :
        pet_models) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("kind", petModel.getPet_kind());
      jsonObject.addProperty("memo", petModel.getPet_memo());
      jsonObject.addProperty("name", petModel.getPet_name());
      jsonObject.addProperty("petno", petModel.getPet_no());
      jsonObject.addProperty("weight", petModel.getPet_weight());
      jsonArray.add(jsonObject);
    }

    // The JSON array text is sent as a text/plain body.
    RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), jsonArray.toString());
    // enqueue runs the call in the background, and on Android Retrofit delivers the callbacks on
    // the main thread, so they can show toasts and call finish directly.
    NetRetrofit.getRetrofit().create(
        PetService.class)
        .patchPetInfo(Preferences.getJwt(), custno, requestBody)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The screen only closes on a successful response. Failures show a message and the
            // user stays on the form.
            if (response.isSuccessful()) {
              // The changed-customer flag is stored before finish so it is set when the screen
              // closes.
              sharedPreferences.setCustInfoChange(true);
              finish();
            } else {
              onPetSaveFailed();
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            // Network errors and conversion failures land here and take the same path as an
            // unsuccessful response.
            Logger.e("펫 등록 및 수정 실패");
            onPetSaveFailed();
          }
        });
  }
}
