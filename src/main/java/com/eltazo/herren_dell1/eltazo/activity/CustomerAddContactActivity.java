/*
 * Lets the user pick phone contacts and send the chosen ones to an import screen. onCreate loads
 * device contacts once into customer_contact_list_models. A copy of that list,
 * customer_search_list_models, is what the list view shows. Each search rebuilds that copy from
 * the full list. Both lists hold the same model objects, so a selection flag ("Y"/"N") set on a
 * shown row is also seen when the full list is scanned. When the import screen returns result code
 * 3000, this activity closes too.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerContactNumberAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.CustomerImportContactDialog;
import com.eltazo.herren_dell1.eltazo.model.CustomerContactListModel;
import com.eltazo.herren_dell1.eltazo.util.SoundSearcher;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerAddContactActivity extends AppCompatActivity implements View.OnClickListener{

    /** 리스트뷰 */
    private ListView Iv_list;

    /**
     * tv_import_contact starts disabled; setSelectedCount turns it on and off as the number of
     * selected contacts changes.
     */
    private TextView tv_selected_count, tv_import_contact;
    private RelativeLayout ll_back;
    private EditText et_search;
    private LinearLayout ll_search, linearLayout;
    /**
     * elapsedRealtime timestamp of the last click onClick accepted, used for its 500 ms debounce.
     */
    private long lastClickTime = 0;
    /**
     * Full contact list, the filtered list shown in the ListView, and a scratch list of selected
     * contacts that onClick and setSelectedCount rebuild.
     */
    ArrayList<CustomerContactListModel> customer_contact_list_models, customer_search_list_models, customer_contact_selectList;
    /** 커스텀 어댑터 */
    CustomerContactNumberAdapter customer_contact_number_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add_contact);
        // The lists are created before init() because the search watcher it registers calls
        // Get_search, which reads them.
        customer_contact_list_models = new ArrayList<CustomerContactListModel>();
        customer_search_list_models = new ArrayList<CustomerContactListModel>();
        customer_contact_selectList = new ArrayList<CustomerContactListModel>();
        init();
        customer_contact_list_models = getContactList();

        // The search list starts as every contact, so the first screen shows all of them
        // unfiltered.
        customer_search_list_models.clear();
        for (int i=0; i<customer_contact_list_models.size(); i++){
            customer_search_list_models.add(customer_contact_list_models.get(i));
        }

        customer_contact_number_adapter = new CustomerContactNumberAdapter(customer_search_list_models, CustomerAddContactActivity.this);
        Iv_list.setAdapter(customer_contact_number_adapter);
        customer_contact_number_adapter.notifyDataSetChanged();
    }

    public void init(){

        Iv_list = (ListView) findViewById(R.id.Iv_list);

        tv_selected_count = (TextView) findViewById(R.id.tv_selected_count);
        tv_import_contact = (TextView) findViewById(R.id.tv_import_contact);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        et_search = (EditText) findViewById(R.id.et_search);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        tv_import_contact.setEnabled(false);

        ll_search.setOnClickListener(this);
        tv_import_contact.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        Iv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the filter after every edit, including deleting back to empty, which
                // restores the full list.
                Get_search(s.toString());
            }
        });
    }

    /** 주소록 가져오기 */
    public ArrayList<CustomerContactListModel> getContactList()
    {
        // Keeps the model built from the previous cursor row; the duplicate branch below removes
        // that entry.
        CustomerContactListModel model = new CustomerContactListModel();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[] {
                ContactsContract.CommonDataKinds.Phone.NUMBER,      // 번호
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,// 이름
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone._ID
        };

        String[] selectionArgs = null;
        // Rows come sorted by display name, so rows of one contact usually sit next to each other,
        // which the lookup-key check below depends on.
        String sortOrder = "display_name COLLATE LOCALIZED ASC";
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor contactCursor  = contentResolver.query(uri, projection, null, selectionArgs, sortOrder);

        LinkedHashSet<CustomerContactListModel> hashlist = new LinkedHashSet<>();

        // Matches runs of UTF-16 surrogate code units, so characters outside the Basic
        // Multilingual Plane, such as most emoji, are removed from names.
        Pattern emoji = Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+");
        // Lookup key of the previous row. It is compared with the current row to spot a second
        // number for the same contact.
        String temp = "";

        if ( contactCursor.moveToFirst() ) {

            do {


                // Rows whose number or name is empty are skipped, but temp is still updated for
                // them below.
                if(!contactCursor.getString(0).equals("") && !contactCursor.getString(1).equals("")) {

                    // New contact: add an entry with dashes removed from the number, e.g.
                    // "010-1234-5678" becomes "01012345678". A name that is empty after emoji
                    // stripping is replaced by the number.
                    if(!contactCursor.getString(2).equals(temp)){
                        Matcher emojiEx = emoji.matcher(contactCursor.getString(1));
                        model = new CustomerContactListModel();
                        model.setUser_phNumber(contactCursor.getString(0).replaceAll("-", ""));
                        model.setUser_Name(emojiEx.replaceAll(""));
                        model.setClick("N");
                        if(model.getUser_Name().equals("")){
                            model.setUser_Name(model.getUser_phNumber());
                        }
                        // Before this entry, name and number are as built above and selection flag
                        // "N".
                        hashlist.add(model);
                    }else{
                        // 같은 연락처의 이전 번호를 지우고 현재 번호로 대체
                        hashlist.remove(model);
                        Matcher emojiEx = emoji.matcher(contactCursor.getString(1));
                        model = new CustomerContactListModel();
                        model.setUser_phNumber(contactCursor.getString(0).replaceAll("-", ""));
                        model.setUser_Name(emojiEx.replaceAll(""));
                        model.setClick("N");
                        if(model.getUser_Name().equals("")) {
                            model.setUser_Name(model.getUser_phNumber());
                        }


                        // Consecutive rows with the same lookup key keep only the last one: for
                        // numbers A then B, the entry for A is removed and B's entry is added.
                        hashlist.add(model);
                    }

                }

                temp = contactCursor.getString(2);
            } while( contactCursor.moveToNext() );

        }
        // Ids are set after duplicates are removed, so they run 0..n-1 in list order.
        ArrayList<CustomerContactListModel> list = new ArrayList<>(hashlist);
        for ( int i=0; i< list.size(); i++){
            list.get(i).setId(i);
        }

        contactCursor.close();

        return list;
    }

    @Override
    public void onClick(View v) {

        // 0.5초 중복클릭 방지
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()){

            case R.id.ll_back:

                finish();

                break;

            case R.id.ll_search:

                et_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

                break;

            case R.id.tv_import_contact:

                // The selection is rebuilt from the full list, not the filtered one, so contacts
                // hidden by the current search are still sent.
                customer_contact_selectList.clear();

                for (int i=0; i<customer_contact_list_models.size(); i++){
                    if(customer_contact_list_models.get(i).getClick().equals("Y")){
                        customer_contact_selectList.add(customer_contact_list_models.get(i));
                    }
                }

                Intent intent = new Intent(CustomerAddContactActivity.this, CustomerImportContactDialog.class);
                intent.putExtra("type", "new");
                intent.putExtra("model", customer_contact_selectList);
                // Request code 1000; onActivityResult does not check it and acts only on result
                // code 3000.
                startActivityForResult(intent, 1000);

                break;

        }

    }

    /**
     * Recounts "Y" flags across the full list. Any selection enables the import button in teal
     * with "N명 선택"; none disables it in gray and shows "연락처".
     */
    public void setSelectedCount(){

        customer_contact_selectList.clear();

        for (int i=0; i<customer_contact_list_models.size(); i++){
            if(customer_contact_list_models.get(i).getClick().equals("Y")){
                customer_contact_selectList.add(customer_contact_list_models.get(i));
            }
        }

        if(customer_contact_selectList.size() != 0){
            tv_import_contact.setEnabled(true);
            tv_import_contact.setTextColor(getResources().getColor(R.color.tealish_two));

            tv_selected_count.setText(customer_contact_selectList.size()+"명 선택");

        }else{
            tv_import_contact.setEnabled(false);
            tv_import_contact.setTextColor(getResources().getColor(R.color.cool_gray));

            tv_selected_count.setText("연락처");
        }
    }

    public void Get_search(String search_name){

        // Detaches the adapter before clearing the list it is bound to; a new adapter is attached
        // at the end.
        Iv_list.setAdapter(null);
        customer_search_list_models.clear();

        // An empty query shows every contact. Digits only, e.g. "010", keep contacts whose number
        // contains it, or whose name SoundSearcher matches. Any other query is matched only
        // against the name.
        if(!search_name.matches("")) {
            for (int i = 0; i < customer_contact_list_models.size(); i++) {
                if(search_name.matches("[0-9]*")){
                    if(customer_contact_list_models.get(i).getUser_phNumber().contains(search_name)){
                        customer_search_list_models.add(customer_contact_list_models.get(i));
                    }else{
                        if(SoundSearcher.matchString( (customer_contact_list_models.get(i).getUser_Name()),search_name)) {
                            customer_search_list_models.add(customer_contact_list_models.get(i));
                        }
                    }
                }else{
                    if(SoundSearcher.matchString( (customer_contact_list_models.get(i).getUser_Name()),search_name)) {
                        customer_search_list_models.add(customer_contact_list_models.get(i));
                    }
                }
            }
        }else{
            customer_search_list_models.addAll(customer_contact_list_models);
        }

        customer_contact_number_adapter = new CustomerContactNumberAdapter(customer_search_list_models, CustomerAddContactActivity.this);
        Iv_list.setAdapter(customer_contact_number_adapter);
        customer_contact_number_adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request's result code 3000 closes this screen as well, returning past the import
        // dialog.
        if (resultCode == 3000) {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard on every touch down and up, then still dispatches the event so views
        // get their clicks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null){
                inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null){
                inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

}
