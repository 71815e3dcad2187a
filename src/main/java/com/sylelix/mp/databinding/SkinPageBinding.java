/*
 * Gives typed access to the views of layout M7, which combines an AppBarLayout, four RecyclerView
 * lists, a MaxHeightRecyclerView, a ViewPager2, a SmartRefreshLayout, two CheckBox fields and a
 * long block of DinTextView and TextView fields. A binding is created by inflating M7 or by
 * binding an existing M7 tree. The two non-deprecated inflate overloads and bind pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call ViewDataBinding.bind
 * or inflateInternal with the id M7 and cast the result. Which view ends up in which field depends
 * entirely on the order of the constructor arguments, because the constructor only assigns them.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.DinTextView;
import views.MaxHeightRecyclerView;
import views.skinView.SkinIndicatorView;

/**
 * Holds fifty-nine view references of layout M7. Each is final and non-null and is set once in
 * the constructor, so none can be swapped for another view later.
 */
public abstract class SkinPageBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * itemList is declared as MaxHeightRecyclerView rather than RecyclerView, so code that needs
   * that type's own members can use it without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView itemList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final TextView sortText;

  /**
   * divider, like topLine, bottomLine, positionLine and tradeLine, is typed as plain View, so only
   * View members are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SkinIndicatorView indicatorView;

  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * titleText2 and titleText exist side by side with different declared types, DinTextView here
   * and TextView above.
   */
  @NonNull
  public final DinTextView titleText2;

  @NonNull
  public final DinTextView subtitleText;

  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final DinTextView changeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final DinTextView openPriceText;

  @NonNull
  public final DinTextView highPriceText;

  @NonNull
  public final DinTextView lowPriceText;

  @NonNull
  public final DinTextView closePriceText;

  /**
   * volumeText and amountText are declared as TextView, unlike the DinTextView fields on either
   * side of them.
   */
  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final DinTextView turnoverText;

  @NonNull
  public final DinTextView peText;

  @NonNull
  public final DinTextView pbText;

  @NonNull
  public final DinTextView marketValueText;

  /**
   * pager is the only ViewPager2 field; its pages come from whatever adapter is set on it, and
   * this class never sets one.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView positionList;

  @NonNull
  public final RecyclerView tradeRecordList;

  @NonNull
  public final CheckBox switchAccount;

  /**
   * positionTab and tradeTab are TextView fields, each followed by a View line field, positionLine
   * and tradeLine, in both the field list and the constructor.
   */
  @NonNull
  public final TextView positionTab;

  @NonNull
  public final View positionLine;

  @NonNull
  public final TextView tradeTab;

  @NonNull
  public final View tradeLine;

  @NonNull
  public final TextView S3;

  @NonNull
  public final TextView positionTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  /**
   * This constructor takes fifty-nine positional parameters with long runs of one type.
   * openPriceText through closePriceText are consecutive DinTextView. divider, topLine and
   * bottomLine are View, and several FrameLayout parameters sit close together. A shift or swap
   * compiles silently and binds later fields to the wrong views, so the order must stay exactly as
   * declared.
   */
  protected SkinPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout topContainer, FrameLayout bottomContainer,
      MaxHeightRecyclerView itemList, AppBarLayout appBar, ImageView backImage,
      LinearLayout tabContainer, CheckBox selectBox, LinearLayout searchContainer,
      FrameLayout filterContainer, LinearLayout sortContainer, TextView sortText, View divider,
      TextView moreText, ImageView arrowImage, SkinIndicatorView indicatorView,
      ImageButton settingButton, View topLine, View bottomLine, TextView emptyText,
      FrameLayout emptyContainer, RecyclerView leftList, RecyclerView rightList,
      SmartRefreshLayout refreshLayout, FrameLayout loadingContainer, DinTextView titleText2,
      DinTextView subtitleText, DinTextView priceText, DinTextView changeText,
      TextView remarkText, DinTextView openPriceText, DinTextView highPriceText,
      DinTextView lowPriceText, DinTextView closePriceText, TextView volumeText, TextView amountText,
      DinTextView turnoverText, DinTextView peText, DinTextView pbText, DinTextView marketValueText,
      ViewPager2 pager, LinearLayout bottomBar, FrameLayout contentContainer,
      RecyclerView positionList, RecyclerView tradeRecordList, CheckBox switchAccount,
      TextView positionTab, View positionLine, TextView tradeTab, View tradeLine, TextView S3,
      TextView positionTitle, LinearLayout headerLayout, TextView titleName, TextView datetime,
      TextView informationTitle, TextView roleText, LinearLayout contentLayout,
      TextView contentText) {
    // The constructor takes sixty-two parameters: these three for the base class, then the
    // fifty-nine views in field order, each stored below exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.itemList = itemList;
    this.appBar = appBar;
    this.backImage = backImage;
    this.tabContainer = tabContainer;
    this.selectBox = selectBox;
    this.searchContainer = searchContainer;
    this.filterContainer = filterContainer;
    this.sortContainer = sortContainer;
    this.sortText = sortText;
    this.divider = divider;
    this.moreText = moreText;
    this.arrowImage = arrowImage;
    this.indicatorView = indicatorView;
    this.settingButton = settingButton;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.emptyText = emptyText;
    this.emptyContainer = emptyContainer;
    this.leftList = leftList;
    this.rightList = rightList;
    this.refreshLayout = refreshLayout;
    this.loadingContainer = loadingContainer;
    this.titleText2 = titleText2;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.changeText = changeText;
    this.remarkText = remarkText;
    this.openPriceText = openPriceText;
    this.highPriceText = highPriceText;
    this.lowPriceText = lowPriceText;
    this.closePriceText = closePriceText;
    this.volumeText = volumeText;
    this.amountText = amountText;
    this.turnoverText = turnoverText;
    this.peText = peText;
    this.pbText = pbText;
    this.marketValueText = marketValueText;
    this.pager = pager;
    this.bottomBar = bottomBar;
    this.contentContainer = contentContainer;
    this.positionList = positionList;
    this.tradeRecordList = tradeRecordList;
    this.switchAccount = switchAccount;
    this.positionTab = positionTab;
    this.positionLine = positionLine;
    this.tradeTab = tradeTab;
    this.tradeLine = tradeLine;
    this.S3 = S3;
    this.positionTitle = positionTitle;
    this.headerLayout = headerLayout;
    this.titleName = titleName;
    this.datetime = datetime;
    this.informationTitle = informationTitle;
    this.roleText = roleText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  public static SkinPageBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() returns null unless a default component was
    // registered, in which case this call equals bindWithComponent(view, null).
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkinPageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the concrete binding by the id M7, so the view passed must be the root
    // of an M7 tree. The cast then narrows the general ViewDataBinding result to this type.
    return (SkinPageBinding)ViewDataBinding.bind(component, view, R.layout.M7);
  }

  @NonNull
  public static SkinPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated M7 root; with
    // true, the tree is also added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkinPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass that the runtime creates for M7; a null component is passed
    // through unchanged.
    return (SkinPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SkinPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the M7 tree comes back detached and the caller must add
    // getRoot() to a container.
    return (SkinPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M7, null, false, component);
  }
}
