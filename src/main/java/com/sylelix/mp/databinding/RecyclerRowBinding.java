/*
 * Concrete binding for a layout with no variables. It maps a RecyclerView, an inner LinearLayout
 * and a TextView from the root's view hierarchy into slots 1 to 3, and keeps the root LinearLayout
 * from slot 0 in a private field. The three mapped views are passed to RecyclerRowBaseBinding.
 * Dirty-flag handling only records whether the empty executeBindings pass is still due.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public class RecyclerRowBinding extends RecyclerRowBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks a rebind as pending from creation; executeBindings later writes 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.Hf goes to slot 1 and is later cast to RecyclerView; the highest slot, 3, fixes the
        // array size of 4.
        sViewsWithIds.put(R.id.Hf, 1);
        sViewsWithIds.put(R.id.R4, 2);
        sViewsWithIds.put(R.id.U4, 3);
    }
    public RecyclerRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, because executeBindings binds nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private RecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast to LinearLayout for the base's first parameter, while bindings[0],
        // also a LinearLayout, stays here as rootLayout; mixing up slots 0 and 2 would still
        // compile.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after the field assignments because it schedules executeBindings.
        invalidateAll();
    }
}
