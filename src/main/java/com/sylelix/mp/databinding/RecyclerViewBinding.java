/*
 * Exposes the single RecyclerView of layout l5 through a data binding that comes either from
 * inflating l5 or from binding an existing l5 tree. Every static method reduces to one of two
 * ViewDataBinding calls with the id l5, using DataBindingUtil.getDefaultComponent() unless a
 * component is passed.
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

public abstract class RecyclerViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // recyclerView is stored apart from the root view handed to the base class; the two may or may
    // not be the same view, depending on how l5 is laid out.
    this.recyclerView = recyclerView;
  }

  public static RecyclerViewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The runtime selects the concrete class by the id l5, so the view must be the root of an l5
    // tree.
    return (RecyclerViewBinding)ViewDataBinding.bind(component, view, R.layout.l5);
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout attributes are
    // not turned into LayoutParams.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l5, null, false, component);
  }
}
