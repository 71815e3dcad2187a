/*
 * Exposes the two views of layout R.layout.p1, a title text and a MaxHeightRecyclerView list, as
 * final fields. Instances come only from the bind and inflate factories. The short overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which hand R.layout.p1
 * to ViewDataBinding and cast the result.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final MaxHeightRecyclerView itemList;

    /**
     * Stores both views once after the base records the component, root and observed-field count;
     * the two parameters have different types, so swapping them will not compile.
     */
    protected MaxHeightListBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleText, MaxHeightRecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
    }

    public static MaxHeightListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaxHeightListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must have been inflated from R.layout.p1, or the returned binding will not be
        // this type.
        return (MaxHeightListBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.p1);
    }

    @androidx.annotation.NonNull
    public static MaxHeightListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MaxHeightListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MaxHeightListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (MaxHeightListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.p1, parent, attachToParent, component);
    }

    /**
     * Inflates detached from any parent, so the caller must add the root to a container with
     * layout parameters of its own.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MaxHeightListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (MaxHeightListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.p1, null, false, component);
    }

}
