/*
 * Holds typed references to the statistics layout's views: two FrameLayouts, a LinearLayout, nine
 * DinTextView amount fields and three TextView unit fields. The static bind and inflate methods
 * have ViewDataBinding resolve R.layout.statistics and cast the result. The non-deprecated ones
 * first supply DataBindingUtil.getDefaultComponent(). The constructor assigns each view once, and
 * the fields never change afterwards.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class StatisticsBinding extends ViewDataBinding {
   /**
    * The amount fields are typed DinTextView and the unit fields plain TextView, so only the
    * amounts expose DinTextView's own methods without a cast.
    */
   @NonNull
   public final DinTextView amountEightText;
   @NonNull
   public final DinTextView amountFiveText;
   @NonNull
   public final DinTextView amountFourText;
   @NonNull
   public final DinTextView amountNineText;
   @NonNull
   public final DinTextView amountOneText;
   @NonNull
   public final DinTextView amountSevenText;
   @NonNull
   public final DinTextView amountSixText;
   @NonNull
   public final DinTextView amountThreeText;
   @NonNull
   public final DinTextView amountTwoText;
   @NonNull
   public final FrameLayout rootFrame;
   @NonNull
   public final LinearLayout rowLayout;
   @NonNull
   public final FrameLayout sideFrame;
   @NonNull
   public final TextView unitThreeText;
   @NonNull
   public final TextView unitTwoText;
   @NonNull
   public final TextView unitOneText;

   /**
    * The unit views sit between the amounts in the constructor: amounts one and two, then unitOne,
    * amounts three and four, then unitTwo, amounts five through nine, then unitThree. The nine
    * DinTextView parameters share a type, so a misordered amount compiles and lands in the wrong
    * field.
    */
   protected StatisticsBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      FrameLayout rootFrame,
      LinearLayout rowLayout,
      FrameLayout sideFrame,
      DinTextView amountOneText,
      DinTextView amountTwoText,
      TextView unitOneText,
      DinTextView amountThreeText,
      DinTextView amountFourText,
      TextView unitTwoText,
      DinTextView amountFiveText,
      DinTextView amountSixText,
      DinTextView amountSevenText,
      DinTextView amountEightText,
      DinTextView amountNineText,
      TextView unitThreeText
   ) {
      super(bindingComponent, root, localFieldCount);
      this.rootFrame = rootFrame;
      this.rowLayout = rowLayout;
      this.sideFrame = sideFrame;
      this.amountOneText = amountOneText;
      this.amountTwoText = amountTwoText;
      this.unitOneText = unitOneText;
      this.amountThreeText = amountThreeText;
      this.amountFourText = amountFourText;
      this.unitTwoText = unitTwoText;
      this.amountFiveText = amountFiveText;
      this.amountSixText = amountSixText;
      this.amountSevenText = amountSevenText;
      this.amountEightText = amountEightText;
      this.amountNineText = amountNineText;
      this.unitThreeText = unitThreeText;
   }

   /**
    * Takes the root of an already inflated statistics layout and gives typed field access to it
    * without inflating anything.
    */
   public static StatisticsBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static StatisticsBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
      return (StatisticsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.statistics);
   }

   @NonNull
   public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a detached hierarchy; the caller adds binding.getRoot() to a container.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static StatisticsBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // A non-null parent lets the root's XML layout params apply; attachToParent true also adds
      // the root to that parent, while false leaves it detached.
      return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static StatisticsBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      return (StatisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.statistics, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static StatisticsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (StatisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.statistics, null, false, bindingComponent);
   }
}
