/*
 * Wraps the fragment_intro_slide_page4 layout, whose root is a ConstraintLayout, in an object
 * holding that root and six required children. Unlike the first three slide pages, this layout
 * adds a tv_start text view. Both inflate overloads inflate without attaching, optionally add the
 * root to the given parent, then pass it to bind. bind resolves every child by id and builds the
 * object only when all of them are present. A missing child raises a NullPointerException naming
 * its resource id, so the layout file and these fields must change together.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * A view binding object class for the layout file {@link R.layout#fragment_intro_slide_page4}.
 */
public final class FragmentIntroSlidePage4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ConstraintLayout layContainer;

  @NonNull
  public final ConstraintLayout layImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of the six
   * children is null.
   */
  private FragmentIntroSlidePage4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ConstraintLayout layContainer,
      @NonNull ConstraintLayout layImage, @NonNull TextView tvContent, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.layContainer = layContainer;
    this.layImage = layImage;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSlidePage4Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroSlidePage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view by hand, so bind
    // always receives the layout root rather than the parent; parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_intro_slide_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroSlidePage4Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay_container;
      ConstraintLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.lay_image;
      ConstraintLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked between tv_content and tv_title, so when both are absent the error names tv_start.
      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new FragmentIntroSlidePage4Binding((ConstraintLayout) rootView, iv, layContainer,
          layImage, tvContent, tvStart, tvTitle);
    }
    // id still holds the last lookup tried, which is the first missing child; for example, if
    // tv_start is absent the message names tv_start even when tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
