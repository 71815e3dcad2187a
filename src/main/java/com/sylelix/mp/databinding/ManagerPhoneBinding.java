/*
 * Holds three TextView references, plus static factories that inflate R.layout.F6 or bind an
 * existing view to it, returning this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated ones, which pass the layout
 * id to ViewDataBinding.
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
 * The account manager phone number.
 */
public abstract class ManagerPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final TextView cancelButton;

  protected ManagerPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneText,
      TextView callButton,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored in parameter order, and all three are TextView, so a subclass that passes
    // them in another order compiles but puts each reference on the wrong view.
    this.phoneText = phoneText;
    this.callButton = callButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ManagerPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagerPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManagerPhoneBinding>inflateInternal(inflater, R.layout.F6, root, attachToRoot, component);
  }

  @NonNull
  public static ManagerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagerPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attach set to false mean the inflated root stands alone, with no layout
    // parameters taken from a parent.
    return ViewDataBinding.<ManagerPhoneBinding>inflateInternal(inflater, R.layout.F6, null, false, component);
  }

  public static ManagerPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManagerPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for R.layout.F6 is cast to this type.
    return (ManagerPhoneBinding) bind(component, view, R.layout.F6);
  }
}
