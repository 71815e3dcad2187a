/*
 * Stores eight final view references handed in by a subclass constructor, after passing the
 * binding component, root and local field count to ViewDataBinding. It declares no inflate or bind
 * factories, so instances come only from a subclass.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import views.DinTextView;

/**
 * View references of the layout that ItemCalendarBinding binds.
 */
public abstract class ItemCalendarBaseBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView q1;

  @NonNull
  public final DinTextView h3;

  @NonNull
  public final TextView E3;

  @NonNull
  public final TextView F3;

  @NonNull
  public final TextView G3;

  @NonNull
  public final TextView H3;

  @NonNull
  public final ImageView ac;

  @NonNull
  public final ImageView Zd;

  /**
   * Arguments are stored unchanged and in declaration order. Since the fields are final and marked
   * NonNull, the subclass must pass views already resolved from the layout.
   */
  protected ItemCalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView q1,
      DinTextView h3,
      TextView E3,
      TextView F3,
      TextView G3,
      TextView H3,
      ImageView ac,
      ImageView Zd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.q1 = q1;
    this.h3 = h3;
    this.E3 = E3;
    this.F3 = F3;
    this.G3 = G3;
    this.H3 = H3;
    this.ac = ac;
    this.Zd = Zd;
  }
}
