/*
 * Exposes the views of a simulated order-entry screen, with static factories that inflate layout
 * R.layout.G0 or attach to an existing view of it. The screen has a title bar, refreshable
 * content, a stock search row and quote texts, buy and sell choices, a price-type selector with
 * its tip panel, price and quantity edit texts each flanked by cut and add image views, a quantity
 * list, maximum-quantity, amount and expiry rows, a submit control and a loading overlay. The
 * constructor only stores the thirty-five views in a fixed order, so the final fields are the only
 * state. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated ones.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Simulated order entry: stock, price and quantity inputs, buy/sell, price type and expiry.
 */
public abstract class SimulateFirmBargainBinding extends ViewDataBinding {
  /**
   * A BaseBar, like the settings screen's networkTip, not a plain layout.
   */
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvLatestPrice;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeRate;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final TextView tvAssetName;

  /**
   * tvBuy and tvSell are separate TextViews. Nothing in this binding makes them exclusive or
   * tracks which one is chosen.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final LinearLayout priceTypeLayout;

  @NonNull
  public final TextView tvPriceType;

  /**
   * The tip panel and its title and description texts are exposed separately from priceTypeLayout.
   * This binding sets no visibility or text on them.
   */
  @NonNull
  public final LinearLayout priceTypeTipLayout;

  @NonNull
  public final TextView tvPriceTypeTitle;

  @NonNull
  public final TextView tvPriceTypeDesc;

  /**
   * Nothing here ties the cut and add image views to editPrice. Changing the price by steps, and
   * checking it against the tvPriceMinTip and tvPriceMaxTip texts, must be done by the code that
   * holds the binding.
   */
  @NonNull
  public final ImageView btnCutPrice;

  /**
   * Holds whatever the user typed. This binding attaches no watcher or input filter to it.
   */
  @NonNull
  public final EditText editPrice;

  @NonNull
  public final ImageView btnAddPrice;

  @NonNull
  public final TextView tvPriceMinTip;

  @NonNull
  public final TextView tvPriceMaxTip;

  /**
   * The quantity inputs use the same cut, edit and add layout as the price inputs, with the same
   * lack of wiring.
   */
  @NonNull
  public final ImageView btnCutNum;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final ImageView btnAddNum;

  /**
   * Only the view is exposed. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvTradeNum;

  @NonNull
  public final LinearLayout maxQtyLayout;

  @NonNull
  public final TextView tvMaxQtyLabel;

  @NonNull
  public final TextView tvMaxQty;

  /**
   * A plain TextView. Nothing in this binding computes an amount from editPrice and editNum.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final LinearLayout expireLayout;

  @NonNull
  public final TextView tvExpire;

  /**
   * A TextView, not a Button, although its name starts with btn.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * The loading indicator and its container are separate fields. This binding sets no visibility
   * on either of them.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  /**
   * The thirty-five view parameters come in the order the concrete binding reads its array slots.
   * Adding a view means adding a field, a parameter here and a matching slot together, in the same
   * position.
   */
  protected SimulateFirmBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      SmartRefreshLayout refreshLayout,
      LinearLayout searchLayout,
      TextView tvStockName,
      TextView tvMarket,
      TextView tvLatestPrice,
      TextView tvChange,
      TextView tvChangeRate,
      LinearLayout assetLayout,
      TextView tvAssetName,
      TextView tvBuy,
      TextView tvSell,
      LinearLayout priceTypeLayout,
      TextView tvPriceType,
      LinearLayout priceTypeTipLayout,
      TextView tvPriceTypeTitle,
      TextView tvPriceTypeDesc,
      ImageView btnCutPrice,
      EditText editPrice,
      ImageView btnAddPrice,
      TextView tvPriceMinTip,
      TextView tvPriceMaxTip,
      ImageView btnCutNum,
      EditText editNum,
      ImageView btnAddNum,
      RecyclerView rvTradeNum,
      LinearLayout maxQtyLayout,
      TextView tvMaxQtyLabel,
      TextView tvMaxQty,
      TextView tvAmount,
      LinearLayout expireLayout,
      TextView tvExpire,
      TextView btnSubmit,
      LinearLayout loadingLayout,
      AVLoadingIndicatorView loadingView) {
    // Receives the number of observable local fields from the concrete binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvStockName = tvStockName;
    this.tvMarket = tvMarket;
    this.tvLatestPrice = tvLatestPrice;
    this.tvChange = tvChange;
    this.tvChangeRate = tvChangeRate;
    this.assetLayout = assetLayout;
    this.tvAssetName = tvAssetName;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.priceTypeLayout = priceTypeLayout;
    this.tvPriceType = tvPriceType;
    this.priceTypeTipLayout = priceTypeTipLayout;
    this.tvPriceTypeTitle = tvPriceTypeTitle;
    this.tvPriceTypeDesc = tvPriceTypeDesc;
    this.btnCutPrice = btnCutPrice;
    this.editPrice = editPrice;
    this.btnAddPrice = btnAddPrice;
    this.tvPriceMinTip = tvPriceMinTip;
    this.tvPriceMaxTip = tvPriceMaxTip;
    this.btnCutNum = btnCutNum;
    this.editNum = editNum;
    this.btnAddNum = btnAddNum;
    this.rvTradeNum = rvTradeNum;
    this.maxQtyLayout = maxQtyLayout;
    this.tvMaxQtyLabel = tvMaxQtyLabel;
    this.tvMaxQty = tvMaxQty;
    this.tvAmount = tvAmount;
    this.expireLayout = expireLayout;
    this.tvExpire = tvExpire;
    this.btnSubmit = btnSubmit;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
  }

  @NonNull
  public static SimulateFirmBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimulateFirmBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated G0 layout, whether or not attachToRoot adds it to root.
    return ViewDataBinding.<SimulateFirmBargainBinding>inflateInternal(inflater, R.layout.G0, root, attachToRoot, component);
  }

  @NonNull
  public static SimulateFirmBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimulateFirmBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so root layout params in G0 stay unresolved until the view is
    // attached.
    return ViewDataBinding.<SimulateFirmBargainBinding>inflateInternal(inflater, R.layout.G0, null, false, component);
  }

  public static SimulateFirmBargainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimulateFirmBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows bind's base return type, so view must have been inflated from R.layout.G0.
    return (SimulateFirmBargainBinding) bind(component, view, R.layout.G0);
  }
}
