/*
 * Concrete binding that hands five TextViews from a FrameLayout-rooted layout to FiveTextBinding.
 * mapBindings fills a six-slot array; slot 0 becomes mRoot and slots 1 to 5 go to the superclass.
 * No variable or observable ever changes the views.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class ItemSummaryBinding extends FiveTextBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ab, 1);
    sViewsWithIds.put(R.id.db, 2);
    sViewsWithIds.put(R.id.bb, 3);
    sViewsWithIds.put(R.id.cb, 4);
    sViewsWithIds.put(R.id.eb, 5);
  }
  // views
  @NonNull private final FrameLayout mRoot;
  // status
  private long mDirtyFlags = -1L;

  public ItemSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 = the root plus the five ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // True for every id; the value is not kept.
    return true;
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in the order 1, 3, 4, 2, 5, so the superclass's second view is the one registered
    // under R.id.bb.
    super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
    );
    // The root here is a FrameLayout, so slot 0 must be one, or the cast throws.
    this.mRoot = (FrameLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag that invalidateAll set to 1 in the constructor.
      mDirtyFlags = 0;
    }
  }
}
