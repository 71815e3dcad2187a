/*
 * Connects the account settings layout to typed view references: the public constructor has
 * mapBindings walk the root and fill a six-slot array, and the private one casts each slot into
 * the superclass fields. No variables or observable fields are bound. mDirtyFlags therefore only
 * records whether a rebind was requested and has not yet run.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.AccountView;
import views.BaseBar;
import views.PasswordView;

public class AccountSettingBinding extends BaseAccountSettingBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * The field initializer runs after super() returns, and the constructor's invalidateAll then
     * replaces -1 with 1. A new binding therefore reports pending bindings until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 holds the root layout, so ids start at 1. For example, R.id.confirm_text lands in
        // bindings[5] and is passed up as the first TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.account_input, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.extra_text, 4);
        sViewsWithIds.put(R.id.confirm_text, 5);
    }

    private AccountSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (PasswordView) bindings[3]
                , (AccountView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public AccountSettingBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 6 must reach the highest slot in sViewsWithIds, 5, plus the root at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
