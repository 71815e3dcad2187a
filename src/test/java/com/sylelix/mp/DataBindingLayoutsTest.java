package com.sylelix.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.databinding.ActivityGuideBindingImpl;
import com.sylelix.mp.databinding.BadgeItemBinding;
import com.sylelix.mp.databinding.BarItemBindingImpl;
import com.sylelix.mp.databinding.BarListLayoutBindingImpl;
import com.sylelix.mp.databinding.CardGridBindingImpl;
import com.sylelix.mp.databinding.CheckRecyclerBinding;
import com.sylelix.mp.databinding.CompanyActionBindingImpl;
import com.sylelix.mp.databinding.ConfirmBindingImpl;
import com.sylelix.mp.databinding.ContentLayoutBindingImpl;
import com.sylelix.mp.databinding.ContentViewBindingImpl;
import com.sylelix.mp.databinding.CoolIndicatorPageBindingImpl;
import com.sylelix.mp.databinding.DetailGridBindingImpl;
import com.sylelix.mp.databinding.EditFormBinding2;
import com.sylelix.mp.databinding.EditTextBinding;
import com.sylelix.mp.databinding.EmptyStateBaseBindingImpl;
import com.sylelix.mp.databinding.EmptyViewBindingImpl;
import com.sylelix.mp.databinding.FourLabelItemBindingImpl;
import com.sylelix.mp.databinding.FourTextRowBinding;
import com.sylelix.mp.databinding.FragmentLoginAssetBindingImpl;
import com.sylelix.mp.databinding.FragmentSearchTabsBindingImpl;
import com.sylelix.mp.databinding.FrameLayoutBinding;
import com.sylelix.mp.databinding.IPOCenterBindingImpl;
import com.sylelix.mp.databinding.InfoGridBindingImpl;
import com.sylelix.mp.databinding.ItemBindingImpl;
import com.sylelix.mp.databinding.ItemSettingBinding;
import com.sylelix.mp.databinding.ItemSummaryBinding;
import com.sylelix.mp.databinding.LoadingLabelBindingImpl;
import com.sylelix.mp.databinding.ManagerPhoneBindingImpl;
import com.sylelix.mp.databinding.MarketPopupBindingImpl;
import com.sylelix.mp.databinding.MaxHeightListBindingImpl;
import com.sylelix.mp.databinding.OptionEditBindingImpl;
import com.sylelix.mp.databinding.OptionStyleBindingImpl;
import com.sylelix.mp.databinding.OptionsFragmentBindingImpl;
import com.sylelix.mp.databinding.OrderBindingImpl;
import com.sylelix.mp.databinding.PhoneBarBinding2;
import com.sylelix.mp.databinding.PopSwitchLoginTypeBindingImpl;
import com.sylelix.mp.databinding.ProgressLayoutBindingImpl;
import com.sylelix.mp.databinding.PushSettingBindingImpl;
import com.sylelix.mp.databinding.QuoteItemBindingImpl;
import com.sylelix.mp.databinding.QuoteTextBindingImpl;
import com.sylelix.mp.databinding.RadioGroupLayoutBinding;
import com.sylelix.mp.databinding.RadioTabBinding;
import com.sylelix.mp.databinding.RecordListBindingImpl;
import com.sylelix.mp.databinding.RecyclerBindingImpl;
import com.sylelix.mp.databinding.RecyclerImageBindingImpl;
import com.sylelix.mp.databinding.RecyclerPageBinding;
import com.sylelix.mp.databinding.RecyclerPanelBinding2Impl;
import com.sylelix.mp.databinding.RecyclerPanelBinding3;
import com.sylelix.mp.databinding.RecyclerViewBindingImpl;
import com.sylelix.mp.databinding.ResetPasswordBinding;
import com.sylelix.mp.databinding.SearchListBindingImpl;
import com.sylelix.mp.databinding.SelectPopupBindingImpl;
import com.sylelix.mp.databinding.TabPagerBaseBindingImpl;
import com.sylelix.mp.databinding.TabPagerBinding12;
import com.sylelix.mp.databinding.TabPagerBinding14Impl;
import com.sylelix.mp.databinding.TabPagerBinding15;
import com.sylelix.mp.databinding.TabPagerBinding16;
import com.sylelix.mp.databinding.TabPagerBinding4;
import com.sylelix.mp.databinding.TabPagerBinding6;
import com.sylelix.mp.databinding.TabPagerLayoutBinding;
import com.sylelix.mp.databinding.TabViewPagerBindingImpl;
import com.sylelix.mp.databinding.TextGroupBinding;
import com.sylelix.mp.databinding.TextRowBinding2;
import com.sylelix.mp.databinding.TextRowBinding;
import com.sylelix.mp.databinding.ThreeListBindingImpl;
import com.sylelix.mp.databinding.ThreeTextBinding2;
import com.sylelix.mp.databinding.TripleTextBindingImpl;
import com.sylelix.mp.databinding.TwoLabelItemBindingImpl;
import com.sylelix.mp.databinding.TwoTextBinding2;
import com.sylelix.mp.databinding.TwoTextBinding3Impl;
import com.sylelix.mp.databinding.VerifyCodeBindingImpl;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout inflated through data binding comes back, through DataBinderMapperImpl and the tag on
 * its root, as its binding class with every bound view (and included binding) in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

  private static final Object[][] BOUND = {
      {R.layout.activity_album, RecordListBindingImpl.class},
      {R.layout.activity_all_a_stock, TabPagerBinding14Impl.class},
      {R.layout.activity_guide, ActivityGuideBindingImpl.class},
      {R.layout.activity_splash, BadgeItemBinding.class},
      {R.layout.b0, TabPagerBinding4.class},
      {R.layout.b1, RadioTabBinding.class},
      {R.layout.b7, SelectPopupBindingImpl.class},
      {R.layout.bar_list_layout, BarListLayoutBindingImpl.class},
      {R.layout.base_bar_list, RecyclerPanelBinding3.class},
      {R.layout.content_layout, ContentLayoutBindingImpl.class},
      {R.layout.d6, DetailGridBindingImpl.class},
      {R.layout.e0, TabPagerLayoutBinding.class},
      {R.layout.e7, TextRowBinding2.class},
      {R.layout.empty_state_base, EmptyStateBaseBindingImpl.class},
      {R.layout.empty_view, EmptyViewBindingImpl.class},
      {R.layout.fragment_notice, EmptyStateBaseBindingImpl.class},
      {R.layout.fragment_options, OptionsFragmentBindingImpl.class},
      {R.layout.fragment_radio, RadioGroupLayoutBinding.class},
      {R.layout.i, RecordListBindingImpl.class},
      {R.layout.j, TabPagerBinding14Impl.class},
      {R.layout.j7, CheckRecyclerBinding.class},
      {R.layout.k0, TabPagerBinding16.class},
      {R.layout.k6, ConfirmBindingImpl.class},
      {R.layout.k7, TextRowBinding.class},
      {R.layout.l, BarListLayoutBindingImpl.class},
      {R.layout.l5, RecyclerViewBindingImpl.class},
      {R.layout.list_item, ItemBindingImpl.class},
      {R.layout.o1, CardGridBindingImpl.class},
      {R.layout.o2, FragmentSearchTabsBindingImpl.class},
      {R.layout.o6, MarketPopupBindingImpl.class},
      {R.layout.order, OrderBindingImpl.class},
      {R.layout.p0, EditTextBinding.class},
      {R.layout.p1, MaxHeightListBindingImpl.class},
      {R.layout.phone_bar, PhoneBarBinding2.class},
      {R.layout.pop_switch_login_type, PopSwitchLoginTypeBindingImpl.class},
      {R.layout.progress_layout, ProgressLayoutBindingImpl.class},
      {R.layout.q, SearchListBindingImpl.class},
      {R.layout.q0, BarItemBindingImpl.class},
      {R.layout.q6, LoadingLabelBindingImpl.class},
      {R.layout.quote_item, QuoteItemBindingImpl.class},
      {R.layout.r8, TextGroupBinding.class},
      {R.layout.recycler_image, RecyclerImageBindingImpl.class},
      {R.layout.recycler_layout_2, RecyclerPageBinding.class},
      {R.layout.s5, TwoLabelItemBindingImpl.class},
      {R.layout.t0, PushSettingBindingImpl.class},
      {R.layout.t8, ContentLayoutBindingImpl.class},
      {R.layout.two_text, TwoTextBinding2.class},
      {R.layout.u3, TwoTextBinding2.class},
      {R.layout.v, RecyclerPanelBinding3.class},
      {R.layout.v0, TabPagerBinding12.class},
      {R.layout.v2, ThreeListBindingImpl.class},
      {R.layout.w0, ResetPasswordBinding.class},
      {R.layout.x6, ThreeTextBinding2.class},
      {R.layout.B0, ItemSettingBinding.class},
      {R.layout.C6, IPOCenterBindingImpl.class},
      {R.layout.C7, InfoGridBindingImpl.class},
      {R.layout.D, ContentViewBindingImpl.class},
      {R.layout.F6, ManagerPhoneBindingImpl.class},
      {R.layout.G, CompanyActionBindingImpl.class},
      {R.layout.I6, TwoTextBinding3Impl.class},
      {R.layout.J0, TabPagerBinding15.class},
      {R.layout.K6, EditFormBinding2.class},
      {R.layout.L2, TabPagerBaseBindingImpl.class},
      {R.layout.L6, VerifyCodeBindingImpl.class},
      {R.layout.M2, RecyclerImageBindingImpl.class},
      {R.layout.M8, TripleTextBindingImpl.class},
      {R.layout.N6, FourLabelItemBindingImpl.class},
      {R.layout.N7, TabPagerBinding6.class},
      {R.layout.O6, FourTextRowBinding.class},
      {R.layout.P1, EmptyViewBindingImpl.class},
      {R.layout.Q, CoolIndicatorPageBindingImpl.class},
      {R.layout.Q6, ItemSummaryBinding.class},
      {R.layout.R1, TabViewPagerBindingImpl.class},
      {R.layout.R6, OptionEditBindingImpl.class},
      {R.layout.S1, FragmentLoginAssetBindingImpl.class},
      {R.layout.S6, OptionStyleBindingImpl.class},
      {R.layout.V1, FrameLayoutBinding.class},
      {R.layout.W3, QuoteTextBindingImpl.class},
      {R.layout.Z6, RecyclerBindingImpl.class},
      {R.layout.z, PhoneBarBinding2.class},
      {R.layout.z2, RecyclerPanelBinding2Impl.class},
  };

  @Test
  public void everyBoundLayoutInflatesToItsBindingClassWithItsViews() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Object[] row : BOUND) {
      int layout = (Integer) row[0];
      String name = context.getResources().getResourceEntryName(layout);
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
      assertNotNull(name, binding);
      assertEquals(name, row[1], binding.getClass());
      assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
      for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (View.class.isAssignableFrom(field.getType())
              || ViewDataBinding.class.isAssignableFrom(field.getType())) {
            field.setAccessible(true);
            assertNotNull(name + "." + field.getName(), field.get(binding));
          }
        }
      }
    }
  }
}
