/*
 * Dimmed, untitled confirmation activity for deleting a customer, with a toggle button that
 * decides the "delSaleYn" flag. OK finishes with result 2000 and cancel finishes with 1000, and
 * both return the flag and a "type" extra. Tapping relativeLayout or pressing back closes it
 * without setting a result.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;

public class CustomerDeleteDialog extends Activity implements View.OnClickListener{
    private TextView tv_ok, tv_cancel;
    private ImageButton btn_delete;
    private RelativeLayout relativeLayout;
    private LinearLayout linearLayout;
    /**
     * Sent back on OK or cancel. It holds "n" until the toggle is first tapped, and after that it
     * is "Y" or "N".
     */
    private String delSaleYn = "n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_delete);

        // linearLayout also gets this listener, but onClick has no case for it, so its clicks do
        // nothing.
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        btn_delete = findViewById(R.id.btn_delete);
        relativeLayout = findViewById(R.id.relativeLayout);
        linearLayout = findViewById(R.id.linearLayout);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        linearLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_delete:
                // The button's selected state drives the toggle. Each tap flips it and stores the
                // matching flag, so two taps from the start leave it at "N".
                if(btn_delete.isSelected()){
                    btn_delete.setSelected(false);
                    delSaleYn = "N";
                }else{
                    btn_delete.setSelected(true);
                    delSaleYn = "Y";
                }
                break;

            case R.id.relativeLayout:
                // Finishes without setResult, so the caller gets the default cancelled result
                // rather than 1000 or 2000.
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;

            case R.id.tv_cancel:
                // Cancel still reports the current flag, which lets the caller see the toggle
                // state even when it declines.
                intent.putExtra("delSaleYn", delSaleYn);
                intent.putExtra("type", "cancel");
                setResult(1000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;

            case R.id.tv_ok:
                intent.putExtra("delSaleYn", delSaleYn);
                intent.putExtra("type", "ok");
                setResult(2000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
    }
}
