/*
 * Gives typed access to a layout holding a BaseBar, a SkinOtpView, a FakeBoldTextView and a plain
 * TextView, either by binding an existing view or by inflating R.layout.E0. Each public overload
 * narrows to a deprecated method that passes an explicit component to ViewDataBinding. The
 * narrower overloads supply DataBindingUtil's default component.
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

import views.BaseBar;
import views.FakeBoldTextView;
import views.skinView.SkinOtpView;

public abstract class OtpBarBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final SkinOtpView otpView;

  @NonNull
  public final FakeBoldTextView boldTitle;

  @NonNull
  public final TextView subtitleText;

  protected OtpBarBinding(Object component, View root, int localFieldCount, BaseBar baseBar,
      SkinOtpView otpView, FakeBoldTextView boldTitle, TextView subtitleText) {
    // The four views are stored exactly as given after the superclass records the root, and
    // nothing here validates them.
    super(component, root, localFieldCount);
    this.baseBar = baseBar;
    this.otpView = otpView;
    this.boldTitle = boldTitle;
    this.subtitleText = subtitleText;
  }

  public static OtpBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to OtpBarBinding throws ClassCastException if the library returns a binding of
    // another class for this view.
    return (OtpBarBinding)ViewDataBinding.bind(component, view, R.layout.E0);
  }

  @NonNull
  public static OtpBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the result is added to root. With false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (OtpBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.E0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtpBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null root and false. The returned root view has no parent until the caller
    // attaches it.
    return (OtpBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.E0, null, false, component);
  }
}
