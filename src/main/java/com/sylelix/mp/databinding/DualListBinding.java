/*
 * Concrete ListPanelBinding for a layout with thirteen bound slots, all of them views and none of
 * them variables. The public constructor walks the root once with mapBindings, putting each view
 * in the slot that sViewsWithIds gives for its id. The private constructor then casts each slot to
 * the type the superclass expects, in that superclass's parameter order. mDirtyFlags is the only
 * state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class DualListBinding extends ListPanelBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  public DualListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // The count 13 fixes the array length at slots 0 to 12, matching the highest slot in
    // sViewsWithIds, which is 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DualListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (views.DinTextView) bindings[4],
        (android.widget.ImageView) bindings[6],
        (views.MaxHeightRecyclerView) bindings[10],
        (android.widget.FrameLayout) bindings[7],
        (views.DinTextView) bindings[3],
        (android.widget.LinearLayout) bindings[12],
        (android.widget.TextView) bindings[1],
        (android.widget.LinearLayout) bindings[5],
        (android.widget.TextView) bindings[2],
        (android.widget.LinearLayout) bindings[0],
        (views.DinTextView) bindings[9],
        (android.widget.ImageView) bindings[8],
        (views.MaxHeightRecyclerView) bindings[11]);
    // All bits are set, so the binding is pending until executeBindings() clears them.
    this.mDirtyFlags = -1L;
    // Clears the tag that mapBindings used to find this view; setRootTag then tags the root with
    // this binding.
    this.thirdSection.setTag(null);
    setRootTag(root);
    // Invalidate if necessary.
    invalidateAll();
  }

  static {
    sIncludes = null;
    // Slot 0 has no id entry here; mapBindings fills it from the view's own binding tag. The
    // private constructor reads these same slot numbers, so the map and the casts must change
    // together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.L9, 1);
    sViewsWithIds.put(R.id.rf, 2);
    sViewsWithIds.put(R.id.y4, 3);
    sViewsWithIds.put(R.id.Y0, 4);
    sViewsWithIds.put(R.id.xd, 5);
    sViewsWithIds.put(R.id.Z0, 6);
    sViewsWithIds.put(R.id.l3, 7);
    sViewsWithIds.put(R.id.Fg, 8);
    sViewsWithIds.put(R.id.Eg, 9);
    sViewsWithIds.put(R.id.a1, 10);
    sViewsWithIds.put(R.id.Gg, 11);
    sViewsWithIds.put(R.id.S4, 12);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
      // Any nonzero value makes hasPendingBindings return true.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }
}
