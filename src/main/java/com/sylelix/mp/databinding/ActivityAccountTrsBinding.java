/*
 * Holds final references to the thirteen views of the activity_account_trs layout, and gives
 * static entry points that either inflate that layout or wrap a tree already inflated from it.
 * Each overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. That twin hands the layout id to ViewDataBinding.
 * ActivityAccountTrsBindingImpl supplies the views through the protected constructor, so callers
 * read each view as a field right after creation instead of searching by id.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * TRS account: the account and its picker, the asset totals, the position page and today's orders.
 */
public abstract class ActivityAccountTrsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView noAccountView;

  @NonNull
  public final TextView totalAssetText;

  @NonNull
  public final TextView marketValueText;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout positionContainer;

  @NonNull
  public final TextView tvTradeRecordTitle;

  /**
   * SmartRefreshLayout comes from the com.scwang smart refresh library. tradeRecordList has its
   * own reference, so callers can set its adapter without searching inside the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tradeRecordList;

  /**
   * Only subclasses call this. The first three arguments go unchanged to ViewDataBinding, and each
   * view is stored by its position in the list. A caller that swaps two arguments of the same
   * type, such as currencyText and accountText, swaps the two fields without any error.
   */
  protected ActivityAccountTrsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountView,
      TextView currencyText,
      TextView accountText,
      TextView noAccountView,
      TextView totalAssetText,
      TextView marketValueText,
      LinearLayout expandableLayout,
      RecyclerView accountList,
      TextView confirmButton,
      FrameLayout positionContainer,
      TextView tvTradeRecordTitle,
      SmartRefreshLayout refreshLayout,
      RecyclerView tradeRecordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountView = accountView;
    this.currencyText = currencyText;
    this.accountText = accountText;
    this.noAccountView = noAccountView;
    this.totalAssetText = totalAssetText;
    this.marketValueText = marketValueText;
    this.expandableLayout = expandableLayout;
    this.accountList = accountList;
    this.confirmButton = confirmButton;
    this.positionContainer = positionContainer;
    this.tvTradeRecordTitle = tvTradeRecordTitle;
    this.refreshLayout = refreshLayout;
    this.tradeRecordList = tradeRecordList;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies the
   * layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityAccountTrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates activity_account_trs, and the
    // explicit type argument fixes the result type.
    return ViewDataBinding.<ActivityAccountTrsBinding>inflateInternal(inflater, R.layout.activity_account_trs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountTrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the top view's layout parameters from the XML are not
    // resolved against any parent. Where the tree goes is left to the caller.
    return ViewDataBinding.<ActivityAccountTrsBinding>inflateInternal(inflater, R.layout.activity_account_trs, null, false, component);
  }

  /**
   * Wraps views that already exist instead of creating new ones, again using the default
   * component.
   */
  public static ActivityAccountTrsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountTrsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast down to this class.
    return (ActivityAccountTrsBinding) bind(component, view, R.layout.activity_account_trs);
  }
}
