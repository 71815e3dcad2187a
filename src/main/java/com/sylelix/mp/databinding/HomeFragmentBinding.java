/*
 * Exposes the views of layout R.layout.K7 as final typed fields: TextViews, DinTextViews,
 * FrameLayouts, a CheckBox, a SkinIndicatorView, a SmartRefreshLayout, a plain View and a
 * ViewPager2. Instances come only from inflate or bind. The public overloads add DataBindingUtil's
 * default component and forward to deprecated ones, which call ViewDataBinding and cast the result
 * to this abstract class. Every field is written once in the constructor, so its references stay
 * fixed for the binding's life.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.DinTextView;
import views.skinView.SkinIndicatorView;

public abstract class HomeFragmentBinding extends ViewDataBinding {

	/**
	 * Field declaration order matches the constructor's parameter order and its assignment order,
	 * which keeps the three lists easy to compare when a view is added or removed.
	 */
	@androidx.annotation.NonNull
	public final TextView tabTitle;

	@androidx.annotation.NonNull
	public final DinTextView tabCountA;

	@androidx.annotation.NonNull
	public final TextView tabLabelA;

	@androidx.annotation.NonNull
	public final FrameLayout tabContainerA;

	@androidx.annotation.NonNull
	public final TextView tabLabelB;

	@androidx.annotation.NonNull
	public final DinTextView tabCountB;

	@androidx.annotation.NonNull
	public final FrameLayout tabContainerB;

	@androidx.annotation.NonNull
	public final CheckBox checkBox;

	@androidx.annotation.NonNull
	public final TextView itemTitleA;

	@androidx.annotation.NonNull
	public final DinTextView itemCountA;

	@androidx.annotation.NonNull
	public final TextView itemLabelA;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerA;

	@androidx.annotation.NonNull
	public final TextView itemTitleB;

	@androidx.annotation.NonNull
	public final DinTextView itemCountB;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerB;

	@androidx.annotation.NonNull
	public final SkinIndicatorView indicator;

	@androidx.annotation.NonNull
	public final TextView itemTitleC;

	@androidx.annotation.NonNull
	public final DinTextView itemCountC;

	@androidx.annotation.NonNull
	public final TextView itemLabelC;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerC;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerD;

	@androidx.annotation.NonNull
	public final TextView itemLabelD;

	@androidx.annotation.NonNull
	public final DinTextView itemCountD;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerE;

	@androidx.annotation.NonNull
	public final SmartRefreshLayout refreshLayout;

	@androidx.annotation.NonNull
	public final TextView itemLabelE;

	@androidx.annotation.NonNull
	public final DinTextView itemCountE;

	@androidx.annotation.NonNull
	public final TextView itemTitleD;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerF;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerG;

	@androidx.annotation.NonNull
	public final TextView itemLabelF;

	@androidx.annotation.NonNull
	public final DinTextView itemCountF;

	@androidx.annotation.NonNull
	public final FrameLayout itemContainerH;

	@androidx.annotation.NonNull
	public final TextView itemLabelG;

	@androidx.annotation.NonNull
	public final DinTextView itemCountG;

	/**
	 * Typed as a plain View, so only View methods are available on it without a cast.
	 */
	@androidx.annotation.NonNull
	public final View divider;

	/**
	 * Held as a reference only; nothing in this class sets an adapter or any other property on it.
	 */
	@androidx.annotation.NonNull
	public final ViewPager2 viewPager;

	/**
	 * Parameters are positional and many share a type (TextView, DinTextView, FrameLayout). A
	 * subclass that passes two same-typed views in the wrong order still compiles and binds the
	 * wrong view to a field.
	 */
	protected HomeFragmentBinding(
			Object bindingComponent, View root, int localFieldCount, TextView tabTitle, DinTextView tabCountA, TextView tabLabelA, FrameLayout tabContainerA,
			TextView tabLabelB, DinTextView tabCountB, FrameLayout tabContainerB, CheckBox checkBox, TextView itemTitleA, DinTextView itemCountA, TextView itemLabelA,
			FrameLayout itemContainerA, TextView itemTitleB, DinTextView itemCountB, FrameLayout itemContainerB, SkinIndicatorView indicator, TextView itemTitleC,
			DinTextView itemCountC, TextView itemLabelC, FrameLayout itemContainerC, FrameLayout itemContainerD, TextView itemLabelD, DinTextView itemCountD,
			FrameLayout itemContainerE, SmartRefreshLayout refreshLayout, TextView itemLabelE, DinTextView itemCountE, TextView itemTitleD, FrameLayout itemContainerF,
			FrameLayout itemContainerG, TextView itemLabelF, DinTextView itemCountF, FrameLayout itemContainerH, TextView itemLabelG, DinTextView itemCountG,
			View divider, ViewPager2 viewPager
	) {
		// localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
		// local fields.
		super(bindingComponent, root, localFieldCount);
		// Each assignment copies a parameter into the matching final field; leaving one out would
		// not compile, since every final field must be set in the constructor.
		this.tabTitle = tabTitle;
		this.tabCountA = tabCountA;
		this.tabLabelA = tabLabelA;
		this.tabContainerA = tabContainerA;
		this.tabLabelB = tabLabelB;
		this.tabCountB = tabCountB;
		this.tabContainerB = tabContainerB;
		this.checkBox = checkBox;
		this.itemTitleA = itemTitleA;
		this.itemCountA = itemCountA;
		this.itemLabelA = itemLabelA;
		this.itemContainerA = itemContainerA;
		this.itemTitleB = itemTitleB;
		this.itemCountB = itemCountB;
		this.itemContainerB = itemContainerB;
		this.indicator = indicator;
		this.itemTitleC = itemTitleC;
		this.itemCountC = itemCountC;
		this.itemLabelC = itemLabelC;
		this.itemContainerC = itemContainerC;
		this.itemContainerD = itemContainerD;
		this.itemLabelD = itemLabelD;
		this.itemCountD = itemCountD;
		this.itemContainerE = itemContainerE;
		this.refreshLayout = refreshLayout;
		this.itemLabelE = itemLabelE;
		this.itemCountE = itemCountE;
		this.itemTitleD = itemTitleD;
		this.itemContainerF = itemContainerF;
		this.itemContainerG = itemContainerG;
		this.itemLabelF = itemLabelF;
		this.itemCountF = itemCountF;
		this.itemContainerH = itemContainerH;
		this.itemLabelG = itemLabelG;
		this.itemCountG = itemCountG;
		this.divider = divider;
		this.viewPager = viewPager;
	}

	@androidx.annotation.NonNull
	public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Uses the two-argument overload, so the layout is inflated detached, with a null parent
		// and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		// Same as the four-argument form with the default component; a null root means the view
		// gets no layout parameters from a parent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
			@androidx.annotation.Nullable Object bindingComponent) {
		// The cast succeeds only if the binding created for R.layout.K7 is a subclass of this
		// class; otherwise it throws ClassCastException.
		return ((HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K7, root, attachToRoot, bindingComponent));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static HomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		return ((HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K7, null, false, bindingComponent));
	}

	public static HomeFragmentBinding bind(@androidx.annotation.NonNull View view) {
		// Attaches a binding to a view already inflated from R.layout.K7 instead of inflating a
		// new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static HomeFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
		// view should be the root of an R.layout.K7 inflation, because that id is what the lookup
		// uses.
		return ((HomeFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.K7));
	}
}
