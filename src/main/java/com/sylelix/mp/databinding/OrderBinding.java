/*
 * Holds typed references to four TextViews of R.layout.order, namely amountText, subNum,
 * firstButton and secondButton, and provides static inflate and bind helpers. The inflate
 * overloads use ViewDataBinding.inflateInternal with that layout id, and bind attaches to an
 * existing root view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its counterpart. A subclass supplies the views through
 * the protected constructor.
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
 * Order amount and quantity with two actions.
 */
public abstract class OrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subNum;

  /**
   * The two action views are plain TextViews. OrderBindingImpl fills firstButton and secondButton
   * from the ids btnCancel and btnConfirm.
   */
  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  /**
   * All four parameters are TextViews, so swapped arguments in a subclass would not fail a cast;
   * they would only put views in the wrong fields.
   */
  protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      TextView subNum,
      TextView firstButton,
      TextView secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.subNum = subNum;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<OrderBinding>inflateInternal(inflater, R.layout.order, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the returned root view must be attached by the caller.
    return ViewDataBinding.<OrderBinding>inflateInternal(inflater, R.layout.order, null, false, component);
  }

  public static OrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to OrderBinding, so the view should be the root of R.layout.order.
    return (OrderBinding) bind(component, view, R.layout.order);
  }
}
