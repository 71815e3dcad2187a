/*
 * Builds a NodeListBinding from an inflated tree that contains one included layout. mapBindings
 * fills a five-slot array from both the id table and the include table, and places the included
 * layout's binding in slot 2. Every binding step is passed on to that child: invalidateAll marks
 * both bindings dirty, hasPendingBindings also reports the child's pending work, and
 * executeBindings runs the child's pass after clearing its own flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of NodeListBinding by id and include.
 */
public class NodeListBindingImpl extends NodeListBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 0 holds an include named empty_view, whose binding goes
        // in slot 2 and whose layout is R.layout.empty_view. IncludedLayouts is sized 5 to match
        // the slot count.
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {2}, new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1, 3 and 4; slot 2 stays free for the include.
        sViewsWithIds.put(R.id.F3, 1);
        sViewsWithIds.put(R.id.G3, 3);
        sViewsWithIds.put(R.id.I3, 4);
    }

    public NodeListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (views.BaseBar) bindings[1]
                , (com.sylelix.mp.databinding.EmptyViewBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // This must run after super has set H3; it makes this binding the container of the
        // included one.
        setContainedBinding(this.H3);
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
        // The child is invalidated too, so a full rebind of this binding also refreshes the
        // included layout.
        H3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean flag here is not enough: pending work in the included layout still counts as
        // pending for this binding.
        if (H3.hasPendingBindings()) {
            return true;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after this binding's own flags are cleared.
        executeBindingsOn(H3);
    }
}
