/*
 * Dimmed picker activity that lists customer group names from the "model" extra in a ListView.
 * Which names appear depends on the "type" extra. Tapping a row maps its name back to a group seq
 * and finishes with result 2000, carrying "content" (the seq), "type" and the row "position".
 * Tapping relativeLayout or pressing back closes it without a result.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.DialogReservationAdapter;
import com.eltazo.herren_dell1.eltazo.model.CustomerManageGroupModel;

import java.util.ArrayList;

public class CustomerManageGroupDialog extends Activity implements View.OnClickListener {
    private ArrayList<CustomerManageGroupModel> customer_manage_group_models;
    private ListView lv_list;
    private DialogReservationAdapter dialog_reservation_adapter;

    private String type = "";
    private String seq = "";
    private String content;
    private int position;

    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation_common);

        lv_list = findViewById(R.id.lv_list);

        relativeLayout = findViewById(R.id.relativeLayout);
        relativeLayout.setOnClickListener(this);
        // Unchecked cast. Both this extra and "type" must be present, because the list building
        // below uses them directly.
        customer_manage_group_models = (ArrayList<CustomerManageGroupModel>) getIntent().getSerializableExtra("model");
        type = getIntent().getStringExtra("type");

        // Declared final so that the click listener can read it. Row indexes refer to this
        // filtered list, not to the model list.
        final ArrayList<String> group = new ArrayList<String>();
        if (type.equals("group")) {
            // For "group" and "blacklist", the entry at index 0 is left out. For example, 4 models
            // give 3 rows, and row 0 shows model 1.
            for (int i = 1; i < customer_manage_group_models.size(); i++) {
                group.add(customer_manage_group_models.get(i).getGroupname());
            }
        } else if (type.equals("blacklist")) {
            for (int i = 1; i < customer_manage_group_models.size(); i++) {
                group.add(customer_manage_group_models.get(i).getGroupname());
            }
        } else {
            // Any other type lists every model except those whose name equals the fixed string
            // checked here, keeping model order.
            for (int i = 0; i < customer_manage_group_models.size(); i++) {
                if (!customer_manage_group_models.get(i).getGroupname().equals("블랙리스트")) {
                    group.add(customer_manage_group_models.get(i).getGroupname());
                }
            }
        }

        dialog_reservation_adapter = new DialogReservationAdapter(group, this);
        lv_list.setAdapter(dialog_reservation_adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();

                // Looks up the tapped name across all models without stopping early. If two models
                // share a name, the seq of the last one wins. If no name matches, seq keeps its
                // previous value, which starts as "".
                for (int j = 0; j < customer_manage_group_models.size(); j++) {
                    if (group.get(i).equals(customer_manage_group_models.get(j).getGroupname())) {
                        seq = customer_manage_group_models.get(j).getSeq();
                    }
                }
                // "content" receives the matched seq whatever the type.
                if (type.equals("group")) {
                    intent.putExtra("content", seq);
                } else {
                    intent.putExtra("content", seq);
                }

                intent.putExtra("type", type);
                // The position is the row index in the filtered list, sent as a string. With index
                // 0 skipped, row 2 corresponds to model 3.
                intent.putExtra("position", String.valueOf(i));
                setResult(2000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout:
                // Finishes without setResult, so the caller gets the default cancelled result
                // instead of 2000.
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
        }
    }
}
