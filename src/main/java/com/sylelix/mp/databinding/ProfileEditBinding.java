/*
 * Gives typed access to the views of layout R.layout.u0: a BaseBar, two CheckBoxes, two
 * ImageViews, two EditTexts and two title texts. Static factories bind an existing view or inflate
 * the layout, substituting DataBindingUtil.getDefaultComponent() when no component is given. The
 * constructor keeps each view in a final field.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.FakeBoldTextView;

/**
 * Abstract, so instances come only from the factories below.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    /**
     * The CheckBox, ImageView and EditText fields come in same-typed pairs, so only the first and
     * second names tell them apart. This class sets no state or listeners on any of them.
     */
    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final FakeBoldTextView boldTitleText;

    /**
     * Parameters follow field order. Swapping firstEditText and secondEditText, or the two
     * CheckBoxes, still compiles and silently exchanges the views. No argument is null-checked.
     */
    protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar baseBar,
            CheckBox firstCheckBox, CheckBox secondCheckBox, ImageView firstImage, ImageView secondImage,
            TextView titleText, EditText firstEditText, EditText secondEditText,
            FakeBoldTextView boldTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBar = baseBar;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.boldTitleText = boldTitleText;
    }

    public static ProfileEditBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileEditBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.u0.
        return (ProfileEditBinding) ViewDataBinding.bind(component, view, R.layout.u0);
    }

    @NonNull
    public static ProfileEditBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileEditBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component, which may be null if none has been set.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileEditBinding inflateViewAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true and a non-null parent, the root is added to parent; otherwise
        // parent only shapes the layout parameters.
        return (ProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u0, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ProfileEditBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false gives a detached root without parent layout parameters.
        return (ProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u0, null, false, component);
    }
}
