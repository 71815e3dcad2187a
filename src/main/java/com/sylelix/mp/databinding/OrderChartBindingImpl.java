/*
 * Binds the twenty-four id-mapped views below the root LinearLayout to OrderChartBinding and keeps
 * one dirty flag. mapBindings walks the root's hierarchy and fills a 25-slot array using
 * sViewsWithIds. The private constructor casts slots 1 to 24 into the superclass, and slot 0, the
 * root, stays in mboundView0. Construction ends with invalidateAll, which sets the flag and
 * requests a rebind. executeBindings then only clears the flag, because the layout binds no
 * expressions and declares no variables, so setVariable and onFieldChange always return false.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of R.layout.X6 to the slots of OrderChartBinding by id.
 */
public class OrderChartBindingImpl extends OrderChartBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The initial -1 keeps hasPendingBindings true until the first binding pass sets the flag to
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here is the argument order of the super call, so each id's slot decides
        // which constructor parameter receives its view.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.value_one, 2);
        sViewsWithIds.put(R.id.value_two, 3);
        sViewsWithIds.put(R.id.value_three, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.chart_view, 6);
        sViewsWithIds.put(R.id.value_four, 7);
        sViewsWithIds.put(R.id.value_five, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        sViewsWithIds.put(R.id.text_one, 10);
        sViewsWithIds.put(R.id.text_two, 11);
        sViewsWithIds.put(R.id.value_six, 12);
        sViewsWithIds.put(R.id.ping_text, 13);
        sViewsWithIds.put(R.id.text_three, 14);
        sViewsWithIds.put(R.id.text_four, 15);
        sViewsWithIds.put(R.id.text_five, 16);
        sViewsWithIds.put(R.id.text_six, 17);
        sViewsWithIds.put(R.id.iconTwo, 18);
        sViewsWithIds.put(R.id.value_seven, 19);
        sViewsWithIds.put(R.id.value_eight, 20);
        sViewsWithIds.put(R.id.value_nine, 21);
        sViewsWithIds.put(R.id.value_ten, 22);
        sViewsWithIds.put(R.id.value_eleven, 23);
        sViewsWithIds.put(R.id.fee_text, 24);
    }

    public OrderChartBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 25 is the 24 mapped ids plus slot 0 for the root LinearLayout. It must grow
        // with every id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private OrderChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, the types are: 1 LinearLayout; 2, 3, 4, 7, 8, 12 and 19 to 24
        // views.DinTextView; 6 views.chart.OrderFiveDayView; 9 and 18 ImageView; 13
        // views.PingTextView; 5, 10, 11 and 14 to 17 TextView. A layout view of another type makes
        // its cast throw ClassCastException during construction.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (views.DinTextView) bindings[2]
                , (views.DinTextView) bindings[3]
                , (views.DinTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (views.chart.OrderFiveDayView) bindings[6]
                , (views.DinTextView) bindings[7]
                , (views.DinTextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (views.DinTextView) bindings[12]
                , (views.PingTextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (views.DinTextView) bindings[19]
                , (views.DinTextView) bindings[20]
                , (views.DinTextView) bindings[21]
                , (views.DinTextView) bindings[22]
                , (views.DinTextView) bindings[23]
                , (views.DinTextView) bindings[24]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a binding pass is pending after
        // construction.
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
                // Any non-zero flag, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
