/*
 * Fills the fields of ActivityFirmBargainTrsBinding from a view tree and tracks whether a rebind
 * is due. The static table maps each view id to a slot. The public constructor walks the tree once
 * into an array of sixteen slots, and the private constructor casts each slot to its field type.
 * The layout declares no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityFirmBargainTrsBinding by id.
 */
public class ActivityFirmBargainTrsBindingImpl extends ActivityFirmBargainTrsBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array. Index 0 is the root, so the ids start at
     * 1.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll, which sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvBuy, 3);
        sViewsWithIds.put(R.id.tvSell, 4);
        sViewsWithIds.put(R.id.tvMarket, 5);
        sViewsWithIds.put(R.id.tvStockName, 6);
        sViewsWithIds.put(R.id.tvLatestPrice, 7);
        sViewsWithIds.put(R.id.tvMarketStatus, 8);
        sViewsWithIds.put(R.id.accountLayout, 9);
        sViewsWithIds.put(R.id.editPrice, 10);
        sViewsWithIds.put(R.id.amountView, 11);
        sViewsWithIds.put(R.id.hintView, 12);
        sViewsWithIds.put(R.id.tvTradeFare, 13);
        sViewsWithIds.put(R.id.totalAmount, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
    }

    public ActivityFirmBargainTrsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids in the table. An id absent from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityFirmBargainTrsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
        );
        // Slot 0 holds the root view, which has no id in the table and is kept only in this
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root. setRootTag then stores this binding on the
        // root, so a later bind or getBinding on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is a long that several methods write and read. The lock keeps each access whole
        // and visible across threads, which Java does not promise for a plain long field.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is due. This stays true from invalidateAll until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is rejected and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no local field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only clears the flag, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
