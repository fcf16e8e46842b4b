/*
 * Asks whether to delete the reservation named by the "date" and "name" extras, which are joined
 * into the body text. Both buttons return result code 1000 with type "ok" or "cancel". Only OK
 * also calls setChanged(true) on the project's SharedPreferences helper. Back returns no result.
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
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

public class ReservationDeleteDialog extends Activity implements View.OnClickListener {

    private TextView tv_title, tv_content;
    private String type;

    /**
     * This is the project helper from the util package, not android.content.SharedPreferences. It
     * is created in onCreate, before any button can be tapped.
     */
    private SharedPreferences sh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        sh = new SharedPreferences(this);

        tv_content =(TextView)findViewById(R.id.tv_content);
        TextView tv_ok =(TextView)findViewById(R.id.tv_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView)findViewById(R.id.tv_cancel);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        Intent intent = this.getIntent();
        tv_title.setText("예약 삭제");
        // Both extras pass through CValue.n2e and are then joined with a space ahead of the
        // question.
        String date = CValue.n2e(intent.getStringExtra("date"));
        String name = CValue.n2e(intent.getStringExtra("name"));
        tv_content.setText(date+" "+name+" 예약건을 삭제하시겠습니까?");
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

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
                // The changed flag is set only on confirmation, before finish, so cancel or Back
                // leaves it as it was.
                sh.setChanged(true);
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
