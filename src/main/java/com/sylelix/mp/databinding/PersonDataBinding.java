/*
 * Abstract holder for three views of R.layout.activity_person_data, an ImageView and two
 * TextViews, plus static factories for that layout. Each inflate and bind overload ends in a
 * ViewDataBinding helper, which creates the concrete subclass for the layout id and passes it the
 * views found in the tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so both paths build
 * the same binding.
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

/**
 * Personal data: avatar, nickname and sex.
 */
public abstract class PersonDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  /**
   * Called only by the concrete subclass, which passes the views in this order; the final fields
   * keep those views for the binding's whole life.
   */
  protected PersonDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvNickName,
      TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
  }

  @NonNull
  public static PersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params for the new tree's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonDataBinding>inflateInternal(inflater, R.layout.activity_person_data, root, attachToRoot, component);
  }

  @NonNull
  public static PersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonDataBinding>inflateInternal(inflater, R.layout.activity_person_data, null, false, component);
  }

  public static PersonDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated R.layout.activity_person_data; the helper's result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonDataBinding) bind(component, view, R.layout.activity_person_data);
  }
}
