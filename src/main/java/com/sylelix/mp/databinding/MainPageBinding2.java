/*
 * Resolves the fifty views of a large inflated layout into typed references for the superclass and
 * binds no data. ViewDataBinding.mapBindings walks root once, placing the root in slot 0 and each
 * id from the table in its slot from 1 to 49. The private constructor then casts all 49 of those
 * slots into the super call, in the superclass's parameter order rather than slot order. The dirty
 * flag is the only state: invalidateAll sets it to one bit, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class MainPageBinding2 extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put ties a view id to a slot in the bindings array; adding a view means a new id
        // here, a larger array size below and a new cast at the matching superclass position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Hh, 1);
        sViewsWithIds.put(R.id.a0, 2);
        sViewsWithIds.put(R.id.Vi, 3);
        sViewsWithIds.put(R.id.ug, 4);
        sViewsWithIds.put(R.id.Ti, 5);
        sViewsWithIds.put(R.id.Si, 6);
        // R.id.Rh sits in slot 7 here, slot 1 in ListPageBinding2 and slot 17 in
        // SettingsPageBinding, and each of these classes casts it to SmartRefreshLayout.
        sViewsWithIds.put(R.id.Rh, 7);
        sViewsWithIds.put(R.id.G, 8);
        sViewsWithIds.put(R.id.w1, 9);
        sViewsWithIds.put(R.id.vk, 10);
        sViewsWithIds.put(R.id.A1, 11);
        sViewsWithIds.put(R.id.c, 12);
        sViewsWithIds.put(R.id.sl, 13);
        sViewsWithIds.put(R.id.mk, 14);
        sViewsWithIds.put(R.id.Ek, 15);
        sViewsWithIds.put(R.id.El, 16);
        sViewsWithIds.put(R.id.jk, 17);
        sViewsWithIds.put(R.id.Ak, 18);
        sViewsWithIds.put(R.id.ij, 19);
        sViewsWithIds.put(R.id.hk, 20);
        sViewsWithIds.put(R.id.il, 21);
        sViewsWithIds.put(R.id.Ik, 22);
        sViewsWithIds.put(R.id.Nl, 23);
        sViewsWithIds.put(R.id.Gl, 24);
        sViewsWithIds.put(R.id.ml, 25);
        sViewsWithIds.put(R.id.nl, 26);
        sViewsWithIds.put(R.id.I, 27);
        sViewsWithIds.put(R.id.gn, 28);
        sViewsWithIds.put(R.id.f8, 29);
        sViewsWithIds.put(R.id.Gd, 30);
        sViewsWithIds.put(R.id.Ed, 31);
        sViewsWithIds.put(R.id.Hd, 32);
        sViewsWithIds.put(R.id.b5, 33);
        sViewsWithIds.put(R.id.Z4, 34);
        sViewsWithIds.put(R.id.E1, 35);
        sViewsWithIds.put(R.id.F1, 36);
        sViewsWithIds.put(R.id.Kf, 37);
        sViewsWithIds.put(R.id.Dn, 38);
        sViewsWithIds.put(R.id.En, 39);
        sViewsWithIds.put(R.id.Qf, 40);
        sViewsWithIds.put(R.id.R4, 41);
        sViewsWithIds.put(R.id.U4, 42);
        sViewsWithIds.put(R.id.d, 43);
        sViewsWithIds.put(R.id.ek, 44);
        sViewsWithIds.put(R.id.p5, 45);
        sViewsWithIds.put(R.id.ha, 46);
        sViewsWithIds.put(R.id.h, 47);
        sViewsWithIds.put(R.id.Wc, 48);
        sViewsWithIds.put(R.id.i, 49);
    }
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 0x1, the
     * only bit any method here ever sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    public MainPageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 50 covers slots 0 to 49: the 49 ids above plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private MainPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange is never given anything to react
        // to. Arguments follow the superclass's order, so slot 12 goes first and slot 1, cast to
        // views.StatusView, is the 26th view argument. A view of another type in any slot makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[47]
            , (views.MaxHeightRecyclerView) bindings[49]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (views.BackView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[45]
            , (views.skinView.SkinIndicatorView) bindings[29]
            , (android.widget.ImageButton) bindings[46]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (views.StatusView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (views.DinTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[19]
            , (views.DinTextView) bindings[44]
            , (views.DinTextView) bindings[20]
            , (views.DinTextView) bindings[17]
            , (views.DinTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (views.DinTextView) bindings[18]
            , (views.DinTextView) bindings[15]
            , (views.DinTextView) bindings[22]
            , (views.DinTextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (views.DinTextView) bindings[13]
            , (views.DinTextView) bindings[16]
            , (views.DinTextView) bindings[24]
            , (views.DinTextView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[39]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // setRootTag records this binding on root, so a later lookup of root's binding returns
        // this object.
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false again; no view is written because
        // nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
