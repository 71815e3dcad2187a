/*
 * Gives typed access to the views of layout R.layout.f2, among them an AppBarLayout, a banner
 * pager with its indicator, a SmartRefreshLayout, a sliding tab strip and two ViewPager2
 * instances. A caller gets an instance either by binding an existing view or by inflating the
 * layout; each path ends in a ViewDataBinding call with R.layout.f2 followed by a cast. The
 * overloads without a component argument first fetch DataBindingUtil's default component. The
 * binding holds no logic beyond these final view references.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import skin.support.widget.SkinCompatTextView;

import views.skinView.SkinIndicatorView;

public abstract class HomeLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SkinIndicatorView indicatorView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SkinCompatTextView titleText;

    @NonNull
    public final SlidingTabLayout2 tabLayout2;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 secondViewPager2;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Arguments are stored by position, not by field order: the first LinearLayout becomes
     * linearLayout and the second linearLayout2, and of the two ViewPager2 arguments the first is
     * stored as viewPager2 and the last as secondViewPager2. Swapping either pair would still
     * compile but bind each field to the other view.
     */
    protected HomeLayoutBinding(Object obj, View view, int i10, AppBarLayout appBarLayout, BannerViewPager bannerViewPager, LinearLayout linearLayout, SkinIndicatorView skinIndicatorView, SkinCompatTextView skinCompatTextView, ImageView imageView, SmartRefreshLayout smartRefreshLayout, SlidingTabLayout2 slidingTabLayout2, TextView textView, LinearLayout linearLayout2, FrameLayout frameLayout, ViewPager2 viewPager2, ViewPager2 viewPager22) {
        super(obj, view, i10);
        this.appBar = appBarLayout;
        this.bannerPager = bannerViewPager;
        this.linearLayout = linearLayout;
        this.indicatorView = skinIndicatorView;
        this.titleText = skinCompatTextView;
        this.imageView = imageView;
        this.refreshLayout = smartRefreshLayout;
        this.tabLayout2 = slidingTabLayout2;
        this.textView = textView;
        this.linearLayout2 = linearLayout2;
        this.frameLayout = frameLayout;
        this.viewPager2 = viewPager2;
        this.secondViewPager2 = viewPager22;
    }

    /**
     * The view must be the root of a tree inflated from R.layout.f2.
     */
    public static HomeLayoutBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (HomeLayoutBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.f2);
    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given container
        // layout params.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLayoutBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // With z10 true the root joins viewGroup at once; with false the caller attaches it later.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLayoutBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (HomeLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.f2, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static HomeLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // All inflate overloads reach this layout id, so changing it here and in
        // inflateAttachedWithComponent keeps them consistent.
        return (HomeLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.f2, null, false, obj);
    }
}
