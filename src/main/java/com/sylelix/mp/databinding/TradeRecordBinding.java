/*
 * Holds twelve typed view references for the trade_record layout, among them a BaseBar, two
 * RecyclerViews, a SmartRefreshLayout and a CalendarSelectView, and offers static factories for
 * getting a binding. The inflate overloads create a new tree from trade_record, either under an
 * optional parent or, in the one-argument forms, with no parent. The bind overloads wrap a view
 * already inflated from it. Overloads without a component supply DataBindingUtil's default
 * component and forward to their deprecated counterparts, which call ViewDataBinding with
 * R.layout.trade_record.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;
import views.CalendarSelectView;

import com.sylelix.mp.R;

/**
 * TRS trade records: date and status filters, the record list and its empty view.
 */
public abstract class TradeRecordBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final LinearLayout dateFilter;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView statusFilter;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final CalendarSelectView calendarView;

  /**
   * The twelve view parameters follow the field order. The three TextViews are adjacent and three
   * of the parameters are LinearLayouts, so a subclass that swaps two of them compiles but binds
   * the wrong view.
   */
  protected TradeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      LinearLayout dateFilter,
      TextView startDateText,
      TextView endDateText,
      TextView statusFilter,
      ImageView filterIcon,
      SmartRefreshLayout refreshLayout,
      RecyclerView recordList,
      LinearLayout emptyView,
      LinearLayout filterPanel,
      RecyclerView statusList,
      CalendarSelectView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.dateFilter = dateFilter;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.statusFilter = statusFilter;
    this.filterIcon = filterIcon;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.emptyView = emptyView;
    this.filterPanel = filterPanel;
    this.statusList = statusList;
    this.calendarView = calendarView;
  }

  @NonNull
  public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeRecordBinding>inflateInternal(inflater, R.layout.trade_record, root, attachToRoot, component);
  }

  @NonNull
  public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns an unattached tree whose XML layout parameters apply only
    // once the caller adds it to a container.
    return ViewDataBinding.<TradeRecordBinding>inflateInternal(inflater, R.layout.trade_record, null, false, component);
  }

  public static TradeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so this cast holds for views inflated
    // from trade_record.
    return (TradeRecordBinding) bind(component, view, R.layout.trade_record);
  }
}
