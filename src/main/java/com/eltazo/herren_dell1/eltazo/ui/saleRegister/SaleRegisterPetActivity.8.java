package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;

public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {

    private ImageButton btn_no_cust;
    private LinearLayout ll_no_cust;
    private TextView tv_custname;

    private LinearLayout ll_worker;
    private LinearLayout ll_worker_product;
    private ListView lv_worker_list;
    private ListView lv_worker_list_product;

    private TextView tv_worker;

    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private SaleRegisterProductAdapter sale_register_product_adapter;

    private ArrayList<EmplModel> empl_models;

    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;

    private ListView lv_art;
    private ListView lv_product;

    private TextView tv_total_amt;
    private TextView tv_total_amt_product;

    private TextView tv_year;
    private TextView tv_month;
    private TextView tv_day;

    private TextView tv_hour;
    private TextView tv_minute;

    private String year1;
    private String month1;
    private String day1;

    private String hour1;
    private String minute1;

    private String custno;

    private SharedPreferences sharedPreferences;

    private String petInfo;

    private final String bookdate;
    private String booktime;
    private String charge;

    private TextView tv_pet;

    private final SaleOnItemClickListener mOnItemClickListener;
    private final ProductOnItemClickListener productOnItemClickListener;
    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener;

    /**
     * Fills the sale register screen in onPostExecute, which runs on the UI thread.
     */
    private class Get_Register extends AsyncTask<String, Void, Integer> {

        /**
         * These shadow the activity's fields of the same name, so bookdate, booktime and charge
         * below always refer to this task's copies, not the activity's.
         */
        private String bookdate;
        private String booktime;
        private String charge;
        private String custName;

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // petInfo uses "^^^" as a separator, and it is shown with spaces instead.
            tv_pet.setText(petInfo.replace("^^^", " "));

            // A custno of "0" marks a sale with no registered customer, so the no-customer option
            // is shown and selected.
            if (custno.equals("0")) {
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
                tv_custname.setText(getIntent().getStringExtra("custname"));
                Logger.e("고객이름좀알자!!!!!!!!!! : " + getIntent().getStringExtra("custname"));
            } else {
                ll_no_cust.setVisibility(View.INVISIBLE);
            }

            tv_custname.setText(custName);

            // bookdate is read as yyyyMMdd: chars 0-4 are the year, 4-6 the month and 6-8 the day,
            // and anything past eight chars is ignored. If it is empty or shorter, the date views
            // and year1, month1 and day1 keep their previous values.
            if (bookdate.equals("") || bookdate.length() < 8) {

            } else {
                tv_year.setText(bookdate.substring(0, 4) + "년");
                tv_month.setText(bookdate.substring(4, 6) + "월");
                tv_day.setText(bookdate.substring(6, 8) + "일");

                year1 = bookdate.substring(0, 4);
                month1 = bookdate.substring(4, 6);
                day1 = bookdate.substring(6, 8);

            }

            // booktime must be exactly four chars, HHmm. For example, "0930" shows 09시 and 30분.
            // Any other length leaves the time views and hour1 and minute1 unchanged.
            if (booktime.equals("") || booktime.length() != 4) {

            } else {
                tv_hour.setText(booktime.substring(0, 2) + "시");
                tv_minute.setText(booktime.substring(2, 4) + "분");

                hour1 = booktime.substring(0, 2);
                minute1 = booktime.substring(2, 4);
            }

            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterPetActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, SaleRegisterPetActivity.this);
            sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
            lv_product.setAdapter(sale_register_product_adapter);

            // The worker sections are hidden when there are no art or product lines to assign.
            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }

            if (sale_register_product_models.size() == 0) {
                ll_worker_product.setVisibility(View.GONE);
            } else {
                ll_worker_product.setVisibility(View.VISIBLE);
            }

            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();

            // Amounts are summed with Integer.parseInt, so an empty or non-numeric amt throws
            // NumberFormatException. For example, amts "10000" and "5000" give 15000. The label is
            // set only inside the loop, so an empty list leaves its previous text.
            int totalamt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                totalamt += Integer.parseInt(sale_register_art_models.get(i).getAmt());

                tv_total_amt.setText(CValue.Comma_won(String.valueOf(totalamt)));
            }
            // Every art worker entry gets the whole art total as its sale amount, not a share of
            // it.
            for (int i=0; i<sale_register_art_worker_models.size(); i++) {
                sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(totalamt));
                sale_register_art_worker_adapter.SetAmt(totalamt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

            int totalamtproduct = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                totalamtproduct += Integer.parseInt(sale_register_product_models.get(i).getAmt());

                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(totalamtproduct)));
            }

            if (sale_register_art_worker_product_models.size() != 0) {

                for (int i=0; i<sale_register_art_worker_product_models.size(); i++) {
                    sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(totalamtproduct));
                    sale_register_art_worker_product_adapter.SetAmt(totalamtproduct);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }

            // This is the same sum as totalamt. It is passed to the worker adapter constructor
            // below.
            int totalsaleamtart = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                totalsaleamtart += Integer.parseInt(sale_register_art_models.get(i).getAmt());
            }
            int totalsaleamtpro = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                totalsaleamtpro += Integer.parseInt(sale_register_product_models.get(i).getAmt());
            }

            String Name = "";
            // The loop does not stop at a match, so the last employee with the logged-in number
            // wins. With no match the worker name stays empty.
            for (int i=0; i<empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    Name = empl_models.get(i).getName();
                }
            }
            tv_worker.setText(Name);
            // This writes the task's own charge field, which shadows the activity's, to the
            // logged-in employee number.
            charge = sharedPreferences.getEmpNo();

            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterPetActivity.this, totalsaleamtart, true);
            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);

            sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, SaleRegisterPetActivity.this, totalsaleamtpro, true);
            lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);

            // Heights are recomputed after all adapters are set, so the heights use the rows these
            // adapters supply.
            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
            sale_register_art_adapter.notifyDataSetChanged();
            sale_register_product_adapter.notifyDataSetChanged();

            // The pet list is loaded only after this screen has been filled.
            new Get_PetList().execute();

        }
    }

}
