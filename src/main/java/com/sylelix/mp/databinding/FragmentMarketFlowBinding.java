/*
 * Abstract binding for layout q2 with 39 final fields: 33 views and six included bindings. The
 * views are a refresh layout and a list, northbound and southbound tabs and panels with their
 * charts, and two cn and hk blocks of the same shape, plus a loading view. The subclass casts each
 * entry of the mapBindings array into the matching parameter of the protected constructor. The
 * static inflate and bind overloads route to inflateInternal or ViewDataBinding.bind with
 * R.layout.q2.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.chart.CNCapitalFlowView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import views.LoadingView;

/**
 * Market flow page: index row, northbound/southbound connect flow with its charts and 5/20/60-day
 * totals, and the A-share and HK ranking lists.
 */
public abstract class FragmentMarketFlowBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView zsRv;

  @NonNull
  public final TextView northboundTab;

  @NonNull
  public final TextView southboundTab;

  @NonNull
  public final TextView flowTipTv;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Filled from slot 2, the container that, in the Impl's include table, also holds the amount
   * includes I3 and J3.
   */
  @NonNull
  public final LinearLayout northboundLayout;

  /**
   * I3 and J3 come from slots 6 and 7, both MarketFlowAmountBinding includes nested in
   * northboundLayout; their inner views are reached through these bindings, not through fields
   * here.
   */
  @NonNull
  public final MarketFlowAmountBinding I3;

  @NonNull
  public final MarketFlowAmountBinding J3;

  @NonNull
  public final View northExtraStart;

  /**
   * Found by the id of the same name at slot 17, between northExtraStart at 16 and northExtraEnd
   * at 18.
   */
  @NonNull
  public final CNCapitalFlowView G3;

  @NonNull
  public final View northExtraEnd;

  /**
   * Slot 3; mirrors northboundLayout, with O3 and P3 nested at slots 8 and 9, and H3 from slot 19.
   */
  @NonNull
  public final LinearLayout southboundLayout;

  @NonNull
  public final MarketFlowAmountBinding O3;

  @NonNull
  public final MarketFlowAmountBinding P3;

  @NonNull
  public final CNCapitalFlowView H3;

  @NonNull
  public final TextView shLabel;

  @NonNull
  public final TextView szLabel;

  /**
   * shFlow and szFlow are the two market_flow_period includes at slots 4 and 5, nested in the
   * LinearLayout at slot 1 that the Impl keeps as mboundView1.
   */
  @NonNull
  public final MarketFlowPeriodBinding shFlow;

  @NonNull
  public final MarketFlowPeriodBinding szFlow;

  /**
   * The cn and hk blocks use slots 22 to 30 and 31 to 39 in the same order: top text, tab layout,
   * pager, two sort rows each with an icon, list and bottom text. Several come from ids whose
   * names differ from the field names, such as wb for cnTopMore and xb for hkTopMore.
   */
  @NonNull
  public final TextView cnTopMore;

  @NonNull
  public final SlidingTabLayout2 cnTabLayout;

  @NonNull
  public final ViewPager2 cnViewPager;

  @NonNull
  public final LinearLayout cnPriceSort;

  @NonNull
  public final ImageView cnPriceSortIcon;

  @NonNull
  public final LinearLayout cnGainSort;

  @NonNull
  public final ImageView cnGainSortIcon;

  @NonNull
  public final RecyclerView cnRankRv;

  @NonNull
  public final TextView cnAllMore;

  @NonNull
  public final TextView hkTopMore;

  @NonNull
  public final SlidingTabLayout2 hkTabLayout;

  @NonNull
  public final ViewPager2 hkViewPager;

  @NonNull
  public final LinearLayout hkPriceSort;

  @NonNull
  public final ImageView hkPriceSortIcon;

  @NonNull
  public final LinearLayout hkGainSort;

  @NonNull
  public final ImageView hkGainSortIcon;

  @NonNull
  public final RecyclerView hkRankRv;

  @NonNull
  public final TextView hkAllMore;

  /**
   * Slot 40, the highest index an array of 41 can hold.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Parameters are matched to the Impl's casts by position, not by name. Adding or moving a view
   * means changing this list, the Impl's casts and the id table together.
   */
  protected FragmentMarketFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView zsRv,
      TextView northboundTab,
      TextView southboundTab,
      TextView flowTipTv,
      TextView updateTimeTv,
      LinearLayout northboundLayout,
      MarketFlowAmountBinding I3,
      MarketFlowAmountBinding J3,
      View northExtraStart,
      CNCapitalFlowView G3,
      View northExtraEnd,
      LinearLayout southboundLayout,
      MarketFlowAmountBinding O3,
      MarketFlowAmountBinding P3,
      CNCapitalFlowView H3,
      TextView shLabel,
      TextView szLabel,
      MarketFlowPeriodBinding shFlow,
      MarketFlowPeriodBinding szFlow,
      TextView cnTopMore,
      SlidingTabLayout2 cnTabLayout,
      ViewPager2 cnViewPager,
      LinearLayout cnPriceSort,
      ImageView cnPriceSortIcon,
      LinearLayout cnGainSort,
      ImageView cnGainSortIcon,
      RecyclerView cnRankRv,
      TextView cnAllMore,
      TextView hkTopMore,
      SlidingTabLayout2 hkTabLayout,
      ViewPager2 hkViewPager,
      LinearLayout hkPriceSort,
      ImageView hkPriceSortIcon,
      LinearLayout hkGainSort,
      ImageView hkGainSortIcon,
      RecyclerView hkRankRv,
      TextView hkAllMore,
      LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.zsRv = zsRv;
    this.northboundTab = northboundTab;
    this.southboundTab = southboundTab;
    this.flowTipTv = flowTipTv;
    this.updateTimeTv = updateTimeTv;
    this.northboundLayout = northboundLayout;
    this.I3 = I3;
    this.J3 = J3;
    this.northExtraStart = northExtraStart;
    this.G3 = G3;
    this.northExtraEnd = northExtraEnd;
    this.southboundLayout = southboundLayout;
    this.O3 = O3;
    this.P3 = P3;
    this.H3 = H3;
    this.shLabel = shLabel;
    this.szLabel = szLabel;
    this.shFlow = shFlow;
    this.szFlow = szFlow;
    this.cnTopMore = cnTopMore;
    this.cnTabLayout = cnTabLayout;
    this.cnViewPager = cnViewPager;
    this.cnPriceSort = cnPriceSort;
    this.cnPriceSortIcon = cnPriceSortIcon;
    this.cnGainSort = cnGainSort;
    this.cnGainSortIcon = cnGainSortIcon;
    this.cnRankRv = cnRankRv;
    this.cnAllMore = cnAllMore;
    this.hkTopMore = hkTopMore;
    this.hkTabLayout = hkTabLayout;
    this.hkViewPager = hkViewPager;
    this.hkPriceSort = hkPriceSort;
    this.hkPriceSortIcon = hkPriceSortIcon;
    this.hkGainSort = hkGainSort;
    this.hkGainSortIcon = hkGainSortIcon;
    this.hkRankRv = hkRankRv;
    this.hkAllMore = hkAllMore;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentMarketFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; the deprecated overload below does the inflating with
    // R.layout.q2.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketFlowBinding>inflateInternal(inflater, R.layout.q2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached.
    return ViewDataBinding.<FragmentMarketFlowBinding>inflateInternal(inflater, R.layout.q2, null, false, component);
  }

  public static FragmentMarketFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for a view inflated from q2 to this type.
    return (FragmentMarketFlowBinding) bind(component, view, R.layout.q2);
  }
}
