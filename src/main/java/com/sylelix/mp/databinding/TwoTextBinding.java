/*
 * Gives typed access to the two TextViews of layout R.layout.u3 through final fields set once by
 * the protected constructor. Because the class is abstract, callers get an instance through
 * bindView for an existing view or inflateView for a new one. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do the
 * ViewDataBinding call and the cast.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    /**
     * Both views are TextView, so passing them in reverse order compiles and silently swaps
     * firstText and secondText.
     */
    protected TwoTextBinding(Object bindingComponent, View view, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Valid only for views from R.layout.u3. Otherwise the cast to TwoTextBinding throws.
     */
    public static TwoTextBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return ((TwoTextBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.u3));
    }

    @androidx.annotation.NonNull
    public static TwoTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplying viewGroup applies its layout params to the root. attachToParent decides whether
     * the root is also added as a child.
     */
    @androidx.annotation.NonNull
    public static TwoTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TwoTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return ((TwoTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.u3, viewGroup, attachToParent, bindingComponent));
    }

    /**
     * Inflates standalone with a null parent, so the XML layout params of the root are not applied
     * until the view is added somewhere.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static TwoTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        return ((TwoTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.u3, null, false, bindingComponent));
    }
}
