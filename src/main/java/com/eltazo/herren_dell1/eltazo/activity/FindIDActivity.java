/*
 * Shows the account id returned by the phone-verification lookup and offers the next steps. The id
 * comes from the caller's "id" extra and is placed into a fixed message. The password link opens
 * FindIdPasswordActivity in password mode and closes this screen, while the login link and the
 * back button simply finish it.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;

public class FindIDActivity extends Activity implements View.OnClickListener{

    private RelativeLayout ll_back;
    private TextView tv_send_ment, tv_find_password, tv_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_id);
        
        tv_send_ment = (TextView) findViewById(R.id.tv_send_ment);
        tv_find_password = (TextView) findViewById(R.id.tv_find_password);
        tv_login = (TextView) findViewById(R.id.tv_login);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        
        // If the "id" extra is absent, string concatenation inserts the text null into the
        // message.
        String send_ment = "고객님께서는 " + getIntent().getStringExtra("id") + "로\n가입하셨습니다.";
        tv_send_ment.setText(send_ment);

        tv_find_password.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_password:
                Intent intent = new Intent(FindIDActivity.this, FindIdPasswordActivity.class);
                intent.putExtra("type", "password");
                startActivity(intent);
                // Finishing here means that backing out of the password screen skips this one.
                finish();
                break;

            case R.id.tv_login:
                finish();
                break;

            case R.id.ll_back:
                finish();
                break;
        }
    }
}
