/*
 * Builds an InfoGridBinding. The id table assigns indices 1 to 13, mapBindings fills a 14-entry
 * array from the root, and the private constructor passes entries 1 to 13 to the base class while
 * keeping entry 0, the root LinearLayout, as mboundView0. There are no variables, includes or
 * observed fields, so invalidateAll only sets mDirtyFlags and schedules a pass that clears it
 * again.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of InfoGridBinding by id.
 */
public class InfoGridBindingImpl extends InfoGridBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, so a pass counts as pending before the first executeBindings. It is 1 after
     * invalidateAll and 0 after a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so mapBindings resolves only the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must match the cast at the same position in the private constructor.
        // Reordering entries here without reordering the casts binds views to the wrong slots.
        sViewsWithIds.put(R.id.text_one, 1);
        sViewsWithIds.put(R.id.text_two, 2);
        sViewsWithIds.put(R.id.text_three, 3);
        sViewsWithIds.put(R.id.text_four, 4);
        // row_one takes index 5, between text_four and text_five. It is the only entry cast to
        // LinearLayout, while every other index from 1 to 13 is cast to TextView.
        sViewsWithIds.put(R.id.row_one, 5);
        sViewsWithIds.put(R.id.text_five, 6);
        sViewsWithIds.put(R.id.text_six, 7);
        sViewsWithIds.put(R.id.text_seven, 8);
        sViewsWithIds.put(R.id.text_eight, 9);
        sViewsWithIds.put(R.id.text_nine, 10);
        sViewsWithIds.put(R.id.text_ten, 11);
        sViewsWithIds.put(R.id.text_eleven, 12);
        sViewsWithIds.put(R.id.text_twelve, 13);
    }

    public InfoGridBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses 14 slots: index 0 for the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private InfoGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag once it is mapped. setRootTag then stores this binding on
        // root, so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, and requestRebind schedules the pass instead of running
            // it now.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
