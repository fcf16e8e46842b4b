/*
 * Drives a home-screen widget that lists one day's reservations, filtered by status, beside a
 * strip of five business dates. Each tap sends an explicit broadcast back to this provider.
 * onReceive records the choice, either in the static state filter or in the today-mode flag and
 * anchor date kept through SharedPreferences, and then calls onUpdate for every instance. onUpdate
 * queues a login request and then a reservation fetch on AsyncTask, styles the tabs and wires the
 * clicks through updateAppWidget, and pushes the views. When the fetch finishes, it fills the
 * lists, database, counts and date strip, stores the middle date as the new anchor and pushes the
 * same views again.
 */
package com.eltazo.herren_dell1.eltazo.widget;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.eltazo.herren_dell1.eltazo.util.WidgetDBHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android normally builds a new receiver object for each broadcast, so these instance fields last
 * only for one broadcast and the tasks it starts. Whatever must outlive that is kept in the static
 * state field and in SharedPreferences.
 */
public class CalendarWidget extends AppWidgetProvider {
    /**
     * Per-status totals for the fetched day. Get_Reservation.onPreExecute zeroes them, its
     * onPostExecute counts them, and updateAppWidget prints whatever they hold at that moment.
     */
    private int all_cnt;
    private int reservation_cnt;
    private int ing_cnt;
    private int sale_cnt;
    /**
     * Rebuilt from the given Context by each entry point before use. Post_Login and
     * Get_Reservation read whichever instance this field holds when they run.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Action names for the widget's click broadcasts. They must stay final with constant values
     * because onReceive uses them as switch case labels. ClickMethod puts them on the intents, so
     * both ends change together.
     */
    private final String TODAY_RESERVATION = "ButtonClick";
    private final String DATE_RESERVATION = "ButtonClick2";
    private final String ALL = "all";
    private final String RESERVATION = "reservation";
    private final String ING = "ing";
    private final String SALE = "sale";
    /**
     * The arrow actions move the stored anchor date back or forward by five days, one full strip.
     */
    private final String LEFT_BTN = "left_btn";
    private final String RIGHT_BTN = "right_btn";
    /**
     * Each date cell's action moves the anchor by that cell's offset from the middle cell: -2, -1,
     * 0, +1 and +2 for cells 1 to 5. The tapped date therefore becomes the new anchor.
     */
    private final String DATE_1 = "date_1";
    private final String DATE_2 = "date_2";
    private final String DATE_3 = "date_3";
    private final String DATE_4 = "date_4";
    private final String DATE_5 = "date_5";

    /**
     * Every record of the fetched day except those in state 노쇼, unfiltered. The status counts are
     * taken from this list.
     */
    public ArrayList<ReservationModel> reservation_models;
    /**
     * The subset of reservation_models that matches the filter captured by Get_Reservation. This
     * subset is what goes into the database.
     */
    private ArrayList<ReservationModel> select_reservation_models;
    /**
     * Opened on reservation.db at version 1 by each onUpdate. Get_Reservation empties it before a
     * fetch and fills it afterwards.
     */
    private WidgetDBHelper widget_dbHelper;
    /**
     * Business days from the response, in order. Entries 0 to 4 feed the five date cells, and
     * entry 2 is the middle one.
     */
    private ArrayList<WidgetDate> widget_dates;

    /**
     * Set by onUpdate. setRightDate reads its resources for the date colors, so setRightDate must
     * not run before onUpdate.
     */
    private Context context;

    /**
     * Must hold one of 전체, 예약, 시술중 or 매출완료. updateAppWidget styles tabs only for these values, and
     * Get_Reservation selects no records for any other value. Because it is static, it keeps the
     * filter across receiver objects while the process lives.
     */
    private static String state = "전체";//기본 상태 전체

    /**
     * True when this object has no reservation fetch pending. Get_Reservation.onPreExecute clears
     * it and onPostExecute sets it again.
     */
    private boolean isend =true;

    /**
     * Returns the Korean weekday letter for a date string parsed with the given pattern. It uses
     * DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, which differs from getDay, where 1 is
     * Monday.
     */
    public static String getDateDay(String date, String dateType) throws Exception {

        String day = "";
        // The pattern and the input must agree, because a mismatch makes parse throw
        // ParseException out of this method.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateType, Locale.KOREA);
        Date nDate = dateFormat.parse(date);

        // android.icu.util.Calendar exists only from API 24 on, so on older devices the result is
        // the empty string.
        if(Build.VERSION.SDK_INT>=24) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(nDate);

            int dayNum = cal.get(Calendar.DAY_OF_WEEK);

            switch (dayNum) {
                case 1:
                    day = "일";
                    break;
                case 2:
                    day = "월";
                    break;
                case 3:
                    day = "화";
                    break;
                case 4:
                    day = "수";
                    break;
                case 5:
                    day = "목";
                    break;
                case 6:
                    day = "금";
                    break;
                case 7:
                    day = "토";
                    break;
            }
        }
        return day;
    }

    /**
     * Applies the current mode, counts and filter tab to views, attaches the click intents and
     * pushes the result to every given widget id. It writes only the parts it manages, so anything
     * set earlier on the same views, such as the date strip, stays in place.
     */
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews views){
        sharedPreferences = new SharedPreferences(context);

        // Today mode shows the today panel and pins the stored anchor date to today. Date mode
        // shows the date strip and leaves the stored anchor as it is.
        if(sharedPreferences.getAppWidgetToday()){//true하면 total, 아니면 date
            views.setImageViewResource(R.id.iv_select,R.drawable.invalid_name);
            views.setViewVisibility(R.id.ll_today, View.VISIBLE);
            views.setViewVisibility(R.id.ll_date, View.GONE);
            // Because this runs inside every onUpdate, an arrow or date tap made in today mode is
            // overwritten with today's date in the same refresh.
            sharedPreferences.setAppWidgetDate(DateExtendKt.getTodayString());
        }else{
            views.setImageViewResource(R.id.iv_select,R.drawable.group);
            views.setViewVisibility(R.id.ll_today, View.GONE);
            views.setViewVisibility(R.id.ll_date, View.VISIBLE);
        }

        //각 상태 개수
        views.setTextViewText(R.id.tv_all,"전체("+all_cnt+")");
        // When onUpdate has just launched a fetch, that fetch's onPreExecute has already zeroed
        // the counts. These labels therefore read 0 until Get_Reservation.onPostExecute writes the
        // real totals.
        views.setTextViewText(R.id.tv_reservation,"예약("+reservation_cnt+")");
        views.setTextViewText(R.id.tv_ing,"시술중("+ing_cnt+")");
        views.setTextViewText(R.id.tv_sale,"매출완료("+sale_cnt+")");

        // The selected tab gets the darker charcoal color and its list container is shown, while
        // the other three turn cool gray and are hidden. An unknown state matches no branch and
        // leaves the previous styling in place.
        if(state.equals("전체")){
            views.setTextColor(R.id.tv_all,context.getResources().getColor(R.color.charcoal_grey_two));
            views.setTextColor(R.id.tv_reservation,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_ing,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_sale,context.getResources().getColor(R.color.cool_gray));

            views.setViewVisibility(R.id.ll_all,View.VISIBLE);
            views.setViewVisibility(R.id.ll_reservation,View.GONE);
            views.setViewVisibility(R.id.ll_ing,View.GONE);
            views.setViewVisibility(R.id.ll_sale,View.GONE);
        }else if(state.equals("예약")){
            views.setTextColor(R.id.tv_all,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_reservation,context.getResources().getColor(R.color.charcoal_grey_two));
            views.setTextColor(R.id.tv_ing,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_sale,context.getResources().getColor(R.color.cool_gray));

            views.setViewVisibility(R.id.ll_all,View.GONE);
            views.setViewVisibility(R.id.ll_reservation,View.VISIBLE);
            views.setViewVisibility(R.id.ll_ing,View.GONE);
            views.setViewVisibility(R.id.ll_sale,View.GONE);
        }else if(state.equals("시술중")){
            views.setTextColor(R.id.tv_all,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_reservation,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_ing,context.getResources().getColor(R.color.charcoal_grey_two));
            views.setTextColor(R.id.tv_sale,context.getResources().getColor(R.color.cool_gray));

            views.setViewVisibility(R.id.ll_all,View.GONE);
            views.setViewVisibility(R.id.ll_reservation,View.GONE);
            views.setViewVisibility(R.id.ll_ing,View.VISIBLE);
            views.setViewVisibility(R.id.ll_sale,View.GONE);
        }else if(state.equals("매출완료")){
            views.setTextColor(R.id.tv_all,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_reservation,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_ing,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_sale,context.getResources().getColor(R.color.charcoal_grey_two));

            views.setViewVisibility(R.id.ll_all,View.GONE);
            views.setViewVisibility(R.id.ll_reservation,View.GONE);
            views.setViewVisibility(R.id.ll_ing,View.GONE);
            views.setViewVisibility(R.id.ll_sale,View.VISIBLE);
        }

        // The click intents must go onto views before the push below, or the host would receive
        // the views without them.
        ClickMethod(context,views);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    //우측 날짜 세팅
    public void setRightDate(RemoteViews views){
        // Expects at least five entries in widget_dates, which Get_Reservation.onPostExecute
        // checks before calling. Day labels come from getDay, so dayofweek must be 1 for Monday
        // through 7 for Sunday; a value of 6 yields 토.
        views.setTextViewText(R.id.tv_day_1, getDay(Integer.parseInt(widget_dates.get(0).getDayofweek())));
        views.setTextViewText(R.id.tv_day_2, getDay(Integer.parseInt(widget_dates.get(1).getDayofweek())));
        views.setTextViewText(R.id.tv_day_3, getDay(Integer.parseInt(widget_dates.get(2).getDayofweek())));
        views.setTextViewText(R.id.tv_day_4, getDay(Integer.parseInt(widget_dates.get(3).getDayofweek())));
        views.setTextViewText(R.id.tv_day_5, getDay(Integer.parseInt(widget_dates.get(4).getDayofweek())));

        // busiday is read as yyyyMMdd, and characters 6 to 8 are the day of the month, so 20190101
        // shows as 01.
        views.setTextViewText(R.id.tv_date_1, widget_dates.get(0).getBusiday().substring(6,8));
        views.setTextViewText(R.id.tv_date_2, widget_dates.get(1).getBusiday().substring(6,8));
        views.setTextViewText(R.id.tv_date_3, widget_dates.get(2).getBusiday().substring(6,8));
        views.setTextViewText(R.id.tv_date_4, widget_dates.get(3).getBusiday().substring(6,8));
        views.setTextViewText(R.id.tv_date_5, widget_dates.get(4).getBusiday().substring(6,8));

        // The Saturday test comes first, so a Saturday whose holiday flag is 1 is still colored
        // blue. Sundays get no color of their own here unless they are flagged as holidays.
        if(getDay(Integer.parseInt(widget_dates.get(0).getDayofweek())).equals("토")){
            views.setTextColor(R.id.tv_date_1,context.getResources().getColor(R.color.light_blue));
            views.setTextColor(R.id.tv_day_1,context.getResources().getColor(R.color.light_blue));
        }else if(widget_dates.get(0).getHoliday().equals("1")){
            views.setTextColor(R.id.tv_date_1,context.getResources().getColor(R.color.light_salmon));
            views.setTextColor(R.id.tv_day_1,context.getResources().getColor(R.color.light_salmon));
        }else{
            views.setTextColor(R.id.tv_date_1,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_day_1,context.getResources().getColor(R.color.cool_gray));
        }

        if(getDay(Integer.parseInt(widget_dates.get(1).getDayofweek())).equals("토")){
            views.setTextColor(R.id.tv_date_2,context.getResources().getColor(R.color.light_blue));
            views.setTextColor(R.id.tv_day_2,context.getResources().getColor(R.color.light_blue));
        }else if(widget_dates.get(1).getHoliday().equals("1")){
            views.setTextColor(R.id.tv_date_2,context.getResources().getColor(R.color.light_salmon));
            views.setTextColor(R.id.tv_day_2,context.getResources().getColor(R.color.light_salmon));
        }else{
            views.setTextColor(R.id.tv_date_2,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_day_2,context.getResources().getColor(R.color.cool_gray));
        }

        // The middle cell uses the stronger azul, tomato_two and charcoal shades, which sets it
        // apart from the four cells around it.
        if(getDay(Integer.parseInt(widget_dates.get(2).getDayofweek())).equals("토")){
            views.setTextColor(R.id.tv_date_3,context.getResources().getColor(R.color.azul));
            views.setTextColor(R.id.tv_day_3,context.getResources().getColor(R.color.azul));
        }else if(widget_dates.get(2).getHoliday().equals("1")){
            views.setTextColor(R.id.tv_date_3,context.getResources().getColor(R.color.tomato_two));
            views.setTextColor(R.id.tv_day_3,context.getResources().getColor(R.color.tomato_two));
        }else{
            views.setTextColor(R.id.tv_date_3,context.getResources().getColor(R.color.charcoal_grey_two));
            views.setTextColor(R.id.tv_day_3,context.getResources().getColor(R.color.charcoal_grey_two));
        }

        if(getDay(Integer.parseInt(widget_dates.get(3).getDayofweek())).equals("토")){
            views.setTextColor(R.id.tv_date_4,context.getResources().getColor(R.color.light_blue));
            views.setTextColor(R.id.tv_day_4,context.getResources().getColor(R.color.light_blue));
        }else if(widget_dates.get(3).getHoliday().equals("1")){
            views.setTextColor(R.id.tv_date_4,context.getResources().getColor(R.color.light_salmon));
            views.setTextColor(R.id.tv_day_4,context.getResources().getColor(R.color.light_salmon));
        }else{
            views.setTextColor(R.id.tv_date_4,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_day_4,context.getResources().getColor(R.color.cool_gray));
        }

        if(getDay(Integer.parseInt(widget_dates.get(4).getDayofweek())).equals("토")){
            views.setTextColor(R.id.tv_date_5,context.getResources().getColor(R.color.light_blue));
            views.setTextColor(R.id.tv_day_5,context.getResources().getColor(R.color.light_blue));
        }else if(widget_dates.get(4).getHoliday().equals("1")){
            views.setTextColor(R.id.tv_date_5,context.getResources().getColor(R.color.light_salmon));
            views.setTextColor(R.id.tv_day_5,context.getResources().getColor(R.color.light_salmon));
        }else{
            views.setTextColor(R.id.tv_date_5,context.getResources().getColor(R.color.cool_gray));
            views.setTextColor(R.id.tv_day_5,context.getResources().getColor(R.color.cool_gray));
        }

        // The middle date becomes the stored anchor, which the next arrow or date tap offsets and
        // which date mode requests.
        sharedPreferences.setAppWidgetDate(widget_dates.get(2).getBusiday());
    }

    /**
     * Builds one explicit broadcast per clickable control, each aimed at this class with its own
     * action, and binds each one to its view. All use request code 0, but the PendingIntents stay
     * distinct because their intents differ in action, which Intent.filterEquals compares.
     */
    public void ClickMethod(Context context, RemoteViews views){
        Intent today_intent = new Intent(context, CalendarWidget.class).setAction(TODAY_RESERVATION);
        Intent total_intent = new Intent(context, CalendarWidget.class).setAction(ALL);
        Intent reservation_intent = new Intent(context, CalendarWidget.class).setAction(RESERVATION);
        Intent ing_intent = new Intent(context, CalendarWidget.class).setAction(ING);
        Intent sale_intent = new Intent(context, CalendarWidget.class).setAction(SALE);
        Intent left_intent = new Intent(context, CalendarWidget.class).setAction(LEFT_BTN);
        Intent right_intent = new Intent(context, CalendarWidget.class).setAction(RIGHT_BTN);
        Intent date_1_intent = new Intent(context, CalendarWidget.class).setAction(DATE_1);
        Intent date_2_intent = new Intent(context, CalendarWidget.class).setAction(DATE_2);
        Intent date_3_intent = new Intent(context, CalendarWidget.class).setAction(DATE_3);
        Intent date_4_intent = new Intent(context, CalendarWidget.class).setAction(DATE_4);
        Intent date_5_intent = new Intent(context, CalendarWidget.class).setAction(DATE_5);

        PendingIntent today_pendingIntent = PendingIntent.getBroadcast(context, 0, today_intent, 0);
        PendingIntent total_pendingIntent = PendingIntent.getBroadcast(context, 0, total_intent, 0);
        PendingIntent reservation_pendingIntent = PendingIntent.getBroadcast(context, 0, reservation_intent, 0);
        PendingIntent ing_pendingIntent = PendingIntent.getBroadcast(context, 0, ing_intent, 0);
        PendingIntent sale_pendingIntent = PendingIntent.getBroadcast(context, 0, sale_intent, 0);
        PendingIntent left_pendingIntent = PendingIntent.getBroadcast(context, 0, left_intent, 0);
        PendingIntent right_pendingIntent = PendingIntent.getBroadcast(context, 0, right_intent, 0);
        PendingIntent date_1_pendingIntent = PendingIntent.getBroadcast(context, 0, date_1_intent, 0);
        PendingIntent date_2_pendingIntent = PendingIntent.getBroadcast(context, 0, date_2_intent, 0);
        PendingIntent date_3_pendingIntent = PendingIntent.getBroadcast(context, 0, date_3_intent, 0);
        PendingIntent date_4_pendingIntent = PendingIntent.getBroadcast(context, 0, date_4_intent, 0);
        PendingIntent date_5_pendingIntent = PendingIntent.getBroadcast(context, 0, date_5_intent, 0);

        // iv_select toggles between today and date mode, the four text tabs set the filter, the
        // arrows page the strip, and the ll_date cells pick a day.
        views.setOnClickPendingIntent(R.id.iv_select, today_pendingIntent);
        views.setOnClickPendingIntent(R.id.tv_all, total_pendingIntent);
        views.setOnClickPendingIntent(R.id.tv_reservation, reservation_pendingIntent);
        views.setOnClickPendingIntent(R.id.tv_ing, ing_pendingIntent);
        views.setOnClickPendingIntent(R.id.tv_sale, sale_pendingIntent);
        views.setOnClickPendingIntent(R.id.iv_left, left_pendingIntent);
        views.setOnClickPendingIntent(R.id.iv_right, right_pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_date_1, date_1_pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_date_2, date_2_pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_date_3, date_3_pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_date_4, date_4_pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_date_5, date_5_pendingIntent);


    }

    /**
     * Handles the widget's own click actions first and then the standard update broadcast. Each
     * click branch changes the stored state first and calls onUpdate last, so the refresh reads
     * the new value.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard widget broadcasts, for example calling onUpdate for
        // ACTION_APPWIDGET_UPDATE. Custom actions are left to the switch below.
        super.onReceive(context, intent);
        String event = intent.getAction();

        sharedPreferences = new SharedPreferences(context);

        // Actions not listed here, including the standard widget ones, pass through the switch
        // without effect.
        switch (event) {
            case TODAY_RESERVATION:
                // Flips between today mode and date mode. Switching into today mode resets the
                // anchor to today inside the onUpdate that follows.
                if (sharedPreferences.getAppWidgetToday()) {
                    sharedPreferences.setAppWidgetToday(false);

                    onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                } else {
                    sharedPreferences.setAppWidgetToday(true);

                    onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                }
                break;
            case DATE_RESERVATION:
                Logger.d("버튼 2 클릭");
                break;
            // The filter chosen here applies because onUpdate runs in this same call. The static
            // state field keeps it for later broadcasts while the process lives.
            case ALL:
                state = "전체";

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case RESERVATION:
                state = "예약";

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case ING:
                state = "시술중";

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case SALE:
                state = "매출완료";

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            // Moves the anchor back five days using calendar arithmetic, which rolls across month
            // and year ends, so 20190101 becomes 20181227.
            case LEFT_BTN:
                // Below API 24 the date is left as it is, but the refresh below still runs.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            // If the stored date does not parse, date stays null and setTime then
                            // throws. The outer catch handles that, so the stored date is left
                            // unchanged.
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        cal.add(Calendar.DAY_OF_MONTH, -5);
                        // Stored in the same yyyyMMdd form it was read in, so repeated taps keep
                        // working.
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Refreshes every instance of this provider. In date mode, Get_Reservation then
                // requests the shifted date.
                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case RIGHT_BTN:
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        // Moves forward five days, mirroring LEFT_BTN, so 20181227 becomes
                        // 20190101.
                        cal.add(Calendar.DAY_OF_MONTH, 5);
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case DATE_1:
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        // Cell 1 is two days before the middle cell, so the anchor moves back two
                        // days.
                        cal.add(Calendar.DAY_OF_MONTH, -2);
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case DATE_2:
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        cal.add(Calendar.DAY_OF_MONTH, -1);
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case DATE_3:
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        // Adding zero only reformats the anchor, but the tap still refreshes the
                        // widget.
                        cal.add(Calendar.DAY_OF_MONTH, 0);
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case DATE_4:
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        cal.add(Calendar.DAY_OF_MONTH, 1);
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));
                break;
            case DATE_5:
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

                        Date date = null;
                        try {
                            date = sdf.parse(sharedPreferences.getAppWidgetDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cal.setTime(date);
                        cal.add(Calendar.DAY_OF_MONTH, 2);
                        sharedPreferences.setAppWidgetDate(sdf.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidget.class)));

                break;
        }

        // Looks up every instance of this provider, independent of any ids carried by the
        // broadcast.
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context.getPackageName(), CalendarWidget.class.getName());
        int[] appWidgetIds = mgr.getAppWidgetIds(cn);

        // When super.onReceive has already run onUpdate for this broadcast, that call's fetch is
        // still pending. This second call therefore finds isend false and starts no second fetch.
        if (event.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
            }
        }
    }

    /**
     * Refresh path for all given ids. It rebuilds the database helper and views, queues the login
     * and the fetch, and then pushes the styled views. The fetch results arrive later, through
     * Get_Reservation.onPostExecute, on these same views.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Kept for setRightDate, which runs later from onPostExecute and has no Context parameter.
        this.context = context;

        // A new helper is created for each refresh. Get_Reservation's callbacks use whichever
        // helper this field holds when they run.
        widget_dbHelper = new WidgetDBHelper(context, "reservation.db", null, 1);


        // One RemoteViews object serves this whole refresh. updateAppWidget and Get_Reservation
        // both add to it, and each push sends everything set so far.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calendar__widget);
        sharedPreferences = new SharedPreferences(context);

        // Runs on AsyncTask's serial executor, as does Get_Reservation, so the reservation request
        // starts only after this login has finished and stored its JWT.
        new Post_Login().execute();

        // The host first receives the bare layout. Tab styling, counts and click intents arrive
        // with the push at the end of this method.
        appWidgetManager.updateAppWidget(appWidgetIds, views);

        // Asks the list's remote adapter to reload its rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lv_c_reservation);

        /* RemoteViews에는 setOnClickListenr가 없네..
            그러므로 아래처럼 PendingIntent가 필요함. */
        views.setPendingIntentTemplate(
                R.id.lv_c_reservation, PendingIntent.getActivity(
                        context, 0, new Intent(context, ReservationInfoDialog.class),
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
        );

        // Skips the fetch while one started by this object is still pending, as happens on the
        // second onUpdate of a standard update broadcast.
        if(isend) {
            // The lists must exist before execute below, because
            // Get_Reservation.onPreExecute runs on this thread during that call and clears them.
            // A fetch still running keeps filling the lists it started with.
            reservation_models = new ArrayList<>();
            select_reservation_models = new ArrayList<>();
            widget_dates = new ArrayList<>();
            // The task captures the filter value now, so a later change to state does not affect
            // its filtering.
            new Get_Reservation(views, context, appWidgetManager, appWidgetIds, state).execute();
        }

        // Pushes the styled views, which now also carry the row-click template set above.
        updateAppWidget(context, appWidgetManager, appWidgetIds, views);

    }

    /**
     * Called when the first instance is placed, so new widgets start in today mode.
     */
    @Override
    public void onEnabled(Context context) {
        sharedPreferences = new SharedPreferences(context);
        sharedPreferences.setAppWidgetToday(true);
    }

    /**
     * Date 를 번호로 받아서 해당 요일을 리턴함.
     */
    public static String getDay(int dayNo){
        // Maps 1 for Monday through 7 for Sunday to Korean weekday letters; any other number gives
        // the empty string. setRightDate passes the response's dayofweek values here.
        String day = "";

        switch(dayNo){
            case 1:
                day = "월";
                break;
            case 2:
                day = "화";
                break;
            case 3:
                day = "수";
                break;
            case 4:
                day = "목";
                break;
            case 5:
                day = "금";
                break;
            case 6:
                day = "토";
                break;
            case 7:
                day = "일";
                break;
        }

        return day;
    }

    @Override
    public void onDisabled(Context context) {

    }

    /**
     * 위젯 로그인 부분
     */
    private class Post_Login extends AsyncTask <String,Void,Integer> {
        /**
         * line is the read cursor, login_state is the server's state string, and duedate holds the
         * shop's due date when a shop is returned.
         */
        String line;
        String login_state;
        String duedate = "";
        /**
         * Stays 0 if the request fails before a status is read, and onPostExecute then changes
         * nothing.
         */
        int RESPONCE_CODE;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            String url;
            HttpURLConnection conn = null;

            try {

                // Form body for the sign-in POST. id and password are URL-encoded, kind is fixed
                // to ANDROID, and the FCM token is appended as stored.
                String query = "id="+ URLEncoder.encode(sharedPreferences.getId(),"UTF-8")+"&pwd="+
                        URLEncoder.encode(sharedPreferences.getPw(),"UTF-8")+
                        "&kind=ANDROID&fcm=" + sharedPreferences.getFCMToken();

                url = BuildConfig.BASE_ADDRESS + "v1/signin";
                URL urls = new URL(url);
                conn = (HttpURLConnection) urls.openConnection();

                conn.setRequestMethod("POST");

                // Sign-in is authenticated with the app-wide token from CValue rather than the
                // user's JWT, since the JWT is what this request produces.
                conn.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setDoOutput(true);

                // Sends the body first. The setDoOutput(true) call above is required for
                // getOutputStream.
                OutputStream os = conn.getOutputStream();
                os.write(query.getBytes("UTF-8"));
                os.flush();
                os.close();

                // HttpURLConnection's getInputStream throws IOException for status 400 and above.
                // An error reply therefore skips the status read and all parsing, and
                // RESPONCE_CODE stays 0.
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();

                while((line = rd.readLine()) != null){
                    buffer.append(line);
                }

                rd.close();

                try {
                    // A JSONException at any step ends parsing there, so stored values after the
                    // failing step keep what they held before.
                    JSONObject json = new JSONObject(String.valueOf(buffer));

                    login_state = json.optString("state");
                    sharedPreferences.setCategory(json.optString("category"));
                    String user = json.optString("user");

                    // The user field is read as a string and parsed again as an object. It carries
                    // the JWT, the active role and the employee number, which defaults to 0.
                    JSONObject user_info = new JSONObject(user);

                    String token =(user_info.optString("token"));

                    sharedPreferences.setRoll(user_info.optString("activeKind"));
                    sharedPreferences.setEmpNo(user_info.optString("empno", "0"));

                    // Stored before the state check below, so the JWT is replaced whenever the
                    // user object parses, whatever the login state. Get_Reservation reads the JWT
                    // from here.
                    Preferences.setJwt(token);

                    // Shop name and due date are read only for these three states.
                    if ("SUCCESS".equals(login_state) || "OVER_DUE_UNDER_7".equals(login_state) || "OVER_DUE".equals(login_state)) {

                        String shop = json.optString("shop");

                        JSONObject shop_info = new JSONObject(shop);

                        sharedPreferences.setShopName(shop_info.optString("name"));
                        duedate = shop_info.optString("duedate");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached after any of the caught exceptions as well, so the connection is released on
            // those paths too.
            if(conn!=null){
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Acts only on status 200 with a state other than NOT_REGISTERED. SUCCESS and
            // OVER_DUE_UNDER_7 mark the user logged in with type success or under. OVER_DUE sets
            // type overdue without touching the logged-in flag, and any other state changes
            // nothing.
            if(result == 200 && !"NOT_REGISTERED".equals(login_state)) {
                if ("SUCCESS".equals(login_state)) {
                    sharedPreferences.setHasLoggedIn(true);
                    sharedPreferences.setType("success");
                } else if ("OVER_DUE_UNDER_7".equals(login_state)) {
                    // 사용기한 7일 이하 남았을 때
                    sharedPreferences.setHasLoggedIn(true);
                    sharedPreferences.setType("under");
                } else if ("OVER_DUE".equals(login_state)) {
                    // 사용기한 경과
                    sharedPreferences.setType("overdue");
                }
            }
        }
    }

    /**
     * 예약 정보 가져오는 부분
     */
    public class Get_Reservation extends AsyncTask <String,Void,String> {
        /**
         * Fetches one day's reservations and business days, then filters, stores, counts and
         * renders them. Its constructor fields fix the views, ids and filter for this one run. The
         * lists and counts it fills belong to the enclosing widget object.
         */
        private String charge;
        JSONArray list,busiday;
        String menuPrice;
        boolean isLunchView = false;
        RemoteViews views;
        Context context;
        AppWidgetManager appWidgetManager;
        int[] appWidgetIds;
        String btn_state;
        public Get_Reservation(RemoteViews views, Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,String btn_state){
            this.views = views;
            this.context = context;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetIds = appWidgetIds;
            this.btn_state = btn_state;

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the thread that calls execute, inside onUpdate, before any background work.
            // Rows from the previous fetch are dropped first.
            widget_dbHelper.deleteAll();

            reservation_models.clear();
            select_reservation_models.clear();
            widget_dates.clear();

            //개수 초기화
            all_cnt = 0;
            reservation_cnt = 0;
            ing_cnt = 0;
            sale_cnt = 0;

            // Marks a fetch as pending so that a further onUpdate on this object does not start
            // another.
            isend = false;
        }

        @Override
        protected String doInBackground(String... strings) {
            String url="";
            HttpURLConnection httpURLConnection = null;
            try {
                String date = DateExtendKt.getTodayString();

                // Start and end date are the same day, so only one day's records are requested.
                // That day is today in today mode or when no preferences object exists, and the
                // stored anchor date otherwise.
                if(sharedPreferences == null) { //sharedPreference null체크
                    url = BuildConfig.BASE_ADDRESS + "v1/book?startdate=" + date + "&enddate=" + date + "&version=1";
                }else{
                    if(sharedPreferences.getAppWidgetToday()){//true하면 total, 아니면 date
                        url = BuildConfig.BASE_ADDRESS + "v1/book?startdate=" + date + "&enddate=" + date + "&version=1";
                    }else{
                        url = BuildConfig.BASE_ADDRESS + "v1/book?startdate=" + sharedPreferences.getAppWidgetDate() + "&enddate=" + sharedPreferences.getAppWidgetDate() + "&version=1";
                    }
                }

                URL urls = new URL(url);

                Logger.d("widget_url: " +url);

                httpURLConnection = (HttpURLConnection) urls.openConnection();

                httpURLConnection.setRequestMethod("GET");

                // Sends the JWT stored by the most recent completed login, which is the login
                // queued before this task in the same onUpdate.
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // As in Post_Login, an error status makes getInputStream throw. The lists then
                // stay empty, and onPostExecute shows zero counts.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                String line;

                StringBuffer buffer = new StringBuffer();

                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }

                bufferedReader.close();

                Logger.d("widget_result: " +buffer.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(buffer));
                    // getJSONArray throws if its key is missing, and both arrays are read before
                    // either loop runs. A reply lacking either key therefore yields no dates and
                    // no records.
                    list = jsonObject.getJSONArray("list");
                    busiday = jsonObject.getJSONArray("busiday");

                    //날짜 세팅
                    for (int i = 0; i < busiday.length(); i++) {
                        // Each business day keeps its fields as strings. setRightDate later parses
                        // dayofweek as an integer and compares holiday with 1.
                        JSONObject jsonObject1 = busiday.getJSONObject(i);

                        String businessday = jsonObject1.optString("busiday");
                        String dayofweek = jsonObject1.optString("dayofweek");
                        String weekofyear = jsonObject1.optString("weekofyear");
                        String holiday = jsonObject1.optString("holiday");

                        WidgetDate widget_date = new WidgetDate(businessday, dayofweek, weekofyear, holiday);
                        widget_dates.add(widget_date);
                    }

                    //예약 세팅
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject jsonObject1 = list.getJSONObject(i);

                        // The optString defaults keep later parsing working when a field is
                        // absent, for example 0000 for booktime and proctime.
                        String bookno = jsonObject1.optString("bookno", "0");
                        String custno = jsonObject1.optString("custno", "0");
                        String custName = CValue.decodeXSS(jsonObject1.optString("custName"));
                        String bookdate = jsonObject1.optString("bookdate", "20190101");
                        String chargeName = jsonObject1.optString("chargeName");
                        String booktime = (jsonObject1.optString("booktime", "0000"));
                        String state = jsonObject1.optString("state");
                        String proctime = jsonObject1.optString("proctime", "0000");
                        String memo = jsonObject1.optString("memo");
                        String charge = jsonObject1.optString("charge", "0");
                        String kindName = CValue.decodeXSS(jsonObject1.optString("kindName"));
                        String custBlack = jsonObject1.optString("custBlack");
                        String naverbookid = jsonObject1.optString("naverbookid");

                        // These three use getString, which throws when the key is absent. The
                        // catch sits outside the loop, so such a record stops parsing for itself
                        // and every later record, while earlier records stay in the list.
                        String isGroup = jsonObject1.getString("isGroup");
                        String className = jsonObject1.getString("className");
                        String classMaxNum = jsonObject1.getString("classMaxNum");
                        // End time is booktime (HHmm) plus proctime (an HHmm duration), with
                        // minutes carried into hours. For example, 0930 and 0045 give 75 minutes,
                        // so the hour is 9 + 0 + 1 = 10 and the minutes are 15, giving 1015.
                        int min = Integer.parseInt(booktime.substring(2, 4)) + Integer.parseInt(proctime.substring(2, 4));
                        int time = 0;

                        // Two minute parts sum to at most 118, so one carry is enough and the
                        // remainder stays below 60. Hours are not wrapped, so 2300 plus 0200 gives
                        // 2500.
                        if (min >= 60) {
                            time = Integer.parseInt(booktime.substring(0, 2)) + Integer.parseInt(proctime.substring(0, 2)) + 1;
                            min = min - 60;
                            if (min == 0) {
                                min = 0;
                            }
                        } else
                            time = Integer.parseInt(booktime.substring(0, 2)) + Integer.parseInt(proctime.substring(0, 2));

                        String endtime = "";
                        // 분은 항상 두 자리로 맞춤
                        String minute = min < 10 ? "0" + min : String.valueOf(min);

                        // The hour is padded to two digits, so 0800 plus 0030 gives 0830 rather
                        // than 830.
                        if (time < 10) {
                            endtime = "0" + time + minute;
                        } else
                            endtime = time + "" + minute;

                        if (endtime.length() == 3) {
                            endtime = endtime + "0";
                        } else if (endtime.length() == 2) {
                            endtime = endtime + "00";
                        }

                        // Server states 예약 and 매출 are renamed to the labels that the filter and
                        // counts compare against; all other states pass through unchanged.
                        if ("예약".equals(state)) {
                            state = "예약중";
                        } else if ("매출".equals(state)) {
                            state = "매출완료";
                        }

                        // Records in state 노쇼 are dropped, so they appear in no list and no count.
                        if(!state.equals("노쇼")) {
                            // isGroup is normalized so that Y stays Y and any other value is
                            // stored as N.
                            if ("Y".equals(isGroup)) {
                                ReservationModel reservationModel = new ReservationModel(bookno, custName, booktime, chargeName, bookdate, state, proctime, endtime, memo, charge,
                                        kindName, custBlack, naverbookid, "", isGroup, className, classMaxNum);
                                reservation_models.add(reservationModel);
                            } else {
                                ReservationModel reservationModel = new ReservationModel(bookno, custName, booktime, chargeName, bookdate, state, proctime, endtime, memo, charge,
                                        kindName, custBlack, naverbookid, "", "N", className, classMaxNum);

                                reservation_models.add(reservationModel);
                            }
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(httpURLConnection != null){
                httpURLConnection.disconnect();
            }
            // The result is not used; the parsed data travel through the enclosing object's lists.
            return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            //우측 날짜 세팅
            if(widget_dates.size() > 4) {
                // The date strip is drawn only when at least five business days arrived. Otherwise
                // the cells keep their earlier text and the anchor date is not moved.
                setRightDate(views);
            }

            // Builds the filtered list from btn_state. 예약 accepts both 예약완료 and 예약중, 시술중 and 매출완료
            // need an exact match, and 전체 takes everything. Only this filtered list is written to
            // the database just below.
            for(int i=0;i<reservation_models.size();i++){
                if(btn_state.equals("전체")){
                    select_reservation_models.add(reservation_models.get(i));
                }else if(btn_state.equals("예약")){
                    if("예약완료".equals(reservation_models.get(i).getState()) || "예약중".equals(reservation_models.get(i).getState())){
                        select_reservation_models.add(reservation_models.get(i));
                    }
                }else if(btn_state.equals("시술중")){
                    if(btn_state.equals(reservation_models.get(i).getState())){
                        select_reservation_models.add(reservation_models.get(i));
                    }
                }else if(btn_state.equals("매출완료")){
                    if(btn_state.equals(reservation_models.get(i).getState())){
                        select_reservation_models.add(reservation_models.get(i));
                    }
                }
            }

            //DB에 넣기
            widget_dbHelper.insertAll(select_reservation_models);

            //갯수 세팅
            for(int i=0;i<reservation_models.size();i++){
                // Counts come from the unfiltered list, and 예약중 and 예약완료 both count as
                // reservations. A state outside the three groups adds only to all_cnt; for
                // example, records in 예약중, 시술중 and one other state give 1, 1, 0 and a total of 3.
                if(reservation_models.get(i).getState().equals("예약중") || reservation_models.get(i).getState().equals("예약완료")){
                    reservation_cnt++;
                }else if(reservation_models.get(i).getState().equals("매출완료")){
                    sale_cnt++;
                }else if(reservation_models.get(i).getState().equals("시술중")){
                    ing_cnt++;
                }
            }
            all_cnt = reservation_models.size();

            views.setTextViewText(R.id.tv_all,"전체("+all_cnt+")");
            views.setTextViewText(R.id.tv_reservation,"예약("+reservation_cnt+")");
            views.setTextViewText(R.id.tv_ing,"시술중("+ing_cnt+")");
            views.setTextViewText(R.id.tv_sale,"매출완료("+sale_cnt+")");

            // The service intent carries the whole unfiltered list as an extra, while the database
            // holds only the filtered records.
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra("model",reservation_models);
            views.setRemoteAdapter(R.id.lv_c_reservation, intent);

            new ListProvider(context,intent);

            // Pushes the same views that updateAppWidget styled earlier, now with counts, dates
            // and the adapter, and then asks the list to reload.
            appWidgetManager.updateAppWidget(appWidgetIds, views);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lv_c_reservation);

            // Clears the pending mark so that a later onUpdate on this object may fetch again.
            isend = true;
        }
    }
}
