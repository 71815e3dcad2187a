/*
 * Binds one detail layout: a coordinator with a collapsing app bar, a header, five item rows, a
 * list, nineteen TextViews and three FakeBoldTextViews. The constructor sets each of these as a
 * final field, and they are never reassigned. The static inflate and bind factories resolve to
 * R.layout.y0 through ViewDataBinding.inflateInternal and ViewDataBinding.bind. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). Beyond these references and what
 * ViewDataBinding itself keeps, the class holds no state.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylelix.mp.R;

import views.BaseBar;
import views.FakeBoldTextView;

public abstract class DetailBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final BaseBar baseBar;
    /**
     * amountText, confirmText and titleText are FakeBoldTextView rather than TextView, so a
     * subclass must supply that type in their constructor slots.
     */
    @androidx.annotation.NonNull
    public final FakeBoldTextView amountText;
    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @androidx.annotation.NonNull
    public final FakeBoldTextView confirmText;
    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;
    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    /**
     * The five item rows share a type and appear consecutively in the constructor; their order
     * there decides which row each field refers to.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayoutA;
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayoutB;
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayoutC;
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayoutD;
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayoutE;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView addressText;
    @androidx.annotation.NonNull
    public final TextView cancelText;
    @androidx.annotation.NonNull
    public final TextView countText;
    @androidx.annotation.NonNull
    public final TextView descText;
    @androidx.annotation.NonNull
    public final TextView emailText;
    @androidx.annotation.NonNull
    public final TextView footerText;
    @androidx.annotation.NonNull
    public final TextView hintText;
    @androidx.annotation.NonNull
    public final TextView infoText;
    @androidx.annotation.NonNull
    public final TextView labelText;
    @androidx.annotation.NonNull
    public final TextView moreText;
    @androidx.annotation.NonNull
    public final TextView nameText;
    @androidx.annotation.NonNull
    public final TextView noticeText;
    @androidx.annotation.NonNull
    public final TextView phoneText;
    @androidx.annotation.NonNull
    public final TextView priceText;
    @androidx.annotation.NonNull
    public final TextView remarkText;
    @androidx.annotation.NonNull
    public final TextView statusText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView tagText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final FakeBoldTextView titleText;
    /**
     * Typed as plain View, so any kind of view may fill this slot.
     */
    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Subclasses must follow this parameter order, which is unrelated to the field order. The
     * nineteen TextView parameters and six RelativeLayout parameters are interchangeable to the
     * compiler, so a shifted argument compiles and binds the wrong view. For example, divider
     * arrives between recyclerView and statusText but is assigned last below. Its position among
     * the assignments has no effect, because each assignment is independent.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, BaseBar baseBar, FakeBoldTextView amountText,
        CoordinatorLayout coordinatorLayout, TextView addressText, TextView cancelText, TextView
        countText, TextView descText, TextView emailText, FakeBoldTextView confirmText, ImageView
        avatarImage, TextView footerText, TextView hintText, FrameLayout contentFrame, TextView
        infoText, TextView labelText, TextView moreText, TextView nameText, TextView noticeText,
        TextView phoneText, TextView priceText, TextView remarkText, RecyclerView recyclerView,
        View divider, TextView statusText, TextView subtitleText, CollapsingToolbarLayout
        collapsingToolbar, RelativeLayout headerLayout, RelativeLayout itemLayoutA, RelativeLayout
        itemLayoutB, RelativeLayout itemLayoutC, RelativeLayout itemLayoutD, RelativeLayout
        itemLayoutE, TextView tagText, TextView timeText, FakeBoldTextView titleText) {
        // Must run first; the assignments below only copy views the caller already located and
        // never look anything up.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.baseBar = baseBar;
        this.amountText = amountText;
        this.collapsingToolbar = collapsingToolbar;
        this.confirmText = confirmText;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.itemLayoutA = itemLayoutA;
        this.itemLayoutB = itemLayoutB;
        this.itemLayoutC = itemLayoutC;
        this.itemLayoutD = itemLayoutD;
        this.itemLayoutE = itemLayoutE;
        this.recyclerView = recyclerView;
        this.addressText = addressText;
        this.cancelText = cancelText;
        this.countText = countText;
        this.descText = descText;
        this.emailText = emailText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.labelText = labelText;
        this.moreText = moreText;
        this.nameText = nameText;
        this.noticeText = noticeText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Inflates with no parent and does not attach; the caller adds getRoot() to a container.
     */
    @androidx.annotation.NonNull
    public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this form to have container layout parameters applied. With attachToRoot true, the
     * inflated view is also added to root, leaving nothing for the caller to add.
     */
    @androidx.annotation.NonNull
    public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast relies on R.layout.y0 producing a binding that extends DetailBinding; otherwise
        // a ClassCastException is thrown here.
        return ((DetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y0, root, attachToRoot, component));
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((DetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y0, null, false, component));
    }

    /**
     * The view must be the root of an R.layout.y0 inflation; this overload only fills in the
     * default component.
     */
    public static DetailBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (DetailBinding) bind(component, view, R.layout.y0);
    }
}
