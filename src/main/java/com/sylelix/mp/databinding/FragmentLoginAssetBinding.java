/*
 * Abstract binding for layout S1 that exposes one FrameLayout, F3, which the generated subclass
 * fills. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.S1, and
 * every bind overload ends in ViewDataBinding.bind with the same layout id. The overloads without
 * a component only add DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * Holder of the asset login or asset views.
 */
public abstract class FragmentLoginAssetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout F3;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected FragmentLoginAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout F3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
  }

  @NonNull
  public static FragmentLoginAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAssetBinding>inflateInternal(inflater, R.layout.S1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the deprecated overload passes a null root and false for attachToRoot,
    // so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAssetBinding>inflateInternal(inflater, R.layout.S1, null, false, component);
  }

  /**
   * Looks up the binding for a view already inflated from S1, using the default component.
   */
  public static FragmentLoginAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAssetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginAssetBinding) bind(component, view, R.layout.S1);
  }
}
