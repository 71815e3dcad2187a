/*
 * Declares the view references for the stock list layout and the static factories that produce
 * them. The inflate overloads load layout W1 through ViewDataBinding.inflateInternal, and bind
 * wraps a view tree that was already inflated from that layout. Each overload without a component
 * argument passes whatever default component DataBindingUtil holds to its deprecated counterpart.
 * The constructor only stores views that a subclass has already resolved, such as
 * FragmentStockListBindingImpl.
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

import com.sylelix.mp.R;

/**
 * A sortable stock list.
 */
public abstract class FragmentStockListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout priceSortView;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final LinearLayout gainSortView;

  @NonNull
  public final ImageView gainSortIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of an included layout rather than a plain view. Its own pending work has
   * to run along with this binding's, which the Impl does in executeBindings.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  /**
   * Receives views already looked up by the subclass and stores them as final references.
   * _localFieldCount is forwarded unchanged to ViewDataBinding as the number of observable fields
   * the subclass tracks.
   */
  protected FragmentStockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout priceSortView,
      ImageView priceSortIcon,
      LinearLayout gainSortView,
      ImageView gainSortIcon,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      EmptyViewBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceSortView = priceSortView;
    this.priceSortIcon = priceSortIcon;
    this.gainSortView = gainSortView;
    this.gainSortIcon = gainSortIcon;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static FragmentStockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component that DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout W1 into root, attaching only when attachToRoot is true, and
    // returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<FragmentStockListBinding>inflateInternal(inflater, R.layout.W1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentStockListBinding>inflateInternal(inflater, R.layout.W1, null, false, component);
  }

  public static FragmentStockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockListBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree that came from layout W1 instead of inflating a new one.
    return (FragmentStockListBinding) bind(component, view, R.layout.W1);
  }
}
