/*
 * Links an inflated layout rooted in a LinearLayout to OtpVerifyBinding. Six views are mapped into
 * slots 1 to 6, among them a FakeBoldTextView, a SkinOtpView and three TextViews, and passed up to
 * the superclass. The binding has no variables or expressions, so after construction only the
 * dirty flag changes: invalidateAll sets it and executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class OtpBinding extends OtpVerifyBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.otp_title, 2);
        sViewsWithIds.put(R.id.otp_hint, 3);
        sViewsWithIds.put(R.id.otp_view, 4);
        sViewsWithIds.put(R.id.Ei, 5);
        sViewsWithIds.put(R.id.otp_action, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public OtpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting a non-null view to the wrong type throws ClassCastException here, before any
        // field of this class is set.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.skinView.SkinOtpView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (views.FakeBoldTextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Attaches this binding to the root view's keyed tag, where DataBindingUtil.getBinding
        // looks it up.
        setRootTag(root);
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

    /**
     * Holds no variables; the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the pending flag is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
