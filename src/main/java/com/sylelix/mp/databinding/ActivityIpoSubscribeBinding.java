/*
 * Holds the views of R.layout.activity_ipo_subscribe as twenty-three final fields. Seventeen are
 * TextViews; the rest are a title bar, a refresh layout, an image, two linear layouts and a
 * loading indicator. inflate builds the tree and bind adopts one. ViewDataBinding then creates the
 * subclass, which hands the views to the constructor in parameter order, and each field is set
 * once.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import views.BaseBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

/**
 * IPO subscription: the listing, subscription mode, gear, financing ratio, amounts and fees, the balance and the subscribe button.
 */
public abstract class ActivityIpoSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar F3;

  @NonNull
  public final SmartRefreshLayout S3;

  @NonNull
  public final TextView H3;

  @NonNull
  public final TextView U3;

  @NonNull
  public final TextView G3;

  @NonNull
  public final TextView Z3;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView I3;

  @NonNull
  public final TextView K3;

  @NonNull
  public final TextView O3;

  @NonNull
  public final ImageView M3;

  @NonNull
  public final LinearLayout Q3;

  @NonNull
  public final LinearLayout N3;

  @NonNull
  public final TextView W3;

  @NonNull
  public final TextView V3;

  @NonNull
  public final TextView T3;

  @NonNull
  public final TextView J3;

  @NonNull
  public final TextView P3;

  @NonNull
  public final TextView L3;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalance;

  /**
   * Here loadingView is an AVLoadingIndicatorView, not the SmartRefreshLayout that the order entry
   * binding uses under the same name. Code shared between screens cannot assume one type for it.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TextView R3;

  /**
   * Takes twenty-three views in a fixed order. The subclass passes them in this same order, so
   * adding or moving a parameter means changing both classes.
   */
  protected ActivityIpoSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar F3,
      SmartRefreshLayout S3,
      TextView H3,
      TextView U3,
      TextView G3,
      TextView Z3,
      TextView tvTip,
      TextView I3,
      TextView K3,
      TextView O3,
      ImageView M3,
      LinearLayout Q3,
      LinearLayout N3,
      TextView W3,
      TextView V3,
      TextView T3,
      TextView J3,
      TextView P3,
      TextView L3,
      TextView tvBalanceLabel,
      TextView tvBalance,
      AVLoadingIndicatorView loadingView,
      TextView R3) {
    // Passes the local field count on unchanged. The subclass gives zero, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.S3 = S3;
    this.H3 = H3;
    this.U3 = U3;
    this.G3 = G3;
    this.Z3 = Z3;
    this.tvTip = tvTip;
    this.I3 = I3;
    this.K3 = K3;
    this.O3 = O3;
    this.M3 = M3;
    this.Q3 = Q3;
    this.N3 = N3;
    this.W3 = W3;
    this.V3 = V3;
    this.T3 = T3;
    this.J3 = J3;
    this.P3 = P3;
    this.L3 = L3;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalance = tvBalance;
    this.loadingView = loadingView;
    this.R3 = R3;
  }

  @NonNull
  public static ActivityIpoSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpoSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ipo_subscribe and returns the binding for it, cast to this
    // type.
    return ViewDataBinding.<ActivityIpoSubscribeBinding>inflateInternal(inflater, R.layout.activity_ipo_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIpoSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpoSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached, and its layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ActivityIpoSubscribeBinding>inflateInternal(inflater, R.layout.activity_ipo_subscribe, null, false, component);
  }

  public static ActivityIpoSubscribeBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_ipo_subscribe.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIpoSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the subclass, which is why this cast holds.
    return (ActivityIpoSubscribeBinding) bind(component, view, R.layout.activity_ipo_subscribe);
  }
}
