/*
 * Fills ActivityIpoSubscribeBinding from a view tree in one pass. The id table gives each of
 * twenty-three ids a slot from 1 to 23, and mapBindings fills an array of twenty-four with the
 * root at 0. The private constructor then casts every slot to the type of the matching parameter.
 * Since the layout has no variables, rebinding only clears the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ActivityIpoSubscribeBinding by id.
 */
public class ActivityIpoSubscribeBindingImpl extends ActivityIpoSubscribeBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number, not the id's name, decides which field a view fills. R.id.Ap fills slot
        // 6, which becomes Z3, and R.id.Ph fills slot 23, which becomes R3.
        sViewsWithIds.put(R.id.F3, 1);
        sViewsWithIds.put(R.id.S3, 2);
        sViewsWithIds.put(R.id.H3, 3);
        sViewsWithIds.put(R.id.U3, 4);
        sViewsWithIds.put(R.id.G3, 5);
        sViewsWithIds.put(R.id.Ap, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.Ze, 8);
        sViewsWithIds.put(R.id.ef, 9);
        sViewsWithIds.put(R.id.Wf, 10);
        sViewsWithIds.put(R.id.hf, 11);
        sViewsWithIds.put(R.id.Q3, 12);
        sViewsWithIds.put(R.id.N3, 13);
        sViewsWithIds.put(R.id.W3, 14);
        sViewsWithIds.put(R.id.V3, 15);
        sViewsWithIds.put(R.id.T3, 16);
        sViewsWithIds.put(R.id.J3, 17);
        sViewsWithIds.put(R.id.P3, 18);
        sViewsWithIds.put(R.id.L3, 19);
        sViewsWithIds.put(R.id.tvBalanceLabel, 20);
        sViewsWithIds.put(R.id.tvBalance, 21);
        sViewsWithIds.put(R.id.loadingView, 22);
        sViewsWithIds.put(R.id.Ph, 23);
    }

    public ActivityIpoSubscribeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty-four slots: the root plus twenty-three ids. An id absent from the inflated tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityIpoSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is cast to ImageView, slots 12 and 13 to LinearLayout, and slot 22 to
        // AVLoadingIndicatorView. The views at those ids in the layout must have exactly these
        // types.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[22]
                , (android.widget.TextView) bindings[23]
        );
        // The LinearLayout root sits in slot 0 and is kept only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root, so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero flag before requestRebind makes hasPendingBindings true until the
            // rebind runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as invalidateAll and executeBindings, so it never sees
            // half of a long write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is touched during a rebind.
            mDirtyFlags = 0;
        }
    }
}
