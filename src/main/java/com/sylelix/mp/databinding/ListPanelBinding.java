/*
 * Abstract binding for layout w8 that keeps thirteen view references, including two
 * MaxHeightRecyclerView lists and three LinearLayout sections. Static helpers bind or inflate that
 * layout. Each helper ends in a ViewDataBinding call keyed by R.layout.w8 and casts the result to
 * this type, and the forms without a component fill in the library's default one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;
import views.MaxHeightRecyclerView;

/**
 * Holder for layout w8. buyRv and sellRv are both MaxHeightRecyclerView, and the three
 * section fields are all LinearLayout, so arguments of the same type can be swapped at the call
 * site without a compile error.
 */
public abstract class ListPanelBinding extends ViewDataBinding {
   @NonNull
   public final DinTextView titleText;
   @NonNull
   public final ImageView buyProcess;
   @NonNull
   public final MaxHeightRecyclerView buyRv;
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final DinTextView subtitleText;
   @NonNull
   public final LinearLayout firstSection;
   @NonNull
   public final TextView firstLabel;
   @NonNull
   public final LinearLayout secondSection;
   @NonNull
   public final TextView secondLabel;
   @NonNull
   public final LinearLayout thirdSection;
   @NonNull
   public final DinTextView thirdText;
   @NonNull
   public final ImageView sellProcess;
   @NonNull
   public final MaxHeightRecyclerView sellRv;

   protected ListPanelBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      DinTextView titleText,
      ImageView buyProcess,
      MaxHeightRecyclerView buyRv,
      FrameLayout contentFrame,
      DinTextView subtitleText,
      LinearLayout firstSection,
      TextView firstLabel,
      LinearLayout secondSection,
      TextView secondLabel,
      LinearLayout thirdSection,
      DinTextView thirdText,
      ImageView sellProcess,
      MaxHeightRecyclerView sellRv
   ) {
      // localFieldCount is passed through unchanged; the base class uses it to size its table of
      // observed fields.
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.buyProcess = buyProcess;
      this.buyRv = buyRv;
      this.contentFrame = contentFrame;
      this.subtitleText = subtitleText;
      this.firstSection = firstSection;
      this.firstLabel = firstLabel;
      this.secondSection = secondSection;
      this.secondLabel = secondLabel;
      this.thirdSection = thirdSection;
      this.thirdText = thirdText;
      this.sellProcess = sellProcess;
      this.sellRv = sellRv;
   }

   public static ListPanelBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ListPanelBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // The view must come from layout w8. The cast throws ClassCastException if the library
      // returns a binding of another type.
      return (ListPanelBinding)ViewDataBinding.bind(component, view, R.layout.w8);
   }

   @NonNull
   public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflation: with no parent and no attach, the root is returned unparented.
      return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ListPanelBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent true adds the root to parent, while false only uses parent for layout
      // parameters. A null parent gives the root neither.
      return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ListPanelBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component
   ) {
      // Every inflate path in this class ends in inflateInternal with R.layout.w8. That id also
      // appears in bindWithComponent, so all three uses must agree if the layout changes.
      return (ListPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w8, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static ListPanelBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Shared end point of the detached paths; inflate(inflater) reaches it with the default
      // component.
      return (ListPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w8, null, false, component);
   }
}
