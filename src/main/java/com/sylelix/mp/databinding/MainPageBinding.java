/*
 * Binds a large scrolling page of 48 id-tagged views under a LinearLayout root, with no includes
 * and no observed fields. mapBindings walks the tree once into 49 slots, one per id in
 * sViewsWithIds plus slot 0 for the root. The private constructor hands 48 of these slots to the
 * parent in the parent's parameter order. Since nothing is observed, the dirty flag uses just one
 * bit: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. No view
 * is written during a binding pass.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class MainPageBinding extends ListScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags. mapBindings therefore locates views only
        // through the id table and the root's tag.
        sIncludes = null;
        // Each id maps to its slot in the bindings array, from 1 to 48. For example,
        // R.id.submit_button maps to 48, which the constructor reads as bindings[48] cast to
        // Button. Any new slot must stay below the array size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.page_title, 4);
        sViewsWithIds.put(R.id.page_subtitle, 5);
        sViewsWithIds.put(R.id.summary_value, 6);
        sViewsWithIds.put(R.id.summary_left, 7);
        sViewsWithIds.put(R.id.summary_right, 8);
        sViewsWithIds.put(R.id.stats_layout, 9);
        sViewsWithIds.put(R.id.stats_label, 10);
        sViewsWithIds.put(R.id.stats_left, 11);
        sViewsWithIds.put(R.id.stats_middle, 12);
        sViewsWithIds.put(R.id.stats_right, 13);
        sViewsWithIds.put(R.id.entry_layout, 14);
        sViewsWithIds.put(R.id.entry_sub_layout, 15);
        sViewsWithIds.put(R.id.entry_title, 16);
        sViewsWithIds.put(R.id.entry_more, 17);
        sViewsWithIds.put(R.id.left_card_layout, 18);
        sViewsWithIds.put(R.id.left_card_title, 19);
        sViewsWithIds.put(R.id.left_card_desc, 20);
        sViewsWithIds.put(R.id.left_card_icon, 21);
        sViewsWithIds.put(R.id.right_card_layout, 22);
        sViewsWithIds.put(R.id.right_card_title, 23);
        sViewsWithIds.put(R.id.right_card_icon, 24);
        sViewsWithIds.put(R.id.notice_title, 25);
        sViewsWithIds.put(R.id.notice_more, 26);
        sViewsWithIds.put(R.id.form_layout, 27);
        sViewsWithIds.put(R.id.form_top_frame, 28);
        sViewsWithIds.put(R.id.form_top_inner_frame, 29);
        sViewsWithIds.put(R.id.form_input, 30);
        sViewsWithIds.put(R.id.option_frame, 31);
        sViewsWithIds.put(R.id.option_inner_frame, 32);
        sViewsWithIds.put(R.id.choice_frame, 33);
        sViewsWithIds.put(R.id.choice_text, 34);
        sViewsWithIds.put(R.id.extra_frame, 35);
        sViewsWithIds.put(R.id.extra_inner_frame, 36);
        sViewsWithIds.put(R.id.extra_input, 37);
        sViewsWithIds.put(R.id.action_frame, 38);
        sViewsWithIds.put(R.id.action_inner_frame, 39);
        sViewsWithIds.put(R.id.list_frame, 40);
        sViewsWithIds.put(R.id.list_view, 41);
        sViewsWithIds.put(R.id.total_frame, 42);
        sViewsWithIds.put(R.id.total_label, 43);
        sViewsWithIds.put(R.id.total_value, 44);
        sViewsWithIds.put(R.id.detail_value, 45);
        sViewsWithIds.put(R.id.tip_label, 46);
        sViewsWithIds.put(R.id.tip_value, 47);
        sViewsWithIds.put(R.id.submit_button, 48);
    }
    /**
     * Starts at -1L so the first pass counts as pending. After that only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public MainPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 49 is the 48 mapped ids plus root slot 0. A slot number of 49 or above would fall
        // outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is the array filled by mapBindings. A slot that no view fills stays null, because
     * Java initializes object arrays to null.
     */
    private MainPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. The casts follow the parent's parameter order,
        // not slot order: bindings[38] comes first and the BaseBar in bindings[1] comes fifth. A
        // cast that does not match the view's type throws ClassCastException at inflation.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[38]
                , (android.widget.FrameLayout) bindings[39]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.FrameLayout) bindings[32]
                , (views.BaseBar) bindings[1]
                , (android.widget.FrameLayout) bindings[35]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.FrameLayout) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[41]
                , (views.DinTextView) bindings[44]
                , (views.DinEditText) bindings[37]
                , (views.DinEditText) bindings[30]
                , (android.widget.LinearLayout) bindings[27]
                , (views.DinTextView) bindings[45]
                , (android.widget.TextView) bindings[43]
                , (android.widget.FrameLayout) bindings[42]
                , (views.PingTextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.Button) bindings[48]
                , (android.widget.TextView) bindings[16]
                , (views.DinTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (views.DinTextView) bindings[12]
                , (views.DinTextView) bindings[13]
                , (views.DinTextView) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (views.DinTextView) bindings[7]
                , (views.DinTextView) bindings[8]
                , (views.DinTextView) bindings[47]
                , (android.widget.TextView) bindings[46]
                , (views.DinTextView) bindings[6]
        );
        // The root is never passed to the parent. It is kept here, and its mapping tag is cleared
        // once the lookup is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be recovered from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no variables or expressions feed any of
        // these views.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // There is no include to ask, so the own flag alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single invalidate-all bit, because there are no observed-field bits
            // beneath it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No local fields were registered, so every change report returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id without storing the value or scheduling a pass.
        boolean variableSet = true;
        return variableSet;
    }

}
