/*
 * Shows an expiry notice with a payment deadline. It parses the yyyyMMdd "duedate" extra, adds
 * seven days and shows the result as year.MM.dd in the message. OK and Back both return type "ok"
 * with result code 4000, so the caller sees the same result either way.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LoginMessageDialog extends Activity implements View.OnClickListener {

    private TextView tv_content;
    private String end_month="";
    private String end_date="";
    private String enddate="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_message);


        tv_content = (TextView) findViewById(R.id.tv_content);

        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);


        tv_ok.setOnClickListener(this);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);   // 20180404 형식 사용
        Calendar calstart = Calendar.getInstance();          // 오늘날짜

        try{
            calstart.setTime(dateFormat.parse(this.getIntent().getStringExtra("duedate")));     // 문자열을 Date 타입으로 바꿈

            // The seven days are added only after a successful parse. On a ParseException the
            // calendar keeps today's date and the deadline shown is today.
            calstart.add(Calendar.DATE, 7);


        }catch( ParseException e){
            e.printStackTrace();
        }

        // Calendar.MONTH is zero-based, so a raw value below 9 needs a leading zero after adding
        // one: raw 8 becomes "09", while raw 9 becomes "10" with no padding.
        if(calstart.get(Calendar.MONTH)<9){
            end_month = "0"+(calstart.get(Calendar.MONTH)+1);
        }else{
            end_month = String.valueOf(calstart.get(Calendar.MONTH)+1);
        }
        // Day of month is padded the same way, so 5 becomes "05" and 10 stays "10".
        if(calstart.get(Calendar.DATE)<10){
            end_date ="0"+calstart.get(Calendar.DATE);
        }else{
            end_date = String.valueOf(calstart.get(Calendar.DATE));
        }


        enddate = calstart.get(Calendar.YEAR)+"."+end_month+"."+end_date;

        tv_content.setText("이용권이 만료되었습니다.\n"+enddate+"일까지 결제가 이루어지지 않으면 서비스 이용이 제한됩니다.");
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.tv_ok:
                intent.putExtra("type", "ok");
                setResult(4000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back gives the same "ok" result as the button, and setResult is called before finish so
        // the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("type", "ok");
        setResult(4000, intent);
        finish();
        overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
        super.onBackPressed();
    }
}
