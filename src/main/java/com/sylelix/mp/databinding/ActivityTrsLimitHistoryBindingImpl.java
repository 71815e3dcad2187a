/*
 * Concrete binding for R.layout.S0. It also owns the nested binding of an included empty_view
 * layout. mapBindings builds five slots: the root at 0, three id'd views at 1 to 3, and the
 * include's binding at 4. The constructor registers the include as a contained binding before the
 * first invalidateAll. From then on, invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's flag and then on emptyInclude.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityTrsLimitHistoryBinding by id and include.
 */
public class ActivityTrsLimitHistoryBindingImpl extends ActivityTrsLimitHistoryBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Sized 5 to match the slot count passed to mapBindings. setIncludes(0, ...) says the view
        // at slot 0, the root, contains the empty_view include, whose binding goes to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {4}, new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityTrsLimitHistoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 root, 1 to 3 the ids below, 4 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTrsLimitHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field rather than the 0 used by the layouts without an include.
        // onFieldChange still returns false for every change.
        super(bindingComponent, root, 1
                , (views.BaseBar) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.sylelix.mp.databinding.EmptyViewBinding) bindings[4]
        );
        // Registers this binding as the container of emptyInclude before invalidateAll runs,
        // because invalidateAll calls emptyInclude.invalidateAll. With the container set, the
        // include's rebind request goes through this binding.
        setContainedBinding(this.emptyInclude);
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
        // Marks the included binding dirty too, so one call refreshes both.
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this flag or the include has work. A clean parent still reports true
        // while the empty view waits.
        if (emptyInclude.hasPendingBindings()) {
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
        // Runs the include's pending bindings after this flag is cleared and outside the lock.
        executeBindingsOn(emptyInclude);
    }
}
