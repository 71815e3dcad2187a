/*
 * Collects the views of layout R.layout.O0, a BaseBar with a switch row on top and an icon and
 * text row below, as final typed fields. Callers either bind an already inflated view or inflate
 * the layout; both routes hand R.layout.O0 to ViewDataBinding and cast what comes back. Methods
 * without a component argument pass DataBindingUtil's default component and otherwise match their
 * @Deprecated counterparts.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sylelix.mp.R;

import views.BaseBar;
import views.skinView.SkinSwitchButton;

public abstract class SkinSwitchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SkinSwitchButton switchButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Views are stored by argument position, which differs from the field order: the first
     * TextView becomes titleText and the second textView, and the first ImageView becomes
     * iconImage and the second imageView. Repeated types mean a misordered call compiles but binds
     * the wrong views.
     */
    protected SkinSwitchBinding(Object obj, View view, int i10, BaseBar baseBar, SkinSwitchButton skinSwitchButton, TextView textView, ImageView imageView, RelativeLayout relativeLayout, FrameLayout frameLayout, TextView textView2, ImageView imageView2, LinearLayout linearLayout) {
        super(obj, view, i10);
        this.baseBar = baseBar;
        this.switchButton = skinSwitchButton;
        this.titleText = textView;
        this.iconImage = imageView;
        this.topLayout = relativeLayout;
        this.frameLayout = frameLayout;
        this.textView = textView2;
        this.imageView = imageView2;
        this.bottomLayout = linearLayout;
    }

    /**
     * The view must already be the root of an R.layout.O0 tree.
     */
    public static SkinSwitchBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SkinSwitchBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (SkinSwitchBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.O0);
    }

    @NonNull
    public static SkinSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent for layout params.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SkinSwitchBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // With z10 true the inflated root is added to viewGroup; with false viewGroup only shapes
        // its layout params.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinSwitchBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (SkinSwitchBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.O0, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static SkinSwitchBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Shares R.layout.O0 with the other factory methods; a different id here would make
        // inflate and bind disagree.
        return (SkinSwitchBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.O0, null, false, obj);
    }
}
