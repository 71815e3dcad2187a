/*
 * Concrete RecyclerRefreshBinding for a LinearLayout root that holds six LinearLayout and
 * ImageView pairs, a SmartRefreshLayout, a RecyclerView and a few other views, and binds no
 * variables. Construction scans the root into 19 slots by view id and passes them to the
 * superclass in its own parameter order, keeping slot 0 as the root. mDirtyFlags alone tracks
 * pending work: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class RefreshListBinding6 extends RecyclerRefreshBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final LinearLayout mRootLinear;

  private long mDirtyFlags;

  public RefreshListBinding6(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Nineteen slots, 0 to 18: the root plus the 18 ids below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's order, not slot order; for example, the first argument is
    // slot 17, and the SmartRefreshLayout comes from slot 15.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[17],
        (android.widget.TextView) bindings[18],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.LinearLayout) bindings[5],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[11],
        (android.widget.LinearLayout) bindings[13],
        (android.widget.TextView) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[16],
        (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[14]);
    // With every bit set, the binding reports pending work until executeBindings() runs.
    this.mDirtyFlags = -1L;
    this.mRootLinear = (android.widget.LinearLayout) bindings[0];
    // Drops the tag used to find the root during the scan, before setRootTag ties the root to this
    // binding.
    this.mRootLinear.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 14 alternate by type, as the casts show: odd slots hold LinearLayouts and even
    // slots hold ImageViews. For example, R.id.r9 fills slot 3 and R.id.qm fills slot 4.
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
    sViewsWithIds.put(R.id.Rh, 15);
    sViewsWithIds.put(R.id.Hf, 16);
    sViewsWithIds.put(R.id.R4, 17);
    sViewsWithIds.put(R.id.U4, 18);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }
}
