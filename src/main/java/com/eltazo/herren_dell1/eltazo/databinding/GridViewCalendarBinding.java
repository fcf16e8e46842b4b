/*
 * Holds typed references to the seventeen views of the grid_view_calendar layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Each
 * public inflate and bind overload passes DataBindingUtil's default component to a deprecated
 * twin, and the twin hands the layout id to ViewDataBinding's inflateInternal or bind helper. The
 * concrete subclass GridViewCalendarBindingImpl locates every view and passes it to the protected
 * constructor. The class declares no bindable variables, so callers use it only to reach views.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltazo.herren_dell1.eltazo.R;

/**
 * Abstract so that only a subclass that has already located the views can be created; callers work
 * through this type and the static factories.
 */
@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public abstract class GridViewCalendarBinding extends ViewDataBinding {

    // Each view field is final and set once, by the constructor. The @NonNull marks let callers
    // use the fields without null checks.
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout btNotification;

    @NonNull
    public final LinearLayout btReservation;

    @NonNull
    public final RelativeLayout btnNextCalendar;

    @NonNull
    public final RelativeLayout btnPreviousCalendar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final GridView gvCalendar;

    @NonNull
    public final ImageView ivReservation;

    @NonNull
    public final LinearLayout layMonth;

    @NonNull
    public final LinearLayout layWeek;

    @NonNull
    public final LinearLayout llAddReservation;

    @NonNull
    public final LinearLayout llViewDay;

    @NonNull
    public final RelativeLayout rlPrevent;

    @NonNull
    public final TextView tvCalendarTitle;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvSelectedDate;

    @NonNull
    public final View viewDivider;

    // _localFieldCount tells the base class how many observable fields it tracks. The views arrive
    // in alphabetical order of their names, and a subclass must keep that order: several
    // parameters share a type, so a swapped pair would still compile but bind the wrong view.
    protected GridViewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LottieAnimationView animationView, LinearLayout btNotification, LinearLayout btReservation,
                                      RelativeLayout btnNextCalendar, RelativeLayout btnPreviousCalendar, CardView cardView,
                                      GridView gvCalendar, ImageView ivReservation, LinearLayout layMonth, LinearLayout layWeek,
                                      LinearLayout llAddReservation, LinearLayout llViewDay, RelativeLayout rlPrevent, TextView tvCalendarTitle,
                                      TextView tvMonth, TextView tvSelectedDate, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.btNotification = btNotification;
        this.btReservation = btReservation;
        this.btnNextCalendar = btnNextCalendar;
        this.btnPreviousCalendar = btnPreviousCalendar;
        this.cardView = cardView;
        this.gvCalendar = gvCalendar;
        this.ivReservation = ivReservation;
        this.layMonth = layMonth;
        this.layWeek = layWeek;
        this.llAddReservation = llAddReservation;
        this.llViewDay = llViewDay;
        this.rlPrevent = rlPrevent;
        this.tvCalendarTitle = tvCalendarTitle;
        this.tvMonth = tvMonth;
        this.tvSelectedDate = tvSelectedDate;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static GridViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. The default component may be null
        // if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes what inflateInternal returns. If the layout maps to a different
        // binding type, the caller gets a ClassCastException.
        return ViewDataBinding.<GridViewCalendarBinding>inflateInternal(inflater, R.layout.grid_view_calendar,
                root, attachToRoot, component);
    }

    @NonNull
    public static GridViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the inflated tree without a parent, so the caller must add
        // getRoot() to a container itself.
        return ViewDataBinding.<GridViewCalendarBinding>inflateInternal(inflater, R.layout.grid_view_calendar,
                null, false, component);
    }

    public static GridViewCalendarBinding bind(@NonNull View view) {
        // Use this for a view already inflated from grid_view_calendar, for example one passed in
        // by a fragment or adapter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridViewCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
        return (GridViewCalendarBinding)bind(component, view, R.layout.grid_view_calendar);
    }
}
