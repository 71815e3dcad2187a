/*
 * Concrete binding for a layout with a LinearLayout root. It fills the four view fields of
 * CheckableListBinding from the array that mapBindings builds out of sViewsWithIds. There are no
 * binding variables or observed fields, so the dirty-flag cycle only records that a rebind is
 * pending. invalidateAll sets bit 0 and requests a rebind, and executeBindings later clears the
 * flags without touching any view.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public class CheckRecyclerBinding extends CheckableListBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array and slot 0 is the root. The highest slot is
        // 4, which is why mapBindings is asked for 5 entries.
        sViewsWithIds.put(R.id.Hf, 1);
        sViewsWithIds.put(R.id.Xe, 2);
        sViewsWithIds.put(R.id.M2, 3);
        sViewsWithIds.put(R.id.B1, 4);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public CheckRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 4, 3, 2 and 1 in that order to match the superclass constructor's
        // parameters, so any change to a slot above must be mirrored here.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone. That is still nonzero, so
                // hasPendingBindings stays true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ignores the variable and its id and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
