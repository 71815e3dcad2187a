/*
 * Fills a LoginAssetBinding from a view tree. mapBindings walks the root, puts it in slot 0 and
 * puts each of eleven id'd views in the slot that sViewsWithIds gives; the private constructor
 * then casts slots 1 to 11 into the superclass constructor in order. Afterwards it tags the root
 * with this binding and marks everything dirty. Since setVariable and onFieldChange accept
 * nothing, executeBindings does no more than clear the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of LoginAssetBinding by id.
 */
public class LoginAssetBindingImpl extends LoginAssetBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here matches the argument order of LoginAssetBinding's constructor; for
        // example, R.id.patternView goes to slot 4 and reaches the SkinPatternLockerView
        // parameter, the fourth view argument.
        sViewsWithIds.put(R.id.hintText, 1);
        sViewsWithIds.put(R.id.passwordLabel, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.patternView, 4);
        sViewsWithIds.put(R.id.fingerprintLayout, 5);
        sViewsWithIds.put(R.id.r5, 6);
        sViewsWithIds.put(R.id.passwordLayout, 7);
        sViewsWithIds.put(R.id.forgetPasswordLink, 8);
        sViewsWithIds.put(R.id.Cc, 9);
        sViewsWithIds.put(R.id.fa, 10);
        sViewsWithIds.put(R.id.mb, 11);
    }

    public LoginAssetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 12 is the eleven ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (views.skinView.SkinPatternLockerView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id; the superclass was given a local field count of 0, so
        // there are no observed fields for this to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since with no variables there is nothing to write into the
            // views.
            mDirtyFlags = 0;
        }
    }
}
