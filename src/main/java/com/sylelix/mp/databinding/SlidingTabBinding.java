/*
 * Binds a LinearLayout root that holds an included base_head bar, a SlidingTabLayout and a
 * ViewPager. mapBindings fills four slots. The private constructor gives the include, tab layout
 * and pager to the parent and registers the include as observed field 0. Bit 0x1 marks a change
 * reported by the include, and bit 0x2 marks a full invalidation. Each binding pass, pending
 * check, invalidation and lifecycle owner is forwarded to the include, so the bar is rebound along
 * with the tabs.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class SlidingTabBinding extends SlidingTabBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are 0 for the root, 1 for the include, 2 for tab_layout and 3 for view_pager. The
        // first argument 0 to setIncludes places the include under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0
                ,new String[] {"base_head"}
                ,new int[] {1}
                ,new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    /**
     * Every bit starts set, so the first pass rebinds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public SlidingTabBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SlidingTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed include. The casts follow the parent order, which here
        // matches slot order from 1 to 3. A mismatched cast throws ClassCastException at
        // inflation.
        super(bindingComponent, root, 1
                , (com.sylelix.mp.databinding.StatusBackBinding) bindings[1]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        // Without this registration, the include's changes would never reach onFieldChange.
        setContainedBinding(this.includedBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
        // Flags are zeroed under the lock first, then the include's pending work runs in this same
        // call.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can be pending even while this binding's flags are clear.
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, kept above the include-change bit 0x1.
            this.mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both
        // bindings.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include. Other ids are not observed and return false.
                return onChangeBaseHead((com.sylelix.mp.databinding.StatusBackBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.sylelix.mp.databinding.StatusBackBinding baseHead, int fieldId) {
        // fieldId 0 is the all-properties id. Returning true asks the framework to schedule a
        // rebind.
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
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

}
