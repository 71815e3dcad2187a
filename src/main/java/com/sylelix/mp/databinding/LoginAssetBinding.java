/*
 * Declares eleven view references for the layout R.layout.L7, plus static factories that either
 * inflate that layout or bind an existing view to it; both kinds return this type. The
 * no-component overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * @Deprecated overloads, which call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import views.skinView.SkinPatternLockerView;

import com.sylelix.mp.R;

/**
 * Asset account login: pattern, face or password.
 */
public abstract class LoginAssetBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SkinPatternLockerView patternView;

  @NonNull
  public final LinearLayout fingerprintLayout;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView forgetPasswordLink;

  @NonNull
  public final TextView openAccountLink;

  @NonNull
  public final TextView passwordLoginLink;

  @NonNull
  public final TextView faceLoginLink;

  protected LoginAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText,
      TextView passwordLabel,
      TextView statusText,
      SkinPatternLockerView patternView,
      LinearLayout fingerprintLayout,
      LinearLayout faceLayout,
      LinearLayout passwordLayout,
      TextView forgetPasswordLink,
      TextView openAccountLink,
      TextView passwordLoginLink,
      TextView faceLoginLink) {
    // Each view is stored by position, so the subclass must pass them in this exact order; with
    // three LinearLayout and several TextView neighbours, a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.passwordLabel = passwordLabel;
    this.statusText = statusText;
    this.patternView = patternView;
    this.fingerprintLayout = fingerprintLayout;
    this.faceLayout = faceLayout;
    this.passwordLayout = passwordLayout;
    this.forgetPasswordLink = forgetPasswordLink;
    this.openAccountLink = openAccountLink;
    this.passwordLoginLink = passwordLoginLink;
    this.faceLoginLink = faceLoginLink;
  }

  @NonNull
  public static LoginAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginAssetBinding>inflateInternal(inflater, R.layout.L7, root, attachToRoot, component);
  }

  @NonNull
  public static LoginAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attach, so the returned view has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<LoginAssetBinding>inflateInternal(inflater, R.layout.L7, null, false, component);
  }

  public static LoginAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (LoginAssetBinding) bind(component, view, R.layout.L7);
  }
}
