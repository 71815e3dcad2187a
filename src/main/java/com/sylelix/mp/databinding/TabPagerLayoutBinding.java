/*
 * Binds a LinearLayout root with a BaseBar, a SlidingTabLayout, a FrameLayout and a ViewPager to
 * its superclass. mapBindings fills 5 slots, and the private constructor casts and forwards them.
 * It then clears the root tag, attaches the binding to the root and calls invalidateAll.
 * executeBindings later only resets the dirty flag, because nothing is bound by expression.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

public class TabPagerLayoutBinding extends TabPagerBinding9 {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Indices 1 to 4, plus the root at 0, match the size of 5 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.j0, 1);
        viewsWithIds.put(R.id.ri, 2);
        viewsWithIds.put(R.id.oi, 3);
        viewsWithIds.put(R.id.Ym, 4);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TabPagerLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: slot 1 as the BaseBar, slot 3 as the SlidingTabLayout, slot 2 as the
        // FrameLayout and slot 4 as the ViewPager.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (SlidingTabLayout) bindings[3], (FrameLayout) bindings[2], (ViewPager) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object o) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so nothing ever reports a change.
        return false;
    }
}
