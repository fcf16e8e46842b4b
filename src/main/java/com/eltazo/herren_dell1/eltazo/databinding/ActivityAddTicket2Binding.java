/*
 * Declares the view fields and the bindable activity variable for the activity_add_ticket2 layout,
 * leaving setActivity to a subclass. The static inflate and bind entry points pass this layout id
 * to ViewDataBinding's inflateInternal or bind and cast the result. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take
 * it. Views are assigned once in the constructor, while mActivity changes only through
 * setActivity.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddTicketActivity;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityAddTicket2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnUnlimited;

  @NonNull
  public final TextInputEditText etAmt;

  @NonNull
  public final TextInputEditText etChargeAmt;

  @NonNull
  public final TextInputEditText etMonth;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvNext;

  /**
   * Value of the layout's activity variable; read back by getActivity, written only by the
   * subclass's setActivity, and null until set.
   */
  @Bindable
  protected AddTicketActivity mActivity;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; this constructor
   * only stores the given views and does not check them for null.
   */
  protected ActivityAddTicket2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnUnlimited, TextInputEditText etAmt, TextInputEditText etChargeAmt,
      TextInputEditText etMonth, TextInputEditText etName, ImageView ivCard, ImageView ivCash,
      LinearLayout linearLayout, LinearLayout llCard, LinearLayout llCash, RelativeLayout rlBack,
      TextView tvCard, TextView tvCash, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlimited = btnUnlimited;
    this.etAmt = etAmt;
    this.etChargeAmt = etChargeAmt;
    this.etMonth = etMonth;
    this.etName = etName;
    this.ivCard = ivCard;
    this.ivCash = ivCash;
    this.linearLayout = linearLayout;
    this.llCard = llCard;
    this.llCash = llCash;
    this.rlBack = rlBack;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvNext = tvNext;
  }

  /**
   * Abstract so the concrete subclass controls how a new value is stored and whether any rebind
   * follows.
   */
  public abstract void setActivity(@Nullable AddTicketActivity activity);

  @Nullable
  public AddTicketActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged together with this layout's id; the type
    // argument types the returned binding.
    return ViewDataBinding.<ActivityAddTicket2Binding>inflateInternal(inflater, R.layout.activity_add_ticket2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTicket2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent and no attaching.
    return ViewDataBinding.<ActivityAddTicket2Binding>inflateInternal(inflater, R.layout.activity_add_ticket2, null, false, component);
  }

  public static ActivityAddTicket2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTicket2Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for view by this layout id and casts it; a binding of another
    // class makes the cast throw ClassCastException.
    return (ActivityAddTicket2Binding)bind(component, view, R.layout.activity_add_ticket2);
  }
}
