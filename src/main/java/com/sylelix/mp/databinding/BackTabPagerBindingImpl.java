/*
 * Finds nine views of its layout by id and passes them, with their types, to BackTabPagerBinding.
 * mapBindings fills slots 1 to 9 from sViewsWithIds and leaves slot 0 for the root LinearLayout.
 * The private constructor then casts each slot in the superclass's parameter order. Nothing is
 * bound beyond these references, and the dirty flag only tracks whether a pass is pending.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of R.layout.e to the slots of BackTabPagerBinding by id.
 */
public class BackTabPagerBindingImpl extends BackTabPagerBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table built once in the static block; each number must equal the position of that
     * view in the super call.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll lowers the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        // Id ug maps to slot 2, which is cast to ImageView.
        sViewsWithIds.put(R.id.ug, 2);
        sViewsWithIds.put(R.id.status_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.frame_container, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.din_text, 8);
        // The last id, view_pager, takes slot 9, the ViewPager2 parameter.
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public BackTabPagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 10 is the nine ids plus the root in slot 0; any id absent from the tree
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BackTabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable field is tracked, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (views.BackView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (views.StatusView) bindings[3]
                , (com.flyco.tablayout.SlidingTabLayout2) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (views.DinTextView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping tag, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the flag is set, so the queued pass sees a pending state.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag and never touches a view.
            mDirtyFlags = 0;
        }
    }
}
