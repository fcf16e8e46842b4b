/*
 * Collects an amount and an optional memo for the sale entry named by the "position" extra. OK
 * with any non-empty amount returns type "plus", position, memo and amt under result code 5000; an
 * empty amount shows a toast and keeps the dialog open. Cancel and back return type "cancel" under
 * code 1000.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;

// 작업/할인등록
public class SaleRegisterPlusDialog extends Activity implements View.OnClickListener {

    private String type;
    // ok 클릭시 결과로 보내줄 position
    private String position;

    private TextView tv_cancel;
    private TextView tv_ok;
    private EditText et_memo;
    private EditText et_plus_amt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is removed and the background dimmed to 60% before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_register_plus);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        et_memo = (EditText) findViewById(R.id.et_plus_memo);
        et_plus_amt = (EditText) findViewById(R.id.et_plus_amt);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        Intent intent = getIntent();
        position = intent.getStringExtra("position");

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_ok:
                // Unlike the discount dialog there is no numeric bound here; any non-empty text is
                // returned as the amount unchanged.
                if(!et_plus_amt.getText().toString().equals("")){
                    intent.putExtra("type", "plus");
                    intent.putExtra("position", position);
                    // The memo is blanked when it is empty or the amount is exactly "0", so a zero
                    // amount never carries a note.
                    if(et_memo.length() == 0 || et_plus_amt.getText().toString().equals("0")){
                        intent.putExtra("memo", "");
                    }else{
                        intent.putExtra("memo", et_memo.getText().toString());
                    }
                    intent.putExtra("amt", et_plus_amt.getText().toString());
                    setResult(5000, intent);
                    finish();
                    overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                }else{
                    Toast.makeText(this, "금액을 입력해주세요.", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_cancel:
                intent.putExtra("type", "cancel");
                setResult(1000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sets the same cancel result as the cancel button before finishing.
        Intent intent = new Intent();
        intent.putExtra("type", "cancel");
        setResult(1000, intent);
        finish();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
        super.onBackPressed();
    }
}
