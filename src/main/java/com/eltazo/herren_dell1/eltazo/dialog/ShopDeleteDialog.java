/*
 * Shows a confirm/cancel dialog whose title and text come from the "title" and "content" extras,
 * and passes the caller's "state", "seq" and "shopno" extras back unchanged. OK returns type "ok"
 * with those three values; cancel returns type "cancel" with an empty "position". Both use result
 * code 1000, so the caller must tell them apart by "type". Back sets no result of its own before
 * finishing.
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

// 샵 삭제 요청할때.
public class ShopDeleteDialog extends Activity implements View.OnClickListener {

    private String content, title;

    private String type;
    // ok 클릭시 결과로 보내줄 state
    private String state;
    // ok 클릭시 결과로 보내줄 seq
    private String seq;
    // ok 클릭시 결과로 보내줄 shopno
    private String shopno;

    private TextView tv_content;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and 60% dim are applied before setContentView, since requestWindowFeature
        // cannot be called afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        tv_content = (TextView) findViewById(R.id.tv_content);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing "title" or "content" extra gives null, which TextView shows as empty text.
        tv_content.setText(getIntent().getStringExtra("content"));
        tv_title.setText(getIntent().getStringExtra("title"));
        // These three values are held only so OK can echo them; nothing here checks or changes
        // them.
        state  = intent.getStringExtra("state");
        seq  = intent.getStringExtra("seq");
        shopno  = intent.getStringExtra("shopno");

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_ok:
                intent.putExtra("type", "ok");
                intent.putExtra("state", state);
                intent.putExtra("seq", seq);
                intent.putExtra("shopno", shopno);
                setResult(1000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
            case R.id.tv_cancel:
                // Only the cancel result carries a "position" key, always empty; the OK result has
                // none.
                intent.putExtra("position", "");
                intent.putExtra("type", "cancel");
                setResult(1000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the fade transition is applied afterwards
        // so it replaces the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
    }
}
