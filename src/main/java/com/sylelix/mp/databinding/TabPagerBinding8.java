package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.sylelix.mp.R;

import views.BackView;
import views.DinTextView;
import views.StatusView;

/**
 * Binding for a nine-view layout with no variables. It only hands view references to
 * TabPagerBinding7.
 */
public class TabPagerBinding8 extends TabPagerBinding7 {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The ids Hh, a0, Vi, Ti and Si take the same slots 1, 2, 3, 5 and 6 as in BackStatusBinding
   * only by coincidence. Each layout numbers its own slots.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Hh, 1);
    sViewsWithIds.put(R.id.a0, 2);
    sViewsWithIds.put(R.id.Vi, 3);
    sViewsWithIds.put(R.id.ug, 4);
    sViewsWithIds.put(R.id.Ti, 5);
    sViewsWithIds.put(R.id.Si, 6);
    sViewsWithIds.put(R.id.ri, 7);
    sViewsWithIds.put(R.id.oi, 8);
    sViewsWithIds.put(R.id.en, 9);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public TabPagerBinding8(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 10 slots: the root plus nine ids, with 9 as the highest mapped index.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TabPagerBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If two arguments are reordered and the view types stay compatible, the wrong view reaches a
    // field with no error. Only incompatible types fail at the cast.
    super(bindingComponent, root, 0
        , (BackView) bindings[2]
        , (ImageView) bindings[4]
        , (StatusView) bindings[1]
        , (SlidingTabLayout2) bindings[8]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (DinTextView) bindings[3]
        , (ViewPager2) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can be retrieved from the view.
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  /**
   * -1 makes the first hasPendingBindings call true even before invalidateAll runs.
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
    // Any variable id is accepted, so the return value never tells a caller that the id does not
    // belong to this layout.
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
