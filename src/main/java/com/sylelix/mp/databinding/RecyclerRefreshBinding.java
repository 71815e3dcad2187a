/*
 * Abstract binding for layout a3 holding eighteen view references: eight LinearLayout containers,
 * two TextViews, a RecyclerView, a SmartRefreshLayout and six ImageViews. Static helpers bind an
 * existing view or inflate the layout. Each one routes through the deprecated component-taking
 * forms into ViewDataBinding with R.layout.a3, then casts the result to this type.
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

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout backLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final LinearLayout headerLayout;
   @NonNull
   public final LinearLayout searchLayout;
   @NonNull
   public final LinearLayout filterLayout;
   @NonNull
   public final LinearLayout sortLayout;
   @NonNull
   public final LinearLayout listFooterLayout;
   @NonNull
   public final LinearLayout emptyLayout;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final LinearLayout errorLayout;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final ImageView iconOne;
   @NonNull
   public final ImageView iconTwo;
   @NonNull
   public final ImageView iconThree;
   @NonNull
   public final ImageView iconFour;
   @NonNull
   public final ImageView iconFive;
   @NonNull
   public final ImageView iconSix;

   /**
    * Many parameters share a type: eight LinearLayout, two TextView and six ImageView. A subclass
    * that passes two same-typed views in the wrong order still compiles but binds the wrong view.
    */
   protected RecyclerRefreshBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      LinearLayout backLayout,
      TextView titleText,
      LinearLayout headerLayout,
      LinearLayout searchLayout,
      LinearLayout filterLayout,
      LinearLayout sortLayout,
      LinearLayout listFooterLayout,
      LinearLayout emptyLayout,
      TextView emptyText,
      LinearLayout errorLayout,
      RecyclerView itemList,
      SmartRefreshLayout refreshLayout,
      ImageView iconOne,
      ImageView iconTwo,
      ImageView iconThree,
      ImageView iconFour,
      ImageView iconFive,
      ImageView iconSix
   ) {
      // The base class sizes its observer table from localFieldCount; the fields below are plain
      // assignments.
      super(bindingComponent, root, localFieldCount);
      this.backLayout = backLayout;
      this.titleText = titleText;
      this.headerLayout = headerLayout;
      this.searchLayout = searchLayout;
      this.filterLayout = filterLayout;
      this.sortLayout = sortLayout;
      this.listFooterLayout = listFooterLayout;
      this.emptyLayout = emptyLayout;
      this.emptyText = emptyText;
      this.errorLayout = errorLayout;
      this.itemList = itemList;
      this.refreshLayout = refreshLayout;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
      this.iconSix = iconSix;
   }

   public static RecyclerRefreshBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerRefreshBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // Looks up or creates the binding for a view inflated from a3. ClassCastException follows if
      // the library maps that layout to another binding type.
      return (RecyclerRefreshBinding)ViewDataBinding.bind(component, view, R.layout.a3);
   }

   @NonNull
   public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attach: the caller receives an unattached root and must add getRoot() to
      // a hierarchy itself.
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecyclerRefreshBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // A non-null parent with attachToParent false still lets the inflater take the root's layout
      // parameters from parent without adding the root.
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static RecyclerRefreshBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      // Both attached helpers end here. R.layout.a3 appears three times in this class, and all
      // three uses must agree.
      return (RecyclerRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a3, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static RecyclerRefreshBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Single end point for detached inflation; inflate(inflater) arrives here with the default
      // component.
      return (RecyclerRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a3, null, false, component);
   }
}
