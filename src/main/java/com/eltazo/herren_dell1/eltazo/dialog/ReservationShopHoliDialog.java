/*
 * Warns that the chosen time falls on a shop holiday or closed hours and asks whether to book
 * anyway, on the two-button dialog_common layout. OK and Cancel return result code 7000 with type
 * "ok" or "cancel". Back returns no result, which the caller sees as the default canceled result.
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

public class ReservationShopHoliDialog extends Activity implements View.OnClickListener {

    private TextView tv_title, tv_content;
    private String type, state, content, title, shopno,seq, kind;
    private int position;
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
        tv_content.setText("샵 휴일(시간)입니다.\n예약진행을 하시겠습니까?");
        tv_title.setText("예약등록");

        kind = intent.getStringExtra("kind");

    }

    @Override
    public void onClick(View v) {

        // Only the branch matching the tapped view fills this Intent. Both branches use the same
        // result code, so the type extra is the only thing that tells them apart.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.tv_cancel:

                intent.putExtra("type", "cancel");
                // setResult comes before finish so the result is delivered to the caller.
                setResult(7000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
                break;

            case R.id.tv_ok:

                intent.putExtra("type","ok");
                setResult(7000, intent);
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
