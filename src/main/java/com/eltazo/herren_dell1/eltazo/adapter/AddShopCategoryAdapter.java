/*
 * Shows shop category entries in a RecyclerView, with each row a TextView holding the model's
 * content. A tap on the text goes to an optional ItemClick listener registered through
 * setItemClick, along with the row position captured at bind time. While no listener is set, taps
 * do nothing.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.HomeCategoryModel;

import java.util.ArrayList;

public class AddShopCategoryAdapter extends RecyclerView.Adapter<AddShopCategoryAdapter.Add_Shop_Category_ViewHolder>{
    private final ArrayList<HomeCategoryModel> home_category_models;
    private final Context context;
    private final String category;
    private final LayoutInflater inflater;
    private GridLayoutManager mLayoutManager;
    private ItemClick itemClick;

    /**
     * Callback for a tapped category, where position indexes the list given to the constructor.
     */
    public interface ItemClick {
        void onClick(View view,int position);
    }

    public AddShopCategoryAdapter(ArrayList<HomeCategoryModel> home_category_models, Context context, String category) {
        this.home_category_models = home_category_models;
        this.context = context;
        this.category = category;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The listener can be set or replaced at any time, because bound rows read this field only
     * when tapped.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public Add_Shop_Category_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets RecyclerView layout
        // parameters without being added to the parent twice.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_shop_category,parent,false);
        return new Add_Shop_Category_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Add_Shop_Category_ViewHolder holder, final int position) {
        HomeCategoryModel home_category_model=home_category_models.get(position);
        holder.tv_content.setText(home_category_model.getContent());
        // Each bind attaches a new listener, replacing the one left from the row's previous
        // position.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed at bind time, so it matches the list only until the data
                // changes and the row is bound again.
                if(itemClick!=null)itemClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return home_category_models.size();
    }

    public class Add_Shop_Category_ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_content;

        public Add_Shop_Category_ViewHolder(View itemView) {
            super(itemView);
            tv_content=(TextView)itemView.findViewById(R.id.tv_content);
        }
    }
}
