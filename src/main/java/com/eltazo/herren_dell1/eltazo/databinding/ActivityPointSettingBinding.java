/*
 * Holds typed references to the views of the activity_point_setting layout: three ImageButtons,
 * eight EditTexts, an ImageView, a RelativeLayout and a TextView, reachable as final fields. Both
 * inflate overloads end in bind, which looks up each id in a fixed order and builds the binding
 * only after all fourteen are found. Callers that already hold an inflated tree can call bind
 * directly, and the result is the same. If any id is absent, no binding is returned and an
 * exception naming the first missing id is thrown instead.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityPointSettingBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the passed view to LinearLayout, so the layout's root must
   * be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNodiscount;

  @NonNull
  public final ImageButton btnNomembership;

  @NonNull
  public final ImageButton btnNopoint;

  /**
   * The eight EditText fields come in pairs sharing a stem, one ending in card and one in cash,
   * and bind requires each of them like every other field.
   */
  @NonNull
  public final EditText etCoprcard;

  @NonNull
  public final EditText etCoprcash;

  @NonNull
  public final EditText etMbscard;

  @NonNull
  public final EditText etMbscash;

  @NonNull
  public final EditText etProdcard;

  @NonNull
  public final EditText etProdcash;

  @NonNull
  public final EditText etTickcard;

  @NonNull
  public final EditText etTickcash;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvOk;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments can arrive
   * null.
   */
  private ActivityPointSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnNodiscount, @NonNull ImageButton btnNomembership,
      @NonNull ImageButton btnNopoint, @NonNull EditText etCoprcard, @NonNull EditText etCoprcash,
      @NonNull EditText etMbscard, @NonNull EditText etMbscash, @NonNull EditText etProdcard,
      @NonNull EditText etProdcash, @NonNull EditText etTickcard, @NonNull EditText etTickcash,
      @NonNull ImageView ivPoint, @NonNull RelativeLayout llBack, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.btnNodiscount = btnNodiscount;
    this.btnNomembership = btnNomembership;
    this.btnNopoint = btnNopoint;
    this.etCoprcard = etCoprcard;
    this.etCoprcash = etCoprcash;
    this.etMbscard = etMbscard;
    this.etMbscash = etMbscash;
    this.etProdcard = etProdcard;
    this.etProdcash = etProdcash;
    this.etTickcard = etTickcard;
    this.etTickcash = etTickcash;
    this.ivPoint = ivPoint;
    this.llBack = llBack;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can produce layout params for the root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_point_setting, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent fails here, because addView is called on
      // the parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the order written, so when several ids are missing the message names the
      // earliest; with et_mbscard and tv_ok both absent, it reports et_mbscard.
      id = R.id.btn_nodiscount;
      ImageButton btnNodiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnNodiscount == null) {
        break missingId;
      }

      id = R.id.btn_nomembership;
      ImageButton btnNomembership = ViewBindings.findChildViewById(rootView, id);
      if (btnNomembership == null) {
        break missingId;
      }

      id = R.id.btn_nopoint;
      ImageButton btnNopoint = ViewBindings.findChildViewById(rootView, id);
      if (btnNopoint == null) {
        break missingId;
      }

      id = R.id.et_coprcard;
      EditText etCoprcard = ViewBindings.findChildViewById(rootView, id);
      if (etCoprcard == null) {
        break missingId;
      }

      id = R.id.et_coprcash;
      EditText etCoprcash = ViewBindings.findChildViewById(rootView, id);
      if (etCoprcash == null) {
        break missingId;
      }

      id = R.id.et_mbscard;
      EditText etMbscard = ViewBindings.findChildViewById(rootView, id);
      if (etMbscard == null) {
        break missingId;
      }

      id = R.id.et_mbscash;
      EditText etMbscash = ViewBindings.findChildViewById(rootView, id);
      if (etMbscash == null) {
        break missingId;
      }

      id = R.id.et_prodcard;
      EditText etProdcard = ViewBindings.findChildViewById(rootView, id);
      if (etProdcard == null) {
        break missingId;
      }

      id = R.id.et_prodcash;
      EditText etProdcash = ViewBindings.findChildViewById(rootView, id);
      if (etProdcash == null) {
        break missingId;
      }

      id = R.id.et_tickcard;
      EditText etTickcard = ViewBindings.findChildViewById(rootView, id);
      if (etTickcard == null) {
        break missingId;
      }

      id = R.id.et_tickcash;
      EditText etTickcash = ViewBindings.findChildViewById(rootView, id);
      if (etTickcash == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast happens only after all fourteen children were found, so a root of the wrong type
      // fails here with ClassCastException rather than the missing-view message.
      return new ActivityPointSettingBinding((LinearLayout) rootView, btnNodiscount,
          btnNomembership, btnNopoint, etCoprcard, etCoprcash, etMbscard, etMbscash, etProdcard,
          etProdcash, etTickcard, etTickcash, ivPoint, llBack, tvOk);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // exception text points at the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
