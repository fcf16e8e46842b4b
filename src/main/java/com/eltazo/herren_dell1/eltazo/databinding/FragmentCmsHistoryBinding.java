/*
 * Wraps the fragment_cms_history layout, whose root must be a LinearLayout holding a ListView with
 * id lv_list. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the list and only then builds the holder, so a missing list ends in an exception rather than a
 * holder with a null field.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentCmsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvList;

  private FragmentCmsHistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView lvList) {
    this.rootView = rootView;
    this.lvList = lvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and bind
    // needs that root. The parent still supplies layout parameters. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cms_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      return new FragmentCmsHistoryBinding((LinearLayout) rootView, lvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
