/*
 * Resolves sixteen views of an inflated layout whose root is a RelativeLayout, keeping slot 0 as
 * the root and handing slots 1 to 15 to the superclass as typed references, with no data bound.
 * mapBindings fills the array once from the id table. After that, the instance only tracks one
 * dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class RelativeItemBinding extends StatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The put order fixes the slot numbers; the super call reads them out of order, starting
        // with slot 15 and ending with slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Wk, 1);
        sViewsWithIds.put(R.id.Sl, 2);
        sViewsWithIds.put(R.id.Gk, 3);
        sViewsWithIds.put(R.id.V7, 4);
        sViewsWithIds.put(R.id.cl, 5);
        sViewsWithIds.put(R.id.jl, 6);
        sViewsWithIds.put(R.id.Fl, 7);
        sViewsWithIds.put(R.id.Jk, 8);
        sViewsWithIds.put(R.id.Dk, 9);
        sViewsWithIds.put(R.id.Hk, 10);
        sViewsWithIds.put(R.id.pl, 11);
        sViewsWithIds.put(R.id.gl, 12);
        sViewsWithIds.put(R.id.Bk, 13);
        sViewsWithIds.put(R.id.Q9, 14);
        sViewsWithIds.put(R.id.t6, 15);
    }
    /**
     * Any nonzero value means a binding pass is pending; the initial all-ones value is overwritten
     * with 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootView;

    public RelativeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is fifteen ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RelativeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (views.DinTextView) bindings[13]
            , (views.DinTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (views.DinTextView) bindings[10]
            , (views.DinTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (views.DinTextView) bindings[5]
            , (views.DinTextView) bindings[12]
            , (views.DinTextView) bindings[6]
            , (views.DinTextView) bindings[11]
            , (views.DinTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 must be a RelativeLayout; any other root type makes this cast fail with
        // ClassCastException.
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
