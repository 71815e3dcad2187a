/*
 * Abstract binding for layout Q7 with two views, a TextView and a DinTextView, plus static helpers
 * that bind an existing view or inflate the layout. Every helper ends in a ViewDataBinding call
 * keyed by R.layout.Q7 and casts the result to this type. When no component is given, the default
 * component is filled in.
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

import views.DinTextView;

public abstract class TextDinBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleText;
   @NonNull
   public final DinTextView valueText;

   /**
    * Both views are stored once in final fields, so a binding never switches to other views after
    * construction.
    */
   protected TextDinBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, DinTextView valueText) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.valueText = valueText;
   }

   public static TextDinBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TextDinBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // The cast throws ClassCastException if the library's binding for this view is not a
      // TextDinBinding.
      return (TextDinBinding)ViewDataBinding.bind(component, view, R.layout.Q7);
   }

   @NonNull
   public static TextDinBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static TextDinBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static TextDinBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      return (TextDinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Q7, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static TextDinBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // A null parent with no attach returns a free-standing root for the caller to place.
      return (TextDinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Q7, null, false, component);
   }
}
