/*
 * Binds a LinearLayout root and five id-mapped views (a BaseBar, two TextViews and two
 * RelativeLayouts) and hands them to TitleBarBinding. There are no variables, expressions or
 * observed fields. The dirty flag only records whether invalidateAll has run since the last
 * executeBindings, and executeBindings does nothing but clear it. viewIdMap tells mapBindings
 * which array slot each view id fills. The private constructor then casts those slots in the order
 * the superclass expects.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class ItemSettingBinding extends TitleBarBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ItemSettingBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 6 slots: index 0 for the root plus indices 1 to 5 from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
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
  private ItemSettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields. Arguments follow superclass order, not slot order: bindings[3]
    // and bindings[4] come before bindings[2], so any change to viewIdMap must be matched here.
    super(bindingComponent, root, 0
        , (views.BaseBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first executeBindings.
    invalidateAll();
  }
  static {
    viewIdMap.put(R.id.j0, 1);
    viewIdMap.put(R.id.Fe, 2);
    viewIdMap.put(R.id.w7, 3);
    viewIdMap.put(R.id.Yb, 4);
    viewIdMap.put(R.id.sq, 5);
  }
}
