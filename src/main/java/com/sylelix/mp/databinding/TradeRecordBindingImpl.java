/*
 * Builds TradeRecordBinding by locating twelve views in a tree whose root is a LinearLayout.
 * mapBindings fills a thirteen-slot array using the id-to-index table in sViewsWithIds. The
 * private constructor casts slots 1 to 12 into the superclass constructor in field order and keeps
 * slot 0 as mboundView0. It then clears the root's marker tag, stores itself on the root and
 * invalidates, which queues a rebind. With no variables or observed fields, executeBindings just
 * zeroes mDirtyFlags.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of TradeRecordBinding by id.
 */
public class TradeRecordBindingImpl extends TradeRecordBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 12 with no repeats. Adding an id needs the next index, a larger
        // array size in the constructor and a matching cast.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.date_filter, 2);
        sViewsWithIds.put(R.id.start_date_text, 3);
        sViewsWithIds.put(R.id.end_date_text, 4);
        sViewsWithIds.put(R.id.status_filter, 5);
        sViewsWithIds.put(R.id.filter_icon, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.record_list, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.filter_panel, 10);
        sViewsWithIds.put(R.id.status_list, 11);
        sViewsWithIds.put(R.id.calendar_view, 12);
    }

    public TradeRecordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is slot 0 for the root plus the twelve ids, so calendar_view at 12 is the last valid
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TradeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (views.CalendarSelectView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 marks everything stale. requestRebind then schedules executeBindings
            // instead of running it at once.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
