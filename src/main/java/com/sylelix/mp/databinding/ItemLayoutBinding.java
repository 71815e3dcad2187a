/*
 * Binds a RelativeLayout-rooted item and passes six views to its superclass, with the root itself
 * passed in as well. mapBindings returns 7 slots, and the private constructor forwards them by
 * cast. It then clears the root's tag, records the binding on the root and marks it dirty for one
 * rebind, which only zeroes mDirtyFlags.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.FakeBoldTextView;

public class ItemLayoutBinding extends ProfileCardBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers 1 to 6 index the array from mapBindings; slot 0 holds the root, so 7 is the
        // size used below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Rb, 1);
        viewsWithIds.put(R.id.Xc, 2);
        viewsWithIds.put(R.id.Ob, 3);
        viewsWithIds.put(R.id.ae, 4);
        viewsWithIds.put(R.id.W1, 5);
        viewsWithIds.put(R.id.c6, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three FakeBoldTextViews come from slots 5 (R.id.W1), 6 (R.id.c6) and 4 (R.id.ae), in
        // that argument order. Slot 0, the root, goes third as the RelativeLayout.
        super(bindingComponent, root, 0, (FakeBoldTextView) bindings[5], (FakeBoldTextView) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[3], (LinearLayout) bindings[1], (ImageView) bindings[2], (FakeBoldTextView) bindings[4]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object o) {
        // Returns true for any variable id and keeps nothing, so setting a variable never triggers
        // a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
