/*
 * Declares the four views of R.layout.activity_old_login_pwd (a BaseBar, a PasswordView and two
 * TextViews) and the static ways to get a binding for it. The inflate calls without a component
 * fall through to the deprecated overloads with DataBindingUtil's default component. Those
 * overloads then call inflateInternal. bind wraps a view that was already inflated from the same
 * layout.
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

import views.BaseBar;
import views.PasswordView;

import com.sylelix.mp.R;

/**
 * Old login password check.
 */
public abstract class ActivityOldLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar networkTip;

  @NonNull
  public final PasswordView oldPwdInput;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final TextView confirmButton;

  /**
   * The subclass passes bindings slots 1 to 4 in the order networkTip, oldPwdInput, forgetPwdText,
   * confirmButton. confirmButton is typed as a TextView, not a Button.
   */
  protected ActivityOldLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar networkTip,
      PasswordView oldPwdInput,
      TextView forgetPwdText,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkTip = networkTip;
    this.oldPwdInput = oldPwdInput;
    this.forgetPwdText = forgetPwdText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ActivityOldLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOldLoginPwdBinding>inflateInternal(inflater, R.layout.activity_old_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOldLoginPwdBinding>inflateInternal(inflater, R.layout.activity_old_login_pwd, null, false, component);
  }

  public static ActivityOldLoginPwdBinding bind(@NonNull View view) {
    // Uses the default component. The overload below casts the result to
    // ActivityOldLoginPwdBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOldLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOldLoginPwdBinding) bind(component, view, R.layout.activity_old_login_pwd);
  }
}
