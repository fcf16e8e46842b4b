/*
 * Shows a one-button notice on the shared dialog_common layout. The cancel button is hidden, the
 * title is fixed and the body comes from the naver_msg string resource. OK and Back only close the
 * screen and set no result, so the caller receives the default canceled result.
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

public class NaverPayAlertDialog extends Activity implements View.OnClickListener {
    private TextView tv_title, tv_content, tv_ok, tv_cancel;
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
        tv_ok =(TextView)findViewById(R.id.tv_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);


        // GONE takes the cancel button out of the layout, so OK stands alone.
        tv_cancel.setVisibility(View.GONE);
        tv_title.setText("알림");

        String naver_msg = getString(R.string.naver_msg);

        tv_content.setText(naver_msg);

        tv_ok.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.tv_ok:

                finish();
                // Calling overridePendingTransition right after finish replaces the default
                // closing animation: not_move_activity for the screen underneath and fade for this
                // one.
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
