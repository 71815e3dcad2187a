/*
 * Holds typed references to the eight views of the R.layout.S7 layout and offers static factories
 * that inflate that layout or bind an existing view tree to it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, always
 * with R.layout.S7, so the data binding library picks the concrete subclass from that id. That
 * subclass finds the views and passes them to the protected constructor, which stores them once in
 * final fields.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.haibin.calendarview.CalendarView;

import com.sylelix.mp.R;

/**
 * Date range picker: calendar, month title, month arrows and range shortcuts.
 */
public abstract class CalendarSelectBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView F3;

  @NonNull
  public final TextView G3;

  @NonNull
  public final ImageView H3;

  @NonNull
  public final ImageView J3;

  @NonNull
  public final TextView I3;

  @NonNull
  public final TextView K3;

  @NonNull
  public final TextView M3;

  @NonNull
  public final TextView L3;

  /**
   * Views are matched to fields by parameter position, not by name: after the CalendarView come
   * the TextView G3, the ImageViews H3 and J3, then the TextViews I3, K3, M3 and L3.
   */
  protected CalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView F3,
      TextView G3,
      ImageView H3,
      ImageView J3,
      TextView I3,
      TextView K3,
      TextView M3,
      TextView L3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.G3 = G3;
    this.H3 = H3;
    this.J3 = J3;
    this.I3 = I3;
    this.K3 = K3;
    this.M3 = M3;
    this.L3 = L3;
  }

  @NonNull
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarSelectBinding>inflateInternal(inflater, R.layout.S7, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CalendarSelectBinding>inflateInternal(inflater, R.layout.S7, null, false, component);
  }

  public static CalendarSelectBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for R.layout.S7, so it is cast back to this
    // type here.
    return (CalendarSelectBinding) bind(component, view, R.layout.S7);
  }
}
