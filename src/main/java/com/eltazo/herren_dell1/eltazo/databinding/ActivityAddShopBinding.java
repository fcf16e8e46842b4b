/*
 * Inflates or wraps the activity_add_shop layout and exposes its required child views as final
 * fields typed to their widgets. Either inflate overload creates the view tree and hands its root
 * to bind, which looks up each id in a fixed order and calls the private constructor only when
 * every lookup succeeds. The root view itself must be a LinearLayout, because bind casts it for
 * both rootView and the linearLayout field. A missing id fails at once with a NullPointerException
 * naming that id, so a partly filled instance is never returned.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityAddShopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etCertification;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivCamara;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final LinearLayout layCamera;

  @NonNull
  public final LinearLayout layGallery;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llCerti;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFindAddress;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhonenumModify;

  @NonNull
  public final TextView tvSmsSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNum;

  /**
   * Private so that instances come only from bind, which has already checked that every view here
   * is non-null.
   */
  private ActivityAddShopBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddressDetail,
      @NonNull EditText etCertification, @NonNull EditText etName, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivCamara, @NonNull ImageView ivDelete1, @NonNull ImageView ivGallery,
      @NonNull ImageView ivImage1, @NonNull LinearLayout layCamera, @NonNull LinearLayout layGallery,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llCerti, @NonNull LinearLayout llPicture, @NonNull TextView tvAddress,
      @NonNull TextView tvCountdown, @NonNull TextView tvFindAddress, @NonNull TextView tvNext,
      @NonNull TextView tvNum, @NonNull TextView tvPhonenumModify, @NonNull TextView tvSmsSend,
      @NonNull TextView tvTitle, @NonNull View viewNum) {
    this.rootView = rootView;
    this.etAddressDetail = etAddressDetail;
    this.etCertification = etCertification;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.ivCamara = ivCamara;
    this.ivDelete1 = ivDelete1;
    this.ivGallery = ivGallery;
    this.ivImage1 = ivImage1;
    this.layCamera = layCamera;
    this.layGallery = layGallery;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llCerti = llCerti;
    this.llPicture = llPicture;
    this.tvAddress = tvAddress;
    this.tvCountdown = tvCountdown;
    this.tvFindAddress = tvFindAddress;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhonenumModify = tvPhonenumModify;
    this.tvSmsSend = tvSmsSend;
    this.tvTitle = tvTitle;
    this.viewNum = viewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater makes it return the layout's own root rather than parent,
   * which is what bind needs; parent still supplies layout params when given.
   */
  @NonNull
  public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_shop, parent, false);
    // The root is attached by hand only on request; attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first missing one; for example, if et_name is
   * absent, id still holds R.id.et_name when the block is left, so the exception names that view
   * even if later views are missing too.
   */
  @NonNull
  public static ActivityAddShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_address_detail;
      // findChildViewById returns null when no view with this id is found under rootView, and each
      // null jumps straight to the throw below.
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_certification;
      EditText etCertification = ViewBindings.findChildViewById(rootView, id);
      if (etCertification == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_camara;
      ImageView ivCamara = ViewBindings.findChildViewById(rootView, id);
      if (ivCamara == null) {
        break missingId;
      }

      id = R.id.iv_delete_1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.lay_camera;
      LinearLayout layCamera = ViewBindings.findChildViewById(rootView, id);
      if (layCamera == null) {
        break missingId;
      }

      id = R.id.lay_gallery;
      LinearLayout layGallery = ViewBindings.findChildViewById(rootView, id);
      if (layGallery == null) {
        break missingId;
      }

      // No null check is needed because the root is always present; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_certi;
      LinearLayout llCerti = ViewBindings.findChildViewById(rootView, id);
      if (llCerti == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_find_address;
      TextView tvFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAddress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phonenum_modify;
      TextView tvPhonenumModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenumModify == null) {
        break missingId;
      }

      id = R.id.tv_sms_send;
      TextView tvSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_num;
      View viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root is cast again for the
      // rootView field.
      return new ActivityAddShopBinding((LinearLayout) rootView, etAddressDetail, etCertification,
          etName, etPhoneNum, ivCamara, ivDelete1, ivGallery, ivImage1, layCamera, layGallery,
          linearLayout, llBack, llCerti, llPicture, tvAddress, tvCountdown, tvFindAddress, tvNext,
          tvNum, tvPhonenumModify, tvSmsSend, tvTitle, viewNum);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view surfaces to callers as this NullPointerException rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
