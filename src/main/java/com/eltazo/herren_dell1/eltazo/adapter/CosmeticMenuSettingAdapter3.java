/*
 * Binds the third-level entries of one kind as rows showing the decoded name, the amount formatted
 * by CValue.Comma_won, and the procedure time rendered as hours and minutes. The row count comes
 * from the constructor rather than from the list, so callers must pass the list size, as
 * CosmeticMenuSettingAdapter2 does.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel3;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CosmeticMenuSettingAdapter3 extends BaseAdapter {

	private final ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Row count reported to the list; it must not exceed the list size, or get(position) in
	 * getView throws IndexOutOfBoundsException.
	 */
	private final int count;
	ViewHolder viewHolder;

	public class ViewHolder {
		TextView tv_kind;
		TextView tv_proctime;
		TextView tv_amt;
	}

	public CosmeticMenuSettingAdapter3(
			ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3,
			Context context, int count) {

		this.cosmetic_menu_setting_models_3 = cosmetic_menu_setting_models_3;
		this.context = context;
		this.count = count;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return cosmetic_menu_setting_models_3.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view = convertView;

		if (convertView == null) {
			view = inflater.inflate(R.layout.item_cosmetic_menu_setting_3, null);
			viewHolder = new ViewHolder();

			viewHolder.tv_kind = (TextView) view.findViewById(R.id.tv_kind);
			viewHolder.tv_proctime = (TextView) view
					.findViewById(R.id.tv_proctime);
			viewHolder.tv_amt = (TextView) view.findViewById(R.id.tv_amt);
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		CosmeticMenuSettingModel3 item_child_child = cosmetic_menu_setting_models_3
				.get(position);

		viewHolder.tv_kind.setText(CValue.decodeXSS(item_child_child.getName()));
		viewHolder.tv_amt.setText(CValue.Comma_won(item_child_child.getAmt()));
		// A four-digit proctime holds hours and minutes (HHMM)
		if (item_child_child.getProctime().length() == 4) {
			// Example: "0130" becomes "01시간30분", and the leading zero of the hours is kept.
			viewHolder.tv_proctime.setText((item_child_child.getProctime())
					.substring(0, 2)
					+ "시간"
					+ (item_child_child.getProctime()).substring(2, 4)
					+ "분");
		} else {
			// Any other length is shown whole as hours, e.g. "2" becomes "2시간" and an empty string
			// becomes "시간".
			viewHolder.tv_proctime.setText(item_child_child.getProctime()
					+ "시간");
		}

		return view;
	}
}
