/*
 * Gives typed access to the views of a simulated account page: a refreshable container, an asset
 * summary of total, today's and position profit figures each with a rate, a paged menu and its
 * indicator, an asset list, a tab bar, and position and entrust lists each with a header and an
 * empty layout. Static factories inflate or bind R.layout.simulate_account. The constructor only
 * stores the thirty views it receives, in a fixed order, so the final fields are the only state.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.indicator.base.BaseIndicatorView;

import com.sylelix.mp.R;

/**
 * A simulated account: asset summary, menu pages, and the position and open-order lists.
 */
public abstract class SimulateAccountBinding extends ViewDataBinding {
  /**
   * The first view argument. Its declared type must match the view the layout gives this id, or
   * the concrete binding fails on its cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final TextView tvSelect;

  /**
   * The summary figures come in value and rate pairs: tvTotalProfit with tvTotalProfitRate,
   * tvTodayProfit with tvTodayProfitRate, and tvPositionProfit with tvPositionProfitRate.
   */
  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvTotalProfitRate;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final TextView tvTodayProfitRate;

  @NonNull
  public final TextView tvPositionProfit;

  @NonNull
  public final TextView tvPositionProfitRate;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvAvailableAsset;

  @NonNull
  public final TextView tvOnekeyRebuild;

  /**
   * A TextView field like the summary figures, although its name starts with btn.
   */
  @NonNull
  public final TextView btnRecord;

  /**
   * Nothing in this binding links menuIndicator to this pager. Any pairing between the two has to
   * be made by the code that holds the binding.
   */
  @NonNull
  public final ViewPager2 vpMenu;

  @NonNull
  public final BaseIndicatorView menuIndicator;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final LinearLayout positionHeader;

  /**
   * The position and entrust lists each have their own header and empty layout as separate fields.
   * This binding sets no visibility on any of them.
   */
  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final LinearLayout positionEmpty;

  @NonNull
  public final LinearLayout entrustHeader;

  @NonNull
  public final RecyclerView rvEntrust;

  @NonNull
  public final LinearLayout entrustEmpty;

  /**
   * Separate from positionEmpty and entrustEmpty, so all three empty layouts can be shown or
   * hidden independently.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout accountHeader;

  @NonNull
  public final TextView tvAccountCurrency;

  @NonNull
  public final TextView tvMatchPeriod;

  /**
   * The thirty view parameters follow the order of slots 1 to 30 in the concrete binding's array.
   * Adding or moving one means changing the field, this parameter list and the slot mapping
   * together.
   */
  protected SimulateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      LinearLayout contentLayout,
      LinearLayout assetLayout,
      TextView tvSelect,
      TextView tvTotalAsset,
      TextView tvTotalProfit,
      TextView tvTotalProfitRate,
      TextView tvTodayProfit,
      TextView tvTodayProfitRate,
      TextView tvPositionProfit,
      TextView tvPositionProfitRate,
      TextView tvMarketValue,
      TextView tvAvailableAsset,
      TextView tvOnekeyRebuild,
      TextView btnRecord,
      ViewPager2 vpMenu,
      BaseIndicatorView menuIndicator,
      RecyclerView rvAsset,
      CommonTabLayout tabLayout,
      TextView tvListTitle,
      LinearLayout positionHeader,
      RecyclerView rvPosition,
      LinearLayout positionEmpty,
      LinearLayout entrustHeader,
      RecyclerView rvEntrust,
      LinearLayout entrustEmpty,
      LinearLayout emptyLayout,
      LinearLayout accountHeader,
      TextView tvAccountCurrency,
      TextView tvMatchPeriod) {
    // The local field count goes to the superclass unchanged, and the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.assetLayout = assetLayout;
    this.tvSelect = tvSelect;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTotalProfitRate = tvTotalProfitRate;
    this.tvTodayProfit = tvTodayProfit;
    this.tvTodayProfitRate = tvTodayProfitRate;
    this.tvPositionProfit = tvPositionProfit;
    this.tvPositionProfitRate = tvPositionProfitRate;
    this.tvMarketValue = tvMarketValue;
    this.tvAvailableAsset = tvAvailableAsset;
    this.tvOnekeyRebuild = tvOnekeyRebuild;
    this.btnRecord = btnRecord;
    this.vpMenu = vpMenu;
    this.menuIndicator = menuIndicator;
    this.rvAsset = rvAsset;
    this.tabLayout = tabLayout;
    this.tvListTitle = tvListTitle;
    this.positionHeader = positionHeader;
    this.rvPosition = rvPosition;
    this.positionEmpty = positionEmpty;
    this.entrustHeader = entrustHeader;
    this.rvEntrust = rvEntrust;
    this.entrustEmpty = entrustEmpty;
    this.emptyLayout = emptyLayout;
    this.accountHeader = accountHeader;
    this.tvAccountCurrency = tvAccountCurrency;
    this.tvMatchPeriod = tvMatchPeriod;
  }

  @NonNull
  public static SimulateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimulateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the inflated simulate_account layout whether or not it is attached to
    // root.
    return ViewDataBinding.<SimulateAccountBinding>inflateInternal(inflater, R.layout.simulate_account, root, attachToRoot, component);
  }

  @NonNull
  public static SimulateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimulateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return ViewDataBinding.<SimulateAccountBinding>inflateInternal(inflater, R.layout.simulate_account, null, false, component);
  }

  public static SimulateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimulateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns, so view must come from
    // simulate_account.
    return (SimulateAccountBinding) bind(component, view, R.layout.simulate_account);
  }
}
