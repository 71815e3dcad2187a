/*
 * Builds the concrete WarrantsSearchBinding for a layout with a LinearLayout root. mapBindings
 * fills a fourteen-slot array from the ids in sViewsWithIds. The private constructor casts slots 1
 * to 13 to the exact classes the superclass expects, among them views.BaseBar, views.DinEditText,
 * views.WarrantsRefreshRv and a RecyclerView, and keeps slot 0 as the root. With no variables,
 * setVariable and onFieldChange return false and executeBindings only clears mDirtyFlags.
 * invalidateAll sets that flag and requests a rebind; hasPendingBindings returns true while the
 * flag is nonzero.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of R.layout.V0 to the slots of WarrantsSearchBinding by id.
 */
public class WarrantsSearchBindingImpl extends WarrantsSearchBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 13 must follow the superclass constructor's parameter order. For example,
        // R.id.refresh_list is slot 9 and is cast to views.WarrantsRefreshRv, while
        // R.id.recycler_view is slot 11 and is cast to RecyclerView.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.search_input, 4);
        sViewsWithIds.put(R.id.cancel_text, 5);
        sViewsWithIds.put(R.id.clear_icon, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
        sViewsWithIds.put(R.id.count_text, 8);
        sViewsWithIds.put(R.id.refresh_list, 9);
        sViewsWithIds.put(R.id.content_frame, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.empty_layout, 12);
        sViewsWithIds.put(R.id.hint_text, 13);
    }

    public WarrantsSearchBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 slots: the root at 0 and the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WarrantsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class differs from its cast, such as a plain TextView in slot 3, throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (views.DinTextView) bindings[3]
                , (views.DinEditText) bindings[4]
                , (views.DinTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (views.DinTextView) bindings[7]
                , (views.DinTextView) bindings[8]
                , (views.WarrantsRefreshRv) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so running the bindings only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
