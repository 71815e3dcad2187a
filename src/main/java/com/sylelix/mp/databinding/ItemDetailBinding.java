/*
 * Concrete binding for a LinearLayout-rooted layout with thirty-three id'd views: thirty TextViews
 * and three RelativeLayouts. The public constructor has mapBindings place each view in the slot
 * given by sViewsWithIds. The private constructor forwards all thirty-four slots, root included,
 * to ItemDetailBaseBinding. No variable or field change updates any view, so the dirty flag only
 * records whether the rebind requested at construction has run.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class ItemDetailBinding extends ItemDetailBaseBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each id registered here gets the slot number shown; with 33 ids the slots run from 1 to 33,
   * and slot 0 holds the root.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.zi, 1);
    sViewsWithIds.put(R.id.Fo, 2);
    sViewsWithIds.put(R.id.Eo, 3);
    sViewsWithIds.put(R.id.qo, 4);
    sViewsWithIds.put(R.id.po, 5);
    sViewsWithIds.put(R.id.J8, 6);
    sViewsWithIds.put(R.id.I8, 7);
    sViewsWithIds.put(R.id.R5, 8);
    sViewsWithIds.put(R.id.m6, 9);
    sViewsWithIds.put(R.id.l6, 10);
    sViewsWithIds.put(R.id.Eb, 11);
    sViewsWithIds.put(R.id.Db, 12);
    sViewsWithIds.put(R.id.L8, 13);
    sViewsWithIds.put(R.id.K8, 14);
    sViewsWithIds.put(R.id.K5, 15);
    sViewsWithIds.put(R.id.go, 16);
    sViewsWithIds.put(R.id.fo, 17);
    sViewsWithIds.put(R.id.M6, 18);
    sViewsWithIds.put(R.id.L6, 19);
    sViewsWithIds.put(R.id.O6, 20);
    sViewsWithIds.put(R.id.N6, 21);
    sViewsWithIds.put(R.id.f4, 22);
    sViewsWithIds.put(R.id.e4, 23);
    sViewsWithIds.put(R.id.K3, 24);
    sViewsWithIds.put(R.id.J3, 25);
    sViewsWithIds.put(R.id.Co, 26);
    sViewsWithIds.put(R.id.Bo, 27);
    sViewsWithIds.put(R.id.Jp, 28);
    sViewsWithIds.put(R.id.Ip, 29);
    sViewsWithIds.put(R.id.t4, 30);
    sViewsWithIds.put(R.id.s4, 31);
    sViewsWithIds.put(R.id.Q8, 32);
    sViewsWithIds.put(R.id.P8, 33);
  }
  // status
  private long mDirtyFlags = -1L;

  public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 is the array length: 33 id slots plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and ignores the value, so setting a variable changes no view.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction (-1, then 1 after invalidateAll) until executeBindings runs.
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
    // Called after the lock is released, so the scheduled pass can take the same lock in
    // executeBindings.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 is passed to the superclass, so no observable is registered, and
    // any notification is treated as needing no rebind.
    return false;
  }

  private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots appear out of numeric order because they follow the superclass parameter order, not
    // the id order. For example, the first argument is slot 25, the view registered under
    // R.id.J3.
    super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
    );
    // Here the root is not kept in a private field: slot 0 goes to the superclass as a constructor
    // argument, and the inherited rootLayout has its tag cleared.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for that view returns
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
