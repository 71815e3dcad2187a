/*
 * Resolves five views of an inflated layout: a root of type views.ShadowLinearLayout in slot 0 and
 * four id-mapped views in slots 1 to 4. It passes those four to the superclass, cast to
 * views.DinTextView, with no data bound. A dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the only state.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class ShadowItemBinding extends BaseShadowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.y3, 1);
        sViewsWithIds.put(R.id.w3, 2);
        sViewsWithIds.put(R.id.x3, 3);
        sViewsWithIds.put(R.id.x, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final views.ShadowLinearLayout mRootView;

    public ShadowItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShadowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the slots in the order 4, 2, 3, 1, not in slot order.
        super(bindingComponent, root, 0
            , (views.DinTextView) bindings[4]
            , (views.DinTextView) bindings[2]
            , (views.DinTextView) bindings[3]
            , (views.DinTextView) bindings[1]
            );
        // The root must be a views.ShadowLinearLayout or this cast throws ClassCastException.
        this.mRootView = (views.ShadowLinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Runs the first invalidate, so a binding pass is requested as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pending pass without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
