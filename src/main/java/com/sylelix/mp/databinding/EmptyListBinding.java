/*
 * Binds a LinearLayout root that holds a FrameLayout wrapping an included empty_view layout, plus
 * a bar, a refresh layout and a RecyclerView found by id. mapBindings fills six slots. The private
 * constructor passes four of them to the parent, registers the include as observed field 0, and
 * clears the tags of the two plain containers. Invalidation, binding passes, pending checks and
 * the lifecycle owner all reach the include too, so its views rebind whenever this binding does.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class EmptyListBinding extends EmptyListBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: 0 for the root, 1 for the FrameLayout, 2 for the include, and 3
        // to 5 for the id views. The first argument 1 to setIncludes places empty_view inside slot
        // 1 rather than directly under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                1
                ,new String[] {"empty_view"}
                ,new int[] {2}
                ,new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    /**
     * -1L marks every bit dirty, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView1;

    public EmptyListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed include. The parent takes slot 3 first and the
        // include's slot 2 second, so the order differs from slot order. A mismatched cast throws
        // ClassCastException at inflation.
        super(bindingComponent, root, 1
                , (views.BaseBar) bindings[3]
                , (com.sylelix.mp.databinding.EmptyViewBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        );
        // Makes the include local field 0, which is the only case onFieldChange handles.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this container, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The FrameLayout is kept here instead of going to the parent, and its mapping tag is
        // cleared the same way as the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
        // Runs after the flags are zeroed under the lock, so the include's pending work is done in
        // this same call.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be clear while the include still has work pending. This check makes the
        // combined answer true in that case.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, one above the include-change bit 0x1.
            this.mDirtyFlags = 0x2L;
        }
        // Invalidating the child first means the rebind requested next covers both bindings.
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the include registered in the constructor. Any other id is not observed
        // and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.sylelix.mp.databinding.EmptyViewBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.sylelix.mp.databinding.EmptyViewBinding EmptyView, int fieldId) {
        // fieldId 0 is the all-properties id. Setting bit 0x1 and returning true makes the
        // framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include's lifecycle-aware updates follow the same owner as
        // this binding.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

}
