/*
 * Binds a LinearLayout root and four id-mapped views for TabPagerBinding2: a BaseBar, a
 * FrameLayout, a SlidingTabLayout and a ViewPager. Unlike TabLayoutBinding, which includes a head
 * layout, the bar here is a plain view found by id. Nothing is observed and there is no child
 * binding to pass calls on to. The dirty flag only marks that a rebind is pending between
 * invalidateAll and executeBindings.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class TabPagerBinding4 extends TabPagerBinding2 {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public TabPagerBinding4(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 5 slots: the root at index 0 and mapped ids at 1 to 4.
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
  private TabPagerBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields. Slot 3 (id oi, the tab layout) is passed before slot 2 (id ri,
    // the FrameLayout), following superclass order.
    super(bindingComponent, root, 0
        , (views.BaseBar) bindings[1]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    // oi and Ym also name the tab layout and pager in TabLayoutBinding, but there they take slots
    // 2 and 3 instead of 3 and 4.
    viewIdMap.put(R.id.j0, 1);
    viewIdMap.put(R.id.ri, 2);
    viewIdMap.put(R.id.oi, 3);
    viewIdMap.put(R.id.Ym, 4);
  }
}
