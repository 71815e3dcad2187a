/*
 * Builds the binding for a LinearLayout-rooted layout with six views.DinTextView views and one
 * TextView, each found by id. mapBindings fills an eight-slot array from the root, and the private
 * constructor passes slots 1 to 7 to the parent and keeps slot 0. A dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of DinTextStatsBinding by id.
 */
public class DinTextStatsBindingImpl extends DinTextStatsBinding {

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
        // Slots 1 to 6 are all read as views.DinTextView, so swapping two of these numbers would
        // still compile and cast but would give the parent the wrong views.
        sViewsWithIds.put(R.id.Ei, 1);
        sViewsWithIds.put(R.id.W3, 2);
        sViewsWithIds.put(R.id.b2, 3);
        sViewsWithIds.put(R.id.c2, 4);
        sViewsWithIds.put(R.id.d2, 5);
        sViewsWithIds.put(R.id.e2, 6);
        // label_text takes slot 7, the largest index and the only plain TextView.
        sViewsWithIds.put(R.id.label_text, 7);
    }

    public DinTextStatsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is root slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DinTextStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (views.DinTextView) bindings[1]
                , (views.DinTextView) bindings[2]
                , (views.DinTextView) bindings[3]
                , (views.DinTextView) bindings[4]
                , (views.DinTextView) bindings[5]
                , (views.DinTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, to mark the binding dirty and request its
        // first rebind.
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
            mDirtyFlags = 0;
        }
    }
}
