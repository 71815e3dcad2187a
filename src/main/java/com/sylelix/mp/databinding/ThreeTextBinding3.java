/*
 * Gives typed access to three TextViews of layout R.layout.e7. Callers get an instance by
 * inflating the layout or by binding a view already inflated from it. Both paths end in
 * ViewDataBinding and a cast to this abstract class, and the public overloads fill in
 * DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class ThreeTextBinding3 extends ViewDataBinding {

	@androidx.annotation.NonNull
	public final TextView tvConfirm;

	@androidx.annotation.NonNull
	public final TextView tvAmount;

	@androidx.annotation.NonNull
	public final TextView tvCurrency;

	/**
	 * tvConfirm to tvCurrency share a type, so argument order alone decides which view each field holds.
	 */
	protected ThreeTextBinding3(Object bindingComponent, View root, int localFieldCount, TextView tvConfirm, TextView tvAmount, TextView tvCurrency) {
		// Must run before the field assignments, since Java requires the superclass constructor
		// first; it passes root and localFieldCount to ViewDataBinding.
		super(bindingComponent, root, localFieldCount);
		this.tvConfirm = tvConfirm;
		this.tvAmount = tvAmount;
		this.tvCurrency = tvCurrency;
	}

	@androidx.annotation.NonNull
	public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, via the two-argument overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		// Pass the intended parent as root even when attachToRoot is false, so that the inflated
		// view gets its layout parameters from it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
			boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
		// getDefaultComponent returns null unless a default was set through
		// DataBindingUtil.setDefaultComponent; the bindingComponent parameter is marked Nullable
		// to allow that.
		return ((ThreeTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.e7, root, attachToRoot, bindingComponent));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		return ((ThreeTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.e7, null, false, bindingComponent));
	}

	public static ThreeTextBinding3 bind(@androidx.annotation.NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ThreeTextBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
		// The lookup uses R.layout.e7, so view must come from that layout for the cast to succeed.
		return ((ThreeTextBinding3) ViewDataBinding.bind(bindingComponent, view, R.layout.e7));
	}
}
