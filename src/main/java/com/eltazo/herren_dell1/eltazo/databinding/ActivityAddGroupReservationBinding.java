/*
 * Holds typed references to the five views of the group reservation layout and a bindable activity
 * variable. It creates instances either by inflating that layout or by binding a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout resource, and bind ends in ViewDataBinding.bind, so callers receive whichever concrete
 * subclass the data binding library builds. The shorter overloads only fill in DataBindingUtil's
 * default component before delegating.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.group.AddGroupReservationActivity;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAddGroupReservationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Layout variable for the hosting activity. It stays null until setActivity is called, so
   * getActivity may return null.
   */
  @Bindable
  protected AddGroupReservationActivity mActivity;

  protected ActivityAddGroupReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, RelativeLayout rlBack, TabLayout tabs,
      TextView tvTitle, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.rlBack = rlBack;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * The subclass implements this, and its setVariable also routes variable id 1 here.
   */
  public abstract void setActivity(@Nullable AddGroupReservationActivity activity);

  @Nullable
  public AddGroupReservationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddGroupReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from a container; the caller must attach it.
    return ViewDataBinding.<ActivityAddGroupReservationBinding>inflateInternal(inflater, R.layout.activity_add_group_reservation, null, false, component);
  }

  @NonNull
  public static ActivityAddGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupReservationBinding>inflateInternal(inflater, R.layout.activity_add_group_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the library which binding to build for the view, so the cast
    // expects a view inflated from activity_add_group_reservation.
    return (ActivityAddGroupReservationBinding)bind(component, view, R.layout.activity_add_group_reservation);
  }
}
