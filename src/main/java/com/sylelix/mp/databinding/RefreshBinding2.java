package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root of this layout is the SmartRefreshLayout itself, so there is no separate mboundView0
 * field.
 */
public class RefreshBinding2 extends RefreshPageBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no child views are mapped by id. Only the root slot gets filled.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = null;
  public RefreshBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // One slot, holding just the root at index 0.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RefreshBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SmartRefreshLayout) bindings[0]
        );
    // The root is held in the superclass field refreshLayout, so its mapping tag is cleared
    // through that field.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use to write it.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Dispatches field notifications to bindings.
   * @param fieldId The bindings field to notify about.
   * @param sender The object that has changed.
   * @param localFieldId The id of the changed variable on the sender.
   * @return true if the bindings were actually changed as a result of this notification.
   */
  @Override
  protected boolean onFieldChange(int fieldId, Object sender, int localFieldId) {
    return false;
  }

  /**
   * Sets a variable. This layout declares no variables, so every call is accepted.
   * @param variableId variable id
   * @param value variable value
   * @return always true
   */
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
    return true;
  }

  /**
   * Executes pendings bindings.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
