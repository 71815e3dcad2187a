/*
 * Gives typed access to the views of layout R.layout.o1, either by binding a view that is already
 * inflated or by inflating the layout afresh. Every static factory ends in one of two data-binding
 * calls, ViewDataBinding.bind for existing views and ViewDataBinding.inflateInternal for new ones.
 * The variants without a component argument fill in DataBindingUtil.getDefaultComponent() first.
 * The constructor only stores the views it is handed, so once a factory returns, each public field
 * refers to one view in that layout.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

/**
 * Abstract, so callers get instances only through the static factories, never with new.
 */
public abstract class CardGridBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final RelativeLayout relativePanel;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final RecyclerView gridList;

    protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView headerText, FrameLayout firstFrame,
            FrameLayout secondFrame, RelativeLayout relativePanel, LinearLayout firstRow,
            LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
            LinearLayout fifthRow, FrameLayout footerFrame, TextView footerText,
            LinearLayout footerRow, RecyclerView gridList) {
        // Java requires super to run first; it takes the binding component, the root view and the
        // count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.relativePanel = relativePanel;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.footerFrame = footerFrame;
        this.footerText = footerText;
        this.footerRow = footerRow;
        this.gridList = gridList;
    }

    public static CardGridBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardGridBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only because R.layout.o1 is the layout tied to this class.
        return (CardGridBinding) ViewDataBinding.bind(component, view, R.layout.o1);
    }

    @NonNull
    public static CardGridBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardGridBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardGridBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true and a non-null parent, the inflated root is added to parent;
        // with false, parent only supplies layout parameters.
        return (CardGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o1, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CardGridBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false leaves the root detached and without parent layout parameters,
        // so the caller must add it to a hierarchy itself.
        return (CardGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o1, null, false, component);
    }
}
