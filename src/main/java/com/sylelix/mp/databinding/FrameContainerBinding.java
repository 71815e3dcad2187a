/*
 * Wraps a layout whose only exposed view is a FrameLayout, frameContainer. bind attaches the
 * binding to an existing view, and inflate builds R.layout.V1 first. Both paths cast whatever
 * ViewDataBinding returns to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  protected FrameContainerBinding(Object component, View root, int localFieldCount,
      FrameLayout frameContainer) {
    // The single FrameLayout is stored only after ViewDataBinding's constructor has received the
    // root view.
    super(component, root, localFieldCount);
    this.frameContainer = frameContainer;
  }

  public static FrameContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for R.layout.V1 using the given component, which
    // may be null. The cast fails if a different binding class comes back.
    return (FrameContainerBinding)ViewDataBinding.bind(component, view, R.layout.V1);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root and attachToRoot follow LayoutInflater's rules: root alone
    // gives layout parameters, and root plus true also attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FrameContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.V1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached until
    // the caller adds getRoot() somewhere.
    return (FrameContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.V1, null, false, component);
  }
}
