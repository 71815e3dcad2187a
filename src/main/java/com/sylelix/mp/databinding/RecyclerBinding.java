/*
 * Binds a layout whose only exposed view is a RecyclerView, held in a final field set once by the
 * constructor. bind wraps a view tree that already exists, and the inflate methods create one from
 * R.layout.Z6. The methods without a component parameter look up DataBindingUtil's default
 * component and delegate to their deprecated counterparts, which call ViewDataBinding and cast
 * what it returns.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged; the RecyclerView argument becomes
     * the single field.
     */
    protected RecyclerBinding(Object object, View view, int localFieldCount, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (RecyclerBinding) ViewDataBinding.bind(obj, view, R.layout.Z6);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the root joins viewGroup; when false, viewGroup, if not
        // null, only provides layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (RecyclerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.Z6, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static RecyclerBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (RecyclerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.Z6, null, false, obj);
    }
}
