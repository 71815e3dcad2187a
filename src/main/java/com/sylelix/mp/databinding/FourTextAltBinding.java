/*
 * Abstract binding for layout k7 that holds four TextView references, plus static factories that
 * either bind an existing view or inflate that layout. The convenience factories delegate to the
 * deprecated ones and supply the library's default component. Every path casts the library's
 * result to this type.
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

public abstract class FourTextAltBinding extends ViewDataBinding {
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final TextView labelTwo;
   @NonNull
   public final TextView labelThree;
   @NonNull
   public final TextView labelFour;

   /**
    * Each view is stored as given. All four share one type, so the calling subclass must pass them
    * in the right order, because a swap still compiles.
    */
   protected FourTextAltBinding(Object bindingComponent, View root, int localFieldCount, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
      super(bindingComponent, root, localFieldCount);
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
   }

   public static FourTextAltBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FourTextAltBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // Returns the binding for a view inflated from layout k7. The cast throws ClassCastException
      // if the library yields another binding type.
      return (FourTextAltBinding)ViewDataBinding.bind(component, view, R.layout.k7);
   }

   @NonNull
   public static FourTextAltBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FourTextAltBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FourTextAltBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      return (FourTextAltBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k7, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static FourTextAltBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and attachToParent false, the returned root has no parent, and the
      // caller must add it to a hierarchy.
      return (FourTextAltBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k7, null, false, component);
   }
}
