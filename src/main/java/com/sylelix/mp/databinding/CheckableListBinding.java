/*
 * Wraps layout R.layout.j7 and exposes a check box, two text views and a RecyclerView as final
 * fields, each filled once by the constructor. Static bind methods attach to a tree that is
 * already inflated, and static inflate methods build a new one. All of them end in
 * ViewDataBinding.bind or inflateInternal with R.layout.j7. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do the actual
 * work.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class CheckableListBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Only the four view references are kept by this class; _bindingComponent and _localFieldCount
     * are handed unchanged to ViewDataBinding.
     */
    protected CheckableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, TextView titleText, TextView subtitleText, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }

    public static CheckableListBinding bind(@NonNull View view) {
        return CheckableListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a CheckableListBinding for R.layout.j7, so the
        // view passed in must come from that layout.
        return (CheckableListBinding) ViewDataBinding.bind(component, view, R.layout.j7);
    }

    @NonNull
    public static CheckableListBinding inflate(@NonNull LayoutInflater inflater) {
        // The call chain is inflate(inflater), then inflate(inflater, component), then
        // inflateInternal with a null parent and no attachment.
        return CheckableListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return CheckableListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // For example, inflate(inflater, parent, false) lands here with the default component, so
        // the tree gets parent's layout parameters but is not added to parent.
        return (CheckableListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.j7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CheckableListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.j7, null, false, component);
    }
}
