/*
 * Wraps the activity_join_modify layout. The inflate methods build the view tree and pass it to
 * bind, which looks up sixteen descendant views by ID and stores them, with the LinearLayout root,
 * in final public fields. Callers can also pass an already inflated tree straight to bind. In
 * either case an instance exists only if every listed view was found, because bind throws before
 * the constructor runs otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityJoinModifyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it. A layout whose top-level
   * element has another class fails that cast with ClassCastException, not with the missing-ID
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCertification;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRe;

  @NonNull
  public final EditText etPhonenum;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPasswordCer;

  @NonNull
  public final TextView tvSmsSend;

  /**
   * These fields are bound as plain View, so the element with each ID may be any widget class;
   * bind checks only that it is present.
   */
  @NonNull
  public final View viewId;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPhonenum;

  @NonNull
  public final View viewPwCer;

  @NonNull
  public final View viewPwCer2;

  /**
   * Private, so instances come only from bind, which has already proven every argument non-null.
   * The arguments are positional and many share a type, so this order must match the call in bind;
   * swapping two same-typed arguments compiles but wires fields to the wrong views.
   */
  private ActivityJoinModifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCertification,
      @NonNull EditText etName, @NonNull EditText etPassword, @NonNull EditText etPasswordRe,
      @NonNull EditText etPhonenum, @NonNull RelativeLayout llBack, @NonNull TextView tvCountdown,
      @NonNull TextView tvId, @NonNull TextView tvNext, @NonNull TextView tvPasswordCer,
      @NonNull TextView tvSmsSend, @NonNull View viewId, @NonNull View viewName,
      @NonNull View viewPhonenum, @NonNull View viewPwCer, @NonNull View viewPwCer2) {
    this.rootView = rootView;
    this.etCertification = etCertification;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.etPhonenum = etPhonenum;
    this.llBack = llBack;
    this.tvCountdown = tvCountdown;
    this.tvId = tvId;
    this.tvNext = tvNext;
    this.tvPasswordCer = tvPasswordCer;
    this.tvSmsSend = tvSmsSend;
    this.viewId = viewId;
    this.viewName = viewName;
    this.viewPhonenum = viewPhonenum;
    this.viewPwCer = viewPwCer;
    this.viewPwCer2 = viewPwCer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout parameters from a parent and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the new root rather than
    // the parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_join_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinModifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block used as a jump target. Each lookup stores its ID in id before searching, so a
    // break leaves id naming the absent view. For example, if et_certification is found but
    // et_name is not, the second check breaks with id equal to R.id.et_name.
    missingId: {
      id = R.id.et_certification;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and
      // yields null when no descendant has the ID.
      EditText etCertification = ViewBindings.findChildViewById(rootView, id);
      if (etCertification == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_re;
      EditText etPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRe == null) {
        break missingId;
      }

      id = R.id.et_phonenum;
      EditText etPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenum == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_password_cer;
      TextView tvPasswordCer = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCer == null) {
        break missingId;
      }

      id = R.id.tv_sms_send;
      TextView tvSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSend == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_phonenum;
      View viewPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (viewPhonenum == null) {
        break missingId;
      }

      id = R.id.view_pw_cer;
      View viewPwCer = ViewBindings.findChildViewById(rootView, id);
      if (viewPwCer == null) {
        break missingId;
      }

      id = R.id.view_pw_cer2;
      View viewPwCer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPwCer2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of the root is the one check
      // here that the missing-ID path does not cover.
      return new ActivityJoinModifyBinding((LinearLayout) rootView, etCertification, etName,
          etPassword, etPasswordRe, etPhonenum, llBack, tvCountdown, tvId, tvNext, tvPasswordCer,
          tvSmsSend, viewId, viewName, viewPhonenum, viewPwCer, viewPwCer2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the exact XML element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
