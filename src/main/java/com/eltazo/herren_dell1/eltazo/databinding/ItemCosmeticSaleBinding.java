/*
 * Binds the item_cosmetic_sale layout, a LinearLayout root with four TextViews, and gives callers
 * direct references to them. Both inflate overloads build the view tree and hand it to bind. bind
 * finds each child by id and only then calls the private constructor, so every instance holds all
 * four views. A caller that inflated the tree itself can call bind directly.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCosmeticSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvName;

  private ItemCosmeticSaleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCard,
      @NonNull TextView tvCash, @NonNull TextView tvMembership, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvMembership = tvMembership;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCosmeticSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached, and layout attributes on its root are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCosmeticSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and the inflater is told not to
    // attach. Attaching happens below, so bind gets the row itself rather than the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_cosmetic_sale, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCosmeticSaleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new ItemCosmeticSaleBinding((LinearLayout) rootView, tvCard, tvCash, tvMembership,
          tvName);
    }
    // Example: if tv_cash is absent, id still holds R.id.tv_cash, and the message ends with a name
    // of the form package:id/tv_cash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
