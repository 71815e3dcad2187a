/*
 * Declares fourteen final view references and a constructor that fills them in the order given.
 * The base class records the binding component, root and observed field count, and each view
 * argument is stored in the field of the same name.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

/**
 * View references of the layout that ProductDetailBinding binds.
 */
public abstract class ProductDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView R2;

  @NonNull
  public final DinTextView O3;

  @NonNull
  public final DinTextView Y5;

  @NonNull
  public final PingTextView Aa;

  @NonNull
  public final TextView Ab;

  @NonNull
  public final FakeBoldTextView Ob;

  @NonNull
  public final DinTextView tc;

  @NonNull
  public final TextView he;

  @NonNull
  public final RelativeLayout ie;

  @NonNull
  public final DinTextView je;

  @NonNull
  public final DinTextView Ie;

  @NonNull
  public final RelativeLayout Je;

  @NonNull
  public final TextView Kp;

  @NonNull
  public final DinTextView Qp;

  /**
   * Arguments are matched by position, so a subclass must list its views in this order; swapping
   * two arguments of the same type, such as two DinTextView values, would compile but store the
   * wrong views.
   */
  protected ProductDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView R2,
      DinTextView O3,
      DinTextView Y5,
      PingTextView Aa,
      TextView Ab,
      FakeBoldTextView Ob,
      DinTextView tc,
      TextView he,
      RelativeLayout ie,
      DinTextView je,
      DinTextView Ie,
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
}
