/*
 * Binds one row per top-level category item, each row holding an expandable list of the
 * second-level items whose category matches it, plus controls to enter change mode, add a menu and
 * reset the category. Each bind rescans the whole second-level list and builds a fresh
 * CosmeticMenuSettingAdapter4 for the nested list. It then fixes the nested list's height so the
 * list is fully shown inside the outer row. The isChange flag is shared with the hosting
 * CosmeticMenuSettingActivity, and once it is set every rebind hides the row controls. Reset asks
 * for confirmation, then posts the category to the server on a background AsyncTask and shows a
 * toast if the request fails.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CosmeticMenuSettingActivity;
import com.eltazo.herren_dell1.eltazo.dialog.AddCosmeticMenuDialog;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel1;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel2;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel3;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class CosmeticMenuSettingAdapter1 extends BaseAdapter {

	/**
	 * Top-level items, one outer row each; positions read back from the button tags index into
	 * this list.
	 */
	private final ArrayList<CosmeticMenuSettingModel1> cosmetic_menu_setting_models_1;
	private final Activity context;
	private final LayoutInflater inflater;
	/**
	 * Second-level items for all categories; each bind filters them by the row's category, and
	 * change mode rewrites their select flags.
	 */
	private final ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2;
	private final ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3;
	private CosmeticMenuSettingAdapter2 cosmetic_menu_setting_adapter_2;
	/**
	 * Holder of the row bound most recently; it is reassigned on every getView call.
	 */
	ViewHolder viewHolder;
	private ArrayList<CosmeticMenuSettingModel2> list;
	private CosmeticMenuSettingAdapter4 cosmetic_menu_setting_adapter_4;
	/**
	 * Change mode flag; it starts from the constructor argument and is only ever switched on
	 * within this adapter.
	 */
	private boolean isChange = false;

	/**
	 * Views looked up once per inflated row and kept in the row's tag, so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder {
		TextView tv_name;
		ExpandableListView lv_kind;
		ImageView iv_add;
		LinearLayout ll_reset;
		TextView tv_change;
	}

	public CosmeticMenuSettingAdapter1(
			ArrayList<CosmeticMenuSettingModel1> cosmetic_menu_setting_models_1,
			Activity context,
			ArrayList<CosmeticMenuSettingModel2> cosmetic_menu_setting_models_2,
			ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_models_3,
			boolean isChange) {

		this.cosmetic_menu_setting_models_1 = cosmetic_menu_setting_models_1;
		this.context = context;
		this.cosmetic_menu_setting_models_2 = cosmetic_menu_setting_models_2;
		this.cosmetic_menu_setting_models_3 = cosmetic_menu_setting_models_3;
		this.isChange = isChange;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return cosmetic_menu_setting_models_1.size();
	}


	@Override
	public Object getItem(int position) {
		return cosmetic_menu_setting_models_1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// A null convertView means a new row must be inflated; otherwise the holder stored in its
		// tag is reused.
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_cosmetic_menu_setting_1, null);

			viewHolder = new ViewHolder();


			viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			viewHolder.lv_kind = (ExpandableListView) view.findViewById(R.id.lv_kind);
			viewHolder.iv_add = (ImageView) view.findViewById(R.id.iv_add);
			viewHolder.ll_reset = (LinearLayout) view.findViewById(R.id.ll_reset);
			viewHolder.tv_change = (TextView) view.findViewById(R.id.tv_change);

			// The three controls carry the bound position as a tag because their click listeners
			// read it back from the clicked view.
			viewHolder.tv_change.setTag(position);
			viewHolder.iv_add.setTag(position);
			viewHolder.ll_reset.setTag(position);


			view.setTag(viewHolder);

		} else {

			viewHolder = (ViewHolder) view.getTag();
			// A recycled row still carries its old position in these tags, so they are overwritten
			// with the current one.
			viewHolder.tv_change.setTag(position);
			viewHolder.iv_add.setTag(position);
			viewHolder.ll_reset.setTag(position);

		}

		CosmeticMenuSettingModel1 item_parent = cosmetic_menu_setting_models_1.get(position);

		// Rebuilt on each bind with only the second-level items whose category equals this row's;
		// e.g. categories A, B, A yield two items for an A row.
		list = new ArrayList<CosmeticMenuSettingModel2>();

		list.clear();

		for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {
			if (cosmetic_menu_setting_models_2.get(i).getCategory()
					.equals(item_parent.getCategory())) {
				list.add(cosmetic_menu_setting_models_2.get(i));
			}
		}


		// The nested adapter gets the filtered list, its size and the current change flag.
		cosmetic_menu_setting_adapter_4 = new CosmeticMenuSettingAdapter4(
				context, list, list.size(), isChange);


		viewHolder.lv_kind.setAdapter(cosmetic_menu_setting_adapter_4);

		// -1 never equals a group index, so the height counts each group's expanded state as it
		// currently is.
		// lv_kind fills its row inside the row's padding; a new row is not laid out yet, so its
		// width comes from the outer list.
		setExpandableListViewHeight(viewHolder.lv_kind, -1, parent.getWidth() - parent.getPaddingLeft()
				- parent.getPaddingRight() - view.getPaddingLeft() - view.getPaddingRight());

		cosmetic_menu_setting_adapter_4.notifyDataSetChanged();

		viewHolder.tv_name.setText(CValue.decodeXSS(item_parent.getCategory()));

		// In change mode the reset, change and add controls are hidden but keep their space
		// (INVISIBLE, not GONE).
		if (isChange == true) {
			viewHolder.ll_reset.setVisibility(View.INVISIBLE);
			viewHolder.tv_change.setVisibility(View.INVISIBLE);
			viewHolder.iv_add.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.ll_reset.setVisibility(View.VISIBLE);
			viewHolder.tv_change.setVisibility(View.VISIBLE);
			viewHolder.iv_add.setVisibility(View.VISIBLE);
		}

		viewHolder.tv_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The position comes from the tag, which each bind sets to the row this control
				// currently shows.
				int position = (int) v.getTag();

				// Change mode is switched on here and in the activity, both through setChange and
				// by writing the activity's public field.
				isChange = true;

				((CosmeticMenuSettingActivity) context).setChange(isChange);
				viewHolder.ll_reset.setVisibility(View.INVISIBLE);
				viewHolder.tv_change.setVisibility(View.INVISIBLE);
				viewHolder.iv_add.setVisibility(View.INVISIBLE);

				((CosmeticMenuSettingActivity) context).isChange = true;

				// Marks as selected every second-level item of the tapped category and every
				// third-level entry whose category matches it, and clears all others, so only one
				// category stays selected.
				for (int i = 0; i < cosmetic_menu_setting_models_2.size(); i++) {

					for (int j = 0; j < cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.size(); j++) {
						if (cosmetic_menu_setting_models_1.get(position)
								.getCategory()
								.equals(cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.get(j)
										.getCategory())) {
							cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.get(j)
									.setSelect(true);
						} else {
							cosmetic_menu_setting_models_2.get(i).cosmetic_menu_setting_model_3.get(j)
									.setSelect(false);
						}
					}
					if (cosmetic_menu_setting_models_1.get(position)
							.getCategory()
							.equals(cosmetic_menu_setting_models_2.get(i)
									.getCategory())) {
						cosmetic_menu_setting_models_2.get(i).setSelect(true);
					} else {
						cosmetic_menu_setting_models_2.get(i).setSelect(false);
					}
				}

				// Rebinding the outer rows applies isChange to all of them, hiding the controls on
				// every row and not only the tapped one.
				notifyDataSetChanged();
				cosmetic_menu_setting_adapter_4.notifyDataSetChanged();
			}
		});

		viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int position = (int) v.getTag();

				// Opens the add dialog activity with the category and type "new"; its result comes
				// back to the activity's onActivityResult with request code 5000.
				Intent i = new Intent(context, AddCosmeticMenuDialog.class);
				i.putExtra("category", cosmetic_menu_setting_models_1.get(position).getCategory());
				i.putExtra("type", "new");
				context.startActivityForResult(i, 5000);
			}
		});

		// Confirmation runs first; the network reset starts only when the dialog reports it was
		// confirmed.
		viewHolder.ll_reset.setOnClickListener(v -> {
			String category = cosmetic_menu_setting_models_1.get(position).getCategory();
			AlertDialogExtendKt.showCustomAlert(
					context,
					"'" + category + "'업종의 시술메뉴를 초기화합니다.",
					"시술메뉴 초기화",
					true,
					(confirmed, editText) -> {
						if (confirmed) {
							new Post_Cosmetic_reset(category).execute();
						}
						// Null satisfies the callback's declared return type.
						return null;
					}
			);
		});

		return view;
	}

	/**
	 * Posts a reset of one category to the server off the main thread, then shows a toast on the
	 * main thread when the status is not 2xx.
	 */
	private class Post_Cosmetic_reset extends
			AsyncTask<String, Void, Integer> {

		/**
		 * Stays 0 unless a response status was read, and onPostExecute treats 0 as failure.
		 */
		int RESPONCE_CODE;
		private final String kind;

		public Post_Cosmetic_reset(String kind) {
			this.kind = kind;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... params) {
			HttpURLConnection conn = null;


			try {
				// The category is URL-encoded as UTF-8 so spaces and non-ASCII names survive in
				// the query string.
				String site = BuildConfig.BASE_ADDRESS + "v1/shop/cosmetic/init/?category="
						+ URLEncoder.encode(kind, "UTF-8");

				URL url = new URL(site);

				Logger.d("초기화 url : " + site);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("POST");
				// The stored token authenticates the request through the GD-Auth-Token header.
				conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

				// HttpURLConnection throws an IOException from getInputStream for statuses of 400
				// and above, so in those cases the next line never runs and the code stays 0.
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(conn.getInputStream()));
				RESPONCE_CODE = conn.getResponseCode();
				StringBuffer strbuff = new StringBuffer();
				String data = null;

				while ((data = bufferedReader.readLine()) != null) {
					strbuff.append(data);
				}

				// The body is read only to be logged; nothing from it is returned.
				bufferedReader.close();

				Logger.d("초기화 초기화 : " + strbuff.toString());

			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			} catch (ProtocolException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Also runs after any caught exception, since each catch only prints the trace.
			if (conn != null) {
				conn.disconnect();
			}

			return RESPONCE_CODE;
		}

		@Override
		protected void onPostExecute(Integer RESPONCE_CODE) {
			super.onPostExecute(RESPONCE_CODE);
			// Anything outside 200–299 counts as failure: 0 from a failed request, 301 or 404 all
			// show the toast, while 200 or 204 show nothing.
			if (RESPONCE_CODE < HttpURLConnection.HTTP_OK
					|| RESPONCE_CODE >= HttpURLConnection.HTTP_MULT_CHOICE) {
				Toast.makeText(context, "시술메뉴 초기화에 실패했습니다.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Sizes the list to the height of its groups plus the children of expanded groups;
	// "group" is a group whose expanded state is counted as toggled.
	private void setExpandableListViewHeight(ExpandableListView listView,
											 int group, int width) {
		ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		// Before the outer list's layout the width is not known (0 or less) and is left UNSPECIFIED.
		int desiredWidth = width > 0
				? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View groupItem = null;

		for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			// The previous group view is passed back as convertView, so the adapter may reuse one
			// view for every measurement.
			groupItem = listAdapter.getGroupView(i, false, groupItem, listView);
			if (i == 0) {
				groupItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += groupItem.getMeasuredHeight();

			// A group's children are counted when it is expanded and is not the toggled group, or
			// when it is collapsed and is the toggled one; with group -1 this is just the current
			// expanded state.
			if (((listView.isGroupExpanded(i)) && (i != group))
					|| ((!listView.isGroupExpanded(i)) && (i == group))) {
				View listItem = null;
				for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
					listItem = listAdapter.getChildView(i, j, false, listItem,
							listView);
					listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, 0));
					listItem.measure(
							desiredWidth,
							View.MeasureSpec.makeMeasureSpec(0,
									View.MeasureSpec.UNSPECIFIED));

					totalHeight += listItem.getMeasuredHeight();

				}
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Divider space sits only between groups; e.g. three 50px groups, one expanded with two
		// 40px children, and a 2px divider give 150 + 80 + 2 × 2 = 234.
		int height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));

		params.height = height;
		listView.setLayoutParams(params);
		listView.requestLayout();

	}

}
