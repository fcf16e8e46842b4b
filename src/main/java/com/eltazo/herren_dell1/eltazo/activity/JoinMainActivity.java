/*
 * Offers two sign-up choices, owner or staff. Each opens JoinOwnerActivity with a "type" extra of
 * "owner" or "staff" and closes this screen.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.eltazo.herren_dell1.eltazo.R;

public class JoinMainActivity extends Activity {

    private LinearLayout ll_join_owner, ll_join_worker;

    /**
     * Shared by both buttons, so any tap within 1000 ms of the last accepted tap on either button
     * is ignored.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.pale_gray_three));
        }

        setContentView(R.layout.activity_join_main);
        // One Intent serves both buttons. putExtra replaces "type", so only the tapped button's
        // value is sent.
        final Intent i = new Intent(JoinMainActivity.this, JoinOwnerActivity.class);

        ll_join_owner = (LinearLayout) findViewById(R.id.ll_join_owner);
        ll_join_worker = (LinearLayout) findViewById(R.id.ll_join_worker);

        ll_join_worker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                i.putExtra("type", "staff");
                startActivity(i);
                // Finishing means back from the next screen does not return here.
                JoinMainActivity.this.finish();
            }
        });

        ll_join_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                i.putExtra("type", "owner");
                startActivity(i);
                JoinMainActivity.this.finish();
            }
        });
    }
}
