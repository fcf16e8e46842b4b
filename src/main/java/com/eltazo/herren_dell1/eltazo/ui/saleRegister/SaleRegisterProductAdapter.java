/*
 * Binds sale products to rows that show a kind name, an editable kind amount, a formatted total,
 * an editable count with plus and minus icons, and delete, discount and plus-charge areas. Each
 * click or edit goes to a ProductOnItemClickListener with the row's ViewHolder and position. The
 * adapter itself calls no model setter, so any change to the data is up to the listener. getView
 * reuses recycled rows through a ViewHolder tag. On each bind it removes the row's two old
 * watchers, writes the model's values and then attaches new watchers, so values the adapter writes
 * are not reported as edits.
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
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;

import java.util.ArrayList;

public class SaleRegisterProductAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, and getmList returns the same object.
     */
    private final ArrayList<SaleRegisterProductModel> sale_register_art_models;
    private final Context context;
    private final LayoutInflater inflater;
    private final String discount_kind = "";
    /**
     * Holds the holder bound last; the final local holder below is what the listeners capture.
     */
    ViewHolder viewHolder;
    private ProductOnItemClickListener onItemClickListener;

    public SaleRegisterProductAdapter(ArrayList<SaleRegisterProductModel> sale_register_art_models,
                                      Context context) {
        this.sale_register_art_models = sale_register_art_models;
        this.context = context;
        notifyDataSetChanged();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<SaleRegisterProductModel> getmList() {
        return sale_register_art_models;
    }

    @Override
    public int getCount() {
        return sale_register_art_models.size();
    }

    @Override
    public Object getItem(final int position) {
        return sale_register_art_models.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_sale_register, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_large = (TextView) convertView
                    .findViewById(R.id.tv_large);
            viewHolder.tv_all_count = (TextView) convertView
                    .findViewById(R.id.tv_all_count);
            viewHolder.ll_delete = (RelativeLayout) convertView
                    .findViewById(R.id.ll_delete);
            viewHolder.et_amt = (EditText) convertView.findViewById(R.id.et_amt);
            viewHolder.ll_discount = (RelativeLayout) convertView
                    .findViewById(R.id.ll_discount);
            viewHolder.ll_plus = (RelativeLayout) convertView
                    .findViewById(R.id.ll_plus);
            viewHolder.tv_discount_amt = (TextView) convertView
                    .findViewById(R.id.tv_discount_amt);
            viewHolder.tv_plus_amt = (TextView) convertView
                    .findViewById(R.id.tv_plus_amt);
            viewHolder.et_count = (EditText) convertView
                    .findViewById(R.id.et_count);
            viewHolder.iv_minus = (ImageView) convertView
                    .findViewById(R.id.iv_minus);
            viewHolder.tv_gory = (TextView) convertView
                    .findViewById(R.id.tv_gory);
            viewHolder.iv_plus = (ImageView) convertView
                    .findViewById(R.id.iv_plus);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The model and holder are captured as finals so every listener created in this bind
        // refers to this row.
        final SaleRegisterProductModel sale_register_product_model = sale_register_art_models.get(position);
        final ViewHolder holder = viewHolder;
        // Both watchers must be removed before the setText calls below. Otherwise writing the new
        // values would fire Count and KindAmt for the recycled row's previous position.
        holder.et_count.removeTextChangedListener(holder.countWatcher);
        holder.et_amt.removeTextChangedListener(holder.amtWatcher);
        viewHolder.tv_large.setText(sale_register_product_model.getKindname());
        viewHolder.et_amt.setText(sale_register_product_model.getKindamt());
        // The total from getAmt is shown through CValue.Comma_won. The count field gets the count
        // as plain text; for example, a count of 3 becomes "3".
        viewHolder.tv_all_count.setText(CValue.Comma_won(sale_register_product_model.getAmt()));
        viewHolder.et_count.setText(String.valueOf(sale_register_product_model.getCount()));

        // Hidden on every bind, so a recycled row never shows it.
        viewHolder.tv_gory.setVisibility(View.GONE);

        // getDiscount_kind must not be null, since equals is called on it. "membership" shows a
        // formatted amount, "persent" shows a percent, e.g. 10 becomes "(10%)". Any other kind
        // clears the text.
        if (sale_register_product_model.getDiscount_kind().equals("membership")) {
            viewHolder.tv_discount_amt.setText("("
                    + CValue.Comma_won(sale_register_product_model.getDiscount_amt())
                    + ")");
        } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
            viewHolder.tv_discount_amt.setText("("
                    + sale_register_product_model.getDiscount_amt() + "%)");
        } else {
            viewHolder.tv_discount_amt.setText("");
        }

        // The plus charge is shown on every row, in parentheses and formatted like the membership
        // discount.
        viewHolder.tv_plus_amt.setText("("
                + CValue.Comma_won(sale_register_product_model.getPlus_amt())
                + ")");

        // Each click listener is replaced on every bind and passes the holder and position as they
        // are bound now. The listener field is checked at click time, so clicks are dropped while
        // none is set.
        viewHolder.iv_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.MinusCountButton(holder
                            , position);
                }
            }
        });

        viewHolder.iv_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.PlusCountButton(holder
                            , position);
                }
            }
        });

        viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (null != onItemClickListener) {
                    onItemClickListener.DeleteButton(holder, position);
                }
            }
        });

        viewHolder.ll_discount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != onItemClickListener) {

                    onItemClickListener.DiscountButton(holder, position);
                }
            }
        });

        viewHolder.ll_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.PlusButton(holder, position);
                }
            }
        });

        // The watcher is stored in the holder so the next bind can remove it. Every change to the
        // count is reported, including an empty string while the user clears the field, and
        // turning that text into a number is left to the listener.
        holder.et_count.addTextChangedListener(holder.countWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (onItemClickListener != null) {
                    onItemClickListener.Count(holder, position, s.toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        holder.et_amt.addTextChangedListener(holder.amtWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Only text that differs from the stored kind amount is reported. If the stored
                // value is "5000" and the field returns to "5000", nothing is sent. The comparison
                // reads the model at edit time, so if the listener updates the model's kind
                // amount, later text equal to it is skipped as well.
                if (!s.toString().equals(sale_register_product_model.getKindamt())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.KindAmt(holder, position, s.toString());
                    }
                }
                // Moves the cursor to the end after every change, whether the change was reported
                // or not.
                holder.et_amt.setSelection(holder.et_amt.length());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });


        return convertView;
    }

    /**
     * Read when an event happens, so a listener set after rows are bound still gets their clicks
     * and edits.
     */
    public void setOnItemClickListener(ProductOnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    /**
     * One holder exists per inflated row. Both watchers are kept here so the next bind of the row
     * can detach them before writing new values.
     */
    public class ViewHolder {
        TextView tv_large;
        TextView tv_all_count;
        RelativeLayout ll_delete;
        EditText et_amt;
        TextView tv_discount_amt;
        EditText et_count;
        TextView tv_gory;
        ImageView iv_plus;
        ImageView iv_minus;
        RelativeLayout ll_discount;
        TextView tv_plus_amt;
        RelativeLayout ll_plus;
        TextWatcher countWatcher;
        TextWatcher amtWatcher;
    }

}
