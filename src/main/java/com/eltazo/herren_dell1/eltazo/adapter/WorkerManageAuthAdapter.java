/*
 * Shows WorkerManageAuthModel rows as "large - small" labels, each with a toggle button whose
 * selected state mirrors the row's authyn flag, "Y" or anything else. The adapter itself is the
 * click listener for every button, and each button's tag carries its row index, rewritten on each
 * bind. onClick flips the flag in the list with dependencies between fixed indices (row 1 over
 * rows 2 and 3, row 4 over row 5). It then calls notifyDataSetChanged so getView redraws every
 * button from the list. The list belongs to the caller, so the flags it holds after the clicks are
 * the result.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.WorkerManageAuthModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.util.ArrayList;

public class WorkerManageAuthAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Entries are changed in place by onClick at fixed indices: clearing row 1 touches index 3 and
     * clearing row 4 touches index 5, so those taps need at least four and six entries.
     */
    private final ArrayList<WorkerManageAuthModel> worker_manage_auth_models;

    ViewHolder viewHolder;

    public WorkerManageAuthAdapter(Context context, ArrayList<WorkerManageAuthModel> worker_manage_auth_models) {
        this.context = context;
        this.worker_manage_auth_models = worker_manage_auth_models;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return worker_manage_auth_models.size();
    }

    @Override
    public Object getItem(int position) {
        return worker_manage_auth_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_worker_manage_auth, null);

            viewHolder = new ViewHolder();

            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

            viewHolder.btn_agree = (ImageButton) convertView.findViewById(R.id.btn_agree);
            // One listener serves all buttons and tells them apart only by tag, so the tag has to
            // be set on every bind.
            viewHolder.btn_agree.setOnClickListener(this);

            viewHolder.btn_agree.setTag(position);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled view gets the new row's index so a click acts on the row now shown.
            viewHolder.btn_agree.setTag(position);
        }

        final WorkerManageAuthModel worker_manage_auth_model = worker_manage_auth_models.get(position);

        viewHolder.tv_content.setText(worker_manage_auth_model.getLarge() + " - " + worker_manage_auth_model.getSmall());

        Logger.e("Test: ", worker_manage_auth_model.getLarge() + " - " + worker_manage_auth_model.getSmall());
        // The selected state is taken from the model on every bind, which is how a click becomes
        // visible once notifyDataSetChanged redraws the rows.
        viewHolder.btn_agree.setSelected(worker_manage_auth_model.getAuthyn().equals("Y"));

        return convertView;
    }

    public class ViewHolder {
        TextView tv_content;
        ImageButton btn_agree;
    }

    @Override
    public void onClick(View v) {
        // The tag is the boxed row index set in getView; the cast unboxes it.
        int tag = (int) v.getTag();
        switch (v.getId()) {
            case R.id.btn_agree:
                Logger.d("position : " + String.valueOf(tag));
                // A row at "Y" is being turned off. Row 1 clears rows 1, 2 and 3 together, and
                // rows 2 and 3 can be cleared only while row 1 is "Y". Row 4 clears rows 4 and 5,
                // and row 5 only while row 4 is "Y". Any other row, row 0 included, just becomes
                // "N".
                if (worker_manage_auth_models.get(tag).getAuthyn().equals("Y")) {
                    if (tag == 1) {
                        viewHolder.btn_agree.setSelected(false);
                        worker_manage_auth_models.get(1).setAuthyn("N");
                        worker_manage_auth_models.get(2).setAuthyn("N");
                        worker_manage_auth_models.get(3).setAuthyn("N");
                        notifyDataSetChanged();
                    } else if (tag == 2 || tag == 3) {
                        if ("Y".equals(worker_manage_auth_models.get(1).getAuthyn())) {
                            viewHolder.btn_agree.setSelected(false);
                            worker_manage_auth_models.get(tag).setAuthyn("N");
                            notifyDataSetChanged();
                        }
                    } else if (tag == 4) {
                        viewHolder.btn_agree.setSelected(false);
                        worker_manage_auth_models.get(4).setAuthyn("N");
                        worker_manage_auth_models.get(5).setAuthyn("N");
                        notifyDataSetChanged();
                    } else if (tag == 5) {
                        if ("Y".equals(worker_manage_auth_models.get(4).getAuthyn())) {
                            viewHolder.btn_agree.setSelected(false);
                            worker_manage_auth_models.get(tag).setAuthyn("N");
                            notifyDataSetChanged();
                        }
                    } else {
                        viewHolder.btn_agree.setSelected(false);
                        worker_manage_auth_models.get(tag).setAuthyn("N");
                        notifyDataSetChanged();
                    }
                } else {
                    // A row not at "Y" is being turned on. Rows 1 and 4 turn on alone. Rows 2 and
                    // 3 need row 1 at "Y" and act as a pair, so turning one on clears the other.
                    // Row 5 needs row 4 at "Y". Example: with 1="Y", 2="Y", 3="N", tapping row 3
                    // gives 3="Y", 2="N"; with 1="N" the same tap changes nothing.
                    if (tag == 1) {
                        viewHolder.btn_agree.setSelected(true);
                        worker_manage_auth_models.get(1).setAuthyn("Y");
                        notifyDataSetChanged();
                    } else if (tag == 2) {
                        if ("Y".equals(worker_manage_auth_models.get(1).getAuthyn())) {
                            viewHolder.btn_agree.setSelected(true);
                            worker_manage_auth_models.get(2).setAuthyn("Y");
                            worker_manage_auth_models.get(3).setAuthyn("N");
                            notifyDataSetChanged();
                        }
                    } else if (tag == 3) {
                        if ("Y".equals(worker_manage_auth_models.get(1).getAuthyn())) {
                            viewHolder.btn_agree.setSelected(true);
                            worker_manage_auth_models.get(3).setAuthyn("Y");
                            worker_manage_auth_models.get(2).setAuthyn("N");
                            notifyDataSetChanged();
                        }
                    } else if (tag == 4) {
                        viewHolder.btn_agree.setSelected(true);
                        worker_manage_auth_models.get(4).setAuthyn("Y");
                        notifyDataSetChanged();
                    } else if (tag == 5) {
                        if ("Y".equals(worker_manage_auth_models.get(4).getAuthyn())) {
                            viewHolder.btn_agree.setSelected(true);
                            worker_manage_auth_models.get(tag).setAuthyn("Y");
                            notifyDataSetChanged();
                        }
                    } else {
                        viewHolder.btn_agree.setSelected(true);
                        worker_manage_auth_models.get(tag).setAuthyn("Y");
                        notifyDataSetChanged();
                    }
                }

                break;
        }
    }
}
