/*
 * Binds a two-level list of cosmetic menu categories into an ExpandableListView: each
 * CosmeticMenuSettingModel2 group holds its child items in cosmetic_menu_setting_model_3, and
 * every group is forced open when bound. Selection is single across the whole tree. Tapping a
 * group or child circle clears the click flag on every group and every child, toggles the tapped
 * one, refreshes, and reports to the hosting CosmeticMenuSettingActivity, so the context must be
 * that activity. Change controls on groups and on child rows open CosmeticMenuChangeActivity for
 * that group, throttled by one shared lastClickTime. isChange hides the group change control and
 * leaves child rows without a new click listener.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CosmeticMenuChangeActivity;
import com.eltazo.herren_dell1.eltazo.activity.CosmeticMenuSettingActivity;
import com.eltazo.herren_dell1.eltazo.model.CosmeticMenuSettingModel2;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CosmeticMenuSettingAdapter4 extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Holder of the group view bound most recently. getGroupView reassigns it on every call, and
     * setSelect(boolean) acts on whichever holder it points to at that moment.
     */
    private ViewHolder viewHolder;
    private ArrayList<CosmeticMenuSettingModel2> itemList = new ArrayList<>();
    /**
     * Reported as the group count instead of itemList.size(), so it must not exceed the list size,
     * because group positions index itemList directly.
     */
    private final int groupsize ;
    private final LayoutInflater inflater;
    private boolean isChange = false;
    private ChildViewHolder childViewHolder;
    private View childView;
    private boolean select ;
    private String category ;
    /**
     * Shared by the group change control and the child row listeners, so a tap on either one
     * blocks a tap on the other within the same 1000 ms window.
     */
    private long lastClickTime = 0;

    /**
     * Keeps the caller's list reference rather than a copy, so click flags set here are visible to
     * the caller and to the hosting activity.
     */
    public CosmeticMenuSettingAdapter4(Context context, ArrayList<CosmeticMenuSettingModel2> itemList, int groupsize, boolean isChange){
        this.context = context;
        this.itemList = itemList;
        this.groupsize = groupsize;
        this.isChange = isChange;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        notifyDataSetChanged();
    }


    public void setSelect(boolean select, String category){
        this.select = select;
        this.category = category;
    }

    @Override
    public int getGroupCount() {
        return groupsize;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's cosmetic_menu_setting_model_3 must be non-null; its size is the child
        // count for that group.
        return itemList.get(groupPosition).cosmetic_menu_setting_model_3.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child's name. getChildView casts it to String, as it does the amount and
        // proctime returned by the accessors below.
        return itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).getName();
    }

    public Object getChildAmt(int groupPosition, int childPosition){
        return itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).getAmt();
    }

    public Object getChildSelect(int groupPosition, int childPosition){
        return itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).isSelect();
    }

    public Object getChildProctime(int groupPosition, int childPosition){
        return itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).getProctime();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which fits with hasStableIds returning false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cosmetic_menu_setting_2, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_kind = (TextView) convertView.findViewById(R.id.tv_kind);
            viewHolder.view =  convertView.findViewById(R.id.view);
            viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            viewHolder.ll_change = (LinearLayout) convertView.findViewById(R.id.ll_change);
            // Tags carry the group position to the click listeners. They are rewritten on reuse
            // because a recycled view may now show another group.
            viewHolder.iv_select.setTag(groupPosition);
            viewHolder.ll_change.setTag(groupPosition);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.iv_select.setTag(groupPosition);
            viewHolder.ll_change.setTag(groupPosition);
        }


        if(isChange){
            // INVISIBLE rather than GONE keeps the control's space, so the row layout does not
            // shift between modes.
            viewHolder.ll_change.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.ll_change.setVisibility(View.VISIBLE);
        }

        CosmeticMenuSettingModel2 groupItem = itemList.get(groupPosition);
        // After the title is set, the parent, which must be an ExpandableListView, is told to
        // expand this group on every bind, so groups cannot stay collapsed.
        viewHolder.tv_kind.setText(CValue.decodeXSS(groupItem.getKind()));
        ((ExpandableListView) parent).expandGroup(groupPosition);


        // The divider view is hidden only for the first group.
        if(groupPosition == 0){
            viewHolder.view.setVisibility(View.GONE);
        }else{
            viewHolder.view.setVisibility(View.VISIBLE);
        }

        // isSelect decides whether the circle is shown at all, while isClick decides whether it is
        // drawn active or normal.
        if( groupItem.isSelect()){
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_select.setVisibility(View.GONE);
        }

        if(groupItem.isClick()){

                viewHolder.iv_select.setBackgroundResource(R.drawable.input_circle_active);
        }else{
                viewHolder.iv_select.setBackgroundResource(R.drawable.input_circle_normal);
        }



        viewHolder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int category_position = (Integer) v.getTag();
                // Read before the clearing loops, which would otherwise reset it. Example: tapping
                // an inactive circle on group 2 leaves group 2 as the only clicked item, with all
                // children cleared; tapping it again leaves nothing clicked.
                final boolean wasClicked = itemList.get(category_position).isClick();


                for(int i = 0; i< itemList.size(); i++){

                    itemList.get(i).setClick(false);

                }

                // Children are cleared too, so a group selection never coexists with a child
                // selection.
                for(int i = 0; i< itemList.size(); i++){

                    for(int j = 0; j< itemList.get(i).cosmetic_menu_setting_model_3.size(); j++){
                        itemList.get(i).cosmetic_menu_setting_model_3.get(j).setClick(false);
                    }

                }


                // After the refresh, the activity's setSelect receives the "category" key, the
                // group position and the full list, whether the tap selected or deselected.
                if(wasClicked){
                    itemList.get(category_position).setClick(false);
                    notifyDataSetChanged();
                }
                else{
                    itemList.get(category_position).setClick(true);
                    notifyDataSetChanged();
                }

                ((CosmeticMenuSettingActivity) context).setSelect("category", category_position, itemList);
            }
        });



        viewHolder.ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // The group comes from the view tag set in this bind. The extras carry that
                // group's child list, kind and category.
                int category_position = (Integer) v.getTag();
                Intent cosmetic_menu_chage = new Intent(context, CosmeticMenuChangeActivity.class);
                cosmetic_menu_chage.putExtra("model", itemList.get(category_position).cosmetic_menu_setting_model_3);
                cosmetic_menu_chage.putExtra("kind", itemList.get(category_position).getKind());
                cosmetic_menu_chage.putExtra("category", itemList.get(category_position).getCategory());
                context.startActivity(cosmetic_menu_chage);
            }
        });




        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        // childView and childViewHolder are fields rewritten on every call, so they only describe
        // the row being bound right now.
        childView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with parent and attachToRoot false gives the row the parent's layout
            // params without adding it to the parent, unlike the group rows, which are inflated
            // with a null root.
            childView = inflater.inflate(R.layout.item_cosmetic_menu_setting_3, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_kind = (TextView) childView.findViewById(R.id.tv_kind);
            childViewHolder.tv_proctime = (TextView) childView.findViewById(R.id.tv_proctime);
            childViewHolder.tv_amt = (TextView) childView.findViewById(R.id.tv_amt);
            childViewHolder.iv_select = (ImageView) childView.findViewById(R.id.iv_select);
            childViewHolder.ll_small = (LinearLayout) childView.findViewById(R.id.ll_small);

            childView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // These casts throw unless the model returns Strings for name, amount and proctime.
        String itemtitle= (String) getChild(groupPosition, childPosition);
        String amt = (String) getChildAmt(groupPosition, childPosition);
        String proctime = (String) getChildProctime(groupPosition, childPosition);
        childViewHolder.tv_kind.setText(CValue.decodeXSS(itemtitle));
        childViewHolder.tv_amt.setText(CValue.Comma_won(amt));
        // proctime is read as HHMM, so "0130" becomes "01시간 30분". With fewer than 4 characters the
        // text view is cleared, and a null proctime throws here.
        if(proctime.length() > 3){
            String hour = proctime.substring(0,2);
            String min = proctime.substring(2,4);
            childViewHolder.tv_proctime.setText(hour + "시간 " + min + "분");
        }else{
            childViewHolder.tv_proctime.setText("");
        }

        // isSelect shows or hides the child circle; its active look comes from isClick further
        // down.
        if((boolean) getChildSelect(groupPosition, childPosition)){
            childViewHolder.iv_select.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.iv_select.setVisibility(View.GONE);
        }

        // In change mode nothing is attached here, so child rows get no new listener for opening
        // the change screen.
        if(isChange){

        }else {
            // Opens the same change screen as the group's change control, using the captured
            // groupPosition for this child's group.
            childViewHolder.ll_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    Intent cosmetic_menu_chage = new Intent(context, CosmeticMenuChangeActivity.class);
                    cosmetic_menu_chage.putExtra("model", itemList.get(groupPosition).cosmetic_menu_setting_model_3);
                    cosmetic_menu_chage.putExtra("kind", itemList.get(groupPosition).getKind());
                    cosmetic_menu_chage.putExtra("category", itemList.get(groupPosition).getCategory());
                    context.startActivity(cosmetic_menu_chage);
                }
            });
        }

        if(itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).isClick()){
            childViewHolder.iv_select.setBackgroundResource(R.drawable.input_circle_active);
        }else{
            childViewHolder.iv_select.setBackgroundResource(R.drawable.input_circle_normal);
        }

        childViewHolder.iv_select.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Read before every flag is cleared. Example: tapping child 1 of group 0 while
                // group 2 is active clears group 2 and leaves only that child clicked.
                final boolean wasClicked = itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).isClick();
                for(int i = 0; i< itemList.size(); i++){
                    for(int j = 0; j< itemList.get(i).cosmetic_menu_setting_model_3.size(); j++){
                        itemList.get(i).cosmetic_menu_setting_model_3.get(j).setClick(false);
                    }

                }

                // Group flags are cleared as well. Afterwards the activity's setKindSelect gets
                // the "kind" key, the child index and only this group's child list, not the group
                // position.
                for(int i = 0; i< itemList.size(); i++){
                    itemList.get(i).setClick(false);
                }

                // The toggle is decided by the model's isClick flag as it was before clearing.
                if(wasClicked){
                    itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).setClick(false);
                    notifyDataSetChanged();
                }
                else{
                    itemList.get(groupPosition).cosmetic_menu_setting_model_3.get(childPosition).setClick(true);
                    notifyDataSetChanged();
                }

                ((CosmeticMenuSettingActivity) context).setKindSelect("kind",  childPosition, itemList.get(groupPosition).cosmetic_menu_setting_model_3);
            }
        });

        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so the list can also deliver child clicks.
        return true;
    }


    /**
     * Holder for the group row's title, divider view, selection circle and change control.
     */
    public class ViewHolder {
        TextView tv_kind, tv_date;
        View view;
        ImageView iv_select;
        LinearLayout ll_change;
        ImageView iv_arrow;
    }


    /**
     * Holder for a child row's name, processing time, amount, circle and the ll_small area that
     * opens the change screen.
     */
    public class ChildViewHolder {
        TextView tv_kind, tv_proctime, tv_amt;
        ImageView iv_select;
        LinearLayout ll_small;
        String content, amt;
    }

    /**
     * Shows or hides the circle of the most recently bound group view, through the viewHolder
     * field. It throws if no group view has been bound yet, and the next bind resets visibility
     * from the model's isSelect.
     */
    public void setSelect(boolean select) {
        if(select){
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_select.setVisibility(View.GONE);
        }
    }
}
