/*
 * Gives typed access to five views of the R.layout.d0 tree, among them a RecyclerView and a
 * SmartRefreshLayout, through final fields filled by the protected constructor. Callers use bind
 * for a view already inflated from that layout, or inflate to build it. The component-free
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated component
 * overloads.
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

import views.BaseBar;

public abstract class BarRecyclerPageBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar bar;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView messageText;

    /**
     * The arguments map one to one onto the fields in declaration order, and each final field must
     * be assigned here.
     */
    protected BarRecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseBar bar, LinearLayout linearContainer, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.messageText = messageText;
    }

    public static BarRecyclerPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarRecyclerPageBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // R.layout.d0 is a different identifier from the R.layout.D0 used by AccountLoginBinding2,
        // since Java names are case-sensitive. A non-null binding of another type fails this cast.
        return (BarRecyclerPageBinding) ViewDataBinding.bind(component, view, R.layout.d0);
    }

    @NonNull
    public static BarRecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, passing through inflate(inflater,
        // component) down to inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BarRecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BarRecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // Root may be null here, and LayoutInflater then ignores attachToRoot.
        return (BarRecyclerPageBinding) inflateInternal(inflater, R.layout.d0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BarRecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return (BarRecyclerPageBinding) inflateInternal(inflater, R.layout.d0, null, false, component);
    }
}
