/*
 * Holds final references to the views of one layout: three LinearLayouts, five TextViews and a
 * SkinPatternLockerView, all fixed once the constructor returns. The static factories are the way
 * to get an instance: bind wraps a view tree that exists already, and the inflate forms build it
 * from R.layout.m8. The forms without a component argument fetch DataBindingUtil's default
 * component before delegating to the deprecated ones, which call ViewDataBinding and cast the
 * result.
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

import com.sylelix.mp.R;

import views.skinView.SkinPatternLockerView;

public abstract class PatternLockBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final SkinPatternLockerView patternView;

    @NonNull
    public final TextView loginOptionText;

    /**
     * The order is positional and mixed: two layouts, four texts, a third layout, the pattern
     * view, then the last text. Every caller must keep exactly this sequence, or fields point at
     * the wrong views.
     */
    protected PatternLockBinding(Object object, View view, int localFieldCount, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout3, SkinPatternLockerView skinPatternLockerView, TextView textView5) {
        super(object, view, localFieldCount);
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayout2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.layoutThree = linearLayout3;
        this.patternView = skinPatternLockerView;
        this.loginOptionText = textView5;
    }

    /**
     * No inflation happens here; the view passed in should come from R.layout.m8, since the cast
     * to this type relies on it.
     */
    public static PatternLockBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PatternLockBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (PatternLockBinding) ViewDataBinding.bind(obj, view, R.layout.m8);
    }

    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternLockBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PatternLockBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (PatternLockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m8, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static PatternLockBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Parent is null and attachToParent is false, so the root is returned detached and the
        // caller must add it to a hierarchy itself.
        return (PatternLockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m8, null, false, obj);
    }
}
