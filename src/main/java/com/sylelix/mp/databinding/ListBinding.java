package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.FakeBoldTextView;

/**
 * Binding for a seventeen-view layout without variables. It only supplies view references to
 * RefreshListBinding8.
 */
public class ListBinding extends RefreshListBinding8 {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Insertion order here does not matter. Only the slot each id maps to does.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Vi, 1);
    sViewsWithIds.put(R.id.Ti, 2);
    sViewsWithIds.put(R.id.Si, 3);
    sViewsWithIds.put(R.id.Rh, 4);
    sViewsWithIds.put(R.id.pj, 5);
    sViewsWithIds.put(R.id.X, 6);
    sViewsWithIds.put(R.id.cc, 7);
    sViewsWithIds.put(R.id.Tg, 8);
    sViewsWithIds.put(R.id.y8, 9);
    sViewsWithIds.put(R.id.sg, 10);
    sViewsWithIds.put(R.id.wo, 11);
    sViewsWithIds.put(R.id.g1, 12);
    sViewsWithIds.put(R.id.ro, 13);
    sViewsWithIds.put(R.id.Ao, 14);
    sViewsWithIds.put(R.id.rq, 15);
    sViewsWithIds.put(R.id.qd, 16);
    sViewsWithIds.put(R.id.li, 17);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public ListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 18 slots: the root plus 17 mapped ids. The highest index is 17 (li).
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Several slots hold the same type, such as LinearLayout and TextView. A misordered argument
    // among them passes the cast and binds the wrong view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (FakeBoldTextView) bindings[7]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[8]
        , (SmartRefreshLayout) bindings[4]
        , (TextView) bindings[17]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        );
    // The root LinearLayout is kept here because the superclass has no field for it.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag that mapBindings read, leaving the root's tag unset.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  /**
   * -1 marks a pending rebind until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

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
      // Any nonzero value counts as pending for hasPendingBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Dispatches field notifications to bindings.
   * @param fieldId The bindings field to notify about.
   * @param sender The object that has changed.
   * @param localFieldId The id of the changed variable on the sender.
   * @return true if the bindings were actually changed as a result of this notification.
   */
  @Override
  protected boolean onFieldChange(int fieldId, Object sender, int localFieldId) {
    return false;
  }

  /**
   * Sets a variable. This layout declares no variables, so every call is accepted.
   * @param variableId variable id
   * @param value variable value
   * @return always true
   */
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
    return true;
  }

  /**
   * Executes pendings bindings.
   */
  @Override
  protected void executeBindings() {
    // The only effect is to clear the pending state. No view is updated.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
