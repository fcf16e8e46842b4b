package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.Pet.PetModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {
    private String custno;
    private String saleno;
    private final String bookdate;
    private String petno;
    private String kind;
    private final String kindamt;
    private LinearLayout linearLayout;
    private ArrayList<PetModel> pet_models;
    private ArrayList<String> pet_list;
    private TextView tv_pet;
    private String charge;
    private String bookprocno;
    private String booktime;
    private String kindname;

    // Hides the soft keyboard whenever the screen is touched or released.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager Key = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (Key != null) {
                Key.hideSoftInputFromWindow(this.linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager Key = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (Key != null) {
                Key.hideSoftInputFromWindow(this.linearLayout.getWindowToken(), 0);
            }
        }
        // The event is still passed on, so hiding the keyboard does not swallow taps.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Loads the customer's pets. pet_models and pet_list are filled in the same loop, so index i
     * in one matches index i in the other.
     */
    private class Get_PetList extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared on the UI thread before the fetch, so running the task again replaces the
            // lists rather than appending duplicates.
            pet_list.clear();
            pet_models.clear();
        }

        protected Integer doInBackground(String... strings) {
            HttpURLConnection con = null;

            try {
                String url = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/pet";
                URL sUrl = new URL(url);
                con = (HttpURLConnection) sUrl.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                // HttpURLConnection throws IOException from getInputStream on an error status, so
                // this line is skipped then and the task returns 0, as it does for any caught
                // exception.
                RESPONCE_CODE = con.getResponseCode();
                String line;
                StringBuffer respone = new StringBuffer();
                while ((line = in.readLine()) != null) {
                    respone.append(line);
                }
                in.close();
                Logger.e("고객 펫 리스트 조회 : " + respone.toString());
                try {
                    JSONObject responeObject = new JSONObject(String.valueOf(respone));
                    // result is set before "pList" is read, so a body without that array keeps the
                    // text but leaves both lists empty.
                    result = respone.toString();

                    JSONArray jsonArray = responeObject.getJSONArray("pList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objectInArray = jsonArray.getJSONObject(i);
                        // A pet without "petno" gets "0".
                        String pet_no = objectInArray.optString("petno", "0");
                        String pet_name = objectInArray.optString("name");
                        String pet_kind = objectInArray.optString("kind");
                        String pet_weight = objectInArray.optString("weight");
                        String pet_memo = objectInArray.optString("memo");

                        PetModel petModel = new PetModel(pet_no, pet_memo, pet_kind, pet_name, pet_weight);
                        pet_models.add(petModel);
                        // Label format, e.g. name "Coco", kind "Poodle", weight "3.2" gives "Coco
                        // Poodle 3.2kg".
                        pet_list.add(pet_name + " " + pet_kind + " " + pet_weight + "kg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached after every caught exception too, so the connection is always released.
            if (con != null) {
                con.disconnect();
            }
            return RESPONCE_CODE;
        }

        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // An empty saleno means a new sale, so the first pet becomes the default and sets
            // petno. Otherwise petno must be non-null, and if no pet matches it, tv_pet is left
            // unchanged.
            if (saleno.equals("")) {
                if (pet_models.size() != 0) {
                    petno = pet_models.get(0).getPet_no();
                    tv_pet.setText(pet_models.get(0).getPet_name() + " " + pet_models.get(0).getPet_kind() + " " + pet_models.get(0).getPet_weight() + "kg");

                }

            } else {
                for (int i = 0; i < pet_models.size(); i++) {
                    if (petno.equals(pet_models.get(i).getPet_no())) {
                        tv_pet.setText(pet_models.get(i).getPet_name() + " " + pet_models.get(i).getPet_kind() + " " + pet_models.get(i).getPet_weight() + "kg");

                    }
                }
            }
        }
    }

    /**
     * These fields share names with the activity's fields, so unqualified uses inside this class
     * refer to these copies.
     */
    private class Get_Register extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String custName = "";
        private final String m_kind = "";
        private String bookdate = "";
        private String procName = "";

        private String charge = "";
        private String chargeName = "";
        private String kind = "";
        private String kindname = "";
        private String kindamt = "";
        private String bookprocno = "";
        private String booktime = "";

        private Get_Register() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }
}
