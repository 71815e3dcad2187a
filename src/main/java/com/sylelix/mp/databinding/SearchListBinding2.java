/*
 * Gives typed access to a layout with a TextView title, an ImageButton, a DinEditText, a
 * RecyclerView, a SideBar and a second TextView. bind wraps an existing view and inflate builds
 * R.layout.r0; both end in ViewDataBinding and cast the result to this class. R.layout.r0 and the
 * R.layout.R0 used by CalendarListBinding are separate fields, because Java identifiers are
 * case-sensitive, so they refer to different layouts.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import picker.SideBar;

import views.DinEditText;

public abstract class SearchListBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final DinEditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView emptyText;

  /**
   * titleText and emptyText are both TextView, so passing them in the wrong order compiles
   * silently but would make the two fields refer to each other's views.
   */
  protected SearchListBinding2(Object component, View root, int localFieldCount,
      TextView titleText, ImageButton backButton, DinEditText searchInput, RecyclerView resultList,
      SideBar sideBar, TextView emptyText) {
    super(component, root, localFieldCount);
    this.titleText = titleText;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.sideBar = sideBar;
    this.emptyText = emptyText;
  }

  public static SearchListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // A binding of another class for this view makes the cast throw ClassCastException.
    return (SearchListBinding2)ViewDataBinding.bind(component, view, R.layout.r0);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument inflate with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the inflated view to root. With false, root only
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.r0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached and has no parent layout
    // parameters applied.
    return (SearchListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.r0, null, false, component);
  }
}
