/*
 * Lists contacts with a check toggle and filters them by name. The displayed list is the caller's
 * list, changed in place, while allContacts is a snapshot taken at construction from which filter
 * rebuilds the display. A tap on a row or its check button flips the model's click flag between
 * "Y" and "N", refreshes, and asks the hosting CustomerAddContactActivity to recount, so the
 * context must be that activity.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CustomerAddContactActivity;
import com.eltazo.herren_dell1.eltazo.model.CustomerContactListModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;
import java.util.Locale;

public class CustomerContactNumberAdapter extends BaseAdapter implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<CustomerContactListModel> customer_contact_list_models;
    ViewHolder viewHolder;
    /**
     * Holds the same model objects as the displayed list, so flags toggled while a filter is
     * active survive clearing the filter. Contacts added to the caller's list after construction
     * are never in it.
     */
    private final ArrayList<CustomerContactListModel> allContacts;

    public CustomerContactNumberAdapter(ArrayList<CustomerContactListModel> customer_contact_list_models, Context context) {
        this.customer_contact_list_models = customer_contact_list_models;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.allContacts = new ArrayList<>();
        this.allContacts.addAll(customer_contact_list_models);
    }

    @Override
    public int getCount() {
        return customer_contact_list_models.size();
    }

    @Override
    public Object getItem(int position) {
        return customer_contact_list_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_contact_number, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_phonenum = (TextView) convertView.findViewById(R.id.tv_phonenum);
            viewHolder.btn_check = (ImageButton) convertView.findViewById(R.id.btn_check);
            viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            // The adapter is the listener for both views. The tags hold the position each view
            // acts on and are rewritten on reuse, because a recycled row may show another contact.
            viewHolder.linearLayout.setOnClickListener(this);
            viewHolder.linearLayout.setTag(position);
            viewHolder.btn_check.setOnClickListener(this);
            viewHolder.btn_check.setTag(position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.btn_check.setTag(position);
            viewHolder.linearLayout.setTag(position);
        }

        if (!customer_contact_list_models.isEmpty()) {
            // Keeping the button unfocusable stops it from taking focus away from the list row.
            viewHolder.btn_check.setFocusable(false);
            CustomerContactListModel model = customer_contact_list_models.get(position);
            viewHolder.tv_name.setText(CValue.decodeXSS(model.getUser_Name()));
            viewHolder.tv_phonenum.setText(model.getUser_phNumber());
            // getClick must not be null; only "Y" shows as selected.
            viewHolder.btn_check.setSelected(model.getClick().equals("Y"));
        }


        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Positions index the current, possibly filtered, list, which is the same list getView
        // bound from.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.btn_check:
            case R.id.linearLayout:
                // Any value other than "Y", not just "N", becomes "Y".
                if(customer_contact_list_models.get(position).getClick().equals("Y")){
                    customer_contact_list_models.get(position).setClick("N");
                    notifyDataSetChanged();
                }else{
                    customer_contact_list_models.get(position).setClick("Y");
                    notifyDataSetChanged();
                }
                ((CustomerAddContactActivity) context).setSelectedCount();
                break;
        }
    }

    public void filter(String charText) {
        // Both sides are lowercased with the default locale, since toLowerCase() without arguments
        // also uses it. Example: "AB" matches a name "xaby", and an empty query restores every
        // contact from the snapshot.
        charText = charText.toLowerCase(Locale.getDefault());

        customer_contact_list_models.clear();
        if (charText.length() == 0) {
            customer_contact_list_models.addAll(allContacts);
        } else {
            for (CustomerContactListModel customerContactListModel : allContacts) {
                if (customerContactListModel.getUser_Name().toLowerCase().contains(charText)) {
                    customer_contact_list_models.add(customerContactListModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView tv_name;   //고객명
        TextView tv_phonenum;   //휴대폰번호
        ImageButton btn_check;
        LinearLayout linearLayout;
    }
}
