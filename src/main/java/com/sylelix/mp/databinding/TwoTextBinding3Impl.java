/*
 * Produces TwoTextBinding3 for a LinearLayout root with two TextViews registered in sViewsWithIds
 * at indexes 1 and 2. The public constructor lets mapBindings build a three-entry array from the
 * view tree. The private constructor hands entries 1 and 2 to the superclass, keeps entry 0 as
 * mboundView0, stores itself on the root and calls invalidateAll. The dirty flag is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the object's lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of TwoTextBinding3 by id.
 */
public class TwoTextBinding3Impl extends TwoTextBinding3 {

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
        sViewsWithIds.put(R.id.t1, 1);
        sViewsWithIds.put(R.id.M2, 2);
    }

    public TwoTextBinding3Impl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the root at index 0 plus the two ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TwoTextBinding3Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The cast requires the layout's root to be a LinearLayout, or construction throws
        // ClassCastException.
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
        // This lock pairs with the ones in invalidateAll and executeBindings, so a read from
        // another thread sees the latest flag.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
