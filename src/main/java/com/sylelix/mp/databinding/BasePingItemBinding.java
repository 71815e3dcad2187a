package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;
import views.PingTextView;

import com.sylelix.mp.R;

/**
 * View references of the layout that PingItemBinding2 binds.
 */
public abstract class BasePingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView R2;

  @NonNull
  public final TextView O3;

  @NonNull
  public final TextView Y5;

  @NonNull
  public final PingTextView Aa;

  @NonNull
  public final TextView Ab;

  @NonNull
  public final DinTextView Ob;

  @NonNull
  public final DinTextView tc;

  @NonNull
  public final TextView he;

  @NonNull
  public final RelativeLayout ie;

  @NonNull
  public final DinTextView je;

  @NonNull
  public final TextView Ie;

  @NonNull
  public final RelativeLayout Je;

  @NonNull
  public final TextView Kp;

  @NonNull
  public final DinTextView Qp;

  protected BasePingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView R2,
      TextView O3,
      TextView Y5,
      PingTextView Aa,
      TextView Ab,
      DinTextView Ob,
      DinTextView tc,
      TextView he,
      RelativeLayout ie,
      DinTextView je,
      TextView Ie,
      RelativeLayout Je,
      TextView Kp,
      DinTextView Qp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.R2 = R2;
    this.O3 = O3;
    this.Y5 = Y5;
    this.Aa = Aa;
    this.Ab = Ab;
    this.Ob = Ob;
    this.tc = tc;
    this.he = he;
    this.ie = ie;
    this.je = je;
    this.Ie = Ie;
    this.Je = Je;
    this.Kp = Kp;
    this.Qp = Qp;
  }

  @NonNull
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasePingItemBinding>inflateInternal(inflater, R.layout.T6, root, attachToRoot, component);
  }

  @NonNull
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasePingItemBinding>inflateInternal(inflater, R.layout.T6, null, false, component);
  }

  public static BasePingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasePingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasePingItemBinding) bind(component, view, R.layout.T6);
  }
}
