/*
 * Keeps six final view references for layout s, created either by inflating that layout or by
 * wrapping a tree already inflated from it. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins call
 * ViewDataBinding with the layout id. ActivityConceptPlateBindingImpl passes the views to the
 * protected constructor in a fixed order.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Concept plates with a sortable column.
 */
public abstract class ActivityConceptPlateBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar F3;

  @NonNull
  public final LinearLayout L3;

  @NonNull
  public final ImageView K3;

  @NonNull
  public final SmartRefreshLayout I3;

  @NonNull
  public final RecyclerView H3;

  @NonNull
  public final View G3;

  /**
   * Only subclasses call this. The three leading arguments go to ViewDataBinding, and the views
   * are stored in parameter order, so the caller's argument order decides which view sits under
   * which field.
   */
  protected ActivityConceptPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar F3,
      LinearLayout L3,
      ImageView K3,
      SmartRefreshLayout I3,
      RecyclerView H3,
      View G3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.L3 = L3;
    this.K3 = K3;
    this.I3 = I3;
    this.H3 = H3;
    this.G3 = G3;
  }

  /**
   * With attachToRoot true the tree joins root. Otherwise root only lends layout parameters to the
   * top view.
   */
  @NonNull
  public static ActivityConceptPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConceptPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with layout s, and the type argument sets the
    // result type.
    return ViewDataBinding.<ActivityConceptPlateBinding>inflateInternal(inflater, R.layout.s, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConceptPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConceptPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the top view's layout parameters from the XML are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityConceptPlateBinding>inflateInternal(inflater, R.layout.s, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating, with the default component.
   */
  public static ActivityConceptPlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConceptPlateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is narrowed to this class.
    return (ActivityConceptPlateBinding) bind(component, view, R.layout.s);
  }
}
