/*
 * Concrete FourTextAltBinding for a LinearLayout row of four TextViews that binds no variables.
 * The public constructor scans the root into five slots by view id. The private one passes slots
 * 2, 3, 4 and 1 to the superclass in its parameter order and keeps slot 0 as the root. mDirtyFlags
 * is the only state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class TextRowBinding extends FourTextAltBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final LinearLayout mRootLinear;

  private long mDirtyFlags;

  public TextRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Five slots: the root at 0 and the four ids below at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[1]);
    // Every bit is set, so the binding is pending until executeBindings() runs.
    this.mDirtyFlags = -1L;
    this.mRootLinear = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that found the root during the scan; setRootTag then ties the root to this
    // binding.
    this.mRootLinear.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.t1 and R.id.M2 sit in slots 3 and 4, so they reach the superclass's second and third
    // parameters.
    sViewsWithIds.put(R.id.i3, 1);
    sViewsWithIds.put(R.id.y, 2);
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Accepts any id and keeps nothing.
    return true;
  }
}
