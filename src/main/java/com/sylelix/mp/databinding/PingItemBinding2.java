/*
 * Collects fifteen views of an inflated layout: the root in slot 0 and fourteen id-mapped views in
 * slots 1 to 14. It passes the fourteen as typed references to the superclass without binding any
 * data. mapBindings fills the array from the id table, and the private constructor casts each slot
 * in superclass parameter order. A dirty bit, set by invalidateAll and cleared by executeBindings,
 * is the only state kept.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class PingItemBinding2 extends BasePingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the puts, from R.id.Aa in slot 1 to R.id.Ab in slot 14; the
        // super call reorders them, passing slot 13 first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Aa, 1);
        sViewsWithIds.put(R.id.Ob, 2);
        sViewsWithIds.put(R.id.Kp, 3);
        sViewsWithIds.put(R.id.Y5, 4);
        sViewsWithIds.put(R.id.O3, 5);
        sViewsWithIds.put(R.id.Je, 6);
        sViewsWithIds.put(R.id.Ie, 7);
        sViewsWithIds.put(R.id.ie, 8);
        sViewsWithIds.put(R.id.he, 9);
        sViewsWithIds.put(R.id.je, 10);
        sViewsWithIds.put(R.id.tc, 11);
        sViewsWithIds.put(R.id.Qp, 12);
        sViewsWithIds.put(R.id.R2, 13);
        sViewsWithIds.put(R.id.Ab, 14);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    public PingItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 equals the 14 ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 1 to views.PingTextView and the others to their listed types throws
        // ClassCastException if the layout holds another view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (views.PingTextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (views.DinTextView) bindings[2]
            , (views.DinTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (views.DinTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (views.DinTextView) bindings[12]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with hasPendingBindings or executeBindings
        // on another thread; requestRebind runs only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
