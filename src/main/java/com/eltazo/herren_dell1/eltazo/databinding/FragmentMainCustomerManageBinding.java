/*
 * Exposes typed references to the seventeen views of the fragment_main_customer_manage layout.
 * These include an app bar with a collapsing toolbar, a Lottie animation, a search field, a
 * horizontal group list and a recycler list. Unlike the group reservation binding, it declares no
 * bindable variable, so it carries only view references and factories. The three-argument inflate,
 * the one-argument inflate and the one-argument bind each fetch DataBindingUtil's default
 * component and forward to a deprecated overload, which calls inflateInternal or the base bind
 * with this layout id. Being abstract, it is created only through a subclass that passes the
 * resolved views to the protected constructor.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMainCustomerManageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageButton btnAgree;

  @NonNull
  public final CollapsingToolbarLayout collapseBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearch2;

  /**
   * HorizontalListView is the app's own view class from its util package, not a platform widget.
   */
  @NonNull
  public final HorizontalListView lvGroup;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCustDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGroupChange;

  @NonNull
  public final TextView tvNoCust;

  /**
   * Stores each view unchanged, in the same order as the fields; _localFieldCount is the number of
   * observable fields the base class watches.
   */
  protected FragmentMainCustomerManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppBarLayout appbarlayout,
      ImageButton btnAgree, CollapsingToolbarLayout collapseBar, EditText etSearch,
      LinearLayout llDelete, LinearLayout llSearch, LinearLayout llSearch2,
      HorizontalListView lvGroup, RecyclerView rvList, Toolbar toolbar, TextView tvAddCustomer,
      TextView tvCount, TextView tvCustDelete, TextView tvEdit, TextView tvGroupChange,
      TextView tvNoCust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appbarlayout = appbarlayout;
    this.btnAgree = btnAgree;
    this.collapseBar = collapseBar;
    this.etSearch = etSearch;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.llSearch2 = llSearch2;
    this.lvGroup = lvGroup;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAddCustomer = tvAddCustomer;
    this.tvCount = tvCount;
    this.tvCustDelete = tvCustDelete;
    this.tvEdit = tvEdit;
    this.tvGroupChange = tvGroupChange;
    this.tvNoCust = tvNoCust;
  }

  @NonNull
  public static FragmentMainCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static FragmentMainCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the result is cast to this
    // type, so the id must belong to this layout.
    return ViewDataBinding.<FragmentMainCustomerManageBinding>inflateInternal(inflater, R.layout.fragment_main_customer_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static FragmentMainCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return the view detached, with no container layout
    // parameters.
    return ViewDataBinding.<FragmentMainCustomerManageBinding>inflateInternal(inflater, R.layout.fragment_main_customer_manage, null, false, component);
  }

  @NonNull
  public static FragmentMainCustomerManageBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers do not need to supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static FragmentMainCustomerManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout; the base bind selects the binding by the
    // given layout id, and the result is cast to this type.
    return (FragmentMainCustomerManageBinding)bind(component, view, R.layout.fragment_main_customer_manage);
  }
}
