/*
 * Binds the six views of the status_panel layout, among them a StatusView and a message TextView,
 * to public final fields. bind wraps an existing root, and the inflate methods create one. Both
 * routes pass R.layout.status_panel to ViewDataBinding and cast the result to this type. Unless a
 * deprecated variant is called directly, the component is DataBindingUtil.getDefaultComponent().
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

import views.StatusView;

public abstract class StatusPanelBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final LinearLayout leftLayout;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final LinearLayout rightLayout;
   /**
    * Typed as StatusView, so that class's own API is reachable without a cast.
    */
   @NonNull
   public final StatusView statusView;

   /**
    * leftLayout and rightLayout are the last two parameters and are both LinearLayouts, so
    * swapping them compiles and assigns each to the other's field; the other four views have
    * distinct types.
    */
   protected StatusPanelBinding(Object bindingComponent, View root, int localFieldCount, StatusView statusView, FrameLayout contentFrame, ImageView iconImage, TextView messageText, LinearLayout leftLayout, LinearLayout rightLayout) {
      super(bindingComponent, root, localFieldCount);
      this.statusView = statusView;
      this.contentFrame = contentFrame;
      this.iconImage = iconImage;
      this.messageText = messageText;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
   }

   public static StatusPanelBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static StatusPanelBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
      // The cast holds only while R.layout.status_panel resolves to a subclass of this type.
      return (StatusPanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.status_panel);
   }

   @NonNull
   public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root has no layout params until a container adds it.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static StatusPanelBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static StatusPanelBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      return (StatusPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.status_panel, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static StatusPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // Null parent and false: the detached case that inflate relies on.
      return (StatusPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.status_panel, null, false, bindingComponent);
   }
}
