/*
 * Binds the calendar__widget layout, whose root is a LinearLayout, to 29 required child views:
 * three ImageViews, eleven LinearLayouts, one ListView and fourteen TextViews. Both inflate
 * overloads lead into bind. bind resolves every id before the private constructor is called, so a
 * binding that comes back has no null fields. The numbered groups (llDate1 to llDate5, tvDate1 to
 * tvDate5, tvDay1 to tvDay5) are separate fields, not arrays, so code that walks them must name
 * each one. A failed lookup ends bind with a NullPointerException that names the first id not
 * found.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class CalendarWidgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose override gives callers the LinearLayout type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDate1;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final LinearLayout llDate3;

  @NonNull
  public final LinearLayout llDate4;

  @NonNull
  public final LinearLayout llDate5;

  @NonNull
  public final LinearLayout llIng;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llToday;

  /**
   * The only list view in the binding. This class just holds the reference and attaches no adapter
   * to it.
   */
  @NonNull
  public final ListView lvCReservation;

  @NonNull
  public final TextView tvAll;

  /**
   * tvDate1 to tvDate5 and tvDay1 to tvDay5 are each required by bind separately, so removing any
   * one numbered view from the layout breaks binding even if the others remain.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvSale;

  /**
   * Takes 30 parameters in the exact order bind passes them. Most share a few types, so a swapped
   * pair would still compile; the order here and in bind's return must match field by field.
   */
  private CalendarWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivSelect, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDate1, @NonNull LinearLayout llDate2,
      @NonNull LinearLayout llDate3, @NonNull LinearLayout llDate4, @NonNull LinearLayout llDate5,
      @NonNull LinearLayout llIng, @NonNull LinearLayout llReservation, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llToday, @NonNull ListView lvCReservation, @NonNull TextView tvAll,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvDate4, @NonNull TextView tvDate5, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvDay3, @NonNull TextView tvDay4,
      @NonNull TextView tvDay5, @NonNull TextView tvIng, @NonNull TextView tvReservation,
      @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSelect = ivSelect;
    this.llAll = llAll;
    this.llDate = llDate;
    this.llDate1 = llDate1;
    this.llDate2 = llDate2;
    this.llDate3 = llDate3;
    this.llDate4 = llDate4;
    this.llDate5 = llDate5;
    this.llIng = llIng;
    this.llReservation = llReservation;
    this.llSale = llSale;
    this.llToday = llToday;
    this.lvCReservation = lvCReservation;
    this.tvAll = tvAll;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvIng = tvIng;
    this.tvReservation = tvReservation;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no container supplies layout params and nothing
   * is attached.
   */
  @NonNull
  public static CalendarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Inflating with true would return
    // the parent rather than the widget root, so bind would get the wrong view and fail its
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.calendar__widget, parent, false);
    // Setting attachToParent with a null parent fails at addView, so callers who ask to attach
    // must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 29 lookups in declaration order, each writing its id into the shared id variable before
   * searching. A null breaks the labeled block and leaves id at the failing entry. If ll_date_3
   * and tv_sale are both absent, the message names ll_date_3, because it is checked first and the
   * later lookups never run.
   */
  @NonNull
  public static CalendarWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      // ll_date and ll_date_1 through ll_date_5 are six distinct ids, and each one must be present
      // on its own.
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_date_1;
      LinearLayout llDate1 = ViewBindings.findChildViewById(rootView, id);
      if (llDate1 == null) {
        break missingId;
      }

      id = R.id.ll_date_2;
      LinearLayout llDate2 = ViewBindings.findChildViewById(rootView, id);
      if (llDate2 == null) {
        break missingId;
      }

      id = R.id.ll_date_3;
      LinearLayout llDate3 = ViewBindings.findChildViewById(rootView, id);
      if (llDate3 == null) {
        break missingId;
      }

      id = R.id.ll_date_4;
      LinearLayout llDate4 = ViewBindings.findChildViewById(rootView, id);
      if (llDate4 == null) {
        break missingId;
      }

      id = R.id.ll_date_5;
      LinearLayout llDate5 = ViewBindings.findChildViewById(rootView, id);
      if (llDate5 == null) {
        break missingId;
      }

      id = R.id.ll_ing;
      LinearLayout llIng = ViewBindings.findChildViewById(rootView, id);
      if (llIng == null) {
        break missingId;
      }

      id = R.id.ll_reservation;
      LinearLayout llReservation = ViewBindings.findChildViewById(rootView, id);
      if (llReservation == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      // The view found here must be a ListView or a subclass of it; any other type throws
      // ClassCastException on assignment rather than taking the missing-id path.
      id = R.id.lv_c_reservation;
      ListView lvCReservation = ViewBindings.findChildViewById(rootView, id);
      if (lvCReservation == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date_3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date_4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tv_date_5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tv_day_1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day_2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day_3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day_4;
      TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day_5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      TextView tvIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.tv_reservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the layout's root element to
      // be a LinearLayout.
      return new CalendarWidgetBinding((LinearLayout) rootView, ivLeft, ivRight, ivSelect, llAll,
          llDate, llDate1, llDate2, llDate3, llDate4, llDate5, llIng, llReservation, llSale,
          llToday, lvCReservation, tvAll, tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDay1,
          tvDay2, tvDay3, tvDay4, tvDay5, tvIng, tvReservation, tvSale);
    }
    // id still holds the id whose lookup returned null, so the reported name is the first missing
    // view, in package:id/name form, for example one ending in :id/iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
