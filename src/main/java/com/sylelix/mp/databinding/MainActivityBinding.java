/*
 * Declares the typed view fields of the activity_main layout, together with static helpers that
 * inflate activity_main or bind an existing view. There are 27 views, among them an AppBarLayout,
 * a SmartRefreshLayout, a ViewPager2, a CheckBox, TextView and DinTextView labels, and custom
 * views from the views package. The helpers all end in ViewDataBinding's bind or inflateInternal
 * with R.layout.activity_main and cast the result to this type. Those without a component argument
 * use DataBindingUtil's default component. A concrete subclass supplies every view through the
 * protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.CapitalPotionRv;
import views.DinTextView;
import views.FakeBoldTextView;
import views.skinView.SkinIndicatorView;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {
	@androidx.annotation.NonNull
	public final TextView balanceLabel;
	@androidx.annotation.NonNull
	public final AppBarLayout appBar;
	@androidx.annotation.NonNull
	public final LinearLayout bottomContent;
	@androidx.annotation.NonNull
	public final CheckBox agreeCheckBox;
	@androidx.annotation.NonNull
	public final LinearLayout centerAction;
	@androidx.annotation.NonNull
	public final LinearLayout contentLayout;
	@androidx.annotation.NonNull
	public final TextView clickText;
	@androidx.annotation.NonNull
	public final LinearLayout footerLayout;
	@androidx.annotation.NonNull
	public final FrameLayout noticeContainer;
	/**
	 * Typed as the custom DinTextView class, like the other DinTextView fields, so callers can
	 * reach its own methods without casting.
	 */
	@androidx.annotation.NonNull
	public final DinTextView balanceText;
	@androidx.annotation.NonNull
	public final LinearLayout headLine;
	@androidx.annotation.NonNull
	public final DinTextView curText;
	@androidx.annotation.NonNull
	public final DinTextView expenseText;
	@androidx.annotation.NonNull
	public final TextView curStatus;
	@androidx.annotation.NonNull
	public final SkinIndicatorView indicatorView;
	@androidx.annotation.NonNull
	public final DinTextView lastWinText;
	@androidx.annotation.NonNull
	public final FakeBoldTextView boldTitle;
	/**
	 * Exposed as the custom CapitalPotionRv type rather than a generic view, so its own API is
	 * available directly.
	 */
	@androidx.annotation.NonNull
	public final CapitalPotionRv capitalList;
	/**
	 * Typed as SmartRefreshLayout so callers can use that library's refresh API on it without
	 * casting.
	 */
	@androidx.annotation.NonNull
	public final SmartRefreshLayout refreshLayout;
	@androidx.annotation.NonNull
	public final TextView lotteryTimeText;
	@androidx.annotation.NonNull
	public final TextView nowTime;
	@androidx.annotation.NonNull
	public final TextView openNumber;
	@androidx.annotation.NonNull
	public final DinTextView rechargeText;
	@androidx.annotation.NonNull
	public final TextView period;
	/**
	 * This is a ViewPager2, not the older ViewPager, so it needs adapters and page callbacks built
	 * for ViewPager2.
	 */
	@androidx.annotation.NonNull
	public final ViewPager2 viewPager;
	@androidx.annotation.NonNull
	public final LinearLayout rightLayout;
	@androidx.annotation.NonNull
	public final DinTextView separateText;
	/**
	 * Among the 27 parameters are seven TextView, six DinTextView and six LinearLayout ones.
	 * Arguments of the same type can be swapped without a compile error, so the order must match
	 * the assignments below.
	 */
	protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView balanceLabel, AppBarLayout appBar, LinearLayout bottomContent
		, CheckBox agreeCheckBox, LinearLayout centerAction, LinearLayout contentLayout
		, TextView clickText, LinearLayout footerLayout, FrameLayout noticeContainer
		, DinTextView balanceText, LinearLayout headLine, DinTextView curText
		, DinTextView expenseText, TextView curStatus, SkinIndicatorView indicatorView
		, DinTextView lastWinText, FakeBoldTextView boldTitle, CapitalPotionRv capitalList
		, SmartRefreshLayout refreshLayout, TextView lotteryTimeText, TextView nowTime
		, TextView openNumber, DinTextView rechargeText, TextView period
		, ViewPager2 viewPager, LinearLayout rightLayout, DinTextView separateText) {
		// _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields
		// the subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.balanceLabel = balanceLabel;
		this.appBar = appBar;
		this.bottomContent = bottomContent;
		this.agreeCheckBox = agreeCheckBox;
		this.centerAction = centerAction;
		this.contentLayout = contentLayout;
		this.clickText = clickText;
		this.footerLayout = footerLayout;
		this.noticeContainer = noticeContainer;
		this.balanceText = balanceText;
		this.headLine = headLine;
		this.curText = curText;
		this.expenseText = expenseText;
		this.curStatus = curStatus;
		this.indicatorView = indicatorView;
		this.lastWinText = lastWinText;
		this.boldTitle = boldTitle;
		this.capitalList = capitalList;
		this.refreshLayout = refreshLayout;
		this.lotteryTimeText = lotteryTimeText;
		this.nowTime = nowTime;
		this.openNumber = openNumber;
		this.rechargeText = rechargeText;
		this.period = period;
		this.viewPager = viewPager;
		this.rightLayout = rightLayout;
		this.separateText = separateText;
	}
	/**
	 * Binds a view already inflated from activity_main, using the default binding component.
	 */
	public static MainActivityBinding bind(@androidx.annotation.NonNull View view) {
		return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MainActivityBinding bindWithComponent(@androidx.annotation.NonNull View
			view, @androidx.annotation.Nullable Object bindingComponent) {
		// The cast assumes the binding created for activity_main is a MainActivityBinding
		// subclass.
		return (MainActivityBinding) bind(bindingComponent, view, R.layout.activity_main);
	}

	@androidx.annotation.NonNull
	public static MainActivityBinding inflate(
			@androidx.annotation.NonNull LayoutInflater inflater) {
		// Inflates without a parent, because inflateWithComponent passes a null root and
		// attachToRoot false.
		return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static MainActivityBinding inflateWithParent(
			@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup
			root, boolean attachToRoot) {
		// Passing the real parent lets the root's layout attributes be resolved against it. When
		// attachToRoot is true, the view is also added to that parent.
		return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static MainActivityBinding inflateWithParentAndComponent(@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
		// Every inflating helper ends here or in inflateWithComponent. The component is passed to
		// inflateInternal as given.
		return (MainActivityBinding) inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static MainActivityBinding inflateWithComponent(@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		// Same as inflateWithParentAndComponent with a null root and attachToRoot false.
		return (MainActivityBinding) inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
	}
}
