/*
 * Binding for the detail_page layout, holding final references to a BaseBar, a NestedScrollView, a
 * SmartRefreshLayout, plain TextViews and layout containers, and fields of the DinTextView,
 * FakeBoldTextView and PingTextView types. The constructor stores each view once; after that the
 * references do not change. Instances come from the static inflate overloads, which inflate
 * detail_page, or from bind, which wraps a view already inflated from it. The overloads that omit
 * the component fetch DataBindingUtil's default component before forwarding to the
 * explicit-component versions, which call ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

/**
 * Abstract, so it cannot be instantiated directly; the object that inflate or bind returns comes
 * back from ViewDataBinding and is only typed or cast here.
 */
public abstract class DetailPageBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DinTextView subtitleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FakeBoldTextView boldText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final DinTextView infoText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final FrameLayout actionFrame;

  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final DinTextView originalPriceText;

  @NonNull
  public final DinTextView discountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final DinTextView dateText;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final DinTextView remarkText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FakeBoldTextView boldTitleText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DinTextView leftText;

  @NonNull
  public final DinTextView rightText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final DinTextView extraText;

  @NonNull
  public final FrameLayout closeFrame;

  /**
   * Views arrive in the same order as the fields are declared, and each is stored in the field of
   * the same name; many share the types TextView or DinTextView, so a swap between two of them
   * would compile unnoticed.
   */
  protected DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolBar, LinearLayout headerLayout, TextView titleText, DinTextView subtitleText,
      FrameLayout contentFrame, TextView summaryText, PingTextView pingText, TextView labelText,
      FakeBoldTextView boldText, TextView valueText, DinTextView infoText, LinearLayout tagLayout,
      DinTextView amountText, FrameLayout actionFrame, DinTextView priceText,
      DinTextView originalPriceText, DinTextView discountText, TextView statusText,
      DinTextView dateText, FrameLayout footerFrame, DinTextView remarkText, TextView noteText,
      FrameLayout bottomFrame, TextView buttonText, RelativeLayout contentLayout,
      NestedScrollView scrollView, FakeBoldTextView boldTitleText, SmartRefreshLayout refreshLayout,
      DinTextView leftText, DinTextView rightText, FrameLayout overlayFrame, DinTextView extraText,
      FrameLayout closeFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentFrame = contentFrame;
    this.summaryText = summaryText;
    this.pingText = pingText;
    this.labelText = labelText;
    this.boldText = boldText;
    this.valueText = valueText;
    this.infoText = infoText;
    this.tagLayout = tagLayout;
    this.amountText = amountText;
    this.actionFrame = actionFrame;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.footerFrame = footerFrame;
    this.remarkText = remarkText;
    this.noteText = noteText;
    this.bottomFrame = bottomFrame;
    this.buttonText = buttonText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.boldTitleText = boldTitleText;
    this.refreshLayout = refreshLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.overlayFrame = overlayFrame;
    this.extraText = extraText;
    this.closeFrame = closeFrame;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches DataBindingUtil's default component, which may be null if none was set, and forwards
    // to the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated root detached and without
    // layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_page, null, false, component);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same default-component lookup, forwarding root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root during inflation; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_page, root, attachToRoot, component);
  }

  public static DetailPageBinding bind(@NonNull View view) {
    // Binds an existing view using the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static DetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to
    // DetailPageBinding; the view is expected to come from detail_page.
    return (DetailPageBinding) ViewDataBinding.bind(component, view, R.layout.detail_page);
  }
}
