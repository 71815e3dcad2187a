/*
 * Binds a scrolling page under a LinearLayout root: a bar, a refresh layout, a NestedScrollView
 * and 30 more id-tagged text views, frames and layouts, with no includes and no observed fields.
 * The public constructor has mapBindings fill 34 slots: slot 0 for the root and slots 1 to 33 from
 * sViewsWithIds. The private constructor passes 33 of them to the parent in the parent's parameter
 * order. One dirty bit drives the rest: invalidateAll sets it and schedules a pass,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether it
 * is still set.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class ScrollRefreshPageBinding extends DetailPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags. Views are found only through the id table
        // and the root's tag.
        sIncludes = null;
        // Ids map to slots 1 to 33. For example, R.id.u1 takes 33, the highest slot, just under
        // the 34 given to mapBindings, and R.id.base_bar takes 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.page_title, 4);
        sViewsWithIds.put(R.id.page_subtitle, 5);
        sViewsWithIds.put(R.id.header_value, 6);
        sViewsWithIds.put(R.id.caption_text, 7);
        sViewsWithIds.put(R.id.header_label, 8);
        sViewsWithIds.put(R.id.progress_label, 9);
        sViewsWithIds.put(R.id.progress_value, 10);
        sViewsWithIds.put(R.id.hf, 11);
        sViewsWithIds.put(R.id.progress_total, 12);
        sViewsWithIds.put(R.id.progress_rate, 13);
        sViewsWithIds.put(R.id.progress_count, 14);
        sViewsWithIds.put(R.id.item_frame, 15);
        sViewsWithIds.put(R.id.item_value, 16);
        sViewsWithIds.put(R.id.progress_frame, 17);
        sViewsWithIds.put(R.id.progress_frame_value, 18);
        sViewsWithIds.put(R.id.block_frame, 19);
        sViewsWithIds.put(R.id.block_value, 20);
        sViewsWithIds.put(R.id.progress_layout, 21);
        sViewsWithIds.put(R.id.panel_frame, 22);
        sViewsWithIds.put(R.id.panel_value, 23);
        sViewsWithIds.put(R.id.tile_frame, 24);
        sViewsWithIds.put(R.id.tile_value, 25);
        sViewsWithIds.put(R.id.box_frame, 26);
        sViewsWithIds.put(R.id.box_label, 27);
        sViewsWithIds.put(R.id.box_value, 28);
        sViewsWithIds.put(R.id.footer_layout, 29);
        sViewsWithIds.put(R.id.footer_text, 30);
        sViewsWithIds.put(R.id.bottom_layout, 31);
        sViewsWithIds.put(R.id.pb, 32);
        sViewsWithIds.put(R.id.u1, 33);
    }
    /**
     * -1L makes the first pass count as pending. Afterwards only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public ScrollRefreshPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 34 is the 33 mapped ids plus root slot 0. Any added id needs a slot below this size.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes straight from mapBindings, and a slot no view filled stays null.
     */
    private ScrollRefreshPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. The parent order is not slot order:
        // bindings[1] comes first and bindings[31] second, while bindings[22] comes last. A cast
        // that does not match the view's type throws ClassCastException at inflation.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (views.DinTextView) bindings[20]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (views.PingTextView) bindings[4]
                , (android.widget.TextView) bindings[32]
                , (views.FakeBoldTextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (views.DinTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[21]
                , (views.DinTextView) bindings[18]
                , (android.widget.FrameLayout) bindings[17]
                , (views.DinTextView) bindings[10]
                , (views.DinTextView) bindings[14]
                , (views.DinTextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (views.DinTextView) bindings[16]
                , (android.widget.FrameLayout) bindings[15]
                , (views.DinTextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.TextView) bindings[30]
                , (android.widget.RelativeLayout) bindings[29]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (views.FakeBoldTextView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (views.DinTextView) bindings[6]
                , (views.DinTextView) bindings[25]
                , (android.widget.FrameLayout) bindings[24]
                , (views.DinTextView) bindings[23]
                , (android.widget.FrameLayout) bindings[22]
        );
        // The root is not part of the parent's fields. It is kept here, and its mapping tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can be recovered from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, because no expression writes to any of these
            // views.
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no include, so the own flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use, because no fields are observed.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is registered as a local field, so every report returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

}
