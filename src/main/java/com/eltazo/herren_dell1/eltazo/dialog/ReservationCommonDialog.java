/*
 * Lists strings passed in by the caller and returns the one tapped. The caller supplies "list", a
 * "type" tag and a "position" that is echoed back as position2. A tap returns content, type, the
 * tapped index as position, and position2, with result code 2000. With type "product", an entry
 * containing "(-" first brings up a confirmation alert and returns only if the user confirms.
 * Tapping the outer layout or pressing Back closes without a result.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.DialogReservationAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class ReservationCommonDialog extends FragmentActivity {

    private ListView lv_list;
    private ArrayList<String> list;
    private RelativeLayout relativeLayout;

    private DialogReservationAdapter dialog_reservation_adapter;
    private String content;

    private String type;

    /**
     * This is the caller-supplied index, sent back unchanged as position2. It is 0 when the extra
     * is missing.
     */
    private int position2 = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation_common);

        lv_list = (ListView)findViewById(R.id.lv_list);
        relativeLayout = (RelativeLayout)findViewById(R.id.relativeLayout);

        /** 초기화 */
        list = new ArrayList<String>();

        Intent intent = this.getIntent();
        list = intent.getStringArrayListExtra("list");
        type = CValue.n2e(intent.getStringExtra("type"));
        position2 = intent.getIntExtra("position", 0);
        dialog_reservation_adapter = new DialogReservationAdapter(list, this);

        lv_list.setAdapter(dialog_reservation_adapter);

        /** 리스너 */
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A product entry such as "Shampoo (-2)" contains "(-" and is treated as a stock
                // shortage, so the user must confirm before the sale is registered. Any other
                // entry, or any entry when type is not "product", is returned at once.
                if(type.equals("product") && list.get(position).contains("(-") ){

                    // The alert does not block: this listener returns at once, and the result is
                    // sent later from the callback, only when confirmed is true. Declining leaves
                    // the list open for another choice.
                    AlertDialogExtendKt.showCustomAlert(ReservationCommonDialog.this, list.get(position)+"의 보유수량이 부족합니다.\n그대로 매출등록하시겠습니까?", "알림", true, (confirmed, key) -> {
                        if (confirmed) {
                            Intent intent = new Intent();
                            intent.putExtra("content", list.get(position));
                            intent.putExtra("type", type);
                            intent.putExtra("position", position);
                            intent.putExtra("position2", position2);
                            setResult(2000, intent);

                            finish();
                            overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                        }

                        // The lambda must return a value, so it returns null whether or not the
                        // user confirmed.
                        return null;
                    });

                }else{
                    Intent intent = new Intent();
                    intent.putExtra("content", list.get(position));
                    intent.putExtra("type", type);
                    intent.putExtra("position", position);
                    intent.putExtra("position2", position2);

                    setResult(2000, intent);

                    finish();
                    overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
    }
}
