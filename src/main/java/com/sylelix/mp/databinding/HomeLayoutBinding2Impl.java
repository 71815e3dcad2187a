/*
 * Builds a HomeLayoutBinding2 from a view tree. sViewsWithIds gives each id an index, mapBindings
 * fills a 30-entry array from the root, and the private constructor casts entries 0 to 29 to the
 * view types the base class expects. Entry 0 is the root itself and is passed to the base class
 * rather than kept here. There are no variables, includes or observed fields, so a binding pass
 * does nothing except clear mDirtyFlags. invalidateAll only sets the flag and schedules that pass.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of HomeLayoutBinding2 by id; the root is rootView.
 */
public class HomeLayoutBinding2Impl extends HomeLayoutBinding2 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a pass counts as pending before the first executeBindings. It holds 1 after
     * invalidateAll and 0 after a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so mapBindings resolves only the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 29 with no gaps. Each must match the cast at the same index in the
        // private constructor. For example, index 10 is cast to SmartRefreshLayout, so pointing
        // refresh_layout at another index would throw ClassCastException.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.P7, 3);
        sViewsWithIds.put(R.id.balance_text, 4);
        sViewsWithIds.put(R.id.ping_text, 5);
        sViewsWithIds.put(R.id.Ec, 6);
        sViewsWithIds.put(R.id.ee, 7);
        sViewsWithIds.put(R.id.close_image, 8);
        sViewsWithIds.put(R.id.status_view, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.second_tab_layout, 12);
        sViewsWithIds.put(R.id.frame_layout, 13);
        sViewsWithIds.put(R.id.ping_value_text, 14);
        sViewsWithIds.put(R.id.title_text, 15);
        sViewsWithIds.put(R.id.footer_layout, 16);
        sViewsWithIds.put(R.id.amount_text, 17);
        sViewsWithIds.put(R.id.flipper, 18);
        sViewsWithIds.put(R.id.price_text, 19);
        sViewsWithIds.put(R.id.total_text, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.header_layout, 22);
        sViewsWithIds.put(R.id.tv_latest_price, 23);
        sViewsWithIds.put(R.id.tv_chg_gain, 24);
        sViewsWithIds.put(R.id.switch_anchor, 25);
        sViewsWithIds.put(R.id.tv_market_status, 26);
        sViewsWithIds.put(R.id.ipo_view, 27);
        sViewsWithIds.put(R.id.skeleton_layer, 28);
        sViewsWithIds.put(R.id.pre_close_panel, 29);
    }

    public HomeLayoutBinding2Impl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 30 is one more than the highest index, 29, which leaves index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private HomeLayoutBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[0]
                , (views.BackView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.GridLayout) bindings[3]
                , (views.DinTextView) bindings[4]
                , (views.PingTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (views.StatusView) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
                , (views.PingTextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (views.DinTextView) bindings[17]
                , (views.ViewsFlipper) bindings[18]
                , (views.DinTextView) bindings[19]
                , (views.DinTextView) bindings[20]
                , (views.MotionEventViewPager) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[29]
        );
        // Clears the plain tag of the base-class rootView once mapping is done. setRootTag then
        // stores this binding on root, so a later bind on the same view returns it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit. requestRebind then schedules executeBindings for later
            // instead of running it immediately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
