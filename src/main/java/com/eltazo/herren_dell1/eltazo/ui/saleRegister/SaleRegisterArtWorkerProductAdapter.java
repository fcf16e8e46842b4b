/*
 * Binds a list of worker product entries to rows with a worker name, a delete icon and an editable
 * amount, and passes deletes and amount edits to a SaleWorkerProductOnItemClickListener. Recycled
 * rows are reused through a ViewHolder tag. On each bind the old watcher is detached before the
 * stored amount is written, and a new watcher tied to this position is attached afterwards. Amount
 * edits are reported together with the amt total, which the constructor or SetAmt sets. An emptied
 * amount field is written back as "0".
 */
package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleWorkerProductOnItemClickListener;

import java.util.ArrayList;

public class SaleRegisterArtWorkerProductAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, and getmList returns the same object, so both sides
     * share one list.
     */
    private final ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_models;
    private final Context context;
    private final LayoutInflater inflater;
    private SaleWorkerProductOnItemClickListener onItemClickListener;
    ViewHolder viewHolder;
    /**
     * The total passed to ProductAmt as a string along with each amount edit.
     */
    private int amt;
    private boolean modify = false;
    private boolean register_modify = false;

    public SaleRegisterArtWorkerProductAdapter(ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_models, Context context, int amt, boolean modify) {
        this.sale_register_art_worker_models = sale_register_art_worker_models;
        this.context = context;
        this.amt = amt;
        this.register_modify = modify;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<SaleRegisterArtWorkerProductModel> getmList() {
        return sale_register_art_worker_models;
    }

    @Override
    public int getCount() {
        return sale_register_art_worker_models.size();
    }

    @Override
    public Object getItem(int position) {
        return sale_register_art_worker_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_footer_sale_register, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_worker = (TextView) convertView
                    .findViewById(R.id.tv_worker);
            viewHolder.iv_delete = (ImageView) convertView
                    .findViewById(R.id.iv_delete);
            viewHolder.et_amt = (EditText) convertView
                    .findViewById(R.id.et_amt);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These tags are written on every bind. The delete click below reads its position from
        // the tag, so it follows the row currently shown.
        viewHolder.et_amt.setTag(position);
        viewHolder.iv_delete.setTag(position);
        final ViewHolder holder = viewHolder;
        final SaleRegisterArtWorkerProductModel sale_register_art_worker_model = sale_register_art_worker_models.get(position);

        viewHolder.tv_worker.setText(sale_register_art_worker_model.getCharge());
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.CloseClick(holder, sale_register_art_worker_models.get(position).getEmpno());
                }
            }
        });

        // Detaching first keeps the setText below from reaching ProductAmt as a user edit for the
        // row's previous position.
        if (holder.watcher != null) {
            holder.et_amt.removeTextChangedListener(holder.watcher);
        }
        viewHolder.et_amt.setText(sale_register_art_worker_model.getSaleamt());

        // Captures this bind's position and model. It is replaced on every bind, so reports follow
        // the entry the row now shows.
        holder.watcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {


                // Only edits in the first row set modify.
                if (position == 0) {
                    modify = true;
                }

                if (onItemClickListener != null) {
                    // An emptied field is reset to "0" instead of being reported
                    if (s.toString().equals("")) {
                        // This setText runs while the watcher is still attached, so
                        // afterTextChanged runs again with "0". That call takes the else branch
                        // and reports "0" to ProductAmt, so emptying the field ends up reporting
                        // 0. With no listener set, the field stays empty.
                        holder.et_amt.setText("0");
                    } else {
                        onItemClickListener.ProductAmt(holder, position, s.toString(), sale_register_art_worker_model.getEmpno(), String.valueOf(amt));
                        // Keeps the cursor at the end after the amount has been reported.
                        holder.et_amt.setSelection(holder.et_amt.length());
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        };
        holder.et_amt.addTextChangedListener(holder.watcher);
        return convertView;
    }

    public void setOnItemClickListener(SaleWorkerProductOnItemClickListener mOnItemClickListener) {
        // The field is read when a click or edit happens, so setting it after binding still works.
        // While it is null, events are dropped.
        this.onItemClickListener = mOnItemClickListener;
    }

    public void SetAmt(int amt) {
        this.amt = amt;
        // Visible rows rebind, and their new watchers carry the new total.
        notifyDataSetChanged();
    }

    /**
     * One holder exists per inflated row. The watcher is kept so the next bind can detach it.
     */
    public class ViewHolder {
        TextView tv_worker;
        ImageView iv_delete;
        EditText et_amt;
        TextWatcher watcher;
    }

}
