/*
 * Abstract binding for layout O6 that exposes four TextView fields and static bind and inflate
 * helpers. Each helper funnels into ViewDataBinding.bind or inflateInternal with layout O6 and
 * casts the result to this type. When the caller gives no component, the library's default
 * component is used.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class FourTextBinding extends ViewDataBinding {
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final TextView labelTwo;
   @NonNull
   public final TextView labelThree;
   @NonNull
   public final TextView labelFour;

   /**
    * The fields are final and set once here. Because all four are TextView, argument order is the
    * only thing tying each field to its view.
    */
   protected FourTextBinding(Object bindingComponent, View root, int localFieldCount, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
      super(bindingComponent, root, localFieldCount);
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
   }

   public static FourTextBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FourTextBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      return (FourTextBinding)ViewDataBinding.bind(component, view, R.layout.O6);
   }

   @NonNull
   public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the caller is responsible for attaching the root view.
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FourTextBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, the inflated root is added to parent. With false, parent only
      // supplies layout parameters.
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FourTextBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      return (FourTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.O6, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static FourTextBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FourTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.O6, null, false, component);
   }
}
