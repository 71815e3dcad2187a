/*
 * Stores thirty-four view references that a subclass resolves from the layout and hands to the
 * constructor: thirty TextViews, three RelativeLayouts and one LinearLayout. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then assigns each
 * argument to the field of the same name. There are no inflate or bind factories, so a subclass
 * constructor is the only way to get an instance.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references of the layout that ItemDetailBinding binds.
 */
public abstract class ItemDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView J3;

  @NonNull
  public final TextView K3;

  @NonNull
  public final TextView e4;

  @NonNull
  public final TextView f4;

  @NonNull
  public final TextView s4;

  @NonNull
  public final TextView t4;

  @NonNull
  public final RelativeLayout K5;

  @NonNull
  public final RelativeLayout R5;

  @NonNull
  public final TextView l6;

  @NonNull
  public final TextView m6;

  @NonNull
  public final TextView L6;

  @NonNull
  public final TextView M6;

  @NonNull
  public final TextView N6;

  @NonNull
  public final TextView O6;

  @NonNull
  public final TextView I8;

  @NonNull
  public final TextView J8;

  @NonNull
  public final TextView K8;

  @NonNull
  public final TextView L8;

  @NonNull
  public final TextView P8;

  @NonNull
  public final TextView Q8;

  /**
   * Held as a field of its own, alongside the _root given to ViewDataBinding. This class does not
   * check whether the two are the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView Db;

  @NonNull
  public final TextView Eb;

  @NonNull
  public final RelativeLayout zi;

  @NonNull
  public final TextView fo;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView po;

  @NonNull
  public final TextView qo;

  @NonNull
  public final TextView Bo;

  @NonNull
  public final TextView Co;

  @NonNull
  public final TextView Eo;

  @NonNull
  public final TextView Fo;

  @NonNull
  public final TextView Ip;

  @NonNull
  public final TextView Jp;

  /**
   * Thirty of the parameters are TextView, so swapping two of them in a call still compiles but
   * binds the wrong views. The order must follow the field declarations exactly.
   */
  protected ItemDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView J3,
      TextView K3,
      TextView e4,
      TextView f4,
      TextView s4,
      TextView t4,
      RelativeLayout K5,
      RelativeLayout R5,
      TextView l6,
      TextView m6,
      TextView L6,
      TextView M6,
      TextView N6,
      TextView O6,
      TextView I8,
      TextView J8,
      TextView K8,
      TextView L8,
      TextView P8,
      TextView Q8,
      LinearLayout rootLayout,
      TextView Db,
      TextView Eb,
      RelativeLayout zi,
      TextView fo,
      TextView go,
      TextView po,
      TextView qo,
      TextView Bo,
      TextView Co,
      TextView Eo,
      TextView Fo,
      TextView Ip,
      TextView Jp) {
    // ViewDataBinding is set up first, and only then are the view fields assigned one by one.
    super(_bindingComponent, _root, _localFieldCount);
    this.J3 = J3;
    this.K3 = K3;
    this.e4 = e4;
    this.f4 = f4;
    this.s4 = s4;
    this.t4 = t4;
    this.K5 = K5;
    this.R5 = R5;
    this.l6 = l6;
    this.m6 = m6;
    this.L6 = L6;
    this.M6 = M6;
    this.N6 = N6;
    this.O6 = O6;
    this.I8 = I8;
    this.J8 = J8;
    this.K8 = K8;
    this.L8 = L8;
    this.P8 = P8;
    this.Q8 = Q8;
    this.rootLayout = rootLayout;
    this.Db = Db;
    this.Eb = Eb;
    this.zi = zi;
    this.fo = fo;
    this.go = go;
    this.po = po;
    this.qo = qo;
    this.Bo = Bo;
    this.Co = Co;
    this.Eo = Eo;
    this.Fo = Fo;
    this.Ip = Ip;
    this.Jp = Jp;
  }
}
