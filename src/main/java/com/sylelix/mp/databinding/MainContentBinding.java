/*
 * Gathers the 49 views of the main_content layout into public final fields so screen code can use
 * them directly. Callers obtain a binding through bind, for an existing root view, or through the
 * inflate methods, for a new hierarchy. Each non-deprecated method supplies
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart calls
 * ViewDataBinding.bind or inflateInternal with R.layout.main_content and casts the result. The
 * protected constructor only copies its view arguments into the fields, and the layout id in the
 * three casting calls must stay the one this class stands for.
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

import views.BackView;
import views.DinTextView;
import views.MaxHeightRecyclerView;
import views.StatusView;
import views.skinView.SkinIndicatorView;

public abstract class MainContentBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout actionLayout;
   @NonNull
   public final ImageView arrowImage;
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final ImageView avatarImage;
   /**
    * Typed as BackView rather than a platform class, so that class's own methods are reachable
    * without a cast; the same holds for indicatorView and statusView.
    */
   @NonNull
   public final BackView backButton;
   @NonNull
   public final FrameLayout bottomFrame;
   @NonNull
   public final LinearLayout bottomLayout;
   @NonNull
   public final RecyclerView bottomList;
   @NonNull
   public final TextView captionText;
   @NonNull
   public final FrameLayout containerFrame;
   @NonNull
   public final LinearLayout contentLayout;
   /**
    * The three divider fields are typed as plain View, so only View methods are available on them
    * without a cast.
    */
   @NonNull
   public final View dividerView;
   @NonNull
   public final FrameLayout emptyFrame;
   @NonNull
   public final FrameLayout extraFrame;
   @NonNull
   public final View firstDivider;
   @NonNull
   public final LinearLayout footerLayout;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final LinearLayout headerLayout;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final SkinIndicatorView indicatorView;
   /**
    * listView is the only list typed as MaxHeightRecyclerView, while topList and bottomList are
    * plain RecyclerViews, so only listView exposes that subclass's own API without a cast.
    */
   @NonNull
   public final MaxHeightRecyclerView listView;
   @NonNull
   public final ImageView logoImage;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ImageButton menuButton;
   @NonNull
   public final FrameLayout panelFrame;
   @NonNull
   public final ViewPager2 pager;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final View secondDivider;
   @NonNull
   public final CheckBox selectBox;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final StatusView statusView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final FrameLayout topFrame;
   @NonNull
   public final RecyclerView topList;
   /**
    * The thirteen value fields share the DinTextView type, and the constructor takes them
    * interleaved with panelFrame, captionText and the two label fields, so their positions there
    * must be rechecked whenever the views change.
    */
   @NonNull
   public final DinTextView valueEightText;
   @NonNull
   public final DinTextView valueElevenText;
   @NonNull
   public final DinTextView valueFiveText;
   @NonNull
   public final DinTextView valueFourText;
   @NonNull
   public final DinTextView valueNineText;
   @NonNull
   public final DinTextView valueOneText;
   @NonNull
   public final DinTextView valueSevenText;
   @NonNull
   public final DinTextView valueSixText;
   @NonNull
   public final DinTextView valueTenText;
   @NonNull
   public final DinTextView valueThirteenText;
   @NonNull
   public final DinTextView valueThreeText;
   @NonNull
   public final DinTextView valueTwelveText;
   @NonNull
   public final DinTextView valueTwoText;
   @NonNull
   public final TextView labelOneText;
   @NonNull
   public final TextView labelTwoText;

   /**
    * Takes the 49 views by position, in an order unrelated to the field order. Thirteen parameters
    * share the DinTextView type, eight TextView, six FrameLayout and five LinearLayout, so a swap
    * among any of these still compiles and binds the wrong view to a field.
    */
   protected MainContentBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView titleView,
      FrameLayout topFrame,
      FrameLayout bottomFrame,
      MaxHeightRecyclerView listView,
      AppBarLayout appBar,
      ImageView logoImage,
      BackView backButton,
      LinearLayout headerLayout,
      CheckBox selectBox,
      LinearLayout contentLayout,
      FrameLayout containerFrame,
      LinearLayout actionLayout,
      TextView subtitleText,
      View dividerView,
      TextView nameText,
      ImageView avatarImage,
      SkinIndicatorView indicatorView,
      ImageButton menuButton,
      View firstDivider,
      View secondDivider,
      TextView hintText,
      FrameLayout emptyFrame,
      RecyclerView topList,
      RecyclerView bottomList,
      ImageView arrowImage,
      StatusView statusView,
      SmartRefreshLayout refreshLayout,
      TextView footerText,
      LinearLayout footerLayout,
      DinTextView valueOneText,
      FrameLayout panelFrame,
      DinTextView valueTwoText,
      DinTextView valueThreeText,
      DinTextView valueFourText,
      DinTextView valueFiveText,
      TextView captionText,
      DinTextView valueSixText,
      DinTextView valueSevenText,
      DinTextView valueEightText,
      DinTextView valueNineText,
      TextView labelOneText,
      TextView labelTwoText,
      DinTextView valueTenText,
      DinTextView valueElevenText,
      DinTextView valueTwelveText,
      DinTextView valueThirteenText,
      ViewPager2 pager,
      LinearLayout bottomLayout,
      FrameLayout extraFrame
   ) {
      // Only the binding component, root view and local field count go to ViewDataBinding; the
      // views are not passed up, and the assignments below store them.
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.topFrame = topFrame;
      this.bottomFrame = bottomFrame;
      this.listView = listView;
      this.appBar = appBar;
      this.logoImage = logoImage;
      this.backButton = backButton;
      this.headerLayout = headerLayout;
      this.selectBox = selectBox;
      this.contentLayout = contentLayout;
      this.containerFrame = containerFrame;
      this.actionLayout = actionLayout;
      this.subtitleText = subtitleText;
      this.dividerView = dividerView;
      this.nameText = nameText;
      this.avatarImage = avatarImage;
      this.indicatorView = indicatorView;
      this.menuButton = menuButton;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.hintText = hintText;
      this.emptyFrame = emptyFrame;
      this.topList = topList;
      this.bottomList = bottomList;
      this.arrowImage = arrowImage;
      this.statusView = statusView;
      this.refreshLayout = refreshLayout;
      this.footerText = footerText;
      this.footerLayout = footerLayout;
      this.valueOneText = valueOneText;
      this.panelFrame = panelFrame;
      this.valueTwoText = valueTwoText;
      this.valueThreeText = valueThreeText;
      this.valueFourText = valueFourText;
      this.valueFiveText = valueFiveText;
      this.captionText = captionText;
      this.valueSixText = valueSixText;
      this.valueSevenText = valueSevenText;
      this.valueEightText = valueEightText;
      this.valueNineText = valueNineText;
      this.labelOneText = labelOneText;
      this.labelTwoText = labelTwoText;
      this.valueTenText = valueTenText;
      this.valueElevenText = valueElevenText;
      this.valueTwelveText = valueTwelveText;
      this.valueThirteenText = valueThirteenText;
      this.pager = pager;
      this.bottomLayout = bottomLayout;
      this.extraFrame = extraFrame;
   }

   /**
    * Expects the root view of an already inflated main_content layout, not an arbitrary child
    * inside it.
    */
   public static MainContentBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MainContentBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
      // The layout id passed here decides which binding ViewDataBinding resolves; the cast assumes
      // it yields a MainContentBinding.
      return (MainContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.main_content);
   }

   /**
    * Returns a detached hierarchy. The caller must add binding.getRoot() to a container, where the
    * root takes that container's default layout params because no parent supplied any during
    * inflation.
    */
   @NonNull
   public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * When parent is null, attachToParent has no effect and the result matches inflate; otherwise
    * parent shapes the root's layout params, and true also adds the root to it.
    */
   @NonNull
   public static MainContentBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static MainContentBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      return (MainContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_content, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static MainContentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // Fixed to a null parent and false, which is the path inflate takes.
      return (MainContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_content, null, false, bindingComponent);
   }
}
