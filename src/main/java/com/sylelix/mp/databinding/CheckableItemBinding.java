/*
 * Holds typed references to the ten views of layout R.layout.Y2 and offers static entry points
 * that either wrap an existing view tree or inflate a new one. Each bind overload ends in
 * ViewDataBinding.bind and each inflate overload ends in ViewDataBinding.inflateInternal. The
 * forms without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated forms that take one. The class is abstract, so callers receive whatever concrete
 * subclass the data binding library returns for R.layout.Y2, cast down to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sylelix.mp.R;

import views.DinTextView;
import views.skinView.SkinIndicatorView;

/**
 * Instances come only from the static bind and inflate methods below, because the constructor is
 * protected and the class is abstract.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once by the constructor, so a binding always refers to the
     * view objects it was built with.
     */
    @NonNull
    public final DinTextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SkinIndicatorView indicatorView;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final DinTextView firstValueText;

    @NonNull
    public final DinTextView secondValueText;

    @NonNull
    public final DinTextView thirdValueText;

    @NonNull
    public final ViewPager2 itemPager;

    /**
     * The four DinTextView parameters and the two TextView parameters share types, so swapping two
     * of them would still compile but wire the wrong view; the position of each argument is what
     * matters. _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its table
     * of observed local fields.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DinTextView valueText, TextView labelText, CheckBox selectBox,
            ImageView iconView, SkinIndicatorView indicatorView, TextView unitText,
            DinTextView firstValueText, DinTextView secondValueText, DinTextView thirdValueText,
            ViewPager2 itemPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        this.labelText = labelText;
        this.selectBox = selectBox;
        this.iconView = iconView;
        this.indicatorView = indicatorView;
        this.unitText = unitText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.itemPager = itemPager;
    }

    /**
     * DataBindingUtil.getDefaultComponent() is read on each call, so this picks up whatever
     * component setDefaultComponent last installed, or null if none was set.
     */
    public static CheckableItemBinding bind(@NonNull View view) {
        return CheckableItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from R.layout.Y2, because the library
        // chooses the binding class from that id and the result is cast to this type.
        return (CheckableItemBinding) ViewDataBinding.bind(component, view, R.layout.Y2);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return CheckableItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Per LayoutInflater, root only supplies layout parameters when attachToRoot is false;
        // when attachToRoot is true, the new tree is also added to root.
        return CheckableItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (CheckableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Y2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the tree is detached and its root has no parent layout
        // parameters, so the caller must add getRoot() to a parent itself.
        return (CheckableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Y2, null, false, component);
    }
}
