/*
 * Gives typed access to eleven views of the by-time reservation layout. These include three
 * RecyclerViews for employees, time slots and content, plus a week pager and a toolbar. Static
 * factories inflate the layout or bind an existing view. The constructor stores views that a
 * subclass has found. Every factory ends in ViewDataBinding with the
 * fragment_main_reservation_manage_by_time id, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentMainReservationManageByTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btNotification;

  @NonNull
  public final LinearLayout btReservation;

  @NonNull
  public final ViewPager calendarWeekPager;

  @NonNull
  public final ImageView ivReservation;

  @NonNull
  public final LinearLayout llAddReservation;

  @NonNull
  public final CardView llViewMonth;

  @NonNull
  public final MaterialToolbar mtTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvEmployee;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvMonth;

  /**
   * Parameters follow alphabetical field order. The three RecyclerViews and the three
   * LinearLayouts share types, so passing them in the wrong positions would compile yet swap the
   * views; each argument must match its place.
   */
  protected FragmentMainReservationManageByTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btNotification, LinearLayout btReservation,
      ViewPager calendarWeekPager, ImageView ivReservation, LinearLayout llAddReservation,
      CardView llViewMonth, MaterialToolbar mtTitle, RecyclerView rvContent,
      RecyclerView rvEmployee, RecyclerView rvTime, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNotification = btNotification;
    this.btReservation = btReservation;
    this.calendarWeekPager = calendarWeekPager;
    this.ivReservation = ivReservation;
    this.llAddReservation = llAddReservation;
    this.llViewMonth = llViewMonth;
    this.mtTitle = mtTitle;
    this.rvContent = rvContent;
    this.rvEmployee = rvEmployee;
    this.rvTime = rvTime;
    this.tvMonth = tvMonth;
  }

  /**
   * With attachToRoot false, root still provides layout parameters but the view is not added to
   * it.
   */
  @NonNull
  public static FragmentMainReservationManageByTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This path accepts a binding component supplied by the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentMainReservationManageByTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainReservationManageByTimeBinding>inflateInternal(inflater, R.layout.fragment_main_reservation_manage_by_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainReservationManageByTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and false, so the returned view stays detached until the caller attaches it.
   */
  @Deprecated
  @NonNull
  public static FragmentMainReservationManageByTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainReservationManageByTimeBinding>inflateInternal(inflater, R.layout.fragment_main_reservation_manage_by_time, null, false, component);
  }

  /**
   * Binds with DataBindingUtil's default component.
   */
  public static FragmentMainReservationManageByTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the lookup result; the view should be the root of the by-time layout.
   */
  @Deprecated
  public static FragmentMainReservationManageByTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMainReservationManageByTimeBinding)bind(component, view, R.layout.fragment_main_reservation_manage_by_time);
  }
}
