/*
 * Holds typed references to the two views of the t0 layout and the static factories that inflate
 * it or wrap an already inflated root. The overloads without a component pass the library's
 * default component to the ones that take it. Both view fields are final and set only by the
 * constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

/**
 * Push switch and the push types.
 */
public abstract class PushSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView switchButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The base constructor runs first with the root and observed field count; the text view and the
   * list are then stored in parameter order.
   */
  protected PushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView switchButton,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload refers to R.layout.t0, so this binding only fits views
    // inflated from that layout.
    return ViewDataBinding.<PushSettingBinding>inflateInternal(inflater, R.layout.t0, root, attachToRoot, component);
  }

  @NonNull
  public static PushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must add the returned
    // root to a parent.
    return ViewDataBinding.<PushSettingBinding>inflateInternal(inflater, R.layout.t0, null, false, component);
  }

  public static PushSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for R.layout.t0 when given a
    // root of that layout.
    return (PushSettingBinding) bind(component, view, R.layout.t0);
  }
}
