/*
 * Keeps direct references to the views of the icon_grid layout, so callers reach them as fields
 * instead of looking them up by id. Callers get an instance from the static bind and inflate
 * methods. The non-deprecated ones forward to a component-taking variant with
 * DataBindingUtil.getDefaultComponent(). Every path ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.icon_grid, and the result is cast to this type.
 * The protected constructor receives each view already resolved and stores it unchanged in a final
 * field.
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

public abstract class IconGridBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout firstLayout;
   @NonNull
   public final LinearLayout fifthLayout;
   @NonNull
   public final LinearLayout fourthLayout;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final LinearLayout footerLayout;
   @NonNull
   public final ImageView iconOne;
   @NonNull
   public final ImageView iconFive;
   @NonNull
   public final ImageView iconFour;
   @NonNull
   public final ImageView iconSeven;
   @NonNull
   public final ImageView iconSix;
   @NonNull
   public final ImageView iconThree;
   @NonNull
   public final ImageView iconTwo;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final LinearLayout secondLayout;
   @NonNull
   public final LinearLayout seventhLayout;
   @NonNull
   public final LinearLayout sixthLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final LinearLayout thirdLayout;

   /**
    * Views arrive by position, in an order that differs from the field declarations. Nine
    * parameters are LinearLayouts and seven are ImageViews, so swapping two of the same type still
    * compiles and silently gives a field the wrong view.
    */
   protected IconGridBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      LinearLayout rootLayout,
      TextView titleText,
      LinearLayout firstLayout,
      LinearLayout secondLayout,
      LinearLayout thirdLayout,
      LinearLayout fourthLayout,
      LinearLayout fifthLayout,
      LinearLayout sixthLayout,
      LinearLayout seventhLayout,
      TextView footerText,
      LinearLayout footerLayout,
      RecyclerView itemList,
      SmartRefreshLayout refreshLayout,
      ImageView iconOne,
      ImageView iconTwo,
      ImageView iconThree,
      ImageView iconFour,
      ImageView iconFive,
      ImageView iconSix,
      ImageView iconSeven
   ) {
      // localFieldCount goes to ViewDataBinding unchanged; it tells the base class how many
      // observable values this binding tracks.
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.fourthLayout = fourthLayout;
      this.fifthLayout = fifthLayout;
      this.sixthLayout = sixthLayout;
      this.seventhLayout = seventhLayout;
      this.footerText = footerText;
      this.footerLayout = footerLayout;
      this.itemList = itemList;
      this.refreshLayout = refreshLayout;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
      this.iconSix = iconSix;
      this.iconSeven = iconSeven;
   }

   /**
    * Wraps a view that is already the inflated root of icon_grid, using the default component,
    * which stays null unless DataBindingUtil.setDefaultComponent was called.
    */
   public static IconGridBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static IconGridBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
      return (IconGridBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.icon_grid);
   }

   /**
    * With no parent, LayoutInflater ignores the root's XML layout attributes, so the root later
    * gets the default params of whatever container it is added to.
    */
   @NonNull
   public static IconGridBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * A non-null parent with attachToParent false lets the inflater build layout params from that
    * parent without adding the root; true adds the root to the parent at once.
    */
   @NonNull
   public static IconGridBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static IconGridBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      return (IconGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.icon_grid, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static IconGridBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // A null parent and false give the detached inflation that inflate relies on.
      return (IconGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.icon_grid, null, false, bindingComponent);
   }
}
