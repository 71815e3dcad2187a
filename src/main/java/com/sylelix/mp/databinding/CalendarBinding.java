/*
 * Connects an inflated calendar page whose root is a LinearLayout to the CalendarPageBinding
 * superclass. It locates thirteen id-tagged views and passes each one, cast to its widget type, to
 * the superclass constructor. The public constructor collects the views with mapBindings, and the
 * private one hands them on, tags the root and marks the binding dirty. Nothing is bound to
 * expressions, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class CalendarBinding extends CalendarPageBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot in the array that mapBindings returns; slot 0 stays reserved
        // for the root view.
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.r1, 2);
        sViewsWithIds.put(R.id.start_date_text, 3);
        sViewsWithIds.put(R.id.end_date_text, 4);
        sViewsWithIds.put(R.id.Dh, 5);
        sViewsWithIds.put(R.id.option_icon, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.Dg, 10);
        sViewsWithIds.put(R.id.option_list, 11);
        sViewsWithIds.put(R.id.calendar_select, 12);
        sViewsWithIds.put(R.id.mask_view, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public CalendarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 14 is the highest slot, 13, plus one; an id missing from the inflated tree leaves
        // its slot null, and casting null succeeds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order.
        // Swapping same-typed entries, such as the DinTextView slots 3 and 4, would still compile
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.CalendarSelectView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (views.DinTextView) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (views.DinTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        // Field initializers run as soon as super returns, so mDirtyFlags already holds all ones
        // at this point.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
