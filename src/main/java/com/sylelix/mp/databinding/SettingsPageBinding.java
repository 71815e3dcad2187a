/*
 * Resolves twenty-one views of an inflated layout and passes twenty of them as typed references to
 * the superclass, binding no data. The id table assigns slots 1 to 20 and mapBindings places the
 * root in slot 0. The private constructor casts the slots in superclass parameter order, which
 * differs from slot order. State is one dirty flag, guarded by the instance lock, that
 * invalidateAll sets and executeBindings clears.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class SettingsPageBinding extends com.sylelix.mp.databinding.IconGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The puts alternate: odd slots 3 to 15 hold views cast to LinearLayout, and the even slot
        // after each, 4 to 16, holds a view cast to ImageView. The super call passes the seven
        // LinearLayouts as one run and the seven ImageViews as another.
        sViewsWithIds.put(R.id.K9, 1);
        sViewsWithIds.put(R.id.lf, 2);
        sViewsWithIds.put(R.id.r9, 3);
        sViewsWithIds.put(R.id.qm, 4);
        sViewsWithIds.put(R.id.z9, 5);
        sViewsWithIds.put(R.id.ym, 6);
        sViewsWithIds.put(R.id.A9, 7);
        sViewsWithIds.put(R.id.zm, 8);
        sViewsWithIds.put(R.id.B9, 9);
        sViewsWithIds.put(R.id.Am, 10);
        sViewsWithIds.put(R.id.C9, 11);
        sViewsWithIds.put(R.id.Bm, 12);
        sViewsWithIds.put(R.id.D9, 13);
        sViewsWithIds.put(R.id.Cm, 14);
        sViewsWithIds.put(R.id.E9, 15);
        sViewsWithIds.put(R.id.Dm, 16);
        // R.id.Rh, R.id.Hf, R.id.R4 and R.id.U4 take slots 17 to 20 here, and the super call casts
        // them to SmartRefreshLayout, RecyclerView, LinearLayout and TextView.
        sViewsWithIds.put(R.id.Rh, 17);
        sViewsWithIds.put(R.id.Hf, 18);
        sViewsWithIds.put(R.id.R4, 19);
        sViewsWithIds.put(R.id.U4, 20);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    public SettingsPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 21 is the 20 ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SettingsPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
