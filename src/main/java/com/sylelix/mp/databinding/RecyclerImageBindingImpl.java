/*
 * Binds a LinearLayout root that holds a TextView, a RecyclerView, an ImageView and an included
 * empty_view layout with its own nested binding. mapBindings fills five slots, and the private
 * constructor passes slots 1 to 4 to the superclass in that order. It then registers the nested
 * binding as contained. invalidateAll, hasPendingBindings and executeBindings each handle
 * mDirtyFlags and then forward to that nested binding, so the included layout refreshes together
 * with this one.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of RecyclerImageBinding by id and include.
 */
public class RecyclerImageBindingImpl extends RecyclerImageBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0, the root, holds one include of empty_view whose binding is placed in
        // slot 3; the IncludedLayouts size of 5 matches the slot count.
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {3}, new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // Slot 3 is absent from this map because the include fills it.
        sViewsWithIds.put(R.id.image_view, 4);
    }

    public RecyclerImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.sylelix.mp.databinding.EmptyViewBinding) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        // Makes this binding the container of the included one, so that binding's rebind requests
        // are routed through this binding.
        setContainedBinding(this.statusView);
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
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included layout still makes this method return true.
        if (statusView.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(statusView);
    }
}
