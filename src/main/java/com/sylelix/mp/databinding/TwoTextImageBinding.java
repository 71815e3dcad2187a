/*
 * Gives typed access to two TextViews, an ImageView and a FakeBoldTextView from the R.layout.i2
 * layout. bind wraps an already inflated view, and inflate creates it first. Each public overload
 * narrows to a deprecated one that hands an explicit component to ViewDataBinding and casts the
 * result to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.FakeBoldTextView;

public abstract class TwoTextImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FakeBoldTextView boldText;

  /**
   * firstText and secondText are both TextView, so their order in this parameter list decides
   * which field gets which view. A swap still compiles.
   */
  protected TwoTextImageBinding(Object component, View root, int localFieldCount,
      TextView firstText, TextView secondText, ImageView iconImage, FakeBoldTextView boldText) {
    super(component, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconImage = iconImage;
    this.boldText = boldText;
  }

  public static TwoTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of any other class for this view makes the cast throw ClassCastException.
    return (TwoTextImageBinding)ViewDataBinding.bind(component, view, R.layout.i2);
  }

  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true and a non-null
    // root, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TwoTextImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null root with attachToRoot false, so the caller must attach getRoot() itself.
    return (TwoTextImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i2, null, false, component);
  }
}
