/*
 * Wraps one layout that has a single TextView field and offers static ways to get the binding:
 * inflate a fresh view tree from the layout, or bind a view that was already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the same layout id to ViewDataBinding.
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
 * A text row.
 */
public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.a5, root, attachToRoot, component);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.a5, null, false, component);
  }

  public static TextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting a TextItemBinding implementation, so it holds
    // only for views inflated from that layout.
    return (TextItemBinding) bind(component, view, R.layout.a5);
  }
}
