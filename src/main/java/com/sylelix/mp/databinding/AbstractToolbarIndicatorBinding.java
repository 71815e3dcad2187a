/*
 * Holds final references to a bar, an indicator and a content frame, received from a subclass
 * constructor in that order after the ViewDataBinding base is set up with the component, root and
 * observed local field count.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;
import views.CoolIndicator;

/**
 * View references of the layout that ToolbarIndicatorBinding binds.
 */
public abstract class AbstractToolbarIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final CoolIndicator coolIndicator;

  @NonNull
  public final FrameLayout contentFrame;

  protected AbstractToolbarIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar,
      CoolIndicator coolIndicator,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.coolIndicator = coolIndicator;
    this.contentFrame = contentFrame;
  }
}
