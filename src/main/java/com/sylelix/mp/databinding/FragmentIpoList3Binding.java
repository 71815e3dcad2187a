/*
 * Exposes the SmartRefreshLayout and RecyclerView of the fragment_ipo_list3 layout. Its static
 * inflate and bind methods supply DataBindingUtil.getDefaultComponent() when no component is
 * given. They then delegate to ViewDataBinding with R.layout.fragment_ipo_list3, and the result is
 * returned as this type.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sylelix.mp.R;

/**
 * IPO list with pull to refresh.
 */
public abstract class FragmentIpoList3Binding extends ViewDataBinding {
  /**
   * Wraps the list. In FragmentIpoList3BindingImpl this field comes from slot 1 and the list from
   * slot 2.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentIpoList3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    // ViewDataBinding stores the root view and the component, and this class keeps only the two
    // view handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentIpoList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so a component set through DataBindingUtil applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIpoList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIpoList3Binding>inflateInternal(inflater, R.layout.fragment_ipo_list3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIpoList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIpoList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentIpoList3Binding>inflateInternal(inflater, R.layout.fragment_ipo_list3, null, false, component);
  }

  public static FragmentIpoList3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIpoList3Binding bind(@NonNull View view, @Nullable Object component) {
    // Only for a view tree inflated from R.layout.fragment_ipo_list3.
    return (FragmentIpoList3Binding) bind(component, view, R.layout.fragment_ipo_list3);
  }
}
