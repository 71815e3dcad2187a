/*
 * Builds a CheckableItemBinding by finding ten views by id in the inflated R.layout.Y2 tree and
 * passing them to the superclass in slot order. Several slots are cast to view classes from the
 * views package, so the layout must hold exactly those classes at those ids. A dirty flag records
 * whether a binding pass is owed; the layout has no variables or observed fields, so each pass
 * only clears the flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of R.layout.Y2 to the slots of CheckableItemBinding by id.
 */
public class CheckableItemBindingImpl extends CheckableItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts nonzero, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The key is the view id and the value is its slot; slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.value_text, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.select_box, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.indicator_view, 5);
        sViewsWithIds.put(R.id.unit_text, 6);
        // Slots 7, 8 and 9 are all cast to views.DinTextView, as is slot 1, so these four ids must
        // name views of that class.
        sViewsWithIds.put(R.id.first_value_text, 7);
        sViewsWithIds.put(R.id.second_value_text, 8);
        sViewsWithIds.put(R.id.third_value_text, 9);
        sViewsWithIds.put(R.id.item_pager, 10);
    }

    public CheckableItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 covers the root at slot 0 plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CheckableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: a CheckBox at select_box or a ViewPager2 at item_pager
        // of any other class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (views.DinTextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (views.skinView.SkinIndicatorView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (views.DinTextView) bindings[7]
                , (views.DinTextView) bindings[8]
                , (views.DinTextView) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[10]
        );
        // The root is kept only in this private field and is not passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on it returns this object.
        setRootTag(root);
        // Raises the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L marks the single kind of work this binding has: one full pass.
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
        // The layout declares no variables, so this always returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to apply, the pass only clears the flag, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}
