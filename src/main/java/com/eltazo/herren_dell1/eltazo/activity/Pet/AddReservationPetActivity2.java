/*
 * Builds and submits a reservation for a customer and one of their pets: start time, duration,
 * staff member, date, procedures, memo and pet. The launch extras pick a new reservation or, when
 * "type" is "modi", an edit of an existing one that is prefilled from those extras. Each picker
 * opens a shared list dialog under request code 2000, and onActivityResult writes the choice back
 * into the activity's string fields and parallel lists. The AsyncTasks fill the lists the pickers
 * show and read the same fields to build their query strings. Saving goes through Post_Reservation
 * or Patch_Reservation, whose result codes lead to a toast, a holiday-confirmation round trip or
 * finishing with RESULT_OK; deleting goes through a confirmation dialog and then
 * Delete_Reservation.
 */
package com.eltazo.herren_dell1.eltazo.activity.Pet;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.AddReservationAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationAddDeleteDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationShopHoliDialog;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AddReservationLargeModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationSmallModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.Pet.PetModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.eltazo.herren_dell1.eltazo.widget.CalendarWidget;
import com.google.common.net.UrlEscapers;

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
 * One onClick handles every tappable view and dispatches on the view id, so each view that init()
 * registers must have a case in that switch.
 */
public class AddReservationPetActivity2 extends FragmentActivity implements View.OnClickListener {
    /**
     * The spinner_* views are TextViews used as picker buttons. Their text shows the current
     * choice, and tapping one opens the list dialog through onClick.
     */
    private TextView tv_title, spinner_hour, spinner_hour2, spinner_minute, spinner_minute2, spinner_large,
            spinner_small, spinner_worker, spinner_date, tv_delete, tv_ok, spinner_pet;
    private EditText et_memo;
    private RelativeLayout ll_back;
    private LinearLayout ll_selected_procedures;
    /**
     * Each display list is passed to the list dialog, and the position the dialog returns is used
     * to index the matching model list. So large_list/add_reservation_large_models,
     * small_list/add_reservation_small_models, worker_list/empl_models and pet_list/pet_models
     * must be appended together and stay in the same order.
     */
    private ArrayList<String> hour_list, hour_list2, minute_list,large_list, small_list, worker_list, pet_list;
    /**
     * Each list holds one entry per selected procedure, in the same order as
     * add_reservation_models. Removing a row deletes the same position from all four lists. On
     * submit, the lists are joined into the bookprocno, kind and content query parameters.
     */
    private ArrayList<String> select_large_list, select_small_list, select_list;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<AddReservationModel> add_reservation_models;
    private ArrayList<PetModel> pet_models;
    private ListView lv_list;
    private AddReservationAdapter add_reservation_adapter;
    private SharedPreferences sharedPreferences;
    /**
     * hour1/minute1 hold the start time and hour2/minute2 hold the duration, each as two-digit
     * strings; an empty string means not chosen and blocks submission. bookdate is the yyyyMMdd
     * value that is sent. isNPayUsed "Y" locks the date, start-time and worker pickers.
     * holidaybookyn starts as "N" and becomes "Y" once a holiday booking is confirmed.
     */
    private String holidaybookyn="N", empl_name = "", date ="", contact = "", kind="", kindname="",
            bookprocno="", small_kind = "", amt = "", proctime = "", custno = "", charge = "", hour1="", hour2 = "",
            minute1 = "", minute2 = "", bookdate = "", large_category = "", small_category = "", regcustyn = "",
            type = "", booktime = "", name = "", bookno = "", state = "", newstate = "", isNPayUsed = "N",
            petno = "0", petname = "", petkind = "", petweight = "";
    /**
     * Time from SystemClock.elapsedRealtime() of the last click that got through, used by onClick
     * to drop taps that come within 500 ms of it.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_pet_add2);

        // Must be created before init(), because init() reads the shop hours and the time unit
        // from it while building the pickers' hour and minute lists.
        sharedPreferences = new SharedPreferences(this);
        pet_models = new ArrayList<>();

        // init() runs before the extras are applied because it looks up the views the extras are
        // written into and creates the select lists that the edit path appends to.
        init();
        // type is compared with equals() below, so a launch without a "type" extra throws a
        // NullPointerException; the new-reservation path likewise needs a non-null "time" extra.
        custno = getIntent().getStringExtra("custno");
        regcustyn = getIntent().getStringExtra("regcustyn");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        contact = getIntent().getStringExtra("contact");
        booktime = getIntent().getStringExtra("time");

        if(getIntent().hasExtra("petname")){
            petname = getIntent().getStringExtra("petname");
            petkind = getIntent().getStringExtra("petkind");
            petweight = getIntent().getStringExtra("petweight");

            // The pet label is shown only when the name is present, non-empty and not the literal
            // text "null"; a "petinfo" extra, checked next, replaces whatever was set here.
            if(petname !=null && !"".equals(petname) && !"null".equals(petname)){
                spinner_pet.setText(petname+" "+petkind+" "+petweight+"kg");
            }
        }

        if(getIntent().hasExtra("petinfo")){
            spinner_pet.setText(getIntent().getStringExtra("petinfo"));
        }

        // Edit mode: the title, the selected-procedure section and the delete button are set up,
        // and the existing reservation is loaded from the extras.
        if(type.equals("modi")){
            tv_title.setText("\uc608\uc57d\uc218\uc815");
            ll_selected_procedures.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);

            // The existing procedures arrive as a serialized list and replace the empty list that
            // init() created, along with a new adapter over them.
            add_reservation_models = (ArrayList<AddReservationModel>) getIntent().getSerializableExtra("model");

            add_reservation_adapter = new AddReservationAdapter(add_reservation_models, this);
            lv_list.setAdapter(add_reservation_adapter);
            CValue.setListViewHeightBasedOnChildren(lv_list);
            add_reservation_adapter.notifyDataSetChanged();

            proctime = getIntent().getStringExtra("proctime");
            spinner_worker.setText(getIntent().getStringExtra("charge"));
            charge = getIntent().getStringExtra("chargeno");
            bookno = getIntent().getStringExtra("bookno");
            bookdate = getIntent().getStringExtra("bookdate");
            date = getIntent().getStringExtra("bookdate");
            booktime = getIntent().getStringExtra("booktime");
            state = getIntent().getStringExtra("state");
            isNPayUsed = getIntent().getStringExtra("isNPayUsed");


            // proctime and booktime are read as HHMM strings, and substring(0,2)/substring(2,4)
            // throw if either is shorter than four characters. For example, a proctime of "0130"
            // puts "01" and "30" on the duration spinners.
            spinner_hour2.setText(proctime.substring(0,2)+"\uc2dc");
            spinner_hour.setText(booktime.substring(0,2)+"\uc2dc");

            // hour2/minute2 are only filled when proctime is exactly four characters; otherwise
            // the spinners show a value but submission stays blocked until a duration is picked.
            if(proctime.length()==4){
                minute2 = proctime.substring(2,4);
                hour2 = proctime.substring(0,2);
            }

            // In edit mode regcustyn is always sent as "N", whatever the launch extra held.
            regcustyn = "N";

            spinner_minute2.setText(proctime.substring(2,4)+"\ubd84");
            spinner_minute.setText(booktime.substring(2,4)+"\ubd84");

            if(booktime.length()==4){
                minute1 = booktime.substring(2,4);
                hour1 = booktime.substring(0,2);
            }

            et_memo.setText(getIntent().getStringExtra("memo"));

            // Rebuilds the three select lists from the existing procedures, in model order, so a
            // save without changes resends the same procedures and a row tap removes the matching
            // entries.
            if(add_reservation_models.size()!=0) {
                for (int i = 0; i < add_reservation_models.size(); i++) {
                    select_large_list.add(add_reservation_models.get(i).getBookprocno());
                    select_small_list.add(add_reservation_models.get(i).getKind());
                    select_list.add(add_reservation_models.get(i).getKindname() + ">" + add_reservation_models.get(i).getSmall_kind());
                }
            }

        }else{
            // date and bookdate start equal. date only seeds the date picker and this label, while
            // bookdate is what gets sent and what the picker updates.
            bookdate= this.date = getIntent().getStringExtra("date");

            // An empty "time" extra leaves the start time unset, so the user must pick it before
            // saving.
            if(!booktime.equals("")) {
                hour1 = booktime.substring(0, 2);
                minute1 = booktime.substring(2, 4);
                spinner_hour.setText(booktime.substring(0, 2) + "\uc2dc");
                spinner_minute.setText(booktime.substring(2, 4) + "\ubd84");
            }
        }

        spinner_date.setText(DateExtendKt.getYearMonthText(date));

        // The three loads run independently and can finish in any order; each one fills only its
        // own lists.
        new Get_Kind().execute();
        new Get_Worker().execute();
        new Get_PetList().execute();

    }

    private void init() {
        spinner_hour = findViewById(R.id.spinner_hour);
        spinner_hour2 = findViewById(R.id.spinner_hour2);
        spinner_minute = findViewById(R.id.spinner_minute);
        spinner_minute2 =  findViewById(R.id.spinner_minute2);
        spinner_large =  findViewById(R.id.spinner_large);
        spinner_small = findViewById(R.id.spinner_small);
        spinner_worker = findViewById(R.id.spinner_worker);
        spinner_date = findViewById(R.id.spinner_date);
        tv_delete = findViewById(R.id.tv_delete);
        tv_ok = findViewById(R.id.tv_ok);
        lv_list =findViewById(R.id.lv_list);
        et_memo = findViewById(R.id.et_memo);
        spinner_pet = findViewById(R.id.spinner_pet);
        ll_selected_procedures = findViewById(R.id.ll_selected_procedures);
        tv_title = findViewById(R.id.tv_title);
        ll_back = findViewById(R.id.ll_back);
        hour_list = new ArrayList<>();
        hour_list2= new ArrayList<>();
        minute_list= new ArrayList<>();
        large_list = new ArrayList<>();
        small_list = new ArrayList<>();
        worker_list = new ArrayList<>();
        pet_list = new ArrayList<>();
        select_large_list= new ArrayList<>();
        select_small_list = new ArrayList<>();
        select_list = new ArrayList<>();
        add_reservation_large_models= new ArrayList<>();
        add_reservation_small_models = new ArrayList<>();
        empl_models = new ArrayList<>();
        add_reservation_models = new ArrayList<>();


        String open_time, close_time;
        int shop_open_time, shop_close_time;

        // Only the first two characters of the shop start and end times are parsed as hours. For
        // example, "0900" and "2000" give the entries 09 to 20 inclusive, twelve in all, each with
        // the hour suffix.
        open_time = sharedPreferences.getShopStartTime();
        close_time =sharedPreferences.getShopEndTime();

        shop_open_time = Integer.parseInt(open_time.substring(0,2));
        shop_close_time = Integer.parseInt(close_time.substring(0,2));

        for(int i = shop_open_time; i<=shop_close_time; i++){
            if(i<10){
                hour_list.add("0"+i+"\uc2dc");
            }else{
                hour_list.add(i+"\uc2dc");
            }
        }

        // Duration hours run from 0 to 5, and since every i here is below 10, each entry gets a
        // leading zero.
        for(int i=0; i<6; i++){
            if(i<10){
                hour_list2.add("0"+i+"\uc2dc");
            }else{
                hour_list2.add(i+"\uc2dc");
            }
        }

        // A time unit of "30" offers the minutes 00 and 30. Any other value offers 00, 10, 20, 30,
        // 40 and 50.
        if(sharedPreferences.getTimeUnit().equals("30")){
            for(int i=0; i<60; i+=30){
                if(i<10){
                    minute_list.add("0"+i+"\ubd84");
                }else{
                    minute_list.add(i+"\ubd84");
                }
            }
        }else{
            for(int i=0; i<60; i+=10){
                if(i<10){
                    minute_list.add("0"+i+"\ubd84");
                }else{
                    minute_list.add(i+"\ubd84");
                }
            }
        }


        // In new-reservation mode the adapter starts over the empty model list. The edit path and
        // each added procedure replace it with a new adapter.
        add_reservation_adapter = new AddReservationAdapter(add_reservation_models, this);
        spinner_hour.setOnClickListener(this);
        spinner_hour2.setOnClickListener(this);
        spinner_minute.setOnClickListener(this);
        spinner_minute2.setOnClickListener(this);
        spinner_worker.setOnClickListener(this);
        spinner_small.setOnClickListener(this);
        spinner_large.setOnClickListener(this);
        spinner_date.setOnClickListener(this);
        lv_list.setAdapter(add_reservation_adapter);
        tv_delete.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        spinner_pet.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        // Tapping a selected procedure removes it and recalculates the total duration
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            // The same position is removed from the model list and from all three select lists, so
            // they stay aligned.
            add_reservation_models.remove(position);
            add_reservation_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_list);

            select_large_list.remove(position);
            select_small_list.remove(position);
            select_list.remove(position);

            // Recomputes the duration from what remains, as in the add path. Each entry's own kind
            // is checked, so ticket entries are skipped; with only ticket entries left the duration
            // is unset. Once the list is empty, the duration is reset and the list section is hidden.
            if(add_reservation_models.size()!=0){
                {
                    int proctime_hour = 0;
                    int proctime_minute = 0;
                    spinner_minute2.setText("00\ubd84");
                    spinner_hour2.setText("00\uc2dc");
                    hour2="";
                    minute2 = "";

                    for(int i=0; i<add_reservation_models.size(); i++) {
                        if(add_reservation_models.get(i).getKind().equals("T")) continue;

                        // Only the MM part of each non-ticket entry goes into the running minute.
                        // The spinners and hour2/minute2 are rewritten on every counted entry, so
                        // what remains after the loop comes from the last entry counted.
                        proctime_minute = proctime_minute + Integer.parseInt(add_reservation_models.get(i).getProctime().substring(2, 4));

                        String temp_hour2 ="";

                        // When the minutes reach 60, the current entry's hours plus one carry go
                        // into proctime_hour and 60 leaves the minute total. For example, "0040"
                        // followed by "0130" gives 40 minutes first, then 70, which becomes 2
                        // hours and 10 minutes, written as "0210".
                        if(proctime_minute >=60){
                            proctime_hour = proctime_hour + Integer.parseInt(add_reservation_models.get(i).getProctime().substring(0, 2))+1;

                            proctime_minute = proctime_minute-60;
                            if(proctime_minute==0) proctime_minute=0;

                            if(proctime_hour<10){
                                temp_hour2="0"+proctime_hour+proctime_minute;
                            }else{
                                temp_hour2=proctime_hour+""+proctime_minute;
                            }

                        }else{
                            proctime_hour = proctime_hour + Integer.parseInt(add_reservation_models.get(i).getProctime().substring(0, 2));
                            if(proctime_hour<10){
                                temp_hour2="0"+proctime_hour+proctime_minute;
                            }else{
                                temp_hour2=proctime_hour+""+proctime_minute;
                            }
                        }

                        // The padding covers single-digit minutes. For example, 1 hour 5 minutes
                        // builds "015", which becomes "0105"; 12 hours 0 minutes builds "120",
                        // which becomes "1200".
                        if(temp_hour2.length()==3){
                            temp_hour2 = temp_hour2.substring(0, 2)+"0"+temp_hour2.substring(2);
                        }else if(temp_hour2.length()==2){
                            temp_hour2 = temp_hour2+"00";
                        }

                        spinner_minute2.setText(temp_hour2.substring(2, 4) + "\ubd84");
                        spinner_hour2.setText(temp_hour2.substring(0, 2) + "\uc2dc");
                        hour2 = temp_hour2.substring(0, 2);
                        minute2 = temp_hour2.substring(2, 4);
                    }
                }
            }else{
                // With no procedures left, the duration is shown as zero but hour2/minute2 are
                // empty, so saving stays blocked until a procedure or a duration is picked again.
                spinner_minute2.setText("00\ubd84");
                spinner_hour2.setText("00\uc2dc");

                hour2="";
                minute2 = "";
            }

            if(add_reservation_models.size()==0){
                ll_selected_procedures.setVisibility(View.GONE);
            }

        });


    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the last accepted one are ignored. The performClick() calls made
        // from onActivityResult and Get_Kind_Detail go through this same check.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        // The dialog intent is built on every click, but only the picker cases fill it and start
        // it for request code 2000; the dialog's result carries back the "type" set here.
        Intent intent = new Intent(this, ReservationCommonDialog.class);

        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.spinner_date:
                // With isNPayUsed "Y", the date, start hour, start minute and worker cannot be
                // changed; an alert built from a string resource is shown instead.
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg),"\uc54c\ub9bc");
                    break;
                }
                // date is read as yyyyMMdd, and the month has one subtracted because
                // DatePickerDialog months start at 0. It seeds from date, which the listener does
                // not change, so the dialog reopens on the launch date.
                new DatePickerDialog(this, listener,
                        Integer.parseInt(date.substring(0,4)), Integer.parseInt(date.substring(4,6))-1, Integer.parseInt(date.substring(6,8))).show();
                break;
            case R.id.spinner_hour:
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg),"\uc54c\ub9bc");
                    break;
                }

                intent.putExtra("type", "hour1");
                intent.putExtra("list", hour_list);
                startActivityForResult(intent, 2000);
                break;
            // The duration pickers are not locked by isNPayUsed and offer hour_list2, which runs
            // from 0 to 5 hours.
            case R.id.spinner_hour2:
                intent.putExtra("type", "hour2");
                intent.putExtra("list", hour_list2);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_minute:
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg),"\uc54c\ub9bc");
                    break;
                }
                intent.putExtra("type", "minute1");
                intent.putExtra("list", minute_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_minute2:
                intent.putExtra("type", "minute2");
                intent.putExtra("list", minute_list);
                startActivityForResult(intent, 2000);
                break;
            // Picking a category here starts Get_Kind_Detail, which then opens the sub-category
            // picker by itself.
            case R.id.spinner_large:
                intent.putExtra("type", "large");
                intent.putExtra("list", large_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_small:
                // The sub-category picker needs a category first. Empty category text, or text
                // equal to the fixed label checked here, shows an alert instead of opening the
                // picker.
                String category= spinner_large.getText().toString();
                if(!TextUtils.isEmpty(category)) {
                    if (category.equals("\ub300\ubd84\ub958")) {
                        AlertDialogExtendKt.showCustomAlert(this, "\ub300\ubd84\ub958\ub97c \uba3c\uc800 \uc120\ud0dd\ud558\uc138\uc694.", "\uc54c\ub9bc");
                    } else {
                        // An empty small_list, for example after a category with no items, shows
                        // an alert and resets the sub-category text instead of opening an empty
                        // dialog.
                        if (small_list.size() > 0) {
                            intent.putExtra("type", "small");
                            intent.putExtra("list", small_list);
                            startActivityForResult(intent, 2000);
                        } else {
                            AlertDialogExtendKt.showCustomAlert(this, "\uc18c\ubd84\ub958\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.", "\uc54c\ub9bc");
                            spinner_small.setText("\uc18c\ubd84\ub958");
                        }
                    }
                }else{
                    AlertDialogExtendKt.showCustomAlert(this, "\ub300\ubd84\ub958\ub97c \uba3c\uc800 \uc120\ud0dd\ud558\uc138\uc694.", "\uc54c\ub9bc");
                }

                break;
            case R.id.spinner_worker:
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg),"\uc54c\ub9bc");
                    break;
                }

                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_pet:
                // The pet picker opens only after Get_PetList has loaded at least one pet;
                // otherwise the tap does nothing.
                if(pet_list.size()>0) {
                    intent.putExtra("type", "pet");
                    intent.putExtra("list", pet_list);
                    startActivityForResult(intent, 2000);
                }

                break;
            case R.id.tv_delete:
                // The confirmation text is built from the month and day of bookdate and the hour
                // and minute of booktime, so both must be at least eight and four characters long.
                // A confirmation comes back under request code 1000.
                Intent delete_intent = new Intent(this, ReservationAddDeleteDialog.class);
                delete_intent.putExtra("date", bookdate.substring(4,6)+"\uc6d4"+bookdate.substring(6,8)+"\uc77c "+booktime.substring(0,2)+"\uc2dc "+booktime.substring(2,4)+"\ubd84");
                delete_intent.putExtra("name", name);
                startActivityForResult(delete_intent, 1000);

                break;
            case R.id.tv_ok:
                // The button stays disabled until the request's onPostExecute, or the validation
                // failure just below, enables it again, so a double tap cannot send two requests.
                tv_ok.setEnabled(false);

                // ArrayList.toString() gives "[a, b]", and cutting off the first and last
                // characters leaves "a, b". For example, ["12", "7"] becomes "12, 7", and an empty
                // list becomes "", which the check below treats as no procedure chosen.
                large_category = select_large_list.toString().substring(1, select_large_list.toString().length() - 1);
                small_category = select_small_list.toString().substring(1, select_small_list.toString().length()-1);

                // All required fields must be filled in
                if("".equals(custno)||"".equals(charge)||"".equals(hour1)||"".equals(hour2)||"".equals(minute1)
                        ||"".equals(minute2)||"".equals(bookdate)||"".equals(regcustyn)||"".equals(name)
                        || "".equals(large_category) || "".equals(small_list)){
                    Toast.makeText(this, "\ud56d\ubaa9\uc744 \ubaa8\ub450 \uccb4\ud06c\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
                    tv_ok.setEnabled(true);
                    break;
                }

                // While the preference is false, this submit goes out with holidaybookyn "Y" and
                // the preference is turned on. The field then stays "Y" for the rest of this
                // screen.
                if(!sharedPreferences.getHoliDialogVisible()){
                    holidaybookyn="Y";
                    sharedPreferences.setHoliDialogVisible(true);
                }

                // Edit mode sends a PATCH for the existing bookno; otherwise a POST creates a new
                // reservation.
                if(type.equals("modi")){
                    new Patch_Reservation().execute();
                }else{
                    new Post_Reservation().execute();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // The delete only proceeds when the confirmation dialog returns type "ok".
                // newstate is set first because Delete_Reservation reads it when it builds its
                // URL.
                if(data != null && "ok".equals(data.getStringExtra("type"))){
                    newstate="\uc0ad\uc81c";

                    new Delete_Reservation().execute();
                }
                break;
            case 2000:
                if(data != null){
                     // Each picker result must carry a non-null "type" and a "content" of at least
                     // two characters. Time picks keep only the first two characters, so "09" plus
                     // the hour suffix stores "09".
                     if(data.getStringExtra("type").equals("hour1")){
                        hour1 = data.getStringExtra("content").substring(0,2);
                        spinner_hour.setText(hour1+"\uc2dc");
                        // Choosing an hour opens the matching minute picker straight away, subject
                        // to onClick's 500 ms check.
                        spinner_minute.performClick();
                    }else if(data.getStringExtra("type").equals("hour2")){
                        hour2 = data.getStringExtra("content").substring(0,2);
                        spinner_hour2.setText(hour2+"\uc2dc");
                        spinner_minute2.performClick();
                    }else if(data.getStringExtra("type").equals("minute1")){
                         minute1 = data.getStringExtra("content").substring(0,2);
                        spinner_minute.setText(minute1+"\ubd84");
                    }else if(data.getStringExtra("type").equals("minute2")){
                         minute2= data.getStringExtra("content").substring(0,2);
                        spinner_minute2.setText(minute2+"\ubd84");
                    }else if(data.getStringExtra("type").equals("large")){
                        spinner_large.setText(data.getStringExtra("content"));
                        // The returned position indexes add_reservation_large_models, which
                        // matches large_list because Get_Kind appends to both in the same loop; a
                        // missing position falls back to 0.
                        int position = data.getIntExtra("position", 0);

                        // Load the sub-categories of the chosen category
                        new Get_Kind_Detail(add_reservation_large_models.get(position).getKind(),
                                add_reservation_large_models.get(position).getKindname()).execute();

                        // kind and kindname are kept for the next sub-category pick, which stores
                        // them in the new AddReservationModel and in the select lists.
                        kind = add_reservation_large_models.get(position).getKind();
                        kindname =  add_reservation_large_models.get(position).getKindname();
                    }else if(data.getStringExtra("type").equals("small")){
                        ll_selected_procedures.setVisibility(View.VISIBLE);

                        spinner_small.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);

                        // The returned position indexes add_reservation_small_models, which
                        // Get_Kind_Detail fills in step with small_list.
                        bookprocno = add_reservation_small_models.get(position).getBookprocno();
                        small_kind = add_reservation_small_models.get(position).getKind();
                        amt = add_reservation_small_models.get(position).getAmt();
                        proctime = add_reservation_small_models.get(position).getProctime();

                        // Each added procedure gets a new adapter over the same model list, and
                        // that adapter is set on the ListView.
                        AddReservationModel add_reservation_model = new AddReservationModel(kind, kindname, bookprocno,
                                small_kind, amt, proctime);
                        add_reservation_models.add(add_reservation_model);
                        add_reservation_adapter = new AddReservationAdapter(add_reservation_models, this);
                        add_reservation_adapter.notifyDataSetChanged();
                        CValue.setListViewHeightBasedOnChildren(lv_list);
                        lv_list.setAdapter(add_reservation_adapter);

                        // The three select lists get entries in the same order as the model just
                        // added: the item number, the category code, and "category>item" for the
                        // content text.
                        select_large_list.add(bookprocno);
                        select_small_list.add(kind);
                        select_list.add(kindname+">"+small_kind);

                        // Sum the durations of all non-ticket procedures
                        if (!kind.equals("T")) {
                            // The duration is recomputed only when the added procedure's category
                            // is not "T", so adding a ticket keeps the current duration. The loop
                            // then sums every non-ticket entry in the list, not only the new one.
                            int proctime_hour = 0;
                            int proctime_minute = 0;

                            for (int i = 0; i < add_reservation_models.size(); i++) {
                                if(!add_reservation_models.get(i).getKind().equals("T")) {
                                    proctime_minute = proctime_minute + Integer.parseInt(add_reservation_models.get(i).getProctime().substring(2, 4));

                                    String temp_hour2 = "";

                                    // Example: existing "0040" plus a new "0130" gives 40 minutes,
                                    // then 70, which carries to 2 hours and 10 minutes;
                                    // spinner_hour2/minute2 show 02 and 10 and hour2/minute2
                                    // become "02"/"10".
                                    if (proctime_minute >= 60) {
                                        proctime_hour = proctime_hour + Integer.parseInt(add_reservation_models.get(i).getProctime().substring(0, 2)) + 1;

                                        proctime_minute = proctime_minute - 60;
                                        if (proctime_minute == 0) proctime_minute = 0;

                                        if (proctime_hour < 10) {
                                            temp_hour2 = "0" + proctime_hour + proctime_minute;
                                        } else {
                                            temp_hour2 = proctime_hour + "" + proctime_minute;
                                        }

                                    } else {
                                        proctime_hour = proctime_hour + Integer.parseInt(add_reservation_models.get(i).getProctime().substring(0, 2));
                                        if (proctime_hour < 10) {
                                            temp_hour2 = "0" + proctime_hour + proctime_minute;
                                        } else {
                                            temp_hour2 = proctime_hour + "" + proctime_minute;
                                        }
                                    }

                                    // A 3-character result has a "0" put before its single minute
                                    // digit, and a 2-character one gets "00", so substring(0,2) and
                                    // substring(2,4) always have four characters to read.
                                    if (temp_hour2.length() == 3) {
                                        temp_hour2 = temp_hour2.substring(0, 2) + "0" + temp_hour2.substring(2);
                                    } else if (temp_hour2.length() == 2) {
                                        temp_hour2 = temp_hour2 + "00";
                                    }

                                    spinner_minute2.setText(temp_hour2.substring(2, 4) + "\ubd84");
                                    spinner_hour2.setText(temp_hour2.substring(0, 2) + "\uc2dc");
                                    hour2 = temp_hour2.substring(0, 2);
                                    minute2 = temp_hour2.substring(2, 4);
                                }
                            }
                        }
                    }else if(data.getStringExtra("type").equals("worker")){
                        spinner_worker.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        // charge takes the employee number at the returned position. When
                        // getChargeYN() is true, index 0 is the placeholder entry with employee
                        // number "0".
                        charge = empl_models.get(position).getEmpno();
                    }else if(data.getStringExtra("type").equals("pet")){
                        int position = data.getIntExtra("position", 0);

                        spinner_pet.setText(pet_models.get(position).getPet_name()+" "+pet_models.get(position).getPet_kind()+" "+pet_models.get(position).getPet_weight()+"kg");
                        // A pet picked here sets all four pet fields, including petno, which are
                        // sent with the reservation.
                        petno = pet_models.get(position).getPet_no();
                        petname = pet_models.get(position).getPet_name();
                        petkind = pet_models.get(position).getPet_kind();
                        petweight = pet_models.get(position).getPet_weight();
                    }
                }

                break;
            case 7000: // confirmation to book on a shop holiday
                if(data != null) {
                    // A holiday confirmation of "ok" resends the same save request with
                    // holidaybookyn "Y"; any other answer leaves the screen as it is, with the
                    // button already enabled again by the earlier request.
                    String holiday_type = data.getStringExtra("type");

                    if (holiday_type.equals("ok")) {
                        holidaybookyn = "Y";

                        if(type.equals("modi")){
                            new Patch_Reservation().execute();
                        }else{
                            new Post_Reservation().execute();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds bookdate as yyyyMMdd by zero-padding the month (the index plus one) and the day. For
     * example, month index 2 and day 5 give year + "03" + "05", and month index 10 and day 21 give
     * year + "11" + "21". Only bookdate and the label change.
     */
    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if(monthOfYear < 9){
                if(dayOfMonth<10){
                    bookdate = year + "0" + (monthOfYear + 1) + "0" +dayOfMonth;
                }else{
                    bookdate = year + "0" + (monthOfYear + 1) + dayOfMonth;
                }
            }else{
                if(dayOfMonth<10){
                    bookdate = year + "" + (monthOfYear + 1) + "0" +dayOfMonth;
                }else{
                    bookdate = year + "" + (monthOfYear + 1) +dayOfMonth;
                }
            }
            spinner_date.setText(DateExtendKt.getYearMonthText(bookdate));
        }
    };

    /**
     * Loads the top-level procedure categories for custno, appending each item's code to
     * add_reservation_large_models and its name to large_list in the same order.
     */
    private class Get_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;


        @Override
        protected void onPreExecute() {
            // The lists are cleared on the UI thread before the background load appends to them.
            large_list.clear();
            add_reservation_large_models.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            String stringUrl = BuildConfig.BASE_ADDRESS + "v1/sale/kind?custno="+ custno;
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(stringUrl);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection.getInputStream() throws an IOException for an error status, so
                // a failed request only prints the exception and leaves the lists empty.
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();

                JSONArray jsonArray;

                try {
                    // The body must be a JSON object with a "list" array; optString turns missing
                    // keys into "", so such an item still adds an entry with an empty name.
                    JSONObject json = new JSONObject(String.valueOf(sb));

                    jsonArray = json.getJSONArray("list");

                    for (int i=0; i<jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String kind = jsonObject.optString("kind");
                        String name = jsonObject.optString("kindname");

                        AddReservationLargeModel add_reservation_large_model = new AddReservationLargeModel(kind, name);

                        add_reservation_large_models.add(add_reservation_large_model);
                        large_list.add(name);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection!=null)
                urlConnection.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the items of one category, reading different JSON field names for each category code,
     * and afterwards opens the sub-category picker.
     */
    private class Get_Kind_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * These fields hide the activity's fields of the same names, so the assignments in
         * doInBackground change only this task's copies and never the activity's kind, kindname,
         * name, bookprocno, amt or proctime.
         */
        String name, kindname, kind, bookprocno, amt, proctime;


        public Get_Kind_Detail(String kind, String kindname){
            this.kind = kind;
            this.kindname = kindname;
        }
        @Override
        protected void onPreExecute() {
            small_list.clear();
            add_reservation_small_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // kindname is escaped with Guava's path-segment escaper, so characters such as spaces
            // or slashes stay inside a single path segment.
            String stringUrl = BuildConfig.BASE_ADDRESS + "v1/sale/kind/"+ UrlEscapers.urlPathSegmentEscaper().escape(this.kindname)+"?custno="+ custno;
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(stringUrl);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                JSONArray jsonArray;

                try {
                    JSONObject json = new JSONObject(String.valueOf(sb));
                    jsonArray = json.getJSONArray("list");

                    // Code "C" reads proceno, name, amt and proctime, with the defaults "0", "0"
                    // and "0000" when a key is missing.
                    if(this.kind.equals("C")){
                        for(int i =0; i<jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            bookprocno = jsonObject.optString("proceno", "0");
                            name = jsonObject.optString("name");
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");

                            AddReservationSmallModel add_reservation_small_model = new AddReservationSmallModel(bookprocno, name, amt, proctime);

                            add_reservation_small_models.add(add_reservation_small_model);
                            small_list.add(name);
                        }
                    }else if(this.kind.equals("A")){
                        // Code "A" reads seq and artname as the item number and display name.
                        for(int i =0; i<jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            bookprocno = jsonObject.optString("seq","0");
                            name = jsonObject.optString("artname");
                            amt = jsonObject.optString("amt","0");
                            proctime = jsonObject.optString("proctime", "0000");

                            AddReservationSmallModel add_reservation_small_model = new AddReservationSmallModel(bookprocno, name, amt, proctime);

                            add_reservation_small_models.add(add_reservation_small_model);
                            small_list.add(name);
                        }
                    }else if(this.kind.equals("E")){
                        // Code "E" reads eventno and name, and uses a duration of "0030" when
                        // proctime is missing.
                        for(int i =0; i<jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            bookprocno = jsonObject.optString("eventno");
                            name = jsonObject.optString("name");
                            amt = jsonObject.optString("amt");

                            proctime = jsonObject.optString("proctime", "0030");

                            AddReservationSmallModel add_reservation_small_model = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(add_reservation_small_model);
                            small_list.add(name);
                        }
                    }else if(this.kind.equals("T")){
                        // Code "T" reads ticketno and ticketname. Its model gets "0" as the amount
                        // and the "balance" value in the duration slot, and the duration sums skip
                        // every "T" entry. Any code other than C, A, E or T leaves both lists
                        // empty.
                        for(int i =0; i<jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            bookprocno = jsonObject.optString("ticketno", "0");
                            name = jsonObject.optString("ticketname");
                            amt = jsonObject.optString("settleamt", "0");
                            proctime = jsonObject.optString("balance", "0000");

                            AddReservationSmallModel add_reservation_small_model = new AddReservationSmallModel(bookprocno, name, "0", proctime);
                            add_reservation_small_models.add(add_reservation_small_model);
                            small_list.add(name);
                        }
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection!=null)
                urlConnection.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Opens the sub-category picker as soon as loading ends. If nothing loaded, onClick
            // shows the empty-list alert and resets the label instead.
            spinner_small.performClick();
        }
    }

    /**
     * Loads the shop's staff, collecting them in task-local lists and adding them to the shared
     * lists only in onPostExecute on the UI thread.
     */
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<EmplModel> loaded_empl_models = new ArrayList<>();
        private final ArrayList<String> loaded_worker_list = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            String stringUrl = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(stringUrl);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token",Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                JSONArray jsonArray;

                try {
                    JSONObject json = new JSONObject(String.valueOf(sb));

                    jsonArray = json.getJSONArray("list");

                    // With getChargeYN() true, a placeholder employee with number "0" comes first,
                    // so staff positions shift by one.
                    if(sharedPreferences.getChargeYN()){
                        EmplModel empl_model = new EmplModel("0","\ub2f4\ub2f9\uc790\uc5c6\uc74c");
                        loaded_empl_models.add(empl_model);
                        loaded_worker_list.add("\ub2f4\ub2f9\uc790\uc5c6\uc74c");
                    }

                    for(int i =0; i<jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String name = jsonObject.optString("name");
                        String empno = jsonObject.optString("empno","0");

                        EmplModel empl_model = new EmplModel(empno, name);
                        loaded_empl_models.add(empl_model);
                        loaded_worker_list.add(name);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection!=null)
                urlConnection.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The shared lists were cleared in onPreExecute, and the loaded entries are appended
            // here in the same order to both lists.
            empl_models.addAll(loaded_empl_models);
            worker_list.addAll(loaded_worker_list);

            // Only a new reservation gets a default worker; edit mode keeps the name and number it
            // took from its extras.
            if(!type.equals("modi")) {
                for (int i = 0; i < empl_models.size(); i++) {
                    // Takes the name of the employee whose number matches the stored one; if more
                    // than one matches, the last one wins.
                    if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                        empl_name = empl_models.get(i).getName();
                    }
                }

                // Non-empty "empName" and "empNo" extras override the default, setting both the
                // displayed name and charge. Otherwise charge is the stored employee number, and
                // the name stays "" when no loaded employee matched it.
                if(getIntent().hasExtra("empName") && getIntent().hasExtra("empNo")
                        && !"".equals(getIntent().getStringExtra("empName")) && !"".equals(getIntent().getStringExtra("empNo"))) {
                    empl_name = getIntent().getStringExtra("empName");
                    charge = getIntent().getStringExtra("empNo");
                }else{
                    charge = sharedPreferences.getEmpNo();
                }

                spinner_worker.setText(empl_name);
            }
        }
    }

    // Loads the customer's pets
    private class Get_PetList extends AsyncTask<String, Void, Integer> {
        /**
         * Loads custno's pets from its "pList" array into pet_models and pet_list, then preselects
         * the first pet for a new reservation.
         */
        int RESPONCE_CODE;
        String result="";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // custno is placed in the path as is, without escaping.
            String stringUrl = BuildConfig.BASE_ADDRESS + "v1/cust/"+ custno+"/pet";
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(stringUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token",Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.e("\uace0\uac1d \ud3ab \ub9ac\uc2a4\ud2b8 \uc870\ud68c : "+sb.toString());

                JSONObject json;
                JSONArray jsonArray;

                try {
                    json = new JSONObject(String.valueOf(sb));
                    result = sb.toString();
                    jsonArray = json.getJSONArray("pList");

                    for(int i =0; i<jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String pet_no = jsonObject.optString("petno", "0");
                        String pet_name = jsonObject.optString("name");
                        String pet_kind = jsonObject.optString("kind");
                        String pet_weight = jsonObject.optString("weight");
                        String pet_memo = jsonObject.optString("memo");

                        PetModel pet_model = new PetModel(pet_no, pet_memo, pet_kind, pet_name,pet_weight);

                        // Both lists are appended from the background thread in the same order, so
                        // a picker position maps straight to pet_models.
                        pet_models.add(pet_model);
                        pet_list.add(pet_name+" "+pet_kind+" "+pet_weight+"kg");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection!=null)
                urlConnection.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // For a new reservation the first loaded pet is shown and its name, kind and weight
            // are copied into the fields that are sent. Edit mode keeps the pet it got from its
            // extras.
            if(pet_models.size()!=0 && !type.equals("modi")){
                spinner_pet.setText(pet_models.get(0).getPet_name()+" "+pet_models.get(0).getPet_kind()+" "+pet_models.get(0).getPet_weight()+"kg");

                petname = pet_models.get(0).getPet_name();
                petkind = pet_models.get(0).getPet_kind();
                petweight =  pet_models.get(0).getPet_weight();
            }
        }
    }

    // Updates an existing reservation
    private class Patch_Reservation extends AsyncTask<String, Void, String> {
        /**
         * Sends the edited reservation as query parameters on a PATCH to the reservation's bookno,
         * and maps the server's result code to user feedback.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;

            try {
                // The start time and duration are sent as HHMM by joining the parts; for example,
                // "09" and "30" become "0930". The memo, categories, name, content and pet
                // name/kind are URL-encoded as UTF-8, while the other values are appended as they
                // are.
                String stringUrl = BuildConfig.BASE_ADDRESS + "v1/book/"+ bookno +"?"+"custno="+custno+
                        "&charge="+charge+"&booktime="+hour1+minute1+"&proctime="+hour2+minute2+
                        "&memo="+URLEncoder.encode(et_memo.getText().toString(), "UTF-8")+
                        "&bookdate="+bookdate+"&bookprocno="+URLEncoder.encode(large_category,"UTF-8")+
                        "&kind="+URLEncoder.encode(small_category,"UTF-8")+"&regcustyn="+regcustyn+
                        "&name="+URLEncoder.encode(name,"UTF-8")+"&content="+URLEncoder.encode(select_list.toString().substring(1, select_list.toString().length() - 1),"UTF-8")+
                        "&holidaybookyn="+holidaybookyn+
                        "&petno="+petno+"&petName="+URLEncoder.encode(petname,"UTF-8")+"&petKind="+URLEncoder.encode(petkind,"UTF-8")+"&petWeight="+petweight+
                        "&version=1";

                URL url = new URL(stringUrl);

                String result;
                JSONObject json;

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("PATCH");
                urlConnection.setRequestProperty("GD-Auth-Token",Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                try {
                     json = new JSONObject(String.valueOf(sb));

                     // result is "" when the response has no "result" key. That matches no case in
                     // onPostExecute, so only the button is enabled again.
                     result = json.optString("result");

                    Logger.e("\uc608\uc57d\uc218\uc815 \uacb0\uacfc : "+ result);

                    // A parsed response returns here; a JSONException falls through to the shared
                    // disconnect and returns null.
                    urlConnection.disconnect();
                    return result;

                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection!=null)
                urlConnection.disconnect();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null result, from a network or parse failure, shows no message.
            if (result != null) {
                switch (result) {
                    case "NOT LUNCH":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc810\uc2ec\uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                        break;

                    case "NOT_WEEK_STOP":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \uc608\uc57d \uac00\ub2a5 \uc694\uc77c\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                        break;

                    case "NOT_TIME":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc0f5 \uc124\uc815 \uc608\uc57d \uac00\ub2a5 \uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                        break;

                    case "REST_TIME":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \ud734\uc2dd \uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                        break;

                    // NOT_WEEK and NOT_HOLI_SHOP open the holiday confirmation under request code
                    // 7000; if it is confirmed, onActivityResult resends this PATCH with
                    // holidaybookyn "Y".
                    case "NOT_WEEK":
                        Intent holiday_intent = new Intent(AddReservationPetActivity2.this, ReservationShopHoliDialog.class);
                        startActivityForResult(holiday_intent, 7000);

                        break;

                    case "NOT_STOP":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \uc608\uc57d \uac00\ub2a5\uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                        break;

                    case "NOT_HOLI_SHOP":
                        Intent holiday_intent_shop = new Intent(AddReservationPetActivity2.this, ReservationShopHoliDialog.class);
                        startActivityForResult(holiday_intent_shop, 7000);

                        break;
                    case "NOT_HOLI":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \ud734\uc77c\uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                        break;

                    case "DUPLICATED_BOOK" :
                        Toast.makeText(AddReservationPetActivity2.this, "\uc608\uc57d \uc2dc\uac04\uc774 \ub2e4\ub978 \uc608\uc57d\uacfc \uacb9\uce69\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                        break;
                    case "SUCCESS":

                        // Sets the changed flag in preferences and returns RESULT_OK to the caller
                        // before closing.
                        sharedPreferences.setChanged(true);

                        setResult(RESULT_OK);
                        finish();

                        break;

                    case "CUST_NAME":
                        Toast.makeText(AddReservationPetActivity2.this, "\uace0\uac1d\uc774\ub984\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
                        break;

                    case "CUST_REG_ERROR":
                        Toast.makeText(AddReservationPetActivity2.this, "\uace0\uac1d \ub4f1\ub85d \uc5d0\ub7ec", Toast.LENGTH_SHORT).show();
                        break;

                    case "FAIL":
                        Toast.makeText(AddReservationPetActivity2.this, "\uc608\uc57d\ub4f1\ub85d\uc2e4\ud328", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // The save button is enabled again after every outcome, including a null or unknown
            // result.
            tv_ok.setEnabled(true);
        }
    }


    // Registers a new reservation
    private class Post_Reservation extends AsyncTask<String, Void, String> {
        /**
         * Creates the reservation with a POST that carries the same parameters as the edit plus
         * the contact, and handles the same set of result codes.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            Logger.e("\ud3ab \uc608\uc57d\ud558\uae30 : "+petno+petname+petweight+petkind);

            HttpURLConnection urlConnection = null;

            try {
                // Unlike the PATCH, the path has no bookno, and contact is appended without
                // encoding.
                String stringUrl = BuildConfig.BASE_ADDRESS + "v1/book/?"+"custno="+custno+
                        "&charge="+charge+"&booktime="+hour1+minute1+"&proctime="+hour2+minute2+"&memo="+URLEncoder.encode(et_memo.getText().toString(), "UTF-8")+
                        "&bookdate="+bookdate+"&bookprocno="+URLEncoder.encode(large_category,"UTF-8")+
                        "&kind="+URLEncoder.encode(small_category,"UTF-8")+"&regcustyn="+regcustyn+
                        "&name="+URLEncoder.encode(name,"UTF-8")+"&content="+URLEncoder.encode(select_list.toString().substring(1, select_list.toString().length() - 1),"UTF-8")+
                        "&contact="+contact+"&holidaybookyn="+holidaybookyn+"&petno="+petno+"&petName="+URLEncoder.encode(petname,"UTF-8")+"&petKind="+URLEncoder.encode(petkind,"UTF-8")+"&petWeight="+petweight+
                        "&version=1";

                Logger.e("\ud3ab \uc608\uc57d\ud558\uae30 : "+stringUrl);

                URL url = new URL(stringUrl);

                String result;
                JSONObject json;

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token",Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                try {
                    json = new JSONObject(String.valueOf(sb));
                    result = json.optString("result");

                    Logger.e("\uc608\uc57d\ub4f1\ub85d \uacb0\uacfc : "+ result);

                    urlConnection.disconnect();
                    return result;

                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection!=null)
                urlConnection.disconnect();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                if(result.equals("CUST_NAME")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uace0\uac1d\uc774\ub984\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("CUST_REG_ERROR")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uace0\uac1d \ub4f1\ub85d \uc5d0\ub7ec", Toast.LENGTH_SHORT).show();
                }else if(result.equals("NOT_WEEK")){
                    // As in the edit flow, a holiday result opens the confirmation under request
                    // code 7000, and a confirmation resends this POST with holidaybookyn "Y".
                    Intent holiday_intent = new Intent(AddReservationPetActivity2.this, ReservationShopHoliDialog.class);
                    startActivityForResult(holiday_intent, 7000);
                }else if(result.equals("NOT_TIME")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc0f5 \uc124\uc815 \uc608\uc57d \uac00\ub2a5 \uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("NOT_HOLI")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \ud734\uc77c\uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("NOT_HOLI_SHOP")){
                    Intent holiday_intent_shop = new Intent(AddReservationPetActivity2.this, ReservationShopHoliDialog.class);
                    startActivityForResult(holiday_intent_shop, 7000);
                }else if(result.equals("NOT_STOP")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \uc608\uc57d \uac00\ub2a5\uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("REST_TIME")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \ud734\uc2dd \uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("DUPLICATED_BOOK")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc608\uc57d \uc2dc\uac04\uc774 \ub2e4\ub978 \uc608\uc57d\uacfc \uacb9\uce69\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("NOT_WEEK_STOP")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc9c1\uc6d0 \uc608\uc57d \uac00\ub2a5 \uc694\uc77c\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("NOT LUNCH")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc810\uc2ec\uc2dc\uac04\uc744 \ud655\uc778\ud558\uc138\uc694.", Toast.LENGTH_SHORT).show();
                }else if(result.equals("SUCCESS")){
                    // On success an explicit APPWIDGET_UPDATE broadcast goes to CalendarWidget,
                    // then the changed flag is set and the screen closes with RESULT_OK.
                    Intent intent = new Intent(AddReservationPetActivity2.this, CalendarWidget.class);

                    intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                    sendBroadcast(intent);

                    sharedPreferences.setChanged(true);

                    setResult(RESULT_OK);
                    finish();
                }else if(result.equals("FAIL")){
                    Toast.makeText(AddReservationPetActivity2.this, "\uc608\uc57d\ub4f1\ub85d\uc2e4\ud328", Toast.LENGTH_SHORT).show();
                }
            }

            // The button is enabled again for every outcome, so a failed or rejected save can be
            // retried.
            tv_ok.setEnabled(true);
        }
    }

    // Changes the reservation state to deleted
    private class Delete_Reservation extends AsyncTask<String, Void, String> {

        /**
         * Moves the reservation from its launch state to newstate with a PATCH on the state
         * endpoint; success means only that the response body was read.
         */
        JSONArray list;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection_custom = null;
            String done = null;

            try {
                // oldState is the "state" launch extra and state is newstate, which
                // onActivityResult sets just before starting this task; both are URL-encoded,
                // while bookno is not.
                String stringUrl_custom = BuildConfig.BASE_ADDRESS + "v1/book/state?"+"bookno=" + bookno + "&oldState="+ URLEncoder.encode(state, "UTF-8")+"&state="+ URLEncoder.encode( newstate, "UTF-8")+"&version=1";
                URL url_custom = new URL(stringUrl_custom);

                urlConnection_custom = (HttpURLConnection) url_custom.openConnection();

                urlConnection_custom.setRequestMethod("PATCH");
                urlConnection_custom.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection_custom.getInputStream()));

                StringBuffer sb = new StringBuffer();
                String line;

                while ( (line = br.readLine()) != null) {
                    sb.append(line);

                }

                br.close();
                // "ok" is set once the whole body is read, whatever it contains; any exception
                // above leaves done as null.
                done = "ok";

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(urlConnection_custom!=null)
                urlConnection_custom.disconnect();

            return done;
        }

        /**
         * Runs even when the request threw. The widget refresh, changed flag, RESULT_OK and finish
         * happen only when the request succeeded.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if(result == null){
                // On failure a toast is shown and the screen stays open, so the user can try
                // deleting again.
                Toast.makeText(AddReservationPetActivity2.this, "\uc608\uc57d\uc0ad\uc81c\uc2e4\ud328", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(AddReservationPetActivity2.this, CalendarWidget.class);

            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            sendBroadcast(intent);

            sharedPreferences.setChanged(true);

            setResult(RESULT_OK);
            finish();
        }
    }

}
