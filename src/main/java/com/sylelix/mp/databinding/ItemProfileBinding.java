/*
 * Concrete binding whose LinearLayout root holds TextViews, DinTextViews, ImageViews and a
 * FrameLayout. mapBindings fills an eighteen-slot array from sViewsWithIds. The private
 * constructor keeps slot 0 as mRoot and passes the rest to ItemProfileBaseBinding in the
 * superclass's parameter order. Setting variables and field changes leave the views as laid out,
 * so each binding pass only resets the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;

/**
 * Holds 17 id'd views. Slot 17, registered under R.id.I, is the first superclass argument and
 * must be an ImageView, and slot 6 must be a FrameLayout.
 */
public class ItemProfileBinding extends ItemProfileBaseBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers 1 to 17 line up with the indices read in the private constructor; changing one
   * here without changing the matching cast there would hand the wrong view to the superclass.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Rj, 1);
    sViewsWithIds.put(R.id.wi, 2);
    sViewsWithIds.put(R.id.Td, 3);
    sViewsWithIds.put(R.id.Pd, 4);
    sViewsWithIds.put(R.id.Qd, 5);
    sViewsWithIds.put(R.id.Kd, 6);
    sViewsWithIds.put(R.id.Md, 7);
    sViewsWithIds.put(R.id.Ld, 8);
    sViewsWithIds.put(R.id.Jd, 9);
    sViewsWithIds.put(R.id.Id, 10);
    sViewsWithIds.put(R.id.bm, 11);
    sViewsWithIds.put(R.id.Od, 12);
    sViewsWithIds.put(R.id.Nd, 13);
    sViewsWithIds.put(R.id.Sd, 14);
    sViewsWithIds.put(R.id.Rd, 15);
    sViewsWithIds.put(R.id.cm, 16);
    sViewsWithIds.put(R.id.I, 17);
  }
  // views
  @NonNull private final LinearLayout mRoot;
  // status
  private long mDirtyFlags = -1L;

  public ItemProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 = the root in slot 0 plus 17 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and its value dropped.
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
    // Schedules a pass instead of binding now; executeBindings later resets the flag to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (DinTextView) bindings[10]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[6]
            , (DinTextView) bindings[8]
            , (TextView) bindings[7]
            , (DinTextView) bindings[13]
            , (TextView) bindings[12]
            , (DinTextView) bindings[4]
            , (TextView) bindings[5]
            , (DinTextView) bindings[15]
            , (TextView) bindings[14]
            , (DinTextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
    );
    this.mRoot = (LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root.
    this.mRoot.setTag(null);
    setRootTag(root);
    // The flag starts at -1, and invalidateAll sets it to 1, so hasPendingBindings stays true
    // until the first executeBindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
