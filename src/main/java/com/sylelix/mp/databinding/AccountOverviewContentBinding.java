/*
 * Declares fourteen view fields for R.layout.account_overview_content and the static ways to get a
 * binding for it. Both inflate methods go straight to ViewDataBinding.inflateInternal with
 * DataBindingUtil's default component. bind hands an inflated view to ViewDataBinding.bind with
 * the same layout id and casts the result. No overload takes a component, so a custom
 * DataBindingComponent cannot be supplied through this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sylelix.mp.R;

/**
 * Views of R.layout.account_overview_content: the account tab's total asset and the summary of
 * each account (counter, asset account, capital account, TRS) with its error or empty state.
 */
public abstract class AccountOverviewContentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView totalAssetText;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final TextView assetText;

  /**
   * Declared as a TextView despite its name, so this view is a single text view, not a group that
   * can hold children.
   */
  @NonNull
  public final TextView assetErrorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView fundsText;

  @NonNull
  public final TextView capitalText;

  /**
   * Like emptyLayout below and assetErrorLayout above, this is a plain TextView, so callers can
   * set its text and visibility but cannot add child views to it.
   */
  @NonNull
  public final TextView loadingLayout;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final LinearLayout exchangeInfoLayout;

  @NonNull
  public final TextView exchangeInfoText;

  @NonNull
  public final TextView exchangeInfoErrorLayout;

  protected AccountOverviewContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      TextView currencyText,
      TextView totalAssetText,
      LinearLayout assetLayout,
      TextView assetText,
      TextView assetErrorLayout,
      LinearLayout contentLayout,
      TextView fundsText,
      TextView capitalText,
      TextView loadingLayout,
      TextView emptyLayout,
      LinearLayout exchangeInfoLayout,
      TextView exchangeInfoText,
      TextView exchangeInfoErrorLayout) {
    // Fields are assigned in parameter order. Parameters of the same type, such as the ten
    // TextViews, would be swapped silently by a subclass that passed them in the wrong order.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.currencyText = currencyText;
    this.totalAssetText = totalAssetText;
    this.assetLayout = assetLayout;
    this.assetText = assetText;
    this.assetErrorLayout = assetErrorLayout;
    this.contentLayout = contentLayout;
    this.fundsText = fundsText;
    this.capitalText = capitalText;
    this.loadingLayout = loadingLayout;
    this.emptyLayout = emptyLayout;
    this.exchangeInfoLayout = exchangeInfoLayout;
    this.exchangeInfoText = exchangeInfoText;
    this.exchangeInfoErrorLayout = exchangeInfoErrorLayout;
  }

  @NonNull
  public static AccountOverviewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccountOverviewContentBinding>inflateInternal(inflater, R.layout.account_overview_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountOverviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root that the caller still has to
    // place in a container.
    return ViewDataBinding.<AccountOverviewContentBinding>inflateInternal(inflater, R.layout.account_overview_content, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AccountOverviewContentBinding bind(@NonNull View view) {
    return (AccountOverviewContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.account_overview_content);
  }
}
