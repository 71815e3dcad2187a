/*
 * Declares the abstract binding type for layout R.layout.A8, holding five non-null view
 * references: two RecyclerViews, a DinTextView and two LinearLayouts. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout, and bind checks an existing view against
 * it. The overloads without a component substitute DataBindingUtil.getDefaultComponent(). Each
 * result is cast to this type, so callers reach the views through these fields.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView buyRv;

    @androidx.annotation.NonNull
    public final DinTextView titleText;

    @androidx.annotation.NonNull
    public final LinearLayout leftPanel;

    @androidx.annotation.NonNull
    public final LinearLayout rightPanel;

    @androidx.annotation.NonNull
    public final RecyclerView sellRv;

    /**
     * Stores each view as given after the base constructor runs; the values come from the
     * subclass's slot mapping and are not checked here.
     */
    protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView buyRv, DinTextView titleText, LinearLayout leftPanel, LinearLayout rightPanel,
                                    RecyclerView sellRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyRv = buyRv;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.sellRv = sellRv;
    }

    @androidx.annotation.NonNull
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters, and attachToRoot adds the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                @androidx.annotation.Nullable Object component) {
        return (RecyclerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.A8, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, the same as the one-argument inflate but
        // with an explicit component.
        return (RecyclerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.A8, null, false, component);
    }

    public static RecyclerLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerLayoutBinding bind(@androidx.annotation.NonNull View view,
                                             @androidx.annotation.Nullable Object component) {
        // The view must be the root of an inflated R.layout.A8; the cast assumes the returned
        // binding is of this type.
        return (RecyclerLayoutBinding) ViewDataBinding.bind(component, view, R.layout.A8);
    }
}
