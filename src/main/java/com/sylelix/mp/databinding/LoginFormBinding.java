/*
 * Exposes the views of layout R.layout.w0 as final typed fields, alongside static factories that
 * inflate that layout or bind an existing view to it. Every public entry without a component
 * parameter adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated variant. Only
 * those variants name R.layout.w0 and call into ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.DinEditText;
import views.PasswordView;
import views.PhoneView;

/**
 * Instances come only from the static factories; the class is abstract.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final DinEditText accountInput;

  @NonNull
  public final DinEditText passwordInput;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final PasswordView confirmPasswordView;

  @NonNull
  public final PhoneView phoneView;

  /**
   * passwordView and confirmPasswordView are both PasswordView, and accountInput and passwordInput
   * are both DinEditText. Their argument order therefore decides which field gets which view, and
   * a swap would not be caught at compile time.
   */
  protected LoginFormBinding(Object component, View root, int localFieldCount, BaseBar titleBar,
      TextView labelText, DinEditText accountInput, DinEditText passwordInput,
      TextView forgotText, CheckBox agreementCheckBox, PasswordView passwordView,
      PasswordView confirmPasswordView, PhoneView phoneView) {
    // component, root and localFieldCount belong to ViewDataBinding and are forwarded before any
    // field is set.
    super(component, root, localFieldCount);
    this.titleBar = titleBar;
    this.labelText = labelText;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.forgotText = forgotText;
    this.agreementCheckBox = agreementCheckBox;
    this.passwordView = passwordView;
    this.confirmPasswordView = confirmPasswordView;
    this.phoneView = phoneView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated views join root. Otherwise root, when non-null,
    // contributes only layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w0, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w0, null, false, component);
  }

  public static LoginFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the ViewDataBinding.bind result fails with ClassCastException when the view's
    // binding is not a LoginFormBinding.
    return (LoginFormBinding) ViewDataBinding.bind(component, view, R.layout.w0);
  }
}
