/*
 * Binds the fragment_group_dscrp_popup_dialog layout, whose root must be a CoordinatorLayout
 * containing a RelativeLayout ll_back and a WebView. The inflate overloads create the tree, and
 * bind resolves both children before building the holder, so getRoot and both fields are non-null
 * whenever an instance exists.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentGroupDscrpPopupDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed RelativeLayout although its name starts with ll. The lookup in bind is assigned to this
   * type, so if the layout element changes type, the assignment fails with ClassCastException
   * until both places are changed to match.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final WebView webView;

  private FragmentGroupDscrpPopupDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDscrpPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDscrpPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_dscrp_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDscrpPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of the wrong type surfaces as
      // ClassCastException only once both children were found.
      return new FragmentGroupDscrpPopupDialogBinding((CoordinatorLayout) rootView, llBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
