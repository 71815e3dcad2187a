package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.sylelix.mp.R;

import views.DinTextView;
import views.DynamicExpandableTextView;
import views.FakeBoldTextView;
import views.IPOProgressView;
import views.PingTextView;
import views.ViewsFlipper;

/**
 * Binding for a layout with 39 mapped views and no variables. It only passes view references to
 * StockDetailBinding.
 */
public class IpoDetailBinding extends StockDetailBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each id needs a unique slot from 1 to 39. Reusing a slot would make two superclass fields
   * receive the same view.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.qg, 1);
    sViewsWithIds.put(R.id.k8, 2);
    sViewsWithIds.put(R.id.Ap, 3);
    sViewsWithIds.put(R.id.ji, 4);
    sViewsWithIds.put(R.id.Aa, 5);
    sViewsWithIds.put(R.id.Ob, 6);
    sViewsWithIds.put(R.id.H8, 7);
    sViewsWithIds.put(R.id.Gb, 8);
    sViewsWithIds.put(R.id.Hb, 9);
    sViewsWithIds.put(R.id.we, 10);
    sViewsWithIds.put(R.id.Z5, 11);
    sViewsWithIds.put(R.id.a6, 12);
    sViewsWithIds.put(R.id.xp, 13);
    sViewsWithIds.put(R.id.zp, 14);
    sViewsWithIds.put(R.id.so, 15);
    sViewsWithIds.put(R.id.uo, 16);
    sViewsWithIds.put(R.id.to, 17);
    sViewsWithIds.put(R.id.vo, 18);
    sViewsWithIds.put(R.id.Xf, 19);
    sViewsWithIds.put(R.id.Wf, 20);
    sViewsWithIds.put(R.id.Yf, 21);
    sViewsWithIds.put(R.id.fg, 22);
    sViewsWithIds.put(R.id.eg, 23);
    sViewsWithIds.put(R.id.G0, 24);
    sViewsWithIds.put(R.id.F0, 25);
    sViewsWithIds.put(R.id.w6, 26);
    sViewsWithIds.put(R.id.O5, 27);
    sViewsWithIds.put(R.id.J2, 28);
    sViewsWithIds.put(R.id.o8, 29);
    sViewsWithIds.put(R.id.rk, 30);
    sViewsWithIds.put(R.id.mn, 31);
    sViewsWithIds.put(R.id.w8, 32);
    sViewsWithIds.put(R.id.Cl, 33);
    sViewsWithIds.put(R.id.Aj, 34);
    sViewsWithIds.put(R.id.min_amount_text, 35);
    sViewsWithIds.put(R.id.publish_quantity_text, 36);
    sViewsWithIds.put(R.id.finance_layout, 37);
    sViewsWithIds.put(R.id.finance_multiple_text, 38);
    sViewsWithIds.put(R.id.sponsor_text, 39);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public IpoDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 40 slots: 39 ids plus the root. The id sponsor_text maps to 39, the last valid index.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private IpoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows StockDetailBinding's constructor, for example slot 25 first and slot 39
    // last. Many slots share DinTextView or TextView, so a swap among those raises no cast error.
    super(bindingComponent, root, 0
        , (TextView) bindings[25]
        , (FakeBoldTextView) bindings[24]
        , (LinearLayout) bindings[28]
        , (ViewsFlipper) bindings[27]
        , (DinTextView) bindings[11]
        , (TextView) bindings[12]
        , (DynamicExpandableTextView) bindings[26]
        , (IPOProgressView) bindings[2]
        , (ImageView) bindings[29]
        , (ImageView) bindings[32]
        , (DinTextView) bindings[7]
        , (PingTextView) bindings[5]
        , (DinTextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (DinTextView) bindings[10]
        , (DinTextView) bindings[20]
        , (FrameLayout) bindings[19]
        , (TextView) bindings[21]
        , (DinTextView) bindings[23]
        , (FrameLayout) bindings[22]
        , (NestedScrollView) bindings[1]
        , (DinTextView) bindings[4]
        , (TextView) bindings[34]
        , (TextView) bindings[30]
        , (TextView) bindings[33]
        , (LinearLayout) bindings[31]
        , (DinTextView) bindings[15]
        , (DinTextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (DinTextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[35]
        , (TextView) bindings[36]
        , (LinearLayout) bindings[37]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        );
    // The root is held only here. Its slot is 0 and it is not passed to the superclass.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets this binding be found from the root view.
    setRootTag(root);
    // invalidate target to rebind all dynamic variables
    invalidateAll();
  }

  /**
   * All bits start set, so the binding reports pending work until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    // Synchronized because invalidateAll and executeBindings change the flag under this same lock.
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
    // The request is made outside the lock so the monitor is not held while the rebind is
    // scheduled.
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
    // No fields are observed, so a change notification never dirties this binding.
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
    // With no variables, clearing the flag is all that a rebind does.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
