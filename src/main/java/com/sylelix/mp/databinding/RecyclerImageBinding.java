/*
 * Binds layout R.layout.M2, giving direct access to a title TextView, a RecyclerView, an
 * ImageView, and statusView, a nested binding of type EmptyViewBinding. The static bind and
 * inflate overloads either wrap an existing tree or inflate a new one, and those without a
 * component argument use DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class RecyclerImageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * statusView is a binding rather than a View, so its views are reached through its own fields
     * and its root through statusView.getRoot().
     */
    @androidx.annotation.NonNull
    public final EmptyViewBinding statusView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    /**
     * The four arguments have distinct, unrelated types, so a reordered call fails to compile
     * rather than mixing up fields.
     */
    protected RecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RecyclerView recyclerView, EmptyViewBinding statusView,
        ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.imageView = imageView;
    }

    public static RecyclerImageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerImageBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // Expects the root view of a tree inflated from R.layout.M2, since the layout id decides
        // which binding the mapper builds.
        return (RecyclerImageBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.M2);
    }

    @androidx.annotation.NonNull
    public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root still supplies the layout parameters, the usual
        // choice when the caller adds the view later, for example as a list item.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.M2, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.M2, null, false, component);
    }
}
