package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;
import views.PingTextView;

/**
 * Binding for a four-view layout without variables. It supplies view references to
 * PingItemBinding.
 */
public class PingTextBinding extends PingItemBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Aa, Ob, ji and Sl take slots 1 to 4 here but different slots in StockDetailBinding2 and
   * IpoDetailBinding, because every layout numbers its own slots.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Aa, 1);
    sViewsWithIds.put(R.id.Ob, 2);
    sViewsWithIds.put(R.id.ji, 3);
    sViewsWithIds.put(R.id.Sl, 4);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public PingTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 5 slots: the root plus four mapped views.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PingTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow slot order 1 to 4, matching PingItemBinding's parameters. A view missing
    // from the layout leaves its slot null.
    super(bindingComponent, root, 0
        , (PingTextView) bindings[1]
        , (TextView) bindings[2]
        , (DinTextView) bindings[3]
        , (TextView) bindings[4]
        );
    // The root LinearLayout is held here rather than in the superclass.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings call.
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
    // No observable fields are registered, so this never reports a change.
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
    // Ids are not checked, so no call is ever refused.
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
