/*
 * Holds five final view references, including a PasswordView and an AccountView, that a subclass
 * supplies through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import views.AccountView;
import views.BaseBar;
import views.PasswordView;

/**
 * View references of the layout that AccountSettingBinding binds.
 */
public abstract class BaseAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final PasswordView passwordInput;

  @NonNull
  public final AccountView accountInput;

  /**
   * A subclass must pass the views in this order; each argument is stored unchanged in the field
   * of the same name.
   */
  protected BaseAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      TextView confirmText,
      TextView extraText,
      PasswordView passwordInput,
      AccountView accountInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.confirmText = confirmText;
    this.extraText = extraText;
    this.passwordInput = passwordInput;
    this.accountInput = accountInput;
  }
}
