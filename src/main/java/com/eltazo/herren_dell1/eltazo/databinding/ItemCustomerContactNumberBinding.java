/*
 * Binds the item_customer_contact_number layout, a LinearLayout root with an ImageButton, a nested
 * LinearLayout and two TextViews. Callers inflate through either inflate overload or pass an
 * existing tree to bind. bind checks the four children in a fixed order and builds the object only
 * when all are present, so callers can use every public field without null checks.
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

public final class ItemCustomerContactNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCheck;

  /**
   * Found among rootView's descendants by ViewBindings.findChildViewById, so this is a view inside
   * the row, separate from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonenum;

  private ItemCustomerContactNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCheck, @NonNull LinearLayout linearLayout, @NonNull TextView tvName,
      @NonNull TextView tvPhonenum) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
    this.tvPhonenum = tvPhonenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated row is what reaches bind. Attaching, if wanted,
    // is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_customer_contact_number, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerContactNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_check;
      ImageButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCustomerContactNumberBinding((LinearLayout) rootView, btnCheck, linearLayout,
          tvName, tvPhonenum);
    }
    // Example: if btn_check and linearLayout exist but tv_name does not, id is R.id.tv_name, and a
    // name like package:id/tv_name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
