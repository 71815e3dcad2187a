/*
 * Gives typed access to the views of layout R.layout.h: a BaseBar, four EditText inputs, several
 * DinTextView values, a PingTextView, a caption and a submit Button. Static factories either bind
 * an existing view or inflate the layout, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view in a final field for
 * callers to read.
 */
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
 * Abstract, so instances come only from the static factories.
 */
public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final DinTextView chg;

    /**
     * editDown, editDownDay, editUp and editUpDay are all EditText; this class reads and validates
     * none of their input.
     */
    @NonNull
    public final EditText editDown;

    @NonNull
    public final EditText editDownDay;

    @NonNull
    public final EditText editUp;

    @NonNull
    public final EditText editUpDay;

    @NonNull
    public final DinTextView gain;

    @NonNull
    public final PingTextView pingText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final DinTextView price;

    /**
     * This class sets no click listener on submitButton; it only exposes the view.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final DinTextView thirdValue;

    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseBar baseBar, DinTextView chg, EditText editDown,
            EditText editDownDay, EditText editUp, EditText editUpDay,
            DinTextView gain, PingTextView pingText, TextView captionText,
            DinTextView price, Button submitButton, DinTextView thirdValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBar = baseBar;
        this.chg = chg;
        this.editDown = editDown;
        this.editDownDay = editDownDay;
        this.editUp = editUp;
        this.editUpDay = editUpDay;
        this.gain = gain;
        this.pingText = pingText;
        this.captionText = captionText;
        this.price = price;
        this.submitButton = submitButton;
        this.thirdValue = thirdValue;
    }

    public static EditFormBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditFormBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.h being the layout tied to this class.
        return (EditFormBinding) ViewDataBinding.bind(component, view, R.layout.h);
    }

    @NonNull
    public static EditFormBinding inflateView(@NonNull LayoutInflater inflater) {
        // Supplies the default component, which may be null if none has been set, and inflates
        // with no parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditFormBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the root is added to a non-null parent; with false, parent
        // only supplies layout parameters.
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a detached root without parent layout parameters, which
        // the caller must place in a hierarchy.
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, null, false, component);
    }
}
