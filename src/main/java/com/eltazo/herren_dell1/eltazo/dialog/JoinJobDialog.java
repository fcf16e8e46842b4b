/*
 * Shows a dimmed, untitled dialog-style screen with a grid of job names loaded from the job
 * string-array resource. Each name is wrapped in a JoinJobModel that starts unselected.
 * JoinJobAdapter holds these models and backs the grid. When OK is tapped, whatever the adapter's
 * getModel returns is sent to the caller under "select" with result code 3000. Back closes without
 * setting a result, so the caller gets the default canceled result.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.JoinJobAdapter;
import com.eltazo.herren_dell1.eltazo.model.JoinJobModel;

import java.util.ArrayList;
import java.util.Arrays;

public class JoinJobDialog extends Activity {
  private JoinJobAdapter join_job_adapter;
  private GridView lv_list;
  private TextView tv_ok;
  private ArrayList<String> job_List;
  private ArrayList<JoinJobModel> join_job_models;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The window is set up before setContentView because a window feature must be requested before
    // content is added. FLAG_DIM_BEHIND with dimAmount 0.6 darkens the screen behind to 0.6 of
    // full dimming.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
    lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    lpWindow.dimAmount = 0.6f;
    getWindow().setAttributes(lpWindow);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_join_job);

    /** 초기화 */

    job_List = new ArrayList<String>();
    join_job_models = new ArrayList<JoinJobModel>();

    String[] job_array =  getResources().getStringArray(R.array.job);

    job_List = new ArrayList<String>(Arrays.asList(job_array));

    // One model is made for each resource entry, in resource order, and each starts unchecked.
    for (int i = 0; i< job_List.size(); i++ ) {
      JoinJobModel joinJobModel = new JoinJobModel(job_List.get(i), false);
      join_job_models.add(joinJobModel);
    }

    join_job_adapter = new JoinJobAdapter(join_job_models, this);

    lv_list = (GridView)findViewById(R.id.lv_list);
    tv_ok = (TextView) findViewById(R.id.tv_ok);

    lv_list.setAdapter(join_job_adapter);


    /** 리스너 */
    tv_ok.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("select",  join_job_adapter.getModel());
        setResult(3000, intent);
        finish();
        overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
      }
    });

  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
  }


}
