/*
 * Exposes the list, the refresh container and a nested binding of the recycler_refresh_3 layout as
 * public final fields. Instances come from the static bind or inflate methods, which resolve
 * R.layout.recycler_refresh_3 through ViewDataBinding and cast the result. The non-deprecated
 * methods pass DataBindingUtil.getDefaultComponent(), and the constructor only stores what it
 * receives.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding3 extends ViewDataBinding {
   /**
    * This field holds an EmptyViewBinding rather than a view, so the views inside it are reached
    * through that binding's own fields.
    */
   @NonNull
   public final EmptyViewBinding includedBinding;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * The three view parameters all have different types, so swapping two arguments fails to
    * compile instead of misassigning a field.
    */
   protected RecyclerRefreshBinding3(Object bindingComponent, View root, int localFieldCount, EmptyViewBinding includedBinding, RecyclerView itemList, SmartRefreshLayout refreshLayout) {
      super(bindingComponent, root, localFieldCount);
      this.includedBinding = includedBinding;
      this.itemList = itemList;
      this.refreshLayout = refreshLayout;
   }

   public static RecyclerRefreshBinding3 bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerRefreshBinding3 bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
      // Needs the root of an inflated recycler_refresh_3 layout; the cast assumes the id resolves
      // to this class.
      return (RecyclerRefreshBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.recycler_refresh_3);
   }

   @NonNull
   public static RecyclerRefreshBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecyclerRefreshBinding3 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static RecyclerRefreshBinding3 inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      // A null parent makes attachToParent irrelevant; a non-null one supplies layout params, and
      // true also adds the root to it.
      return (RecyclerRefreshBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_refresh_3, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static RecyclerRefreshBinding3 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (RecyclerRefreshBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_refresh_3, null, false, bindingComponent);
   }
}
