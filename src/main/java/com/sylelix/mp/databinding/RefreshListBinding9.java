/*
 * Gives typed access to the four views of the refresh_list_9 layout: a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView. bind wraps an existing root, and the inflate
 * methods build a new one. Each non-deprecated entry supplies
 * DataBindingUtil.getDefaultComponent() to a component-taking variant, which asks ViewDataBinding
 * for R.layout.refresh_list_9 and casts the result.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding9 extends ViewDataBinding {
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final LinearLayout listLayout;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * The four view parameters have four distinct types, so an argument swap is a compile error;
    * the constructor order, starting with listLayout, still differs from the field order.
    */
   protected RefreshListBinding9(Object bindingComponent, View root, int localFieldCount, LinearLayout listLayout, RecyclerView itemList, SmartRefreshLayout refreshLayout, TextView emptyText) {
      super(bindingComponent, root, localFieldCount);
      this.listLayout = listLayout;
      this.itemList = itemList;
      this.refreshLayout = refreshLayout;
      this.emptyText = emptyText;
   }

   public static RefreshListBinding9 bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RefreshListBinding9 bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
      // The cast relies on R.layout.refresh_list_9 resolving to a subclass of this type.
      return (RefreshListBinding9)ViewDataBinding.bind(bindingComponent, view, R.layout.refresh_list_9);
   }

   @NonNull
   public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the returned root carries no XML layout params and gets its container's
      // defaults when it is added.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RefreshListBinding9 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static RefreshListBinding9 inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      return (RefreshListBinding9)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list_9, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static RefreshListBinding9 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // Same as the inflate path: null parent, no attachment.
      return (RefreshListBinding9)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list_9, null, false, bindingComponent);
   }
}
