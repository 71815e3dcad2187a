/*
 * Concrete ThreeTextBinding for a LinearLayout row of three TextViews that binds no variables.
 * Construction scans the root into four slots by view id, hands slots 3, 2 and 1 to the superclass
 * in that order and keeps slot 0 as the root. mDirtyFlags alone marks pending work: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class ThreeTextBinding2 extends ThreeTextBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final LinearLayout mRootLinear;

  private long mDirtyFlags;

  public ThreeTextBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Four slots: the root at 0, then R.id.Vi, R.id.R2 and R.id.M2 at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ThreeTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]);
    // Starts fully dirty until executeBindings() clears it.
    this.mDirtyFlags = -1L;
    this.mRootLinear = (android.widget.LinearLayout) bindings[0];
    // Removes the scan tag from the root before setRootTag ties the root to this binding.
    this.mRootLinear.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots count down into the superclass: R.id.M2 in slot 3 is its first argument, and R.id.Vi
    // in slot 1 is its last.
    sViewsWithIds.put(R.id.Vi, 1);
    sViewsWithIds.put(R.id.R2, 2);
    sViewsWithIds.put(R.id.M2, 3);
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }
}
