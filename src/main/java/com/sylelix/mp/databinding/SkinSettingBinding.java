/*
 * Binds a LinearLayout root and nine id-mapped views for SkinSwitchBinding, including a BaseBar, a
 * SkinSwitchButton, and several image, text and container views. It applies no values. setVariable
 * ignores its input, onFieldChange reports no change, and executeBindings only clears the dirty
 * flag that invalidateAll set. The static viewIdMap fixes which view lands in which bindings slot.
 * It is complete before any constructor runs mapBindings.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class SkinSettingBinding extends SkinSwitchBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Populated by the static block below, which runs at class load before any instance is built.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public SkinSettingBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 10 slots: the root at index 0 plus mapped ids at 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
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
    // Schedules executeBindings for a later frame instead of running it now.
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
  private SkinSettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields. The switch button from slot 9 is passed second, and the last
    // argument is slot 2, a LinearLayout. The casts follow superclass order, not slot order.
    super(bindingComponent, root, 0
        , (views.BaseBar) bindings[1]
        , (views.skinView.SkinSwitchButton) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    // j0 takes slot 1, the BaseBar, and U0 the last slot, 9, which is the SkinSwitchButton.
    viewIdMap.put(R.id.j0, 1);
    viewIdMap.put(R.id.zn, 2);
    viewIdMap.put(R.id.yn, 3);
    viewIdMap.put(R.id.xn, 4);
    viewIdMap.put(R.id.fc, 5);
    viewIdMap.put(R.id.ec, 6);
    viewIdMap.put(R.id.dc, 7);
    viewIdMap.put(R.id.Vh, 8);
    viewIdMap.put(R.id.U0, 9);
  }
}
