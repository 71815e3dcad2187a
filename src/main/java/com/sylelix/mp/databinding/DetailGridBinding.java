/*
 * Holds typed references to the views of layout R.layout.d6, so callers reach its twenty-six text
 * views and four row layouts through fields instead of looking each one up. An instance comes from
 * bind, which wraps a view tree already inflated from that layout, or from inflate, which inflates
 * the layout first and then wraps it. Every overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, so all paths
 * end in the two ViewDataBinding helpers. The view fields are final and are set once, in the
 * constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

/**
 * Abstract, so callers never construct it; they receive a subclass instance from bind or inflate
 * and use it through the public view fields and inherited ViewDataBinding methods such as getRoot.
 */
public abstract class DetailGridBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView textOne;

    @androidx.annotation.NonNull
    public final TextView textTwo;

    @androidx.annotation.NonNull
    public final TextView textThree;

    @androidx.annotation.NonNull
    public final TextView textFour;

    @androidx.annotation.NonNull
    public final LinearLayout rowOne;

    @androidx.annotation.NonNull
    public final LinearLayout rowTwo;

    @androidx.annotation.NonNull
    public final TextView textFive;

    @androidx.annotation.NonNull
    public final TextView textSix;

    @androidx.annotation.NonNull
    public final TextView textSeven;

    @androidx.annotation.NonNull
    public final TextView textEight;

    @androidx.annotation.NonNull
    public final TextView textNine;

    @androidx.annotation.NonNull
    public final TextView textTen;

    @androidx.annotation.NonNull
    public final TextView textEleven;

    @androidx.annotation.NonNull
    public final TextView textTwelve;

    @androidx.annotation.NonNull
    public final TextView textThirteen;

    @androidx.annotation.NonNull
    public final TextView textFourteen;

    @androidx.annotation.NonNull
    public final TextView textFifteen;

    @androidx.annotation.NonNull
    public final TextView textSixteen;

    @androidx.annotation.NonNull
    public final LinearLayout rowThree;

    @androidx.annotation.NonNull
    public final TextView textSeventeen;

    @androidx.annotation.NonNull
    public final TextView textEighteen;

    @androidx.annotation.NonNull
    public final TextView textNineteen;

    @androidx.annotation.NonNull
    public final TextView textTwenty;

    @androidx.annotation.NonNull
    public final LinearLayout rowFour;

    @androidx.annotation.NonNull
    public final TextView textTwentyOne;

    @androidx.annotation.NonNull
    public final TextView textTwentyTwo;

    @androidx.annotation.NonNull
    public final TextView textTwentyThree;

    @androidx.annotation.NonNull
    public final TextView textTwentyFour;

    @androidx.annotation.NonNull
    public final TextView textTwentyFive;

    @androidx.annotation.NonNull
    public final TextView textTwentySix;

    /**
     * Parameters are positional and nearly all are TextView, so two of them passed in swapped
     * order still compile but wire each field to the other view; the order here must match the
     * order the subclass passes. _localFieldCount goes straight to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    protected DetailGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
        LinearLayout rowOne, LinearLayout rowTwo, TextView textFive, TextView textSix,
        TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
        TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen,
        TextView textFifteen, TextView textSixteen, LinearLayout rowThree, TextView textSeventeen,
        TextView textEighteen, TextView textNineteen, TextView textTwenty, LinearLayout rowFour,
        TextView textTwentyOne, TextView textTwentyTwo, TextView textTwentyThree,
        TextView textTwentyFour, TextView textTwentyFive, TextView textTwentySix) {
        // Java requires the superclass call first; the root view and component are handed to the
        // base class before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.rowThree = rowThree;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.rowFour = rowFour;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
    }

    /**
     * Uses the component last set with DataBindingUtil.setDefaultComponent, or null when none was
     * set, then defers to the two-argument bind.
     */
    public static DetailGridBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailGridBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast holds because the layout id makes the mapper return this layout's binding type;
        // the view passed in must be the root of a tree inflated from R.layout.d6, otherwise no
        // binding of this type is produced for it.
        return (DetailGridBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.d6);
    }

    @androidx.annotation.NonNull
    public static DetailGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DetailGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go to LayoutInflater unchanged. Example: inflate(inflater, parent,
        // false) uses parent only to build the root's layout parameters and leaves adding the view
        // to the caller, the usual pattern for list item holders.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // inflateInternal is generic, so its result is inferred as DetailGridBinding and no cast
        // is written here; it inflates and binds in one step.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.d6, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Same as passing a null root with attachToRoot false: the tree stays detached and the XML
        // root's layout_ attributes are not applied until the caller adds it to a parent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.d6, null, false, component);
    }
}
