/*
 * Fills a plain text screen with a fixed title and body chosen by the type extra, and closes when
 * the back button is pressed.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Shows one of the three CMS documents the payer agrees to on the CMS register screen, chosen by
 * the "type" extra: cms_terms, cms_privacypolicy or cms_agree.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout ll_back;
    private TextView tv_title, tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        // The findViewById results are cast to the layout's view classes, so a mismatch in
        // activity_text would fail here at startup.
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_text = (TextView) findViewById(R.id.tv_text);

        ll_back.setOnClickListener(this);

        // Any type other than cms_privacypolicy or cms_agree, a missing one included, shows the
        // terms; calling equals on the literal lets a null type reach the else branch without an
        // exception.
        String type = getIntent().getStringExtra("type");
        if ("cms_privacypolicy".equals(type)) {
            tv_title.setText("CMS 개인정보처리방침");
            tv_text.setText("자동이체 신청에 입력한 예금주, 은행, 계좌번호, 생년월일(사업자번호), 연락처는 이용요금 출금과 "
                    + "현금영수증 발행에만 쓰이며, 자동이체 해지 후 관계 법령이 정한 기간이 지나면 파기됩니다.");
        } else if ("cms_agree".equals(type)) {
            tv_title.setText("CMS 개인정보 수집 및 이용 동의");
            tv_text.setText("수집 항목: 예금주, 은행, 계좌번호, 생년월일(사업자번호), 연락처\n"
                    + "이용 목적: 이용요금 자동이체 출금, 예금주 확인, 현금영수증 발행\n"
                    + "보유 기간: 자동이체 해지 후 관계 법령이 정한 기간\n"
                    + "동의하지 않으면 자동이체를 신청할 수 없습니다.");
        } else {
            tv_title.setText("CMS 이용약관");
            tv_text.setText("이용요금은 신청한 출금일에 등록한 계좌에서 자동이체로 출금됩니다. 출금일에 잔액이 부족하면 "
                    + "출금되지 않으며, 요금제와 계좌는 이용권 정보 화면에서 바꾸거나 해지할 수 있습니다.");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // ll_back is the only view given this listener, so it is the only case here.
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
