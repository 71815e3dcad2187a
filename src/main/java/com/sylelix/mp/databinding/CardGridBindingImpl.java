/*
 * Builds a CardGridBinding by finding thirteen views by id in the inflated tree and passing them
 * to the superclass together with the root. The static table maps each id to its slot in the
 * bindings array, and the private constructor casts each slot to the view type at the same
 * position in the superclass constructor. A dirty flag records whether a binding pass is owed.
 * Because the layout has no variables or observed fields, each pass only clears that flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of CardGridBinding by id.
 */
public class CardGridBindingImpl extends CardGridBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, which is nonzero, so a pass counts as pending from the moment the object is
     * built.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in the order their views are passed to the superclass, so header_text
        // at 1 is the first TextView argument and grid_list at 13 is the RecyclerView argument.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.first_frame, 2);
        sViewsWithIds.put(R.id.second_frame, 3);
        sViewsWithIds.put(R.id.relative_panel, 4);
        sViewsWithIds.put(R.id.first_row, 5);
        sViewsWithIds.put(R.id.second_row, 6);
        sViewsWithIds.put(R.id.third_row, 7);
        sViewsWithIds.put(R.id.fourth_row, 8);
        sViewsWithIds.put(R.id.fifth_row, 9);
        sViewsWithIds.put(R.id.footer_frame, 10);
        sViewsWithIds.put(R.id.footer_text, 11);
        sViewsWithIds.put(R.id.footer_row, 12);
        sViewsWithIds.put(R.id.grid_list, 13);
    }

    public CardGridBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the root at slot 0 plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CardGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike some sibling bindings, slot 0 is passed to the superclass here, so the root
        // LinearLayout is both a superclass field and mboundView0.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        );
        // Throws ClassCastException if the root of the layout is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind on that view returns it again.
        setRootTag(root);
        // Sets the flag and requests the first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reads in hasPendingBindings and executeBindings from
        // overlapping across threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist in this layout, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so observed objects never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does here, since no view takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
