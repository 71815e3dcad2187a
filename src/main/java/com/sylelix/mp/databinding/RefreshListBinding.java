/*
 * Gives typed access to twenty-two views of layout u8: a header layout with a title, eight
 * numbered row layouts, a footer layout with its text, a RecyclerView, a SmartRefreshLayout and
 * eight numbered ImageView fields. A binding is produced by inflating u8 or by binding an existing
 * u8 tree. Every static method ends in ViewDataBinding.bind or inflateInternal with the id u8, and
 * the component defaults to DataBindingUtil.getDefaultComponent(). The fields are filled only by
 * the constructor, from arguments taken in a fixed order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * row1Layout through row8Layout are separate fields rather than an array, so code that treats
   * the rows alike has to name each one.
   */
  @NonNull
  public final LinearLayout row1Layout;

  @NonNull
  public final LinearLayout row2Layout;

  @NonNull
  public final LinearLayout row3Layout;

  @NonNull
  public final LinearLayout row4Layout;

  @NonNull
  public final LinearLayout row5Layout;

  @NonNull
  public final LinearLayout row6Layout;

  @NonNull
  public final LinearLayout row7Layout;

  @NonNull
  public final LinearLayout row8Layout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The icon fields come after listView and refreshLayout, not next to the rows, and the
   * constructor takes them in this same position.
   */
  @NonNull
  public final ImageView icon1Image;

  @NonNull
  public final ImageView icon2Image;

  @NonNull
  public final ImageView icon3Image;

  @NonNull
  public final ImageView icon4Image;

  @NonNull
  public final ImageView icon5Image;

  @NonNull
  public final ImageView icon6Image;

  @NonNull
  public final ImageView icon7Image;

  @NonNull
  public final ImageView icon8Image;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, LinearLayout row1Layout,
      LinearLayout row2Layout, LinearLayout row3Layout, LinearLayout row4Layout,
      LinearLayout row5Layout, LinearLayout row6Layout, LinearLayout row7Layout,
      LinearLayout row8Layout, TextView footerText, LinearLayout footerLayout,
      RecyclerView listView, SmartRefreshLayout refreshLayout, ImageView icon1Image,
      ImageView icon2Image, ImageView icon3Image, ImageView icon4Image, ImageView icon5Image,
      ImageView icon6Image, ImageView icon7Image, ImageView icon8Image) {
    // The constructor takes twenty-five parameters: three for the base class, then the twenty-two
    // views in field order. Within the run of eight LinearLayout row arguments, or the run of
    // eight ImageView icon arguments, an off-by-one shift still compiles and puts each row or icon
    // into its neighbour's field.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.row1Layout = row1Layout;
    this.row2Layout = row2Layout;
    this.row3Layout = row3Layout;
    this.row4Layout = row4Layout;
    this.row5Layout = row5Layout;
    this.row6Layout = row6Layout;
    this.row7Layout = row7Layout;
    this.row8Layout = row8Layout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.icon1Image = icon1Image;
    this.icon2Image = icon2Image;
    this.icon3Image = icon3Image;
    this.icon4Image = icon4Image;
    this.icon5Image = icon5Image;
    this.icon6Image = icon6Image;
    this.icon7Image = icon7Image;
    this.icon8Image = icon8Image;
  }

  public static RefreshListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from u8; the runtime chooses the concrete class by this id, and the
    // result is cast to this type.
    return (RefreshListBinding)ViewDataBinding.bind(component, view, R.layout.u8);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the tree comes back unattached, and the caller
    // places getRoot() into its own container.
    return (RefreshListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u8, null, false, component);
  }
}
