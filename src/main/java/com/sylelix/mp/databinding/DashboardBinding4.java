/*
 * Wires a page layout of twenty-two identified views to the fields of its superclass. These
 * include a refresh layout, a ring view, a radio group with three buttons and a daily profit chart
 * view. The public constructor asks mapBindings for a 23-slot array keyed by sViewsWithIds, and
 * the private constructor casts each slot in the superclass's parameter order. With no variables
 * or observable fields, its state is a single dirty flag: set to 1 by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.CountNumberView;
import views.DinTextView;
import views.RingView;
import views.chart.DayProfitView;

public class DashboardBinding4 extends ProfitPageBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers follow this table rather than the superclass parameter order. For example,
        // R.id.day_profit_view takes slot 22 but is the second view passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.ring_view, 3);
        sViewsWithIds.put(R.id.count_label, 4);
        sViewsWithIds.put(R.id.count_number, 5);
        sViewsWithIds.put(R.id.summary_value, 6);
        sViewsWithIds.put(R.id.detail_value, 7);
        sViewsWithIds.put(R.id.extra_value, 8);
        sViewsWithIds.put(R.id.left_value, 9);
        sViewsWithIds.put(R.id.right_value, 10);
        sViewsWithIds.put(R.id.upper_value, 11);
        sViewsWithIds.put(R.id.lower_value, 12);
        sViewsWithIds.put(R.id.radio_group, 13);
        sViewsWithIds.put(R.id.left_radio, 14);
        sViewsWithIds.put(R.id.middle_radio, 15);
        sViewsWithIds.put(R.id.right_radio, 16);
        sViewsWithIds.put(R.id.chart_layout, 17);
        sViewsWithIds.put(R.id.chart_value, 18);
        sViewsWithIds.put(R.id.chart_label, 19);
        sViewsWithIds.put(R.id.start_value, 20);
        sViewsWithIds.put(R.id.end_value, 21);
        sViewsWithIds.put(R.id.day_profit_view, 22);
    }

    private DashboardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons are spread across the argument list: slot 14 is passed third, slot 15
        // eighth and slot 16 last. Any reordering here must match the superclass constructor
        // exactly.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (DayProfitView) bindings[22]
                , (RadioButton) bindings[14]
                , (RadioGroup) bindings[13]
                , (LinearLayout) bindings[17]
                , (RingView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (RadioButton) bindings[15]
                , (DinTextView) bindings[6]
                , (DinTextView) bindings[9]
                , (DinTextView) bindings[10]
                , (DinTextView) bindings[21]
                , (DinTextView) bindings[20]
                , (DinTextView) bindings[11]
                , (DinTextView) bindings[12]
                , (TextView) bindings[19]
                , (DinTextView) bindings[18]
                , (DinTextView) bindings[7]
                , (DinTextView) bindings[8]
                , (TextView) bindings[4]
                , (CountNumberView) bindings[5]
                , (RadioButton) bindings[16]
        );
        // Slot 0 is the root LinearLayout; none of the casts passed to super uses it, so it is
        // held here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public DashboardBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 is the highest slot, 22, plus one for the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so this check never reads a
        // torn or half-updated long from another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so clearing the flag is all an execution pass does.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
