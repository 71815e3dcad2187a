/*
 * Holds typed references to the views of the order entry layout, so a screen can reach them
 * without looking them up by id. A caller gets an instance from inflate, which builds the view
 * tree from R.layout.activity_firm_bargain_trs, or from bind, which wraps a tree that already
 * exists. Both paths end in ViewDataBinding, which creates the concrete subclass. That subclass
 * fills every field once through the protected constructor. The fields are final, so each keeps
 * the same view for the life of the binding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * Order entry for the TRS account: buy and sell tabs, the account and order book slots, price and quantity, fee and total, the submit button.
 */
public abstract class ActivityFirmBargainTrsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout loadingView;

  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvLatestPrice;

  @NonNull
  public final TextView tvMarketStatus;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView tvTradeFare;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Receives the views already found and cast by the subclass. The subclass passes them in exactly
   * this parameter order, so adding, removing or moving a parameter means changing both classes,
   * or a view lands in the wrong field.
   */
  protected ActivityFirmBargainTrsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout loadingView,
      View progressBar,
      TextView tvBuy,
      TextView tvSell,
      TextView tvMarket,
      TextView tvStockName,
      TextView tvLatestPrice,
      TextView tvMarketStatus,
      LinearLayout accountLayout,
      EditText editPrice,
      TextView amountView,
      TextView hintView,
      TextView tvTradeFare,
      TextView totalAmount,
      TextView btnSubmit) {
    // The local field count is how many observable fields the binding watches; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.tvMarket = tvMarket;
    this.tvStockName = tvStockName;
    this.tvLatestPrice = tvLatestPrice;
    this.tvMarketStatus = tvMarketStatus;
    this.accountLayout = accountLayout;
    this.editPrice = editPrice;
    this.amountView = amountView;
    this.hintView = hintView;
    this.tvTradeFare = tvTradeFare;
    this.totalAmount = totalAmount;
    this.btnSubmit = btnSubmit;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot false, the inflated
   * root is not added to root, which then only supplies layout parameters.
   */
  @NonNull
  public static ActivityFirmBargainTrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form below. inflateInternal inflates
   * the layout and returns the binding that data binding creates for it, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityFirmBargainTrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmBargainTrsBinding>inflateInternal(inflater, R.layout.activity_firm_bargain_trs, root, attachToRoot, component);
  }

  /**
   * Behaves like passing a null parent with attachToRoot false, through the overload below.
   */
  @NonNull
  public static ActivityFirmBargainTrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmBargainTrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmBargainTrsBinding>inflateInternal(inflater, R.layout.activity_firm_bargain_trs, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_firm_bargain_trs, because the
   * layout id decides which binding class is built.
   */
  public static ActivityFirmBargainTrsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmBargainTrsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this class's subclass.
    return (ActivityFirmBargainTrsBinding) bind(component, view, R.layout.activity_firm_bargain_trs);
  }
}
