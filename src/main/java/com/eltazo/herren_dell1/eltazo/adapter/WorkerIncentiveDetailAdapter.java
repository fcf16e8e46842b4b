/*
 * Binds a list of WorkerIncentiveModel rows to recycled item_worker_incentive views, each showing
 * a name and three editable amounts (cash, card, membership), and writes every edit straight back
 * into that list. getView either inflates a row and caches its child views in a ViewHolder, or
 * takes the holder stored on a recycled view. In both cases it stamps the current position into
 * each field's tag. The three TextWatchers are attached once per holder and find their row through
 * that tag when the text changes, so the caller's list is where edits land and where the caller
 * reads them.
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

import java.util.ArrayList;

public class WorkerIncentiveDetailAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The constructor stores the caller's reference as is, so watcher edits show up in the
     * caller's list and getCount follows its size.
     */
    private final ArrayList<WorkerIncentiveModel> worker_incentive_models;

    String detail_state = "";
    /**
     * Holds the holder of whichever row getView bound last; it is reassigned on every call.
     */
    ViewHolder viewHolder;

    public WorkerIncentiveDetailAdapter(ArrayList<WorkerIncentiveModel> worker_incentive_models, Context context) {
        this.worker_incentive_models = worker_incentive_models;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        // A null convertView means no recycled row is available, so a fresh one is inflated and
        // its child views are looked up once.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_worker_incentive, null);

            viewHolder = new ViewHolder();

            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.et_cash = (EditText) convertView.findViewById(R.id.et_cash);
            viewHolder.et_card = (EditText) convertView.findViewById(R.id.et_card);
            viewHolder.et_membership = (EditText) convertView.findViewById(R.id.et_membership);

            viewHolder.ll_card_item = (LinearLayout) convertView.findViewById(R.id.ll_card_item);
            viewHolder.ll_cash_item = (LinearLayout) convertView.findViewById(R.id.ll_cash_item);

            // Tags carry the row index the view currently shows; the watchers read them at edit
            // time instead of capturing position.
            viewHolder.et_card.setTag(position);
            viewHolder.et_cash.setTag(position);
            viewHolder.et_membership.setTag(position);

            viewHolder.ll_cash_item.setTag(position);
            viewHolder.ll_card_item.setTag(position);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

            // A recycled view may have shown another row, so its tags must be rewritten before the
            // setText calls below. setText fires the attached watchers, which write into whatever
            // row the tag names. Example: a view made for row 0 and reused for row 7 gets tag 7
            // first, so setText copies row 7's own values back into row 7.
            viewHolder.et_card.setTag(position);
            viewHolder.et_cash.setTag(position);
            viewHolder.et_membership.setTag(position);

            viewHolder.ll_cash_item.setTag(position);
            viewHolder.ll_card_item.setTag(position);
        }
        final WorkerIncentiveModel worker_incentive_model = worker_incentive_models.get(position);
        // Only rows whose kind is "DETAIL" have their name and amounts written to the views.
        if (worker_incentive_model.getKind().equals("DETAIL")) {
            viewHolder.tv_name.setText(worker_incentive_model.getItem());
            viewHolder.et_cash.setText(worker_incentive_model.getCash());
            viewHolder.et_card.setText(worker_incentive_model.getCard());
            viewHolder.et_membership.setText(worker_incentive_model.getMembership());
        }
        // Rows whose item is "티켓" hide both the cash and card blocks, and INVISIBLE keeps their
        // space in the layout. The else branch restores visibility because a recycled view may
        // come from a hidden row.
        if (worker_incentive_models.get(position).getItem().equals("티켓")) {

            viewHolder.ll_cash_item.setVisibility(View.INVISIBLE);
            viewHolder.ll_card_item.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_cash_item.setVisibility(View.VISIBLE);
            viewHolder.ll_card_item.setVisibility(View.VISIBLE);
        }

        // 캐시
        if (!viewHolder.watchers_added) {
        viewHolder.watchers_added = true;
        // A final alias is needed for the anonymous classes, and the viewHolder field changes on
        // every getView call, so the watchers must not read that field.
        final ViewHolder holder = viewHolder;
        viewHolder.et_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cast relies on getView having stored an Integer position in this tag before
                // any text can change.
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
                // Writes into the row at the position held in the field's tag.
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
                // As with cash and card, the tag, not a captured position, picks the row, so the
                // write follows the view through recycling.
                worker_incentive_models.get((Integer) holder.et_membership.getTag()).setMembership(s.toString());
            }
        });
        }

        return convertView;
    }

    /**
     * Caches a row's child views on the row view's tag so findViewById runs once per inflated row;
     * watchers_added records that the three watchers are attached.
     */
    public class ViewHolder {
        TextView tv_name;
        EditText et_cash;
        EditText et_card;
        EditText et_membership;
        LinearLayout ll_card_item;
        LinearLayout ll_cash_item;
        boolean watchers_added;
    }
}
