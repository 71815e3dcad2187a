/*
 * Binds a LinearLayout root and 21 id-mapped views for PingSummaryBinding. These are a BaseBar, a
 * SmartRefreshLayout, a PingTextView, two FrameLayouts, and many DinTextView and TextView fields.
 * It declares no variables and observes nothing. After the constructor's invalidateAll, the only
 * work executeBindings does is clear the dirty flag. The static block fixes which bindings slot
 * each view id fills, and the constructor passes those slots to the superclass in its own
 * parameter order.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class RefreshListBinding2 extends PingSummaryBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Filled by the static block at the end. With includes null, every bound view comes from this
   * map.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1. Any nonzero value reads as
   * pending.
   */
  private long mDirtyFlags = -1L;

  public RefreshListBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 22 slots: index 0 for the root and 1 to 21 from viewIdMap. A slot number above 21 would need
    // this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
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
            // Reads under the lock that invalidateAll and executeBindings also take.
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
    // There are no local observable fields (count 0), so there is nothing to dispatch.
    return false;
  }
  private RefreshListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order differs from slot order. For example, slot 14 (id af) is passed fifth, and
    // slot 2 (id Rh, the SmartRefreshLayout) is passed fourteenth. Each cast must match both the
    // view at its slot and the parameter it fills.
    super(bindingComponent, root, 0
        , (views.BaseBar) bindings[1]
        , (views.PingTextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (views.DinTextView) bindings[14]
        , (views.DinTextView) bindings[11]
        , (views.DinTextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.FrameLayout) bindings[9]
        , (views.DinTextView) bindings[10]
        , (views.DinTextView) bindings[17]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (views.DinTextView) bindings[15]
        , (views.DinTextView) bindings[5]
        , (views.DinTextView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (views.DinTextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    // j0 and Rh take slots 1 and 2, as in MainScreenBinding, but the later slots follow this
    // layout's own order.
    viewIdMap.put(R.id.j0, 1);
    viewIdMap.put(R.id.Rh, 2);
    viewIdMap.put(R.id.Aa, 3);
    viewIdMap.put(R.id.Ob, 4);
    viewIdMap.put(R.id.ji, 5);
    viewIdMap.put(R.id.Ap, 6);
    viewIdMap.put(R.id.Ze, 7);
    viewIdMap.put(R.id.xi, 8);
    viewIdMap.put(R.id.Vf, 9);
    viewIdMap.put(R.id.Wf, 10);
    viewIdMap.put(R.id.ef, 11);
    viewIdMap.put(R.id.hf, 12);
    viewIdMap.put(R.id.gf, 13);
    viewIdMap.put(R.id.af, 14);
    viewIdMap.put(R.id.Zh, 15);
    viewIdMap.put(R.id.ag, 16);
    viewIdMap.put(R.id.Zf, 17);
    viewIdMap.put(R.id.ao, 18);
    viewIdMap.put(R.id.Yn, 19);
    viewIdMap.put(R.id.Ph, 20);
    viewIdMap.put(R.id.Mn, 21);
  }
}
