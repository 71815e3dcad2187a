/*
 * Abstract binding for layout C5 holding eleven views: a title TextView, an ImageButton, four
 * DinTextView values and five TextView labels. Static helpers bind an existing view or inflate C5,
 * then cast the result to this type. Each helper goes through ViewDataBinding and uses the default
 * component when the caller supplies none.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class TextGridBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final DinTextView valueOne;
   @NonNull
   public final DinTextView valueTwo;
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final DinTextView valueThree;
   @NonNull
   public final DinTextView valueFour;
   @NonNull
   public final TextView labelTwo;
   @NonNull
   public final TextView labelThree;
   @NonNull
   public final TextView labelFour;
   @NonNull
   public final TextView labelFive;

   /**
    * Parameters interleave values and labels: valueOne, valueTwo, labelOne, then valueThree,
    * valueFour and the remaining labels. Four DinTextView and six TextView parameters share types,
    * so a misordered call still compiles.
    */
   protected TextGridBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView titleText,
      ImageButton closeButton,
      DinTextView valueOne,
      DinTextView valueTwo,
      TextView labelOne,
      DinTextView valueThree,
      DinTextView valueFour,
      TextView labelTwo,
      TextView labelThree,
      TextView labelFour,
      TextView labelFive
   ) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.closeButton = closeButton;
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.labelOne = labelOne;
      this.valueThree = valueThree;
      this.valueFour = valueFour;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
   }

   public static TextGridBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TextGridBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // Returns the binding attached to a view inflated from C5. The cast fails with
      // ClassCastException for any other binding type.
      return (TextGridBinding)ViewDataBinding.bind(component, view, R.layout.C5);
   }

   @NonNull
   public static TextGridBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static TextGridBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent true adds the root to parent. False leaves the root detached but lets
      // parent supply its layout parameters.
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static TextGridBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      return (TextGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.C5, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static TextGridBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Detached path used by inflate(inflater). With no parent, the root receives no layout
      // parameters from a container.
      return (TextGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.C5, null, false, component);
   }
}
