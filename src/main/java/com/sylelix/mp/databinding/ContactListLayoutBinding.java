/*
 * Wraps a LinearLayout root and six mapped views for its superclass and holds no variables. The
 * public constructor has mapBindings collect a 7-slot array, and the private one hands slots 1 to
 * 6 to the superclass in the superclass's own order. Each rebind only clears mDirtyFlags, because
 * no expression writes to the views.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import picker.SideBar;

import views.DinEditText;

/**
 * Binding for a searchable list with a SideBar. Unlike most layouts here, it maps no R.id.j0
 * bar.
 */
public class ContactListLayoutBinding extends SearchListBinding2 {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Indices 1 to 6 here, plus the root at 0, give the array size of 7 used below; adding an
        // id means raising that size.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.B4, 1);
        viewsWithIds.put(R.id.R0, 2);
        viewsWithIds.put(R.id.a0, 3);
        viewsWithIds.put(R.id.Of, 4);
        viewsWithIds.put(R.id.Sg, 5);
        viewsWithIds.put(R.id.Ok, 6);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ContactListLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ContactListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.a0) goes first as a TextView and slot 1 (R.id.B4) goes third as a
        // DinEditText. The casts throw ClassCastException if the layout's views are of other
        // types.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageButton) bindings[2], (DinEditText) bindings[1], (RecyclerView) bindings[4], (SideBar) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object o) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change ever triggers a rebind
        // from here.
        return false;
    }
}
