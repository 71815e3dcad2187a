/*
 * Concrete binding for PopStockIconInfoBinding: on construction it walks the layout once, takes
 * eleven views by id and hands them to the parent in slot order, keeping the root LinearLayout
 * itself. The layout has no variables or observed fields, so invalidateAll only marks the binding
 * dirty and schedules a pass, executeBindings only clears the mark, and hasPendingBindings reports
 * whether it is set.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of PopStockIconInfoBinding by id.
 */
public class PopStockIconInfoBindingImpl extends PopStockIconInfoBinding {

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
        // Slot numbers follow the parent constructor's argument order; for example
        // R.id.level_entry fills slot 1, which the parent stores as greyFlagView, and
        // R.id.tvSecurityType fills slot 11, the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_entry, 1);
        sViewsWithIds.put(R.id.ivMarket, 2);
        sViewsWithIds.put(R.id.tvMarket, 3);
        sViewsWithIds.put(R.id.ivLevel, 4);
        sViewsWithIds.put(R.id.tvLevel, 5);
        sViewsWithIds.put(R.id.quoteTagView, 6);
        sViewsWithIds.put(R.id.tvExchange, 7);
        sViewsWithIds.put(R.id.financeView, 8);
        sViewsWithIds.put(R.id.shortView, 9);
        sViewsWithIds.put(R.id.securityTypeLayout, 10);
        sViewsWithIds.put(R.id.tvSecurityType, 11);
    }

    public PopStockIconInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 12 is the array size: slot 0 for the root and slots 1 to 11 for the mapped ids. A
        // mapped id absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PopStockIconInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class; slots 1 and 10 must be LinearLayouts and slots
        // 2 and 4 ImageViews, or construction fails with a ClassCastException. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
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
