/*
 * Binding for the simple_list layout, holding final references to a BaseBar, two LinearLayouts, a
 * TextView, a RecyclerView, a SmartRefreshLayout and an ImageView. The constructor stores each
 * view once. Instances come from the inflate overloads or from bind on a view already inflated
 * from simple_list; overloads without a component fetch DataBindingUtil's default component first
 * and then forward to the explicit-component versions.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public abstract class SimpleListBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Each view is stored in the field of the same name; the fields are final, so a binding keeps
   * these references for its whole life.
   */
  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolBar, LinearLayout headerLayout, TextView titleText, RecyclerView listView,
      SmartRefreshLayout refreshLayout, ImageView emptyImage, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.emptyImage = emptyImage;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches DataBindingUtil's default component, which may be null if none was set, and forwards
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the inflated root stays detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.simple_list, null, false, component);
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root during inflation; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.simple_list, root, attachToRoot, component);
  }

  public static SimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static SimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this type; the view passed in
    // is expected to come from simple_list.
    return (SimpleListBinding) ViewDataBinding.bind(component, view, R.layout.simple_list);
  }
}
