/*
 * Holds direct references to the twenty-one child views of the fragment_cms_info layout and to its
 * LinearLayout root, so callers can fill text fields such as tvName or switch panels such as llCms
 * and llNoCms without repeated lookups. Control runs from either inflate overload into bind. bind
 * resolves every id in a fixed order and calls the private constructor only after all of them were
 * found, so an instance exists only for a complete layout. All fields are final and the class
 * keeps no other state.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentCmsInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five LinearLayout fields and the ScrollView are only stored here; any showing, hiding or
   * scrolling of them is done by the code that holds this binding.
   */
  @NonNull
  public final LinearLayout llCms;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llDepositOk;

  @NonNull
  public final LinearLayout llNoCms;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAcount;

  @NonNull
  public final TextView tvCmsChange;

  @NonNull
  public final TextView tvCmsamt;

  @NonNull
  public final TextView tvCmsday;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositAdd;

  @NonNull
  public final TextView tvDepositAmt;

  @NonNull
  public final TextView tvDepositName;

  @NonNull
  public final TextView tvDuedate;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRegdate;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvState;

  /**
   * Private so that instances come only from bind, after every reference was checked non-null.
   * Most parameters are TextViews, so the argument list in bind must keep exactly this order; a
   * swapped pair would still compile and silently point fields at the wrong views.
   */
  private FragmentCmsInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCms,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llDepositOk,
      @NonNull LinearLayout llNoCms, @NonNull LinearLayout llStore, @NonNull ScrollView scrollview,
      @NonNull TextView tvAcount, @NonNull TextView tvCmsChange, @NonNull TextView tvCmsamt,
      @NonNull TextView tvCmsday, @NonNull TextView tvDeposit, @NonNull TextView tvDepositAdd,
      @NonNull TextView tvDepositAmt, @NonNull TextView tvDepositName, @NonNull TextView tvDuedate,
      @NonNull TextView tvHolder, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull TextView tvRegdate, @NonNull TextView tvShopCount, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llCms = llCms;
    this.llDeposit = llDeposit;
    this.llDepositOk = llDepositOk;
    this.llNoCms = llNoCms;
    this.llStore = llStore;
    this.scrollview = scrollview;
    this.tvAcount = tvAcount;
    this.tvCmsChange = tvCmsChange;
    this.tvCmsamt = tvCmsamt;
    this.tvCmsday = tvCmsday;
    this.tvDeposit = tvDeposit;
    this.tvDepositAdd = tvDepositAdd;
    this.tvDepositAmt = tvDepositAmt;
    this.tvDepositName = tvDepositName;
    this.tvDuedate = tvDuedate;
    this.tvHolder = tvHolder;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvRegdate = tvRegdate;
    this.tvShopCount = tvShopCount;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container; a caller that adds it to
   * one later gets that container's default parameters.
   */
  @NonNull
  public static FragmentCmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, which bind
    // needs. The parent still supplies layout parameters, and attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_cms_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsInfoBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break the code below the labeled
    // block knows which view was missing.
    int id;
    // Each step finds one id below the root and breaks out on null. Checks run in the listed order
    // and stop at the first miss, so if both tv_point and tv_state were absent, only tv_point
    // would be reported.
    missingId: {
      id = R.id.ll_cms;
      LinearLayout llCms = ViewBindings.findChildViewById(rootView, id);
      if (llCms == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_deposit_ok;
      LinearLayout llDepositOk = ViewBindings.findChildViewById(rootView, id);
      if (llDepositOk == null) {
        break missingId;
      }

      id = R.id.ll_no_cms;
      LinearLayout llNoCms = ViewBindings.findChildViewById(rootView, id);
      if (llNoCms == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_acount;
      TextView tvAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvAcount == null) {
        break missingId;
      }

      id = R.id.tv_cms_change;
      TextView tvCmsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsChange == null) {
        break missingId;
      }

      id = R.id.tv_cmsamt;
      TextView tvCmsamt = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsamt == null) {
        break missingId;
      }

      id = R.id.tv_cmsday;
      TextView tvCmsday = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsday == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_add;
      TextView tvDepositAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAdd == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amt;
      TextView tvDepositAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmt == null) {
        break missingId;
      }

      id = R.id.tv_deposit_name;
      TextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositName == null) {
        break missingId;
      }

      id = R.id.tv_duedate;
      TextView tvDuedate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuedate == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      TextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_regdate;
      TextView tvRegdate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegdate == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast sits here, after them,
      // so a root of the wrong type is detected last.
      return new FragmentCmsInfoBinding((LinearLayout) rootView, llCms, llDeposit, llDepositOk,
          llNoCms, llStore, scrollview, tvAcount, tvCmsChange, tvCmsamt, tvCmsday, tvDeposit,
          tvDepositAdd, tvDepositAmt, tvDepositName, tvDuedate, tvHolder, tvName, tvPoint, tvRegdate,
          tvShopCount, tvState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing entry, such as one ending in id/tv_state, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
