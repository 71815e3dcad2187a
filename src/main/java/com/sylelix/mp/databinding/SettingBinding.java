/*
 * Holds typed references to the rows of a settings screen: a BaseBar tip, row containers, and
 * TextViews for the language, up-down and cache-size values. Static factories inflate layout
 * R.layout.F0 or attach to a view already inflated from it. The constructor only stores the
 * fourteen views it is given, so the final fields are all the state this class has. Overloads
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * overloads, which alone call inflateInternal or bind.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Settings rows.
 */
public abstract class SettingBinding extends ViewDataBinding {
  /**
   * A BaseBar rather than a plain layout. If the view type declared for this id changes, the
   * concrete binding's cast fails when the binding is constructed.
   */
  @NonNull
  public final BaseBar networkTip;

  @NonNull
  public final LinearLayout accountSecurityLayout;

  @NonNull
  public final LinearLayout mineDeviceLayout;

  @NonNull
  public final LinearLayout pushSettingLayout;

  @NonNull
  public final LinearLayout languageLayout;

  /**
   * One of three TextView fields, beside languageText's neighbours upDownText and cacheSizeText.
   * Every other row is exposed as a LinearLayout.
   */
  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout upDownLayout;

  @NonNull
  public final TextView upDownText;

  @NonNull
  public final LinearLayout nodeLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout logoffLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  /**
   * The view parameters come in the exact order the concrete binding reads its array, slots 1 to
   * 14. Reordering one side moves views into the wrong fields when the types match, or fails the
   * cast when they differ.
   */
  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar networkTip,
      LinearLayout accountSecurityLayout,
      LinearLayout mineDeviceLayout,
      LinearLayout pushSettingLayout,
      LinearLayout languageLayout,
      TextView languageText,
      LinearLayout upDownLayout,
      TextView upDownText,
      LinearLayout nodeLayout,
      LinearLayout clearCacheLayout,
      TextView cacheSizeText,
      LinearLayout aboutUsLayout,
      LinearLayout logoffLayout,
      LinearLayout logoutLayout) {
    // _localFieldCount is the number of observable fields the superclass tracks, and the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.networkTip = networkTip;
    this.accountSecurityLayout = accountSecurityLayout;
    this.mineDeviceLayout = mineDeviceLayout;
    this.pushSettingLayout = pushSettingLayout;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.upDownLayout = upDownLayout;
    this.upDownText = upDownText;
    this.nodeLayout = nodeLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.cacheSizeText = cacheSizeText;
    this.aboutUsLayout = aboutUsLayout;
    this.logoffLayout = logoffLayout;
    this.logoutLayout = logoutLayout;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, but the returned binding still
    // wraps the inflated layout and not root.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.F0, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false together give a detached view whose root layout_ attributes take
    // effect only once it is added to a parent.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.F0, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Depends on view coming from R.layout.F0. The cast narrows the base type that bind returns.
    return (SettingBinding) bind(component, view, R.layout.F0);
  }
}
