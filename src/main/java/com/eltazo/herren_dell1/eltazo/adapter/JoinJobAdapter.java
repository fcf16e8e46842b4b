/*
 * Lists selectable job categories from JoinJobModel items in a ListView and lets the user toggle
 * them by tapping the text. Each tap flips the isClick flag on the model in the list and calls
 * notifyDataSetChanged, so getView redraws the highlight and bold text. A rule keeps the "애견"
 * entry exclusive: it can be chosen only when nothing else is selected, and nothing else can be
 * chosen while it is selected. A refused tap shows a toast. getModel returns the same list so the
 * caller can read the choices.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.JoinJobModel;

import java.util.ArrayList;

public class JoinJobAdapter extends BaseAdapter {
    private final ArrayList<JoinJobModel> list;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Scratch holder reassigned at the start of every getView call, so it carries nothing from one
     * row to the next.
     */
    ViewHolder viewHolder;
    public JoinJobAdapter(ArrayList<JoinJobModel> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolder{
        TextView tv_content;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated with no parent, so the root layout parameters of the item layout are not
            // resolved against the ListView.
            convertView = inflater.inflate(R.layout.item_join_job, null);
            viewHolder= new ViewHolder();
            viewHolder.tv_content = (TextView)convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
            viewHolder.tv_content.setTag(pos);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
            // The row position is stored on the text view and refreshed on reuse, because a
            // recycled view may now show a different row. The click handler reads the position
            // back from this tag.
            viewHolder.tv_content.setTag(pos);
        }
        viewHolder.tv_content.setText(list.get(pos).getContent());


        // Selected rows get the pale_gray_two background and bold text. The else branch must reset
        // both, or a recycled row would keep the previous row's look.
        if(list.get(pos).isClick() == true){
            viewHolder.tv_content.setBackgroundColor(context.getResources().getColor(R.color.pale_gray_two));
            viewHolder.tv_content.setTypeface(null, Typeface.BOLD);
        }else{
            viewHolder.tv_content.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.tv_content.setTypeface(null, Typeface.NORMAL);
        }

        viewHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int select_pos = (int)view.getTag();
                // Deselecting is always allowed for every entry. Selecting the "애견" entry is
                // refused if any item is already selected.
                if(list.get(select_pos).getContent().equals("애견")){
                    if(list.get(select_pos).isClick() == true){
                        list.get(select_pos).setClick(false);
                        notifyDataSetChanged();
                    }else{

                        // In this branch "애견" itself is unselected, so any true flag found here
                        // belongs to another entry. Example: with one other category selected,
                        // blocked becomes true and the toast shows instead of selecting.
                        boolean blocked = false;
                        for(int i_for=0;i_for<list.size();i_for++){
                            if(list.get(i_for).isClick() == true){
                                blocked = true;
                            }
                        }


                        if(blocked == true){
                            Toast.makeText(context, "애견업종은 다른 업종과 복수선택이 불가합니다", Toast.LENGTH_SHORT).show();
                        }else{
                            list.get(select_pos).setClick(true);
                            notifyDataSetChanged();
                        }
                    }

                }else{
                    if(list.get(select_pos).isClick() == true){
                        list.get(select_pos).setClick(false);
                        notifyDataSetChanged();
                    }else{
                        // For any other entry, selection is refused only when "애견" is selected.
                        // Several non-"애견" entries may be selected together.
                        boolean blocked = false;
                        for(int i_for=0;i_for<list.size();i_for++){
                            if(list.get(i_for).getContent().equals("애견")){
                                if(list.get(i_for).isClick() == true){
                                    blocked = true;
                                }
                            }
                        }
                        if(blocked == true){
                            Toast.makeText(context, "애견업종은 다른 업종과 복수선택이 불가합니다", Toast.LENGTH_SHORT).show();
                        }else{
                            list.get(select_pos).setClick(true);
                            notifyDataSetChanged();
                        }
                    }
                }
            }

        });
        return convertView;
    }
    public ArrayList<JoinJobModel> getModel(){
        return list;
    }
}
