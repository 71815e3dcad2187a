/*
 * Concrete binding for the q2 layout behind FragmentMarketFlowBinding, and the only one here that
 * contains other bindings. mapBindings fills a 41-slot array: slots 0 to 3 are the root and three
 * containers found without an id, slots 4 to 9 are the six includes listed in sIncludes, and slots
 * 10 to 40 are views located through sViewsWithIds. The private constructor casts those slots into
 * the parent's fields, registers the six includes as contained bindings, then invalidates
 * everything. invalidateAll, hasPendingBindings and executeBindings each handle mDirtyFlags first,
 * then the six includes.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of FragmentMarketFlowBinding by id and include.
 */
public class FragmentMarketFlowBindingImpl extends FragmentMarketFlowBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // 41 must equal the array size passed to mapBindings. Each setIncludes call gives the
        // container slot, the include names, the slots their bindings go into and their layout
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Example: container slot 1 gets two market_flow_period bindings at slots 4 and 5, which
        // the constructor passes as shFlow and szFlow.
        sIncludes.setIncludes(1, new String[] {"market_flow_period", "market_flow_period"}, new int[] {4, 5}, new int[] {R.layout.market_flow_period, R.layout.market_flow_period});
        sIncludes.setIncludes(2, new String[] {"market_flow_amount", "market_flow_amount"}, new int[] {6, 7}, new int[] {R.layout.market_flow_amount, R.layout.market_flow_amount});
        sIncludes.setIncludes(3, new String[] {"market_flow_amount", "market_flow_amount"}, new int[] {8, 9}, new int[] {R.layout.market_flow_amount, R.layout.market_flow_amount});
        // Ids map to slots 10 through 40 with no gaps. For example, cnTabLayout's id gives slot
        // 23, which the constructor casts to SlidingTabLayout2 for the cnTabLayout parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.zsRv, 11);
        // Ids v and n6 fill northboundTab and southboundTab; field names do not follow id names,
        // so match entries by slot number.
        sViewsWithIds.put(R.id.v, 12);
        sViewsWithIds.put(R.id.n6, 13);
        sViewsWithIds.put(R.id.flowTipTv, 14);
        sViewsWithIds.put(R.id.updateTimeTv, 15);
        sViewsWithIds.put(R.id.northExtraStart, 16);
        sViewsWithIds.put(R.id.G3, 17);
        sViewsWithIds.put(R.id.northExtraEnd, 18);
        sViewsWithIds.put(R.id.H3, 19);
        sViewsWithIds.put(R.id.shLabel, 20);
        sViewsWithIds.put(R.id.szLabel, 21);
        sViewsWithIds.put(R.id.wb, 22);
        sViewsWithIds.put(R.id.cnTabLayout, 23);
        sViewsWithIds.put(R.id.cnViewPager, 24);
        sViewsWithIds.put(R.id.E8, 25);
        sViewsWithIds.put(R.id.cnPriceSortIcon, 26);
        sViewsWithIds.put(R.id.gp, 27);
        sViewsWithIds.put(R.id.cnGainSortIcon, 28);
        sViewsWithIds.put(R.id.cnRankRv, 29);
        sViewsWithIds.put(R.id.rb, 30);
        sViewsWithIds.put(R.id.xb, 31);
        sViewsWithIds.put(R.id.hkTabLayout, 32);
        sViewsWithIds.put(R.id.hkViewPager, 33);
        sViewsWithIds.put(R.id.F8, 34);
        sViewsWithIds.put(R.id.hkPriceSortIcon, 35);
        sViewsWithIds.put(R.id.hp, 36);
        sViewsWithIds.put(R.id.hkGainSortIcon, 37);
        sViewsWithIds.put(R.id.hkRankRv, 38);
        sViewsWithIds.put(R.id.sb, 39);
        sViewsWithIds.put(R.id.loadingView, 40);
    }

    public FragmentMarketFlowBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private FragmentMarketFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching the six included bindings. Casts run in the
        // parent's parameter order, not slot order, which is why slots 2 and 3 appear among the
        // teens.
        super(bindingComponent, root, 6
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (com.sylelix.mp.databinding.MarketFlowAmountBinding) bindings[6]
                , (com.sylelix.mp.databinding.MarketFlowAmountBinding) bindings[7]
                , (android.view.View) bindings[16]
                , (views.chart.CNCapitalFlowView) bindings[17]
                , (android.view.View) bindings[18]
                , (android.widget.LinearLayout) bindings[3]
                , (com.sylelix.mp.databinding.MarketFlowAmountBinding) bindings[8]
                , (com.sylelix.mp.databinding.MarketFlowAmountBinding) bindings[9]
                , (views.chart.CNCapitalFlowView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (com.sylelix.mp.databinding.MarketFlowPeriodBinding) bindings[4]
                , (com.sylelix.mp.databinding.MarketFlowPeriodBinding) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (com.flyco.tablayout.SlidingTabLayout2) bindings[23]
                , (androidx.viewpager2.widget.ViewPager2) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (com.flyco.tablayout.SlidingTabLayout2) bindings[32]
                , (androidx.viewpager2.widget.ViewPager2) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.ImageView) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (views.LoadingView) bindings[40]
        );
        // Must follow super(), which assigned I3 through szFlow. Makes this binding the container
        // of each include, whose bindings then run from executeBindings below.
        setContainedBinding(this.I3);
        setContainedBinding(this.J3);
        setContainedBinding(this.O3);
        setContainedBinding(this.P3);
        setContainedBinding(this.shFlow);
        setContainedBinding(this.szFlow);
        // Slots 0 and 1 have no parent field, so they are kept here. setTag(null) clears the
        // binding tag on each view mapBindings found without an id, slots 0 to 3.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.northboundLayout.setTag(null);
        this.southboundLayout.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls into every included binding, and all of them are
        // assigned by now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Each include is dirtied too, so a full rebind also redoes their views.
        I3.invalidateAll();
        J3.invalidateAll();
        O3.invalidateAll();
        P3.invalidateAll();
        shFlow.invalidateAll();
        szFlow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include in turn, returning at the first
        // one with work pending. It returns false only when all seven are clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (I3.hasPendingBindings()) {
            return true;
        }
        if (J3.hasPendingBindings()) {
            return true;
        }
        if (O3.hasPendingBindings()) {
            return true;
        }
        if (P3.hasPendingBindings()) {
            return true;
        }
        if (shFlow.hasPendingBindings()) {
            return true;
        }
        if (szFlow.hasPendingBindings()) {
            return true;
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
        // Runs each include's pending bindings within this pass, in the same order they were
        // registered as contained.
        executeBindingsOn(I3);
        executeBindingsOn(J3);
        executeBindingsOn(O3);
        executeBindingsOn(P3);
        executeBindingsOn(shFlow);
        executeBindingsOn(szFlow);
    }
}
