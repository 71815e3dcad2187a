/*
 * Binds a layout that has no variables. A static id table tells mapBindings which array slot each
 * view with an id fills, and the private constructor casts those slots into the parent's view
 * fields in order. Construction tags the root and requests the first rebind, and the dirty flag
 * tracks that pending rebind. Because nothing is bound, setVariable and onFieldChange return false
 * and executeBindings only resets the flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of AccountLoginBinding2 by id.
 */
public class AccountLoginBinding2Impl extends AccountLoginBinding2 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a binding counts as pending from the moment it exists;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and ids map to slots 1 to 14. These must match the 15-slot
        // array requested from mapBindings and the casts in the constructor, so adding a view
        // means changing the table, the count and the casts together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.layAccount, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.bar, 4);
        sViewsWithIds.put(R.id.forgetPassword, 5);
        sViewsWithIds.put(R.id.layNext, 6);
        sViewsWithIds.put(R.id.forgot_text, 7);
        sViewsWithIds.put(R.id.submit_text, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.account_view, 10);
        sViewsWithIds.put(R.id.bold_text, 11);
        sViewsWithIds.put(R.id.password_view, 12);
        sViewsWithIds.put(R.id.confirm_password_view, 13);
        sViewsWithIds.put(R.id.new_password_view, 14);
    }

    public AccountLoginBinding2Impl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AccountLoginBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (views.BaseBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (views.AccountView) bindings[10]
                , (views.FakeBoldTextView) bindings[11]
                , (views.PasswordView) bindings[12]
                , (views.PasswordView) bindings[13]
                , (views.PasswordView) bindings[14]
        );
        // Slot 0 holds the root, which must be a LinearLayout or the cast throws. Its tag is
        // cleared, and the root is then tagged with this binding so the binding can be found from
        // the view.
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
        // requestRebind schedules executeBindings for later instead of running it here, and it is
        // called after the lock is released.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
