/*
 * Builds ActivityAboutUsBinding from a nine-slot array that mapBindings fills by walking the root.
 * Slot 0 is the LinearLayout root, and slots 1 to 8 are the views listed in the static id table,
 * cast in constructor order. There are no variables or observables, so the dirty flag is the only
 * state, set by invalidateAll and cleared by executeBindings.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityAboutUsBinding by id.
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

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
        // The slot number, not the id name, decides which field a view lands in. For example, the
        // id in slot 6 becomes K3, the only TextView, and the rest of the slots from 2 to 8 become
        // LinearLayouts.
        sViewsWithIds.put(R.id.F3, 1);
        sViewsWithIds.put(R.id.Do, 2);
        sViewsWithIds.put(R.id.x4, 3);
        sViewsWithIds.put(R.id.x8, 4);
        sViewsWithIds.put(R.id.rg, 5);
        sViewsWithIds.put(R.id.K3, 6);
        sViewsWithIds.put(R.id.Nb, 7);
        sViewsWithIds.put(R.id.X5, 8);
    }

    public ActivityAboutUsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is scheduled.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
