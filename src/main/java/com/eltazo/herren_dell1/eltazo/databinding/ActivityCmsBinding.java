/*
 * Holds typed references to the views of the activity_cms layout, whose root must be a
 * LinearLayout, in final public fields. Both inflate overloads create the view tree and then call
 * bind on it. bind looks up eleven children by id, one after another, and constructs the binding
 * only once all of them are found. The first lookup that returns null stops the sequence and
 * throws a NullPointerException carrying that view's resource name. A root that is not a
 * LinearLayout fails the cast at the end with ClassCastException.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityCmsBinding implements ViewBinding {
  /**
   * Stores the view passed to bind itself, which getRoot hands back; it is never searched for by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cmsFrame;

  @NonNull
  public final FrameLayout frameCmsHistory;

  @NonNull
  public final FrameLayout frameCmsInfo;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * Found by id like the other children, so it is a separate LinearLayout from the root even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final TextView tvAddCms;

  @NonNull
  public final TextView tvCmsHistory;

  @NonNull
  public final TextView tvCmsInfo;

  @NonNull
  public final TextView tvShopName;

  /**
   * Declared as plain View, so the lookup accepts any widget with the view_cms_history id.
   */
  @NonNull
  public final View viewCmsHistory;

  @NonNull
  public final View viewCmsInfo;

  /**
   * Private: bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ActivityCmsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cmsFrame,
      @NonNull FrameLayout frameCmsHistory, @NonNull FrameLayout frameCmsInfo,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llShopName, @NonNull TextView tvAddCms,
      @NonNull TextView tvCmsHistory, @NonNull TextView tvCmsInfo, @NonNull TextView tvShopName,
      @NonNull View viewCmsHistory, @NonNull View viewCmsInfo) {
    this.rootView = rootView;
    this.cmsFrame = cmsFrame;
    this.frameCmsHistory = frameCmsHistory;
    this.frameCmsInfo = frameCmsInfo;
    this.llBack = llBack;
    this.llShopName = llShopName;
    this.tvAddCms = tvAddCms;
    this.tvCmsHistory = tvCmsHistory;
    this.tvCmsInfo = tvCmsInfo;
    this.tvShopName = tvShopName;
    this.viewCmsHistory = viewCmsHistory;
    this.viewCmsInfo = viewCmsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below. When
    // attachToParent is true, a null parent makes addView throw a NullPointerException before bind
    // is reached.
    View root = inflater.inflate(R.layout.activity_cms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookups run top to bottom. Since id is set before each one, a break leaves it naming the
    // first view that was not found.
    missingId: {
      id = R.id.cms_frame;
      // Searches the descendants of rootView, so the root itself cannot satisfy this id.
      FrameLayout cmsFrame = ViewBindings.findChildViewById(rootView, id);
      if (cmsFrame == null) {
        break missingId;
      }

      id = R.id.frame_cms_history;
      FrameLayout frameCmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameCmsHistory == null) {
        break missingId;
      }

      id = R.id.frame_cms_info;
      FrameLayout frameCmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameCmsInfo == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = ViewBindings.findChildViewById(rootView, id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.tv_add_cms;
      TextView tvAddCms = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCms == null) {
        break missingId;
      }

      id = R.id.tv_cms_history;
      TextView tvCmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsHistory == null) {
        break missingId;
      }

      id = R.id.tv_cms_info;
      TextView tvCmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_cms_history;
      View viewCmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewCmsHistory == null) {
        break missingId;
      }

      id = R.id.view_cms_info;
      View viewCmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCmsInfo == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups, so a missing child is reported ahead of
      // a wrong root type. Arguments must keep the constructor's parameter order.
      return new ActivityCmsBinding((LinearLayout) rootView, cmsFrame, frameCmsHistory, frameCmsInfo,
          llBack, llShopName, tvAddCms, tvCmsHistory, tvCmsInfo, tvShopName, viewCmsHistory,
          viewCmsInfo);
    }
    // Example: if ll_shop_name is missing, the four lookups before it succeed, id remains
    // R.id.ll_shop_name, and getResourceName supplies the full name placed after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
