/*
 * Binds a layout whose root LinearLayout holds a BaseBar and a RadioGroup with two RadioButtons,
 * all passed to RadioGroupBinding. Unlike the other bindings here, it keeps no separate root
 * field. bindings[0] goes to the superclass and is reached afterwards through linearLayout. There
 * are no variables or observed fields, so the dirty flag only marks whether a rebind is pending.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class RadioTabBinding extends RadioGroupBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long mDirtyFlags = -1L;

  public RadioTabBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 5 slots: the root at index 0 plus ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int listenerState) {
    return false;
  }
  private RadioTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root, bindings[0], is passed third here instead of being cast into a local field.
    super(bindingComponent, root, 0
        , (views.BaseBar) bindings[1]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioGroup) bindings[2]
        );
    // the root layout is held by the parent binding
    this.linearLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first executeBindings.
    invalidateAll();
  }
  static {
    // j0 fills slot 1, the BaseBar, as in the other bindings here. Slots 3 and 4 are the two
    // RadioButtons, and slot 2 is the RadioGroup.
    viewIdMap.put(R.id.j0, 1);
    viewIdMap.put(R.id.Ye, 2);
    viewIdMap.put(R.id.I7, 3);
    viewIdMap.put(R.id.sa, 4);
  }
}
