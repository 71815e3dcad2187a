/*
 * Binds layout R.layout.D5 to four final view fields. Two of them have custom types from the views
 * package, so callers get those types' methods without casting. Views reach the fields only
 * through the protected constructor, which a subclass calls. The static bindView and inflateView
 * overloads that take no component add the default data binding component, then delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding and cast the result to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;
import views.PingTextView;

public abstract class PingItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final PingTextView pingText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final DinTextView valueText;

    @androidx.annotation.NonNull
    public final TextView unitText;

    /**
     * Arguments map to fields by position. titleText and unitText are both TextView, so mixing up
     * their order compiles silently, while the custom-typed views are checked by the compiler.
     */
    protected PingItemBinding(Object bindingComponent, View view, int localFieldCount, PingTextView pingText, TextView titleText,
                              DinTextView valueText, TextView unitText) {
        super(bindingComponent, view, localFieldCount);
        this.pingText = pingText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    /**
     * The given view must have come from R.layout.D5. Otherwise the data binding lookup fails or
     * the cast to PingItemBinding throws.
     */
    public static PingItemBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PingItemBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return ((PingItemBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.D5));
    }

    @androidx.annotation.NonNull
    public static PingItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent with attachToParent false applies the parent's layout params to the root
     * without adding the view. The caller must then attach it.
     */
    @androidx.annotation.NonNull
    public static PingItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                             @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PingItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                              @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return ((PingItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.D5, viewGroup, attachToParent, bindingComponent));
    }

    /**
     * Uses a null parent and false, so the layout is inflated standalone and the root's layout
     * params from the XML are not applied.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static PingItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                              @androidx.annotation.Nullable Object bindingComponent) {
        return ((PingItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.D5, null, false,
                bindingComponent));
    }
}
