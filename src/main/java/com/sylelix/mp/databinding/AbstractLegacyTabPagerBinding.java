/*
 * Keeps final references to a bar, a SlidingTabLayout and a ViewPager, which a subclass passes to
 * the constructor in that order. Nothing here links the tabs to the pager, so code using the
 * binding has to do that.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import views.BaseBar;

/**
 * View references of the layout that LegacyTabPagerBinding binds.
 */
public abstract class AbstractLegacyTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected AbstractLegacyTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar,
      SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
