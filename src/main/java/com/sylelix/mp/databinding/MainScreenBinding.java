/*
 * Binds a LinearLayout root and 46 id-mapped views and passes them all to PingDetailBinding's
 * constructor. The views include a BaseBar, a SmartRefreshLayout around a NestedScrollView, a
 * RecyclerView, DinEditText inputs, a Button, and many text and frame views. Nothing is observed
 * and no variable is accepted, so its state is one dirty flag, set by invalidateAll and cleared by
 * executeBindings. Slot numbers come from viewIdMap in the static block. The constructor's cast
 * list must follow the superclass parameter order, not slot order.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class MainScreenBinding extends PingDetailBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1. Only zero versus nonzero
   * matters to hasPendingBindings.
   */
  private long mDirtyFlags = -1L;

  public MainScreenBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 47 slots: the root at index 0 and mapped ids at 1 through 46. Mapping an id to a slot above
    // 46 requires raising this count, or the array has no room for it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so this only marks the binding clean.
        mDirtyFlags = 0x0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings take, so a flag set on
        // another thread is seen.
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
      // Ignores both arguments and returns true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int listenerState) {
    return false;
  }
  private MainScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields. Arguments are in superclass order: the first two are slots 38 and
    // 39 and the BaseBar is fifth from slot 1. Each cast must match the view type found at its
    // slot.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[38]
        , (android.widget.FrameLayout) bindings[39]
        , (android.widget.FrameLayout) bindings[31]
        , (android.widget.FrameLayout) bindings[32]
        , (views.BaseBar) bindings[1]
        , (android.widget.FrameLayout) bindings[35]
        , (android.widget.FrameLayout) bindings[36]
        , (android.widget.FrameLayout) bindings[28]
        , (android.widget.FrameLayout) bindings[29]
        , (android.widget.FrameLayout) bindings[40]
        , (androidx.recyclerview.widget.RecyclerView) bindings[41]
        , (views.DinTextView) bindings[42]
        , (views.DinEditText) bindings[37]
        , (views.DinEditText) bindings[30]
        , (android.widget.LinearLayout) bindings[27]
        , (views.DinTextView) bindings[43]
        , (views.PingTextView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.Button) bindings[46]
        , (android.widget.TextView) bindings[16]
        , (views.DinTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (views.DinTextView) bindings[12]
        , (views.DinTextView) bindings[13]
        , (views.DinTextView) bindings[11]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (views.DinTextView) bindings[7]
        , (views.DinTextView) bindings[8]
        , (views.DinTextView) bindings[45]
        , (android.widget.TextView) bindings[44]
        , (views.DinTextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so the flag is set only after every field has been assigned.
    invalidateAll();
  }
  static {
    // Each id is mapped to the bindings index the constructor reads. j0 at slot 1 is the BaseBar,
    // and Rh at slot 2 is the SmartRefreshLayout.
    viewIdMap.put(R.id.j0, 1);
    viewIdMap.put(R.id.Rh, 2);
    viewIdMap.put(R.id.qg, 3);
    viewIdMap.put(R.id.Aa, 4);
    viewIdMap.put(R.id.Ob, 5);
    viewIdMap.put(R.id.iq, 6);
    viewIdMap.put(R.id.Po, 7);
    viewIdMap.put(R.id.Vo, 8);
    viewIdMap.put(R.id.Ud, 9);
    viewIdMap.put(R.id.Vd, 10);
    viewIdMap.put(R.id.Yd, 11);
    viewIdMap.put(R.id.Wd, 12);
    viewIdMap.put(R.id.Xd, 13);
    viewIdMap.put(R.id.tb, 14);
    viewIdMap.put(R.id.Sc, 15);
    viewIdMap.put(R.id.Bb, 16);
    viewIdMap.put(R.id.Ka, 17);
    viewIdMap.put(R.id.Ul, 18);
    viewIdMap.put(R.id.Sl, 19);
    viewIdMap.put(R.id.Wl, 20);
    viewIdMap.put(R.id.Tl, 21);
    viewIdMap.put(R.id.Io, 22);
    viewIdMap.put(R.id.Ko, 23);
    viewIdMap.put(R.id.Ho, 24);
    viewIdMap.put(R.id.he, 25);
    viewIdMap.put(R.id.ge, 26);
    viewIdMap.put(R.id.J4, 27);
    viewIdMap.put(R.id.o3, 28);
    viewIdMap.put(R.id.p3, 29);
    viewIdMap.put(R.id.I4, 30);
    // Ids t and u fill slots 31 and 32, which become the third and fourth constructor arguments.
    viewIdMap.put(R.id.t, 31);
    viewIdMap.put(R.id.u, 32);
    viewIdMap.put(R.id.uc, 33);
    viewIdMap.put(R.id.vc, 34);
    viewIdMap.put(R.id.m3, 35);
    viewIdMap.put(R.id.n3, 36);
    viewIdMap.put(R.id.G4, 37);
    viewIdMap.put(R.id.r, 38);
    viewIdMap.put(R.id.s, 39);
    viewIdMap.put(R.id.q3, 40);
    viewIdMap.put(R.id.r3, 41);
    viewIdMap.put(R.id.N3, 42);
    viewIdMap.put(R.id.o6, 43);
    viewIdMap.put(R.id.qp, 44);
    viewIdMap.put(R.id.pp, 45);
    viewIdMap.put(R.id.Ab, 46);
  }
}
