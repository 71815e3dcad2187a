/*
 * Holds typed, final references to the thirty views of layout R.layout.Z1, for code that drives
 * this screen without id lookups. The screen mixes a banner pager, a check box, two RecyclerView
 * lists, a SmartRefreshLayout, a ViewPager2 and many text and layout containers. Every public
 * factory funnels into one of two ViewDataBinding calls: bind for a view tree that already exists,
 * or inflateInternal to build one. The overloads without a component fill in DataBindingUtil's
 * default component before forwarding. The fields are set once in the constructor and never
 * reassigned, so holders of a HomeBinding can cache any field.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import views.DinTextView;
import views.MsgView;
import views.NestedScrollableHost;
import views.StatusView;
import views.skinView.SkinIndicatorView;

/**
 * Abstract; the instances callers receive are produced by the ViewDataBinding base for R.layout.Z1
 * and cast to this type in the factory methods.
 */
public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final BannerViewPager bannerPager;

    @androidx.annotation.NonNull
    public final CheckBox agreeCheckBox;

    @androidx.annotation.NonNull
    public final LinearLayout topLayout;

    @androidx.annotation.NonNull
    public final DinTextView amountText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final SkinIndicatorView indicatorView;

    @androidx.annotation.NonNull
    public final TextView captionText;

    @androidx.annotation.NonNull
    public final DinTextView priceText;

    @androidx.annotation.NonNull
    public final TextView infoText;

    @androidx.annotation.NonNull
    public final NestedScrollableHost scrollHost;

    @androidx.annotation.NonNull
    public final LinearLayout row1Layout;

    @androidx.annotation.NonNull
    public final LinearLayout row2Layout;

    @androidx.annotation.NonNull
    public final MsgView msgView;

    @androidx.annotation.NonNull
    public final LinearLayout row3Layout;

    @androidx.annotation.NonNull
    public final RecyclerView listView;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final StatusView statusView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final TextView footerText;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout1;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout2;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout3;

    @androidx.annotation.NonNull
    public final RecyclerView gridView;

    @androidx.annotation.NonNull
    public final RelativeLayout container1;

    @androidx.annotation.NonNull
    public final RelativeLayout container2;

    @androidx.annotation.NonNull
    public final RelativeLayout container3;

    @androidx.annotation.NonNull
    public final DinTextView badgeText;

    @androidx.annotation.NonNull
    public final TextView statusText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    /**
     * Forwards the component, root and observed-field count to the base, then stores thirty views
     * in parameter order. Several runs of the list share a type: four LinearLayout values, three
     * RelativeLayout values, two RecyclerView values and many TextView values. Any reordering of
     * arguments within those runs compiles silently and mislabels views.
     */
    protected HomeBinding(Object bindingComponent, View root, int localFieldCount,
                          BannerViewPager bannerPager, CheckBox agreeCheckBox, LinearLayout topLayout, DinTextView amountText, TextView subtitleText, SkinIndicatorView indicatorView, TextView captionText, DinTextView priceText, TextView infoText, NestedScrollableHost scrollHost, LinearLayout row1Layout, LinearLayout row2Layout, MsgView msgView, LinearLayout row3Layout, RecyclerView listView, ImageView arrowIcon, StatusView statusView, SmartRefreshLayout refreshLayout, TextView footerText, LinearLayout footerLayout1, LinearLayout footerLayout2, LinearLayout footerLayout3, RecyclerView gridView, RelativeLayout container1, RelativeLayout container2, RelativeLayout container3, DinTextView badgeText, TextView statusText, TextView timeText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bannerPager = bannerPager;
        this.agreeCheckBox = agreeCheckBox;
        this.topLayout = topLayout;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.indicatorView = indicatorView;
        this.captionText = captionText;
        this.priceText = priceText;
        this.infoText = infoText;
        this.scrollHost = scrollHost;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.msgView = msgView;
        this.row3Layout = row3Layout;
        this.listView = listView;
        this.arrowIcon = arrowIcon;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.footerText = footerText;
        this.footerLayout1 = footerLayout1;
        this.footerLayout2 = footerLayout2;
        this.footerLayout3 = footerLayout3;
        this.gridView = gridView;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.viewPager = viewPager;
    }

    /**
     * Suits a root view inflated elsewhere, for example by a fragment or adapter, when the caller
     * still wants typed access to its children.
     */
    public static HomeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Resolves the binding through R.layout.Z1; the view passed in must come from that layout
        // for the cast to succeed.
        return (HomeBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.Z1);
    }

    /**
     * Inflates with no parent, via the two-argument overload below.
     */
    @androidx.annotation.NonNull
    public static HomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent decides whether the inflated root joins parent right away; with false the
     * root is only measured against parent's layout parameter type and still has to be added by
     * the caller.
     */
    @androidx.annotation.NonNull
    public static HomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but the three-argument inflate depends on it, so edits here affect every
     * inflation of this layout that supplies a parent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static HomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                      boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (HomeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.Z1, parent, attachToParent, component);
    }

    /**
     * Uses no parent and no attachment; the root's layout_ attributes stay unresolved until the
     * caller attaches it with explicit layout parameters.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static HomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (HomeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.Z1, null, false, component);
    }

}
