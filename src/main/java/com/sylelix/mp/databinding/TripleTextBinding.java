/*
 * Holds three TextView references for layout R.layout.M8 and offers static ways to inflate that
 * layout or wrap an inflated view. The protected constructor stores the views in title, subtitle,
 * footer order. inflate and bind pass the default DataBindingComponent to ViewDataBinding and cast
 * the result to this type.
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

public abstract class TripleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected TripleTextBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        // The int is the subclass's observable field count, passed straight to ViewDataBinding.
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    @NonNull
    public static TripleTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateRoot(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TripleTextBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripleTextBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the root joins viewGroup. The cast fails if R.layout.M8 maps to an
        // unrelated binding class.
        return (TripleTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.M8, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static TripleTextBinding inflateRoot(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (TripleTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.M8, null, false, obj);
    }

    public static TripleTextBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TripleTextBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (TripleTextBinding) ViewDataBinding.bind(obj, view, R.layout.M8);
    }
}
