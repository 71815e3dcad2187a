/*
 * Binds the views of layout R.layout.j0 to final, typed fields and supplies static factories that
 * inflate the layout or attach to an already inflated view. The fields are filled once in the
 * constructor, in the order the parameters list them. Convenience overloads look up
 * DataBindingUtil.getDefaultComponent() and call deprecated overloads that accept a component.
 * Those deprecated overloads are the only place the layout id and the ViewDataBinding calls
 * appear. Cast or inflation happens there, so changing the layout id means editing all three of
 * them together.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.CountNumberView;
import views.DinTextView;
import views.RingView;
import views.chart.DayProfitView;

/**
 * Abstract, so it is never constructed directly; callers go through inflate or bind.
 */
public abstract class ProfitPageBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final DayProfitView dayProfitView;

  @NonNull
  public final RadioButton firstTabButton;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioButton secondTabButton;

  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final DinTextView incomeText;

  @NonNull
  public final DinTextView expenseText;

  @NonNull
  public final DinTextView balanceText;

  @NonNull
  public final DinTextView rateText;

  @NonNull
  public final DinTextView dateText;

  @NonNull
  public final DinTextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DinTextView valueText;

  @NonNull
  public final DinTextView subValueText;

  @NonNull
  public final DinTextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CountNumberView countNumberView;

  @NonNull
  public final RadioButton thirdTabButton;

  /**
   * Thirteen parameters are DinTextView and three are RadioButton (firstTabButton,
   * secondTabButton, thirdTabButton). Their position alone maps each to its field, so reordering
   * arguments compiles silently but mislabels views.
   */
  protected ProfitPageBinding(Object component, View root, int localFieldCount, BaseBar titleBar,
      DayProfitView dayProfitView, RadioButton firstTabButton, RadioGroup tabGroup,
      LinearLayout contentLayout, RingView ringView, SmartRefreshLayout refreshLayout,
      RadioButton secondTabButton, DinTextView amountText, DinTextView incomeText,
      DinTextView expenseText, DinTextView balanceText, DinTextView rateText, DinTextView dateText,
      DinTextView timeText, TextView titleText, DinTextView valueText, DinTextView subValueText,
      DinTextView footerText, TextView hintText, CountNumberView countNumberView,
      RadioButton thirdTabButton) {
    // Runs ViewDataBinding's constructor with the unchanged component, root view and
    // localFieldCount before the fields below are assigned.
    super(component, root, localFieldCount);
    this.titleBar = titleBar;
    this.dayProfitView = dayProfitView;
    this.firstTabButton = firstTabButton;
    this.tabGroup = tabGroup;
    this.contentLayout = contentLayout;
    this.ringView = ringView;
    this.refreshLayout = refreshLayout;
    this.secondTabButton = secondTabButton;
    this.amountText = amountText;
    this.incomeText = incomeText;
    this.expenseText = expenseText;
    this.balanceText = balanceText;
    this.rateText = rateText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subValueText = subValueText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.countNumberView = countNumberView;
    this.thirdTabButton = thirdTabButton;
  }

  @NonNull
  public static ProfitPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the two-argument form, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater semantics: attachToRoot true adds the result to root; false with a
    // non-null root only borrows its layout parameters; a null root gives neither.
    return ViewDataBinding.inflateInternal(inflater, R.layout.j0, root, attachToRoot, component);
  }

  @NonNull
  public static ProfitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.j0, null, false, component);
  }

  public static ProfitPageBinding bind(@NonNull View view) {
    // The view passed in must already be inflated from R.layout.j0; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfitPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is not a ProfitPageBinding.
    return (ProfitPageBinding) ViewDataBinding.bind(component, view, R.layout.j0);
  }
}
