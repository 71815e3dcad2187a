/*
 * Holds typed references to the five TextViews of the R.layout.k6 layout: title, message, detail
 * and the two buttons. It offers static factories that inflate that layout or bind an existing
 * view tree to it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.k6, and the library returns the concrete subclass that fills these fields.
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
 * A confirmation with title, message, detail and two buttons.
 */
public abstract class ConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  /**
   * The two buttons are declared as TextView, so code that uses them can count only on TextView
   * methods.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The five views are matched to fields by position, in the order title, message, detail, cancel,
   * confirm.
   */
  protected ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView messageText,
      TextView detailText,
      TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmBinding>inflateInternal(inflater, R.layout.k6, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfirmBinding>inflateInternal(inflater, R.layout.k6, null, false, component);
  }

  public static ConfirmBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base bind returns for R.layout.k6 back to this type.
    return (ConfirmBinding) bind(component, view, R.layout.k6);
  }
}
