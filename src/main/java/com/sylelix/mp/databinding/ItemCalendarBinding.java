/*
 * Concrete binding for a LinearLayout-rooted layout that holds a CalendarView. The public
 * constructor maps the hierarchy into a nine-slot array, and the private one passes eight of those
 * slots, cast to their view types, to ItemCalendarBaseBinding. Variables and field changes never
 * touch the views, so executeBindings only clears the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.sylelix.mp.R;

import views.DinTextView;

public class ItemCalendarBinding extends ItemCalendarBaseBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table for mapBindings; slot 0 is the root, so the eight ids take slots 1 to 8.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Zd, 1);
    sViewsWithIds.put(R.id.h3, 2);
    sViewsWithIds.put(R.id.ac, 3);
    sViewsWithIds.put(R.id.q1, 4);
    sViewsWithIds.put(R.id.E3, 5);
    sViewsWithIds.put(R.id.G3, 6);
    sViewsWithIds.put(R.id.F3, 7);
    sViewsWithIds.put(R.id.H3, 8);
  }
  // views
  @NonNull private final LinearLayout mRoot;
  // status
  private long mDirtyFlags = -1L;

  public ItemCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable as handled without storing it.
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

  private ItemCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class in the layout, otherwise construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
            , (CalendarView) bindings[4]
            , (DinTextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
    );
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // Moves the dirty flag from -1 to 1 and schedules the first pass, which executeBindings then
    // clears to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
