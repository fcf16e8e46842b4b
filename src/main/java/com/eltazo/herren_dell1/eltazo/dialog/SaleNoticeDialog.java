/*
 * Shows a dimmed, title-less notice screen styled as a dialog; tapping the ll_back view or
 * pressing back closes it with the not_move_activity/fade transition instead of the default one.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.eltazo.herren_dell1.eltazo.R;

public class SaleNoticeDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar must be dropped before setContentView, because requestWindowFeature fails
        // once content is set; dimAmount 0.6 darkens the screen behind this window by 60%.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_notice);

        RelativeLayout ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
}
