/*
 * Gives typed access to the twenty-five views of the tab_page layout. Among them are an app bar, a
 * tab layout, a ViewPager2, two RecyclerViews, a refresh layout and eight DinTextViews. Callers
 * get an instance from bind, for an existing tab_page root, or from inflate, which inflates it.
 * The overloads without a component fill in DataBindingUtil's default component. The deprecated
 * ones delegate to ViewDataBinding with the fixed tab_page id and cast the result to this class.
 * The constructor stores each view once after calling super.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Abstract; instances come only from the static bind and inflate methods, cast from what
 * ViewDataBinding returns.
 */
public abstract class TabPageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @androidx.annotation.NonNull
    public final android.widget.CheckBox selectAllBox;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final views.skinView.SkinIndicatorView indicatorView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final views.DinTextView dataText;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelText;

    @androidx.annotation.NonNull
    public final views.DinTextView highText;

    @androidx.annotation.NonNull
    public final views.DinTextView lowText;

    @androidx.annotation.NonNull
    public final views.DinTextView openText;

    /**
     * A ViewPager2 is built on RecyclerView, so it takes a RecyclerView.Adapter such as
     * FragmentStateAdapter, not a PagerAdapter.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pagerView;

    @androidx.annotation.NonNull
    public final views.DinTextView priceText;

    @androidx.annotation.NonNull
    public final views.DinTextView changeText;

    /**
     * Declared through the imported FrameLayout name. It is the same android.widget.FrameLayout
     * type as contentFrame, written fully qualified above.
     */
    @androidx.annotation.NonNull
    public final FrameLayout overlayFrame;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final views.DinTextView volumeText;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final android.view.View dividerView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout headerLayout;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bottomLayout;

    @androidx.annotation.NonNull
    public final views.DinTextView turnoverText;

    /** The explanation entry (R.id.Rm) that opens the explanation page. */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout explainLayout;

    /**
     * Many parameters share a type: eight DinTextViews, four LinearLayouts, two FrameLayouts, two
     * RecyclerViews and two TextViews. Within each group, a caller passing views in the wrong
     * order compiles cleanly and binds the wrong view to a field. The order also differs from the
     * field declarations (headerLayout comes third here), so match by name when editing.
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected TabPageBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.CheckBox selectAllBox,
            android.widget.LinearLayout headerLayout,
            android.widget.FrameLayout contentFrame,
            android.widget.LinearLayout bottomLayout,
            android.widget.TextView titleText,
            views.skinView.SkinIndicatorView indicatorView,
            androidx.recyclerview.widget.RecyclerView firstList,
            androidx.recyclerview.widget.RecyclerView secondList,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            com.flyco.tablayout.CommonTabLayout tabLayout,
            views.DinTextView dataText,
            android.widget.TextView labelText,
            views.DinTextView priceText,
            views.DinTextView changeText,
            views.DinTextView volumeText,
            views.DinTextView turnoverText,
            views.DinTextView highText,
            views.DinTextView lowText,
            views.DinTextView openText,
            android.view.View dividerView,
            androidx.viewpager2.widget.ViewPager2 pagerView,
            android.widget.LinearLayout footerLayout,
            android.widget.FrameLayout overlayFrame,
            android.widget.LinearLayout explainLayout
    ) {
        // Must run before the assignments, as Java requires for a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.selectAllBox = selectAllBox;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.indicatorView = indicatorView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.dataText = dataText;
        this.labelText = labelText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.turnoverText = turnoverText;
        this.highText = highText;
        this.lowText = lowText;
        this.openText = openText;
        this.dividerView = dividerView;
        this.pagerView = pagerView;
        this.footerLayout = footerLayout;
        this.overlayFrame = overlayFrame;
        this.explainLayout = explainLayout;
    }

    /**
     * The view must be the root of an inflated tab_page. The default component, which may be null,
     * is forwarded.
     */
    public static TabPageBinding bind(@androidx.annotation.NonNull View view) {
        return TabPageBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untouched. The cast throws ClassCastException if the binding
     * returned for tab_page is of another class.
     */
    @Deprecated
    public static TabPageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (TabPageBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.tab_page);
    }

    /**
     * Inflates without a parent, so the root is detached and has no layout params from a
     * container.
     */
    @androidx.annotation.NonNull
    public static TabPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TabPageBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params. With attachToRoot true the new view is also added to
     * root, per LayoutInflater.
     */
    @androidx.annotation.NonNull
    public static TabPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return TabPageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The end point of the inflate overloads, calling inflateInternal with R.layout.tab_page.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static TabPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (TabPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.tab_page, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static TabPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (TabPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.tab_page, null, false, component);
    }
}
