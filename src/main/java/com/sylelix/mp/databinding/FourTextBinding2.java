/*
 * Holds the four TextViews of layout R.layout.r8 and creates instances either by inflating that
 * layout or by binding to a view already inflated from it. The public inflate and bind overloads
 * forward DataBindingUtil's default component to deprecated overloads. Those overloads delegate to
 * ViewDataBinding, and the binding it returns is cast to this abstract type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class FourTextBinding2 extends ViewDataBinding {

	@androidx.annotation.NonNull
	public final TextView text1;

	@androidx.annotation.NonNull
	public final TextView text2;

	@androidx.annotation.NonNull
	public final TextView text3;

	@androidx.annotation.NonNull
	public final TextView text4;

	/**
	 * All four views are TextViews, so only argument position decides which field gets which view;
	 * swapping two arguments still compiles.
	 */
	protected FourTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView text1, TextView text2, TextView text3, TextView text4) {
		super(bindingComponent, root, localFieldCount);
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
	}

	@androidx.annotation.NonNull
	public static FourTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static FourTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
			boolean attachToRoot) {
		// root supplies layout parameters to the inflated view; attachToRoot decides whether the
		// view is also added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static FourTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
			boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
		return ((FourTextBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.r8, root, attachToRoot, bindingComponent));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static FourTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		return ((FourTextBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.r8, null, false, bindingComponent));
	}

	public static FourTextBinding2 bind(@androidx.annotation.NonNull View view) {
		// Expects view to be the root of an R.layout.r8 inflation, because the lookup uses that
		// layout id and not the view's class.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FourTextBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
		return ((FourTextBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.r8));
	}
}
