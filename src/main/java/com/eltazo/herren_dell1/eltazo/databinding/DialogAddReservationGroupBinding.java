/*
 * Binds the dialog_add_reservation_group layout. The layout holds a search field, two
 * RecyclerViews, several containers and a done label, plus one bindable variable holding a
 * GroupCustomerSearchActivity. The library creates the concrete subclass through inflate or bind
 * and fills the twelve view fields once through the protected constructor. setActivity is left
 * abstract for that subclass, and getActivity reads mActivity directly. Layout expressions can
 * therefore only see the activity after a caller sets it. The overloads without a component use
 * DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.group.GroupCustomerSearchActivity;

public abstract class DialogAddReservationGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final LinearLayout designBottomSheet;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearch2;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This field is the LinearLayout inside the layout. In the static inflate overloads, root
   * instead names the parent ViewGroup parameter.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCustList;

  @NonNull
  public final RecyclerView rvSelectedList;

  @NonNull
  public final TextView tvDone;

  @Bindable
  protected GroupCustomerSearchActivity mActivity;

  /**
   * Receives the twelve views that the library found, in field declaration order. _localFieldCount
   * is passed to ViewDataBinding unchanged.
   */
  protected DialogAddReservationGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout back, LinearLayout designBottomSheet, EditText etSearch,
      LinearLayout linearLayout2, LinearLayout llDelete, LinearLayout llSearch,
      LinearLayout llSearch2, RelativeLayout relativeLayout, LinearLayout root,
      RecyclerView rvCustList, RecyclerView rvSelectedList, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.designBottomSheet = designBottomSheet;
    this.etSearch = etSearch;
    this.linearLayout2 = linearLayout2;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.llSearch2 = llSearch2;
    this.relativeLayout = relativeLayout;
    this.root = root;
    this.rvCustList = rvCustList;
    this.rvSelectedList = rvSelectedList;
    this.tvDone = tvDone;
  }

  /**
   * Abstract so the concrete subclass decides how a new activity reaches the views. A null
   * argument is allowed.
   */
  public abstract void setActivity(@Nullable GroupCustomerSearchActivity activity);

  @Nullable
  public GroupCustomerSearchActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static DialogAddReservationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddReservationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout params, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogAddReservationGroupBinding>inflateInternal(inflater, R.layout.dialog_add_reservation_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddReservationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddReservationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, so the caller must place getRoot() in a view tree, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogAddReservationGroupBinding>inflateInternal(inflater, R.layout.dialog_add_reservation_group, null, false, component);
  }

  @NonNull
  public static DialogAddReservationGroupBinding bind(@NonNull View view) {
    // Reuses an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddReservationGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type the library returns, so the view must come from
    // dialog_add_reservation_group for the cast to succeed.
    return (DialogAddReservationGroupBinding)bind(component, view, R.layout.dialog_add_reservation_group);
  }
}
