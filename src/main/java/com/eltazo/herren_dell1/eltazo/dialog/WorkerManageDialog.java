/*
 * Confirms one action on a staff entry, chosen by the "state" extra: "wait" shows an approval
 * prompt and "join" a resignation prompt, while any other value keeps the layout's default text.
 * OK returns type "ok" with state and seq, and cancel returns type "cancel" with state only, both
 * under result code 2000. Back finishes without setting a result here.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;

// 직원 > 입사승인, 퇴사처리
public class WorkerManageDialog extends Activity implements View.OnClickListener{

    // ok 클릭시 결과로 보내줄 state
    private String state;
    // ok 클릭시 결과로 보내줄 seq
    private String seq;
    private int position;

    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is removed and the background dimmed before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        tv_content = (TextView) findViewById(R.id.tv_content);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        state = getIntent().getStringExtra("state");
        seq = getIntent().getStringExtra("seq");

        // The caller must pass "state", since equals is called on it directly.
        if(state.equals("wait")) {
            tv_title.setText("입사 승인");
            tv_content.setText("입사 신청을 승인하시겠습니까?");
        }
        else if(state.equals("join")) {
            tv_title.setText("퇴사 처리");
            tv_content.setText("해당 직원을 퇴사하시겠습니까?");
        }

        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_ok:
                intent.putExtra("state", state);
                intent.putExtra("seq", seq);
                intent.putExtra("type", "ok");
                // 2000 is used for both outcomes, so "type" is what separates confirm from cancel.
                setResult(2000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
            case R.id.tv_cancel:
                // State is returned on cancel too, so the result still identifies which prompt was
                // dismissed.
                intent.putExtra("state", state);
                intent.putExtra("type", "cancel");
                setResult(2000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the default finish, so the caller gets no "type" extra from this path.
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
    }
}
