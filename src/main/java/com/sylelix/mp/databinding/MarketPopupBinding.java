/*
 * Exposes three TextViews of the R.layout.o6 layout as tvOne, tvFive and tvTen, and provides
 * inflate and bind factories for that layout. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding to build the concrete binding.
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

import com.sylelix.mp.R;

/**
 * Choice of 1, 5 or 10 levels.
 */
public abstract class MarketPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvTen;

  /**
   * Stores the three views in the order the subclass passes them. Nothing else is set here, and
   * the views keep the content the layout gives them.
   */
  protected MarketPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOne,
      TextView tvFive,
      TextView tvTen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOne = tvOne;
    this.tvFive = tvFive;
    this.tvTen = tvTen;
  }

  @NonNull
  public static MarketPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the result is already added to root; with false
    // it is not.
    return ViewDataBinding.<MarketPopupBinding>inflateInternal(inflater, R.layout.o6, root, attachToRoot, component);
  }

  @NonNull
  public static MarketPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MarketPopupBinding>inflateInternal(inflater, R.layout.o6, null, false, component);
  }

  public static MarketPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view when there is one, otherwise creates one for
    // R.layout.o6.
    return (MarketPopupBinding) bind(component, view, R.layout.o6);
  }
}
