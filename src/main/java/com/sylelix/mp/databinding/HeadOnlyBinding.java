/*
 * Binds a LinearLayout root that includes one nested layout, R.layout.j1 tagged base_head. The
 * nested layout's StatusBackBinding becomes the inherited content field. This class has no
 * variables or expressions of its own, so its dirty flags only track whether a rebind is pending.
 * Lifecycle owner, invalidation, pending checks and executeBindings are all passed on to the
 * included binding. The private constructor registers that binding as contained and then calls
 * invalidateAll to schedule the first pass.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sylelix.mp.R;

public class HeadOnlyBinding extends ContentBarBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = null;

  static {
    // Slot 0, the root LinearLayout, holds one include tagged base_head, and its binding is stored
    // at index 1 of the bindings array.
    includes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.j1});
  }
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts at -1, all bits set, so the binding reads as pending until the first executeBindings.
   * Bit 0x1 marks a head change and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public HeadOnlyBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same lifecycle owner as this one.
    this.content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the child runs, so a change that arrives during the child's pass
    // sets a fresh bit instead of being lost.
    ViewDataBinding.executeBindingsOn(this.content);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included head counts as pending here.
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so an earlier 0x1 bit is dropped. Only the nonzero value matters to
        // hasPendingBindings.
        mDirtyFlags = 0x2L;
    }
    content.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Stores nothing and returns true for any id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int listenerState) {
    // Local field 0 is the included head, registered by the local field count of 1 in the private
    // constructor. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onBaseHeadChanged((com.sylelix.mp.databinding.StatusBackBinding) observable, listenerState);
    }
    return false;
  }
  private boolean onBaseHeadChanged(StatusBackBinding BaseHead, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true so a rebind gets scheduled. Other ids report no
    // change.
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
  private HeadOnlyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.sylelix.mp.databinding.StatusBackBinding) bindings[1]
        );
    // Makes the head a child of this binding, so the head's rebind requests go through this one.
    setContainedBinding(this.content);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come after the super call, because invalidateAll reads content.
    invalidateAll();
  }
}
