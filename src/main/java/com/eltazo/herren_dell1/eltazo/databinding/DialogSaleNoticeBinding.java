/*
 * Binds the dialog_sale_notice layout, a RelativeLayout root holding a RelativeLayout and a
 * TextView, to typed fields. inflate creates the tree and calls bind, which finds ll_back and then
 * tv_content. The first one missing stops the lookups and raises a NullPointerException naming it.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class DialogSaleNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout. The generic result of findChildViewById is cast to this type on
   * assignment, so the element with id ll_back must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvContent;

  private DialogSaleNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.dialog_sale_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleNoticeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSaleNoticeBinding((RelativeLayout) rootView, llBack, tvContent);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
