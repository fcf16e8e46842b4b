/*
 * Binds WorkerIncentiveModel rows to item_worker_incentive views with editable cash, card and
 * membership fields, adding a mode string that can lock some rows and a way to swap the list.
 * State stores a new mode and list and calls notifyDataSetChanged, so the list view calls getView
 * again for the visible rows. getView stamps each field's tag with the row index and fills the
 * views for "MAIN" rows. It then sets enabled state and background by mode, and hides the
 * membership block for two item names. Three TextWatchers per holder, attached once, copy each
 * edit into whichever list the field holds at that moment.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.WorkerIncentiveModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.util.ArrayList;

public class WorkerIncentiveMainAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Not final because State replaces it; getCount, getView and the watchers read the field at
     * call time, so after State they all work on the new list.
     */
    private ArrayList<WorkerIncentiveModel> worker_incentive_models;

    /**
     * Compared with "등록" in getView; it starts empty, so every field is enabled until State sets a
     * mode.
     */
    String detail_state = "";
    ViewHolder viewHolder;

    public WorkerIncentiveMainAdapter(ArrayList<WorkerIncentiveModel> worker_incentive_models, Context context) {
        this.worker_incentive_models = worker_incentive_models;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Both fields are assigned before notifyDataSetChanged so the redraw sees the new mode and
     * list together; a null list would fail in getCount on the next redraw.
     */
    public void State(String detail_state, ArrayList<WorkerIncentiveModel> worker_incentive_models) {
        this.detail_state = detail_state;
        this.worker_incentive_models = worker_incentive_models;
        notifyDataSetChanged();
        Logger.d("인센티브 보자 : " + detail_state);
    }

    @Override
    public int getCount() {
        return worker_incentive_models.size();
    }

    @Override
    public Object getItem(int position) {
        return worker_incentive_models.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_worker_incentive, null);

            viewHolder = new ViewHolder();

            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.et_cash = (EditText) convertView.findViewById(R.id.et_cash);
            viewHolder.et_card = (EditText) convertView.findViewById(R.id.et_card);
            viewHolder.et_membership = (EditText) convertView.findViewById(R.id.et_membership);
            viewHolder.ll_mem = (LinearLayout) convertView.findViewById(R.id.ll_mem);

            // Tags carry the row index the watchers write to; they are read at edit time, not
            // captured.
            viewHolder.et_card.setTag(position);
            viewHolder.et_cash.setTag(position);
            viewHolder.et_membership.setTag(position);

            viewHolder.ll_mem.setTag(position);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

            // Rewritten before the setText calls below because setText fires the attached
            // watchers, which write into the row named by the tag; a stale tag would copy this
            // row's values into the row the view showed before.
            viewHolder.et_card.setTag(position);
            viewHolder.et_cash.setTag(position);
            viewHolder.et_membership.setTag(position);

            viewHolder.ll_mem.setTag(position);
        }
        final WorkerIncentiveModel worker_incentive_model = worker_incentive_models.get(position);
        // Only rows whose kind is "MAIN" have their name and amounts written to the views.
        if (worker_incentive_model.getKind().equals("MAIN")) {
            viewHolder.tv_name.setText(worker_incentive_model.getItem());
            viewHolder.et_cash.setText(worker_incentive_model.getCash());
            viewHolder.et_card.setText(worker_incentive_model.getCard());
            viewHolder.et_membership.setText(worker_incentive_model.getMembership());
        }

        // In "등록" mode, rows whose item is "시술" get all three fields disabled and grayed. Every
        // other row, in any mode, gets them enabled with the white outlined background. Both
        // states are set explicitly because a recycled view may arrive in either one. Example: in
        // "등록" mode, a 시술 row's view reused for another item is re-enabled by the inner else
        // branch.
        if (detail_state.equals("등록")) {
            if (worker_incentive_models.get(position).getItem().equals("시술")) {
                viewHolder.et_cash.setEnabled(false);
                viewHolder.et_membership.setEnabled(false);
                viewHolder.et_card.setEnabled(false);

                viewHolder.et_card.setBackgroundResource(R.color.pale_gray_two);
                viewHolder.et_cash.setBackgroundResource(R.color.pale_gray_two);
                viewHolder.et_membership.setBackgroundResource(R.color.pale_gray_two);
            } else {
                viewHolder.et_cash.setEnabled(true);
                viewHolder.et_membership.setEnabled(true);
                viewHolder.et_card.setEnabled(true);
                viewHolder.et_card.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                viewHolder.et_cash.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                viewHolder.et_membership.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            }
        } else {
            viewHolder.et_cash.setEnabled(true);
            viewHolder.et_membership.setEnabled(true);
            viewHolder.et_card.setEnabled(true);
            viewHolder.et_card.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            viewHolder.et_cash.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
            viewHolder.et_membership.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
        }
        // 정액권판매, 티켓판매인 경우 멤버십 안나오게 하기
        if (worker_incentive_model.getItem().equals("정액권판매") || worker_incentive_model.getItem().equals("티켓판매")) {
            // INVISIBLE, unlike GONE, keeps the membership block's space in the row.
            viewHolder.ll_mem.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_mem.setVisibility(View.VISIBLE);
        }

        // The final copy is what the anonymous classes capture, since the viewHolder field is
        // overwritten by each getView call; watched keeps rebinds of a recycled view from stacking
        // duplicate watchers.
        final ViewHolder holder = viewHolder;
        if (!holder.watched) {
            holder.watched = true;
        // 캐시
        viewHolder.et_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, an empty string when cleared, into the row at the position
                // held in the field's tag.
                worker_incentive_models.get((Integer) holder.et_cash.getTag()).setCash(s.toString());
            }
        });

        // 카드
        viewHolder.et_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the worker_incentive_models field when the edit happens, so after State
                // swaps the list the card value goes into the new list at the tagged index.
                worker_incentive_models.get((Integer) holder.et_card.getTag()).setCard(s.toString());
            }
        });

        // 멤버쉽
        viewHolder.et_membership.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag read here, not the captured position, picks the row, so the membership
                // value follows whatever row the recycled view shows now.
                worker_incentive_models.get((Integer) holder.et_membership.getTag()).setMembership(s.toString());
            }
        });
        }
        return convertView;
    }

    /**
     * Caches a row's child views on the row view's tag; ll_mem is the membership block shown or
     * hidden by item name, and watched records that the watchers are attached.
     */
    public class ViewHolder {
        TextView tv_name;
        EditText et_cash;
        EditText et_card;
        EditText et_membership;
        LinearLayout ll_mem;
        boolean watched;
    }
}
