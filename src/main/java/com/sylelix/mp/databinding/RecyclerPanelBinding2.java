/*
 * Wraps layout R.layout.z2 and exposes a LinearLayout container, a RecyclerView and a title
 * TextView as final fields. Callers obtain it with bind on an already inflated tree or with
 * inflate, and every overload lacking a component argument forwards with DataBindingUtil's default
 * component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class RecyclerPanelBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * The arguments have three distinct types, so the compiler rejects any reordering; each is
     * stored once and the fields never change afterward.
     */
    protected RecyclerPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static RecyclerPanelBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerPanelBinding2 bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The layout id passed here ties this binding to its layout; a view inflated from another
        // layout will not yield a RecyclerPanelBinding2.
        return (RecyclerPanelBinding2)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.z2);
    }

    @androidx.annotation.NonNull
    public static RecyclerPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecyclerPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged; the tree is added to root only when
        // root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecyclerPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.z2, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecyclerPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // No parent: the XML root's layout_ attributes are dropped, so callers adding the root to
        // a parent may need to set layout parameters themselves.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.z2, null, false, component);
    }
}
