/*
 * Shows membership ticket balances from BalanceModel items in a ListView. Each row shows the name,
 * settlement amount and settlement kind. A recharge column's label and format depend on the ticket
 * kind: a count of uses for kind "T", a money amount for every other kind. Rows are recycled
 * through a tagged ViewHolder.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.BalanceModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class MembershipTicketManageAdapter extends BaseAdapter {

    private final ArrayList<BalanceModel> balance_models;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Scratch holder reassigned on every getView call, so no row's views leak into another.
     */
    ViewHolder viewHolder;
    public MembershipTicketManageAdapter(ArrayList<BalanceModel> balance_models, Context context) {
        this.balance_models = balance_models;
        this.context = context;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return balance_models.size();
    }

    @Override
    public Object getItem(int pos) {
        return balance_models.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolder{
        TextView tv_name,tv_settleamt,tv_kind,tv_mt,tv_rechargeamt;
    }
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_membership_ticket, null);
            viewHolder= new ViewHolder();
            viewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.tv_settleamt = (TextView)convertView.findViewById(R.id.tv_settleamt);
            viewHolder.tv_rechargeamt= (TextView)convertView.findViewById(R.id.tv_rechargeamt);
            viewHolder.tv_kind = (TextView)convertView.findViewById(R.id.tv_kind);
            viewHolder.tv_mt= (TextView)convertView.findViewById(R.id.tv_mt);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        BalanceModel balanceModel = balance_models.get(pos);

        // getKind must not be null, or the equals call throws. For kind "T" the label is 제공횟수 and
        // 회 is appended to the raw recharge value, so 10 becomes 10회. Any other kind gets the
        // label 충전금액 and the value is formatted with CValue.Comma_won. Both branches set both
        // views, so recycled rows never mix formats.
        if(balanceModel.getKind().equals("T")){
            viewHolder.tv_mt.setText("제공횟수");
            viewHolder.tv_rechargeamt.setText(balanceModel.getRechargeamt()+ "회");
        }else{
            viewHolder.tv_mt.setText("충전금액");
            viewHolder.tv_rechargeamt.setText(CValue.Comma_won(balanceModel.getRechargeamt()));
        }
        viewHolder.tv_name.setText(balanceModel.getName());
        // The settlement amount always goes through CValue.Comma_won, whatever the kind, unlike
        // the recharge value above.
        viewHolder.tv_settleamt.setText(CValue.Comma_won(balanceModel.getSettleamt()));
        viewHolder.tv_kind.setText(balanceModel.getSettlekind());
        return  convertView;
    }
}
