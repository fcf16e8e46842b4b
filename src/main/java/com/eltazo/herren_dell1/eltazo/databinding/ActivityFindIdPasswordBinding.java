/*
 * Binds the find ID/password screen: three input fields, an SMS send button, a countdown text, a
 * next button, a title, a back container and two plain views. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up all eleven children in alphabetical id order and
 * builds the binding only when every one exists. A missing child stops the search and raises an
 * exception carrying that child's resource name.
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

public final class ActivityFindIdPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCertification;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendMent;

  @NonNull
  public final TextView tvSmsSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewId and viewNum are typed as plain View, so any widget with those ids satisfies bind, and
   * callers get no widget-specific methods on them.
   */
  @NonNull
  public final View viewId;

  @NonNull
  public final View viewNum;

  /**
   * Private, so only bind creates instances, after checking each argument.
   */
  private ActivityFindIdPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCertification, @NonNull EditText etId, @NonNull EditText etPhoneNum,
      @NonNull RelativeLayout llBack, @NonNull TextView tvCountdown, @NonNull TextView tvNext,
      @NonNull TextView tvSendMent, @NonNull TextView tvSmsSend, @NonNull TextView tvTitle,
      @NonNull View viewId, @NonNull View viewNum) {
    this.rootView = rootView;
    this.etCertification = etCertification;
    this.etId = etId;
    this.etPhoneNum = etPhoneNum;
    this.llBack = llBack;
    this.tvCountdown = tvCountdown;
    this.tvNext = tvNext;
    this.tvSendMent = tvSendMent;
    this.tvSmsSend = tvSmsSend;
    this.tvTitle = tvTitle;
    this.viewId = viewId;
    this.viewNum = viewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindIdPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). Without a parent, the root's XML layout params
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindIdPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's root. When attachToParent
    // is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_find_id_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindIdPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Each step records the id before its lookup, so a break leaves id on the failed view. For
      // example, with every view present except tv_next, the six lookups through tv_next run and
      // the message names tv_next.
      id = R.id.et_certification;
      EditText etCertification = ViewBindings.findChildViewById(rootView, R.id.et_certification);
      if (etCertification == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, R.id.et_id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, R.id.et_phone_num);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_send_ment;
      TextView tvSendMent = ViewBindings.findChildViewById(rootView, R.id.tv_send_ment);
      if (tvSendMent == null) {
        break missingId;
      }

      id = R.id.tv_sms_send;
      TextView tvSmsSend = ViewBindings.findChildViewById(rootView, R.id.tv_sms_send);
      if (tvSmsSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, R.id.view_id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.view_num;
      View viewNum = ViewBindings.findChildViewById(rootView, R.id.view_num);
      if (viewNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast, so a layout whose top
      // view is not a LinearLayout throws ClassCastException.
      return new ActivityFindIdPasswordBinding((LinearLayout) rootView, etCertification, etId,
          etPhoneNum, llBack, tvCountdown, tvNext, tvSendMent, tvSmsSend, tvTitle, viewId, viewNum);
    }
    // Turns the numeric id back into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
