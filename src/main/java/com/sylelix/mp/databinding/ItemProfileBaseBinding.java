/*
 * Holds final references to seventeen views and passes the binding component, root view and local
 * field count up to ViewDataBinding. A concrete subclass finds the views and hands them in through
 * the one protected constructor. The fields are set once there and are read-only afterwards.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;

/**
 * View references of the layout that ItemProfileBinding binds.
 */
public abstract class ItemProfileBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView I;

  @NonNull
  public final DinTextView Id;

  @NonNull
  public final TextView Jd;

  @NonNull
  public final FrameLayout Kd;

  @NonNull
  public final DinTextView Ld;

  @NonNull
  public final TextView Md;

  @NonNull
  public final DinTextView Nd;

  @NonNull
  public final TextView Od;

  @NonNull
  public final DinTextView Pd;

  @NonNull
  public final TextView Qd;

  @NonNull
  public final DinTextView Rd;

  @NonNull
  public final TextView Sd;

  @NonNull
  public final DinTextView Td;

  @NonNull
  public final ImageView wi;

  @NonNull
  public final TextView Rj;

  @NonNull
  public final TextView bm;

  @NonNull
  public final TextView cm;

  protected ItemProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView I,
      DinTextView Id,
      TextView Jd,
      FrameLayout Kd,
      DinTextView Ld,
      TextView Md,
      DinTextView Nd,
      TextView Od,
      DinTextView Pd,
      TextView Qd,
      DinTextView Rd,
      TextView Sd,
      DinTextView Td,
      ImageView wi,
      TextView Rj,
      TextView bm,
      TextView cm) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored by position, and several neighbours share a type (DinTextView,
    // TextView), so a subclass that swaps two of them compiles but binds the wrong view.
    this.I = I;
    this.Id = Id;
    this.Jd = Jd;
    this.Kd = Kd;
    this.Ld = Ld;
    this.Md = Md;
    this.Nd = Nd;
    this.Od = Od;
    this.Pd = Pd;
    this.Qd = Qd;
    this.Rd = Rd;
    this.Sd = Sd;
    this.Td = Td;
    this.wi = wi;
    this.Rj = Rj;
    this.bm = bm;
    this.cm = cm;
  }
}
