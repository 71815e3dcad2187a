/*
 * Holds final references to the thirteen views of layout R.layout.V0. These include a title bar, a
 * back button, a DinEditText input with a cancel text and a clear icon, a WarrantsRefreshRv, a
 * plain RecyclerView and an empty-state RelativeLayout with its texts. No code here links these
 * views; this class only hands them over. bind adopts a tree that already exists, and inflate
 * builds one from R.layout.V0. Both call ViewDataBinding and cast, with the short overloads
 * supplying DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.WarrantsRefreshRv;

public abstract class WarrantsSearchBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar titleBar;

    @androidx.annotation.NonNull
    public final ImageButton backButton;

    @androidx.annotation.NonNull
    public final DinTextView titleText;

    @androidx.annotation.NonNull
    public final DinEditText searchInput;

    @androidx.annotation.NonNull
    public final DinTextView cancelText;

    @androidx.annotation.NonNull
    public final ImageView clearIcon;

    @androidx.annotation.NonNull
    public final DinTextView emptyText;

    @androidx.annotation.NonNull
    public final DinTextView countText;

    @androidx.annotation.NonNull
    public final WarrantsRefreshRv refreshList;

    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RelativeLayout emptyLayout;

    @androidx.annotation.NonNull
    public final TextView hintText;

    /**
     * The base stores the component, root and observed-field count before the thirteen views are
     * assigned by position. titleText, cancelText, emptyText and countText are all DinTextView
     * values, so swapping any two of them compiles but shows text in the wrong place.
     */
    protected WarrantsSearchBinding(Object bindingComponent, View root, int localFieldCount,
                                    BaseBar titleBar, ImageButton backButton, DinTextView titleText, DinEditText searchInput, DinTextView cancelText, ImageView clearIcon, DinTextView emptyText, DinTextView countText, WarrantsRefreshRv refreshList, FrameLayout contentFrame, RecyclerView recyclerView, RelativeLayout emptyLayout, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.emptyText = emptyText;
        this.countText = countText;
        this.refreshList = refreshList;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.hintText = hintText;
    }

    /**
     * For a root that came from R.layout.V0; views from any other layout will not produce this
     * binding type.
     */
    public static WarrantsSearchBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WarrantsSearchBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (WarrantsSearchBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.V0);
    }

    @androidx.annotation.NonNull
    public static WarrantsSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent true inserts the root into parent immediately. With false, parent only shapes
     * the root's layout parameters, and attaching is left to the caller.
     */
    @androidx.annotation.NonNull
    public static WarrantsSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WarrantsSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (WarrantsSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.V0, parent, attachToParent, component);
    }

    /**
     * Deprecated, though the one-argument inflate still delegates here. It passes a null parent
     * and false, so the caller must attach the root with its own layout parameters.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static WarrantsSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (WarrantsSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.V0, null, false, component);
    }

}
