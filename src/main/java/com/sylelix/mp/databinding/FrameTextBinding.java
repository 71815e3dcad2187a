/*
 * Concrete TextDinBinding for a FrameLayout root that holds a TextView and a DinTextView and binds
 * no variables. Construction scans the root into three slots by view id, passes slots 1 and 2 to
 * the superclass and keeps slot 0 as the root. mDirtyFlags is the only state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class FrameTextBinding extends TextDinBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final FrameLayout mRootFrame;

  private long mDirtyFlags;

  public FrameTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Three slots: the root at 0, R.id.m0 at 1 and R.id.n0 at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (views.DinTextView) bindings[2]);
    // Starts fully dirty until the first executeBindings().
    this.mDirtyFlags = -1L;
    this.mRootFrame = (android.widget.FrameLayout) bindings[0];
    // Drops the tag used to find the root during the scan; setRootTag then ties the root to this
    // binding.
    this.mRootFrame.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m0, 1);
    sViewsWithIds.put(R.id.n0, 2);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flags, because there are no values to write to the views.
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
    // Returns true for any id and keeps nothing.
    return true;
  }
}
