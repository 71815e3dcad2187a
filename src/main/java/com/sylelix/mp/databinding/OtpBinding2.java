/*
 * Abstract holder for the two views of R.layout.otp, a SkinOtpView and a TextView, plus static
 * factories that create a binding for that layout. Each inflate and bind overload ends in a
 * ViewDataBinding helper, which creates the concrete subclass for R.layout.otp and passes it the
 * views it found. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

import views.skinView.SkinOtpView;

import com.sylelix.mp.R;

/**
 * View references of the layout that OtpInputBinding binds.
 */
public abstract class OtpBinding2 extends ViewDataBinding {
  @NonNull
  public final SkinOtpView otpInput;

  @NonNull
  public final TextView tipText;

  /**
   * Called only by the concrete subclass, which passes the views it found by id; both fields are
   * final, so they refer to the same views for the binding's whole life.
   */
  protected OtpBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SkinOtpView otpInput,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpInput = otpInput;
    this.tipText = tipText;
  }

  @NonNull
  public static OtpBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtpBinding2>inflateInternal(inflater, R.layout.otp, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
   * must add it to a view tree.
   */
  @NonNull
  public static OtpBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OtpBinding2>inflateInternal(inflater, R.layout.otp, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.otp; the helper's result is cast to this
   * type.
   */
  public static OtpBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (OtpBinding2) bind(component, view, R.layout.otp);
  }
}
