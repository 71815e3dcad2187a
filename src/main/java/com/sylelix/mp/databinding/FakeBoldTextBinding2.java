/*
 * Gives typed access to the single FakeBoldTextView of layout R.layout.W4, either by inflating
 * that layout or by attaching to a view already inflated from it. Both non-deprecated entry points
 * pass DataBindingUtil's default component to their deprecated overloads, which do the work
 * through ViewDataBinding. The class is abstract, so a subclass supplies each instance and fills
 * fakeBoldText.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.FakeBoldTextView;

public abstract class FakeBoldTextBinding2 extends ViewDataBinding {

	/**
	 * Assigned once by the constructor and final afterwards, so it keeps pointing at the view
	 * found when the binding was created.
	 */
	@androidx.annotation.NonNull
	public final FakeBoldTextView fakeBoldText;

	protected FakeBoldTextBinding2(Object bindingComponent, View root, int localFieldCount, FakeBoldTextView fakeBoldText) {
		super(bindingComponent, root, localFieldCount);
		this.fakeBoldText = fakeBoldText;
	}

	@androidx.annotation.NonNull
	public static FakeBoldTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Routes to the two-argument overload, so the layout is inflated with no parent and is not
		// attached anywhere.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static FakeBoldTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static FakeBoldTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
			@androidx.annotation.Nullable Object bindingComponent) {
		// inflateInternal returns a plain ViewDataBinding. The cast holds only when the binding
		// created for R.layout.W4 extends this class; otherwise it throws ClassCastException.
		return ((FakeBoldTextBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.W4, root, attachToRoot, bindingComponent));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static FakeBoldTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		return ((FakeBoldTextBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.W4, null, false, bindingComponent));
	}

	public static FakeBoldTextBinding2 bind(@androidx.annotation.NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FakeBoldTextBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
		return ((FakeBoldTextBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.W4));
	}
}
