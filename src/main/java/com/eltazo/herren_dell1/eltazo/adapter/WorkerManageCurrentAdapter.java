/*
 * Lists EmplShopModel employees with name, phone number, a hire date passed through
 * CValue.Split_Date, and a state button. Rows whose state is "대기" get a teal "입사대기" button, and
 * all others a tomato "퇴사처리" one. Tapping the button opens WorkerManageDialog for a result with
 * request code 2000, passing "wait" or "join" and the employee's seq; the result returns to the
 * Activity given to the constructor.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.WorkerManageDialog;
import com.eltazo.herren_dell1.eltazo.model.EmplShopModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class WorkerManageCurrentAdapter extends BaseAdapter {
    /**
     * Typed as an Activity, not a plain Context, because startActivityForResult is an Activity
     * method.
     */
    private final Activity context;
    private final LayoutInflater inflater;
    private final ArrayList<EmplShopModel> empl_shop_models;

    ViewHolder viewHolder;
    /**
     * Assigned inside the click listener just before it goes into the intent; all rows share it,
     * so it only holds the value for the latest click.
     */
    String state;

    public WorkerManageCurrentAdapter(Activity context, ArrayList<EmplShopModel> empl_shop_models) {
        this.context = context;
        this.empl_shop_models = empl_shop_models;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return empl_shop_models.size();
    }

    @Override
    public Object getItem(int position) {
        return empl_shop_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_worker_manage_current, null);

            viewHolder = new ViewHolder();

            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_phonenum = (TextView) convertView.findViewById(R.id.tv_phonenum);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final EmplShopModel empl_shop_model = empl_shop_models.get(position);

        viewHolder.tv_name.setText(empl_shop_model.getName());
        viewHolder.tv_phonenum.setText(empl_shop_model.getHpno());
        viewHolder.tv_date.setText(CValue.Split_Date(empl_shop_model.getHiredate()));

        // Any state other than exactly "대기" gets the "퇴사처리" text and colors.
        if (empl_shop_model.getState().equals("대기")) {
            viewHolder.tv_state.setText("입사대기");
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.tealish));
            viewHolder.tv_state.setBackgroundResource(R.drawable.shape_round_stroke_tiffanyblue_solid_white);
        } else {
            viewHolder.tv_state.setText("퇴사처리");
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.tomato));
            viewHolder.tv_state.setBackgroundResource(R.drawable.shape_round_stroke_salmon_solid_white);
        }

        // A new listener is set on every bind so its captured empl_shop_model is the row now
        // shown; a recycled view would otherwise open the dialog for its old row.
        viewHolder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time; "대기" maps to "wait" and every other value to
                // "join".
                if(empl_shop_model.getState().equals("대기")){
                    state = "wait";
                } else {
                    state = "join";
                }

                Intent intent = new Intent(context, WorkerManageDialog.class);
                intent.putExtra("state", state);
                intent.putExtra("seq", empl_shop_model.getSeq());
                // The Activity's result handler has to match request code 2000 to tell this
                // dialog's result apart from others.
                context.startActivityForResult(intent, 2000);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        TextView tv_name;
        TextView tv_phonenum;
        TextView tv_date;
        TextView tv_state;
    }
}
