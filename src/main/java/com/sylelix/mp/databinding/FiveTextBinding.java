/*
 * Gives callers typed access to the five TextView children of layout R.layout.Q6 through final
 * fields, so they need no view lookups. The class is abstract and its constructor protected, so
 * instances come from the static factories. bindView wraps a view that is already inflated, and
 * inflateView creates a new view tree. Each overload without a binding component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

public abstract class FiveTextBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    @androidx.annotation.NonNull
    public final TextView fourthText;

    @androidx.annotation.NonNull
    public final TextView fifthText;

    /**
     * A subclass calls this with views it has already found. The five views are stored by
     * position, so swapping two TextView arguments still compiles but makes the fields point at
     * the wrong views.
     */
    protected FiveTextBinding(Object bindingComponent, View view, int localFieldCount, TextView firstText, TextView secondText,
                              TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Only for a view inflated from R.layout.Q6. If data binding returns a binding of another type
     * for it, the cast throws ClassCastException.
     */
    public static FiveTextBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FiveTextBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return ((FiveTextBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.Q6));
    }

    @androidx.annotation.NonNull
    public static FiveTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the new root is added to viewGroup. A non-null viewGroup also
     * supplies the root's layout params, which are dropped when the parent is null.
     */
    @androidx.annotation.NonNull
    public static FiveTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                              @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FiveTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                              @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return ((FiveTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.Q6, viewGroup, attachToParent, bindingComponent));
    }

    /**
     * Inflates with a null parent and no attachment, so the root's layout_ attributes are ignored
     * until the caller adds the view to a container.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FiveTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                              @androidx.annotation.Nullable Object bindingComponent) {
        return ((FiveTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.Q6, null, false,
                bindingComponent));
    }
}
