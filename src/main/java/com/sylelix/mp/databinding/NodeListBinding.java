/*
 * Holds typed references into the R.layout.g0 layout: a BaseBar F3, a LinearLayout G3, a
 * RecyclerView I3, and in H3 the whole binding of an included layout rather than a single view.
 * The static factories work as in the other bindings: defaults come from DataBindingUtil, and
 * ViewDataBinding does the inflating with the layout id.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Server nodes: the bar, the empty view (an include), the list and its container.
 */
public abstract class NodeListBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar F3;

  /**
   * H3 is a binding object, so its views are reached through its own fields. The subclass
   * registers it as a contained binding and forwards invalidation and binding passes to it.
   */
  @NonNull
  public final EmptyViewBinding H3;

  @NonNull
  public final LinearLayout G3;

  @NonNull
  public final RecyclerView I3;

  /**
   * The parameter order (F3, H3, G3, I3) is not the order of the slot numbers, so subclasses must
   * pass arguments in this order and not by index.
   */
  protected NodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar F3,
      EmptyViewBinding H3,
      LinearLayout G3,
      RecyclerView I3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.H3 = H3;
    this.G3 = G3;
    this.I3 = I3;
  }

  @NonNull
  public static NodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NodeListBinding>inflateInternal(inflater, R.layout.g0, root, attachToRoot, component);
  }

  @NonNull
  public static NodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NodeListBinding>inflateInternal(inflater, R.layout.g0, null, false, component);
  }

  public static NodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view when there is one, otherwise creates one for
    // R.layout.g0.
    return (NodeListBinding) bind(component, view, R.layout.g0);
  }
}
