/*
 * Concrete binding that passes six views from a LinearLayout-rooted layout, four TextViews and two
 * DinTextViews, to SixTextBinding. The public constructor maps the views into a seven-slot array.
 * The private one casts slots 1 to 6 in the superclass's parameter order and keeps slot 0 as the
 * root. The dirty flag is only ever cleared, since no data is bound.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;

public class ItemStatsBinding extends SixTextBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Vi, 1);
    sViewsWithIds.put(R.id.ef, 2);
    sViewsWithIds.put(R.id.gf, 3);
    sViewsWithIds.put(R.id.R2, 4);
    sViewsWithIds.put(R.id.t1, 5);
    sViewsWithIds.put(R.id.M2, 6);
  }
  // views
  @NonNull private final LinearLayout mRoot;
  // status
  private long mDirtyFlags = -1L;

  public ItemStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass, not the slots: for example, the first view passed is
    // slot 5, registered under R.id.t1.
    super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (DinTextView) bindings[2]
            , (DinTextView) bindings[3]
            , (TextView) bindings[1]
    );
    this.mRoot = (LinearLayout) bindings[0];
    // Removes the root's layout tag and then records this binding on the root.
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Marks the pass as done; the views keep what the layout set.
      mDirtyFlags = 0;
    }
  }
}
