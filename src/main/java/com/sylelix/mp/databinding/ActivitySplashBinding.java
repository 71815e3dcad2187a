/*
 * Declares five views for R.layout.activity_splash (two TextViews, a FrameLayout and two
 * ImageViews) and static factories that inflate or bind that layout. Each inflate or bind overload
 * without a component adds DataBindingUtil's default component. It then defers to a deprecated
 * overload, which passes R.layout.activity_splash to inflateInternal or bind. The protected
 * constructor is the only place the final fields are assigned.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * View references of the layout that BadgeItemBinding binds.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView coverImage;

  /**
   * Arguments arrive in the order badgeText, rootFrame, nameText, iconImage, coverImage. Swapping
   * two of the same type, such as the two TextViews or the two ImageViews, would compile yet bind
   * the wrong views.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeText,
      FrameLayout rootFrame,
      TextView nameText,
      ImageView iconImage,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.rootFrame = rootFrame;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only for a view from
    // R.layout.activity_splash.
    return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
  }
}
