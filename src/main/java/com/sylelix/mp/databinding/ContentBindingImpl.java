/*
 * Finds 28 views in an inflated hierarchy and hands 27 of them to MainActivityBinding, keeping the
 * root FrameLayout for itself. Construction runs mapBindings with sViewsWithIds, which sends each
 * listed id to a fixed array slot, and then casts each slot to the type the superclass expects. No
 * variables or expressions exist, so the dirty flag only records whether the initial pass has run.
 * invalidateAll sets the flag and calls requestRebind, which schedules executeBindings, and
 * executeBindings clears the flag without touching any view.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import com.sylelix.mp.R;

public class ContentBindingImpl extends MainActivityBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 through 27, and slot 0 holds the root (see mboundView0). Each slot
        // number must equal the bindings[] index cast in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Rh, 1);
        sViewsWithIds.put(R.id.G, 2);
        sViewsWithIds.put(R.id.w1, 3);
        sViewsWithIds.put(R.id.vk, 4);
        sViewsWithIds.put(R.id.A1, 5);
        sViewsWithIds.put(R.id.b, 6);
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.Ck, 8);
        sViewsWithIds.put(R.id.x5, 9);
        sViewsWithIds.put(R.id.Rk, 10);
        sViewsWithIds.put(R.id.ka, 11);
        sViewsWithIds.put(R.id.s3, 12);
        sViewsWithIds.put(R.id.u3, 13);
        sViewsWithIds.put(R.id.g4, 14);
        sViewsWithIds.put(R.id.h4, 15);
        sViewsWithIds.put(R.id.Aq, 16);
        sViewsWithIds.put(R.id.Bq, 17);
        sViewsWithIds.put(R.id.gn, 18);
        sViewsWithIds.put(R.id.f8, 19);
        sViewsWithIds.put(R.id.Gd, 20);
        sViewsWithIds.put(R.id.E1, 21);
        sViewsWithIds.put(R.id.Lf, 22);
        sViewsWithIds.put(R.id.t3, 23);
        sViewsWithIds.put(R.id.G1, 24);
        sViewsWithIds.put(R.id.E2, 25);
        sViewsWithIds.put(R.id.Y6, 26);
        sViewsWithIds.put(R.id.jm, 27);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 28 is the array size: one root slot plus the 27 mapped ids. Adding an id to
        // sViewsWithIds requires raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. For example, R.id.b sits in
        // slot 6 and is passed first, as a TextView, while slot 1 (R.id.Rh) is passed as the
        // SmartRefreshLayout. A wrong slot throws a ClassCastException or silently misassigns a
        // view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[23]
            , (views.DinTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (views.DinTextView) bindings[15]
            , (views.DinTextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (views.skinView.SkinIndicatorView) bindings[19]
            , (views.DinTextView) bindings[11]
            , (views.FakeBoldTextView) bindings[20]
            , (views.CapitalPotionRv) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (views.DinTextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (views.DinTextView) bindings[17]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer ran after the super constructor and set every bit. Setting
                // the flag to 1 keeps hasPendingBindings true until the scheduled executeBindings
                // resets it to 0.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
