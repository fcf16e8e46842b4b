/*
 * Declares the binding for one reservation table cell. It holds three image views, two
 * LinearLayouts, eleven text views and a plain View as final fields. The constructor takes them in
 * one fixed order and stores each once. The static inflate and bind factories all end in
 * ViewDataBinding with the item_reservation_manage layout id, and the shorter overloads add the
 * default component. There is no bindable variable, so the holder sets the content of these fields
 * directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for item_reservation_manage: one cell of the reservation-by-time table.
 */
public abstract class ItemReservationManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivB2c;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivNaver;

  /**
   * Typed as LinearLayout, so the holder can treat it as a container of child views.
   */
  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layPet;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargename;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final TextView tvPetInfo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so nothing beyond View methods is available on it.
   */
  @NonNull
  public final View viewBottom;

  /**
   * The seventeen views arrive in the order the fields are declared.
   * ItemReservationManageBindingImpl passes array slots 1 to 17 in this same order, so adding a
   * view means updating both lists.
   */
  protected ItemReservationManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivB2c, ImageView ivBlack, ImageView ivNaver, LinearLayout layContent, LinearLayout layPet, TextView tvCharge, TextView tvChargename, TextView tvContent, TextView tvCustname, TextView tvDate, TextView tvHoliday, TextView tvLunch, TextView tvPetInfo, TextView tvReason, TextView tvState, TextView tvTime, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivB2c = ivB2c;
    this.ivBlack = ivBlack;
    this.ivNaver = ivNaver;
    this.layContent = layContent;
    this.layPet = layPet;
    this.tvCharge = tvCharge;
    this.tvChargename = tvChargename;
    this.tvContent = tvContent;
    this.tvCustname = tvCustname;
    this.tvDate = tvDate;
    this.tvHoliday = tvHoliday;
    this.tvLunch = tvLunch;
    this.tvPetInfo = tvPetInfo;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null, as LayoutInflater requires.
    return ViewDataBinding.<ItemReservationManageBinding>inflateInternal(inflater, R.layout.item_reservation_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemReservationManageBinding>inflateInternal(inflater, R.layout.item_reservation_manage, null, false, component);
  }

  public static ItemReservationManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReservationManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_reservation_manage.
    return (ItemReservationManageBinding)bind(component, view, R.layout.item_reservation_manage);
  }
}
