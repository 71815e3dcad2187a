/*
 * Gives typed access to the views of R.layout.v2: three LinearLayouts, a TextView and a
 * RecyclerView. bind wraps a view that already exists, and inflate creates the hierarchy first.
 * Both paths go through ViewDataBinding, and the result is cast to this class. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class ThreeListBinding extends ViewDataBinding {
  /**
   * Despite their names, firstList, secondList and thirdList are LinearLayout containers, not
   * RecyclerViews. Code that needs an adapter must use recyclerView.
   */
  @NonNull
  public final LinearLayout firstList;

  @NonNull
  public final LinearLayout secondList;

  @NonNull
  public final LinearLayout thirdList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three LinearLayout parameters share one type, so their order decides which field gets
   * which view. A swap compiles without error.
   */
  protected ThreeListBinding(Object component, View root, int localFieldCount,
      LinearLayout firstList, LinearLayout secondList, LinearLayout thirdList, TextView titleText,
      RecyclerView recyclerView) {
    super(component, root, localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public static ThreeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for R.layout.v2 with the given component. The cast
    // fails if another binding class comes back.
    return (ThreeListBinding)ViewDataBinding.bind(component, view, R.layout.v2);
  }

  @NonNull
  public static ThreeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's rules: root alone gives layout parameters, and
    // root plus true also attaches the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ThreeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThreeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return (ThreeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v2, null, false, component);
  }
}
