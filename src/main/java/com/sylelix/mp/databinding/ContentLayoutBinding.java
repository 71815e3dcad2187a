/*
 * Holds typed references to the views of layout R.layout.t8 so callers reach them through fields
 * instead of lookups by id. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one once in a final field. The static inflate methods create the
 * view tree and its binding together through ViewDataBinding.inflateInternal. The bind methods
 * attach a binding to a tree that already exists. Every entry point without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to a variant that takes one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

/**
 * The class has no view lookup of its own and receives every view through its constructor, so it
 * cannot be instantiated directly.
 */
public abstract class ContentLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each field below is set exactly once, in the constructor, from the parameter of the same
     * name; the NonNull annotation records the expectation, while the constructor assigns each
     * argument as it is passed.
     */
    @androidx.annotation.NonNull
    public final LinearLayout actionLayout;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final LinearLayout amountLayout;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final ImageButton backButton;

    @androidx.annotation.NonNull
    public final LinearLayout bodyLayout;

    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;

    @androidx.annotation.NonNull
    public final ImageView chartIcon;

    @androidx.annotation.NonNull
    public final LinearLayout changeLayout;

    @androidx.annotation.NonNull
    public final TextView changeText;

    @androidx.annotation.NonNull
    public final ImageView checkIcon;

    @androidx.annotation.NonNull
    public final ImageButton closeButton;

    @androidx.annotation.NonNull
    public final LinearLayout closeLayout;

    @androidx.annotation.NonNull
    public final LinearLayout contentBox;

    @androidx.annotation.NonNull
    public final LinearLayout dataLayout;

    @androidx.annotation.NonNull
    public final ImageView downIcon;

    @androidx.annotation.NonNull
    public final LinearLayout emptyLayout;

    @androidx.annotation.NonNull
    public final LinearLayout extraLayout;

    @androidx.annotation.NonNull
    public final ImageView favIcon;

    @androidx.annotation.NonNull
    public final LinearLayout filterLayout;

    @androidx.annotation.NonNull
    public final ImageView flagIcon;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final LinearLayout groupLayout;

    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;

    @androidx.annotation.NonNull
    public final LinearLayout highLayout;

    @androidx.annotation.NonNull
    public final ImageView indicatorIcon;

    @androidx.annotation.NonNull
    public final ImageView infoIcon;

    @androidx.annotation.NonNull
    public final LinearLayout itemLayout;

    @androidx.annotation.NonNull
    public final ImageView leftIcon;

    @androidx.annotation.NonNull
    public final ImageView logoIcon;

    @androidx.annotation.NonNull
    public final LinearLayout listLayout;

    @androidx.annotation.NonNull
    public final LinearLayout lowLayout;

    @androidx.annotation.NonNull
    public final ImageView markIcon;

    @androidx.annotation.NonNull
    public final ImageView moreIcon;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final LinearLayout openLayout;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final LinearLayout priceLayout;

    @androidx.annotation.NonNull
    public final ImageView refreshIcon;

    @androidx.annotation.NonNull
    public final TextView rateText;

    @androidx.annotation.NonNull
    public final LinearLayout rateLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final ImageView rightIcon;

    @androidx.annotation.NonNull
    public final LinearLayout searchLayout;

    @androidx.annotation.NonNull
    public final ImageView shareIcon;

    @androidx.annotation.NonNull
    public final ImageView sortIcon;

    @androidx.annotation.NonNull
    public final LinearLayout sortLayout;

    @androidx.annotation.NonNull
    public final ImageView statusIcon;

    @androidx.annotation.NonNull
    public final LinearLayout tabLayout;

    @androidx.annotation.NonNull
    public final LinearLayout tailLayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final ImageView tipIcon;

    @androidx.annotation.NonNull
    public final LinearLayout turnoverLayout;

    @androidx.annotation.NonNull
    public final ImageView upIcon;

    @androidx.annotation.NonNull
    public final LinearLayout volumeLayout;

    @androidx.annotation.NonNull
    public final ImageView warnIcon;

    /**
     * Parameters are positional and their order differs from the field order above. Many share a
     * type (many LinearLayout and ImageView, five TextView, two ImageButton), so a subclass that
     * swaps two same-typed arguments still compiles but wires the wrong view into a field. Match
     * arguments to this parameter list, not to the field list.
     */
    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageButton backButton, LinearLayout actionLayout,
                                   LinearLayout amountLayout, LinearLayout bodyLayout, LinearLayout bottomLayout,
                                   LinearLayout changeLayout, LinearLayout closeLayout, LinearLayout contentBox,
                                   LinearLayout dataLayout, LinearLayout emptyLayout, LinearLayout extraLayout,
                                   LinearLayout filterLayout, LinearLayout footerLayout, LinearLayout groupLayout,
                                   LinearLayout headerLayout, LinearLayout highLayout, TextView changeText,
                                   LinearLayout itemLayout, LinearLayout listLayout, LinearLayout lowLayout,
                                   LinearLayout openLayout, LinearLayout priceLayout, RecyclerView recyclerView,
                                   ImageButton closeButton, LinearLayout rateLayout, ImageView arrowIcon,
                                   ImageView badgeIcon, ImageView chartIcon, ImageView checkIcon,
                                   ImageView downIcon, ImageView favIcon, ImageView flagIcon,
                                   ImageView indicatorIcon, ImageView infoIcon, ImageView leftIcon,
                                   ImageView logoIcon, ImageView markIcon, ImageView moreIcon,
                                   ImageView refreshIcon, ImageView rightIcon, LinearLayout searchLayout,
                                   TextView nameText, ImageView shareIcon, ImageView sortIcon,
                                   ImageView statusIcon, LinearLayout sortLayout, LinearLayout tabLayout,
                                   LinearLayout tailLayout, TextView priceText, TextView rateText,
                                   TextView titleText, ImageView tipIcon, ImageView upIcon,
                                   ImageView warnIcon, LinearLayout titleLayout, LinearLayout turnoverLayout,
                                   LinearLayout volumeLayout) {
        // The base class is initialised first; _localFieldCount sizes the set of observable
        // objects the binding may track, and _root becomes the binding's root view.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments only copy references; nothing here inspects or configures a view, so
        // any initial state comes from the inflated layout itself.
        this.actionLayout = actionLayout;
        this.arrowIcon = arrowIcon;
        this.amountLayout = amountLayout;
        this.badgeIcon = badgeIcon;
        this.backButton = backButton;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.chartIcon = chartIcon;
        this.changeLayout = changeLayout;
        this.changeText = changeText;
        this.checkIcon = checkIcon;
        this.closeButton = closeButton;
        this.closeLayout = closeLayout;
        this.contentBox = contentBox;
        this.dataLayout = dataLayout;
        this.downIcon = downIcon;
        this.emptyLayout = emptyLayout;
        this.extraLayout = extraLayout;
        this.favIcon = favIcon;
        this.filterLayout = filterLayout;
        this.flagIcon = flagIcon;
        this.footerLayout = footerLayout;
        this.groupLayout = groupLayout;
        this.headerLayout = headerLayout;
        this.highLayout = highLayout;
        this.indicatorIcon = indicatorIcon;
        this.infoIcon = infoIcon;
        this.itemLayout = itemLayout;
        this.leftIcon = leftIcon;
        this.logoIcon = logoIcon;
        this.listLayout = listLayout;
        this.lowLayout = lowLayout;
        this.markIcon = markIcon;
        this.moreIcon = moreIcon;
        this.nameText = nameText;
        this.openLayout = openLayout;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.refreshIcon = refreshIcon;
        this.rateText = rateText;
        this.rateLayout = rateLayout;
        this.recyclerView = recyclerView;
        this.rightIcon = rightIcon;
        this.searchLayout = searchLayout;
        this.shareIcon = shareIcon;
        this.sortIcon = sortIcon;
        this.sortLayout = sortLayout;
        this.statusIcon = statusIcon;
        this.tabLayout = tabLayout;
        this.tailLayout = tailLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.tipIcon = tipIcon;
        this.turnoverLayout = turnoverLayout;
        this.upIcon = upIcon;
        this.volumeLayout = volumeLayout;
        this.warnIcon = warnIcon;
    }

    /**
     * Inflates R.layout.t8 with a null parent and attachToRoot false, so the returned root is
     * detached and gets no layout params from a parent; componentContext may be null and is passed
     * straight to inflateInternal.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ContentLayoutBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object componentContext) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.t8, null, false, componentContext);
    }

    /**
     * Shortcut for inflateWithComponent with the default component, so it also yields a detached
     * root; use the three-argument form when the tree must be measured against a parent.
     */
    @androidx.annotation.NonNull
    public static ContentLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged: with true the new tree is added to root,
     * with false root only supplies layout parameters, and a null root behaves like the
     * one-argument inflate.
     */
    @androidx.annotation.NonNull
    public static ContentLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component. inflateInternal picks the binding class for
     * R.layout.t8 and is generic, so its result needs no cast here.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ContentLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.t8, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that was already inflated, using the default component; the view is
     * expected to be the root of R.layout.t8.
     */
    public static ContentLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind returns the binding for R.layout.t8 typed as a plain ViewDataBinding,
     * hence the cast; it succeeds only if the mapper produces a ContentLayoutBinding subclass for
     * that layout.
     */
    @Deprecated
    public static ContentLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ContentLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.t8);
    }
}
