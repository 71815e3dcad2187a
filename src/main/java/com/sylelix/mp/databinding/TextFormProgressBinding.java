/*
 * Typed holder for the views of layout R.layout.K6: four TextViews, an EditText and a ProgressBar.
 * It is abstract, so instances come from inflate or bind. The public overloads fill in
 * DataBindingUtil's default component, and the deprecated overloads call ViewDataBinding and cast
 * the result back to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class TextFormProgressBinding extends ViewDataBinding {

	@androidx.annotation.NonNull
	public final TextView titleText;

	@androidx.annotation.NonNull
	public final TextView subtitleText;

	@androidx.annotation.NonNull
	public final TextView hintText;

	/**
	 * The only editable view of the set; etCode.getText() returns an Editable rather than a
	 * String.
	 */
	@androidx.annotation.NonNull
	public final EditText etCode;

	/**
	 * Held as a reference only; nothing here changes its visibility or progress.
	 */
	@androidx.annotation.NonNull
	public final ProgressBar progressBar;

	@androidx.annotation.NonNull
	public final TextView actionText;

	/**
	 * The four TextView parameters are told apart only by position. The order titleText,
	 * subtitleText, hintText, actionText must match between the caller and this constructor.
	 */
	protected TextFormProgressBinding(
			Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView hintText, EditText etCode,
			ProgressBar progressBar, TextView actionText
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.hintText = hintText;
		this.etCode = etCode;
		this.progressBar = progressBar;
		this.actionText = actionText;
	}

	@androidx.annotation.NonNull
	public static TextFormProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static TextFormProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
			boolean attachToRoot) {
		// With attachToRoot false and a non-null root, root only supplies layout parameters, and
		// the caller must add the view itself.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static TextFormProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
			@androidx.annotation.Nullable Object bindingComponent) {
		return ((TextFormProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K6, root, attachToRoot, bindingComponent));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static TextFormProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		return ((TextFormProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K6, null, false, bindingComponent));
	}

	public static TextFormProgressBinding bind(@androidx.annotation.NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TextFormProgressBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
		// view is expected to be the root of an R.layout.K6 inflation, since the lookup uses that
		// layout id.
		return ((TextFormProgressBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.K6));
	}
}
