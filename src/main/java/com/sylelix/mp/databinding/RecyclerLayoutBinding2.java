/*
 * Wraps recycler_layout_2, whose only exposed view is a RecyclerView, and builds instances by
 * inflating that layout or by binding an existing view through the data binding library.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class RecyclerLayoutBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView listView;


    /**
     * A single view argument, so there is no ordering to get wrong; it is stored in listView after
     * the superclass is built.
     */
    protected RecyclerLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView) {
        // The superclass receives the root view and the local field count before listView is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    /**
     * Goes through the component overload to inflateInternal with a null root and attachToRoot
     * false, so the RecyclerView's parent is not yet set.
     */
    public static @androidx.annotation.NonNull RecyclerLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root is used only for
     * layout params.
     */
    public static @androidx.annotation.NonNull RecyclerLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull RecyclerLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component
    ) {
        // Every inflate overload of this class ends here or in the two-argument component
        // overload, both with R.layout.recycler_layout_2.
        return ((RecyclerLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_layout_2, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull RecyclerLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        return ((RecyclerLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_layout_2, null, false, component));
    }

    /**
     * Binds a view already inflated from recycler_layout_2, using the default component.
     */
    public static RecyclerLayoutBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerLayoutBinding2 bind(@androidx.annotation.NonNull View view,
                                              @androidx.annotation.Nullable Object component) {
        // The layout id tells the library which layout the view belongs to before the cast to
        // RecyclerLayoutBinding2.
        return (RecyclerLayoutBinding2)ViewDataBinding.bind(component, view, R.layout.recycler_layout_2);
    }
}
