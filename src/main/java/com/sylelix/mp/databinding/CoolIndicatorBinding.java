/*
 * Binds a layout whose RelativeLayout root holds an included base_head layout, a FrameLayout and a
 * views.CoolIndicator, and keeps the included binding in step with this one. The public
 * constructor walks the inflated tree once with mapBindings. The private constructor then hands
 * the found views to the parent and registers the include as observed field 0. Dirty bits record
 * whether the include changed (0x1) or everything must rebind (0x2). invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each pass through to the include, so
 * the child is rebound and checked whenever this binding is, and gets the same lifecycle owner.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class CoolIndicatorBinding extends BannerIndicatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has four slots: 0 for the root, 1 for the include, and 2 and 3 for the
        // id-tagged views. The first argument 0 to setIncludes says the include sits directly
        // under the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0
                ,new String[] {"base_head"}
                ,new int[] {1}
                ,new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.cool_indicator, 3);
    }
    /**
     * Starts with every bit set, so the first binding pass treats everything as dirty until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;

    public CoolIndicatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoolIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single include. The casts
        // must follow the parent constructor's parameter order, and a wrong slot index fails with
        // ClassCastException at inflation.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (com.sylelix.mp.databinding.StatusBackBinding) bindings[1]
                , (views.CoolIndicator) bindings[3]
        );
        // Registering the include as local field 0 is what routes its property changes into
        // onFieldChange.
        setContainedBinding(this.includedBar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
        // Flags are cleared under the lock first, so a change arriving during the pass sets them
        // again. The include's pending bindings then run in the same call.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sits above the include's 0x1 bit, so a full invalidation stays distinct from a
            // plain include change. Either one makes hasPendingBindings return true.
            this.mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((com.sylelix.mp.databinding.StatusBackBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.sylelix.mp.databinding.StatusBackBinding baseHead, int fieldId) {
        // fieldId 0 means all of the include's properties changed. Returning true asks the
        // framework to schedule a rebind, while any other id leaves the flags alone.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

}
