/*
 * Abstract data-binding holder for R.layout.v with five public view fields: a BaseBar toolbar, a
 * FrameLayout, a TextView, a RecyclerView and a CheckBox. A concrete subclass fills them through
 * the protected constructor. Each static bind and inflate overload reaches ViewDataBinding with
 * R.layout.v, substitutes DataBindingUtil's default component when none is passed, and casts the
 * result to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.BaseBar;

public abstract class BaseBarListBinding extends ViewDataBinding {

    @NonNull
    public final BaseBar toolbar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * A CheckBox is also a TextView, so passing checkBox and titleText swapped would still
     * compile; subclasses must keep this parameter order, which differs from the field order.
     */
    protected BaseBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar toolbar, FrameLayout contentFrame, TextView titleText
        , RecyclerView recyclerView, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
    }
    public static BaseBarListBinding bind(@NonNull View view) {
        // Binds with the default component; the explicit-component overload below is deprecated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBarListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's generated binding is not a
        // BaseBarListBinding.
        return (BaseBarListBinding)bind(component, view, R.layout.v);
    }
    @NonNull
    public static BaseBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot) {
        // Only this overload lets the caller pick a parent and decide whether to attach to it; the
        // default component is forwarded to the deprecated form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot, @Nullable Object component) {
        return (BaseBarListBinding)inflateInternal(inflater, R.layout.v
         , root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BaseBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds getRoot() to its
        // hierarchy.
        return (BaseBarListBinding)inflateInternal(inflater, R.layout.v
         , null, false, component);
    }
}
