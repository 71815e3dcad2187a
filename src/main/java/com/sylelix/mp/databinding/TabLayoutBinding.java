/*
 * Binds a LinearLayout root holding an included head layout (R.layout.j1, tag base_head), a
 * SlidingTabLayout and a ViewPager, all passed to TabPagerBinding. The head's StatusBackBinding
 * becomes titleBar and is the only observed field, and its changes set bit 0x1. Lifecycle owner,
 * invalidation, pending checks and executeBindings are all passed on to it. The tab strip and
 * pager come from viewIdMap, and both maps are built in the first static block before any instance
 * exists.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sylelix.mp.R;

public class TabLayoutBinding extends TabPagerBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The root, slot 0, holds one include whose binding fills slot 1. The tab strip and pager take
    // slots 2 and 3 from viewIdMap.
    includes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.j1});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.oi, 2);
    viewIdMap.put(R.id.Ym, 3);
  }

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public TabLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included head on the same lifecycle owner as this binding.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the head's pending bindings after clearing this binding's own flags, so a change during
    // that pass sets a new bit.
    ViewDataBinding.executeBindingsOn(this.titleBar);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending head counts as pending here too.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. Assignment discards any earlier 0x1.
        mDirtyFlags = 0x2L;
    }
    // The head is invalidated as well, so both bindings rebind on the next pass.
    titleBar.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int listenerState) {
    // Local field 0 is the head, registered by the local field count of 1 in the private
    // constructor.
    switch (localFieldId) {
      case 0 :
        return onBaseHeadChanged((com.sylelix.mp.databinding.StatusBackBinding) observable, listenerState);
    }
    return false;
  }
  private boolean onBaseHeadChanged(StatusBackBinding BaseHead, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true to request a rebind. Any other id is ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private TabLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field, the head binding from slot 1, followed by the tab strip and the pager.
    super(bindingComponent, root, 1
        , (com.sylelix.mp.databinding.StatusBackBinding) bindings[1]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    // Makes the head a child of this binding, so its rebind requests go through this one.
    setContainedBinding(titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must follow setContainedBinding, because invalidateAll calls titleBar.invalidateAll.
    invalidateAll();
  }
}
