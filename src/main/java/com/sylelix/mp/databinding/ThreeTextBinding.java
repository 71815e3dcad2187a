/*
 * Abstract binding for layout x6 exposing three TextView fields, with static helpers that bind an
 * existing view or inflate x6. The helpers without a component pass the library's default
 * component to the deprecated forms. Those forms call ViewDataBinding and cast its result to this
 * type.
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

public abstract class ThreeTextBinding extends ViewDataBinding {
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final TextView labelTwo;
   @NonNull
   public final TextView labelThree;

   /**
    * All three views share one type, so only argument order links each field to its view, and a
    * swapped call still compiles.
    */
   protected ThreeTextBinding(Object bindingComponent, View root, int localFieldCount, TextView labelOne, TextView labelTwo, TextView labelThree) {
      super(bindingComponent, root, localFieldCount);
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
   }

   public static ThreeTextBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ThreeTextBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // ClassCastException results if the binding the library resolves for this view is not a
      // ThreeTextBinding.
      return (ThreeTextBinding)ViewDataBinding.bind(component, view, R.layout.x6);
   }

   @NonNull
   public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, so the returned root must be added to a parent before it can appear on
      // screen.
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ThreeTextBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ThreeTextBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      return (ThreeTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x6, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static ThreeTextBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ThreeTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x6, null, false, component);
   }
}
