/*
 * Lists categories, each with a check button, and toggles a category's selected flag when its
 * button is tapped. The row position travels in the button's tag. The tap is refused with an alert
 * when the stored category is 애견; otherwise the activity's PetSet is called, the flag flips and
 * the list redraws.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CosmeticMenuSelectCategoryActivity;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel2;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.util.ArrayList;

public class CosmeticMenuSelectCategoryAdapter extends BaseAdapter {

    private final ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2;
    private final LayoutInflater inflater;
    private final Activity context;
    /**
     * The app's own preferences helper, built from the activity; only getCategory is read here.
     */
    private final SharedPreferences sharedPreferences;

    public CosmeticMenuSelectCategoryAdapter(ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2, Activity context) {
        this.cosmetic_menu_setting_models_2 = cosmetic_menu_setting_models_2;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.sharedPreferences = new SharedPreferences(context);
    }

    @Override
    public int getCount() {
        return cosmetic_menu_setting_models_2.size();
    }

    @Override
    public Object getItem(int i) {
        return cosmetic_menu_setting_models_2.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    ViewHolder viewHolder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_costmetic_menu_select_category, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_category = (TextView) view.findViewById(R.id.tv_category);
            viewHolder.btn_check = (ImageButton) view.findViewById(R.id.btn_check);

            // The tag carries the row position for the click listener and is reset on reuse below.
            viewHolder.btn_check.setTag(i);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.btn_check.setTag(i);
        }

        CosmeticMenuSettingModel2 model = cosmetic_menu_setting_models_2.get(i);
        viewHolder.tv_category.setText(model.getCategory());
        // The button's selected state is set from the model on every bind, so a recycled row never
        // keeps another row's check.
        viewHolder.btn_check.setSelected(model.isSelect());

        viewHolder.btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                // When the stored category is 애견, no selection changes and only the alert is
                // shown.
                if(sharedPreferences.getCategory().equals("애견")){
                    AlertDialogExtendKt.showCustomAlert(context, "애견업종 변경은 \n고객센터로 문의해주세요.");
                }else{
                    ((CosmeticMenuSelectCategoryActivity) CosmeticMenuSelectCategoryActivity.mContext).PetSet();
                    // PetSet is called on the activity held in
                    // CosmeticMenuSelectCategoryActivity.mContext, not on this adapter's context,
                    // before this row's flag is inverted.
                    cosmetic_menu_setting_models_2.get(pos).setSelect(!cosmetic_menu_setting_models_2.get(pos).isSelect());
                    // Redraws so the check button reflects the toggled flag.
                    notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    public class ViewHolder {
        TextView tv_category;
        ImageButton btn_check;
    }
}
