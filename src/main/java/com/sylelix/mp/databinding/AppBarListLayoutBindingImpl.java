/*
 * Looks up thirteen views of its layout by id and passes them to AppBarListLayoutBinding through a
 * single mapBindings call. That call fills an array indexed by the slots in sViewsWithIds, and the
 * private constructor casts each slot to the type that the superclass constructor takes at that
 * position. No variables or observable fields are bound. The only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of AppBarListLayoutBinding by id.
 */
public class AppBarListLayoutBindingImpl extends AppBarListLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by every instance and filled once in the static block; the slot
     * numbers fix which superclass parameter each view reaches.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 is the root, and the cast below throws if the layout root is not a LinearLayout.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set, so a binding counts as pending from the moment it exists until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        // Ids k7, n7, cj, dj, ej and hj all land in TextView slots: 4, 6, 9, 10, 11 and 13.
        sViewsWithIds.put(R.id.k7, 4);
        // top_list_view (slot 5) and bottom_list_view (slot 12) are both cast to RecyclerView, so
        // swapping their slot numbers would compile but hand each list to the other's parameter.
        sViewsWithIds.put(R.id.top_list_view, 5);
        sViewsWithIds.put(R.id.n7, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.cj, 9);
        sViewsWithIds.put(R.id.dj, 10);
        sViewsWithIds.put(R.id.ej, 11);
        sViewsWithIds.put(R.id.bottom_list_view, 12);
        sViewsWithIds.put(R.id.hj, 13);
    }

    public AppBarListLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids at 1 to 13. A view missing from the tree reaches
        // the superclass as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppBarListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so a pass is queued as soon as the binding is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by this binding's monitor, the same lock hasPendingBindings and
            // executeBindings take.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still queued, whether the flag is at its initial -1 or the 1
            // from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable exists in this layout, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; none of the mapped views is written here.
            mDirtyFlags = 0;
        }
    }
}
