package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * Calendar news: the month or week calendar with its headers, the type filter and the news list.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final views.BaseBar netTipView;

  @NonNull
  public final android.view.View collapsedHeader;

  @NonNull
  public final android.view.View expandedHeader;

  @NonNull
  public final android.widget.TextView tvTitleFirst;

  @NonNull
  public final android.widget.TextView tvTitleFirstUnit;

  @NonNull
  public final android.widget.TextView tvTitleSecond;

  @NonNull
  public final android.widget.TextView tvTitleSecondUnit;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvMonthUnit;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvDayUnit;

  @NonNull
  public final android.widget.TextView tvWeekday;

  @NonNull
  public final android.widget.RadioGroup rgMode;

  @NonNull
  public final android.widget.RadioButton rbDay;

  @NonNull
  public final android.widget.RadioButton rbWeek;

  @NonNull
  public final android.widget.TextView tvBackToday;

  @NonNull
  public final android.view.View toggleView;

  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final com.haibin.calendarview.CalendarLayout calendarLayout;

  @NonNull
  public final com.haibin.calendarview.CalendarView calendarView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTypes;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNews;

  @NonNull
  public final android.view.View emptyView;

  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      views.BaseBar netTipView,
      android.view.View collapsedHeader,
      android.view.View expandedHeader,
      android.widget.TextView tvTitleFirst,
      android.widget.TextView tvTitleFirstUnit,
      android.widget.TextView tvTitleSecond,
      android.widget.TextView tvTitleSecondUnit,
      android.widget.TextView tvMonth,
      android.widget.TextView tvMonthUnit,
      android.widget.TextView tvDay,
      android.widget.TextView tvDayUnit,
      android.widget.TextView tvWeekday,
      android.widget.RadioGroup rgMode,
      android.widget.RadioButton rbDay,
      android.widget.RadioButton rbWeek,
      android.widget.TextView tvBackToday,
      android.view.View toggleView,
      android.widget.ImageView ivArrow,
      com.haibin.calendarview.CalendarLayout calendarLayout,
      com.haibin.calendarview.CalendarView calendarView,
      androidx.recyclerview.widget.RecyclerView rvTypes,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvNews,
      android.view.View emptyView) {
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

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalendarBinding) bind(component, view, R.layout.activity_calendar);
  }
}
