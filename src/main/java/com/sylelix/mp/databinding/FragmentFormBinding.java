/*
 * Gives typed access to the views of the fragment_form layout, either by inflating that layout or
 * by binding to a hierarchy already inflated from it. The protected constructor stores eighteen
 * view references handed over by a concrete subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_form. Each
 * factory without a component parameter fills in DataBindingUtil's default component and delegates
 * to its deprecated counterpart, so both forms build the same kind of object.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.FakeBoldTextView;

/**
 * Being abstract, it is obtained only through the factories below, which return whatever concrete
 * binding the data binding library builds for this layout.
 */
public abstract class FragmentFormBinding extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final FakeBoldTextView boldTextView;

  protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, BaseBar baseBar, RadioButton radioButton, TextView titleView,
      TextView subtitleView, FrameLayout secondFrameLayout, RadioButton secondRadioButton,
      EditText firstEditText, ImageView firstImageView, ImageView secondImageView,
      EditText secondEditText, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, ImageView thirdImageView, ImageView fourthImageView,
      RadioGroup radioGroup, EditText thirdEditText, FakeBoldTextView boldTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.baseBar = baseBar;
    this.radioButton = radioButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondFrameLayout = secondFrameLayout;
    this.secondRadioButton = secondRadioButton;
    this.firstEditText = firstEditText;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.secondEditText = secondEditText;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.radioGroup = radioGroup;
    this.thirdEditText = thirdEditText;
    this.boldTextView = boldTextView;
  }

  @NonNull
  public static FragmentFormBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a parent and attachToRoot true the new hierarchy is added
    // to that parent, while a null parent leaves it detached.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAttached with a null parent and attachToRoot false.
    return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, null, false, component);
  }

  public static FragmentFormBinding bind(@NonNull View view) {
    // Binds an existing hierarchy instead of inflating a new one, after filling in the default
    // component.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, hence the cast; the layout id tells
    // the library which binding to build for the view.
    return (FragmentFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_form);
  }
}
