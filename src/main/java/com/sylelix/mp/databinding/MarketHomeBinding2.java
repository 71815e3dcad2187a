/*
 * Concrete MarketHomeBinding for a screen layout of 23 bound slots. Slot 2 is an included
 * empty_view layout, and its EmptyViewBinding is held as headerBinding. The public constructor
 * scans the root with both sIncludes and sViewsWithIds. The private one casts the slots for the
 * superclass, registers the included binding as a child and clears the tags on the two containers
 * kept here. Lifecycle calls reach the child too: executeBindings runs the child after clearing
 * its own flags, hasPendingBindings asks the child when its own flags are clear, invalidateAll
 * invalidates both, and setLifecycleOwner passes the owner down.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class MarketHomeBinding2 extends MarketHomeBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final LinearLayout mRootLinear;

  @androidx.annotation.NonNull
  private final FrameLayout mRootFrame;

  private long mDirtyFlags;

  public MarketHomeBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Twenty-three slots, 0 to 22: the root, the include container, the included binding, and then
    // the ids in slots 3 to 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private MarketHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 gives one observed slot, id 0, which onFieldChange treats as the
    // included EmptyViewBinding.
    super(bindingComponent, root, 1,
        (com.google.android.material.appbar.AppBarLayout) bindings[3],
        (com.sylelix.mp.databinding.EmptyViewBinding) bindings[2],
        (views.ViewsFlipper) bindings[15],
        (android.widget.ImageView) bindings[20],
        (android.widget.ImageView) bindings[17],
        (android.widget.ImageView) bindings[11],
        (android.widget.LinearLayout) bindings[10],
        (views.StockMajorIndex) bindings[5],
        (android.widget.FrameLayout) bindings[9],
        (androidx.recyclerview.widget.RecyclerView) bindings[14],
        (com.flyco.tablayout.SlidingTabLayout) bindings[6],
        (android.widget.ImageView) bindings[7],
        (android.widget.LinearLayout) bindings[19],
        (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[18],
        (views.MoreIndexView) bindings[4],
        (views.NoScrollViewPager) bindings[8],
        (android.widget.LinearLayout) bindings[16],
        (android.widget.ImageView) bindings[13],
        (android.widget.LinearLayout) bindings[12]);
    // All bits are set, so the binding counts as pending until executeBindings() first clears them.
    this.mDirtyFlags = -1L;
    // Makes the included binding a child of this one, so the child's rebind requests go through
    // this binding.
    setContainedBinding(this.headerBinding);
    this.mRootLinear = (android.widget.LinearLayout) bindings[0];
    this.mRootLinear.setTag(null);
    this.mRootFrame = (android.widget.FrameLayout) bindings[1];
    this.mRootFrame.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    // setIncludes says that the view in slot 1, the FrameLayout kept as mRootFrame, includes the
    // empty_view layout, whose binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(
        1, new String[]{"empty_view"},
        new int[]{2},
        new int[]{R.layout.P1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.G, 3);
    sViewsWithIds.put(R.id.Lm, 4);
    sViewsWithIds.put(R.id.xa, 5);
    sViewsWithIds.put(R.id.oi, 6);
    sViewsWithIds.put(R.id.si, 7);
    sViewsWithIds.put(R.id.Ym, 8);
    sViewsWithIds.put(R.id.Qa, 9);
    sViewsWithIds.put(R.id.D8, 10);
    sViewsWithIds.put(R.id.A8, 11);
    sViewsWithIds.put(R.id.cp, 12);
    sViewsWithIds.put(R.id.Wo, 13);
    sViewsWithIds.put(R.id.Hf, 14);
    sViewsWithIds.put(R.id.O5, 15);
    sViewsWithIds.put(R.id.mn, 16);
    sViewsWithIds.put(R.id.w8, 17);
    sViewsWithIds.put(R.id.Cl, 18);
    sViewsWithIds.put(R.id.fj, 19);
    sViewsWithIds.put(R.id.v8, 20);
    sViewsWithIds.put(R.id.rl, 21);
    sViewsWithIds.put(R.id.Aj, 22);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
    // The child runs here, after this binding's own flags are cleared, within the same pass.
    ViewDataBinding.executeBindingsOn(this.headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are clear, so any pending work can only be in the included binding.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is separate from bit 0x1, which an empty-view change sets. The included binding is
      // invalidated too, before requestRebind() runs.
      this.mDirtyFlags = 2;
    }
    // Invalidates the child before the rebind is requested, so both count as pending when the
    // rebind runs.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeEmptyView((com.sylelix.mp.databinding.EmptyViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
    // Field id 0 stands for a change to the whole object; only that id marks this binding dirty,
    // and other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }
}
