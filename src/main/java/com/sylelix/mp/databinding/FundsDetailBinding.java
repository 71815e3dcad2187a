/*
 * Concrete binding for a layout with no variables or observable fields. The static block assigns
 * twenty view ids to slots 1 to 20. mapBindings fills a 21-slot array with those views and puts
 * the root LinearLayout in slot 0. The private constructor then casts each slot to a DinTextView,
 * chart, frame or text type in the order FundsDetailBaseBinding's constructor expects. The dirty
 * flag only tracks whether the empty executeBindings pass is still pending.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PieChartView;
import views.chart.DayFundsLineView;

public class FundsDetailBinding extends FundsDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Begins at -1, so a rebind counts as pending until executeBindings first clears it to 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    static {
        // Slot numbers are array indexes: R.id.V5 lands in bindings[1] and R.id.U5 in
        // bindings[20]. Adding a view needs a new slot here, a larger count in mapBindings and a
        // matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.V5, 1);
        sViewsWithIds.put(R.id.yb, 2);
        sViewsWithIds.put(R.id.fm, 3);
        sViewsWithIds.put(R.id.am, 4);
        sViewsWithIds.put(R.id.x0, 5);
        sViewsWithIds.put(R.id.Va, 6);
        sViewsWithIds.put(R.id.ah, 7);
        sViewsWithIds.put(R.id.B0, 8);
        sViewsWithIds.put(R.id.Xa, 9);
        sViewsWithIds.put(R.id.eh, 10);
        sViewsWithIds.put(R.id.y0, 11);
        sViewsWithIds.put(R.id.Wa, 12);
        sViewsWithIds.put(R.id.bh, 13);
        sViewsWithIds.put(R.id.sd, 14);
        sViewsWithIds.put(R.id.C0, 15);
        sViewsWithIds.put(R.id.Ya, 16);
        sViewsWithIds.put(R.id.fh, 17);
        sViewsWithIds.put(R.id.wj, 18);
        sViewsWithIds.put(R.id.xj, 19);
        sViewsWithIds.put(R.id.U5, 20);
    }
    public FundsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one for the root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the lock that writers of mDirtyFlags hold, so the value read is current.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without keeping it; executeBindings reads nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered, so nothing here triggers a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private FundsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. bindings[5] (R.id.x0) goes first, and bindings[20]
        // (R.id.U5) is cast to DayFundsLineView as the fifth argument. Fifteen of the twenty slots
        // are DinTextView, so a misplaced index still compiles but fills the wrong field.
        super(bindingComponent, root, 0
                , (DinTextView) bindings[5]
                , (DinTextView) bindings[11]
                , (DinTextView) bindings[8]
                , (DinTextView) bindings[15]
                , (DayFundsLineView) bindings[20]
                , (FrameLayout) bindings[1]
                , (DinTextView) bindings[6]
                , (DinTextView) bindings[12]
                , (DinTextView) bindings[9]
                , (DinTextView) bindings[16]
                , (FakeBoldTextView) bindings[2]
                , (PieChartView) bindings[14]
                , (DinTextView) bindings[7]
                , (DinTextView) bindings[13]
                , (DinTextView) bindings[10]
                , (DinTextView) bindings[17]
                , (DinTextView) bindings[18]
                , (DinTextView) bindings[19]
                , (TextView) bindings[4]
                , (DinTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the empty pass; it stays last so all fields are
        // set first.
        invalidateAll();
    }
}
