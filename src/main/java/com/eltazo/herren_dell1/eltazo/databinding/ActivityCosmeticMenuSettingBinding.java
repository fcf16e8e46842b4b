/*
 * Binds the activity_cosmetic_menu_setting layout to typed references, so callers reach its seven
 * child views through final fields instead of repeated lookups. Callers either inflate the layout,
 * which runs bind on the new root, or pass an already inflated root to bind. bind resolves each
 * required id in a fixed order and builds the object only when every view is present. Otherwise it
 * throws, naming the first id it could not find. The references never change after construction.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityCosmeticMenuSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the supplied root to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeDown;

  @NonNull
  public final ImageView ivChangeUp;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llGroupSetting;

  @NonNull
  public final ListView lvCosmetic;

  @NonNull
  public final TextView tvChangeOk;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityCosmeticMenuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeDown, @NonNull ImageView ivChangeUp,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llGroupSetting, @NonNull ListView lvCosmetic,
      @NonNull TextView tvChangeOk) {
    this.rootView = rootView;
    this.ivChangeDown = ivChangeDown;
    this.ivChangeUp = ivChangeUp;
    this.llBack = llBack;
    this.llChange = llChange;
    this.llGroupSetting = llGroupSetting;
    this.lvCosmetic = lvCosmetic;
    this.tvChangeOk = tvChangeOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCosmeticMenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCosmeticMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachment off, so the parent can supply layout params while this method
    // decides on attachment itself; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cosmetic_menu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCosmeticMenuSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still holding that
    // view's id. Example: if iv_change_down is found but iv_change_up is not, id equals
    // R.id.iv_change_up at the break, and the message names that resource.
    missingId: {
      id = R.id.iv_change_down;
      ImageView ivChangeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeDown == null) {
        break missingId;
      }

      id = R.id.iv_change_up;
      ImageView ivChangeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeUp == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_group_setting;
      LinearLayout llGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSetting == null) {
        break missingId;
      }

      id = R.id.lv_cosmetic;
      ListView lvCosmetic = ViewBindings.findChildViewById(rootView, id);
      if (lvCosmetic == null) {
        break missingId;
      }

      id = R.id.tv_change_ok;
      TextView tvChangeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOk == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new ActivityCosmeticMenuSettingBinding((LinearLayout) rootView, ivChangeDown,
          ivChangeUp, llBack, llChange, llGroupSetting, lvCosmetic, tvChangeOk);
    }
    // Turns the numeric id into its full resource name, so the error names the missing view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
