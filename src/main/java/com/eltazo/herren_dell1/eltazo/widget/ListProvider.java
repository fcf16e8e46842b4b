package com.eltazo.herren_dell1.eltazo.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.WidgetDBHelper;

import java.util.ArrayList;

/**
 * 위젯 예약 리스트 한 줄씩 만들기. The rows are the ones CalendarWidget stored in "reservation.db"
 * after its last fetch, already filtered by the chosen tab. A row tap fills the widget's
 * ReservationInfoDialog template with bookno and the booking state as type.
 */
public class ListProvider implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private final ArrayList<ReservationModel> reservation_models = new ArrayList<>();

    public ListProvider(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    /**
     * Called on the host's request, after CalendarWidget's notifyAppWidgetViewDataChanged.
     */
    @Override
    public void onDataSetChanged() {
        WidgetDBHelper widget_dbHelper = new WidgetDBHelper(context, "reservation.db", null, 1);
        reservation_models.clear();
        reservation_models.addAll(widget_dbHelper.selectAll());
        widget_dbHelper.close();
    }

    @Override
    public void onDestroy() {
        reservation_models.clear();
    }

    @Override
    public int getCount() {
        return reservation_models.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        ReservationModel reservation_model = reservation_models.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_widget_reservation);

        views.setTextViewText(R.id.tv_time, getTime(reservation_model.getStarttime()) + " ~ " + getTime(reservation_model.getEndtime()));
        // 그룹 수업은 고객 대신 수업명
        if ("Y".equals(reservation_model.getIsGroup())) {
            views.setTextViewText(R.id.tv_name, reservation_model.getClassName());
        } else {
            views.setTextViewText(R.id.tv_name, reservation_model.getCustName());
        }
        views.setTextViewText(R.id.tv_content, reservation_model.getKindName());
        views.setTextViewText(R.id.tv_chargename, reservation_model.getChargeName());
        views.setTextViewText(R.id.tv_state, reservation_model.getState());

        Intent fill_in_intent = new Intent();
        fill_in_intent.putExtra("bookno", reservation_model.getBookno());
        fill_in_intent.putExtra("type", reservation_model.getState());
        views.setOnClickFillInIntent(R.id.ll_widget_reservation, fill_in_intent);
        return views;
    }

    /**
     * "1340" gives "13:40"; anything shorter than four characters is shown as it is.
     */
    private String getTime(String hhmm) {
        if (hhmm == null || hhmm.length() < 4) {
            return String.valueOf(hhmm);
        }
        return hhmm.substring(0, 2) + ":" + hhmm.substring(2, 4);
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
