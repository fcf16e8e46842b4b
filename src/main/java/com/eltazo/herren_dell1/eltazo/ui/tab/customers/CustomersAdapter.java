/*
 * Shows customers in a RecyclerView, binding each CustomerManageModel to a row from the pet or the
 * regular layout chosen at construction. The mode in checkBoxYN and the pixel offset x decide
 * where each row's check column and info column sit. setAnimation slides them over 300 ms while
 * the shared ani flag is true, then snaps them instantly afterwards. Row taps reach the ItemClick
 * listener once setItemClick has supplied one.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.customers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CustomerManageModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CustomersAdapter extends RecyclerView.Adapter<CustomersAdapter.ViewHolder> {
    private ItemClick itemClick; //아이템 클릭 리스너
    /**
     * Holds the caller's list itself, not a copy. Binding and getItemCount read it, so the
     * caller's changes show after a notify call.
     */
    private final ArrayList<CustomerManageModel> customer_manage_models;
    /**
     * A separate snapshot of the list contents taken in the constructor. Later edits to the
     * caller's list do not reach it.
     */
    private final ArrayList<CustomerManageModel> allContacts;
    /**
     * Shared by every row. The first 300 ms animation to finish sets it to false, and from then on
     * setAnimation moves views with no duration.
     */
    private boolean ani = true; //애니메이션
    ObjectAnimator animator1;
    ObjectAnimator animator2;
    /**
     * Mode read by setAnimation: an empty string, "N", or any other value (null included).
     */
    private final String checkBoxYN;
    /**
     * Pixel distance used as a negative translationX. For example, x = 100 puts the columns at
     * -100.
     */
    private final int x;
    private int layout = R.layout.item_customer_manage;
    private boolean isPetType = false;

    public CustomersAdapter(ArrayList<CustomerManageModel> customer_manage_models, String onclick_yn, int x, boolean isPetType) {
        this.customer_manage_models = customer_manage_models;
        this.checkBoxYN = onclick_yn;
        this.allContacts = new ArrayList<>();
        this.allContacts.addAll(customer_manage_models);
        this.x = x;
        this.isPetType = isPetType;
        if(isPetType)
            this.layout = R.layout.item_customer_manage_pet;
        else
            this.layout = R.layout.item_customer_manage;

    }
    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reset on every bind. Taps made before setItemClick is called are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClick != null){
                    itemClick.onClick(view,position);
                }
            }
        });

        // Only a guard: getItemCount is the list size, so an empty list gets no binds.
        if (!customer_manage_models.isEmpty()) { //고객 리스트 데이터가 존재했을 경우
            setAnimation(holder.ll_check, holder.ll_cust_info, position);
            CustomerManageModel customer_manage_model = customer_manage_models.get(position);
            holder.tv_name.setText(CValue.decodeXSS(customer_manage_model.getName())); //고객명
            holder.tv_phonenum.setText(customer_manage_model.getContact());
            // Pet rows reuse the same view ids for other fields: pet name, pet kind and weight.
            // For example, a weight of 5 shows as 5kg.
            if(isPetType) {
                holder.tv_chargename.setText(customer_manage_model.getPetname());
                holder.tv_membership.setText(customer_manage_model.getPetkind());
                holder.tv_ticket.setText(customer_manage_model.getPetweight() + "kg");
            } else {
                // The placeholder "담당자없음" is shown as the shorter "없음"; any other name is shown as
                // it is.
                if ("담당자없음".equals(customer_manage_model.getChargename()))  //고객 담당자 정보
                    holder.tv_chargename.setText("없음");
                else
                    holder.tv_chargename.setText(customer_manage_model.getChargename());
                holder.tv_membership.setText(CValue.Comma_won(customer_manage_model.getMembershipBal()));
                // The ticket count gets the suffix 회, so 3 shows as 3회.
                holder.tv_ticket.setText(customer_manage_model.getTicketCnt() + "회");
            }
            // INVISIBLE keeps the icon's space. A value other than "0" or "1" leaves whatever
            // visibility the recycled holder already had.
            if ("0".equals(customer_manage_model.getBlack())) //블랙 아이콘
                holder.iv_black.setVisibility(View.INVISIBLE);
            else if ("1".equals(customer_manage_model.getBlack()))
                holder.iv_black.setVisibility(View.VISIBLE);
            // Both branches set the selection and the background, so a recycled holder never keeps
            // the previous row's highlight.
            if ("Y".equals(customer_manage_model.getClick())) { //포지션에 맞는 고객 선택 유무 조회
                holder.btn_check.setSelected(true);
                holder.linearLayout.setBackgroundColor(Color.parseColor("#f0fcfd"));
            } else {
                holder.btn_check.setSelected(false);
                holder.linearLayout.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return customer_manage_models.size();
    }

    /**
     * Looks up all ten views once. Both layouts must contain every id, or the matching field stays
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phonenum;
        TextView tv_chargename;
        TextView tv_membership;
        TextView tv_ticket;
        ImageView iv_black;
        ImageView btn_check;
        LinearLayout ll_check;
        LinearLayout linearLayout;
        LinearLayout ll_cust_info;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phonenum = itemView.findViewById(R.id.tv_phonenum);
            tv_chargename = itemView.findViewById(R.id.tv_chargename);
            tv_membership = itemView.findViewById(R.id.tv_membership);
            tv_ticket = itemView.findViewById(R.id.tv_ticket);
            iv_black = itemView.findViewById(R.id.iv_black);
            btn_check = itemView.findViewById(R.id.btn_check);
            ll_check = itemView.findViewById(R.id.ll_check);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            ll_cust_info = itemView.findViewById(R.id.ll_cust_info);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Positions check view a and info view b according to checkBoxYN. Both animator fields keep
     * only the animators from the latest call.
     */
    private void setAnimation(final View a, final View b, final int position) {
        if(ani) {
            // Empty mode: both views jump straight to -x, for example -100 when x = 100.
            if("".equals(checkBoxYN)){
                animator1 = ObjectAnimator.ofFloat(a, "translationX", -x);
                animator1.setDuration(0).start();
                animator2 = ObjectAnimator.ofFloat(b, "translationX", -x);
                animator2.setDuration(0).start();
            }
            else if("N".equals(checkBoxYN)){
                // N mode: both views slide from their current place to -x over 300 ms while a
                // fades out. Afterwards a is hidden and ani becomes false.
                a.setVisibility(View.VISIBLE);
                animator1 = ObjectAnimator.ofFloat(a, "translationX", -x);
                animator1.setDuration(300).start();
                animator2 = ObjectAnimator.ofFloat(b, "translationX", -x);
                animator2.setDuration(300).start();
                a.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        a.setVisibility(View.INVISIBLE);
                        ani = false;
                    }
                });
            }
            else {
                // Any other mode: both views slide from -x back to 0 over 300 ms while a fades in,
                // then ani becomes false.
                a.setVisibility(View.VISIBLE);
                animator1 = ObjectAnimator.ofFloat(a, "translationX", -x, 0);
                animator1.setDuration(300).start();
                animator2 = ObjectAnimator.ofFloat(b, "translationX", -x, 0);
                animator2.setDuration(300).start();
                a.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ani = false;
                    }
                });
            }
        } else {
            // After the first animation ends, the same three modes apply with zero duration.
            if("".equals(checkBoxYN)){
                animator1 = ObjectAnimator.ofFloat(a, "translationX", -x);
                animator1.setDuration(0).start();
                animator2 = ObjectAnimator.ofFloat(b, "translationX", -x);
                animator2.setDuration(0).start();
            }
            else if("N".equals(checkBoxYN)){
                // In N mode, a is only hidden and is not moved.
                a.setVisibility(View.INVISIBLE);
                animator2 = ObjectAnimator.ofFloat(b, "translationX", -x);
                animator2.setDuration(0).start();
            }
            else {
                // Other modes put both views back at 0 at once.
                a.setVisibility(View.VISIBLE);
                animator1 = ObjectAnimator.ofFloat(a, "translationX", -x, 0);
                animator1.setDuration(0).start();
                animator2 = ObjectAnimator.ofFloat(b, "translationX", -x, 0);
                animator2.setDuration(0).start();
            }
        }
    }
    /**
     * Receives the tapped row view and the position captured when that row was bound.
     */
    public interface ItemClick{ void onClick(View view , int position); }
}
