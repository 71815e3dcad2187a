/*
 * Builds the simulated account binding. mapBindings scans the inflated tree once and fills a
 * 31-slot array: the root-tagged FrameLayout at 0 and the thirty named views at the indices set in
 * the static block. The private constructor casts slots 1 to 30 into the superclass fields in
 * order and keeps slot 0 for itself. A single dirty-flag word under the instance lock is the only
 * binding state. With no variables or observed fields, a rebind only clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of SimulateAccountBinding by id.
 */
public class SimulateAccountBindingImpl extends SimulateAccountBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root here is a FrameLayout, unlike the LinearLayout roots of the other bindings, so
     * changing the layout's root type requires changing this cast.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts fully set, which means pending, until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thirty ids fill slots 1 to 30 in the same order as the superclass constructor's view
        // parameters, so slot n feeds the n-th view argument.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.asset_layout, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
        sViewsWithIds.put(R.id.tv_total_asset, 5);
        sViewsWithIds.put(R.id.tv_total_profit, 6);
        sViewsWithIds.put(R.id.tv_total_profit_rate, 7);
        sViewsWithIds.put(R.id.tv_today_profit, 8);
        sViewsWithIds.put(R.id.tv_today_profit_rate, 9);
        sViewsWithIds.put(R.id.tv_position_profit, 10);
        sViewsWithIds.put(R.id.tv_position_profit_rate, 11);
        sViewsWithIds.put(R.id.tv_market_value, 12);
        sViewsWithIds.put(R.id.tv_available_asset, 13);
        sViewsWithIds.put(R.id.tv_onekey_rebuild, 14);
        sViewsWithIds.put(R.id.btn_record, 15);
        sViewsWithIds.put(R.id.vp_menu, 16);
        sViewsWithIds.put(R.id.menu_indicator, 17);
        sViewsWithIds.put(R.id.rv_asset, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.tv_list_title, 20);
        sViewsWithIds.put(R.id.position_header, 21);
        sViewsWithIds.put(R.id.rv_position, 22);
        sViewsWithIds.put(R.id.position_empty, 23);
        sViewsWithIds.put(R.id.entrust_header, 24);
        sViewsWithIds.put(R.id.rv_entrust, 25);
        sViewsWithIds.put(R.id.entrust_empty, 26);
        sViewsWithIds.put(R.id.empty_layout, 27);
        sViewsWithIds.put(R.id.account_header, 28);
        sViewsWithIds.put(R.id.tv_account_currency, 29);
        sViewsWithIds.put(R.id.tv_match_period, 30);
    }

    public SimulateAccountBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 31 is the thirty mapped ids plus the root slot at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private SimulateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: bindings[5] holds the tv_total_asset view and is the fifth view
        // argument, so it lands in tvTotalAsset. A cast fails if the layout declares a different
        // view type for that id.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.viewpager2.widget.ViewPager2) bindings[16]
                , (com.zhpan.indicator.base.BaseIndicatorView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.flyco.tablayout.CommonTabLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the marker tag from the root view after mapping has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an initial pass, which does nothing but clear the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass registers no observable fields here, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no views to update and only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
