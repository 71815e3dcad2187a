/*
 * Declares the toolbar and the PlateStockRv list of layout R.layout.a1, with static factories to
 * inflate or bind it. The non-deprecated inflate and bind calls add DataBindingUtil's default
 * component. They then pass to the deprecated overloads, which hand R.layout.a1 to inflateInternal
 * or bind. A subclass supplies the two views through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;
import views.PlateStockRv;

import com.sylelix.mp.R;

/**
 * Top gainers of a plate.
 */
public abstract class ActivityTopGainBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final PlateStockRv plateStockRv;

  /**
   * The subclass passes bindings slot 1 as toolbar and slot 2 as plateStockRv.
   */
  protected ActivityTopGainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar,
      PlateStockRv plateStockRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.plateStockRv = plateStockRv;
  }

  @NonNull
  public static ActivityTopGainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopGainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTopGainBinding>inflateInternal(inflater, R.layout.a1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopGainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopGainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<ActivityTopGainBinding>inflateInternal(inflater, R.layout.a1, null, false, component);
  }

  public static ActivityTopGainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopGainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.a1.
    return (ActivityTopGainBinding) bind(component, view, R.layout.a1);
  }
}
