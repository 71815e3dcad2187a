/*
 * Holds twenty view references for layout g8 and the static factories that create the binding. The
 * inflate overloads go through ViewDataBinding.inflateInternal with layout g8, and bind maps a
 * view tree already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. The constructor stores the
 * views in the order a subclass passes them. That order must match the subclass's bindings array,
 * because many parameters share the DinTextView type, and a swapped pair would still compile.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PieChartView;
import views.chart.DayFundsLineView;

import com.sylelix.mp.R;

/**
 * Funds distribution: pie of the six in and out amounts, their shares and values, and the day's flow chart.
 */
public abstract class FundsDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final DinTextView F3;

  @NonNull
  public final DinTextView G3;

  @NonNull
  public final DinTextView H3;

  @NonNull
  public final DinTextView I3;

  @NonNull
  public final DayFundsLineView J3;

  @NonNull
  public final FrameLayout K3;

  @NonNull
  public final DinTextView L3;

  @NonNull
  public final DinTextView M3;

  @NonNull
  public final DinTextView N3;

  @NonNull
  public final DinTextView O3;

  @NonNull
  public final FakeBoldTextView P3;

  @NonNull
  public final PieChartView Q3;

  @NonNull
  public final DinTextView R3;

  @NonNull
  public final DinTextView S3;

  @NonNull
  public final DinTextView T3;

  @NonNull
  public final DinTextView U3;

  @NonNull
  public final DinTextView V3;

  @NonNull
  public final DinTextView W3;

  @NonNull
  public final TextView X3;

  @NonNull
  public final DinTextView Y3;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then assigns
   * each argument to the field of the same name, unchanged. The subclass must resolve every view
   * from the layout before calling, since all fields are final and marked NonNull.
   */
  protected FundsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView F3,
      DinTextView G3,
      DinTextView H3,
      DinTextView I3,
      DayFundsLineView J3,
      FrameLayout K3,
      DinTextView L3,
      DinTextView M3,
      DinTextView N3,
      DinTextView O3,
      FakeBoldTextView P3,
      PieChartView Q3,
      DinTextView R3,
      DinTextView S3,
      DinTextView T3,
      DinTextView U3,
      DinTextView V3,
      DinTextView W3,
      TextView X3,
      DinTextView Y3) {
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
    this.Y3 = Y3;
  }

  @NonNull
  public static FundsDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FundsDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout g8 into root, attaching only when attachToRoot is true, and returns the
    // binding created for that layout.
    return ViewDataBinding.<FundsDetailBaseBinding>inflateInternal(inflater, R.layout.g8, root, attachToRoot, component);
  }

  @NonNull
  public static FundsDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FundsDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FundsDetailBaseBinding>inflateInternal(inflater, R.layout.g8, null, false, component);
  }

  public static FundsDetailBaseBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundsDetailBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout g8 on an existing view tree instead of inflating a new one.
    return (FundsDetailBaseBinding) bind(component, view, R.layout.g8);
  }
}
