/*
 * Binds one row per second-level item, showing its decoded kind name above a nested plain ListView
 * of the third-level items with the same kind. Each bind scans the entire third-level list, so a
 * row with kind K lists every entry whose kind equals K, in list order. That subset and its size
 * go into a new CosmeticMenuSettingAdapter3. The nested list's height is then set through CValue
 * so the list can sit inside the outer row.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel2;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel3;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CosmeticMenuSettingAdapter2 extends BaseAdapter {

	private final ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2;
	private final Context context;
	private final LayoutInflater inflater;
	private final ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;
	/**
	 * Holder of the row bound most recently; views are cached in each row's tag so recycled rows
	 * skip the lookups.
	 */
	ViewHolder viewHolder;
	private ArrayList<CosmeticMenuSettingModel3> list;
	private CosmeticMenuSettingAdapter3 cosmetic_menu_setting_adapter_3;

	public class ViewHolder {
		TextView tv_kind;
		ListView lv_kind;
	}

	public CosmeticMenuSettingAdapter2(
			ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_model_2,
			Context context,
			ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3) {

		this.cosmetic_menu_setting_models_2 = cosmetic_menu_setting_model_2;
		this.context = context;
		this.cosmetic_menu_setting_models_3 = cosmetic_menu_setting_models_3;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return cosmetic_menu_setting_models_2.size();
	}

	public Object getItem(int position) {
		return cosmetic_menu_setting_models_2.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view = convertView;

		if (convertView == null) {
			view = inflater.inflate(R.layout.item_cosmetic_menu_setting_2, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_kind = (TextView) view.findViewById(R.id.tv_kind);
			viewHolder.lv_kind = (ListView) view.findViewById(R.id.lv_kind);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		CosmeticMenuSettingModel2 item_child = cosmetic_menu_setting_models_2
				.get(position);

		// Built fresh on every bind, so rows never share a subset; when nothing matches, the
		// nested list gets zero rows.
		list = new ArrayList<CosmeticMenuSettingModel3>();
		for (int i = 0; i < cosmetic_menu_setting_models_3.size(); i++) {
			if (cosmetic_menu_setting_models_3.get(i).getKind()
					.equals(item_child.getKind())) {
				list.add(cosmetic_menu_setting_models_3.get(i));

			}
		}

		cosmetic_menu_setting_adapter_3 = new CosmeticMenuSettingAdapter3(
				list, context, list.size());
		viewHolder.lv_kind.setAdapter(cosmetic_menu_setting_adapter_3);

		// Called after setAdapter, so it works from this row's adapter and not from one left over
		// by a recycled row.
		CValue.setListViewHeightBasedOnChildren(viewHolder.lv_kind);
		cosmetic_menu_setting_adapter_3.notifyDataSetChanged();

		viewHolder.tv_kind.setText(CValue.decodeXSS(item_child.getKind()));

		return view;
	}
}
