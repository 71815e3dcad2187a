/*
 * Binds a layout whose root is a ShadowLinearLayout holding three DinTextView values. mapBindings
 * fills four slots using the id table, the three value views go to the parent, and the root is
 * kept here. With no variables or observed fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear dirtyFlags under the instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelix.mp.R;

import views.DinTextView;
import views.ShadowLinearLayout;

public class ShadowLayoutBinding extends ThreeDinTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    /**
     * Slots 1 to 3 go to the first, second and third value views; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray viewIds =new SparseIntArray()  ;
    static {
        viewIds.put(R.id.shadow_third_value, 3);
        viewIds.put(R.id.shadow_first_value, 1);
        viewIds.put(R.id.shadow_second_value, 2);
    }
    /**
     * Starts fully set so the binding is pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ShadowLinearLayout shadowLayout ;

    public ShadowLayoutBinding(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // Four slots: root 0 plus the three mapped ids.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  4  , fieldIds, viewIds));
    }
    private ShadowLayoutBinding(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        // The order third, first, second is the parent's parameter order, so bindings[3] is passed
        // before bindings[1] and bindings[2].
        super(bindingComponent , root, 0
                , (DinTextView) bindings [3]
                , (DinTextView) bindings [1]
                , (DinTextView) bindings [2]
        );
        // The root ShadowLinearLayout sits in slot 0 and is held here, not in the parent.
        this. shadowLayout  =  (ShadowLinearLayout) bindings[0];
        this. shadowLayout .setTag(null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so the check sees
        // their latest value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        } requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
