/*
 * Asks the user to confirm cancelling a reservation being registered, on the two-button
 * dialog_common layout with a fixed title and text. Both buttons return result code 1000 and
 * differ only in the "type" extra, "ok" or "cancel", so the caller has to check that extra rather
 * than the code. Back finishes without setting a result, which reaches the caller as the default
 * canceled result.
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

public class ReservationAddDeleteDialog extends Activity implements View.OnClickListener {

    private TextView tv_title, tv_content;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        tv_content =(TextView)findViewById(R.id.tv_content);
        TextView tv_ok =(TextView)findViewById(R.id.tv_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView)findViewById(R.id.tv_cancel);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        Intent intent = this.getIntent();
        tv_title.setText("예약 등록 취소");
        tv_content.setText("예약 등록을 취소하고 \n예약목록으로 돌아갑니다.");
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        // One Intent serves either button, and only the branch for the tapped view id fills it.
        // Any other id leaves the screen open and sets no result.
        switch (v.getId()) {
            case R.id.tv_cancel:
                intent.putExtra("type", "cancel");
                setResult(1000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
                break;

            case R.id.tv_ok:
                intent.putExtra("type","ok");
                setResult(1000,intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
    }
}
