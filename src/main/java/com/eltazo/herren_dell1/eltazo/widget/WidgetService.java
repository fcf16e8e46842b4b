package com.eltazo.herren_dell1.eltazo.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 위젯 예약 리스트 서비스: hands the widget's list view (lv_c_reservation) its ListProvider.
 */
public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ListProvider(getApplicationContext(), intent);
    }
}
