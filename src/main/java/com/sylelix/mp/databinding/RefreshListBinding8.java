/*
 * Maps layout R.layout.u2 to seventeen final fields: an icon, a bold title, text views, several
 * LinearLayout rows and a SmartRefreshLayout from the scwang refresh library. All references are
 * fixed once in the protected constructor, which a subclass calls with views it has found.
 * bindView attaches to an existing view tree, and inflateView builds a new one. Overloads without
 * a component fill in the default one and forward to the deprecated versions that call
 * ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.FakeBoldTextView;

public abstract class RefreshListBinding8 extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final LinearLayout topLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final FakeBoldTextView boldTitleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView summaryText;

  /**
   * Typed as SmartRefreshLayout, so callers reach that library's refresh API without casting. This
   * binding only holds the reference.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final LinearLayout firstRowLayout;

  @androidx.annotation.NonNull
  public final TextView thirdText;

  @androidx.annotation.NonNull
  public final LinearLayout secondRowLayout;

  @androidx.annotation.NonNull
  public final LinearLayout thirdRowLayout;

  @androidx.annotation.NonNull
  public final LinearLayout fourthRowLayout;

  @androidx.annotation.NonNull
  public final TextView fourthText;

  @androidx.annotation.NonNull
  public final TextView fifthText;

  /**
   * Seventeen views arrive by position, and eleven of them share the TextView or LinearLayout
   * types. The compiler therefore cannot catch a swapped pair, such as firstRowLayout and
   * secondRowLayout, which would send updates to the wrong row.
   */
  protected RefreshListBinding8(Object bindingComponent, View view, int localFieldCount, ImageView iconImage,
      LinearLayout topLayout, LinearLayout bottomLayout, FakeBoldTextView boldTitleText,
      TextView subtitleText, LinearLayout contentLayout, TextView summaryText,
      SmartRefreshLayout refreshLayout, TextView firstText, TextView secondText,
      LinearLayout firstRowLayout, TextView thirdText, LinearLayout secondRowLayout,
      LinearLayout thirdRowLayout, LinearLayout fourthRowLayout, TextView fourthText,
      TextView fifthText) {
    // The view root and localFieldCount go to ViewDataBinding unchanged before any field is set.
    super(bindingComponent, view, localFieldCount);
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.boldTitleText = boldTitleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstRowLayout = firstRowLayout;
    this.thirdText = thirdText;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Expects a root inflated from R.layout.u2. A view from any other layout makes the bind call
   * fail or the cast throw.
   */
  public static RefreshListBinding8 bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding8 bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
    return ((RefreshListBinding8) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.u2));
  }

  @androidx.annotation.NonNull
  public static RefreshListBinding8 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
    return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the RecyclerView or container as viewGroup with attachToParent false to keep its layout
   * params without adding the view twice.
   */
  @androidx.annotation.NonNull
  public static RefreshListBinding8 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RefreshListBinding8 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
    return ((RefreshListBinding8) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.u2, viewGroup, attachToParent, bindingComponent));
  }

  /**
   * The root gets no parent, so its layout_width and layout_height from the XML are not applied
   * until the view is placed in a container.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RefreshListBinding8 inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    return ((RefreshListBinding8) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.u2, null, false, bindingComponent));
  }
}
