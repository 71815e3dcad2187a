/*
 * Builds a CalendarSelectBinding over an inflated view tree by finding each view in that tree by
 * id and handing the views to the superclass in slot order. The static id table fixes the slot of
 * each view, the private constructor casts each slot to its view type, and a dirty flag records
 * whether a binding pass is still owed. The layout declares no variables and no observed fields,
 * so a binding pass does nothing except clear that flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of CalendarSelectBinding by id.
 */
public class CalendarSelectBindingImpl extends CalendarSelectBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts nonzero, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll; any nonzero value means a pass is owed.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The key is a view id and the value is its index in the bindings array; slot 0 holds the
        // root, so the indices start at 1.
        sViewsWithIds.put(R.id.calendarView, 1);
        sViewsWithIds.put(R.id.monthText, 2);
        sViewsWithIds.put(R.id.Zd, 3);
        sViewsWithIds.put(R.id.ac, 4);
        // Id names and field names differ: R.id.E3 goes to slot 5 and becomes field I3, and
        // R.id.F3 goes to slot 7 and becomes field M3.
        sViewsWithIds.put(R.id.E3, 5);
        sViewsWithIds.put(R.id.G3, 6);
        sViewsWithIds.put(R.id.F3, 7);
        sViewsWithIds.put(R.id.H3, 8);
    }

    public CalendarSelectBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CalendarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.haibin.calendarview.CalendarView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind call on the same view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
        // Returns false for every field, so a change in an observed object never marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view expressions to apply, so the pass only clears the flag; after this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
