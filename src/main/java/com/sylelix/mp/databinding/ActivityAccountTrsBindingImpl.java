/*
 * Builds the account binding from an inflated tree. A static table pairs each view id with a slot
 * number, and mapBindings walks the root to fill a fourteen-slot array: slot 0 is the root and
 * slots 1 to 13 are the mapped ids. The private constructor then casts each slot into the parent's
 * fields. After construction the object only tracks a dirty flag: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports it. No variables or
 * observed fields exist, so a binding pass changes no view.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityAccountTrsBinding by id.
 */
public class ActivityAccountTrsBindingImpl extends ActivityAccountTrsBinding {

    /**
     * Null because this layout has no included layouts that need bindings of their own.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's parameter order. accountView is slot 1, so
        // bindings[1] becomes the first view argument.
        sViewsWithIds.put(R.id.accountView, 1);
        sViewsWithIds.put(R.id.currencyText, 2);
        sViewsWithIds.put(R.id.accountText, 3);
        sViewsWithIds.put(R.id.noAccountView, 4);
        sViewsWithIds.put(R.id.totalAssetText, 5);
        sViewsWithIds.put(R.id.marketValueText, 6);
        sViewsWithIds.put(R.id.expandableLayout, 7);
        sViewsWithIds.put(R.id.accountList, 8);
        sViewsWithIds.put(R.id.confirmButton, 9);
        sViewsWithIds.put(R.id.positionContainer, 10);
        sViewsWithIds.put(R.id.tvTradeRecordTitle, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.tradeRecordList, 13);
    }

    public ActivityAccountTrsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 14 is the 13 mapped ids plus slot 0 for the root. A smaller size would leave no
        // room for slot 13, the trade record list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAccountTrsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches an onFieldChange that watches nothing.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        );
        // The root arrives in slot 0. Its tag is cleared once the mapping has used it, and
        // setRootTag then stores this binding on the root so a later bind on the same view can
        // find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the flag consistent between a thread that invalidates and the one
        // that runs bindings.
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
        // No variable id is recognized, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, since there are no expressions to write
            // into the views.
            mDirtyFlags = 0;
        }
    }
}
