/*
 * Holds final references to the twenty-four views of the activity_calendar layout. It offers
 * inflate overloads that build that layout and bind overloads that wrap an existing tree from it.
 * The component-less overloads fetch DataBindingUtil.getDefaultComponent() and pass it to their
 * deprecated twins, and all work then goes through ViewDataBinding with the same layout id.
 * ActivityCalendarBindingImpl fills the fields once through the protected constructor. Callers
 * then drive the calendar, the filter and the news list through these fields without any lookup by
 * id.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Calendar news: the month or week calendar with its headers, the type filter and the news list.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar netTipView;

  /**
   * Typed as plain View, like expandedHeader, toggleView and emptyView. Callers can show or hide
   * it, but need a cast to use any narrower type.
   */
  @NonNull
  public final View collapsedHeader;

  @NonNull
  public final View expandedHeader;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleFirstUnit;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvTitleSecondUnit;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthUnit;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvWeekday;

  /**
   * rgMode, rbDay and rbWeek are held separately, so a caller can check a single button directly
   * or listen on the group as a whole.
   */
  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final View toggleView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * CalendarLayout and CalendarView come from the com.haibin.calendarview library. Each has its
   * own reference, so the calendar can be driven without finding it inside its layout.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvTypes;

  /**
   * The refresh layout and rvNews are separate references, so the news adapter can be set without
   * searching inside the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final View emptyView;

  /**
   * Only subclasses call this. The first three arguments go unchanged to ViewDataBinding, and each
   * of the twenty-four views is stored by its position. Many neighbours share the TextView type,
   * so swapping, say, tvMonth and tvMonthUnit would compile and quietly swap the two fields.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar netTipView,
      View collapsedHeader,
      View expandedHeader,
      TextView tvTitleFirst,
      TextView tvTitleFirstUnit,
      TextView tvTitleSecond,
      TextView tvTitleSecondUnit,
      TextView tvMonth,
      TextView tvMonthUnit,
      TextView tvDay,
      TextView tvDayUnit,
      TextView tvWeekday,
      RadioGroup rgMode,
      RadioButton rbDay,
      RadioButton rbWeek,
      TextView tvBackToday,
      View toggleView,
      ImageView ivArrow,
      CalendarLayout calendarLayout,
      CalendarView calendarView,
      RecyclerView rvTypes,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvNews,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netTipView = netTipView;
    this.collapsedHeader = collapsedHeader;
    this.expandedHeader = expandedHeader;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleFirstUnit = tvTitleFirstUnit;
    this.tvTitleSecond = tvTitleSecond;
    this.tvTitleSecondUnit = tvTitleSecondUnit;
    this.tvMonth = tvMonth;
    this.tvMonthUnit = tvMonthUnit;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvWeekday = tvWeekday;
    this.rgMode = rgMode;
    this.rbDay = rbDay;
    this.rbWeek = rbWeek;
    this.tvBackToday = tvBackToday;
    this.toggleView = toggleView;
    this.ivArrow = ivArrow;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.rvTypes = rvTypes;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
    this.emptyView = emptyView;
  }

  /**
   * When attachToRoot is true the new tree is added to root. Otherwise root only supplies the top
   * view's layout parameters.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation ends in inflateInternal with activity_calendar, and the type argument fixes
    // the result type.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the top view's layout parameters from the XML are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  /**
   * Wraps views that already exist, using the default component.
   */
  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (ActivityCalendarBinding) bind(component, view, R.layout.activity_calendar);
  }
}
