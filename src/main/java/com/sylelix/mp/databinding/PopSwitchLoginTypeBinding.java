/*
 * Holds typed references to the views of the pop_switch_login_type layout and offers the static
 * entry points that create them. Each inflate overload either inflates that layout itself or
 * passes on the library's default binding component, and each bind overload wraps a view already
 * inflated from it. The view fields are final and set once by the constructor, so callers read
 * them directly.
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

/**
 * Offer to switch the login type.
 */
public abstract class PopSwitchLoginTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final CheckBox cbNoPrompt;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The base constructor records the root and the count of observed fields before the five views
   * are stored; subclasses must pass the views in exactly this parameter order, since each one
   * lands in the field of the same position.
   */
  protected PopSwitchLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTip,
      TextView tvExplain,
      CheckBox cbNoPrompt,
      TextView btnCancel,
      TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
    this.tvExplain = tvExplain;
    this.cbNoPrompt = cbNoPrompt;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static PopSwitchLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSwitchLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned root is not
    // yet added to it.
    return ViewDataBinding.<PopSwitchLoginTypeBinding>inflateInternal(inflater, R.layout.pop_switch_login_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopSwitchLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and the caller must
    // attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSwitchLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopSwitchLoginTypeBinding>inflateInternal(inflater, R.layout.pop_switch_login_type, null, false, component);
  }

  public static PopSwitchLoginTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSwitchLoginTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pop_switch_login_type layout; the cast assumes the library's
    // bind returns the binding for that layout id.
    return (PopSwitchLoginTypeBinding) bind(component, view, R.layout.pop_switch_login_type);
  }
}
