/*
 * Holds final references to the eighteen views of the activity_firm_bargain layout and exposes
 * static ways to create them: inflate overloads build that layout, and bind overloads wrap a tree
 * already built from it. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to their deprecated twins, which pass the layout id to ViewDataBinding.
 * ActivityFirmBargainBindingImpl fills every field once through the protected constructor. Callers
 * then read input from the edit fields and write order facts into the text views directly.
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
 * Order entry for the securities counter account: buy and sell tabs, price and quantity, order facts and the submit button.
 */
public abstract class ActivityFirmBargainBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout o4;

  @NonNull
  public final View n4;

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

  /**
   * tvMarketStatus and marketStatus are two separate TextViews, so text set on one does not show
   * up in the other.
   */
  @NonNull
  public final TextView tvMarketStatus;

  @NonNull
  public final LinearLayout priceTypePicker;

  /**
   * An EditText, so user input is read from it, not only written to it.
   */
  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText R3;

  @NonNull
  public final TextView marketStatus;

  @NonNull
  public final TextView maxQtyText;

  @NonNull
  public final TextView U3;

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final TextView maxBuyNum;

  @NonNull
  public final TextView tvExpire;

  /**
   * Declared as a TextView even though it submits. Click listeners can attach to any View.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Only subclasses call this. The first three arguments go to ViewDataBinding, and the views are
   * stored by position. Most of them share the TextView type, so swapping two of them compiles and
   * silently swaps the fields.
   */
  protected ActivityFirmBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout o4,
      View n4,
      TextView tvBuy,
      TextView tvSell,
      TextView tvMarket,
      TextView tvStockName,
      TextView tvLatestPrice,
      TextView tvMarketStatus,
      LinearLayout priceTypePicker,
      EditText editPrice,
      EditText R3,
      TextView marketStatus,
      TextView maxQtyText,
      TextView U3,
      TextView lastPrice,
      TextView maxBuyNum,
      TextView tvExpire,
      TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.o4 = o4;
    this.n4 = n4;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.tvMarket = tvMarket;
    this.tvStockName = tvStockName;
    this.tvLatestPrice = tvLatestPrice;
    this.tvMarketStatus = tvMarketStatus;
    this.priceTypePicker = priceTypePicker;
    this.editPrice = editPrice;
    this.R3 = R3;
    this.marketStatus = marketStatus;
    this.maxQtyText = maxQtyText;
    this.U3 = U3;
    this.lastPrice = lastPrice;
    this.maxBuyNum = maxBuyNum;
    this.tvExpire = tvExpire;
    this.btnSubmit = btnSubmit;
  }

  /**
   * When attachToRoot is true the new tree is added to root. Otherwise root only supplies layout
   * parameters for the top view.
   */
  @NonNull
  public static ActivityFirmBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with activity_firm_bargain, and the type argument
    // fixes the return type.
    return ViewDataBinding.<ActivityFirmBargainBinding>inflateInternal(inflater, R.layout.activity_firm_bargain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmBargainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the top view's layout parameters from the XML are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityFirmBargainBinding>inflateInternal(inflater, R.layout.activity_firm_bargain, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones.
   */
  public static ActivityFirmBargainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the downcast.
    return (ActivityFirmBargainBinding) bind(component, view, R.layout.activity_firm_bargain);
  }
}
