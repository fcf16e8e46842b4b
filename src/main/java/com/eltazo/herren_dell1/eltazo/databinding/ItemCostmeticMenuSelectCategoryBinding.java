/*
 * Binds the item_costmetic_menu_select_category layout, a LinearLayout root holding an ImageButton
 * and a TextView. inflate builds the tree, and bind checks that both children exist before the
 * private constructor runs, so neither field is ever null.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCostmeticMenuSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCheck;

  @NonNull
  public final TextView tvCategory;

  private ItemCostmeticMenuSelectCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCheck, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostmeticMenuSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned unattached, so the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostmeticMenuSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here. The row is added afterwards instead, so bind
    // always receives the row and not the parent.
    View root = inflater.inflate(R.layout.item_costmetic_menu_select_category, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostmeticMenuSelectCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_check;
      // Assigning the lookup result casts it to ImageButton, so a view with this id of another
      // type throws ClassCastException.
      ImageButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemCostmeticMenuSelectCategoryBinding((LinearLayout) rootView, btnCheck,
          tvCategory);
    }
    // Example: with btn_check present but tv_category missing, id is R.id.tv_category and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
