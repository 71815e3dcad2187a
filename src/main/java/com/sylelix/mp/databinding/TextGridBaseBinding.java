/*
 * Keeps typed references to thirteen views of one layout: twelve TextViews and one LinearLayout
 * held in the field named rootLayout. It has no inflate or bind factories, so instances come only
 * from a subclass that locates the views and passes them to the protected constructor in order.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references of the layout that TextGridBinding2 binds.
 */
public abstract class TextGridBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView y2;

  @NonNull
  public final TextView z2;

  @NonNull
  public final TextView U6;

  @NonNull
  public final TextView V6;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView ia;

  @NonNull
  public final TextView ja;

  @NonNull
  public final TextView Bc;

  @NonNull
  public final TextView Dc;

  @NonNull
  public final TextView Pj;

  @NonNull
  public final TextView Qj;

  @NonNull
  public final TextView an;

  @NonNull
  public final TextView cn;

  /**
   * Order matters: all but one parameter are TextViews, so swapping two arguments still compiles
   * but stores the wrong view in each field.
   */
  protected TextGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView y2,
      TextView z2,
      TextView U6,
      TextView V6,
      LinearLayout rootLayout,
      TextView ia,
      TextView ja,
      TextView Bc,
      TextView Dc,
      TextView Pj,
      TextView Qj,
      TextView an,
      TextView cn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.y2 = y2;
    this.z2 = z2;
    this.U6 = U6;
    this.V6 = V6;
    this.rootLayout = rootLayout;
    this.ia = ia;
    this.ja = ja;
    this.Bc = Bc;
    this.Dc = Dc;
    this.Pj = Pj;
    this.Qj = Qj;
    this.an = an;
    this.cn = cn;
  }
}
