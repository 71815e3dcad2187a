/*
 * Gives typed access to the five views of fragment_pattern_lock: a BaseBar, a
 * SkinPatternLockerView, a SkinPatternIndicatorView and two text views. Instances come from the
 * static factories, which pass R.layout.fragment_pattern_lock to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The factories without a component argument supply DataBindingUtil's
 * default component first and then delegate to their deprecated forms.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.skinView.SkinPatternIndicatorView;
import views.skinView.SkinPatternLockerView;

public abstract class FragmentPatternLockBinding extends ViewDataBinding {

  // views
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final SkinPatternIndicatorView indicatorView;

  @NonNull
  public final SkinPatternLockerView lockerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Stores each view as given, so a subclass must pass the views it found in the inflated layout
   * in exactly this parameter order.
   */
  protected FragmentPatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, SkinPatternIndicatorView indicatorView, SkinPatternLockerView lockerView,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.indicatorView = indicatorView;
    this.lockerView = lockerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static FragmentPatternLockBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only has an effect when root is non-null.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPatternLockBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatternLockBinding>inflateInternal(inflater, R.layout.fragment_pattern_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPatternLockBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentPatternLockBinding>inflateInternal(inflater, R.layout.fragment_pattern_lock, null, false, component);
  }

  public static FragmentPatternLockBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatternLockBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building a FragmentPatternLockBinding for this layout id.
    return (FragmentPatternLockBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pattern_lock);
  }
}
