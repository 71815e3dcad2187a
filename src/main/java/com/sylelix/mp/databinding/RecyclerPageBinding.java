/*
 * Binds a layout that consists only of a RecyclerView. mapBindings returns one slot with no id
 * table, slot 0 goes to the parent as listView, and invalidateAll marks the binding dirty. There
 * are no variables or observed fields, so the remaining overrides only maintain dirtyFlags under
 * the instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPageBinding extends RecyclerLayoutBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    @Nullable
    private static final SparseIntArray viewIds =null;

    /**
     * Begins with all bits set so a binding pass is pending from construction.
     */
    private long dirtyFlags = -1L;

    public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // One slot, since the root RecyclerView is the only view and viewIds is null.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  1  , fieldIds, viewIds));
    }
    private RecyclerPageBinding(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        super(bindingComponent , root, 0
                , (RecyclerView) bindings [0]
        );
        // listView is the parent's field for slot 0, the root view, so clearing its tag clears the
        // root's tag before setRootTag attaches this binding.
        this.listView .setTag(null );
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
            // 1 marks the single dirty state, and requestRebind then schedules executeBindings on
            // a later frame.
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
            // Only resets the flag to 0, after which hasPendingBindings returns false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
