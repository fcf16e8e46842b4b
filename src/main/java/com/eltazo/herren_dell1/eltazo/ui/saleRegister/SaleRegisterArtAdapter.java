/*
 * Binds a list of sale register line items to the rows of an AdapterView. Each row shows the
 * item's two names, an editable amount and count, a total, a discount label and an extra amount.
 * Every row action (minus, plus, delete, discount, extra, count edit and amount edit) is forwarded
 * with the row's ViewHolder and position to the one SaleOnItemClickListener set through
 * setOnItemClickListener(). With no listener set, the actions do nothing. Rows are recycled, so
 * getView() detaches the previous TextWatchers before rewriting text and attaches new ones
 * afterwards.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;

import java.util.ArrayList;

public class SaleRegisterArtAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy. Changes made through it or through getmList()
     * appear in the rows once notifyDataSetChanged() is called.
     */
    private final ArrayList<SaleRegisterArtModel> sale_register_art_models;
    /**
     * A scratch slot shared by all getView() calls. Each call copies it into the final local
     * holder, so the listeners below capture that row's holder rather than this field, which the
     * next call overwrites.
     */
    ViewHolder viewHolder;
    /**
     * May be null. Each click and text callback checks it before calling.
     */
    private SaleOnItemClickListener onItemClickListener;
    private final String discount_kind = "";

    /**
     * The list must not be null, because getCount() calls size() on it. The context supplies the
     * LayoutInflater used for each new row.
     */
    public SaleRegisterArtAdapter(ArrayList<SaleRegisterArtModel> register_art_models, Context context) {
        sale_register_art_models = register_art_models;
        notifyDataSetChanged();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the same list the adapter draws from, so edits by the caller change what the rows
     * show.
     */
    public ArrayList<SaleRegisterArtModel> getmList() {
        return sale_register_art_models;
    }

    @Override
    public int getCount() {
        return sale_register_art_models.size();
    }

    @Override
    public Object getItem(int i) {
        return sale_register_art_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it shifts when earlier items go. For example, after item
        // 0 is deleted, the former item 1 reports id 0.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A null view means there is no row to recycle. A new row is inflated, its child views are
        // looked up once, and the holder is stored as the view's tag. A recycled view reuses that
        // tag instead.
        if (view == null) {
            view = inflater.inflate(R.layout.item_sale_register, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_large = view.findViewById(R.id.tv_large);
            viewHolder.tv_small = view.findViewById(R.id.tv_small);
            viewHolder.tv_all_count = view.findViewById(R.id.tv_all_count);
            viewHolder.ll_delete = view.findViewById(R.id.ll_delete);
            viewHolder.et_amt = view.findViewById(R.id.et_amt);
            viewHolder.ll_discount = view.findViewById(R.id.ll_discount);
            viewHolder.ll_plus = view.findViewById(R.id.ll_plus);
            viewHolder.tv_discount_amt = view.findViewById(R.id.tv_discount_amt);
            viewHolder.tv_plus_amt = view.findViewById(R.id.tv_plus_amt);
            viewHolder.et_count = view.findViewById(R.id.et_count);
            viewHolder.iv_minus = view.findViewById(R.id.iv_minus);
            viewHolder.iv_plus = view.findViewById(R.id.iv_plus);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ViewHolder holder = viewHolder;
        // A recycled row still carries watchers bound to its previous position. Removing them
        // first keeps the setText() calls below from reporting the new item's values as edits to
        // the old item.
        if (holder.countWatcher != null) {
            holder.et_count.removeTextChangedListener(holder.countWatcher);
        }
        if (holder.amtWatcher != null) {
            holder.et_amt.removeTextChangedListener(holder.amtWatcher);
        }
        final SaleRegisterArtModel sale_register_art_model = sale_register_art_models.get(position);
        viewHolder.tv_large.setText(sale_register_art_model.getKindname());
        viewHolder.tv_small.setText(sale_register_art_model.getSmall_name());
        // getKindamt() fills the amount field, and the amount watcher later compares edits against
        // this same value to skip unchanged text.
        viewHolder.et_amt.setText(sale_register_art_model.getKindamt());
        viewHolder.tv_all_count.setText(CValue.Comma_won(sale_register_art_model.getAmt()));
        viewHolder.et_count.setText(String.valueOf(sale_register_art_model.getCount()));

        // Logs each row's discount amount at error level on every bind.
        Logger.e("discountAmt: " + sale_register_art_model.getDiscount_amt());

        // getDiscount_kind() must not be null, or equals() throws. Only "membership" (a won
        // amount) and "persent" set the discount label; for example, an amount of 10 with
        // "persent" shows "(10%)". Any other kind clears the label.
        if (sale_register_art_model.getDiscount_kind().equals("membership")) {
            viewHolder.tv_discount_amt.setText("(" + CValue.Comma_won(sale_register_art_model.getDiscount_amt()) + ")");
        } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
            viewHolder.tv_discount_amt.setText("(" + sale_register_art_model.getDiscount_amt() + "%)");
        } else {
            viewHolder.tv_discount_amt.setText("");
        }
        // Unlike the discount label, the extra amount label is always set, with no kind check.
        viewHolder.tv_plus_amt.setText("(" + CValue.Comma_won(sale_register_art_model.getPlus_amt()) + ")");

        // The click listeners are replaced on every bind. Each captures this call's holder and
        // position, so a recycled row reports its current item.
        viewHolder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.MinusCountButton(holder, position);
                }
            }
        });

        viewHolder.iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.PlusCountButton(holder, position);
                }
            }
        });

        viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.DeleteButton(holder, position);
                }
            }
        });

        viewHolder.ll_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.DiscountButton(holder, position);
                }
            }
        });

        viewHolder.ll_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.PlusButton(holder, position);
                }
            }
        });

        // Fires after every change to the count text, whether from typing or from any later
        // setText() on the field. The raw string, which may be empty, is passed on without
        // parsing.
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onItemClickListener != null) {
                    onItemClickListener.Count(holder, position, editable.toString());
                }
            }
        };
        // Attached only after the count text is set above, so binding the row does not itself fire
        // the callback.
        holder.et_count.addTextChangedListener(holder.countWatcher);

        holder.amtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text equal to the model's stored amount is ignored, so setting the current value
                // again does not loop back into KindAmt. For example, with kindamt "5000", typing
                // a zero to make "50000" calls KindAmt, but setting "5000" again does not.
                if (!editable.toString().equals(sale_register_art_model.getKindamt())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.KindAmt(holder, position, editable.toString());
                    }
                }
                // Runs on every change, including ignored ones, and keeps the cursor at the end of
                // the amount text.
                holder.et_amt.setSelection(holder.et_amt.length());
            }
        };
        holder.et_amt.addTextChangedListener(holder.amtWatcher);

        return view;
    }

    public void setOnItemClickListener(SaleOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds one row's child views plus the watchers currently attached to its two edit fields. The
     * listener receives it with each callback.
     */
    public class ViewHolder {
        TextView tv_large;
        TextView tv_small;
        EditText et_amt;
        EditText et_count;
        TextView tv_all_count;
        TextView tv_discount_amt;
        TextView tv_plus_amt;
        RelativeLayout ll_delete;
        RelativeLayout ll_discount;
        RelativeLayout ll_plus;
        ImageView iv_minus;
        ImageView iv_plus;
        /**
         * Kept so the next bind of this row can remove them. Both are null until the row is first
         * bound.
         */
        TextWatcher countWatcher;
        TextWatcher amtWatcher;
    }
}
