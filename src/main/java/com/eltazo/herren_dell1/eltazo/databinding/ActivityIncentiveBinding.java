/*
 * Maps the activity_incentive layout to a LinearLayout root and sixteen named child views, with no
 * data binding variables. inflate always inflates without attaching, adds the root to the parent
 * afterwards when asked, and then hands the root to bind. bind looks up each required id in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out with id still
 * holding that view's id, and the code after the block turns it into a resource name for the
 * exception message. The constructor runs only when every lookup succeeds, so every public field
 * is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityIncentiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llCosmeticAll;

  @NonNull
  public final LinearLayout llCosmeticTop;

  @NonNull
  public final RecyclerView lvCosmetic;

  @NonNull
  public final TextView tvCosmeticCard;

  @NonNull
  public final TextView tvCosmeticCash;

  @NonNull
  public final TextView tvCosmeticMembership;

  @NonNull
  public final TextView tvMembershipCard;

  @NonNull
  public final TextView tvMembershipCash;

  @NonNull
  public final TextView tvProdCard;

  @NonNull
  public final TextView tvProdCash;

  @NonNull
  public final TextView tvProdMembership;

  @NonNull
  public final TextView tvTicketCard;

  @NonNull
  public final TextView tvTicketCash;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityIncentiveBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llCosmeticAll, @NonNull LinearLayout llCosmeticTop,
      @NonNull RecyclerView lvCosmetic, @NonNull TextView tvCosmeticCard,
      @NonNull TextView tvCosmeticCash, @NonNull TextView tvCosmeticMembership,
      @NonNull TextView tvMembershipCard, @NonNull TextView tvMembershipCash,
      @NonNull TextView tvProdCard, @NonNull TextView tvProdCash,
      @NonNull TextView tvProdMembership, @NonNull TextView tvTicketCard,
      @NonNull TextView tvTicketCash, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llCosmeticAll = llCosmeticAll;
    this.llCosmeticTop = llCosmeticTop;
    this.lvCosmetic = lvCosmetic;
    this.tvCosmeticCard = tvCosmeticCard;
    this.tvCosmeticCash = tvCosmeticCash;
    this.tvCosmeticMembership = tvCosmeticMembership;
    this.tvMembershipCard = tvMembershipCard;
    this.tvMembershipCash = tvMembershipCash;
    this.tvProdCard = tvProdCard;
    this.tvProdCash = tvProdCash;
    this.tvProdMembership = tvProdMembership;
    this.tvTicketCard = tvTicketCard;
    this.tvTicketCash = tvTicketCash;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance bind received, so callers such as setContentView get the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes from the XML are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_incentive, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // For example, if tv_prod_card is absent, the lookups of the nine ids before it succeed, id is
    // set to R.id.tv_prod_card, the null check breaks out, and the exception names that view.
    missingId: {
      id = R.id.ll_back;
      // findChildViewById searches the views below rootView, so an id on rootView itself is not
      // matched.
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      // Each check jumps to the same exit; later lookups are skipped once one view is missing.
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_all;
      LinearLayout llCosmeticAll = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticAll == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_top;
      LinearLayout llCosmeticTop = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticTop == null) {
        break missingId;
      }

      id = R.id.lv_cosmetic;
      RecyclerView lvCosmetic = ViewBindings.findChildViewById(rootView, id);
      if (lvCosmetic == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_card;
      TextView tvCosmeticCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticCard == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_cash;
      TextView tvCosmeticCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticCash == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_membership;
      TextView tvCosmeticMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticMembership == null) {
        break missingId;
      }

      id = R.id.tv_membership_card;
      TextView tvMembershipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCard == null) {
        break missingId;
      }

      id = R.id.tv_membership_cash;
      TextView tvMembershipCash = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCash == null) {
        break missingId;
      }

      id = R.id.tv_prod_card;
      TextView tvProdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCard == null) {
        break missingId;
      }

      id = R.id.tv_prod_cash;
      TextView tvProdCash = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCash == null) {
        break missingId;
      }

      id = R.id.tv_prod_membership;
      TextView tvProdMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvProdMembership == null) {
        break missingId;
      }

      id = R.id.tv_ticket_card;
      TextView tvTicketCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCard == null) {
        break missingId;
      }

      id = R.id.tv_ticket_cash;
      TextView tvTicketCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all ids
      // were found.
      return new ActivityIncentiveBinding((LinearLayout) rootView, llBack, llCosmeticAll,
          llCosmeticTop, lvCosmetic, tvCosmeticCard, tvCosmeticCash, tvCosmeticMembership,
          tvMembershipCard, tvMembershipCash, tvProdCard, tvProdCash, tvProdMembership, tvTicketCard,
          tvTicketCash, tvTitle, tvTotal);
    }
    // getResourceName returns the full package:type/entry name; an id that is not a resource would
    // make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
