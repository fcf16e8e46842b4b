/*
 * Shows a customer's membership transactions, capping the row count at view_count. Each row gets
 * the memo, processing date, due date, balance and transaction amount, and the amount is colored
 * by its sign. refreshAdapter replaces the contents of the list the adapter holds, which is the
 * caller's list passed to the constructor.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailMembershipModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CustomerDetailMembershipAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<CustomerDetailMembershipModel> customer_detail_membership_models;
    ViewHolder viewHolder;
    private final int view_count;

    public CustomerDetailMembershipAdapter(ArrayList<CustomerDetailMembershipModel> customer_detail_membership_models, Context context, int view_count) {
        this.customer_detail_membership_models = customer_detail_membership_models;
        this.context = context;
        this.view_count = view_count;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The smaller of the list size and view_count: with 12 items and view_count 5 it shows 5,
        // and with 3 items it shows 3. getView only ever sees positions below this.
        return customer_detail_membership_models.size() < view_count ? customer_detail_membership_models.size() : view_count;
    }

    @Override
    public Object getItem(int position) {
        return customer_detail_membership_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_detail_membership, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_duedate = (TextView) convertView.findViewById(R.id.tv_duedate);
            viewHolder.tv_amt = (TextView) convertView.findViewById(R.id.tv_amt);
            viewHolder.tv_trasamt = (TextView) convertView.findViewById(R.id.tv_trasamt);
            viewHolder.tv_duedate_ment = (TextView) convertView.findViewById(R.id.tv_duedate_ment);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Memo and due date are shown unchanged; getProcdate must not return null, since its
        // length is read.
        CustomerDetailMembershipModel model = customer_detail_membership_models.get(position);
        viewHolder.tv_content.setText(model.getMemo());
        // An empty procdate clears tv_date.
        if(model.getProcdate().length() != 0){
            viewHolder.tv_date.setText(CValue.Split_Date(model.getProcdate()));
        } else {
            viewHolder.tv_date.setText("");
        }
        viewHolder.tv_duedate.setText(model.getDuedate());
        viewHolder.tv_amt.setText(CValue.Comma_won(model.getBalance()));
        // This text is replaced below for non-negative amounts.
        viewHolder.tv_trasamt.setText(CValue.Comma_won(model.getTranamt()));

        // The sign test runs on the raw string: "-5000" keeps the formatted text in tomato, while
        // "5000" turns sky_blue with a "+" put before the formatted value.
        if(model.getTranamt().startsWith("-")){
            viewHolder.tv_trasamt.setTextColor(context.getResources().getColor(R.color.tomato));
        }else{
            viewHolder.tv_trasamt.setTextColor(context.getResources().getColor(R.color.sky_blue));
            viewHolder.tv_trasamt.setText("+" + CValue.Comma_won(model.getTranamt()));
        }



        return convertView;
    }

    /**
     * item must be a different list from the one given to the constructor, because clearing first
     * would also empty item before addAll copies it.
     */
    public void refreshAdapter(ArrayList<CustomerDetailMembershipModel> item){
        customer_detail_membership_models.clear();
        customer_detail_membership_models.addAll(item);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView tv_content, tv_date, tv_duedate, tv_amt, tv_trasamt, tv_duedate_ment;
    }


}
