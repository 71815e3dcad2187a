/*
 * Binds the twenty id-mapped views below the root LinearLayout to OrderCardBinding and tracks only
 * whether a rebind is pending. mapBindings fills an array of 21 slots from the root's hierarchy
 * using sViewsWithIds, and the private constructor casts slots 1 to 20 to the types
 * OrderCardBinding receives. The root itself stays in mboundView0. invalidateAll sets the dirty
 * flag and requests a rebind, and executeBindings only clears the flag, as nothing is bound.
 * setVariable and onFieldChange always return false.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of R.layout.p6 to the slots of OrderCardBinding by id.
 */
public class OrderCardBindingImpl extends OrderCardBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, which makes hasPendingBindings true until executeBindings first sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix which super constructor argument each view becomes. Changing a slot
        // here without changing the matching cast passes a view into the wrong field or makes its
        // cast fail.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.price_text, 2);
        sViewsWithIds.put(R.id.u7, 3);
        sViewsWithIds.put(R.id.five_day_chart, 4);
        sViewsWithIds.put(R.id.change_text, 5);
        sViewsWithIds.put(R.id.a5, 6);
        sViewsWithIds.put(R.id.time_text, 7);
        sViewsWithIds.put(R.id.K1, 8);
        sViewsWithIds.put(R.id.j6, 9);
        sViewsWithIds.put(R.id.ping_view, 10);
        sViewsWithIds.put(R.id.label_text, 11);
        sViewsWithIds.put(R.id.open_text, 12);
        sViewsWithIds.put(R.id.high_text, 13);
        sViewsWithIds.put(R.id.low_text, 14);
        sViewsWithIds.put(R.id.close_text, 15);
        sViewsWithIds.put(R.id.eo, 16);
        sViewsWithIds.put(R.id.amount_text, 17);
        sViewsWithIds.put(R.id.rate_text, 18);
        sViewsWithIds.put(R.id.status_text, 19);
        sViewsWithIds.put(R.id.fee_text, 20);
    }

    public OrderCardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 21 is twenty mapped ids plus root slot 0, so adding a view id needs this size
        // raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private OrderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 5, 12 to 15, 17, 18 and 20 hold views.DinTextView, slot 4 holds a
        // views.chart.OrderFiveDayView and slot 10 a views.PingTextView. The rest are platform
        // TextViews, the ImageView at slot 6 and the LinearLayout at slot 1.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (views.DinTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (views.chart.OrderFiveDayView) bindings[4]
                , (views.DinTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (views.PingTextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (views.DinTextView) bindings[12]
                , (views.DinTextView) bindings[13]
                , (views.DinTextView) bindings[14]
                , (views.DinTextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (views.DinTextView) bindings[17]
                , (views.DinTextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (views.DinTextView) bindings[20]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind right after construction.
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
        // No variables exist, so callers always get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered to trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag inside the same lock that invalidateAll and hasPendingBindings hold,
            // so a concurrent check sees either the old value or 0.
            mDirtyFlags = 0;
        }
    }
}
