package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of DashboardBinding by id.
 */
public class DashboardBindingImpl extends DashboardBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.amount_text, 2);
        sViewsWithIds.put(R.id.balance_text, 3);
        sViewsWithIds.put(R.id.rate_text, 4);
        sViewsWithIds.put(R.id.dash_view, 5);
        sViewsWithIds.put(R.id.total_text, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.card_layout, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.ping_text, 10);
        sViewsWithIds.put(R.id.status_text, 11);
        sViewsWithIds.put(R.id.count_text, 12);
        sViewsWithIds.put(R.id.hint_text, 13);
        sViewsWithIds.put(R.id.bold_text, 14);
        sViewsWithIds.put(R.id.icon_image, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.first_value_text, 17);
        sViewsWithIds.put(R.id.second_value_text, 18);
        sViewsWithIds.put(R.id.caption_text, 19);
        sViewsWithIds.put(R.id.third_value_text, 20);
        sViewsWithIds.put(R.id.fourth_value_text, 21);
        sViewsWithIds.put(R.id.fifth_value_text, 22);
    }

    public DashboardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (views.DinTextView) bindings[2]
                , (views.DinTextView) bindings[3]
                , (views.DinTextView) bindings[4]
                , (views.DashView) bindings[5]
                , (views.DinTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (views.DinTextView) bindings[9]
                , (views.PingTextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (views.DinTextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (views.FakeBoldTextView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
                , (views.DinTextView) bindings[17]
                , (views.DinTextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (views.DinTextView) bindings[20]
                , (views.DinTextView) bindings[21]
                , (views.DinTextView) bindings[22]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
