/*
 * Collects a new customer's name, phone and pet details for a reservation, asks the server whether
 * that phone number is already registered, and only then opens AddReservationPetActivity2 as a
 * customer to be registered. Each of the five fields reports edits to afterTextChanged, which
 * keeps the ok flag and the Next button's look in step with whether every field is filled. A click
 * on Next, once ok holds, checks the phone length and starts Get_Cust_Phone. Its background
 * request sets already, which onPostExecute reads to either show a message or open the next
 * screen.
 */
package com.eltazo.herren_dell1.eltazo.fragment.Pet;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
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
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationNewPetFragment extends Fragment implements TextWatcher {
    /**
     * True only while all five fields are non-empty; afterTextChanged writes it and the Next click
     * reads it.
     */
    private boolean ok;
    private EditText et_name, et_phonenum, et_pet_name, et_pet_kind, et_pet_weight;
    /**
     * Date, time, empNo and empName come from the fragment arguments and are forwarded unchanged
     * as extras to the next screen.
     */
    private String date, time;
    private String empNo = "", empName = "";
    private TextView tv_next;
    private String custno;

    private Resources resources;
    private long lastClickTime = 0; //중복클릭 방지

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept here so afterTextChanged can pick the button colour and drawable on every edit.
        resources = getActivity().getResources();
        View view = inflater.inflate(R.layout.fragment_reservation_new_pet, container, false);

        // getArguments() must be set before the view is created; a missing key gives null here,
        // which replaces the "" defaults and is passed on as a null extra.
        date = getArguments().getString("date");
        time = getArguments().getString("time");
        empName = getArguments().getString("empName");
        empNo = getArguments().getString("empNo");

        init(view);
        return view;
    }

    private void init(View v) {
        et_name = v.findViewById(R.id.et_name);
        et_phonenum = v.findViewById(R.id.et_phonenum);
        tv_next = v.findViewById(R.id.tv_next);

        et_pet_name = v.findViewById(R.id.et_pet_name);
        et_pet_kind = v.findViewById(R.id.et_pet_kind);
        et_pet_weight = v.findViewById(R.id.et_pet_weight);

        //필터
        et_name.setFilters(new InputFilter[]{CValue.term_filterAlphaNum});
        // Together with et_name above, the name and pet kind fields share one CValue filter, while
        // the phone and weight fields are left unfiltered.
        et_pet_name.setFilters(new InputFilter[]{CValue.term_filterAlphaNum});
        et_pet_kind.setFilters(new InputFilter[]{CValue.term_filterAlphaNum});

        // All five fields share this fragment as their watcher, so an edit in any one of them
        // re-runs the full empty check.
        et_name.addTextChangedListener(this);
        et_phonenum.addTextChangedListener(this);
        et_pet_name.addTextChangedListener(this);
        et_pet_kind.addTextChangedListener(this);
        et_pet_weight.addTextChangedListener(this);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any field is empty, a click does nothing and does not touch lastClickTime.
                if (ok) {
                    // A click within 500 ms of the last accepted one is dropped, so a double tap
                    // cannot start two lookups.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();


                    // Only the length is checked, from 9 to 11 characters. For example, 10
                    // characters go on to the server lookup, while 8 or 12 show the toast and stay
                    // on this screen.
                    if (et_phonenum.getText().toString().length() < 9 || et_phonenum.getText().toString().length() > 11) {
                        Toast.makeText(getActivity(), "\uc5f0\ub77d\ucc98\ub294 9~11\uc790\ub9ac\ub85c \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
                    } else {
                        new Get_Cust_Phone().execute();
                    }
                }
            }
        });
    }

    /**
     * Looks up the entered phone number on the server and stores the response's "already" field
     * for onPostExecute. The String result is always null and is never used.
     */
    private class Get_Cust_Phone extends AsyncTask<String, Void, String> {
        /**
         * This stays null unless a body was read and parsed as JSON. optString returns "" rather
         * than null for an absent key, so null marks only a failed request or parse.
         */
        private String already;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection con = null;
            BufferedReader br = null;
            try {
                // The phone text is URL-encoded as UTF-8 and appended as the last path segment
                // under the build's base address.
                String urlStr = BuildConfig.BASE_ADDRESS + "v1/cust/search/phone/"
                        + URLEncoder.encode(et_phonenum.getText().toString(), "UTF-8");

                URL url = new URL(urlStr);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");

                // The JWT stored in Preferences is sent in the GD-Auth-Token header.
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // The status code is not checked. For an error status, getInputStream throws
                // IOException, which is caught below and leaves already null.
                con.getResponseCode();

                br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String line;
                StringBuffer buff = new StringBuffer();
                while ((line = br.readLine()) != null) {
                    buff.append(line);
                }
                br.close();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(buff));
                    already = jsonObject.optString("already");
                    // This returns early after a successful parse, and the finally block still
                    // closes the reader and disconnects.
                    return null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (con != null) {
                    con.disconnect();  // 연결 끊기
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may have been detached while the request ran; without an activity
            // neither a toast nor the intent can be built.
            if (getActivity() == null) {
                return;
            }
            // Only the exact string "1" stops the flow, and null, left by a failed request or
            // parse, asks to retry. Any other value opens the next screen.
            if ("1".equals(already)) {
                Toast.makeText(getActivity(), "\ub3d9\uc77c\ud55c \ud734\ub300\ud3f0\ubc88\ud638\ub85c \ub4f1\ub85d\ub41c \uace0\uac1d\uc774 \uc788\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
            } else if (already == null) {
                Toast.makeText(getActivity(), "\ub124\ud2b8\uc6cc\ud06c\uc5d0 \ubb38\uc81c\uac00 \uc788\uc73c\ub2c8 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), AddReservationPetActivity2.class);

                // custno "0" with regcustyn "Y" marks a new customer to be registered, unlike
                // ReservationNoRegisterPetFragment, which sends "N".
                intent.putExtra("custno", "0");
                intent.putExtra("regcustyn", "Y");
                intent.putExtra("type", "new");

                intent.putExtra("name", et_name.getText().toString());
                intent.putExtra("contact", et_phonenum.getText().toString());
                intent.putExtra("date", date);
                intent.putExtra("time", time);

                intent.putExtra("petname", et_pet_name.getText().toString());
                intent.putExtra("petkind", et_pet_kind.getText().toString());
                intent.putExtra("petweight", et_pet_weight.getText().toString());

                intent.putExtra("empNo", empNo);
                intent.putExtra("empName", empName);

                startActivity(intent);
                // Finishing the host activity removes this entry screen, so going back from the
                // next screen does not return here.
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

    @Override
    public void afterTextChanged(Editable s) {
        // Any one empty field turns the button grey and clears ok. Only "" counts as empty, so a
        // field holding a single space counts as filled.
        if (et_name.getText().toString().equals("") || et_phonenum.getText().toString().equals("")
                || et_pet_name.getText().toString().equals("") || et_pet_kind.getText().toString().equals("")
                || et_pet_weight.getText().toString().equals("")) {
            tv_next.setBackgroundColor(resources.getColor(R.color.cool_gray));
            ok = false;
        } else {
            tv_next.setBackground(resources.getDrawable(R.drawable.gradient_go_light));
            ok = true;
        }
    }
}
