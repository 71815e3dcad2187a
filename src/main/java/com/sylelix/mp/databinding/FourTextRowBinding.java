/*
 * Concrete FourTextBinding for a row whose root LinearLayout holds four TextViews and binds no
 * variables. The public constructor scans the root into a five-slot array by view id. The private
 * one hands slots 3, 4, 2 and 1 to the superclass in its parameter order and keeps slot 0 as the
 * root. mDirtyFlags alone tracks pending work: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class FourTextRowBinding extends FourTextBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final LinearLayout mRootLinear;

  private long mDirtyFlags;

  public FourTextRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Five slots: 0 for the root, and 1 to 4 for the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FourTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]);
    // Starts fully dirty until the first executeBindings().
    this.mDirtyFlags = -1L;
    this.mRootLinear = (android.widget.LinearLayout) bindings[0];
    // Removes the tag that located the root during the scan, before setRootTag tags the root with
    // this binding.
    this.mRootLinear.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers decide which TextView reaches which superclass parameter; for example,
    // R.id.t1 lands in slot 3, which is the first argument.
    sViewsWithIds.put(R.id.Vi, 1);
    sViewsWithIds.put(R.id.R2, 2);
    sViewsWithIds.put(R.id.t1, 3);
    sViewsWithIds.put(R.id.M2, 4);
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
    // Nothing is observed, so every field change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }
}
