/*
 * Builds the login screen's binding from an inflated view tree. The public constructor has
 * mapBindings fill a 14-slot array. The private constructor casts slots 1 to 13 into the
 * superclass fields and keeps slot 0 as the root LinearLayout. The layout has no variables or
 * observed fields, so setVariable and onFieldChange return false. The only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under
 * this object's lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityLoginBinding by id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 (every bit set), so the binding counts as pending even before invalidateAll.
     * Only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to the slot its view fills in the bindings array. Slot 0 belongs to the
        // root, so the ids run from 1 to 13 and match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.phone_view, 2);
        sViewsWithIds.put(R.id.sms_layout, 3);
        sViewsWithIds.put(R.id.edit_yzm, 4);
        sViewsWithIds.put(R.id.sendCode, 5);
        sViewsWithIds.put(R.id.password_layout, 6);
        sViewsWithIds.put(R.id.password_edit, 7);
        sViewsWithIds.put(R.id.login_option_view, 8);
        sViewsWithIds.put(R.id.switchMode, 9);
        sViewsWithIds.put(R.id.forgetPassword, 10);
        sViewsWithIds.put(R.id.register_text, 11);
        sViewsWithIds.put(R.id.agreement_check, 12);
        sViewsWithIds.put(R.id.loginButton, 13);
    }

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is one slot for the root plus one for each of the 13 ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (views.PhoneView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.CheckBox) bindings[12]
                , (views.LoadingButton) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag. setRootTag then records this binding on the root so lookups
        // from that view return this object. invalidateAll runs last and queues the first binding
        // pass.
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
        // The layout declares no variables, so every variableId is refused with false.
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
    }
}
