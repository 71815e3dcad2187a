/*
 * Binding for the list_screen layout, holding final references to 48 views: FrameLayouts,
 * LinearLayouts, a RecyclerView, two DinEditText inputs, a Button, ImageViews, a NestedScrollView,
 * a SmartRefreshLayout, a BaseBar, and fields of the DinTextView, PingTextView and plain TextView
 * types. The constructor stores every view once, and the references do not change afterwards.
 * Callers obtain an instance either by inflating list_screen through an inflate overload or by
 * wrapping a view already inflated from it through bind. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the versions that take it, which call
 * ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.PingTextView;

/**
 * Abstract, so it cannot be instantiated directly; the instance returned by inflate or bind comes
 * back from ViewDataBinding and is only typed or cast here.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final BaseBar toolBar;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final FrameLayout filterFrame;

  @NonNull
  public final FrameLayout sortFrame;

  @NonNull
  public final FrameLayout tabFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Only the RecyclerView reference is kept here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final DinTextView titleText;

  /**
   * searchInput and phoneInput share the type DinEditText, so exchanging them in the constructor
   * call would still compile.
   */
  @NonNull
  public final DinEditText searchInput;

  @NonNull
  public final DinEditText phoneInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final DinTextView sendCodeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout agreementFrame;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final DinTextView balanceText;

  @NonNull
  public final FrameLayout walletFrame;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final LinearLayout methodLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final DinTextView discountText;

  @NonNull
  public final DinTextView payText;

  @NonNull
  public final DinTextView feeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final DinTextView scoreText;

  @NonNull
  public final DinTextView rankText;

  @NonNull
  public final DinTextView gainText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final DinTextView dateLabel;

  /**
   * Views arrive positionally in the order the fields are declared, and each goes into the field
   * of the same name; many parameters share the types FrameLayout, TextView or DinTextView, so two
   * swapped arguments would compile without error.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout loadingFrame, FrameLayout errorFrame,
      FrameLayout emptyFrame, BaseBar toolBar, FrameLayout searchFrame, FrameLayout filterFrame,
      FrameLayout sortFrame, FrameLayout tabFrame, FrameLayout bottomFrame, RecyclerView listView,
      DinTextView titleText, DinEditText searchInput, DinEditText phoneInput,
      LinearLayout codeLayout, DinTextView sendCodeText, TextView hintText,
      FrameLayout agreementFrame, PingTextView pingText, TextView noticeText,
      LinearLayout footerLayout, Button submitButton, TextView priceText, DinTextView balanceText,
      FrameLayout walletFrame, TextView rechargeText, LinearLayout methodLayout,
      LinearLayout amountLayout, TextView totalText, DinTextView discountText, DinTextView payText,
      DinTextView feeText, TextView statusText, TextView remarkText, NestedScrollView scrollView,
      SmartRefreshLayout refreshLayout, TextView emptyText, ImageView avatarImage,
      FrameLayout avatarFrame, TextView nameLabel, ImageView badgeImage, FrameLayout badgeFrame,
      TextView levelText, DinTextView scoreText, DinTextView rankText, DinTextView gainText,
      TextView dateText, DinTextView dateLabel) {
    // The component and _localFieldCount go to ViewDataBinding unchanged; this class itself never
    // reads them.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.loadingFrame = loadingFrame;
    this.errorFrame = errorFrame;
    this.emptyFrame = emptyFrame;
    this.toolBar = toolBar;
    this.searchFrame = searchFrame;
    this.filterFrame = filterFrame;
    this.sortFrame = sortFrame;
    this.tabFrame = tabFrame;
    this.bottomFrame = bottomFrame;
    this.listView = listView;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.phoneInput = phoneInput;
    this.codeLayout = codeLayout;
    this.sendCodeText = sendCodeText;
    this.hintText = hintText;
    this.agreementFrame = agreementFrame;
    this.pingText = pingText;
    this.noticeText = noticeText;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.priceText = priceText;
    this.balanceText = balanceText;
    this.walletFrame = walletFrame;
    this.rechargeText = rechargeText;
    this.methodLayout = methodLayout;
    this.amountLayout = amountLayout;
    this.totalText = totalText;
    this.discountText = discountText;
    this.payText = payText;
    this.feeText = feeText;
    this.statusText = statusText;
    this.remarkText = remarkText;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.avatarImage = avatarImage;
    this.avatarFrame = avatarFrame;
    this.nameLabel = nameLabel;
    this.badgeImage = badgeImage;
    this.badgeFrame = badgeFrame;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.gainText = gainText;
    this.dateText = dateText;
    this.dateLabel = dateLabel;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches DataBindingUtil's default component, which may be null if none was set, and forwards
    // to the two-argument inflate, so the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated root detached and without
    // layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_screen, null, false, component);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same default-component lookup, forwarding root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, LayoutInflater adds the inflated layout to
    // root; when false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_screen, root, attachToRoot, component);
  }

  public static ListScreenBinding bind(@NonNull View view) {
    // Binds an existing view using the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ListScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to
    // ListScreenBinding; the view is expected to come from list_screen.
    return (ListScreenBinding) ViewDataBinding.bind(component, view, R.layout.list_screen);
  }
}
