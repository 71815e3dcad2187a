/*
 * Gives typed access to seven views of the R.layout.j1 tree, among them a BackView, a StatusView
 * and a FakeBoldTextView, through final fields set once in the protected constructor. The bind
 * overloads wrap a view already inflated from that layout, and the inflate overloads create it.
 * Each component-free overload supplies DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes a component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BackView;
import views.FakeBoldTextView;
import views.StatusView;

public abstract class StatusBackBinding extends ViewDataBinding {
    @NonNull
    public final BackView backView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FakeBoldTextView boldText;

    /**
     * titleText and subtitleText are both TextView, so only their position in the argument list
     * decides which field each view lands in.
     */
    protected StatusBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BackView backView, ImageView iconImage, TextView titleText, StatusView statusView,
            TextView subtitleText, LinearLayout contentLayout, FakeBoldTextView boldText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.statusView = statusView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.boldText = boldText;
    }

    public static StatusBackBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatusBackBinding bind(@NonNull View view, @Nullable Object component) {
        return (StatusBackBinding) ViewDataBinding.bind(component, view, R.layout.j1);
    }

    @NonNull
    public static StatusBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, and attachToRoot adds the tree to root
        // only when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StatusBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (StatusBackBinding) inflateInternal(inflater, R.layout.j1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StatusBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent, attachToRoot false and the given component.
        return (StatusBackBinding) inflateInternal(inflater, R.layout.j1, null, false, component);
    }
}
