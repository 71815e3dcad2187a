package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BackView;
import views.FakeBoldTextView;
import views.StatusView;

/**
 * Same pattern for a seven-view layout. There are no variables, so only view references are
 * provided.
 */
public class BackStatusBinding extends StatusBackBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Indices 1 to 7 are only array positions. They must be unique within this layout and stay below
   * the count passed to mapBindings.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Hh, 1);
    sViewsWithIds.put(R.id.a0, 2);
    sViewsWithIds.put(R.id.Vi, 3);
    sViewsWithIds.put(R.id.jf, 4);
    sViewsWithIds.put(R.id.kf, 5);
    sViewsWithIds.put(R.id.Ti, 6);
    sViewsWithIds.put(R.id.Si, 7);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public BackStatusBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 8 slots: the root at 0 plus seven mapped views.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BackStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the StatusBackBinding constructor rather than slot order, so slot 2 is passed
    // first and slot 1 fourth.
    super(bindingComponent, root, 0
        , (BackView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (StatusView) bindings[1]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (FakeBoldTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  /**
   * Starts nonzero so a rebind counts as pending until executeBindings runs once.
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
      // Any nonzero value marks a pending rebind. 1 is enough because the layout has no variables
      // to track separately.
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling the rebind never happens while holding this
    // monitor.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
