/*
 * Gives typed access to the views of a layout that holds a BaseBar, a CalendarSelectView, two
 * RecyclerViews, a SmartRefreshLayout, several LinearLayout sections and DinTextView and TextView
 * labels. bind wraps an existing view tree, and inflate creates one from R.layout.R0. Both routes
 * end in ViewDataBinding, and the binding it returns is cast to this class. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), which stays null unless the app
 * has set one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.CalendarSelectView;
import views.DinTextView;

public abstract class CalendarListBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final CalendarSelectView calendarView;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final DinTextView firstDateText;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final DinTextView secondDateText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each parameter is stored unchanged in the field of the same name. Several parameters share a
   * type: three LinearLayout sections, two DinTextViews and two RecyclerViews. Swapping two of
   * these would still compile but would point the fields at the wrong views, so the order must
   * match the field meanings.
   */
  protected CalendarListBinding(Object component, View root, int localFieldCount,
      BaseBar baseBar, CalendarSelectView calendarView, LinearLayout firstSection,
      LinearLayout secondSection, DinTextView firstDateText, View divider, RecyclerView firstList,
      LinearLayout thirdSection, DinTextView secondDateText, TextView summaryText,
      ImageView iconImage, RecyclerView secondList, SmartRefreshLayout refreshLayout) {
    super(component, root, localFieldCount);
    this.baseBar = baseBar;
    this.calendarView = calendarView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.firstDateText = firstDateText;
    this.divider = divider;
    this.firstList = firstList;
    this.thirdSection = thirdSection;
    this.secondDateText = secondDateText;
    this.summaryText = summaryText;
    this.iconImage = iconImage;
    this.secondList = secondList;
    this.refreshLayout = refreshLayout;
  }

  public static CalendarListBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component. The view passed in is
    // expected to come from the R.layout.R0 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarListBinding)ViewDataBinding.bind(component, view, R.layout.R0);
  }

  @NonNull
  public static CalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chains to the four-argument overload. For example, inflate(inflater, parent, false) inside
    // an adapter yields views sized by parent's layout parameters but leaves attaching them to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CalendarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.R0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false, and is the path
    // the single-argument inflate takes.
    return (CalendarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.R0, null, false, component);
  }
}
