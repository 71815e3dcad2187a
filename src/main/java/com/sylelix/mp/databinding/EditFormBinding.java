package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.DinTextView;
import views.PingTextView;

/**
 * Binding for layout R.layout.h. It holds four EditText inputs, several DinTextView values and one
 * submit button, each set once in the constructor.
 */
public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final DinTextView titleValue;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final EditText thirdEditText;

    @NonNull
    public final EditText fourthEditText;

    @NonNull
    public final DinTextView firstValue;

    @NonNull
    public final PingTextView pingText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final DinTextView secondValue;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final DinTextView thirdValue;

    /**
     * Four EditText and four DinTextView parameters share types, so order alone maps each argument
     * to its field. Reordering compiles but binds inputs and values to the wrong fields.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseBar baseBar, DinTextView titleValue, EditText firstEditText,
            EditText secondEditText, EditText thirdEditText, EditText fourthEditText,
            DinTextView firstValue, PingTextView pingText, TextView captionText,
            DinTextView secondValue, Button submitButton, DinTextView thirdValue) {
        // _localFieldCount is passed through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBar = baseBar;
        this.titleValue = titleValue;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.firstValue = firstValue;
        this.pingText = pingText;
        this.captionText = captionText;
        this.secondValue = secondValue;
        this.submitButton = submitButton;
        this.thirdValue = thirdValue;
    }

    public static EditFormBinding bindView(@NonNull View view) {
        // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent
        // was called.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditFormBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated R.layout.h, and the cast relies on that layout
        // mapping to this class.
        return (EditFormBinding) ViewDataBinding.bind(component, view, R.layout.h);
    }

    @NonNull
    public static EditFormBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditFormBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent matters only when parent is non-null.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is returned detached and its layout_* attributes from
        // the XML are not applied.
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, null, false, component);
    }
}
