/*
 * Finds nine views with mapBindings, passes eight of them to ListItemBinding and keeps the root
 * FrameLayout as mboundView0. No variables exist, so the rebind cycle only clears a dirty flag.
 * The constructor calls invalidateAll, which schedules executeBindings through requestRebind, and
 * executeBindings sets the flag back to 0 without updating any view.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import com.sylelix.mp.R;

public class ItemBindingImpl extends ListItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fills slots 1 to 8, and slot 0 is the root. Each slot must equal the bindings[] index
        // used in the constructor; for example, R.id.q9 maps to 1 and is passed as the
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.q9, 1);
        sViewsWithIds.put(R.id.D8, 2);
        sViewsWithIds.put(R.id.A8, 3);
        sViewsWithIds.put(R.id.cp, 4);
        sViewsWithIds.put(R.id.Wo, 5);
        sViewsWithIds.put(R.id.R4, 6);
        sViewsWithIds.put(R.id.U4, 7);
        sViewsWithIds.put(R.id.Hf, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is one root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ListItemBinding's parameters: slot 6 (R.id.R4) goes first as a
        // LinearLayout. Slots 3 and 5 are both cast to ImageView, so swapping them compiles but
        // misassigns the views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer had set every bit. Setting the flag to 1 keeps
                // hasPendingBindings true until executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
