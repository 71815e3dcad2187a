/*
 * Builds the binding for layout s from an inflated tree. The static table pairs six view ids with
 * slots 1 to 6, and mapBindings fills a seven-slot array with the root in slot 0. The private
 * constructor casts those slots into the parent's six fields. After that the object only tracks a
 * dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings reports. No
 * variable or observed field exists, so binding passes change no view.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityConceptPlateBinding by id.
 */
public class ActivityConceptPlateBindingImpl extends ActivityConceptPlateBinding {

    /**
     * Null, because no included layout needs its own binding.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so a binding is reported as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.F3, 1);
        // The id cp fills slot 2, the second view argument, which is cast to LinearLayout. The
        // match is by slot number, not by name.
        sViewsWithIds.put(R.id.cp, 2);
        sViewsWithIds.put(R.id.K3, 3);
        sViewsWithIds.put(R.id.I3, 4);
        sViewsWithIds.put(R.id.H3, 5);
        sViewsWithIds.put(R.id.G3, 6);
    }

    public ActivityConceptPlateBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots are the six mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityConceptPlateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's order and types. For example, slot 4 is
        // cast to SmartRefreshLayout, and a view of another class there would throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Slot 0 holds the root. Its tag is cleared after mapping, and setRootTag attaches this
        // binding to it for later binds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps the flag consistent between threads that invalidate and run
        // bindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is refused with false, since none is declared for this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all a pass does here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
