/*
 * Shows holiday entries as list rows with a reason, a formatted date range and a delete icon. The
 * type string passed at construction decides which fragment's Delete_Shop_Holiday task the icon
 * starts, so one adapter serves both shop and worker holidays. Rows are recycled through a
 * ViewHolder kept in the view tag. Every bind rewrites the text and the click listener, so nothing
 * from a previous row survives reuse.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.fragment.SettingShopHolidayFragment;
import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerHolidayFragment;
import com.eltazo.herren_dell1.eltazo.model.SettingShopHolidayModel;

import java.util.ArrayList;

public class SettingShopHolidayAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<SettingShopHolidayModel> setting_shop_holiday_models;
    private final Context context;
    /**
     * Compared with equals against the literals "shop" and "worker" on each delete tap, so it must
     * not be null.
     */
    private final String type;
    ViewHolder viewHolder;
    public class ViewHolder {
        TextView tv_reason;
        ImageView iv_delete;
        TextView tv_date;
    }


    public SettingShopHolidayAdapter(ArrayList<SettingShopHolidayModel> models, Context context, String type) {
        this.setting_shop_holiday_models = models;
        this.context = context;
        this.type = type;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return setting_shop_holiday_models.size();
    }

    @Override
    public Object getItem(int i) {
        return setting_shop_holiday_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null)   {
            view = inflater.inflate(R.layout.item_setting_shop_holiday, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_reason = (TextView)view.findViewById(R.id.tv_reason);
            viewHolder.tv_date = (TextView)view.findViewById(R.id.tv_date);
            viewHolder.iv_delete = (ImageView)view.findViewById(R.id.iv_delete);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final SettingShopHolidayModel setting_shop_holiday_model = setting_shop_holiday_models.get(i);
        viewHolder.tv_reason.setText(setting_shop_holiday_model.getReason());
        // Formatting needs 8-character start and end dates and 4-character start and end times. Dates
        // are cut into yyyy.MM.dd and times into HH:mm, so "0930" becomes "09:30". The end date is
        // sliced the same way as the start date.
        if(setting_shop_holiday_model.getStartdate().length() == 8 && setting_shop_holiday_model.getEnddate().length() == 8 && setting_shop_holiday_model.getStarttime().length() == 4 && setting_shop_holiday_model.getEndtime().length() == 4){
            viewHolder.tv_date.setText(setting_shop_holiday_model.getStartdate().substring(0,4) + "." + setting_shop_holiday_model.getStartdate().substring(4,6) + "." + setting_shop_holiday_model.getStartdate().substring(6,8) + " " + setting_shop_holiday_model.getStarttime().substring(0,2) + ":" + setting_shop_holiday_model.getStarttime().substring(2,4) + " ~ " + setting_shop_holiday_model.getEnddate().substring(0,4) + "." + setting_shop_holiday_model.getEnddate().substring(4,6) + "." + setting_shop_holiday_model.getEnddate().substring(6,8) + " " + setting_shop_holiday_model.getEndtime().substring(0,2) + ":" + setting_shop_holiday_model.getEndtime().substring(2,4));
        }else{
            // If any of the four lengths is off, the raw start and end dates are joined with " ~ "
            // and both times are left out. For example, a 7-character start date lands here even
            // when the times are well formed.
            viewHolder.tv_date.setText(setting_shop_holiday_model.getStartdate() + " ~ " + setting_shop_holiday_model.getEnddate());
        }

        // A fresh listener is set on every bind, capturing the final model for this position, so a
        // recycled icon deletes the holiday now shown in its row.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch starts a new task instance with the row's holiseq. A type matching
                // neither literal makes the tap do nothing.
                if (type.equals("shop")) {
                    new SettingShopHolidayFragment.Delete_Shop_Holiday(setting_shop_holiday_model.getHoliseq()).execute();
                } else if (type.equals("worker")) {
                    new SettingWorkerHolidayFragment.Delete_Shop_Holiday(setting_shop_holiday_model.getHoliseq()).execute();
                }
            }
        });
        return view;
    }
}
