/*
 * Binds the activity_sale_register2 layout, giving callers typed access to its payment buttons,
 * amount and memo inputs, and the text views that show prices, points, membership and tickets.
 * Callers reach it through inflate, which inflates and optionally attaches before delegating, or
 * through bind when a tree already exists. bind resolves thirty-four children by id in a fixed
 * order, treats the root itself as one more field, and passes everything to the private
 * constructor. A missing child aborts binding with an exception that names the first id not found.
 * The finished object holds only final references and keeps no other state.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * All thirty-five public fields are non-null after construction; linearLayout and the private
 * rootView refer to the same LinearLayout.
 */
public final class ActivitySaleRegister2Binding implements ViewBinding {
  /**
   * Assigned from the same object as linearLayout, because bind casts the root once for the field
   * and once for the constructor argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven ImageButton fields; with the six EditText fields after them, these are the
   * input controls held here, each resolved by id in bind.
   */
  @NonNull
  public final ImageButton btnAccount;

  @NonNull
  public final ImageButton btnCard;

  @NonNull
  public final ImageButton btnCash;

  @NonNull
  public final ImageButton btnMembership;

  @NonNull
  public final ImageButton btnPoint;

  @NonNull
  public final ImageButton btnSelect;

  @NonNull
  public final ImageButton btnTicket;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etCash;

  @NonNull
  public final EditText etMembership;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etPoint;

  /**
   * Declared as TextView even though its name starts with et, so through this field only TextView
   * methods are reachable without a cast; bind looks it up with the same type.
   */
  @NonNull
  public final TextView etTicket;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as RelativeLayout inside a LinearLayout root; the element with this id in the layout
   * must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final TextView tvArt;

  @NonNull
  public final TextView tvArtPrice;

  @NonNull
  public final TextView tvArtRegister;

  @NonNull
  public final TextView tvArtcnt;

  @NonNull
  public final TextView tvArtname;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvMembershipAdd;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointPre;

  @NonNull
  public final TextView tvPointView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTicketAdd;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * in bind exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivitySaleRegister2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAccount, @NonNull ImageButton btnCard, @NonNull ImageButton btnCash,
      @NonNull ImageButton btnMembership, @NonNull ImageButton btnPoint,
      @NonNull ImageButton btnSelect, @NonNull ImageButton btnTicket, @NonNull EditText etAccount,
      @NonNull EditText etCard, @NonNull EditText etCash, @NonNull EditText etMembership,
      @NonNull EditText etMemo, @NonNull EditText etPoint, @NonNull TextView etTicket,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llTicket, @NonNull TextView tvArt, @NonNull TextView tvArtPrice,
      @NonNull TextView tvArtRegister, @NonNull TextView tvArtcnt, @NonNull TextView tvArtname,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvMembership,
      @NonNull TextView tvMembershipAdd, @NonNull TextView tvMemo, @NonNull TextView tvOk,
      @NonNull TextView tvPoint, @NonNull TextView tvPointPre, @NonNull TextView tvPointView,
      @NonNull TextView tvPrice, @NonNull TextView tvProduct, @NonNull TextView tvProductPrice,
      @NonNull TextView tvTicket, @NonNull TextView tvTicketAdd) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnCard = btnCard;
    this.btnCash = btnCash;
    this.btnMembership = btnMembership;
    this.btnPoint = btnPoint;
    this.btnSelect = btnSelect;
    this.btnTicket = btnTicket;
    this.etAccount = etAccount;
    this.etCard = etCard;
    this.etCash = etCash;
    this.etMembership = etMembership;
    this.etMemo = etMemo;
    this.etPoint = etPoint;
    this.etTicket = etTicket;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llTicket = llTicket;
    this.tvArt = tvArt;
    this.tvArtPrice = tvArtPrice;
    this.tvArtRegister = tvArtRegister;
    this.tvArtcnt = tvArtcnt;
    this.tvArtname = tvArtname;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMembership = tvMembership;
    this.tvMembershipAdd = tvMembershipAdd;
    this.tvMemo = tvMemo;
    this.tvOk = tvOk;
    this.tvPoint = tvPoint;
    this.tvPointPre = tvPointPre;
    this.tvPointView = tvPointView;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvProductPrice = tvProductPrice;
    this.tvTicket = tvTicket;
    this.tvTicketAdd = tvTicketAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the same object as the public linearLayout field.
    return rootView;
  }

  @NonNull
  public static ActivitySaleRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only shapes the root's LayoutParams, and attaching
    // happens separately below, so bind always receives the inflated view itself.
    View root = inflater.inflate(R.layout.activity_sale_register2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleRegister2Binding bind(@NonNull View rootView) {
    // Holds the id being searched so the code after the labelled block can name it; it always
    // reflects the last lookup attempted.
    int id;
    // Any break leaves this block before the return, so execution falls through to the throw; only
    // the first missing id is ever reported, even if several are absent.
    missingId: {
      id = R.id.btn_account;
      // Searches the descendants of rootView; a null result means no view with this id exists
      // below the root.
      ImageButton btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_card;
      ImageButton btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      ImageButton btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_membership;
      ImageButton btnMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnMembership == null) {
        break missingId;
      }

      id = R.id.btn_point;
      ImageButton btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btn_select;
      ImageButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_ticket;
      ImageButton btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_cash;
      EditText etCash = ViewBindings.findChildViewById(rootView, id);
      if (etCash == null) {
        break missingId;
      }

      id = R.id.et_membership;
      EditText etMembership = ViewBindings.findChildViewById(rootView, id);
      if (etMembership == null) {
        break missingId;
      }

      id = R.id.et_memo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.et_point;
      EditText etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.et_ticket;
      // A widget declared as EditText in the layout would still satisfy this lookup, because
      // EditText extends TextView.
      TextView etTicket = ViewBindings.findChildViewById(rootView, id);
      if (etTicket == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself; if the root is not a
      // LinearLayout, this cast throws ClassCastException before any later lookup runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.tv_art;
      TextView tvArt = ViewBindings.findChildViewById(rootView, id);
      if (tvArt == null) {
        break missingId;
      }

      id = R.id.tv_art_price;
      TextView tvArtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvArtPrice == null) {
        break missingId;
      }

      id = R.id.tv_art_register;
      TextView tvArtRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvArtRegister == null) {
        break missingId;
      }

      id = R.id.tv_artcnt;
      TextView tvArtcnt = ViewBindings.findChildViewById(rootView, id);
      if (tvArtcnt == null) {
        break missingId;
      }

      id = R.id.tv_artname;
      TextView tvArtname = ViewBindings.findChildViewById(rootView, id);
      if (tvArtname == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_membership_add;
      TextView tvMembershipAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAdd == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_pre;
      TextView tvPointPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPre == null) {
        break missingId;
      }

      id = R.id.tv_point_view;
      TextView tvPointView = ViewBindings.findChildViewById(rootView, id);
      if (tvPointView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_ticket_add;
      TextView tvTicketAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAdd == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned non-null; the root is cast again here
      // and passed in as rootView, alongside linearLayout, which holds the same object.
      return new ActivitySaleRegister2Binding((LinearLayout) rootView, btnAccount, btnCard, btnCash,
          btnMembership, btnPoint, btnSelect, btnTicket, etAccount, etCard, etCash, etMembership,
          etMemo, etPoint, etTicket, linearLayout, llBack, llTicket, tvArt, tvArtPrice,
          tvArtRegister, tvArtcnt, tvArtname, tvDiscountPrice, tvMembership, tvMembershipAdd, tvMemo,
          tvOk, tvPoint, tvPointPre, tvPointView, tvPrice, tvProduct, tvProductPrice, tvTicket,
          tvTicketAdd);
    }
    // Maps the numeric id back to its package:id/entry resource name, so a missing tv_ticket_add,
    // for example, is reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as soon as a required view is absent, so a layout mismatch is caught here and never
    // leaves a field holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
