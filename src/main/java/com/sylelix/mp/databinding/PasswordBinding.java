/*
 * Binds an inflated form layout with a LinearLayout root to PasswordFormBinding. Five mapped views
 * are cast and handed to the superclass constructor: a bar, a FakeBoldTextView, two PasswordView
 * instances and a TextView. The root's tag is then cleared, the binding attached and a rebind
 * requested; executeBindings has nothing to update beyond resetting the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class PasswordBinding extends PasswordFormBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.password_view, 3);
        sViewsWithIds.put(R.id.password_confirm_view, 4);
        sViewsWithIds.put(R.id.M2, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public PasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 covers slot 0 for the root and slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two PasswordView arguments come from slots 3 and 4, in that order. Because they
        // share a type, swapping them would compile yet bind each superclass field to the other
        // view.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (views.FakeBoldTextView) bindings[2]
            , (views.PasswordView) bindings[3]
            , (views.PasswordView) bindings[4]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings take the same lock, so none of the three methods
        // sees a half-written long.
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
