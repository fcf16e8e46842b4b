/*
 * Lets the user enter a discount for one sale entry, either in won (type "membership") or as a
 * percentage (type "persent"), with a toggle to apply it to all entries. The caller supplies
 * "position" and "amt" in the starting intent. onClick updates the toggle, unit tabs and type
 * field, then on OK checks the number against 100 or amt and returns type, position, all_select,
 * memo and amt with result code 5000. Cancel and back both return type "cancel" with code 1000.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;

// 작업/할인등록
public class SaleRegisterDiscountDialog extends Activity implements View.OnClickListener {

    // ok 클릭시 결과로 보내줄 type
    private String type = "membership";
    // ok 클릭시 결과로 보내줄 position
    private String position;
    /**
     * Sent back as the string "true" or "false", not a boolean, and always mirrors btn_discount's
     * selected state.
     */
    private String all_select = "false";
    /**
     * Upper bound for a won discount; onCreate replaces it with the "amt" extra, which must be an
     * integer string for the won check on OK to parse.
     */
    private String amt = "";

    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_persent;
    private TextView tv_membership;
    private TextView tv_kind;
    private EditText et_memo;
    private EditText et_discount_amt;

    private ImageButton btn_discount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and dim settings are applied before setContentView, since
        // requestWindowFeature cannot be called after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_register_discount);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_membership = (TextView) findViewById(R.id.tv_membership);
        tv_persent = (TextView) findViewById(R.id.tv_persent);
        et_memo = (EditText) findViewById(R.id.et_plus_memo);
        et_discount_amt = (EditText) findViewById(R.id.et_discount_amt);
        tv_kind = (TextView) findViewById(R.id.tv_kind);
        btn_discount = (ImageButton) findViewById(R.id.btn_discount);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_membership.setOnClickListener(this);
        tv_persent.setOnClickListener(this);
        btn_discount.setOnClickListener(this);

        Intent intent = getIntent();
        // position is only carried through to the result; this class never reads it.
        position = intent.getStringExtra("position");
        amt = intent.getStringExtra("amt");
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_discount:
                // The button's own selected state drives the toggle, so each tap flips it and
                // all_select follows.
                if(btn_discount.isSelected()){
                    btn_discount.setSelected(false);
                    all_select = "false";
                }else{
                    btn_discount.setSelected(true);
                    all_select = "true";
                }
                break;
            // Won mode highlights this tab, resets the percent tab to white, and sets the unit
            // label to 원; the type chosen last is the one validated and returned.
            case R.id.tv_membership:
                tv_membership.setTextColor(getResources().getColor(R.color.white));
                tv_persent.setTextColor(getResources().getColor(R.color.text_color));
                tv_membership.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_persent.setBackgroundColor(getResources().getColor(R.color.white));
                type = "membership";
                tv_kind.setText("원");
                break;
            case R.id.tv_persent:
                tv_persent.setTextColor(getResources().getColor(R.color.white));
                tv_membership.setTextColor(getResources().getColor(R.color.text_color));
                tv_persent.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_membership.setBackgroundColor(getResources().getColor(R.color.white));
                type = "persent";
                tv_kind.setText("%");
                break;
            case R.id.tv_ok:
                // An empty amount shows a toast and keeps the dialog open, with no result set.
                if(!et_discount_amt.getText().toString().equals("")){

                    // Example: in percent mode 120 is rejected and 100 passes; in won mode with
                    // amt "30000", 35000 is rejected and 30000 passes. A rejected value returns
                    // early, so the dialog stays open for correction.
                    if(type.equals("persent") && (Integer.parseInt(et_discount_amt.getText().toString()) > 100)){
                        Toast.makeText(this, "100%이하로 기입해주세요.", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(type.equals("membership") && (Integer.parseInt(et_discount_amt.getText().toString()) > Integer.parseInt(amt))){
                        Toast.makeText(this, "시술금액보다 적게 입력해주세요.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    intent.putExtra("type", type);
                    intent.putExtra("position", position);
                    intent.putExtra("all_select", all_select);
                    // The memo is sent as "" when it is empty or when the amount is exactly "0",
                    // so a zero discount never carries a note.
                    if(et_memo.length() == 0 || et_discount_amt.getText().toString().equals("0")){
                        intent.putExtra("memo", "");
                    }else{
                        intent.putExtra("memo", et_memo.getText().toString());
                    }
                    intent.putExtra("amt", et_discount_amt.getText().toString());
                    // In this class 5000 marks a confirmed discount and 1000 a cancel; the caller
                    // separates the two by this code and by "type".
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
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sets the same cancel result as the cancel button before finishing, so the caller
        // cannot tell the two apart.
        Intent intent = new Intent();
        intent.putExtra("type", "cancel");
        setResult(1000, intent);
        finish();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
        super.onBackPressed();
    }
}
