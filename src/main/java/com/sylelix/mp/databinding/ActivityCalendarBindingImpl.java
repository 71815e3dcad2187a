/*
 * Builds the calendar binding from an inflated tree. The static table pairs twenty-four view ids
 * with slots 1 to 24, and mapBindings fills a twenty-five-slot array that also holds the root in
 * slot 0. The private constructor casts each slot to the type the parent constructor expects, in
 * the same order. After construction only a dirty flag is kept: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. With no
 * variables and no observed fields, a binding pass touches no view.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityCalendarBinding by id.
 */
public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {

    /**
     * Null, since no included layout needs a binding of its own.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a pending binding is reported until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.netTipView, 1);
        sViewsWithIds.put(R.id.collapsedHeader, 2);
        sViewsWithIds.put(R.id.expandedHeader, 3);
        sViewsWithIds.put(R.id.tvTitleFirst, 4);
        sViewsWithIds.put(R.id.tvTitleFirstUnit, 5);
        sViewsWithIds.put(R.id.tvTitleSecond, 6);
        sViewsWithIds.put(R.id.tvTitleSecondUnit, 7);
        sViewsWithIds.put(R.id.tvMonth, 8);
        sViewsWithIds.put(R.id.tvMonthUnit, 9);
        sViewsWithIds.put(R.id.tvDay, 10);
        sViewsWithIds.put(R.id.tvDayUnit, 11);
        sViewsWithIds.put(R.id.tvWeekday, 12);
        sViewsWithIds.put(R.id.rgMode, 13);
        // These ids are written with underscores while the fields are rbDay and rbWeek. They are
        // matched by slot number, 14 and 15, not by name.
        sViewsWithIds.put(R.id.rb_day, 14);
        sViewsWithIds.put(R.id.rb_week, 15);
        sViewsWithIds.put(R.id.tvBackToday, 16);
        sViewsWithIds.put(R.id.toggleView, 17);
        sViewsWithIds.put(R.id.ivArrow, 18);
        sViewsWithIds.put(R.id.calendarLayout, 19);
        sViewsWithIds.put(R.id.calendarView, 20);
        sViewsWithIds.put(R.id.rvTypes, 21);
        sViewsWithIds.put(R.id.refreshLayout, 22);
        sViewsWithIds.put(R.id.rvNews, 23);
        sViewsWithIds.put(R.id.emptyView, 24);
    }

    public ActivityCalendarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 25 slots are the 24 mapped ids plus slot 0 for the root. This count has to grow whenever
        // a new id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view under that id. For example, slot 1 is
        // cast to views.BaseBar, and a view of any other class there would throw
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (com.haibin.calendarview.CalendarLayout) bindings[19]
                , (com.haibin.calendarview.CalendarView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.view.View) bindings[24]
        );
        // Slot 0 holds the root. Its tag is cleared once mapping is done, and setRootTag then
        // attaches this binding to the root so later binds on that view find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock, so a rebind request from one thread and a binding pass on
        // another see the same flag.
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
        // No variable id is accepted, so every call returns false and nothing is kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag, since there are no expressions whose values need
            // writing to the views.
            mDirtyFlags = 0;
        }
    }
}
