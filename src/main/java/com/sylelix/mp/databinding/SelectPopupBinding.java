/*
 * Exposes the one named view of a popup list layout, R.layout.b7, as a typed field, with static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one. Only those deprecated overloads call into
 * ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

/**
 * A list to pick from.
 */
public abstract class SelectPopupBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete binding found for its id, and
   * never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected SelectPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SelectPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for the inflated layout root,
    // not for root. With attachToRoot false the new view is not added to root; root is used only
    // to build its layout params.
    return ViewDataBinding.<SelectPopupBinding>inflateInternal(inflater, R.layout.b7, root, attachToRoot, component);
  }

  @NonNull
  public static SelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, any layout_ attributes on the layout root are ignored until the view is
    // added to a parent.
    return ViewDataBinding.<SelectPopupBinding>inflateInternal(inflater, R.layout.b7, null, false, component);
  }

  public static SelectPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns the base ViewDataBinding type; it depends
    // on view having been inflated from this same layout.
    return (SelectPopupBinding) bind(component, view, R.layout.b7);
  }
}
