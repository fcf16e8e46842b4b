/*
 * Connects the activity_image_detail layout to three typed views: a ConstraintLayout container, a
 * PhotoView and a MaterialToolbar. It declares no binding variables. The inflate overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to the overloads marked @Deprecated,
 * which call ViewDataBinding.inflateInternal with the layout id. bind works the same way on a view
 * that already exists. The concrete subclass the library picks for that layout id fills the final
 * fields through the protected constructor.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityImageDetailBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout clImageDetailContainer;

	@NonNull
	public final PhotoView pvImageDetail;

	@NonNull
	public final MaterialToolbar tbImageDetail;

	/**
	 * Fields are assigned once here; callers receive the binding only after all three are set.
	 */
	protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clImageDetailContainer, PhotoView pvImageDetail, MaterialToolbar tbImageDetail) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clImageDetailContainer = clImageDetailContainer;
		this.pvImageDetail = pvImageDetail;
		this.tbImageDetail = tbImageDetail;
	}

	@NonNull
	public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
													 boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
													 boolean attachToRoot, @Nullable Object component) {
		// root supplies layout params, and the view is added to it only when attachToRoot is true.
		return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With no parent, nothing is attached and the inflater has no parent to build layout
		// params from.
		return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
	}

	public static ActivityImageDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
	}
}
