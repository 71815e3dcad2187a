/*
 * Declares eight view fields for layout R.layout.a (a BaseBar, six LinearLayouts and one TextView)
 * and the static factories that create or attach a binding for that layout. Overloads without a
 * component pass DataBindingUtil's default component on to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.BaseBar;

import com.sylelix.mp.R;

/**
 * About page: version and the rows that open the agreements, the update check and the logs.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar F3;

  @NonNull
  public final LinearLayout G3;

  @NonNull
  public final LinearLayout H3;

  @NonNull
  public final LinearLayout I3;

  @NonNull
  public final LinearLayout J3;

  @NonNull
  public final TextView K3;

  @NonNull
  public final LinearLayout L3;

  @NonNull
  public final LinearLayout M3;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar F3,
      LinearLayout G3,
      LinearLayout H3,
      LinearLayout I3,
      LinearLayout J3,
      TextView K3,
      LinearLayout L3,
      LinearLayout M3) {
    // Six parameters share the LinearLayout type, so a subclass that passes them in the wrong
    // order still compiles but stores the wrong views in the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.G3 = G3;
    this.H3 = H3;
    this.I3 = I3;
    this.J3 = J3;
    this.K3 = K3;
    this.L3 = L3;
    this.M3 = M3;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root's layout parameters are not resolved against a container and
    // the root is returned unattached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind. It uses the same layout id as inflate, so the
    // library returns this type and the cast holds.
    return (ActivityAboutUsBinding) bind(component, view, R.layout.a);
  }
}
