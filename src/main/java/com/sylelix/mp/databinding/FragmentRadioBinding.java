/*
 * Gives typed access to the fragment_radio layout: a BaseBar, a RadioGroup and four RadioButtons.
 * The static factories either inflate R.layout.fragment_radio through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind. The
 * factories without a component argument delegate to their deprecated forms using
 * DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;

/**
 * Abstract, so callers receive the concrete binding produced by the library rather than
 * constructing one.
 */
public abstract class FragmentRadioBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final RadioButton fourthRadioButton;

  /**
   * The view fields are final and set only here, so pointing at other views requires a new
   * binding.
   */
  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstRadioButton, BaseBar baseBar, RadioButton secondRadioButton,
      RadioGroup radioGroup, RadioButton thirdRadioButton, RadioButton fourthRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadioButton = firstRadioButton;
    this.baseBar = baseBar;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
  }

  @NonNull
  public static FragmentRadioBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root yields a detached hierarchy regardless of attachToRoot.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, null, false, component);
  }

  public static FragmentRadioBinding bind(@NonNull View view) {
    // Use on a view already inflated from fragment_radio; the binding's fields then point into
    // that existing hierarchy.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRadioBinding) ViewDataBinding.bind(component, view, R.layout.fragment_radio);
  }
}
