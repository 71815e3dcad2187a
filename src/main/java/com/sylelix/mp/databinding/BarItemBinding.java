/*
 * Exposes seven views of the R.layout.q0 tree as final fields, set once in the protected
 * constructor. The bind overloads wrap a view already built from that layout, and the inflate
 * overloads build one. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which cast the
 * library's result to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;

public abstract class BarItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final BaseBar bar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * rootLayout, contentLayout and footerLayout all have type RelativeLayout, so their argument
     * order is checked only by position, not by the compiler.
     */
    protected BarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, RelativeLayout rootLayout, ImageView iconImage,
            RelativeLayout contentLayout, BaseBar bar, TextView subtitleText,
            RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.bar = bar;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    public static BarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BarItemBinding) ViewDataBinding.bind(component, view, R.layout.q0);
    }

    @NonNull
    public static BarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, LayoutInflater adds the new tree to
        // root. When it is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every bind and inflate path here refers to R.layout.q0, and the casts hold only while
        // that layout's binding is of this type.
        return (BarItemBinding) inflateInternal(inflater, R.layout.q0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BarItemBinding) inflateInternal(inflater, R.layout.q0, null, false, component);
    }
}
