/*
 * Binds the sale-register layout to typed view references, so callers reach its buttons, lists and
 * text views without their own id lookups. Callers get an instance from either inflate overload,
 * or from bind on a view they already hold, and every inflate path ends in bind. bind resolves
 * each child by resource id in a fixed order. The private constructor only stores what bind found,
 * so a returned instance never holds a null view. A layout that lacks any required id makes bind
 * throw instead of returning a partial binding.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Holds one final reference per required view plus the root, all set once in the constructor, so
 * an instance always describes the one view tree it was bound from.
 */
public final class ActivitySaleRegisterBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is the single member the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNoCust;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llNoCust;

  @NonNull
  public final LinearLayout llWorker;

  @NonNull
  public final LinearLayout llWorkerProduct;

  @NonNull
  public final ListView lvArt;

  @NonNull
  public final ListView lvProduct;

  @NonNull
  public final ListView lvWorker;

  @NonNull
  public final ListView lvWorkerProduct;

  @NonNull
  public final TextView tvCustname;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProdLarge;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalAmtProduct;

  @NonNull
  public final TextView tvWorker;

  @NonNull
  public final TextView tvWorkerProduct;

  @NonNull
  public final TextView tvYear;

  /**
   * Private so that instances come only from bind, which has already rejected every null; the
   * constructor itself checks nothing and only copies its 27 arguments into fields.
   */
  private ActivitySaleRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNoCust,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llNoCust, @NonNull LinearLayout llWorker,
      @NonNull LinearLayout llWorkerProduct, @NonNull ListView lvArt, @NonNull ListView lvProduct,
      @NonNull ListView lvWorker, @NonNull ListView lvWorkerProduct,
      @NonNull TextView tvCustname, @NonNull TextView tvDay, @NonNull TextView tvHour,
      @NonNull TextView tvLarge, @NonNull TextView tvMinute, @NonNull TextView tvMonth,
      @NonNull TextView tvNext, @NonNull TextView tvProdLarge, @NonNull TextView tvProduct,
      @NonNull TextView tvSmall, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmt,
      @NonNull TextView tvTotalAmtProduct, @NonNull TextView tvWorker,
      @NonNull TextView tvWorkerProduct, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnNoCust = btnNoCust;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llNoCust = llNoCust;
    this.llWorker = llWorker;
    this.llWorkerProduct = llWorkerProduct;
    this.lvArt = lvArt;
    this.lvProduct = lvProduct;
    this.lvWorker = lvWorker;
    this.lvWorkerProduct = lvWorkerProduct;
    this.tvCustname = tvCustname;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvLarge = tvLarge;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvNext = tvNext;
    this.tvProdLarge = tvProdLarge;
    this.tvProduct = tvProduct;
    this.tvSmall = tvSmall;
    this.tvTitle = tvTitle;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalAmtProduct = tvTotalAmtProduct;
    this.tvWorker = tvWorker;
    this.tvWorkerProduct = tvWorkerProduct;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was inflated or passed to bind, not a copy, so adding it to a
    // window or container places the very views these fields point to.
    return rootView;
  }

  @NonNull
  public static ActivitySaleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater has no container from which
    // to derive layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself. The parent is still
    // passed so the root gets layout parameters suited to that container, and attaching happens
    // just below under the caller's flag.
    View root = inflater.inflate(R.layout.activity_sale_register, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than the parent, which is what allows its later cast
    // to LinearLayout.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. rootView must be a LinearLayout, or
   * the cast in the return throws ClassCastException, and that happens only after all child
   * lookups have succeeded.
   */
  @NonNull
  public static ActivitySaleRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup leave with break while id still holds the id being
    // searched, so the code after the block can name it; the block is left normally only through
    // its return.
    missingId: {
      // Lookups run in declaration order. If several ids are absent, only the first one in this
      // order is reported: a layout missing both btn_no_cust and tv_year reports btn_no_cust.
      id = R.id.btn_no_cust;
      ImageButton btnNoCust = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCust == null) {
        break missingId;
      }

      // Here linearLayout is searched for under the root like any other child, so the layout must
      // contain a view with this id in addition to the root.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_no_cust;
      LinearLayout llNoCust = ViewBindings.findChildViewById(rootView, id);
      if (llNoCust == null) {
        break missingId;
      }

      id = R.id.ll_worker;
      LinearLayout llWorker = ViewBindings.findChildViewById(rootView, id);
      if (llWorker == null) {
        break missingId;
      }

      id = R.id.ll_worker_product;
      LinearLayout llWorkerProduct = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerProduct == null) {
        break missingId;
      }

      id = R.id.lv_art;
      ListView lvArt = ViewBindings.findChildViewById(rootView, id);
      if (lvArt == null) {
        break missingId;
      }

      id = R.id.lv_product;
      ListView lvProduct = ViewBindings.findChildViewById(rootView, id);
      if (lvProduct == null) {
        break missingId;
      }

      id = R.id.lv_worker;
      ListView lvWorker = ViewBindings.findChildViewById(rootView, id);
      if (lvWorker == null) {
        break missingId;
      }

      id = R.id.lv_worker_product;
      ListView lvWorkerProduct = ViewBindings.findChildViewById(rootView, id);
      if (lvWorkerProduct == null) {
        break missingId;
      }

      id = R.id.tv_custname;
      TextView tvCustname = ViewBindings.findChildViewById(rootView, id);
      if (tvCustname == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prod_large;
      TextView tvProdLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvProdLarge == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_product;
      TextView tvTotalAmtProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtProduct == null) {
        break missingId;
      }

      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      id = R.id.tv_worker_product;
      TextView tvWorkerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerProduct == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast only here, after all 26 child lookups have returned non-null views.
      return new ActivitySaleRegisterBinding((LinearLayout) rootView, btnNoCust, linearLayout,
          llBack, llNoCust, llWorker, llWorkerProduct, lvArt, lvProduct, lvWorker, lvWorkerProduct,
          tvCustname, tvDay, tvHour, tvLarge, tvMinute, tvMonth, tvNext, tvProdLarge, tvProduct,
          tvSmall, tvTitle, tvTotalAmt, tvTotalAmtProduct, tvWorker, tvWorkerProduct, tvYear);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a layout without tv_year produces a message ending in
    // id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind or inflate either get every
    // field set or get an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
