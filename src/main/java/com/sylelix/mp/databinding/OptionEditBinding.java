/*
 * Offers typed references to seven views of the R.layout.R6 layout: one TextView, one ImageView
 * and five LinearLayouts. It also has the standard inflate and bind factories, which take the
 * default component from DataBindingUtil and pass the layout id to ViewDataBinding. Which view
 * each field holds is fixed by the id table and the argument order in the implementing class, not
 * by the field name.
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

import com.sylelix.mp.R;

/**
 * Edit menu for a watchlist item.
 */
public abstract class OptionEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Each parameter is stored in the field of the same name. If this order changes, the order in
   * which the subclass passes its slots must change the same way, or views land in the wrong
   * fields or fail their casts.
   */
  protected OptionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      LinearLayout textContainer,
      ImageView clearButton,
      LinearLayout headerLayout,
      LinearLayout searchLayout,
      LinearLayout backButton,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.textContainer = textContainer;
    this.clearButton = clearButton;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static OptionEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the view is added to root before the binding
    // is returned.
    return ViewDataBinding.<OptionEditBinding>inflateInternal(inflater, R.layout.R6, root, attachToRoot, component);
  }

  @NonNull
  public static OptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view is returned detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<OptionEditBinding>inflateInternal(inflater, R.layout.R6, null, false, component);
  }

  public static OptionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on the view when there is one, otherwise builds one for
    // R.layout.R6.
    return (OptionEditBinding) bind(component, view, R.layout.R6);
  }
}
