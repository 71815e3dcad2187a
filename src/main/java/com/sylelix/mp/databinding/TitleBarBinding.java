/*
 * Exposes the title bar of layout R.layout.B0 through typed fields: a BaseBar, a title, an action
 * text and the left and right containers beside them. Every factory method ends in a
 * ViewDataBinding call with R.layout.B0 followed by a cast, and those without a component argument
 * supply DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sylelix.mp.R;

import views.BaseBar;

public abstract class TitleBarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView actionText;

    /**
     * Positional mapping: the first TextView becomes titleText and the last actionText, and of the
     * two RelativeLayouts the first becomes leftLayout and the second rightLayout. Same-typed
     * arguments mean a swap compiles but binds the wrong side.
     */
    protected TitleBarBinding(Object obj, View view, int i10, BaseBar baseBar, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView2) {
        super(obj, view, i10);
        this.baseBar = baseBar;
        this.titleText = textView;
        this.leftLayout = relativeLayout;
        this.rightLayout = relativeLayout2;
        this.actionText = textView2;
    }

    /**
     * Expects a view inflated from R.layout.B0.
     */
    public static TitleBarBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (TitleBarBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.B0);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent, so the root is not attached to anything.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // z10 true adds the root to viewGroup; false only uses viewGroup for layout params.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBarBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (TitleBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.B0, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static TitleBarBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Returns a detached root; the caller adds binding.getRoot() to a container.
        return (TitleBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.B0, null, false, obj);
    }
}
