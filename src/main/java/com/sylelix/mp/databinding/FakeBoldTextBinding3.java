/*
 * Binds a layout whose only view is the root FakeBoldTextView. mapBindings fills a one-slot array
 * with no id table, slot 0 is handed to the parent, and invalidateAll marks the binding dirty.
 * There are no variables or observed fields, so the other overrides only manage dirtyFlags under
 * the instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import views.FakeBoldTextView;

public class FakeBoldTextBinding3 extends FakeBoldTextBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    @Nullable
    private static final SparseIntArray viewIds =null;

    /**
     * Starts fully set so the binding is pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public FakeBoldTextBinding3(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // One slot because the root is the only view; viewIds is null since no other ids need a
        // slot.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  1  , fieldIds, viewIds));
    }
    private FakeBoldTextBinding3(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        super(bindingComponent , root, 0
                , (FakeBoldTextView) bindings [0]
        );
        // fakeBoldText is the parent's field holding slot 0, which is the root itself. Its tag is
        // cleared before setRootTag stores this binding on the same view.
        this.fakeBoldText .setTag(null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reset to 1 so hasPendingBindings returns true until executeBindings runs and writes
            // 0.
            dirtyFlags = 1L;
        } requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
