package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Views of a page with the status bar include, a tab strip and a pager; SlidingTabBinding binds them.
 */
public abstract class SlidingTabBindingBase extends ViewDataBinding {
  @NonNull
  public final StatusBackBinding includedBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected SlidingTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBackBinding includedBar,
      SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
