/*
 * Binds the fragment_customer_center_qna layout: a LinearLayout root holding two LinearLayout
 * rows, ll_kakao and ll_phonenum, and a WebView. inflate builds the tree, and bind looks up the
 * three children in that order. If all exist, bind creates the holder, whose final fields the
 * caller then uses to set listeners or load content. Any missing child stops bind with an
 * exception naming it.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentCustomerCenterQnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKakao;

  @NonNull
  public final LinearLayout llPhonenum;

  @NonNull
  public final WebView webView;

  private FragmentCustomerCenterQnaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKakao, @NonNull LinearLayout llPhonenum, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llKakao = llKakao;
    this.llPhonenum = llPhonenum;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerCenterQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerCenterQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_center_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerCenterQnaBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view; if ll_kakao and webView were both
    // absent, only ll_kakao would be reported.
    missingId: {
      id = R.id.ll_kakao;
      LinearLayout llKakao = ViewBindings.findChildViewById(rootView, id);
      if (llKakao == null) {
        break missingId;
      }

      id = R.id.ll_phonenum;
      LinearLayout llPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (llPhonenum == null) {
        break missingId;
      }

      // This id resource is spelled webView, in camel case unlike the other ids, so renaming it in
      // the layout means changing this reference to match.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCustomerCenterQnaBinding((LinearLayout) rootView, llKakao, llPhonenum,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
