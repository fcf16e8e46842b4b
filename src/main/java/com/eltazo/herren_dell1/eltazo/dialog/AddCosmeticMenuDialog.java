/*
 * Activity shown as a dimmed, untitled dialog for entering a category name, launched with "type"
 * and "category" extras. Typed input passes through a character filter, and OK and cancel both
 * finish with result code 5000. The caller tells them apart by the "type" extra ("ok" or
 * "cancel"). On OK the entered text is returned with the category unchanged.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;

import java.util.regex.Pattern;

public class AddCosmeticMenuDialog extends Activity implements View.OnClickListener {

    private String type;
    private EditText et_content;

    /**
     * Each inserted chunk is matched as a whole against one character class. Returning "" drops
     * the entire chunk if any character is outside the class, and returning null accepts the edit
     * as typed. For example, pasting "ab!" inserts nothing because "!" is not in the class.
     */
    public InputFilter filterAlphaNum = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅣ가-힣~&()_=+{}<>,.\\-\\[\\]\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55 ]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    private String category = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request and the window attributes are applied before super.onCreate and
        // setContentView, because Android rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A fresh LayoutParams replaces the window attributes so that the activity underneath is
        // dimmed to 60%.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_cosmetic_menu);

        et_content = findViewById(R.id.et_content);
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_title = findViewById(R.id.tv_title);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        Intent intent = getIntent();

        type = intent.getStringExtra("type");

        // The "type" extra must be present. "new" selects the add title, and any other value
        // selects the edit title.
        if (type.equals("new")) {
            tv_title.setText("시술 대분류 추가");
        } else {
            tv_title.setText("시술 대분류 수정");
        }

        et_content.setFilters(new InputFilter[]{filterAlphaNum});
        // Kept only so that it can be echoed back under "category" when OK is pressed.
        category = intent.getStringExtra("category");
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            // Cancel also returns 5000, with "type" set to "cancel" and an empty "position".
            case R.id.tv_cancel:
                intent.putExtra("position", "");
                intent.putExtra("type", "cancel");
                setResult(5000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;

            case R.id.tv_ok:
                // Empty text shows a toast and keeps the dialog open. Text that is only spaces is
                // not trimmed, so it is accepted.
                if ("".equals(et_content.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "메뉴이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", category);
                    intent.putExtra("content", et_content.getText().toString());
                    intent.putExtra("type", "ok");
                    setResult(5000, intent);
                    finish();
                    overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes without setResult, so the caller receives the default cancelled result
        // with no extras.
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
    }
}
