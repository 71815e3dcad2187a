/*
 * Holds an EditText and five TextViews of one layout (sendCodeButton, resendText, errorText,
 * cancelButton and submitButton) and offers static factories for getting a binding. The inflate
 * overloads build a fresh view tree from the layout, optionally under a parent. The bind overloads
 * wrap a view that was already inflated from it. Forms without a component pass DataBindingUtil's
 * default component to the deprecated forms, which give the same layout id to ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * Verification code entry.
 */
public abstract class VerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  /**
   * Only the EditText parameter differs in type. The five TextViews must arrive in declaration
   * order, or they silently bind to the wrong fields.
   */
  protected VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField,
      TextView sendCodeButton,
      TextView resendText,
      TextView errorText,
      TextView cancelButton,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.sendCodeButton = sendCodeButton;
    this.resendText = resendText;
    this.errorText = errorText;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, it only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyCodeBinding>inflateInternal(inflater, R.layout.L6, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned tree is unattached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<VerifyCodeBinding>inflateInternal(inflater, R.layout.L6, null, false, component);
  }

  public static VerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so this cast holds only for views
    // inflated from that layout.
    return (VerifyCodeBinding) bind(component, view, R.layout.L6);
  }
}
