/*
 * Collects a customer's name, an optional phone number and pet details for a reservation whose
 * customer is not to be registered, then opens AddReservationPetActivity2 with no server check.
 * Four fields report edits to afterTextChanged, which sets ok and the Next button's look. The
 * phone field has no watcher, so it never affects whether Next is enabled. The fragment handles
 * the click itself, debouncing before it validates.
 */
package com.eltazo.herren_dell1.eltazo.fragment.Pet;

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

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.Pet.AddReservationPetActivity2;
import com.eltazo.herren_dell1.eltazo.util.CValue;

public class ReservationNoRegisterPetFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /**
     * True only while name, pet name, pet kind and pet weight are all non-empty; the phone is not
     * part of it.
     */
    private boolean ok = false;
    private EditText et_name, et_phonenum, et_pet_name, et_pet_kind, et_pet_weight;
    private String date, time;
    private String empName = "", empNo = "";
    private TextView tv_next;

    private long lastClickTime = 0; //중복클릭 방지

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_no_register_pet, container, false);

        // The argument keys match the other reservation fragment; a missing key leaves the field
        // null and it is forwarded as a null extra.
        date = getArguments().getString("date");
        time = getArguments().getString("time");
        empName = getArguments().getString("empName");
        empNo = getArguments().getString("empNo");

        init(view);
        return view;
    }

    private void init(View v) {
        //고객명, 연락처
        et_name = v.findViewById(R.id.et_name);
        et_phonenum = v.findViewById(R.id.et_phonenum);
        tv_next = v.findViewById(R.id.tv_next);

        //반려동물 이름, 반려동물 종류
        et_pet_name = v.findViewById(R.id.et_pet_name);
        et_pet_kind = v.findViewById(R.id.et_pet_kind);
        et_pet_weight = v.findViewById(R.id.et_pet_weight);

        //필터
        et_name.setFilters(new InputFilter[]{CValue.term_filterAlphaNum});
        et_pet_name.setFilters(new InputFilter[]{CValue.term_filterAlphaNum});
        et_pet_kind.setFilters(new InputFilter[]{CValue.term_filterAlphaNum});

        // et_phonenum gets no watcher, so Next can be enabled while the phone is still empty.
        et_name.addTextChangedListener(this);
        et_pet_name.addTextChangedListener(this);
        et_pet_kind.addTextChangedListener(this);
        et_pet_weight.addTextChangedListener(this);

        tv_next.setOnClickListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (et_name.getText().toString().equals("") || et_pet_name.getText().toString().equals("") || et_pet_kind.getText().toString().equals("") || et_pet_weight.getText().toString().equals("")) {
            // Resources are fetched through getActivity() on each edit, so this relies on the
            // fragment being attached.
            tv_next.setBackgroundColor(getActivity().getResources().getColor(R.color.cool_gray));
            ok = false;
        } else {
            tv_next.setBackground(getActivity().getResources().getDrawable(R.drawable.gradient_go_light));
            ok = true;
        }
    }

    @Override
    public void onClick(View v) {
        // The 500 ms check runs before the id and ok checks, so even a rejected click restarts the
        // window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (v.getId() == R.id.tv_next && ok) {
            // An empty phone passes because length 0 skips the range check. For example, ""
            // proceeds, 8 characters show the toast, and 10 characters proceed.
            if ((et_phonenum.getText().toString().length() < 9 || et_phonenum.getText().toString().length() > 11) && et_phonenum.getText().toString().length() != 0) {
                Toast.makeText(getActivity(), "\uc5f0\ub77d\ucc98\ub294 9~11\uc790\ub9ac\ub85c \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), AddReservationPetActivity2.class);

                intent.putExtra("custno", "0");
                // regcustyn "N" with custno "0" tells the next screen this customer is not
                // registered; contact may be "" here.
                intent.putExtra("regcustyn", "N");
                intent.putExtra("type", "new");

                intent.putExtra("name", et_name.getText().toString());
                intent.putExtra("date", date);
                intent.putExtra("contact", et_phonenum.getText().toString());
                intent.putExtra("time", time);

                intent.putExtra("petname", et_pet_name.getText().toString());
                intent.putExtra("petkind", et_pet_kind.getText().toString());
                intent.putExtra("petweight", et_pet_weight.getText().toString());

                intent.putExtra("empNo", empNo);
                intent.putExtra("empName", empName);

                startActivity(intent);
                // The host activity is closed so this entry screen is not returned to from the
                // next one.
                getActivity().finish();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
