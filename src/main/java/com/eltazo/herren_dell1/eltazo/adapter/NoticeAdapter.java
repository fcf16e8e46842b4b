/*
 * Drives an expandable list of notices from a caller-owned list of NoticeModel: group rows come
 * from each model's title and write date, and child rows from the strings in its notice_content
 * list. Group and child views are recycled through holders stored in the view tags. The list is
 * read on every call, so changes show after the caller notifies the list.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.NoticeModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

/**
 * Notice list: each notice is a group row (title and date), and tapping it expands the body held
 * in notice_content as its child row.
 */
public class NoticeAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ArrayList<NoticeModel> notice_models;
    private final LayoutInflater inflater;

    public NoticeAdapter(Context context, ArrayList<NoticeModel> notice_models) {
        this.context = context;
        this.notice_models = notice_models;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return notice_models.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A notice whose notice_content is empty has no child rows, so expanding it shows nothing.
        return notice_models.get(groupPosition).notice_content.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return notice_models.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return notice_models.get(groupPosition).notice_content.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions; a child id repeats across groups, for example
        // child 0 of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than tied to notices, so the list cannot keep expanded state
        // matched to a notice when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        GroupViewHolder holder;
        if (v == null) {
            // Inflated against the parent without attaching, so the row's layout parameters come
            // from the list.
            v = inflater.inflate(R.layout.item_notice_group, parent, false);
            holder = new GroupViewHolder();
            holder.tv_title = v.findViewById(R.id.tv_title);
            holder.tv_date = v.findViewById(R.id.tv_date);
            v.setTag(holder);
        } else {
            holder = (GroupViewHolder) v.getTag();
        }

        NoticeModel notice_model = notice_models.get(groupPosition);
        holder.tv_title.setText(notice_model.getTitle());
        // The write date goes through CValue.Split_Date before display rather than being shown
        // raw.
        holder.tv_date.setText(CValue.Split_Date(notice_model.getWritedate()));
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent) {
        ChildViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.item_notice_child, parent, false);
            holder = new ChildViewHolder();
            holder.tv_content = v.findViewById(R.id.tv_content);
            v.setTag(holder);
        } else {
            holder = (ChildViewHolder) v.getTag();
        }

        // Each child row shows one string of notice_content, in list order.
        holder.tv_content.setText(notice_models.get(groupPosition).notice_content.get(childPosition));
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Body rows cannot be selected; only the group rows react to taps by expanding.
        return false;
    }

    public class GroupViewHolder {
        TextView tv_title, tv_date;
    }

    public class ChildViewHolder {
        TextView tv_content;
    }
}
