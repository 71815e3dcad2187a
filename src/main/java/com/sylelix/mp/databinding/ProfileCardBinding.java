/*
 * Exposes the views of the R.layout.k1 layout as typed fields: three FakeBoldTextViews, a
 * RelativeLayout, a TextView, a LinearLayout and an ImageView. bind wraps a view tree that is
 * already inflated, and inflate creates one first. Every path reaches ViewDataBinding through the
 * deprecated overloads that take a component. The convenience overloads supply DataBindingUtil's
 * default component, and the result is cast to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.FakeBoldTextView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView nameText;

  @NonNull
  public final FakeBoldTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FakeBoldTextView footerText;

  /**
   * nameText, titleText and footerText share the FakeBoldTextView type, so their parameter order
   * matters. A swapped pair still compiles but points the fields at the wrong views.
   */
  protected ProfileCardBinding(Object component, View root, int localFieldCount,
      FakeBoldTextView nameText, FakeBoldTextView titleText, RelativeLayout contentLayout,
      TextView valueText, LinearLayout actionLayout, ImageView avatarImage,
      FakeBoldTextView footerText) {
    // The superclass constructor runs first; only then are the seven view references assigned,
    // each exactly once.
    super(component, root, localFieldCount);
    this.nameText = nameText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.footerText = footerText;
  }

  public static ProfileCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view as an R.layout.k1 hierarchy. A binding of any other class makes the
    // cast throw ClassCastException.
    return (ProfileCardBinding)ViewDataBinding.bind(component, view, R.layout.k1);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app has registered one with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only lends layout parameters when attachToRoot is false. When it is true, the inflated
    // card is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ProfileCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller receives a detached root view and must attach it.
    return (ProfileCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k1, null, false, component);
  }
}
