/*
 * Builds the binding for a large LinearLayout-rooted layout by finding 62 views with ids in one
 * pass and handing them to the parent as typed fields. The static table maps each id to a slot,
 * the public constructor has mapBindings fill a 63-slot array, and the private constructor casts
 * slots 1 to 62 for the parent and keeps slot 0 as the root. There are no variables or observed
 * fields, so binding work comes down to a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of DashboardBinding2 by id.
 */
public class DashboardBinding2Impl extends DashboardBinding2 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root, is kept here rather than passed to the parent, which receives only slots 1
     * to 62.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The value is -1 at construction and 1 after invalidateAll; both are non-zero, so either
     * counts as pending, and only executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index the private constructor reads for this id, and numbering
        // starts at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.primary_value, 1);
        // Slot 2 is cast to views.BaseBar, so the view with this id must be of that class or
        // construction fails.
        sViewsWithIds.put(R.id.base_bar, 2);
        sViewsWithIds.put(R.id.secondary_value, 3);
        sViewsWithIds.put(R.id.tertiary_value, 4);
        sViewsWithIds.put(R.id.quaternary_value, 5);
        // Slot 6 is read as a views.DashView.
        sViewsWithIds.put(R.id.dash_line, 6);
        sViewsWithIds.put(R.id.fifth_value, 7);
        sViewsWithIds.put(R.id.first_label, 8);
        sViewsWithIds.put(R.id.first_panel, 9);
        sViewsWithIds.put(R.id.sixth_value, 10);
        sViewsWithIds.put(R.id.second_label, 11);
        sViewsWithIds.put(R.id.second_panel, 12);
        sViewsWithIds.put(R.id.third_label, 13);
        sViewsWithIds.put(R.id.third_panel, 14);
        sViewsWithIds.put(R.id.seventh_value, 15);
        sViewsWithIds.put(R.id.fourth_panel, 16);
        sViewsWithIds.put(R.id.fourth_label, 17);
        sViewsWithIds.put(R.id.eighth_value, 18);
        sViewsWithIds.put(R.id.fifth_panel, 19);
        sViewsWithIds.put(R.id.fifth_label, 20);
        // Slot 21 is read as a views.PingTextView, the only one of that type here.
        sViewsWithIds.put(R.id.ping_text, 21);
        sViewsWithIds.put(R.id.sixth_label, 22);
        sViewsWithIds.put(R.id.ninth_value, 23);
        sViewsWithIds.put(R.id.seventh_label, 24);
        sViewsWithIds.put(R.id.title_text, 25);
        sViewsWithIds.put(R.id.icon_image, 26);
        // Slot 27 is read as a SmartRefreshLayout from com.scwang.smart.refresh.layout.
        sViewsWithIds.put(R.id.refresh_layout, 27);
        sViewsWithIds.put(R.id.tenth_value, 28);
        sViewsWithIds.put(R.id.eleventh_value, 29);
        sViewsWithIds.put(R.id.eighth_label, 30);
        sViewsWithIds.put(R.id.twelfth_value, 31);
        sViewsWithIds.put(R.id.thirteenth_value, 32);
        sViewsWithIds.put(R.id.fourteenth_value, 33);
        // Slots 34 to 52 are plain TextViews, except slot 48, which is read as an ImageView.
        sViewsWithIds.put(R.id.tv_direction, 34);
        sViewsWithIds.put(R.id.tv_name, 35);
        sViewsWithIds.put(R.id.tv_symbol, 36);
        sViewsWithIds.put(R.id.tv_market, 37);
        sViewsWithIds.put(R.id.tv_price_type, 38);
        sViewsWithIds.put(R.id.tv_deal_num, 39);
        sViewsWithIds.put(R.id.tv_trade_num, 40);
        sViewsWithIds.put(R.id.tv_remain_num, 41);
        sViewsWithIds.put(R.id.tv_trade_price, 42);
        sViewsWithIds.put(R.id.tv_deal_price, 43);
        sViewsWithIds.put(R.id.tv_expire, 44);
        sViewsWithIds.put(R.id.tv_fee, 45);
        sViewsWithIds.put(R.id.tv_currency, 46);
        sViewsWithIds.put(R.id.tv_status, 47);
        sViewsWithIds.put(R.id.iv_status, 48);
        sViewsWithIds.put(R.id.tv_trade_time, 49);
        sViewsWithIds.put(R.id.tv_reason, 50);
        sViewsWithIds.put(R.id.tv_deal_time, 51);
        sViewsWithIds.put(R.id.tv_account, 52);
        // Slots 53, 55, 57 and 60 are LinearLayout rows, and the slots between them are TextViews.
        sViewsWithIds.put(R.id.settlement_header_row, 53);
        sViewsWithIds.put(R.id.tv_settlement_title, 54);
        sViewsWithIds.put(R.id.settlement_status_row, 55);
        sViewsWithIds.put(R.id.tv_settlement_status, 56);
        sViewsWithIds.put(R.id.exchange_rate_row, 57);
        sViewsWithIds.put(R.id.tv_exchange_rate_label, 58);
        sViewsWithIds.put(R.id.tv_exchange_rate, 59);
        sViewsWithIds.put(R.id.settlement_amount_row, 60);
        sViewsWithIds.put(R.id.tv_settlement_amount_label, 61);
        // 62 is the largest index in the table, and that sets the array size passed below.
        sViewsWithIds.put(R.id.tv_settlement_amount, 62);
    }

    public DashboardBinding2Impl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 63 is index 62 plus one, so a smaller size would have no slot 62, and any id added to
        // the table needs this number raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    private DashboardBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange ignoring every field. Slots
        // follow in order 1 to 62 and must line up with the parent constructor's parameter order,
        // because two neighbouring slots of the same type could be swapped without a compile
        // error.
        super(bindingComponent, root, 0
                , (views.DinTextView) bindings[1]
                , (views.BaseBar) bindings[2]
                , (views.DinTextView) bindings[3]
                , (views.DinTextView) bindings[4]
                , (views.DinTextView) bindings[5]
                , (views.DashView) bindings[6]
                , (views.DinTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (views.DinTextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.FrameLayout) bindings[14]
                , (views.DinTextView) bindings[15]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (views.DinTextView) bindings[18]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (views.PingTextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (views.DinTextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (views.FakeBoldTextView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[27]
                , (views.DinTextView) bindings[28]
                , (views.DinTextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (views.DinTextView) bindings[31]
                , (views.DinTextView) bindings[32]
                , (views.DinTextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.TextView) bindings[56]
                , (android.widget.LinearLayout) bindings[57]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[59]
                , (android.widget.LinearLayout) bindings[60]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[62]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag after mapBindings has walked the tree.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule a rebind; that pass calls executeBindings, which resets
        // the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that guards the writes, so a flag set on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every variableId because this binding keeps no variables, so callers
        // see the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so any change callback
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag and writes to no view, because this binding holds no values to
            // apply.
            mDirtyFlags = 0;
        }
    }
}
