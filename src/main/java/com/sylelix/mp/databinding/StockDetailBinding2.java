package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DashView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

/**
 * Binding for a layout with no data variables: it only exposes 22 views plus the root, so nothing
 * is ever rebound with data after inflation.
 */
public class StockDetailBinding2 extends DashboardBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is always the root,
   * so the mapped ids start at 1.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.j0, 1);
    sViewsWithIds.put(R.id.Rh, 2);
    sViewsWithIds.put(R.id.Fh, 3);
    sViewsWithIds.put(R.id.Dh, 4);
    sViewsWithIds.put(R.id.Fn, 5);
    sViewsWithIds.put(R.id.A6, 6);
    sViewsWithIds.put(R.id.A3, 7);
    sViewsWithIds.put(R.id.Qe, 8);
    sViewsWithIds.put(R.id.Aa, 9);
    sViewsWithIds.put(R.id.Ob, 10);
    sViewsWithIds.put(R.id.ji, 11);
    sViewsWithIds.put(R.id.Sl, 12);
    sViewsWithIds.put(R.id.O3, 13);
    sViewsWithIds.put(R.id.tc, 14);
    sViewsWithIds.put(R.id.wn, 15);
    sViewsWithIds.put(R.id.q2, 16);
    sViewsWithIds.put(R.id.I3, 17);
    sViewsWithIds.put(R.id.k2, 18);
    sViewsWithIds.put(R.id.Go, 19);
    sViewsWithIds.put(R.id.B5, 20);
    sViewsWithIds.put(R.id.Zh, 21);
    sViewsWithIds.put(R.id.c1, 22);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public StockDetailBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 23 is the slot count: the highest mapped index, 22, plus the root slot. If an id is added
    // above without raising this count, its slot falls outside the array.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private StockDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order. A cast fails with
    // ClassCastException if the view in that slot is of another type.
    super(bindingComponent, root, 0
        , (BaseBar) bindings[1]
        , (DinTextView) bindings[22]
        , (DinTextView) bindings[18]
        , (DinTextView) bindings[16]
        , (DashView) bindings[7]
        , (DinTextView) bindings[17]
        , (TextView) bindings[13]
        , (RelativeLayout) bindings[20]
        , (DinTextView) bindings[6]
        , (PingTextView) bindings[9]
        , (TextView) bindings[10]
        , (DinTextView) bindings[14]
        , (TextView) bindings[8]
        , (FakeBoldTextView) bindings[4]
        , (ImageView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (DinTextView) bindings[21]
        , (DinTextView) bindings[11]
        , (TextView) bindings[12]
        , (DinTextView) bindings[15]
        , (DinTextView) bindings[5]
        , (DinTextView) bindings[19]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root, so the tag does not stay on the
    // view.
    this.mboundView0.setTag(null);
    // Tags the root so this binding can be looked up from the view later.
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings.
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
    // There is nothing to bind, so clearing the flag is the whole job.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
