/*
 * Connects the views of account_overview_content to its abstract binding. A static table gives
 * each view id a slot, mapBindings fills a 15-slot array from the root, and the private
 * constructor casts slots 1 to 14 into the parent fields while keeping slot 0 as the root. The
 * layout declares no variables or observables, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of AccountOverviewContentBinding by id.
 */
public class AccountOverviewContentBindingImpl extends AccountOverviewContentBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root here is a FrameLayout, unlike the LinearLayout roots of the other bindings, so the
     * cast in the constructor fails if the layout's root changes type.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the constructor's parameter order. For example, refresh_layout in
        // slot 1 becomes the SmartRefreshLayout argument, and exchange_info_error_layout in slot
        // 14 becomes the last TextView.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.currency_text, 2);
        sViewsWithIds.put(R.id.total_asset_text, 3);
        sViewsWithIds.put(R.id.asset_layout, 4);
        sViewsWithIds.put(R.id.asset_text, 5);
        sViewsWithIds.put(R.id.asset_error_layout, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.funds_text, 8);
        sViewsWithIds.put(R.id.capital_text, 9);
        sViewsWithIds.put(R.id.loading_layout, 10);
        sViewsWithIds.put(R.id.empty_layout, 11);
        sViewsWithIds.put(R.id.exchange_info_layout, 12);
        sViewsWithIds.put(R.id.exchange_info_text, 13);
        sViewsWithIds.put(R.id.exchange_info_error_layout, 14);
    }

    public AccountOverviewContentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AccountOverviewContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returning false tells the base class that no observed field changed, so no rebind is
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
