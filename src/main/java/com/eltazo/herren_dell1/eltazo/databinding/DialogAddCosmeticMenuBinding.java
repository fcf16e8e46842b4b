/*
 * Gives typed access through view binding to the views of dialog_add_cosmetic_menu: an EditText
 * and three text views under a RelativeLayout root. Both inflate overloads inflate detached and
 * then call bind. The three-argument overload adds the root to parent itself only when
 * attachToParent is true. bind checks each required child by id in turn and fails on the first one
 * absent, so a returned binding always has all four views.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class DialogAddCosmeticMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogAddCosmeticMenuBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCosmeticMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCosmeticMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does that step when requested.
    View root = inflater.inflate(R.layout.dialog_add_cosmetic_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCosmeticMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to one shared error path. id keeps the id
    // that failed; for example, a missing tv_ok leaves id set to R.id.tv_ok.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the top view of the bound layout must be one.
      return new DialogAddCosmeticMenuBinding((RelativeLayout) rootView, etContent, tvCancel, tvOk,
          tvTitle);
    }
    // Looks up the resource name of the failed id so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
