/*
 * Declares the typed view fields of one panel layout, R.layout.i8, and the static ways to create a
 * binding for it. A subclass calls the protected constructor with the mapped views, and each is
 * stored once in a final field. The inflate methods pass through to inflateInternal with the
 * default DataBindingComponent, and bind wraps a view that is already inflated. Each method casts
 * the library's result to this type, which holds only if the layout maps to a subclass of it.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import skin.support.widget.SkinCompatProgressBar;

import views.DinTextView;

public abstract class ProgressPanelBinding extends ViewDataBinding {
    @NonNull
    public final DinTextView amountText;
    @NonNull
    public final DinTextView changeText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerCenter;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final DinTextView highText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final DinTextView cashEndText;
    @NonNull
    public final DinTextView priceText;
    @NonNull
    public final DinTextView rateText;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView noteText;
    /**
     * Four progress bars share one declaration, but each still gets its own constructor parameter.
     */
    @NonNull
    public final SkinCompatProgressBar progressBarFour,progressBarOne,progressBarThree,progressBarTwo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final DinTextView  valueText;
    @NonNull
    public final DinTextView  volumeText;
    @NonNull
    public final TextView  detailText,summaryText;

    /**
     * Views are assigned by position, and this order differs from the field order. For example,
     * the first TextView becomes titleText, the third and fourth become summaryText and
     * detailText, and the fifth becomes noteText. A subclass must pass its views in exactly
     * this order.
     */
    protected ProgressPanelBinding(Object obj, View view, int i, TextView textView, DinTextView dinTextView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, TextView textView2, LinearLayout linearLayout, TextView textView3,TextView textView4, FrameLayout frameLayout4, View view2, View view3, View view4, View view5, View view6, SkinCompatProgressBar skinCompatProgressBar, SkinCompatProgressBar skinCompatProgressBar2, SkinCompatProgressBar skinCompatProgressBar3, SkinCompatProgressBar skinCompatProgressBar4, LinearLayout linearLayout2, DinTextView dinTextView2, TextView textView5, DinTextView dinTextView3, DinTextView dinTextView4, DinTextView dinTextView5, DinTextView dinTextView6, DinTextView dinTextView7, DinTextView dinTextView8) {
        // The int passed up is the number of observable fields the subclass tracks, and the view
        // becomes the binding's root.
        super(obj, view, i);
        this.titleText = textView;
        this.amountText = dinTextView;
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.thirdFrame = frameLayout3;
        this.labelText = textView2;
        this.contentLayout =  linearLayout;
        this.summaryText =  textView3;
        this.detailText =  textView4;
        this.footerFrame = frameLayout4;
        this.dividerTop = view2;
        this.dividerBottom= view3;
        this.dividerLeft = view4;
        this.dividerRight = view5;
        this.dividerCenter = view6;
        // The four progress bars are taken from consecutive parameters in One, Two, Three, Four
        // order.
        this.progressBarOne = skinCompatProgressBar;
        this.progressBarTwo = skinCompatProgressBar2;
        this.progressBarThree = skinCompatProgressBar3;
        this.progressBarFour = skinCompatProgressBar4;
        this.statusLayout = linearLayout2;
        this.valueText = dinTextView2;
        this.noteText = textView5;
        this.priceText = dinTextView3;
        this.rateText = dinTextView4;
        this.volumeText = dinTextView5;
        this.changeText = dinTextView6;
        this.highText = dinTextView7;
        this.cashEndText = dinTextView8;
    }

    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateRoot(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressPanelBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressPanelBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Takes the component as a plain Object and casts the binding returned for R.layout.i8. If
        // the layout resolves to an unrelated binding class, this cast throws a
        // ClassCastException.
        return (ProgressPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ProgressPanelBinding inflateRoot(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as inflateWithComponent with a null parent and no attaching; this is the path that
        // inflate uses.
        return (ProgressPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8, null, false, obj);
    }

    /**
     * Wraps a view that was inflated elsewhere instead of inflating a new one, using the default
     * component.
     */
    public static ProgressPanelBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressPanelBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The library picks the binding class registered for R.layout.i8 and builds it over the
        // given view.
        return (ProgressPanelBinding) ViewDataBinding.bind(obj, view, R.layout.i8);
    }
}
