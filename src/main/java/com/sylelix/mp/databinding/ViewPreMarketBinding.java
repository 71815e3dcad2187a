/*
 * Holds typed references to the twelve id-carrying views of R.layout.view_pre_market and offers
 * static factories that create this binding. Each inflate variant ends in
 * ViewDataBinding.inflateInternal with that layout id. The forms with a parent ViewGroup pass it
 * on with the caller's attachToRoot flag. The inflater-only forms pass a null parent and false, so
 * the returned root is not attached anywhere. Variants without a component argument use
 * DataBindingUtil's default component. The concrete subclass finds the views by id and hands them
 * to the protected constructor, which stores each one in its final field.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;

import com.sylelix.mp.R;

/**
 * Pre-market quote panel.
 */
public abstract class ViewPreMarketBinding extends ViewDataBinding {
  @NonNull
  public final TextView pqStatus;

  @NonNull
  public final TextView pqTime;

  @NonNull
  public final ImageView pqExplain;

  @NonNull
  public final DinTextView pqZxjZdeZdf;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView pqHigh;

  @NonNull
  public final TextView pqLow;

  @NonNull
  public final TextView pqVolume;

  @NonNull
  public final TextView pqVolumeUnit;

  @NonNull
  public final TextView pqAmount;

  @NonNull
  public final TextView pqAmountUnit;

  /**
   * _localFieldCount is the number of observed fields; ViewPreMarketBindingImpl passes 0. Each
   * view argument is stored exactly as given, so a null passed here stays null in the matching
   * field despite the NonNull annotation.
   */
  protected ViewPreMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pqStatus,
      TextView pqTime,
      ImageView pqExplain,
      DinTextView pqZxjZdeZdf,
      ImageView ivArrow,
      LinearLayout layoutMore,
      TextView pqHigh,
      TextView pqLow,
      TextView pqVolume,
      TextView pqVolumeUnit,
      TextView pqAmount,
      TextView pqAmountUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pqStatus = pqStatus;
    this.pqTime = pqTime;
    this.pqExplain = pqExplain;
    this.pqZxjZdeZdf = pqZxjZdeZdf;
    this.ivArrow = ivArrow;
    this.layoutMore = layoutMore;
    this.pqHigh = pqHigh;
    this.pqLow = pqLow;
    this.pqVolume = pqVolume;
    this.pqVolumeUnit = pqVolumeUnit;
    this.pqAmount = pqAmount;
    this.pqAmountUnit = pqAmountUnit;
  }

  @NonNull
  public static ViewPreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPreMarketBinding>inflateInternal(inflater, R.layout.view_pre_market, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPreMarketBinding>inflateInternal(inflater, R.layout.view_pre_market, null, false, component);
  }

  /**
   * Both bind forms look up the binding of a view that is already inflated, using
   * R.layout.view_pre_market, and cast the result to this class. The one-argument form supplies
   * the default component.
   */
  public static ViewPreMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPreMarketBinding) bind(component, view, R.layout.view_pre_market);
  }
}
