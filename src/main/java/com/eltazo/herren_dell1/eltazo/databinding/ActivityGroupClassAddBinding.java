/*
 * Declares the data-binding type for the group class-add screen. It exposes public fields for the
 * class-name, max-number and memo inputs, the root LinearLayout, the back container and two text
 * views, plus a bindable activity variable. Its static inflate and bind methods all delegate to
 * ViewDataBinding with this layout's resource id. A concrete subclass supplies setActivity and the
 * binding logic.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.group.GroupClassAddActivity;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityGroupClassAddBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etClassname;

  @NonNull
  public final TextInputEditText etMaxnumber;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Declared as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView spinnerWorker;

  @NonNull
  public final TextView tvNext;

  /**
   * Holds the activity variable: the subclass setter writes it and getActivity reads it. It stays
   * null until set.
   */
  @Bindable
  protected GroupClassAddActivity mActivity;

  /**
   * Receives the views already resolved by the subclass, plus the count of observed local fields,
   * which is passed on to ViewDataBinding.
   */
  protected ActivityGroupClassAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etClassname, TextInputEditText etMaxnumber, EditText etMemo,
      LinearLayout linearLayout, RelativeLayout rlBack, TextView spinnerWorker, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etClassname = etClassname;
    this.etMaxnumber = etMaxnumber;
    this.etMemo = etMemo;
    this.linearLayout = linearLayout;
    this.rlBack = rlBack;
    this.spinnerWorker = spinnerWorker;
    this.tvNext = tvNext;
  }

  public abstract void setActivity(@Nullable GroupClassAddActivity activity);

  @Nullable
  public GroupClassAddActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGroupClassAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupClassAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding, typed through the
    // type argument.
    return ViewDataBinding.<ActivityGroupClassAddBinding>inflateInternal(inflater, R.layout.activity_group_class_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupClassAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupClassAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, the same as the three-argument form with no parent.
    return ViewDataBinding.<ActivityGroupClassAddBinding>inflateInternal(inflater, R.layout.activity_group_class_add, null, false, component);
  }

  public static ActivityGroupClassAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupClassAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this view and layout id, cast here to this type.
    return (ActivityGroupClassAddBinding)bind(component, view, R.layout.activity_group_class_add);
  }
}
