/*
 * Holds final references to an indicator view and a content frame, passed in by a subclass
 * constructor after the base binding has been set up with its component, root and local field
 * count.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import views.CoolIndicator;

/**
 * View references of the layout that IndicatorBinding binds.
 */
public abstract class AbstractIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final CoolIndicator coolIndicator;

  @NonNull
  public final FrameLayout contentFrame;

  protected AbstractIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoolIndicator coolIndicator,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coolIndicator = coolIndicator;
    this.contentFrame = contentFrame;
  }
}
