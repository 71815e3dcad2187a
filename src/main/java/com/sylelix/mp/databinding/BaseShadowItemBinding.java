/*
 * Holds four DinTextView references of the R.layout.E6 item. Static factories inflate that layout
 * or wrap an existing view. All overloads end in ViewDataBinding with R.layout.E6. The concrete
 * subclass chosen by the mapper fills the fields through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;

import com.sylelix.mp.R;

/**
 * View references of the layout that ShadowItemBinding binds.
 */
public abstract class BaseShadowItemBinding extends ViewDataBinding {
  @NonNull
  public final DinTextView defaultItem;

  @NonNull
  public final DinTextView tenText;

  @NonNull
  public final DinTextView fortyText;

  @NonNull
  public final DinTextView fiveText;

  /**
   * The argument order must match the subclass's call, because each view is stored directly in the
   * field of the same name.
   */
  protected BaseShadowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView defaultItem,
      DinTextView tenText,
      DinTextView fortyText,
      DinTextView fiveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultItem = defaultItem;
    this.tenText = tenText;
    this.fortyText = fortyText;
    this.fiveText = fiveText;
  }

  @NonNull
  public static BaseShadowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseShadowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root, and a null root applies no parent layout params.
    return ViewDataBinding.<BaseShadowItemBinding>inflateInternal(inflater, R.layout.E6, root, attachToRoot, component);
  }

  @NonNull
  public static BaseShadowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseShadowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<BaseShadowItemBinding>inflateInternal(inflater, R.layout.E6, null, false, component);
  }

  public static BaseShadowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseShadowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast needs the mapper to have built this
    // type for R.layout.E6.
    return (BaseShadowItemBinding) bind(component, view, R.layout.E6);
  }
}
