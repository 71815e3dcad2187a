/*
 * Binds the R.layout.U1 tree to an object that exposes one view, a SmartRefreshLayout, as a final
 * field. bind wraps a view already inflated from that layout, and inflate creates one.
 * Component-free overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which cast the library's result to this type.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshPageBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the single view after ViewDataBinding has taken the component, root and local field
     * count.
     */
    protected RefreshPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public static RefreshPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshPageBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // A non-null binding of another type throws ClassCastException at this cast.
        return (RefreshPageBinding) ViewDataBinding.bind(component, view, R.layout.U1);
    }

    @NonNull
    public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through inflate(inflater, component), which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // With root null, LayoutInflater ignores attachToRoot and gives the root view no parent
        // layout parameters.
        return (RefreshPageBinding) inflateInternal(inflater, R.layout.U1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return (RefreshPageBinding) inflateInternal(inflater, R.layout.U1, null, false, component);
    }
}
