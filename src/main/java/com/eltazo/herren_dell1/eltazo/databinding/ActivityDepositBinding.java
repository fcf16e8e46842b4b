/*
 * Binds the activity_deposit layout: a LinearLayout root holding an EditText, a RelativeLayout and
 * two TextViews, each found by id. inflate builds the tree and passes its root to bind. bind looks
 * up the four views in order and either returns a binding holding them or throws a
 * NullPointerException naming the first missing id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvOk;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull RelativeLayout llBack, @NonNull TextView tvAmt, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etName = etName;
    this.llBack = llBack;
    this.tvAmt = tvAmt;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root, which bind needs. The manual addView
    // then attaches it when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can name it in the exception.
    int id;
    // Breaking out leaves id at the failed lookup. With et_name and ll_back present but tv_amt
    // absent, the message names tv_amt and tv_ok is never searched.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException after all four lookups pass.
      return new ActivityDepositBinding((LinearLayout) rootView, etName, llBack, tvAmt, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
