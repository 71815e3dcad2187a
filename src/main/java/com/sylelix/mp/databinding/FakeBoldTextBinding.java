/*
 * Gives typed access to three views of layout M6: two TextView fields and one FakeBoldTextView. A
 * binding is made either by inflating M6 or by binding a tree already built from it. The methods
 * without a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(),
 * and those call ViewDataBinding with the id M6 and cast the result to this type.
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

import views.FakeBoldTextView;

public abstract class FakeBoldTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FakeBoldTextView boldText;

  protected FakeBoldTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FakeBoldTextView boldText) {
    // The base class keeps the component, the root view and the local field count; this
    // constructor only adds the three view references, in the order they were passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.boldText = boldText;
  }

  public static FakeBoldTextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FakeBoldTextBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an M6 tree, because the concrete binding is looked up by this
    // layout id.
    return (FakeBoldTextBinding)ViewDataBinding.bind(component, view, R.layout.M6);
  }

  @NonNull
  public static FakeBoldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FakeBoldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FakeBoldTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FakeBoldTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FakeBoldTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // attach the returned root view itself.
    return (FakeBoldTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M6, null, false, component);
  }
}
