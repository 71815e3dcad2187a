/*
 * An abstract ViewDataBinding that stores two TextViews and one DinTextView handed in by a
 * subclass constructor and exposes them as public final fields.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;

/**
 * View references of the layout that DinTextRowBinding binds.
 */
public abstract class DinTextRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView M2;

  @NonNull
  public final DinTextView R2;

  protected DinTextRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView t1,
      TextView M2,
      DinTextView R2) {
    // The local field count goes to ViewDataBinding unchanged, and the three views are stored
    // after it returns and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.t1 = t1;
    this.M2 = M2;
    this.R2 = R2;
  }
}
