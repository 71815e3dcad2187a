/*
 * Wraps the dashboard layout's views in a typed binding that declares no variables or observed
 * fields. mapBindings fills a 19-slot array: slot 0 is the root LinearLayout, and slots 1 to 18
 * come from the id table in the static block. The private constructor forwards 18 of those views
 * to the superclass and keeps the root locally. hasPendingBindings, invalidateAll and
 * executeBindings then share dirtyFlags under a lock on this, and executeBindings does nothing
 * beyond clearing it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.DashView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public class DashboardBinding3 extends DetailInfoBinding2 {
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
        // A lookup from view id to slot. The count passed to mapBindings (19) must be one more
        // than the highest slot here (18), or the array would be too small for the last view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.j0, 1);
        sparseIntArray.put(R.id.Fh, 2);
        sparseIntArray.put(R.id.Dh, 3);
        sparseIntArray.put(R.id.Fn, 4);
        sparseIntArray.put(R.id.A6, 5);
        sparseIntArray.put(R.id.A3, 6);
        sparseIntArray.put(R.id.Aa, 7);
        sparseIntArray.put(R.id.Ob, 8);
        sparseIntArray.put(R.id.ji, 9);
        sparseIntArray.put(R.id.Sl, 10);
        sparseIntArray.put(R.id.O3, 11);
        sparseIntArray.put(R.id.tc, 12);
        sparseIntArray.put(R.id.wn, 13);
        sparseIntArray.put(R.id.q2, 14);
        sparseIntArray.put(R.id.I3, 15);
        sparseIntArray.put(R.id.k2, 16);
        sparseIntArray.put(R.id.Go, 17);
        sparseIntArray.put(R.id.c1, 18);
    }

    public DashboardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    private DashboardBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes views in its own parameter order, so the slots are mixed: slot 1
        // goes first and slot 18 second. Renumbering the table above without updating these
        // indexes would hand over the wrong view or throw a ClassCastException.
        super(bindingComponent, view, 0, (BaseBar) objArr[1], (DinTextView) objArr[18], (DinTextView) objArr[16], (DinTextView) objArr[14], (DashView) objArr[6], (DinTextView) objArr[15], (TextView) objArr[11], (DinTextView) objArr[5], (PingTextView) objArr[7], (TextView) objArr[8], (DinTextView) objArr[12], (FakeBoldTextView) objArr[3], (ImageView) objArr[2], (DinTextView) objArr[9], (TextView) objArr[10], (DinTextView) objArr[13], (DinTextView) objArr[4], (FakeBoldTextView) objArr[17]);
        // The value -1 sets every bit, but invalidateAll below overwrites it with 1 before the
        // constructor returns.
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
