/*
 * Wraps the R.layout.h2 tree, exposing its LinearLayout, RecyclerView, SmartRefreshLayout and
 * TextView as final fields. Callers get an instance from bind, for a view already built from that
 * layout, or from inflate, which builds it. Component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads, which cast the
 * library's result to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding7 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Each of the four arguments has a distinct type, so a misordered call fails to compile rather
     * than binding the wrong view.
     */
    protected RefreshListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public static RefreshListBinding7 bind(@NonNull View view) {
        // When no default component has been set, the component passed on is null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding7 bind(@NonNull View view,
                                           @Nullable Object component) {
        return (RefreshListBinding7) ViewDataBinding.bind(component, view, R.layout.h2);
    }

    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag, and only the component comes from the
        // default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return (RefreshListBinding7) inflateInternal(inflater, R.layout.h2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflates with no parent, so the tree is returned unattached.
        return (RefreshListBinding7) inflateInternal(inflater, R.layout.h2, null, false, component);
    }
}
