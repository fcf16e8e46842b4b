/*
 * Connects the activity_group_class_manage layout to three typed view references and one bindable
 * GroupClassManageActivity variable. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on. The data binding library resolves the
 * layout id to a concrete subclass, which fills the final view fields through the protected
 * constructor and implements setActivity. getActivity only reads the stored field, so it returns
 * null until a variable has been set.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.group.GroupClassManageActivity;

public abstract class ActivityGroupClassManageBinding extends ViewDataBinding {
	/**
	 * The three views are resolved once, before construction finishes, and stay the same objects
	 * for the binding's life.
	 */
	@NonNull
	public final RecyclerView recyclerview;

	@NonNull
	public final RelativeLayout rlBack;

	@NonNull
	public final TextView tvAdd;

	/**
	 * Written by the subclass's setActivity and read back by getActivity.
	 */
	@Bindable
	protected GroupClassManageActivity mActivity;

	protected ActivityGroupClassManageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, RelativeLayout rlBack, TextView tvAdd) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerview = recyclerview;
		this.rlBack = rlBack;
		this.tvAdd = tvAdd;
	}

	public abstract void setActivity(GroupClassManageActivity activity);

	@Nullable
	public GroupClassManageActivity getActivity() {
		return mActivity;
	}

	@NonNull
	public static ActivityGroupClassManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
														  boolean attachToRoot) {
		// Delegates with the default component, so this form and the four-argument form inflate
		// the same way when no component was registered.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityGroupClassManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
														  boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityGroupClassManageBinding>inflateInternal(inflater, R.layout.activity_group_class_manage, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityGroupClassManageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityGroupClassManageBinding inflate(@NonNull LayoutInflater inflater,
														  @Nullable Object component) {
		return ViewDataBinding.<ActivityGroupClassManageBinding>inflateInternal(inflater, R.layout.activity_group_class_manage, null, false, component);
	}

	public static ActivityGroupClassManageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityGroupClassManageBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityGroupClassManageBinding)bind(component, view, R.layout.activity_group_class_manage);
	}
}
