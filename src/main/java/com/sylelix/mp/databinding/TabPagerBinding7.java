/*
 * Binds layout R.layout.d to nine final view fields, including a SlidingTabLayout2 from the
 * FlycoTabLayout library, a ViewPager2 and custom BackView, StatusView and DinTextView types. This
 * class itself stores the references and links neither the tab layout nor the pager to the other.
 * The protected constructor sets all fields, so a subclass, obtained through the static factories,
 * supplies the views. bindView attaches to an inflated view and inflateView creates one. Overloads
 * lacking a component use the default one and forward to the deprecated versions that call
 * ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.sylelix.mp.R;

import views.BackView;
import views.DinTextView;
import views.StatusView;

public abstract class TabPagerBinding7 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final BackView backView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final StatusView statusView;

    /**
     * The tab strip and viewPager are separate references. Any pairing of tabs to pages has to be
     * set up by the caller.
     */
    @androidx.annotation.NonNull
    public final SlidingTabLayout2 tabLayout;

    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    @androidx.annotation.NonNull
    public final DinTextView dinText;

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    /**
     * The nine views are all of distinct types except none repeat, so a misordered argument here
     * fails to compile, unlike bindings with many TextView parameters.
     */
    protected TabPagerBinding7(Object bindingComponent, View view, int localFieldCount, BackView backView, ImageView imageView,
                               StatusView statusView, SlidingTabLayout2 tabLayout, FrameLayout frameLayout, TextView titleText,
                               LinearLayout linearLayout, DinTextView dinText, ViewPager2 viewPager)
    {
        super(bindingComponent, view, localFieldCount);
        this.backView = backView;
        this.imageView = imageView;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.dinText = dinText;
        this.viewPager = viewPager;
    }

    /**
     * The view must have been inflated from R.layout.d. Otherwise the bind lookup or the cast to
     * TabPagerBinding7 fails.
     */
    public static TabPagerBinding7 bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding7 bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return ((TabPagerBinding7) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.d));
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding7 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null viewGroup, the root takes that parent's layout params. Setting
     * attachToParent to true also adds it as a child.
     */
    @androidx.annotation.NonNull
    public static TabPagerBinding7 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding7 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return ((TabPagerBinding7) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.d, viewGroup, attachToParent, bindingComponent));
    }

    /**
     * The root is inflated without a parent, so layout_ attributes on it are ignored until the
     * view is attached.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding7 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        return ((TabPagerBinding7) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.d, null, false, bindingComponent));
    }
}
