/*
 * Resolves seven views of an inflated layout: the root in slot 0 and six id-mapped views in slots
 * 1 to 6. It passes the six as typed references to the superclass without binding data. A dirty
 * bit, guarded by the instance lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class StatusPageBinding2 extends StatusPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.j0, 1);
        sViewsWithIds.put(R.id.Wi, 2);
        // R.id.ug, R.id.Ti and R.id.Si take slots 3 to 5 here and slots 4 to 6 in
        // MainPageBinding2, and both classes cast them to ImageView, LinearLayout and TextView in
        // that order.
        sViewsWithIds.put(R.id.ug, 3);
        sViewsWithIds.put(R.id.Ti, 4);
        sViewsWithIds.put(R.id.Si, 5);
        sViewsWithIds.put(R.id.P2, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    public StatusPageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is six ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StatusPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first, cast to views.StatusView, and slot 2 goes last; any other view type
        // at those ids makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (views.StatusView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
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
