/*
 * Binds the custom find-address screen: an address EditText, a ListView, a title and three
 * containers under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child in a fixed order and returns a binding only when all
 * six are found. Otherwise it throws, naming the first missing id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityFindAddressCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ListView lvAddress;

  @NonNull
  public final TextView tvTitle;

  private ActivityFindAddressCustomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull RelativeLayout llBack, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSearch, @NonNull ListView lvAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.llBack = llBack;
    this.llFirst = llFirst;
    this.llSearch = llSearch;
    this.lvAddress = lvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAddressCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so layout params declared on the root in XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAddressCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root itself. Parent is used only
    // for layout params and is attached below if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_find_address_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAddressCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if et_address is present but ll_back is missing, the exception names ll_back.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, R.id.et_address);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, R.id.ll_first);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_address;
      ListView lvAddress = ViewBindings.findChildViewById(rootView, R.id.lv_address);
      if (lvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityFindAddressCustomBinding((LinearLayout) rootView, etAddress, llBack,
          llFirst, llSearch, lvAddress, tvTitle);
    }
    // Resolves the numeric id to its resource name for the message. The exception thrown is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
