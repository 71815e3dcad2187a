/*
 * Exposes the bar, divider, text, switch and frame views of layout R.layout.b as final typed
 * fields, so callers need no id lookups. Instances come from the static bind and inflate methods,
 * which all pass R.layout.b to ViewDataBinding and cast the result. The overloads without a
 * component argument fetch DataBindingUtil's default component and hand off to the @Deprecated
 * variants, so the two sets of methods behave alike apart from that argument.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sylelix.mp.R;

import views.BaseBar;
import views.skinView.SkinSwitchButton;

public abstract class DividedBarBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so it points at the same view for the
     * binding's whole life.
     */
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final FrameLayout centerFrame;

    @NonNull
    public final FrameLayout frameA;

    @NonNull
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout frameC;

    @NonNull
    public final TextView leftText;

    /**
     * leftSwitch and rightSwitch are the only switch controls here and arrive as consecutive
     * constructor arguments.
     */
    @NonNull
    public final SkinSwitchButton leftSwitch;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final SkinSwitchButton rightSwitch;

    /**
     * Views are matched by argument position, and this order differs from the field declaration
     * order: the first View becomes topDivider and the second bottomDivider, and the three
     * trailing FrameLayouts become frameA, frameB and frameC in turn. Because several arguments
     * share a type, a misordered call still compiles but binds the wrong views.
     */
    protected DividedBarBinding(Object obj, View view, int i10, BaseBar baseBar, View view2, View view3, FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2, TextView textView2, TextView textView3, SkinSwitchButton skinSwitchButton, SkinSwitchButton skinSwitchButton2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5) {
        super(obj, view, i10);
        this.baseBar = baseBar;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.leftFrame = frameLayout;
        this.leftText = textView;
        this.centerFrame = frameLayout2;
        this.centerText = textView2;
        this.rightText = textView3;
        this.leftSwitch = skinSwitchButton;
        this.rightSwitch = skinSwitchButton2;
        this.frameA = frameLayout3;
        this.frameB = frameLayout4;
        this.frameC = frameLayout5;
    }

    /**
     * Expects a view that was inflated from R.layout.b; the result is cast straight to
     * DividedBarBinding.
     */
    public static DividedBarBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DividedBarBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (DividedBarBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.b);
    }

    @NonNull
    public static DividedBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root stays detached.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividedBarBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // z10 true adds the new root to viewGroup; false only uses viewGroup to build the root's
        // layout params.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DividedBarBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (DividedBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.b, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static DividedBarBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DividedBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.b, null, false, obj);
    }
}
