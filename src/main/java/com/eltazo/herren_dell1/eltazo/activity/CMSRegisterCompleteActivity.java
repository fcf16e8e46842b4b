/*
 * Shows the CMS registration completion screen, whose finish button closes it and returns to the
 * previous activity on the back stack.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;

public class CMSRegisterCompleteActivity extends Activity {

    private TextView tv_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_register_complete);

        tv_finish = (TextView) findViewById(R.id.tv_finish);

        // Only finish is called, so no result is returned to the screen below.
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
