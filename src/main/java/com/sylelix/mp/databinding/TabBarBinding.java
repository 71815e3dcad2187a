/*
 * Holds a content FrameLayout, a bottom LinearLayout and five TabView tabs for one layout, plus
 * static factories tied to R.layout.Y. Every inflate overload reaches
 * ViewDataBinding.inflateInternal, and both bind overloads reach ViewDataBinding.bind. The forms
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.TabView;

public abstract class TabBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;
    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    public final TabView tabFive;
    @androidx.annotation.NonNull
    public final TabView tabFour;
    @androidx.annotation.NonNull
    public final TabView tabOne;
    @androidx.annotation.NonNull
    public final TabView tabThree;
    @androidx.annotation.NonNull
    public final TabView tabTwo;

    /**
     * Parameters arrive as tabFive, contentFrame, tabFour, tabOne, tabThree, bottomLayout, tabTwo,
     * which differs from the field order. The five TabView slots share a type, so passing the tabs
     * in numeric order still compiles but swaps them.
     */
    protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabView tabFive, FrameLayout contentFrame, TabView tabFour, TabView tabOne,
        TabView tabThree, LinearLayout bottomLayout, TabView tabTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.tabFive = tabFive;
        this.tabFour = tabFour;
        this.tabOne = tabOne;
        this.tabThree = tabThree;
        this.tabTwo = tabTwo;
    }

    @androidx.annotation.NonNull
    public static TabBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the result is added to root; with false, root only supplies layout
     * parameters.
     */
    @androidx.annotation.NonNull
    public static TabBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast relies on the binding built for R.layout.Y extending TabBarBinding; otherwise a
        // ClassCastException is thrown.
        return ((TabBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Y, root, attachToRoot, component));
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((TabBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Y, null, false, component));
    }

    /**
     * Wraps an existing R.layout.Y root view with the default component instead of inflating.
     */
    public static TabBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (TabBarBinding) bind(component, view, R.layout.Y);
    }
}
