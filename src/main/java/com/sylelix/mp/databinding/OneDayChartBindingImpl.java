/*
 * Creates a OneDayChartBinding for a tree rooted at a FrameLayout and wires five views found by
 * id: a plain View, a views.chart.OneDayView, two FrameLayouts and a RecyclerView. mapBindings
 * collects them into a six-slot array in one walk, and the constructor casts slots 1 to 5 and
 * passes them on in order. The remaining methods keep only a flag for a pending pass, because the
 * layout has no variables or observed fields.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of OneDayChartBinding by id.
 */
public class OneDayChartBindingImpl extends OneDayChartBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // placeholderView goes to slot 1 and so on through recyclerView in slot 5. Each slot's
        // view must match the cast below, or construction fails with ClassCastException.
        sViewsWithIds.put(R.id.placeholderView, 1);
        sViewsWithIds.put(R.id.chartView, 2);
        sViewsWithIds.put(R.id.leftFrame, 3);
        sViewsWithIds.put(R.id.rightFrame, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public OneDayChartBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OneDayChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (views.chart.OneDayView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Here the root is a FrameLayout, so the layout's top view must be one for this cast to
        // work.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag this binding sets; any nonzero value means a pass is still owed.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change notice can arrive; false reports that nothing
        // was rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
