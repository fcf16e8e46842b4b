/*
 * Declares typed handles for the item_month_reservation layout (two LinearLayouts, nine TextViews
 * and one plain View) plus a single DataReservation variable named model. The constructor just
 * stores the references that a concrete subclass resolves from the view tree, in the order given
 * by its parameters. Writing the variable goes through the abstract setModel, while getModel reads
 * the shared mModel field. The static inflate overloads build a new tree from the layout and bind
 * wraps a tree that already exists, each returning the binding for it.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation;

public abstract class ItemMonthReservationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layReservation;

  @NonNull
  public final LinearLayout layReservationB2c;

  @NonNull
  public final TextView tvB2cDay;

  @NonNull
  public final TextView tvB2cName;

  @NonNull
  public final TextView tvB2cTime;

  @NonNull
  public final TextView tvB2cTreatment;

  @NonNull
  public final TextView tvChargename;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustname;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @Bindable
  protected DataReservation mModel;

  /**
   * Each argument lands in the public final field of the same name, so the subclass must pass the
   * views in exactly this order. Swapping two TextView arguments would compile and silently swap
   * the handles.
   */
  protected ItemMonthReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layReservation, LinearLayout layReservationB2c, TextView tvB2cDay,
      TextView tvB2cName, TextView tvB2cTime, TextView tvB2cTreatment, TextView tvChargename,
      TextView tvContent, TextView tvCustname, TextView tvPet, TextView tvTime, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layReservation = layReservation;
    this.layReservationB2c = layReservationB2c;
    this.tvB2cDay = tvB2cDay;
    this.tvB2cName = tvB2cName;
    this.tvB2cTime = tvB2cTime;
    this.tvB2cTreatment = tvB2cTreatment;
    this.tvChargename = tvChargename;
    this.tvContent = tvContent;
    this.tvCustname = tvCustname;
    this.tvPet = tvPet;
    this.tvTime = tvTime;
    this.view = view;
  }

  /**
   * Abstract, so the subclass decides whether a new model also refreshes the views; null is
   * accepted.
   */
  public abstract void setModel(@Nullable DataReservation model);

  @Nullable
  public DataReservation getModel() {
    // Returns whatever the last setModel stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static ItemMonthReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates from item_month_reservation; when root is non-null and attachToRoot is true, the
    // new tree is added to root.
    return ViewDataBinding.<ItemMonthReservationBinding>inflateInternal(inflater, R.layout.item_month_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<ItemMonthReservationBinding>inflateInternal(inflater, R.layout.item_month_reservation, null, false, component);
  }

  public static ItemMonthReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it, so the view must come from
    // item_month_reservation.
    return (ItemMonthReservationBinding)bind(component, view, R.layout.item_month_reservation);
  }
}
