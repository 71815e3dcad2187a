/*
 * Binds an inflated page with a LinearLayout root to StatusPageBinding. Nine views, among them a
 * StatusView, a BackView, and a SmartRefreshLayout with a RecyclerView and two TextViews, are
 * mapped to slots 1 to 9. They are passed to the superclass constructor in its own parameter
 * order. Construction ends by attaching the binding to the root and requesting a rebind; with
 * nothing bound, executeBindings only resets the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class StatusBinding extends StatusPageBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.ug, 4);
        sViewsWithIds.put(R.id.action_layout, 5);
        sViewsWithIds.put(R.id.action_text, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.content_list, 8);
        sViewsWithIds.put(R.id.footer_text, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public StatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten entries: the root at index 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, so slot 2 comes first and slot 1 fifth. The
        // TextViews in slots 9 and 6 share a type, so exchanging them would compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (views.BackView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (views.StatusView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (views.DinTextView) bindings[3]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 1 rather than clearing keeps hasPendingBindings true until the scheduled
        // executeBindings runs.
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

    /**
     * Stores nothing and returns true whatever id is given.
     */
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
