/*
 * Holds a typed reference to each view of the R.layout.M0 layout that carries an id, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The twins hand the layout id to ViewDataBinding, which
 * builds the concrete subclass and fills these fields through the protected constructor. Every
 * field is final and is set once in that constructor, so the views are in place before any caller
 * sees the binding and never change afterwards.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;

import views.DinTextView;
import views.NoScrollViewPager;
import views.PingTextView;
import views.StockMajorIndex;

import com.sylelix.mp.R;

/**
 * Landscape quote page: header with prices, chart tabs and their pager. The root M3 is also
 * rootLayout.
 */
public abstract class MarketIndexBindingBase extends ViewDataBinding {
  @NonNull
  public final DinTextView F3;

  @NonNull
  public final ImageView G3;

  @NonNull
  public final DinTextView H3;

  @NonNull
  public final DinTextView I3;

  @NonNull
  public final DinTextView J3;

  @NonNull
  public final ImageButton K3;

  @NonNull
  public final DinTextView L3;

  @NonNull
  public final RelativeLayout M3;

  @NonNull
  public final FrameLayout N3;

  @NonNull
  public final DinTextView O3;

  @NonNull
  public final StockMajorIndex P3;

  @NonNull
  public final PingTextView Q3;

  @NonNull
  public final TextView R3;

  @NonNull
  public final DinTextView S3;

  @NonNull
  public final DinTextView T3;

  @NonNull
  public final SlidingTabLayout U3;

  @NonNull
  public final FrameLayout V3;

  @NonNull
  public final NoScrollViewPager W3;

  @NonNull
  public final DinTextView X3;

  /**
   * Points to the same RelativeLayout object as M3, because the constructor assigns both from the
   * one M3 argument; code may use either name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The view arguments arrive in the order of the field list. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its bookkeeping for observed fields from it.
   */
  protected MarketIndexBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView F3,
      ImageView G3,
      DinTextView H3,
      DinTextView I3,
      DinTextView J3,
      ImageButton K3,
      DinTextView L3,
      RelativeLayout M3,
      FrameLayout N3,
      DinTextView O3,
      StockMajorIndex P3,
      PingTextView Q3,
      TextView R3,
      DinTextView S3,
      DinTextView T3,
      SlidingTabLayout U3,
      FrameLayout V3,
      NoScrollViewPager W3,
      DinTextView X3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.G3 = G3;
    this.H3 = H3;
    this.I3 = I3;
    this.J3 = J3;
    this.K3 = K3;
    this.L3 = L3;
    this.M3 = M3;
    this.N3 = N3;
    this.O3 = O3;
    this.P3 = P3;
    this.Q3 = Q3;
    this.R3 = R3;
    this.S3 = S3;
    this.T3 = T3;
    this.U3 = U3;
    this.V3 = V3;
    this.W3 = W3;
    this.X3 = X3;
    this.rootLayout = M3;
  }

  @NonNull
  public static MarketIndexBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, and it may be null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketIndexBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is returned unattached even when root is
    // non-null; root then only supplies layout parameters.
    return ViewDataBinding.<MarketIndexBindingBase>inflateInternal(inflater, R.layout.M0, root, attachToRoot, component);
  }

  @NonNull
  public static MarketIndexBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketIndexBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<MarketIndexBindingBase>inflateInternal(inflater, R.layout.M0, null, false, component);
  }

  public static MarketIndexBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketIndexBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one, otherwise builds one for
    // R.layout.M0; the cast narrows the result to this type.
    return (MarketIndexBindingBase) bind(component, view, R.layout.M0);
  }
}
