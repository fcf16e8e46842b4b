/*
 * Collects a name and an optional phone number, then opens AddReservationActivity2 directly with
 * no server lookup. Only the name field has the watcher, so the ok flag depends on the name alone.
 * On a tap, the phone must be empty or 9 to 11 characters long. The typed values go on with
 * regcustyn "N" plus the date, time and employee values from the fragment arguments.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2;
import com.eltazo.herren_dell1.eltazo.util.CValue;

public class ReservationNoRegisterFragment extends Fragment implements TextWatcher, View.OnClickListener {
    private EditText et_name;
    private EditText et_phonenum;
    private TextView tv_next;
    /**
     * Set by afterTextChanged from the name field only; the phone field never changes it.
     */
    private boolean ok = false;
    private String date;
    private String time;
    private String empName = "";
    private String empNo = "";
    private long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reservation_no_register, container, false);
        // The arguments must be present; a missing key gives null, which is forwarded as an extra.
        date=getArguments().getString("date");
        time=getArguments().getString("time");
        empName=getArguments().getString("empName");
        empNo=getArguments().getString("empNo");
        init(view);
        return view;


    }

    private void init(View v) {

        et_name=(EditText)v.findViewById(R.id.et_name);
        et_phonenum=(EditText)v.findViewById(R.id.et_phonenum);
        tv_next=(TextView)v.findViewById(R.id.tv_next);

        et_name.setFilters(new InputFilter[] {CValue.term_filterAlphaNum});
        // The phone field gets no watcher, since an empty phone is allowed.
        et_name.addTextChangedListener(this);
        tv_next.setOnClickListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(et_name.getText().toString().equals("")){
            // Uses getActivity directly, so it needs the fragment to be attached when text
            // changes.
            tv_next.setBackgroundColor(getActivity().getResources().getColor(R.color.cool_gray));
            ok=false;
        }else{
            tv_next.setBackground(getActivity().getResources().getDrawable(R.drawable.gradient_go_light));
            ok=true;
        }
    }

    @Override
    public void onClick(View v) {

            // The debounce runs before the view and ok checks, so a tap on a disabled button still
            // resets the 500 ms window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()){
            case R.id.tv_next:
                if(ok) {


                    // An empty phone (length 0) passes, as does "0212345678" (10); "02123" (5)
                    // shows the length toast.
                    if((et_phonenum.getText().toString().length()>=9&&et_phonenum.getText().toString().length()<=11)||et_phonenum.getText().toString().length()==0){

                        Intent intent = new Intent(getActivity(), AddReservationActivity2.class);
                        intent.putExtra("custno", "0");
                        // Uses "N" here, where the lookup-based new-customer screen sends "Y".
                        intent.putExtra("regcustyn", "N");
                        intent.putExtra("type", "new");
                        intent.putExtra("name", et_name.getText().toString());
                        intent.putExtra("date", date);
                        intent.putExtra("contact", et_phonenum.getText().toString());
                        intent.putExtra("time", time);
                        intent.putExtra("empNo", empNo);
                        intent.putExtra("empName", empName);
                        startActivity(intent);
                        // Closes the hosting activity after starting the next screen, so back does
                        // not return to this form.
                        getActivity().finish();

                    }else{
                        Toast.makeText(getActivity(),"연락처는 9~11자리로 입력해주세요.",Toast.LENGTH_SHORT).show();
                    }


                }
                break;
        }
    }
}
