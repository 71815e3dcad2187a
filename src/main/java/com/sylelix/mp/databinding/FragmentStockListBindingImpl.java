/*
 * Builds a FragmentStockListBinding from a view tree inflated from its layout. The static tables
 * say which ids and which included layout go to which slot of a bindings array. mapBindings fills
 * that array from the root, and the private constructor hands slots 1 to 7 to the base class. The
 * layout has no variables, so the only work in a binding pass is the included empty_view binding,
 * which this binding owns. It forwards invalidation, pending checks and execution to that included
 * binding. mDirtyFlags records whether a pass is still due.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of FragmentStockListBinding by id and include.
 */
public class FragmentStockListBindingImpl extends FragmentStockListBinding {

    /**
     * The include table is registered on slot 0, the root. It puts the layout tagged empty_view
     * into slot 7 of an 8-slot array, where it is held as a nested binding.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a pass counts as pending from the start. invalidateAll
     * sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {7}, new int[] {R.layout.empty_view});
        // Each id maps to an index in the bindings array. These indices must match the casts in
        // the private constructor, so changing one side means changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.D8, 1);
        sViewsWithIds.put(R.id.price_sort_icon, 2);
        sViewsWithIds.put(R.id.cp, 3);
        sViewsWithIds.put(R.id.gain_sort_icon, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public FragmentStockListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns 8 entries: index 0 is the root LinearLayout, indices 1 to 6 are the
        // views listed by id, and index 7 is the binding of the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentStockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.sylelix.mp.databinding.EmptyViewBinding) bindings[7]
        );
        // Registers emptyLayout as a contained binding, so rebinds it requests are routed through
        // this binding.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag held the marker that mapBindings read, so it is cleared once
        // mapping is done. setRootTag then stores this binding on the root, so a later bind on the
        // same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Also invalidates the included binding, so a full rebind refreshes empty_view as well.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the pass runs, so an invalidation that
            // arrives during the pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(emptyLayout);
    }
}
