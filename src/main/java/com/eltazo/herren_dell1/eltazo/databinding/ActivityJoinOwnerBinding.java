/*
 * View binding for the owner sign-up screen. inflate builds the layout and passes its root to
 * bind. bind looks up the eighteen child views by id in a fixed order and calls the private
 * constructor only when all are present. At the first missing view it stops, turns the last id
 * tried into a resource name, and puts that name in the exception. getRoot returns the
 * LinearLayout that bind casts rootView to.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * View binding for activity_join_owner: the owner sign-up form (id, password twice, name, phone)
 * with the terms checkboxes. Every field is found by bind, which throws when a view is missing.
 */
public final class ActivityJoinOwnerBinding implements ViewBinding {
  /**
   * The inflated root itself, cast in bind; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAllagree;

  @NonNull
  public final ImageButton btnPersonalAgree;

  @NonNull
  public final ImageButton btnServiceAgree;

  /**
   * Four of the five editors have a matching TextInputLayout field below; etName has none.
   */
  @NonNull
  public final TextInputEditText etId;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordRe;

  @NonNull
  public final TextInputEditText etPhoneNum;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextInputLayout tilId;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordRe;

  @NonNull
  public final TextInputLayout tilPhoneNum;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPersonalAgree;

  @NonNull
  public final TextView tvServiceAgree;

  @NonNull
  public final TextView tvTitle;

  private ActivityJoinOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAllagree, @NonNull ImageButton btnPersonalAgree,
      @NonNull ImageButton btnServiceAgree, @NonNull TextInputEditText etId,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordRe, @NonNull TextInputEditText etPhoneNum,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llBack,
      @NonNull TextInputLayout tilId, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordRe, @NonNull TextInputLayout tilPhoneNum,
      @NonNull TextView tvNext, @NonNull TextView tvPersonalAgree,
      @NonNull TextView tvServiceAgree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllagree = btnAllagree;
    this.btnPersonalAgree = btnPersonalAgree;
    this.btnServiceAgree = btnServiceAgree;
    this.etId = etId;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.etPhoneNum = etPhoneNum;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.tilId = tilId;
    this.tilPassword = tilPassword;
    this.tilPasswordRe = tilPasswordRe;
    this.tilPhoneNum = tilPhoneNum;
    this.tvNext = tvNext;
    this.tvPersonalAgree = tvPersonalAgree;
    this.tvServiceAgree = tvServiceAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // layout's own root and not the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_join_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOwnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below. The block ends in return, so
    // the throw is reached only through a break.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.btn_allagree;
      // findChildViewById is generic. A view with this id but of another class fails with
      // ClassCastException on this assignment; it does not take the null path.
      ImageButton btnAllagree = ViewBindings.findChildViewById(rootView, id);
      if (btnAllagree == null) {
        break missingId;
      }

      id = R.id.btn_personal_agree;
      ImageButton btnPersonalAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalAgree == null) {
        break missingId;
      }

      id = R.id.btn_service_agree;
      ImageButton btnServiceAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceAgree == null) {
        break missingId;
      }

      id = R.id.et_id;
      TextInputEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_re;
      TextInputEditText etPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRe == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      TextInputEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      // The order only decides which missing id is reported first; each lookup is independent of
      // the others.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.til_id;
      TextInputLayout tilId = ViewBindings.findChildViewById(rootView, id);
      if (tilId == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_password_re;
      TextInputLayout tilPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordRe == null) {
        break missingId;
      }

      id = R.id.til_phone_num;
      TextInputLayout tilPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_personal_agree;
      TextView tvPersonalAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAgree == null) {
        break missingId;
      }

      id = R.id.tv_service_agree;
      TextView tvServiceAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityJoinOwnerBinding((LinearLayout) rootView, btnAllagree, btnPersonalAgree,
          btnServiceAgree, etId, etName, etPassword, etPasswordRe, etPhoneNum, linearLayout, llBack,
          tilId, tilPassword, tilPasswordRe, tilPhoneNum, tvNext, tvPersonalAgree, tvServiceAgree,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
