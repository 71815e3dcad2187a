/*
 * Binds a page layout built from a SmartRefreshLayout, a CheckBox, a ViewPager2, a
 * SkinIndicatorView, a divider and groups of FrameLayout boxes with TextView labels and
 * DinTextView values. The public constructor has mapBindings fill a 38-slot array from the id
 * table. The private constructor casts 37 of those slots into the parent's view arguments and
 * keeps slot 0 as the root LinearLayout, then invalidateAll marks the binding dirty. With no
 * variables or observed fields, every later call only sets, tests or clears dirtyFlags under the
 * instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.DinTextView;
import views.skinView.SkinIndicatorView;

public class IndicatorPageBinding extends HomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    /**
     * Assigns the 37 view ids the slots 1 to 37, with slot 0 being the root. The ids fall in runs:
     * 1 to 7 for the page views, 8 to 14 and 15 to 21 for the first two panels, and 22 to 29 and
     * 30 to 37 for the third and fourth, which each have one extra inner box. Adding a view needs
     * a new slot here, a larger count in mapBindings and a new cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds =new SparseIntArray()  ;
    static {
        viewIds.put(R.id.first_panel_box, 9);
        viewIds.put(R.id.first_panel_second_value, 12);
        viewIds.put(R.id.page_check, 2);
        viewIds.put(R.id.first_panel_value, 11);
        viewIds.put(R.id.first_panel_second_box, 13);
        viewIds.put(R.id.first_panel_label, 10);
        viewIds.put(R.id.second_panel_title, 15);
        viewIds.put(R.id.second_panel_value, 18);
        viewIds.put(R.id.page_divider, 4);
        viewIds.put(R.id.second_panel_second_label, 21);
        viewIds.put(R.id.second_panel_second_box, 20);
        viewIds.put(R.id.second_panel_label, 17);
        viewIds.put(R.id.first_panel_second_label, 14);
        viewIds.put(R.id.first_panel_title, 8);
        viewIds.put(R.id.second_panel_second_value, 19);
        viewIds.put(R.id.second_panel_box, 16);
        viewIds.put(R.id.page_pager, 6);
        viewIds.put(R.id.page_value, 5);
        viewIds.put(R.id.page_refresh, 1);
        viewIds.put(R.id.page_title, 3);
        viewIds.put(R.id.page_indicator, 7);
        viewIds.put(R.id.third_panel_value, 26);
        viewIds.put(R.id.third_panel_box, 22);
        viewIds.put(R.id.third_panel_second_value, 27);
        viewIds.put(R.id.third_panel_inner_box, 24);
        viewIds.put(R.id.third_panel_label, 25);
        viewIds.put(R.id.third_panel_second_label, 29);
        viewIds.put(R.id.third_panel_second_box, 28);
        viewIds.put(R.id.third_panel_title, 23);
        viewIds.put(R.id.fourth_panel_second_label, 37);
        viewIds.put(R.id.fourth_panel_value, 34);
        viewIds.put(R.id.fourth_panel_second_value, 35);
        viewIds.put(R.id.fourth_panel_inner_box, 32);
        viewIds.put(R.id.fourth_panel_label, 33);
        viewIds.put(R.id.fourth_panel_box, 30);
        viewIds.put(R.id.fourth_panel_second_box, 36);
        viewIds.put(R.id.fourth_panel_title, 31);
    }
    /**
     * All bits set at start, so the binding counts as pending even before invalidateAll narrows it
     * to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout ;

    public IndicatorPageBinding(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // 38 covers slots 0 through 37, the highest number in the id table plus one.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  38  , fieldIds, viewIds));
    }
    private IndicatorPageBinding(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        // Casts follow the parent constructor's parameter order: second panel, checkbox, first
        // panel, indicator, third panel, refresh layout, fourth panel, then page title, value,
        // divider and pager. A cast type that disagrees with the view actually found in a slot
        // throws ClassCastException here.
        super(bindingComponent , root, 0
                , (TextView) bindings [15]
                , (DinTextView) bindings [19]
                , (TextView) bindings [17]
                , (FrameLayout) bindings [16]
                , (TextView) bindings [21]
                , (DinTextView) bindings [18]
                , (FrameLayout) bindings [20]
                , (CheckBox) bindings [2]
                , (TextView) bindings [8]
                , (DinTextView) bindings [12]
                , (TextView) bindings [10]
                , (FrameLayout) bindings [9]
                , (TextView) bindings [14]
                , (DinTextView) bindings [11]
                , (FrameLayout) bindings [13]
                , (SkinIndicatorView) bindings [7]
                , (TextView) bindings [23]
                , (DinTextView) bindings [27]
                , (TextView) bindings [25]
                , (FrameLayout) bindings [22]
                , (FrameLayout) bindings [24]
                , (TextView) bindings [29]
                , (DinTextView) bindings [26]
                , (FrameLayout) bindings [28]
                , (SmartRefreshLayout) bindings [1]
                , (TextView) bindings [31]
                , (DinTextView) bindings [35]
                , (TextView) bindings [33]
                , (FrameLayout) bindings [30]
                , (FrameLayout) bindings [32]
                , (TextView) bindings [37]
                , (DinTextView) bindings [34]
                , (FrameLayout) bindings [36]
                , (TextView) bindings [3]
                , (DinTextView) bindings [5]
                , (View) bindings [4]
                , (ViewPager2) bindings [6]
        );
        // Slot 0 is the root view; it is kept in this class rather than passed to the parent.
        this. rootLayout  =  (LinearLayout) bindings[0];
        // Clears the tag the root carried during mapping, so the only binding data left on it is
        // what setRootTag adds next.
        this. rootLayout .setTag(null );
        setRootTag(root);
        // Runs last so the dirty flag and rebind request come only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock executeBindings uses to clear it, so it sees the
            // last locked write.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        } requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 local fields no observable is registered, so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is copied into the views, so a binding pass only marks the binding clean and
            // leaves view contents untouched.
            this.dirtyFlags = 0;
        }
    }

}
