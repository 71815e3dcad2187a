/*
 * Builds a HomeLayoutBinding from an inflated view tree. The id table assigns indices 1 to 13, and
 * mapBindings fills a 14-entry array. The private constructor passes entries 1 to 13 to the base
 * class and keeps entry 0, the root LinearLayout, in mboundView0. There are no variables, includes
 * or observed fields, so a binding pass only resets mDirtyFlags, and invalidateAll just schedules
 * that pass.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of layout f2 to the slots of HomeLayoutBinding by id.
 */
public class HomeLayoutBindingImpl extends HomeLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root from slot 0. Its only use is to clear the root's tag after mapping.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1. invalidateAll sets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so only the id table below is used.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order here must match the casts in the private constructor. For example,
        // home_menu_pager is index 13 and is cast to ViewPager2, and home_tabs is index 8 and is
        // cast to SlidingTabLayout2.
        sViewsWithIds.put(R.id.home_app_bar, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.home_title_bar, 3);
        sViewsWithIds.put(R.id.home_menu_indicator, 4);
        sViewsWithIds.put(R.id.ug, 5);
        sViewsWithIds.put(R.id.home_logo, 6);
        sViewsWithIds.put(R.id.home_refresh, 7);
        sViewsWithIds.put(R.id.home_tabs, 8);
        sViewsWithIds.put(R.id.home_no_network_text, 9);
        sViewsWithIds.put(R.id.home_no_network, 10);
        sViewsWithIds.put(R.id.home_news_container, 11);
        sViewsWithIds.put(R.id.home_news_pager, 12);
        sViewsWithIds.put(R.id.home_menu_pager, 13);
    }

    public HomeLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses 14 slots: index 0 for the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is tracked and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.zhpan.bannerview.BannerViewPager) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (views.skinView.SkinIndicatorView) bindings[4]
                , (skin.support.widget.SkinCompatTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (com.flyco.tablayout.SlidingTabLayout2) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
                , (androidx.viewpager2.widget.ViewPager2) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used. setRootTag then stores this binding on
        // root, so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, and only meaningful, binding pass.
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
