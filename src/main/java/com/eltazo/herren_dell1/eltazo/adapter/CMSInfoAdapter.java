/*
 * Binds ShopRegisterInfoModel entries to RecyclerView rows showing name, contact, address and a
 * Glide-loaded logo, plus a toggle button whose selected state mirrors the model's state string. A
 * click flips that shop between "Y" and "N" in the shared list, rebinds every row, counts the "Y"
 * shops and reports the count to the hosting CMSRegisterActivity through Select_Shop. The list is
 * both the display source and the selection state, so the activity and this adapter see the same
 * models.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.app.Activity;
import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CMSRegisterActivity;
import com.eltazo.herren_dell1.eltazo.model.ShopRegisterInfoModel;

import java.util.ArrayList;

public class CMSInfoAdapter extends RecyclerView.Adapter<CMSInfoAdapter.CMS_Info_ViewHolder> {

    private final ArrayList<ShopRegisterInfoModel> shop_register_info_models;
    private final Activity context;
    private final LayoutInflater inflater;

    /**
     * The context is later cast to CMSRegisterActivity inside the click handler, so this adapter
     * must be created by that activity.
     */
    public CMSInfoAdapter(ArrayList<ShopRegisterInfoModel> shop_register_info_models, Activity context){
        this.shop_register_info_models = shop_register_info_models;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public CMS_Info_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot is false because RecyclerView adds the row to the parent itself.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cms_info, parent, false);
         return new CMS_Info_ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CMS_Info_ViewHolder holder, final int position) {
        ShopRegisterInfoModel shopRegisterInfoModel = shop_register_info_models.get(position);
        holder.tv_shop_name.setText(shopRegisterInfoModel.getName());
        holder.tv_phonenum.setText(shopRegisterInfoModel.getContact());
        // addr and addrdetail are joined with no separator between them.
        holder.tv_address.setText(shopRegisterInfoModel.getAddr() + shopRegisterInfoModel.getAddrdetail());
        Glide.with(context).load(shopRegisterInfoModel.getLogourl()).into(holder.iv_now_shop);

        // An empty state hides the button, "Y" shows it selected and "N" shows it unselected; any
        // other value leaves whatever visibility and selection the recycled holder had.
        if(shopRegisterInfoModel.getState().equals("")){
            holder.btn_shop.setVisibility(View.GONE);
        }else if(shopRegisterInfoModel.getState().equals("Y")) {
            holder.btn_shop.setVisibility(View.VISIBLE);
            holder.btn_shop.setSelected(true);
        }else if(shopRegisterInfoModel.getState().equals("N")){
            holder.btn_shop.setVisibility(View.VISIBLE);
            holder.btn_shop.setSelected(false);
        }

        // A new listener is set on each bind and captures the position from that bind.
        holder.btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset so each click counts over the whole list from zero.
                select_shop = 0;
                // Only "Y" flips to "N"; every other state, including "", becomes "Y".
                // notifyDataSetChanged rebinds all rows so the button redraws with the new state.
                if(shop_register_info_models.get(position).getState().equals("Y")){
                    shop_register_info_models.get(position).setState("N");
                    notifyDataSetChanged();
                }else{
                    shop_register_info_models.get(position).setState("Y");
                    notifyDataSetChanged();
                }
                // Select_Shop is called once per row after that row is checked, so the calls carry
                // running counts and the last one carries the total; for states Y, N, Y the calls
                // receive 1, 1, 2.
                for(int i=0;i<shop_register_info_models.size();i++){
                    if(shop_register_info_models.get(i).getState().equals("Y")){
                        select_shop++;
                    }
                    new CMSRegisterActivity();
                    ((CMSRegisterActivity)context).Select_Shop(select_shop);

                }

            }
        });
    }

    /**
     * Only meaningful during one click; it holds the number of "Y" shops found so far in the loop.
     */
    private int select_shop = 0;


    @Override
    public int getItemCount() { return shop_register_info_models.size(); }

    /**
     * Looks up the five row views once per holder so onBindViewHolder only sets their content.
     */
    public class CMS_Info_ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_shop_name;
        TextView tv_phonenum;
        TextView tv_address;
        ImageView iv_now_shop;
        ImageButton btn_shop;

        public CMS_Info_ViewHolder(View itemView) {
            super(itemView);

            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_phonenum = itemView.findViewById(R.id.tv_phonenum);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_now_shop = itemView.findViewById(R.id.iv_now_shop);
            btn_shop = itemView.findViewById(R.id.btn_shop);
        }
    }
}
