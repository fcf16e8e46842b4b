/*
 * Holds typed references to seven child views of the item_reservation_original_pet layout: two
 * ImageViews and five TextViews. These include the pet's kind, name and weight. The shorter
 * inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component overloads. Those overloads pass R.layout.item_reservation_original_pet to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The views reach the fields only through
 * the protected constructor, which a concrete subclass calls.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class ItemReservationOriginalPetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPetKind;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetWeight;

  @NonNull
  public final TextView tvPhonenum;

  /**
   * Parameters arrive in the same order as the fields; swapping two TextViews of the same type
   * would compile but show data in the wrong place.
   */
  protected ItemReservationOriginalPetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBlack, ImageView ivSelect, TextView tvName,
      TextView tvPetKind, TextView tvPetName, TextView tvPetWeight, TextView tvPhonenum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlack = ivBlack;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvPetKind = tvPetKind;
    this.tvPetName = tvPetName;
    this.tvPetWeight = tvPetWeight;
    this.tvPhonenum = tvPhonenum;
  }

  @NonNull
  public static ItemReservationOriginalPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationOriginalPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only as the parent context for inflation and the view
    // is not added to it.
    return ViewDataBinding.<ItemReservationOriginalPetBinding>inflateInternal(inflater, R.layout.item_reservation_original_pet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationOriginalPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationOriginalPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false here, so the returned root is detached.
    return ViewDataBinding.<ItemReservationOriginalPetBinding>inflateInternal(inflater, R.layout.item_reservation_original_pet, null, false, component);
  }

  @NonNull
  public static ItemReservationOriginalPetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationOriginalPetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from item_reservation_original_pet; the cast narrows the
    // general binding result.
    return (ItemReservationOriginalPetBinding)bind(component, view, R.layout.item_reservation_original_pet);
  }
}
