/*
 * Binds a layout exposing one WarrantsRv view through a final field set once in the constructor.
 * bind wraps an already inflated tree, and the inflate methods build one from R.layout.N2. The
 * versions without a component parameter pass DataBindingUtil's default component to the
 * deprecated versions, which call ViewDataBinding and cast the returned binding to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.WarrantsRv;

public abstract class WarrantsListBinding extends ViewDataBinding {

    @NonNull
    public final WarrantsRv warrantsList;

    /**
     * The WarrantsRv argument is the only view stored; localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected WarrantsListBinding(Object object, View view, int localFieldCount, WarrantsRv warrantsRv) {
        super(object, view, localFieldCount);
        this.warrantsList = warrantsRv;
    }

    public static WarrantsListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WarrantsListBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the binding that ViewDataBinding creates for R.layout.N2 being of
        // this type.
        return (WarrantsListBinding) ViewDataBinding.bind(obj, view, R.layout.N2);
    }

    @NonNull
    public static WarrantsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WarrantsListBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false the root stays detached, and viewGroup, if given, supplies
        // only layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WarrantsListBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (WarrantsListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.N2, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static WarrantsListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (WarrantsListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.N2, null, false, obj);
    }
}
