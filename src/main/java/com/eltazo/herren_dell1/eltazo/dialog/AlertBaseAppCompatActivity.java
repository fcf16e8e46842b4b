/*
 * Subclasses call setContentViewLayout in place of setContentView to get the dialog-style window.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 다이얼로그 모양의 액티비티: 제목 없이 뒤 화면을 어둡게 하고 레이아웃을 띄운다.
 */
public abstract class AlertBaseAppCompatActivity extends AppCompatActivity {

    protected void setContentViewLayout(@LayoutRes int layoutRes) {
        // Must run before setContentView, because window features cannot be requested once content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Takes effect only with FLAG_DIM_BEHIND set; 0.6 darkens the screen behind by 60 percent.
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);
        setContentView(layoutRes);
    }
}
