/*
 * Holds the one TextView of a layout and gives static ways to get a binding for it: inflate a new
 * view tree from the layout, or bind a view already inflated from it. The overloads that take no
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those hand the same layout id to ViewDataBinding, so every path resolves against one layout
 * resource.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import com.sylelix.mp.R;

/**
 * A tag in the tag list.
 */
public abstract class TextFrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView F3;

  /**
   * A subclass passes in the view it located, and the final field keeps that reference for the
   * life of the binding.
   */
  protected TextFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView F3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
  }

  @NonNull
  public static TextFrameBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFrameBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextFrameBaseBinding>inflateInternal(inflater, R.layout.H3, root, attachToRoot, component);
  }

  @NonNull
  public static TextFrameBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFrameBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the tree unattached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<TextFrameBaseBinding>inflateInternal(inflater, R.layout.H3, null, false, component);
  }

  public static TextFrameBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextFrameBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so this cast holds only for views
    // inflated from that layout.
    return (TextFrameBaseBinding) bind(component, view, R.layout.H3);
  }
}
