/*
 * Holds fourteen final view references of the R.layout.T6 item, three of them RelativeLayouts and
 * five of them DinTextView. Static factories inflate that layout or wrap a view already built from
 * it. Each overload ends in ViewDataBinding with R.layout.T6. The mapper chooses the concrete
 * subclass, which fills the fields through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.DinTextView;
import views.PingTextView;

import com.sylelix.mp.R;

/**
 * View references of the layout that PingItemBinding2 binds.
 */
public abstract class BasePingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final PingTextView marketBadge;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final DinTextView quantityText;

  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final TextView priceTypeText;

  /**
   * Fields ie and Je are the two RelativeLayout references.
   */
  @NonNull
  public final RelativeLayout ie;

  @NonNull
  public final DinTextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout Je;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final DinTextView expireText;

  /**
   * Arguments are stored in the same-named fields in the order given, so a subclass must match
   * this order exactly.
   */
  protected BasePingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView typeText,
      TextView directionText,
      PingTextView marketBadge,
      TextView confirmButton,
      DinTextView quantityText,
      DinTextView amountText,
      TextView priceTypeText,
      RelativeLayout ie,
      DinTextView valueText,
      TextView labelText,
      RelativeLayout Je,
      TextView warningText,
      DinTextView expireText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.typeText = typeText;
    this.directionText = directionText;
    this.marketBadge = marketBadge;
    this.confirmButton = confirmButton;
    this.quantityText = quantityText;
    this.amountText = amountText;
    this.priceTypeText = priceTypeText;
    this.ie = ie;
    this.valueText = valueText;
    this.labelText = labelText;
    this.Je = Je;
    this.warningText = warningText;
    this.expireText = expireText;
  }

  @NonNull
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; a null root means no parent layout params
    // are applied, as in LayoutInflater.
    return ViewDataBinding.<BasePingItemBinding>inflateInternal(inflater, R.layout.T6, root, attachToRoot, component);
  }

  @NonNull
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this is the same as a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasePingItemBinding>inflateInternal(inflater, R.layout.T6, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.T6 instead of creating a new one.
   */
  public static BasePingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasePingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is typed as ViewDataBinding, so this cast depends on the mapper having produced
    // this type for R.layout.T6.
    return (BasePingItemBinding) bind(component, view, R.layout.T6);
  }
}
