/*
 * Concrete binding for PatternLockBinding: on construction it walks the layout once, takes nine
 * views by id and hands them to the parent in slot order, keeping the root LinearLayout itself.
 * The views are three LinearLayouts, five TextViews and a SkinPatternLockerView. No variables or
 * observed fields exist, so the binding cycle only toggles mDirtyFlags: invalidateAll sets it and
 * schedules a pass, executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of R.layout.m8 to the slots of PatternLockBinding by id.
 */
public class PatternLockBindingImpl extends PatternLockBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 1 and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers follow the parent constructor's argument order; for example R.id.r5 fills
        // slot 1, the first argument, and R.id.mb fills slot 9, the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.r5, 1);
        sViewsWithIds.put(R.id.layout_two, 2);
        sViewsWithIds.put(R.id.text_one, 3);
        sViewsWithIds.put(R.id.nb, 4);
        sViewsWithIds.put(R.id.ob, 5);
        sViewsWithIds.put(R.id.text_four, 6);
        sViewsWithIds.put(R.id.layout_three, 7);
        sViewsWithIds.put(R.id.pattern_view, 8);
        sViewsWithIds.put(R.id.mb, 9);
    }

    public PatternLockBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 10 is the array size: slot 0 for the root and slots 1 to 9 for the mapped ids. A
        // mapped id absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PatternLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class; slot 8 must be a SkinPatternLockerView, or
        // construction fails with a ClassCastException. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (views.skinView.SkinPatternLockerView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried in the layout, after mapBindings has used it to place the
        // root at slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so returning false reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
