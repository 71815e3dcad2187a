/*
 * Collects a LinearLayout root and three identified views in one mapBindings pass and hands the
 * children to PhoneBarBinding, keeping the root in mRootView. No variable is stored and no field
 * is observed, so binding work consists only of setting and clearing mDirtyFlags.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BaseBar;
import views.PhoneView;

public class PhoneBarBinding2 extends PhoneBarBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j0, 1);
        sViewsWithIds.put(R.id.Pm, 2);
        sViewsWithIds.put(R.id.v7, 3);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public PhoneBarBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the root slot plus the three ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhoneBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: slot 3, the TextView, is passed before slot 2, the
        // PhoneView.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (TextView) bindings[3]
                , (PhoneView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // The layout root must be a LinearLayout for this cast to succeed.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until executeBindings runs, and again after every
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this write ordered with the flag writes in
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
