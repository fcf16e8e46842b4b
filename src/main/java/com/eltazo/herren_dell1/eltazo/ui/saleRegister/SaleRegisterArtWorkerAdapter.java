/*
 * Binds a list of worker entries to rows that show a worker's name, a delete icon and an editable
 * sale amount, and passes user actions to a SaleWorkerOnItemClickListener set by the caller.
 * getView inflates a row only when no recycled view is given, and keeps the row's child views in a
 * ViewHolder stored as the row's tag. On each bind the row's old amount watcher is detached, the
 * model's amount is written, and then a new watcher for this position is attached, so only user
 * edits reach ProductAmt. The total given to ProductAmt is the amt field, which the constructor,
 * SetAmt or SetSaleAmt sets.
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
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;

import java.util.ArrayList;

public class SaleRegisterArtWorkerAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference. getmList returns the same object, and SetSaleAmt
     * changes its models in place, so the adapter and the caller see each other's changes.
     */
    private final ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private final Context context;
    private final LayoutInflater inflater;
    private SaleWorkerOnItemClickListener onItemClickListener;
    /**
     * Holds the holder bound last; getView copies it into the final local holder so each row's
     * listeners keep their own holder and not whichever row was bound after them.
     */
    ViewHolder viewHolder;
    /**
     * The total handed to ProductAmt as a string; for example, 15000 is passed as "15000".
     */
    private int amt;
    private boolean modify = false;
    private boolean register_modify = false;

    public SaleRegisterArtWorkerAdapter(ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models, Context context, int amt, boolean modify) {
        this.sale_register_art_worker_models = sale_register_art_worker_models;
        this.amt = amt;
        this.context = context;
        this.register_modify = modify;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        notifyDataSetChanged();
    }

    public ArrayList<SaleRegisterArtWorkerModel> getmList() {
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
        // These tags are written on every bind. The delete click reads its position from the tag,
        // so it follows the row currently shown.
        viewHolder.et_amt.setTag(position);
        viewHolder.iv_delete.setTag(position);
        // Listeners must capture this local, not the shared field, which the next bind overwrites.
        final ViewHolder holder = viewHolder;
        final SaleRegisterArtWorkerModel sale_register_art_worker_model = sale_register_art_worker_models.get(position);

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

        // The previous watcher has to be removed before setText. If it stayed attached, writing
        // the stored amount would fire afterTextChanged and report the bound value to ProductAmt
        // as if the user had typed it, and it would do so for the old row's position and model.
        if (holder.amtWatcher != null) {
            holder.et_amt.removeTextChangedListener(holder.amtWatcher);
        }
        holder.et_amt.setText(sale_register_art_worker_model.getSaleamt());

        // The watcher captures this bind's position and model. A new one replaces it on every
        // bind, so a recycled row reports for the entry it currently shows.
        holder.amtWatcher = new TextWatcher() {

            public void afterTextChanged(final Editable s) {
                // Any edit clears the flag that the constructor's modify argument set. An edit in
                // the first row also sets modify.
                register_modify = false;


                if (position == 0) {
                    modify = true;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.ProductAmt(holder, position, s.toString(), sale_register_art_worker_model.getEmpno(), String.valueOf(amt));
                    // Puts the cursor at the end of the text after the listener call. This only
                    // happens when a listener is set.
                    holder.et_amt.setSelection(holder.et_amt.length());


                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        };
        holder.et_amt.addTextChangedListener(holder.amtWatcher);
        return convertView;
    }

    public void setOnItemClickListener(SaleWorkerOnItemClickListener mOnItemClickListener) {
        // The field is read when a click or edit happens, so a listener set after rows are bound
        // still gets their events. While none is set, clicks and edits are dropped.
        this.onItemClickListener = mOnItemClickListener;
    }

    public void SetAmt(int amt) {
        this.amt = amt;
        // notifyDataSetChanged makes the visible rows rebind, so their new watchers pass the new
        // total.
        notifyDataSetChanged();
    }

    /**
     * Gives every worker the whole art total as its sale amount, then takes it as the total, as
     * SetAmt does.
     */
    public void SetSaleAmt(int total) {
        for (SaleRegisterArtWorkerModel model : sale_register_art_worker_models) {
            model.setSaleamt(String.valueOf(total));
        }
        // SetAmt also triggers the rebind that writes the new strings into the visible fields.
        // Each row's watcher is detached during that write, so the change is not reported back
        // through ProductAmt.
        SetAmt(total);
    }

    /**
     * One holder exists per inflated row. amtWatcher is kept so the next bind of the same row can
     * remove it.
     */
    public class ViewHolder {
        TextView tv_worker;
        ImageView iv_delete;
        EditText et_amt;
        TextWatcher amtWatcher;
    }

}
