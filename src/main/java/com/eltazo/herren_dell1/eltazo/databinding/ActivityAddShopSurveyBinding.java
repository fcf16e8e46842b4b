/*
 * Binds the activity_add_shop_survey layout in the same way: inflate builds the tree and passes
 * its root to bind, which resolves seven required views in a fixed order and builds the binding
 * only when all are present. The root must be a LinearLayout and no field aliases it, so it is
 * reachable only through getRoot. Fields are final and set once, in the private constructor.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityAddShopSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectedCategories;

  @NonNull
  public final Flow flowSelectedCategories;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind after every view has been found.
   */
  private ActivityAddShopSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectedCategories, @NonNull Flow flowSelectedCategories,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llShop, @NonNull TextView tvJob,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSelectedCategories = clSelectedCategories;
    this.flowSelectedCategories = flowSelectedCategories;
    this.llBack = llBack;
    this.llShop = llShop;
    this.tvJob = tvJob;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddShopSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityAddShopSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's own root, which bind then casts to
    // LinearLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_add_shop_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view ends the search; for example, a layout without tv_job throws with
   * R.id.tv_job's name even if tv_next and tv_title are also absent.
   */
  @NonNull
  public static ActivityAddShopSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_selected_categories;
      ConstraintLayout clSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedCategories == null) {
        break missingId;
      }

      id = R.id.flow_selected_categories;
      // The Flow helper is looked up and null-checked like any other view, so it is just as
      // required.
      Flow flowSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (flowSelectedCategories == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddShopSurveyBinding((LinearLayout) rootView, clSelectedCategories,
          flowSelectedCategories, llBack, llShop, tvJob, tvNext, tvTitle);
    }
    // Converts the last id tried into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
