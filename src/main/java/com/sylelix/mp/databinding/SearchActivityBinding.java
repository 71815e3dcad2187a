/*
 * Declares the view references of the activity_search layout and the static entry points that
 * create them. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_search, and the bind overloads attach to a view of that layout that is already
 * inflated. The overloads without a component use DataBindingUtil's default component. A concrete
 * subclass supplies all fourteen references through the constructor, including emptyView, which is
 * the nested binding of an included layout rather than a plain view.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.DinEditText;
import views.FakeBoldTextView;

import com.sylelix.mp.R;

/**
 * View references of the layout that SearchBinding binds.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final NestedScrollView defaultContent;

  @NonNull
  public final DinEditText searchInput;

  /**
   * A binding, not a view: the included layout's views are reached through it.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout K3;

  @NonNull
  public final RecyclerView stockRv;

  @NonNull
  public final LinearLayout hotStockContainer;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final FakeBoldTextView o7;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final TextView Si;

  @NonNull
  public final LinearLayout networkError;

  @NonNull
  public final View loadingView;

  /**
   * Arguments arrive in declaration order, and each is stored as given after the superclass
   * receives the component, root and local field count.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageButton clear,
      NestedScrollView defaultContent,
      DinEditText searchInput,
      EmptyViewBinding emptyView,
      LinearLayout K3,
      RecyclerView stockRv,
      LinearLayout hotStockContainer,
      RecyclerView hotRv,
      FakeBoldTextView o7,
      RecyclerView searchRv,
      TextView Si,
      LinearLayout networkError,
      View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clear = clear;
    this.defaultContent = defaultContent;
    this.searchInput = searchInput;
    this.emptyView = emptyView;
    this.K3 = K3;
    this.stockRv = stockRv;
    this.hotStockContainer = hotStockContainer;
    this.hotRv = hotRv;
    this.o7 = o7;
    this.searchRv = searchRv;
    this.Si = Si;
    this.networkError = networkError;
    this.loadingView = loadingView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, but the returned binding still
    // belongs to the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated detached and no parent's layout
    // parameters are applied to its root.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_search layout; the cast assumes the binding found
    // for that layout is a SearchActivityBinding.
    return (SearchActivityBinding) bind(component, view, R.layout.activity_search);
  }
}
