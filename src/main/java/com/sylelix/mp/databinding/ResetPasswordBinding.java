/*
 * Binds a password reset form to the fields of its superclass. The form has a phone field, a code
 * field with an action text, two password fields, an extra field, a confirm button and a check
 * box. mapBindings fills ten slots, and the private constructor casts them in the superclass
 * parameter order, keeping the root LinearLayout from slot 0 locally. With no variables or
 * observed fields, the binding cycle is invalidateAll setting one dirty bit and executeBindings
 * clearing it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BaseBar;
import views.DinEditText;
import views.PasswordView;
import views.PhoneView;

public class ResetPasswordBinding extends LoginFormBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.account_input, 2);
        sViewsWithIds.put(R.id.code_edit, 3);
        sViewsWithIds.put(R.id.code_action, 4);
        sViewsWithIds.put(R.id.new_password_input, 5);
        sViewsWithIds.put(R.id.confirm_password_input, 6);
        sViewsWithIds.put(R.id.extra_edit, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
        sViewsWithIds.put(R.id.agree_check, 9);
    }

    private ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two PasswordView casts must stay in this order: slot 5 is new_password_input and
        // slot 6 is confirm_password_input. Swapping them would still cast cleanly but hand each
        // view to the other's superclass field.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (TextView) bindings[8]
                , (DinEditText) bindings[7]
                , (DinEditText) bindings[3]
                , (TextView) bindings[4]
                , (CheckBox) bindings[9]
                , (PasswordView) bindings[5]
                , (PasswordView) bindings[6]
                , (PhoneView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ResetPasswordBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten covers the root plus ids 1 through 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // After construction this returns true until executeBindings has run once, because the
        // constructor leaves the flag at 1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Execution has nothing to evaluate, so it only resets the flag that invalidateAll
            // set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
