/*
 * Declares a binding holder for layout R.layout.q that exposes a BaseBar toolbar, a RecyclerView,
 * an EditText and an ImageView. Every inflate and bind entry point ends in ViewDataBinding, which
 * builds the instance that is cast here. The overloads without a component supply
 * DataBindingUtil's default one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.BaseBar;

public abstract class SearchListBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final BaseBar toolbar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final EditText searchEdit;

  @androidx.annotation.NonNull
  public final ImageView searchIcon;

  /**
   * Subclasses pass in views they have already found; _localFieldCount goes to ViewDataBinding to
   * size its observed-field slots.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, RecyclerView recyclerView, EditText searchEdit, ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
  }

  @androidx.annotation.NonNull
  public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the new view is added to root; a null root means no parent layout
    // params apply.
    return ((SearchListBinding)ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.q, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to place the root view.
    return ((SearchListBinding)ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.q, null, false, component));
  }

  public static SearchListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps a view already inflated from layout q instead of inflating it again.
    return ((SearchListBinding)ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.q));
  }
}
