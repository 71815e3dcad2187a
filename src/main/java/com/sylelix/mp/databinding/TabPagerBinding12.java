/*
 * Binds a tabbed pager layout of four slots: the root LinearLayout at 0 and three id-mapped views
 * at 1 to 3. Those three are passed to the superclass as a BaseBar, a SlidingTabLayout and a
 * ViewPager. The layout declares no variables, so setVariable binds nothing and executeBindings
 * only clears dirtyFlags. invalidateAll sets the flag and asks for a rebind.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

public class TabPagerBinding12 extends TabPagerBinding11 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) { return true; }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The slot numbers here feed the casts in the private constructor. The array size 4 given
        // to mapBindings must stay one above the highest slot.
        sparseIntArray.put(R.id.j0, 1);
        sparseIntArray.put(R.id.oi, 2);
        sparseIntArray.put(R.id.Ym, 3);
    }

    public TabPagerBinding12(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private TabPagerBinding12(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (BaseBar) objArr[1], (SlidingTabLayout) objArr[2], (ViewPager) objArr[3]);
        // Starts as -1, but invalidateAll below replaces it with 1. A new binding therefore
        // reports pending bindings until executeBindings runs.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
