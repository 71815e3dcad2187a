/*
 * Exposes the views of R.layout.activity_login as thirteen final fields: a phone input, an SMS
 * code row and a password row, the mode and link texts, the agreement check box and the login
 * button. inflate builds the tree and bind adopts one; ViewDataBinding creates the subclass that
 * passes the views to the constructor. Which row is visible is up to the caller, since this class
 * only holds references.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;
import views.LoadingButton;
import views.PhoneView;

import com.sylelix.mp.R;

/**
 * Login by phone: SMS code or password, agreement box and the loading login button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final PhoneView phoneView;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final EditText editYzm;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final LinearLayout loginOptionView;

  @NonNull
  public final TextView switchMode;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final CheckBox agreementCheck;

  /**
   * loginButton is a LoadingButton from the views package, not a TextView like the submit and
   * upload buttons in the other bindings.
   */
  @NonNull
  public final LoadingButton loginButton;

  /**
   * Thirteen views in a fixed order. The subclass must pass them in the same order, or views land
   * in the wrong fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      PhoneView phoneView,
      LinearLayout smsLayout,
      EditText editYzm,
      TextView sendCode,
      LinearLayout passwordLayout,
      EditText passwordEdit,
      LinearLayout loginOptionView,
      TextView switchMode,
      TextView forgetPassword,
      TextView registerText,
      CheckBox agreementCheck,
      LoadingButton loginButton) {
    // The local field count comes from the subclass and is not used by this class itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.phoneView = phoneView;
    this.smsLayout = smsLayout;
    this.editYzm = editYzm;
    this.sendCode = sendCode;
    this.passwordLayout = passwordLayout;
    this.passwordEdit = passwordEdit;
    this.loginOptionView = loginOptionView;
    this.switchMode = switchMode;
    this.forgetPassword = forgetPassword;
    this.registerText = registerText;
    this.agreementCheck = agreementCheck;
    this.loginButton = loginButton;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the subclass, so the cast holds for views from that layout.
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }
}
