/*
 * Binds the activity_customer_add_contact layout to typed references for a list, a search field,
 * two labels and their containers. inflate creates the layout and passes its root to bind, and
 * bind also accepts a root the caller already has. bind resolves each child in a fixed order and
 * throws a NullPointerException naming the first one missing, so an instance exists only when all
 * views were found. The root is stored twice, as rootView and as linearLayout.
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

public final class ActivityCustomerAddContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView IvList;

  @NonNull
  public final EditText etSearch;

  /**
   * Set from the root itself in bind, so it and getRoot refer to the same view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvImportContact;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Private, so only bind creates instances, after confirming every view is non-null.
   */
  private ActivityCustomerAddContactBinding(@NonNull LinearLayout rootView,
      @NonNull ListView IvList, @NonNull EditText etSearch, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llSearch,
      @NonNull TextView tvImportContact, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.IvList = IvList;
    this.etSearch = etSearch;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llSearch = llSearch;
    this.tvImportContact = tvImportContact;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here so the parent supplies only layout params; the root is added to
    // parent below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAddContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order, and the first null exits the block with id set to that view.
    // Example: if Iv_list and et_search are found but ll_back is not, id equals R.id.ll_back at
    // the break.
    missingId: {
      id = R.id.Iv_list;
      ListView IvList = ViewBindings.findChildViewById(rootView, id);
      if (IvList == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup and leaves id unchanged; this cast throws before
      // ll_back is searched if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_import_contact;
      TextView tvImportContact = ViewBindings.findChildViewById(rootView, id);
      if (tvImportContact == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      return new ActivityCustomerAddContactBinding((LinearLayout) rootView, IvList, etSearch,
          linearLayout, llBack, llSearch, tvImportContact, tvSelectedCount);
    }
    // Maps the numeric id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
