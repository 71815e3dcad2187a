/*
 * Fills a MarketDetailBinding from a view tree whose root, in slot 0, is a SmartRefreshLayout.
 * mapBindings puts the root and twenty-one id'd views into a 22-slot array, and the private
 * constructor casts each slot to the type the superclass expects, from plain View to RecyclerView
 * and ViewPager2. Unlike the other bindings here, it keeps no separate root field; the root
 * arrives as the superclass's refreshLayout. As elsewhere, the dirty flag is the only state, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of MarketDetailBinding by id.
 */
public class MarketDetailBindingImpl extends MarketDetailBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 21 in order. For example, R.id.listView goes to slot 9 and is cast
        // to RecyclerView as the ninth view argument, and R.id.tabLayout goes to slot 17 and is
        // cast to SlidingTabLayout2.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.summaryLayout, 2);
        sViewsWithIds.put(R.id.priceText, 3);
        sViewsWithIds.put(R.id.distributionView, 4);
        sViewsWithIds.put(R.id.leftContainer, 5);
        sViewsWithIds.put(R.id.centerContainer, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.chartContainer, 8);
        sViewsWithIds.put(R.id.listView, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.tabContainer, 11);
        sViewsWithIds.put(R.id.indicatorView, 12);
        sViewsWithIds.put(R.id.scrollHost, 13);
        sViewsWithIds.put(R.id.tb, 14);
        sViewsWithIds.put(R.id.vb, 15);
        sViewsWithIds.put(R.id.changeText, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.secondPager, 19);
        sViewsWithIds.put(R.id.valueText, 20);
        sViewsWithIds.put(R.id.detailList, 21);
    }

    public MarketDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 is the twenty-one ids plus the root slot; adding a view means a new id entry, a
        // larger count and a new cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MarketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[0], the root,
        // is passed as the seventeenth view argument, between slots 16 and 17, so any new argument
        // must be placed by that order.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (views.DinTextView) bindings[3]
                , (views.chart.UpDownDistributionView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (views.FakeBoldTextView) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (views.skinView.SkinIndicatorView) bindings[12]
                , (views.NestedScrollableHost) bindings[13]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[15]
                , (views.DinTextView) bindings[16]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (com.flyco.tablayout.SlidingTabLayout2) bindings[17]
                , (androidx.viewpager2.widget.ViewPager2) bindings[18]
                , (androidx.viewpager2.widget.ViewPager2) bindings[19]
                , (views.DinTextView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        );
        // refreshLayout holds the root from slot 0, so its tag is cleared here before setRootTag
        // attaches this binding to root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
