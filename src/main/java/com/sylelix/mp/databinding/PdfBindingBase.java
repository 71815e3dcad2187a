/*
 * Abstract holder for three views of a layout, a BaseBar, a PDFView and a CoolIndicator, kept in
 * the final fields j0, pd and re. It declares no inflate or bind factories, so instances come only
 * from a subclass constructor.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import views.BaseBar;
import views.CoolIndicator;

/**
 * View references of the layout that PdfBinding binds.
 */
public abstract class PdfBindingBase extends ViewDataBinding {
  @NonNull
  public final BaseBar j0;

  @NonNull
  public final PDFView pd;

  @NonNull
  public final CoolIndicator re;

  protected PdfBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar j0,
      PDFView pd,
      CoolIndicator re) {
    super(_bindingComponent, _root, _localFieldCount);
    this.j0 = j0;
    this.pd = pd;
    this.re = re;
  }
}
