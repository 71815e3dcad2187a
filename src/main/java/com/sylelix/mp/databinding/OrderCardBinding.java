/*
 * Gives typed access to twenty views of layout p6: a LinearLayout, an ImageView, an
 * OrderFiveDayView, a PingTextView and sixteen text views, nine of them DinTextView. A binding is
 * obtained by inflating p6 or by binding an existing p6 tree. All six static methods route to
 * ViewDataBinding.bind or inflateInternal with the id p6, using
 * DataBindingUtil.getDefaultComponent() when the caller supplies no component. The constructor
 * only stores the views it receives, so which view lands in which field depends wholly on the
 * argument order its caller uses.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;
import views.PingTextView;
import views.chart.OrderFiveDayView;

public abstract class OrderCardBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final OrderFiveDayView fiveDayChart;

  @NonNull
  public final DinTextView changeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final PingTextView pingView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final DinTextView openText;

  @NonNull
  public final DinTextView highText;

  @NonNull
  public final DinTextView lowText;

  @NonNull
  public final DinTextView closeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final DinTextView rateText;

  @NonNull
  public final TextView statusText;

  /** The estimated fee of the order, in the account currency. */
  @NonNull
  public final DinTextView feeText;

  protected OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DinTextView priceText, TextView nameText,
      OrderFiveDayView fiveDayChart, DinTextView changeText, ImageView iconImage,
      TextView timeText, TextView volumeText, TextView valueText, PingTextView pingView,
      TextView labelText, DinTextView openText, DinTextView highText, DinTextView lowText,
      DinTextView closeText, TextView codeText, DinTextView amountText, DinTextView rateText,
      TextView statusText, DinTextView feeText) {
    // The constructor takes twenty-three parameters: the first three go to the base class, and the
    // twenty views follow in field order. openText, highText, lowText and closeText are four
    // DinTextView parameters in a row, and amountText and rateText are another pair. Swapping two
    // of them still compiles but fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.nameText = nameText;
    this.fiveDayChart = fiveDayChart;
    this.changeText = changeText;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.volumeText = volumeText;
    this.valueText = valueText;
    this.pingView = pingView;
    this.labelText = labelText;
    this.openText = openText;
    this.highText = highText;
    this.lowText = lowText;
    this.closeText = closeText;
    this.codeText = codeText;
    this.amountText = amountText;
    this.rateText = rateText;
    this.statusText = statusText;
    this.feeText = feeText;
  }

  public static OrderCardBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCardBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a p6 tree, since the runtime looks up the concrete binding
    // class by this id before the cast.
    return (OrderCardBinding)ViewDataBinding.bind(component, view, R.layout.p6);
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root of p6 gets no layout params from
    // a container and the caller attaches getRoot() itself.
    return (OrderCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p6, null, false, component);
  }
}
