/*
 * Binds a layout of 36 views: the root LinearLayout and 35 views found by id. These include a
 * title bar, a pull-to-refresh container, EditTexts, ImageViews, a RecyclerView and a loading
 * indicator. The public constructor calls mapBindings, which walks the inflated tree into a
 * 36-slot array, using the id-to-slot table built in the static block. The private constructor
 * then casts each slot to the type the parent class expects. No variables or observable fields are
 * bound, so the dirty flag only tracks whether a binding pass is still pending.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of SimulateFirmBargainBinding by id.
 */
public class SimulateFirmBargainBindingImpl extends SimulateFirmBargainBinding {

    /**
     * Stays null because no included sub-layouts are declared, so mapBindings creates no nested
     * bindings.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; each index here must equal the index the
     * private constructor reads, or a view goes into the wrong field or fails its cast.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view, taken from slot 0, which no id entry in the table uses.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 (all bits dirty) while the object is being built; invalidateAll then sets it to
     * 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order comes from these entries, from title_bar in slot 1 to loading_view in slot
        // 35, and the private constructor reads bindings[1] to bindings[35] in that order.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.jf, 3);
        sViewsWithIds.put(R.id.tv_stock_name, 4);
        sViewsWithIds.put(R.id.tv_market, 5);
        sViewsWithIds.put(R.id.tv_latest_price, 6);
        sViewsWithIds.put(R.id.tv_change, 7);
        sViewsWithIds.put(R.id.tv_change_rate, 8);
        sViewsWithIds.put(R.id.N, 9);
        sViewsWithIds.put(R.id.tv_asset_name, 10);
        sViewsWithIds.put(R.id.Bb, 11);
        sViewsWithIds.put(R.id.Ka, 12);
        sViewsWithIds.put(R.id.qa, 13);
        sViewsWithIds.put(R.id.tv_price_type, 14);
        sViewsWithIds.put(R.id.price_type_tip_layout, 15);
        sViewsWithIds.put(R.id.tv_price_type_title, 16);
        sViewsWithIds.put(R.id.tv_price_type_desc, 17);
        sViewsWithIds.put(R.id.o3, 18);
        sViewsWithIds.put(R.id.edit_price, 19);
        sViewsWithIds.put(R.id.t, 20);
        sViewsWithIds.put(R.id.tv_price_min_tip, 21);
        sViewsWithIds.put(R.id.tv_price_max_tip, 22);
        sViewsWithIds.put(R.id.m3, 23);
        sViewsWithIds.put(R.id.G4, 24);
        sViewsWithIds.put(R.id.r, 25);
        sViewsWithIds.put(R.id.rv_trade_num, 26);
        sViewsWithIds.put(R.id.max_qty_layout, 27);
        sViewsWithIds.put(R.id.tv_max_qty_label, 28);
        sViewsWithIds.put(R.id.tv_max_qty, 29);
        sViewsWithIds.put(R.id.tv_amount, 30);
        sViewsWithIds.put(R.id.expire_layout, 31);
        sViewsWithIds.put(R.id.tv_expire, 32);
        sViewsWithIds.put(R.id.Ab, 33);
        sViewsWithIds.put(R.id.loading_layout, 34);
        sViewsWithIds.put(R.id.loading_view, 35);
    }

    public SimulateFirmBargainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 36 is the slot count: index 0 for the root plus 1 to 35 from sViewsWithIds; an index of
        // 36 or more in the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private SimulateFirmBargainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange reacting to
        // none; a view whose layout type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.EditText) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.EditText) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[35]
        );
        // The root's tag is then cleared, and setRootTag stores this binding on the root so code
        // that holds only the view can get the binding back.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock executeBindings uses to clear it, and before
        // requestRebind, so the scheduled pass finds work pending.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending, and there are no
            // included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are bound here, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flag; views keep
            // whatever the layout or outside code set.
            mDirtyFlags = 0;
        }
    }
}
