/*
 * Wraps layout R.layout.m6 and exposes its three DinTextView views as final fields. Inflation and
 * binding both go through ViewDataBinding with the layout id. The public overloads only add
 * DataBindingUtil's default component before forwarding to the deprecated ones.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class ThreeDinTextBinding extends ViewDataBinding {

	/**
	 * All three fields share the type DinTextView, so their names are the only way to tell them
	 * apart.
	 */
	@androidx.annotation.NonNull
	public final DinTextView dinText1;
	@androidx.annotation.NonNull
	public final DinTextView dinText2;
	@androidx.annotation.NonNull
	public final DinTextView dinText3;

	/**
	 * Arguments map to dinText1, dinText2 and dinText3 strictly by position; a swap compiles and
	 * goes unnoticed.
	 */
	protected ThreeDinTextBinding(
			Object bindingComponent, View root, int localFieldCount, DinTextView dinText1, DinTextView dinText2, DinTextView dinText3
	) {
		super(bindingComponent, root, localFieldCount);
		this.dinText1 = dinText1;
		this.dinText2 = dinText2;
		this.dinText3 = dinText3;
	}

	@androidx.annotation.NonNull
	public static ThreeDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Goes through the two-argument overload, so the result has no parent and is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static ThreeDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ThreeDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
			@androidx.annotation.Nullable Object bindingComponent) {
		return ((ThreeDinTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m6, root, attachToRoot, bindingComponent));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ThreeDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		// Same as calling the four-argument form with root null and attachToRoot false.
		return ((ThreeDinTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m6, null, false, bindingComponent));
	}

	public static ThreeDinTextBinding bind(@androidx.annotation.NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ThreeDinTextBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
		// Reuses an existing view tree instead of inflating. The cast fails with
		// ClassCastException if the binding found for R.layout.m6 is not of this type.
		return ((ThreeDinTextBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.m6));
	}
}
