/*
 * Gives typed access to eleven views of the reservation-management fragment layout. Among them are
 * a week calendar pager, a month card, a toolbar and a Lottie animation view. Static factories
 * inflate that layout or bind an existing view. The constructor only stores views it is given; the
 * lookup happens in a subclass. Each inflate and bind overload ends in ViewDataBinding with the
 * fragment_main_reservation_manage id, and the shorter overloads add DataBindingUtil's default
 * component.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentMainReservationManageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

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
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPrevent;

  @NonNull
  public final TextView tvMonth;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass each view
   * in the matching position: the three LinearLayouts or the two RelativeLayouts share a type, so
   * a mix-up would compile and silently swap them.
   */
  protected FragmentMainReservationManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, LinearLayout btNotification,
      LinearLayout btReservation, ViewPager calendarWeekPager, ImageView ivReservation,
      LinearLayout llAddReservation, CardView llViewMonth, MaterialToolbar mtTitle,
      RelativeLayout rlContainer, RelativeLayout rlPrevent, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btNotification = btNotification;
    this.btReservation = btReservation;
    this.calendarWeekPager = calendarWeekPager;
    this.ivReservation = ivReservation;
    this.llAddReservation = llAddReservation;
    this.llViewMonth = llViewMonth;
    this.mtTitle = mtTitle;
    this.rlContainer = rlContainer;
    this.rlPrevent = rlPrevent;
    this.tvMonth = tvMonth;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMainReservationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form lets a caller supply its own binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentMainReservationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainReservationManageBinding>inflateInternal(inflater, R.layout.fragment_main_reservation_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainReservationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMainReservationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainReservationManageBinding>inflateInternal(inflater, R.layout.fragment_main_reservation_manage, null, false, component);
  }

  /**
   * Binds using DataBindingUtil's default component.
   */
  public static FragmentMainReservationManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the lookup by layout id; the view should be the root of this layout.
   */
  @Deprecated
  public static FragmentMainReservationManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMainReservationManageBinding)bind(component, view, R.layout.fragment_main_reservation_manage);
  }
}
