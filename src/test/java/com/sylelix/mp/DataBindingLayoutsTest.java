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

import com.sylelix.mp.databinding.AccountLoginBinding2Impl;
import com.sylelix.mp.databinding.AccountManagerBindingImpl;
import com.sylelix.mp.databinding.ActivityAboutUsBindingImpl;
import com.sylelix.mp.databinding.ActivityConceptPlateBindingImpl;
import com.sylelix.mp.databinding.ActivityGuideBindingImpl;
import com.sylelix.mp.databinding.ActivityIpoBindingImpl;
import com.sylelix.mp.databinding.ActivityLogBindingImpl;
import com.sylelix.mp.databinding.ActivityLogoffBindingImpl;
import com.sylelix.mp.databinding.ActivityMineDeviceBindingImpl;
import com.sylelix.mp.databinding.ActivityOldLoginPwdBindingImpl;
import com.sylelix.mp.databinding.ActivityTopGainBindingImpl;
import com.sylelix.mp.databinding.ActivityTrsLimitHistoryBindingImpl;
import com.sylelix.mp.databinding.ActivityTrsStockLimitBindingImpl;
import com.sylelix.mp.databinding.AmountDetailBinding;
import com.sylelix.mp.databinding.AppBarListLayoutBindingImpl;
import com.sylelix.mp.databinding.BadgeItemBinding;
import com.sylelix.mp.databinding.BarItemBindingImpl;
import com.sylelix.mp.databinding.BarListLayoutBindingImpl;
import com.sylelix.mp.databinding.BarRecyclerPageBindingImpl;
import com.sylelix.mp.databinding.CardGridBindingImpl;
import com.sylelix.mp.databinding.CheckRecyclerBinding;
import com.sylelix.mp.databinding.CircleProgressBindingImpl;
import com.sylelix.mp.databinding.CompanyActionBindingImpl;
import com.sylelix.mp.databinding.ConfirmBindingImpl;
import com.sylelix.mp.databinding.ContentLayoutBindingImpl;
import com.sylelix.mp.databinding.ContentViewBindingImpl;
import com.sylelix.mp.databinding.CoolIndicatorPageBindingImpl;
import com.sylelix.mp.databinding.DashboardBinding2Impl;
import com.sylelix.mp.databinding.DashboardBinding3;
import com.sylelix.mp.databinding.DashboardBindingImpl;
import com.sylelix.mp.databinding.DetailBindingImpl;
import com.sylelix.mp.databinding.DetailGridBindingImpl;
import com.sylelix.mp.databinding.DinTextFrameBinding;
import com.sylelix.mp.databinding.DinTextPairBindingImpl;
import com.sylelix.mp.databinding.DinTextStatsBindingImpl;
import com.sylelix.mp.databinding.DividedBarBindingImpl;
import com.sylelix.mp.databinding.DualListBinding;
import com.sylelix.mp.databinding.EditFormBinding2;
import com.sylelix.mp.databinding.EditFormBindingImpl;
import com.sylelix.mp.databinding.EditTextBinding;
import com.sylelix.mp.databinding.EmptyListBinding;
import com.sylelix.mp.databinding.EmptyStateBaseBindingImpl;
import com.sylelix.mp.databinding.EmptyViewBindingImpl;
import com.sylelix.mp.databinding.FakeBoldTextBinding3;
import com.sylelix.mp.databinding.FakeBoldTextBindingImpl;
import com.sylelix.mp.databinding.FormLayoutBinding;
import com.sylelix.mp.databinding.FourLabelItemBindingImpl;
import com.sylelix.mp.databinding.FourTextRowBinding;
import com.sylelix.mp.databinding.FragmentIpoList3BindingImpl;
import com.sylelix.mp.databinding.FragmentLoginAssetBindingImpl;
import com.sylelix.mp.databinding.FragmentSearchTabsBindingImpl;
import com.sylelix.mp.databinding.FragmentSimulateTradeBindingImpl;
import com.sylelix.mp.databinding.FragmentStockListBindingImpl;
import com.sylelix.mp.databinding.FrameLayoutBinding;
import com.sylelix.mp.databinding.FrameTextBinding;
import com.sylelix.mp.databinding.IPOCenterBindingImpl;
import com.sylelix.mp.databinding.InfoGridBindingImpl;
import com.sylelix.mp.databinding.ItemBindingImpl;
import com.sylelix.mp.databinding.ItemLayoutBinding;
import com.sylelix.mp.databinding.ItemSettingBinding;
import com.sylelix.mp.databinding.ItemStatsBinding;
import com.sylelix.mp.databinding.ItemSummaryBinding;
import com.sylelix.mp.databinding.ListBinding;
import com.sylelix.mp.databinding.ListFragmentBinding;
import com.sylelix.mp.databinding.ListPageBinding2;
import com.sylelix.mp.databinding.LoadingLabelBindingImpl;
import com.sylelix.mp.databinding.MainPageBinding;
import com.sylelix.mp.databinding.MainScreenBinding;
import com.sylelix.mp.databinding.ManagerPhoneBindingImpl;
import com.sylelix.mp.databinding.MarketOptionsBindingImpl;
import com.sylelix.mp.databinding.MarketPopupBindingImpl;
import com.sylelix.mp.databinding.MaxHeightListBindingImpl;
import com.sylelix.mp.databinding.OptionEditBindingImpl;
import com.sylelix.mp.databinding.OptionStyleBindingImpl;
import com.sylelix.mp.databinding.OptionsFragmentBindingImpl;
import com.sylelix.mp.databinding.OrderBindingImpl;
import com.sylelix.mp.databinding.OrderSimulatePopBindingImpl;
import com.sylelix.mp.databinding.OtpBarLayoutBindingImpl;
import com.sylelix.mp.databinding.OtpBinding;
import com.sylelix.mp.databinding.OtpInputBinding;
import com.sylelix.mp.databinding.OtpLayoutBinding;
import com.sylelix.mp.databinding.PasswordBinding2Impl;
import com.sylelix.mp.databinding.PasswordBinding;
import com.sylelix.mp.databinding.PhoneBarBinding2;
import com.sylelix.mp.databinding.PingItemBinding2;
import com.sylelix.mp.databinding.PingTextBinding;
import com.sylelix.mp.databinding.PlateDetailBindingImpl;
import com.sylelix.mp.databinding.PopSwitchLoginTypeBindingImpl;
import com.sylelix.mp.databinding.ProfileEditBindingImpl;
import com.sylelix.mp.databinding.ProgressLayoutBindingImpl;
import com.sylelix.mp.databinding.ProgressPanelBindingImpl;
import com.sylelix.mp.databinding.PushSettingBindingImpl;
import com.sylelix.mp.databinding.QuoteItemBindingImpl;
import com.sylelix.mp.databinding.QuoteTextBindingImpl;
import com.sylelix.mp.databinding.RadioGroupLayoutBinding;
import com.sylelix.mp.databinding.RadioTabBinding;
import com.sylelix.mp.databinding.RecordListBindingImpl;
import com.sylelix.mp.databinding.RecyclerBindingImpl;
import com.sylelix.mp.databinding.RecyclerImageBindingImpl;
import com.sylelix.mp.databinding.RecyclerLayoutBindingImpl;
import com.sylelix.mp.databinding.RecyclerPageBinding;
import com.sylelix.mp.databinding.RecyclerPanelBinding2Impl;
import com.sylelix.mp.databinding.RecyclerPanelBinding3;
import com.sylelix.mp.databinding.RecyclerRefreshBinding2;
import com.sylelix.mp.databinding.RecyclerRefreshBinding3Impl;
import com.sylelix.mp.databinding.RecyclerViewBindingImpl;
import com.sylelix.mp.databinding.RefreshBinding2;
import com.sylelix.mp.databinding.RefreshBinding;
import com.sylelix.mp.databinding.RefreshListBinding10Impl;
import com.sylelix.mp.databinding.RefreshListBinding12Impl;
import com.sylelix.mp.databinding.RefreshListBinding13;
import com.sylelix.mp.databinding.RefreshListBinding14Impl;
import com.sylelix.mp.databinding.RefreshListBinding15;
import com.sylelix.mp.databinding.RefreshListBinding16;
import com.sylelix.mp.databinding.RefreshListBinding2;
import com.sylelix.mp.databinding.RefreshListBinding5;
import com.sylelix.mp.databinding.RefreshListBinding6;
import com.sylelix.mp.databinding.RefreshListLayoutBindingImpl;
import com.sylelix.mp.databinding.RefreshListWithImagesBinding;
import com.sylelix.mp.databinding.RelativeItemBinding;
import com.sylelix.mp.databinding.ResetPasswordBinding;
import com.sylelix.mp.databinding.ScrollRefreshPageBinding;
import com.sylelix.mp.databinding.SearchBinding;
import com.sylelix.mp.databinding.SearchListBindingImpl;
import com.sylelix.mp.databinding.SelectPopupBindingImpl;
import com.sylelix.mp.databinding.SettingBindingImpl;
import com.sylelix.mp.databinding.SettingsPageBinding;
import com.sylelix.mp.databinding.ShadowItemBinding;
import com.sylelix.mp.databinding.ShadowLayoutBinding;
import com.sylelix.mp.databinding.SimpleRefreshBinding2;
import com.sylelix.mp.databinding.SimpleRefreshBinding;
import com.sylelix.mp.databinding.SimpleRefreshListBindingImpl;
import com.sylelix.mp.databinding.SkinSettingBinding;
import com.sylelix.mp.databinding.StockListBinding2Impl;
import com.sylelix.mp.databinding.StockListBindingImpl;
import com.sylelix.mp.databinding.TabListBinding;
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
import com.sylelix.mp.databinding.TitleBarBinding2;
import com.sylelix.mp.databinding.TripleTextBindingImpl;
import com.sylelix.mp.databinding.TwoLabelItemBindingImpl;
import com.sylelix.mp.databinding.TwoTextBinding2;
import com.sylelix.mp.databinding.TwoTextBinding3Impl;
import com.sylelix.mp.databinding.TwoTextImageBindingImpl;
import com.sylelix.mp.databinding.VerifyCodeBindingImpl;
import com.sylelix.mp.databinding.ViewPreMarketBindingImpl;
import com.sylelix.mp.databinding.WarrantsListBindingImpl;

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
      {R.layout.a, ActivityAboutUsBindingImpl.class},
      {R.layout.a0, SimpleRefreshBinding.class},
      {R.layout.a1, ActivityTopGainBindingImpl.class},
      {R.layout.a3, RefreshListBinding6.class},
      {R.layout.activity_album, RecordListBindingImpl.class},
      {R.layout.activity_all_a_stock, TabPagerBinding14Impl.class},
      {R.layout.activity_guide, ActivityGuideBindingImpl.class},
      {R.layout.activity_ipo, ActivityIpoBindingImpl.class},
      {R.layout.activity_old_login_pwd, ActivityOldLoginPwdBindingImpl.class},
      {R.layout.activity_search, SearchBinding.class},
      {R.layout.activity_set_counter_password, AccountLoginBinding2Impl.class},
      {R.layout.activity_splash, BadgeItemBinding.class},
      {R.layout.app_bar_list_layout, AppBarListLayoutBindingImpl.class},
      {R.layout.b, DividedBarBindingImpl.class},
      {R.layout.b0, TabPagerBinding4.class},
      {R.layout.b1, RadioTabBinding.class},
      {R.layout.b7, SelectPopupBindingImpl.class},
      {R.layout.bar_list_layout, BarListLayoutBindingImpl.class},
      {R.layout.base_bar_list, RecyclerPanelBinding3.class},
      {R.layout.c0, RefreshListBinding5.class},
      {R.layout.c1, TabListBinding.class},
      {R.layout.content_layout, ContentLayoutBindingImpl.class},
      {R.layout.d0, BarRecyclerPageBindingImpl.class},
      {R.layout.d6, DetailGridBindingImpl.class},
      {R.layout.detail_page, ScrollRefreshPageBinding.class},
      {R.layout.e0, TabPagerLayoutBinding.class},
      {R.layout.e2, MarketOptionsBindingImpl.class},
      {R.layout.e7, TextRowBinding2.class},
      {R.layout.empty_state_base, EmptyStateBaseBindingImpl.class},
      {R.layout.P1, EmptyViewBindingImpl.class},
      {R.layout.empty_view, EmptyViewBindingImpl.class},
      {R.layout.f, AccountManagerBindingImpl.class},
      {R.layout.fragment_form, FormLayoutBinding.class},
      {R.layout.fragment_ipo_list3, FragmentIpoList3BindingImpl.class},
      {R.layout.fragment_mine, ListBinding.class},
      {R.layout.fragment_notice, EmptyStateBaseBindingImpl.class},
      {R.layout.fragment_options, OptionsFragmentBindingImpl.class},
      {R.layout.fragment_radio, RadioGroupLayoutBinding.class},
      {R.layout.fragment_simulate_trade, FragmentSimulateTradeBindingImpl.class},
      {R.layout.fragment_stock_rank, StockListBinding2Impl.class},
      {R.layout.h, EditFormBindingImpl.class},
      {R.layout.h2, RecyclerRefreshBinding2.class},
      {R.layout.h6, PasswordBinding2Impl.class},
      {R.layout.i, RecordListBindingImpl.class},
      {R.layout.i2, TwoTextImageBindingImpl.class},
      {R.layout.i7, CircleProgressBindingImpl.class},
      {R.layout.i8, ProgressPanelBindingImpl.class},
      {R.layout.icon_grid, SettingsPageBinding.class},
      {R.layout.j, TabPagerBinding14Impl.class},
      {R.layout.j7, CheckRecyclerBinding.class},
      {R.layout.k0, TabPagerBinding16.class},
      {R.layout.k1, ItemLayoutBinding.class},
      {R.layout.k2, RecyclerRefreshBinding3Impl.class},
      {R.layout.k6, ConfirmBindingImpl.class},
      {R.layout.k7, TextRowBinding.class},
      {R.layout.l, BarListLayoutBindingImpl.class},
      {R.layout.l2, SimpleRefreshListBindingImpl.class},
      {R.layout.l5, RecyclerViewBindingImpl.class},
      {R.layout.list_item, ItemBindingImpl.class},
      {R.layout.list_page, TabListBinding.class},
      {R.layout.list_refresh, RefreshListBinding16.class},
      {R.layout.list_screen, MainPageBinding.class},
      {R.layout.m2, RefreshListBinding12Impl.class},
      {R.layout.m6, ShadowLayoutBinding.class},
      {R.layout.o1, CardGridBindingImpl.class},
      {R.layout.o2, FragmentSearchTabsBindingImpl.class},
      {R.layout.o6, MarketPopupBindingImpl.class},
      {R.layout.order, OrderBindingImpl.class},
      {R.layout.otp, OtpInputBinding.class},
      {R.layout.otp_bar_layout, OtpBarLayoutBindingImpl.class},
      {R.layout.p0, EditTextBinding.class},
      {R.layout.p1, MaxHeightListBindingImpl.class},
      {R.layout.p2, AppBarListLayoutBindingImpl.class},
      {R.layout.phone_bar, PhoneBarBinding2.class},
      {R.layout.pop_switch_login_type, PopSwitchLoginTypeBindingImpl.class},
      {R.layout.progress_layout, ProgressLayoutBindingImpl.class},
      {R.layout.progress_panel, ProgressPanelBindingImpl.class},
      {R.layout.q, SearchListBindingImpl.class},
      {R.layout.q0, BarItemBindingImpl.class},
      {R.layout.q6, LoadingLabelBindingImpl.class},
      {R.layout.quote_item, QuoteItemBindingImpl.class},
      {R.layout.r, FormLayoutBinding.class},
      {R.layout.r2, StockListBindingImpl.class},
      {R.layout.r8, TextGroupBinding.class},
      {R.layout.recycler_image, RecyclerImageBindingImpl.class},
      {R.layout.recycler_layout, RecyclerLayoutBindingImpl.class},
      {R.layout.recycler_layout_2, RecyclerPageBinding.class},
      {R.layout.recycler_refresh_3, RecyclerRefreshBinding3Impl.class},
      {R.layout.refresh_list4, SimpleRefreshBinding2.class},
      {R.layout.refresh_list_9, ListPageBinding2.class},
      {R.layout.refresh_list_layout, RefreshListLayoutBindingImpl.class},
      {R.layout.refresh_recycler, RefreshBinding.class},
      {R.layout.s, ActivityConceptPlateBindingImpl.class},
      {R.layout.s0, PlateDetailBindingImpl.class},
      {R.layout.s5, TwoLabelItemBindingImpl.class},
      {R.layout.simple_list, SimpleRefreshBinding.class},
      {R.layout.statistics, RelativeItemBinding.class},
      {R.layout.stats_card, AmountDetailBinding.class},
      {R.layout.t, ActivityMineDeviceBindingImpl.class},
      {R.layout.t0, PushSettingBindingImpl.class},
      {R.layout.t8, ContentLayoutBindingImpl.class},
      {R.layout.three_din_text, ShadowLayoutBinding.class},
      {R.layout.two_text, TwoTextBinding2.class},
      {R.layout.u, ActivityTrsStockLimitBindingImpl.class},
      {R.layout.u0, ProfileEditBindingImpl.class},
      {R.layout.u1, AmountDetailBinding.class},
      {R.layout.u2, ListBinding.class},
      {R.layout.u3, TwoTextBinding2.class},
      {R.layout.u8, ListFragmentBinding.class},
      {R.layout.v, RecyclerPanelBinding3.class},
      {R.layout.v0, TabPagerBinding12.class},
      {R.layout.v2, ThreeListBindingImpl.class},
      {R.layout.v8, DinTextFrameBinding.class},
      {R.layout.view_pre_market, ViewPreMarketBindingImpl.class},
      {R.layout.view_warrant_bd, FrameTextBinding.class},
      {R.layout.w0, ResetPasswordBinding.class},
      {R.layout.w8, DualListBinding.class},
      {R.layout.warrants_list, WarrantsListBindingImpl.class},
      {R.layout.x2, ListPageBinding2.class},
      {R.layout.x6, ThreeTextBinding2.class},
      {R.layout.A8, RecyclerLayoutBindingImpl.class},
      {R.layout.B, MainScreenBinding.class},
      {R.layout.B0, ItemSettingBinding.class},
      {R.layout.C0, PasswordBinding.class},
      {R.layout.C5, TitleBarBinding2.class},
      {R.layout.C6, IPOCenterBindingImpl.class},
      {R.layout.C7, InfoGridBindingImpl.class},
      {R.layout.D, ContentViewBindingImpl.class},
      {R.layout.D0, AccountLoginBinding2Impl.class},
      {R.layout.D3, RelativeItemBinding.class},
      {R.layout.D5, PingTextBinding.class},
      {R.layout.E0, OtpLayoutBinding.class},
      {R.layout.E6, ShadowItemBinding.class},
      {R.layout.F0, SettingBindingImpl.class},
      {R.layout.F6, ManagerPhoneBindingImpl.class},
      {R.layout.G, CompanyActionBindingImpl.class},
      {R.layout.G6, DinTextPairBindingImpl.class},
      {R.layout.I, RefreshListBinding13.class},
      {R.layout.I0, DashboardBinding3.class},
      {R.layout.I6, TwoTextBinding3Impl.class},
      {R.layout.I7, RefreshListBinding14Impl.class},
      {R.layout.J0, TabPagerBinding15.class},
      {R.layout.K6, EditFormBinding2.class},
      {R.layout.L, RefreshListWithImagesBinding.class},
      {R.layout.L2, TabPagerBaseBindingImpl.class},
      {R.layout.L6, VerifyCodeBindingImpl.class},
      {R.layout.M, RefreshListBinding16.class},
      {R.layout.M2, RecyclerImageBindingImpl.class},
      {R.layout.M6, FakeBoldTextBindingImpl.class},
      {R.layout.M8, TripleTextBindingImpl.class},
      {R.layout.N, ScrollRefreshPageBinding.class},
      {R.layout.N0, EmptyListBinding.class},
      {R.layout.N2, WarrantsListBindingImpl.class},
      {R.layout.N6, FourLabelItemBindingImpl.class},
      {R.layout.N7, TabPagerBinding6.class},
      {R.layout.O, RefreshListBinding2.class},
      {R.layout.O0, SkinSettingBinding.class},
      {R.layout.O6, FourTextRowBinding.class},
      {R.layout.P, OtpBinding.class},
      {R.layout.P3, DinTextStatsBindingImpl.class},
      {R.layout.Q, CoolIndicatorPageBindingImpl.class},
      {R.layout.Q0, DashboardBindingImpl.class},
      {R.layout.Q6, ItemSummaryBinding.class},
      {R.layout.Q7, FrameTextBinding.class},
      {R.layout.R1, TabViewPagerBindingImpl.class},
      {R.layout.R6, OptionEditBindingImpl.class},
      {R.layout.S, ActivityLogBindingImpl.class},
      {R.layout.S0, ActivityTrsLimitHistoryBindingImpl.class},
      {R.layout.S1, FragmentLoginAssetBindingImpl.class},
      {R.layout.S6, OptionStyleBindingImpl.class},
      {R.layout.T6, PingItemBinding2.class},
      {R.layout.U0, DashboardBinding2Impl.class},
      {R.layout.U1, RefreshBinding2.class},
      {R.layout.U6, OrderSimulatePopBindingImpl.class},
      {R.layout.V1, FrameLayoutBinding.class},
      {R.layout.W1, FragmentStockListBindingImpl.class},
      {R.layout.W3, QuoteTextBindingImpl.class},
      {R.layout.W4, FakeBoldTextBinding3.class},
      {R.layout.X, ActivityLogoffBindingImpl.class},
      {R.layout.Y1, RefreshListBinding10Impl.class},
      {R.layout.Z6, RecyclerBindingImpl.class},
      {R.layout.y, RefreshListBinding15.class},
      {R.layout.y0, DetailBindingImpl.class},
      {R.layout.y6, ItemStatsBinding.class},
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
