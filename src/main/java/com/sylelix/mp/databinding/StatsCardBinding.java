/*
 * Holds typed references to the views of layout R.layout.u1, plus static helpers that inflate that
 * layout or wrap a view already inflated from it. Each helper without a component parameter
 * supplies DataBindingUtil.getDefaultComponent() to a deprecated counterpart. Only that
 * counterpart contacts ViewDataBinding, passing R.layout.u1. The constructor is the only place the
 * view fields are set.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;
import views.FakeBoldTextView;

/**
 * Obtained only through the static inflate and bind methods, since the class is abstract.
 */
public abstract class StatsCardBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView titleText;

  @NonNull
  public final FakeBoldTextView subtitleText;

  @NonNull
  public final DinTextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final DinTextView firstValueText;

  @NonNull
  public final DinTextView secondValueText;

  @NonNull
  public final DinTextView thirdValueText;

  @NonNull
  public final RelativeLayout firstItemLayout;

  @NonNull
  public final DinTextView fourthValueText;

  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final DinTextView fifthValueText;

  @NonNull
  public final DinTextView sixthValueText;

  @NonNull
  public final FakeBoldTextView footerText;

  /**
   * Argument order matters: there are seven DinTextView, three FakeBoldTextView, two TextView and
   * two RelativeLayout parameters. Swapping two of the same type would still compile and attach
   * the wrong view to a field.
   */
  protected StatsCardBinding(Object component, View root, int localFieldCount,
      FakeBoldTextView titleText, FakeBoldTextView subtitleText, DinTextView valueText,
      TextView labelText, TextView unitText, DinTextView firstValueText,
      DinTextView secondValueText, DinTextView thirdValueText, RelativeLayout firstItemLayout,
      DinTextView fourthValueText, RelativeLayout secondItemLayout, DinTextView fifthValueText,
      DinTextView sixthValueText, FakeBoldTextView footerText) {
    // Hands component, root and localFieldCount to ViewDataBinding first, as Java requires, before
    // assigning any field.
    super(component, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.firstItemLayout = firstItemLayout;
    this.fourthValueText = fourthValueText;
    this.secondItemLayout = secondItemLayout;
    this.fifthValueText = fifthValueText;
    this.sixthValueText = sixthValueText;
    this.footerText = footerText;
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut to the two-argument inflate, so the result has no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root. When it is false, a non-null
    // root provides only layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.u1, root, attachToRoot, component);
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.u1, null, false, component);
  }

  public static StatsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view's existing binding is another type, this cast raises ClassCastException.
    return (StatsCardBinding) ViewDataBinding.bind(component, view, R.layout.u1);
  }
}
