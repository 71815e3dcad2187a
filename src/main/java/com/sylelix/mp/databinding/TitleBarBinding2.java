/*
 * Concrete TextGridBinding for a RelativeLayout root that holds an ImageButton and ten views cast
 * as TextView or DinTextView, and binds no variables. The public constructor scans the root into
 * twelve slots by view id. The private one casts them for the superclass in its parameter order
 * and keeps slot 0 as the root. mDirtyFlags is the only state: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class TitleBarBinding2 extends TextGridBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final RelativeLayout mRootRelative;

  private long mDirtyFlags;

  public TitleBarBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Twelve slots, 0 to 11: the root plus the eleven ids below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private TitleBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order differs from slot order: its first argument is slot 11, and the
    // ImageButton comes from slot 3.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[11],
        (android.widget.ImageButton) bindings[3],
        (views.DinTextView) bindings[7],
        (views.DinTextView) bindings[8],
        (android.widget.TextView) bindings[1],
        (views.DinTextView) bindings[9],
        (views.DinTextView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[10]);
    // Starts fully dirty, so hasPendingBindings() is true until the first executeBindings().
    this.mDirtyFlags = -1L;
    this.mRootRelative = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that found the root during the scan; setRootTag then ties the root to this
    // binding.
    this.mRootRelative.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Ob, 1);
    sViewsWithIds.put(R.id.ji, 2);
    // R.id.t8 in slot 3 is the only entry cast to ImageButton; the rest become TextView or
    // DinTextView.
    sViewsWithIds.put(R.id.t8, 3);
    sViewsWithIds.put(R.id.ti, 4);
    sViewsWithIds.put(R.id.ui, 5);
    sViewsWithIds.put(R.id.vi, 6);
    sViewsWithIds.put(R.id.z8, 7);
    sViewsWithIds.put(R.id.G8, 8);
    sViewsWithIds.put(R.id.Ae, 9);
    sViewsWithIds.put(R.id.fl, 10);
    sViewsWithIds.put(R.id.s4, 11);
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
