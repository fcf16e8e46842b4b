/*
 * Binds a customer's ticket transactions into an AdapterView list, capped at view_count rows. Each
 * row shows the memo, an optional formatted processing date, the remaining balance and the
 * transaction amount, both with the "회" suffix. Non-negative amounts get a leading "+" and
 * sky_blue text, and amounts starting with "-" use tomato. refreshAdapter refills the caller's
 * list in place and notifies the view.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailTicketModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CustomerDetailTicketAdapter extends BaseAdapter {

    /**
     * The adapter holds the caller's list directly, so refreshAdapter changes the caller's copy
     * too.
     */
    private final ArrayList<CustomerDetailTicketModel> customer_detail_ticket_models;
    private final Context context;
    private final LayoutInflater inflater;
    private final int view_count;
    ViewHolder viewHolder;

    public CustomerDetailTicketAdapter(ArrayList<CustomerDetailTicketModel> customer_detail_ticket_models, Context context, int view_count) {
        this.customer_detail_ticket_models = customer_detail_ticket_models;
        this.context = context;
        this.view_count = view_count;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count is the smaller of the list size and view_count. For example, 4 tickets with
        // view_count 10 gives four rows.
        if (customer_detail_ticket_models.size() < view_count) {
            return customer_detail_ticket_models.size();
        } else {
            return view_count;
        }
    }

    @Override
    public Object getItem(int i) {
        return customer_detail_ticket_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            // A new row is inflated without a parent, and its holder is kept in the tag so reused
            // views skip the lookups.
            v = inflater.inflate(R.layout.item_customer_detail_ticket, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_content = v.findViewById(R.id.tv_content);
            viewHolder.tv_date = v.findViewById(R.id.tv_date);
            viewHolder.tv_amt = v.findViewById(R.id.tv_amt);
            viewHolder.tv_trasamt = v.findViewById(R.id.tv_trasamt);
            viewHolder.tv_duedate = v.findViewById(R.id.tv_duedate);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        CustomerDetailTicketModel customerDetailTicketModel = customer_detail_ticket_models.get(position);

        // The content column shows the memo field, not a product name.
        viewHolder.tv_content.setText(customerDetailTicketModel.getMemo());

        // An empty procdate clears tv_date.
        if (customerDetailTicketModel.getProcdate().length() == 0) {
            viewHolder.tv_date.setText("");
        } else {
            // Split_Date only gets non-empty dates, and getProcdate must not be null because
            // length is called on it first.
            viewHolder.tv_date.setText(CValue.Split_Date(customerDetailTicketModel.getProcdate()));
        }

        viewHolder.tv_amt.setText(customerDetailTicketModel.getBalance() + "회");
        // This text is set for every row, and the non-negative branch below replaces it with a
        // signed version.
        viewHolder.tv_trasamt.setText(customerDetailTicketModel.getTranamt() + "회");

        // For example, tranamt "-2" stays "-2회" in tomato, while "3" becomes "+3회" in sky_blue. A
        // value of "0" becomes "+0회".
        if(customerDetailTicketModel.getTranamt().startsWith("-")) {
            viewHolder.tv_trasamt.setTextColor(context.getResources().getColor(R.color.tomato));
        } else {
            viewHolder.tv_trasamt.setTextColor(context.getResources().getColor(R.color.sky_blue));
            viewHolder.tv_trasamt.setText("+" + customerDetailTicketModel.getTranamt() + "회");
        }

        return v;
    }

    public class ViewHolder {
        TextView tv_content, tv_date, tv_amt, tv_trasamt, tv_duedate;
    }

    public void refreshAdapter(ArrayList<CustomerDetailTicketModel> customer_detail_ticket_models) {
        // Because clear runs before addAll, passing the adapter's own list object empties it.
        this.customer_detail_ticket_models.clear();
        this.customer_detail_ticket_models.addAll(customer_detail_ticket_models);
        notifyDataSetChanged();
    }
}
