/*
 * Exposes the bar, label, DinTextView value, QueueView and SmartRefreshLayout of the queue_refresh
 * layout, plus static entry points to inflate or bind it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the component-taking ones. Those hand
 * R.layout.queue_refresh to ViewDataBinding.inflateInternal or bind, so the library builds the
 * subclass that passes in the five views.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DinTextView;
import views.QueueView;

public abstract class QueueRefreshBinding extends ViewDataBinding {

    @NonNull
    public final BaseBar baseBar ;
    @NonNull
    public final TextView label ;
    @NonNull
    public final DinTextView valueText ;
    @NonNull
    public final QueueView queueView ;
    @NonNull
    public final SmartRefreshLayout refreshLayout ;

    /**
     * Each view parameter is stored once in a final field; the order here must match the order the
     * subclass passes its casts.
     */
    protected QueueRefreshBinding(Object bindingComponent, View root, int localFieldCount
        , BaseBar baseBar
        , TextView label
        , DinTextView valueText
        , QueueView queueView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this. baseBar  = baseBar;
        this. label  = label;
        this. valueText  = valueText;
        this. queueView  = queueView;
        this. refreshLayout  = refreshLayout;
    }

    @NonNull
    public static QueueRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null root and false attach, so the result is not added to
        // any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QueueRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller picks the parent and the attach choice; only the component is defaulted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QueueRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inferred cast to QueueRefreshBinding; it holds only when the binding registered for
        // queue_refresh extends this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.queue_refresh, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static QueueRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and no attach are fixed here, matching the one-argument inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.queue_refresh, null, false, bindingComponent);
    }

    public static QueueRefreshBinding bind(@NonNull  View view) {
        // Binds a view already inflated from queue_refresh, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QueueRefreshBinding bind(@NonNull  View view, @Nullable Object bindingComponent) {
         // The explicit cast depends on the library returning the queue_refresh binding for this
         // layout id.
         return (QueueRefreshBinding)bind(bindingComponent, view, R.layout.queue_refresh);
    }

}
