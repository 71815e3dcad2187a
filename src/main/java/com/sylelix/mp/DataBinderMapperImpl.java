package com.sylelix.mp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout inflated through data binding to its binding class, checked by the tag on
 * the layout's root ("layout/<name>_0"), and tags back to layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_A = 1;
  private static final int LAYOUT_A0 = 2;
  private static final int LAYOUT_A1 = 3;
  private static final int LAYOUT_A3 = 4;
  private static final int LAYOUT_ACTIVITY_ALBUM = 5;
  private static final int LAYOUT_ACTIVITY_ALL_A_STOCK = 6;
  private static final int LAYOUT_ACTIVITY_GUIDE = 7;
  private static final int LAYOUT_ACTIVITY_IPO = 8;
  private static final int LAYOUT_ACTIVITY_OLD_LOGIN_PWD = 9;
  private static final int LAYOUT_ACTIVITY_SEARCH = 10;
  private static final int LAYOUT_ACTIVITY_SET_COUNTER_PASSWORD = 11;
  private static final int LAYOUT_ACTIVITY_SPLASH = 12;
  private static final int LAYOUT_APP_BAR_LIST_LAYOUT = 13;
  private static final int LAYOUT_B = 14;
  private static final int LAYOUT_B0 = 15;
  private static final int LAYOUT_B1 = 16;
  private static final int LAYOUT_B7 = 17;
  private static final int LAYOUT_BAR_LIST_LAYOUT = 18;
  private static final int LAYOUT_BASE_BAR_LIST = 19;
  private static final int LAYOUT_C0 = 20;
  private static final int LAYOUT_C1 = 21;
  private static final int LAYOUT_CONTENT_LAYOUT = 22;
  private static final int LAYOUT_D0 = 23;
  private static final int LAYOUT_D6 = 24;
  private static final int LAYOUT_DETAIL_PAGE = 25;
  private static final int LAYOUT_E0 = 26;
  private static final int LAYOUT_E2 = 27;
  private static final int LAYOUT_E7 = 28;
  private static final int LAYOUT_EMPTY_STATE_BASE = 29;
  private static final int LAYOUT_P1_ALIAS = 30;
  private static final int LAYOUT_EMPTY_VIEW = 31;
  private static final int LAYOUT_F = 32;
  private static final int LAYOUT_FRAGMENT_FORM = 33;
  private static final int LAYOUT_FRAGMENT_IPO_LIST3 = 34;
  private static final int LAYOUT_FRAGMENT_MINE = 35;
  private static final int LAYOUT_FRAGMENT_NOTICE = 36;
  private static final int LAYOUT_FRAGMENT_OPTIONS = 37;
  private static final int LAYOUT_FRAGMENT_RADIO = 38;
  private static final int LAYOUT_FRAGMENT_SIMULATE_TRADE = 39;
  private static final int LAYOUT_FRAGMENT_STOCK_RANK = 40;
  private static final int LAYOUT_H = 41;
  private static final int LAYOUT_H2 = 42;
  private static final int LAYOUT_H6 = 43;
  private static final int LAYOUT_I = 44;
  private static final int LAYOUT_I2 = 45;
  private static final int LAYOUT_I7 = 46;
  private static final int LAYOUT_I8 = 47;
  private static final int LAYOUT_ICON_GRID = 48;
  private static final int LAYOUT_J = 49;
  private static final int LAYOUT_J7 = 50;
  private static final int LAYOUT_K0 = 51;
  private static final int LAYOUT_K1 = 52;
  private static final int LAYOUT_K2 = 53;
  private static final int LAYOUT_K6 = 54;
  private static final int LAYOUT_K7 = 55;
  private static final int LAYOUT_L = 56;
  private static final int LAYOUT_L2 = 57;
  private static final int LAYOUT_L5 = 58;
  private static final int LAYOUT_LIST_ITEM = 59;
  private static final int LAYOUT_LIST_PAGE = 60;
  private static final int LAYOUT_LIST_REFRESH = 61;
  private static final int LAYOUT_LIST_SCREEN = 62;
  private static final int LAYOUT_M2 = 63;
  private static final int LAYOUT_M6 = 64;
  private static final int LAYOUT_O1 = 65;
  private static final int LAYOUT_O2 = 66;
  private static final int LAYOUT_O6 = 67;
  private static final int LAYOUT_ORDER = 68;
  private static final int LAYOUT_OTP = 69;
  private static final int LAYOUT_OTP_BAR_LAYOUT = 70;
  private static final int LAYOUT_P0 = 71;
  private static final int LAYOUT_P1 = 72;
  private static final int LAYOUT_P2 = 73;
  private static final int LAYOUT_PHONE_BAR = 74;
  private static final int LAYOUT_POP_SWITCH_LOGIN_TYPE = 75;
  private static final int LAYOUT_PROGRESS_LAYOUT = 76;
  private static final int LAYOUT_PROGRESS_PANEL = 77;
  private static final int LAYOUT_Q = 78;
  private static final int LAYOUT_Q0 = 79;
  private static final int LAYOUT_Q6 = 80;
  private static final int LAYOUT_QUOTE_ITEM = 81;
  private static final int LAYOUT_R = 82;
  private static final int LAYOUT_R2 = 83;
  private static final int LAYOUT_R8 = 84;
  private static final int LAYOUT_RECYCLER_IMAGE = 85;
  private static final int LAYOUT_RECYCLER_LAYOUT = 86;
  private static final int LAYOUT_RECYCLER_LAYOUT_2 = 87;
  private static final int LAYOUT_RECYCLER_REFRESH_3 = 88;
  private static final int LAYOUT_REFRESH_LIST4 = 89;
  private static final int LAYOUT_REFRESH_LIST_9 = 90;
  private static final int LAYOUT_REFRESH_LIST_LAYOUT = 91;
  private static final int LAYOUT_REFRESH_RECYCLER = 92;
  private static final int LAYOUT_S = 93;
  private static final int LAYOUT_S0 = 94;
  private static final int LAYOUT_S5 = 95;
  private static final int LAYOUT_SIMPLE_LIST = 96;
  private static final int LAYOUT_STATISTICS = 97;
  private static final int LAYOUT_STATS_CARD = 98;
  private static final int LAYOUT_T = 99;
  private static final int LAYOUT_T0 = 100;
  private static final int LAYOUT_T8 = 101;
  private static final int LAYOUT_THREE_DIN_TEXT = 102;
  private static final int LAYOUT_TWO_TEXT = 103;
  private static final int LAYOUT_U = 104;
  private static final int LAYOUT_U0 = 105;
  private static final int LAYOUT_U1 = 106;
  private static final int LAYOUT_U2 = 107;
  private static final int LAYOUT_U3 = 108;
  private static final int LAYOUT_U8 = 109;
  private static final int LAYOUT_V = 110;
  private static final int LAYOUT_V0 = 111;
  private static final int LAYOUT_V2 = 112;
  private static final int LAYOUT_V8 = 113;
  private static final int LAYOUT_VIEW_PRE_MARKET = 114;
  private static final int LAYOUT_VIEW_WARRANT_BD = 115;
  private static final int LAYOUT_W0 = 116;
  private static final int LAYOUT_W8 = 117;
  private static final int LAYOUT_WARRANTS_LIST = 118;
  private static final int LAYOUT_X2 = 119;
  private static final int LAYOUT_X6 = 120;
  private static final int LAYOUT_X_A8 = 121;
  private static final int LAYOUT_X_B = 122;
  private static final int LAYOUT_X_B0 = 123;
  private static final int LAYOUT_X_C0 = 124;
  private static final int LAYOUT_X_C5 = 125;
  private static final int LAYOUT_X_C6 = 126;
  private static final int LAYOUT_X_C7 = 127;
  private static final int LAYOUT_X_D = 128;
  private static final int LAYOUT_X_D0 = 129;
  private static final int LAYOUT_X_D3 = 130;
  private static final int LAYOUT_X_D5 = 131;
  private static final int LAYOUT_X_E0 = 132;
  private static final int LAYOUT_X_E6 = 133;
  private static final int LAYOUT_X_F0 = 134;
  private static final int LAYOUT_X_F6 = 135;
  private static final int LAYOUT_X_G = 136;
  private static final int LAYOUT_X_G6 = 137;
  private static final int LAYOUT_X_I = 138;
  private static final int LAYOUT_X_I0 = 139;
  private static final int LAYOUT_X_I6 = 140;
  private static final int LAYOUT_X_I7 = 141;
  private static final int LAYOUT_X_J0 = 142;
  private static final int LAYOUT_X_K6 = 143;
  private static final int LAYOUT_X_L = 144;
  private static final int LAYOUT_X_L2 = 145;
  private static final int LAYOUT_X_L6 = 146;
  private static final int LAYOUT_X_M = 147;
  private static final int LAYOUT_X_M2 = 148;
  private static final int LAYOUT_X_M6 = 149;
  private static final int LAYOUT_X_M8 = 150;
  private static final int LAYOUT_X_N = 151;
  private static final int LAYOUT_X_N0 = 152;
  private static final int LAYOUT_X_N2 = 153;
  private static final int LAYOUT_X_N6 = 154;
  private static final int LAYOUT_X_N7 = 155;
  private static final int LAYOUT_X_O = 156;
  private static final int LAYOUT_X_O0 = 157;
  private static final int LAYOUT_X_O6 = 158;
  private static final int LAYOUT_X_P = 159;
  private static final int LAYOUT_X_P3 = 160;
  private static final int LAYOUT_X_Q = 161;
  private static final int LAYOUT_X_Q0 = 162;
  private static final int LAYOUT_X_Q6 = 163;
  private static final int LAYOUT_X_Q7 = 164;
  private static final int LAYOUT_X_R1 = 165;
  private static final int LAYOUT_X_R6 = 166;
  private static final int LAYOUT_X_S = 167;
  private static final int LAYOUT_X_S0 = 168;
  private static final int LAYOUT_X_S1 = 169;
  private static final int LAYOUT_X_S6 = 170;
  private static final int LAYOUT_X_T6 = 171;
  private static final int LAYOUT_X_U0 = 172;
  private static final int LAYOUT_X_U1 = 173;
  private static final int LAYOUT_X_U6 = 174;
  private static final int LAYOUT_X_V1 = 175;
  private static final int LAYOUT_X_W1 = 176;
  private static final int LAYOUT_X_W3 = 177;
  private static final int LAYOUT_X_W4 = 178;
  private static final int LAYOUT_X_X = 179;
  private static final int LAYOUT_X_Y1 = 180;
  private static final int LAYOUT_X_Z6 = 181;
  private static final int LAYOUT_Y = 182;
  private static final int LAYOUT_Y0 = 183;
  private static final int LAYOUT_Y6 = 184;
  private static final int LAYOUT_Z = 185;
  private static final int LAYOUT_Z2 = 186;
  private static final int LAYOUT_ACTIVITY_CALENDAR = 187;
  private static final int LAYOUT_ACTIVITY_ACCOUNT_TRS = 901;
  private static final int LAYOUT_ACCOUNT_TRS_POSITION = 902;
  private static final int LAYOUT_G0 = 188;
  private static final int LAYOUT_ACTIVITY_FIRM_BARGAIN = 189;
  private static final int LAYOUT_ACTIVITY_FIRM_BARGAIN_TRS = 190;
  private static final int LAYOUT_ACTIVITY_IPO_SUBSCRIBE = 191;
  private static final int LAYOUT_ACTIVITY_LOGIN = 192;
  private static final int LAYOUT_ACTIVITY_PERSON_DATA = 193;
  private static final int LAYOUT_X_G0 = 194;
  private static final int LAYOUT_A5 = 195;
  private static final int LAYOUT_X_H3 = 196;
  private static final int LAYOUT_X_L7 = 197;
  private static final int LAYOUT_X_S7 = 198;
  private static final int LAYOUT_G8 = 199;
  private static final int LAYOUT_X_F = 200;
  private static final int LAYOUT_POP_STOCK_ICON_INFO = 201;
  private static final int LAYOUT_SIMULATE_ACCOUNT = 202;
  private static final int LAYOUT_ACCOUNT_OVERVIEW_CONTENT = 209;
  private static final int LAYOUT_F2 = 203;
  private static final int LAYOUT_A2 = 204;
  private static final int LAYOUT_X_H2 = 205;
  private static final int LAYOUT_X_M0 = 206;
  private static final int LAYOUT_X_Y = 207;
  private static final int LAYOUT_X_M7 = 208;
  private static final int LAYOUT_Q2 = 210;
  private static final int LAYOUT_MARKET_FLOW_PERIOD = 211;
  private static final int LAYOUT_MARKET_FLOW_AMOUNT = 212;
  private static final int LAYOUT_D2 = 213;
  private static final int LAYOUT_S2 = 320;
  private static final int LAYOUT_X_L0 = 321;
  private static final int LAYOUT_X_A2 = 322;
  private static final int LAYOUT_FIVE_DAY_VIEW = 323;
  private static final int LAYOUT_N2 = 324;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(208);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.G0, LAYOUT_X_G0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.a0, LAYOUT_A0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.a1, LAYOUT_A1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.a3, LAYOUT_A3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_album, LAYOUT_ACTIVITY_ALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_all_a_stock, LAYOUT_ACTIVITY_ALL_A_STOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_guide, LAYOUT_ACTIVITY_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_ipo, LAYOUT_ACTIVITY_IPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_old_login_pwd, LAYOUT_ACTIVITY_OLD_LOGIN_PWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_search, LAYOUT_ACTIVITY_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_set_counter_password, LAYOUT_ACTIVITY_SET_COUNTER_PASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.app_bar_list_layout, LAYOUT_APP_BAR_LIST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.b, LAYOUT_B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.b0, LAYOUT_B0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.b1, LAYOUT_B1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.b7, LAYOUT_B7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.bar_list_layout, LAYOUT_BAR_LIST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.base_bar_list, LAYOUT_BASE_BAR_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.c0, LAYOUT_C0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.c1, LAYOUT_C1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.content_layout, LAYOUT_CONTENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.d0, LAYOUT_D0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.d6, LAYOUT_D6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.detail_page, LAYOUT_DETAIL_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.e0, LAYOUT_E0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.e2, LAYOUT_E2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.e7, LAYOUT_E7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.empty_state_base, LAYOUT_EMPTY_STATE_BASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.P1, LAYOUT_P1_ALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.empty_view, LAYOUT_EMPTY_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.f, LAYOUT_F);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_form, LAYOUT_FRAGMENT_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_ipo_list3, LAYOUT_FRAGMENT_IPO_LIST3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_mine, LAYOUT_FRAGMENT_MINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_notice, LAYOUT_FRAGMENT_NOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_options, LAYOUT_FRAGMENT_OPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_radio, LAYOUT_FRAGMENT_RADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_simulate_trade, LAYOUT_FRAGMENT_SIMULATE_TRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.fragment_stock_rank, LAYOUT_FRAGMENT_STOCK_RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.h, LAYOUT_H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.h2, LAYOUT_H2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.h6, LAYOUT_H6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.i, LAYOUT_I);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.i2, LAYOUT_I2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.i7, LAYOUT_I7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.i8, LAYOUT_I8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.icon_grid, LAYOUT_ICON_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.j, LAYOUT_J);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.j7, LAYOUT_J7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.k0, LAYOUT_K0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.k1, LAYOUT_K1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.k2, LAYOUT_K2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.k6, LAYOUT_K6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.k7, LAYOUT_K7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.l, LAYOUT_L);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.l2, LAYOUT_L2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.l5, LAYOUT_L5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.list_item, LAYOUT_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.list_page, LAYOUT_LIST_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.list_refresh, LAYOUT_LIST_REFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.list_screen, LAYOUT_LIST_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.m2, LAYOUT_M2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.m6, LAYOUT_M6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.o1, LAYOUT_O1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.o2, LAYOUT_O2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.o6, LAYOUT_O6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.order, LAYOUT_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.otp, LAYOUT_OTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.otp_bar_layout, LAYOUT_OTP_BAR_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.p0, LAYOUT_P0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.p1, LAYOUT_P1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.p2, LAYOUT_P2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.phone_bar, LAYOUT_PHONE_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.pop_switch_login_type, LAYOUT_POP_SWITCH_LOGIN_TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.progress_layout, LAYOUT_PROGRESS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.progress_panel, LAYOUT_PROGRESS_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.q, LAYOUT_Q);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.q0, LAYOUT_Q0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.q6, LAYOUT_Q6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.quote_item, LAYOUT_QUOTE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.r, LAYOUT_R);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.r2, LAYOUT_R2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.r8, LAYOUT_R8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.recycler_image, LAYOUT_RECYCLER_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.recycler_layout, LAYOUT_RECYCLER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.recycler_layout_2, LAYOUT_RECYCLER_LAYOUT_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.recycler_refresh_3, LAYOUT_RECYCLER_REFRESH_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.refresh_list4, LAYOUT_REFRESH_LIST4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.refresh_list_9, LAYOUT_REFRESH_LIST_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.refresh_list_layout, LAYOUT_REFRESH_LIST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.refresh_recycler, LAYOUT_REFRESH_RECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.s, LAYOUT_S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.s0, LAYOUT_S0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.s5, LAYOUT_S5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.simulate_account, LAYOUT_SIMULATE_ACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.account_overview_content, LAYOUT_ACCOUNT_OVERVIEW_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.simple_list, LAYOUT_SIMPLE_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.statistics, LAYOUT_STATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.stats_card, LAYOUT_STATS_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.t, LAYOUT_T);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_ipo_subscribe, LAYOUT_ACTIVITY_IPO_SUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_firm_bargain_trs, LAYOUT_ACTIVITY_FIRM_BARGAIN_TRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_firm_bargain, LAYOUT_ACTIVITY_FIRM_BARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.g0, LAYOUT_G0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.t0, LAYOUT_T0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.t8, LAYOUT_T8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.three_din_text, LAYOUT_THREE_DIN_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.two_text, LAYOUT_TWO_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.u, LAYOUT_U);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.u0, LAYOUT_U0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.u1, LAYOUT_U1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.u2, LAYOUT_U2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.u3, LAYOUT_U3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.u8, LAYOUT_U8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.v, LAYOUT_V);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.v0, LAYOUT_V0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.v2, LAYOUT_V2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.v8, LAYOUT_V8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.view_pre_market, LAYOUT_VIEW_PRE_MARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.view_warrant_bd, LAYOUT_VIEW_WARRANT_BD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.w0, LAYOUT_W0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.w8, LAYOUT_W8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.warrants_list, LAYOUT_WARRANTS_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.x2, LAYOUT_X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.x6, LAYOUT_X6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.A8, LAYOUT_X_A8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.B, LAYOUT_X_B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.B0, LAYOUT_X_B0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.C0, LAYOUT_X_C0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.C5, LAYOUT_X_C5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.C6, LAYOUT_X_C6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.C7, LAYOUT_X_C7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.D, LAYOUT_X_D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.D0, LAYOUT_X_D0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.D3, LAYOUT_X_D3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.D5, LAYOUT_X_D5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.E0, LAYOUT_X_E0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.E6, LAYOUT_X_E6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.F0, LAYOUT_X_F0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.F6, LAYOUT_X_F6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.G, LAYOUT_X_G);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.G6, LAYOUT_X_G6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.I, LAYOUT_X_I);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.I0, LAYOUT_X_I0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.I6, LAYOUT_X_I6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.I7, LAYOUT_X_I7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.J0, LAYOUT_X_J0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.K6, LAYOUT_X_K6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.L, LAYOUT_X_L);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.L2, LAYOUT_X_L2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.L6, LAYOUT_X_L6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.M, LAYOUT_X_M);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.M2, LAYOUT_X_M2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.M6, LAYOUT_X_M6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.M8, LAYOUT_X_M8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.N, LAYOUT_X_N);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.N0, LAYOUT_X_N0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.N2, LAYOUT_X_N2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.N6, LAYOUT_X_N6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.N7, LAYOUT_X_N7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.O, LAYOUT_X_O);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.O0, LAYOUT_X_O0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.O6, LAYOUT_X_O6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.P, LAYOUT_X_P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.P3, LAYOUT_X_P3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Q, LAYOUT_X_Q);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Q0, LAYOUT_X_Q0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Q6, LAYOUT_X_Q6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Q7, LAYOUT_X_Q7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.R1, LAYOUT_X_R1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.R6, LAYOUT_X_R6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.S, LAYOUT_X_S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.S0, LAYOUT_X_S0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.S1, LAYOUT_X_S1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.S6, LAYOUT_X_S6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.T6, LAYOUT_X_T6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.U0, LAYOUT_X_U0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.U1, LAYOUT_X_U1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.U6, LAYOUT_X_U6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.V1, LAYOUT_X_V1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.W1, LAYOUT_X_W1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.W3, LAYOUT_X_W3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.W4, LAYOUT_X_W4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.X, LAYOUT_X_X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Y1, LAYOUT_X_Y1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Z6, LAYOUT_X_Z6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.y, LAYOUT_Y);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.y0, LAYOUT_Y0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.y6, LAYOUT_Y6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.z, LAYOUT_Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.z2, LAYOUT_Z2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_calendar, LAYOUT_ACTIVITY_CALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_account_trs, LAYOUT_ACTIVITY_ACCOUNT_TRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.account_trs_position, LAYOUT_ACCOUNT_TRS_POSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.activity_person_data, LAYOUT_ACTIVITY_PERSON_DATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.a5, LAYOUT_A5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.H3, LAYOUT_X_H3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.L7, LAYOUT_X_L7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.S7, LAYOUT_X_S7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.g8, LAYOUT_G8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.F, LAYOUT_X_F);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.pop_stock_icon_info, LAYOUT_POP_STOCK_ICON_INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.f2, LAYOUT_F2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.a2, LAYOUT_A2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.H2, LAYOUT_X_H2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.M0, LAYOUT_X_M0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.Y, LAYOUT_X_Y);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.M7, LAYOUT_X_M7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.q2, LAYOUT_Q2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.market_flow_period, LAYOUT_MARKET_FLOW_PERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.market_flow_amount, LAYOUT_MARKET_FLOW_AMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.d2, LAYOUT_D2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.s2, LAYOUT_S2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.L0, LAYOUT_X_L0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.A2, LAYOUT_X_A2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.five_day_view, LAYOUT_FIVE_DAY_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylelix.mp.R.layout.n2, LAYOUT_N2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_X_G0: {
          if ("layout/G0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SimulateFirmBargainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G0 is invalid. Received: " + tag);
        }
        case LAYOUT_A: {
          if ("layout/a_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case LAYOUT_A0: {
          if ("layout/a0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SimpleRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a0 is invalid. Received: " + tag);
        }
        case LAYOUT_A1: {
          if ("layout/a1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityTopGainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a1 is invalid. Received: " + tag);
        }
        case LAYOUT_A3: {
          if ("layout/a3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for a3 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_ALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_ALL_A_STOCK: {
          if ("layout/activity_all_a_stock_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding14Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_a_stock is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_GUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_IPO: {
          if ("layout/activity_ipo_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityIpoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ipo is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_OLD_LOGIN_PWD: {
          if ("layout/activity_old_login_pwd_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityOldLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_old_login_pwd is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_SEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_SET_COUNTER_PASSWORD: {
          if ("layout/activity_set_counter_password_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AccountLoginBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_counter_password is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_SPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.sylelix.mp.databinding.BadgeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_APP_BAR_LIST_LAYOUT: {
          if ("layout/app_bar_list_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AppBarListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_list_layout is invalid. Received: " + tag);
        }
        case LAYOUT_B: {
          if ("layout/b_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DividedBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b is invalid. Received: " + tag);
        }
        case LAYOUT_B0: {
          if ("layout/b0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for b0 is invalid. Received: " + tag);
        }
        case LAYOUT_B1: {
          if ("layout/b1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RadioTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b1 is invalid. Received: " + tag);
        }
        case LAYOUT_B7: {
          if ("layout/b7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SelectPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b7 is invalid. Received: " + tag);
        }
        case LAYOUT_BAR_LIST_LAYOUT: {
          if ("layout/bar_list_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.BarListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_list_layout is invalid. Received: " + tag);
        }
        case LAYOUT_BASE_BAR_LIST: {
          if ("layout/base_bar_list_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerPanelBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for base_bar_list is invalid. Received: " + tag);
        }
        case LAYOUT_C0: {
          if ("layout/c0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for c0 is invalid. Received: " + tag);
        }
        case LAYOUT_C1: {
          if ("layout/c1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c1 is invalid. Received: " + tag);
        }
        case LAYOUT_CONTENT_LAYOUT: {
          if ("layout/content_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_layout is invalid. Received: " + tag);
        }
        case LAYOUT_D0: {
          if ("layout/d0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.BarRecyclerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d0 is invalid. Received: " + tag);
        }
        case LAYOUT_D6: {
          if ("layout/d6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DetailGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d6 is invalid. Received: " + tag);
        }
        case LAYOUT_DETAIL_PAGE: {
          if ("layout/detail_page_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ScrollRefreshPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_page is invalid. Received: " + tag);
        }
        case LAYOUT_E0: {
          if ("layout/e0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for e0 is invalid. Received: " + tag);
        }
        case LAYOUT_E2: {
          if ("layout/e2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MarketOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e2 is invalid. Received: " + tag);
        }
        case LAYOUT_E7: {
          if ("layout/e7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TextRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for e7 is invalid. Received: " + tag);
        }
        case LAYOUT_EMPTY_STATE_BASE: {
          if ("layout/empty_state_base_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EmptyStateBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state_base is invalid. Received: " + tag);
        }
        case LAYOUT_P1_ALIAS: {
          if ("layout/empty_view_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for P1 is invalid. Received: " + tag);
        }
        case LAYOUT_EMPTY_VIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case LAYOUT_F: {
          if ("layout/f_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_FORM: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FormLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_IPO_LIST3: {
          if ("layout/fragment_ipo_list3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentIpoList3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ipo_list3 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_MINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_NOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EmptyStateBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_OPTIONS: {
          if ("layout/fragment_options_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_RADIO: {
          if ("layout/fragment_radio_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RadioGroupLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_SIMULATE_TRADE: {
          if ("layout/fragment_simulate_trade_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentSimulateTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simulate_trade is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_STOCK_RANK: {
          if ("layout/fragment_stock_rank_0".equals(tag)) {
            return new com.sylelix.mp.databinding.StockListBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_rank is invalid. Received: " + tag);
        }
        case LAYOUT_H: {
          if ("layout/h_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EditFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h is invalid. Received: " + tag);
        }
        case LAYOUT_H2: {
          if ("layout/h2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerRefreshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for h2 is invalid. Received: " + tag);
        }
        case LAYOUT_H6: {
          if ("layout/h6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PasswordBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for h6 is invalid. Received: " + tag);
        }
        case LAYOUT_I: {
          if ("layout/i_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i is invalid. Received: " + tag);
        }
        case LAYOUT_I2: {
          if ("layout/i2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TwoTextImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i2 is invalid. Received: " + tag);
        }
        case LAYOUT_I7: {
          if ("layout/i7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.CircleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i7 is invalid. Received: " + tag);
        }
        case LAYOUT_I8: {
          if ("layout/i8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ProgressPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8 is invalid. Received: " + tag);
        }
        case LAYOUT_ICON_GRID: {
          if ("layout/icon_grid_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SettingsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_grid is invalid. Received: " + tag);
        }
        case LAYOUT_J: {
          if ("layout/j_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding14Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for j is invalid. Received: " + tag);
        }
        case LAYOUT_J7: {
          if ("layout/j7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.CheckRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for j7 is invalid. Received: " + tag);
        }
        case LAYOUT_K0: {
          if ("layout/k0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding16(component, view);
          }
          throw new IllegalArgumentException("The tag for k0 is invalid. Received: " + tag);
        }
        case LAYOUT_K1: {
          if ("layout/k1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for k1 is invalid. Received: " + tag);
        }
        case LAYOUT_K2: {
          if ("layout/k2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerRefreshBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for k2 is invalid. Received: " + tag);
        }
        case LAYOUT_K6: {
          if ("layout/k6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for k6 is invalid. Received: " + tag);
        }
        case LAYOUT_K7: {
          if ("layout/k7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for k7 is invalid. Received: " + tag);
        }
        case LAYOUT_L: {
          if ("layout/l_0".equals(tag)) {
            return new com.sylelix.mp.databinding.BarListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l is invalid. Received: " + tag);
        }
        case LAYOUT_L2: {
          if ("layout/l2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SimpleRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l2 is invalid. Received: " + tag);
        }
        case LAYOUT_L5: {
          if ("layout/l5_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l5 is invalid. Received: " + tag);
        }
        case LAYOUT_LIST_ITEM: {
          if ("layout/list_item_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case LAYOUT_LIST_PAGE: {
          if ("layout/list_page_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_page is invalid. Received: " + tag);
        }
        case LAYOUT_LIST_REFRESH: {
          if ("layout/list_refresh_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding16(component, view);
          }
          throw new IllegalArgumentException("The tag for list_refresh is invalid. Received: " + tag);
        }
        case LAYOUT_LIST_SCREEN: {
          if ("layout/list_screen_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MainPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_screen is invalid. Received: " + tag);
        }
        case LAYOUT_M2: {
          if ("layout/m2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding12Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for m2 is invalid. Received: " + tag);
        }
        case LAYOUT_M6: {
          if ("layout/m6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ShadowLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for m6 is invalid. Received: " + tag);
        }
        case LAYOUT_O1: {
          if ("layout/o1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.CardGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o1 is invalid. Received: " + tag);
        }
        case LAYOUT_O2: {
          if ("layout/o2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentSearchTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o2 is invalid. Received: " + tag);
        }
        case LAYOUT_O6: {
          if ("layout/o6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MarketPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o6 is invalid. Received: " + tag);
        }
        case LAYOUT_ORDER: {
          if ("layout/order_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order is invalid. Received: " + tag);
        }
        case LAYOUT_OTP: {
          if ("layout/otp_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OtpInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for otp is invalid. Received: " + tag);
        }
        case LAYOUT_OTP_BAR_LAYOUT: {
          if ("layout/otp_bar_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OtpBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_bar_layout is invalid. Received: " + tag);
        }
        case LAYOUT_P0: {
          if ("layout/p0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for p0 is invalid. Received: " + tag);
        }
        case LAYOUT_P1: {
          if ("layout/p1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MaxHeightListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p1 is invalid. Received: " + tag);
        }
        case LAYOUT_P2: {
          if ("layout/p2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AppBarListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2 is invalid. Received: " + tag);
        }
        case LAYOUT_PHONE_BAR: {
          if ("layout/phone_bar_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PhoneBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_bar is invalid. Received: " + tag);
        }
        case LAYOUT_POP_SWITCH_LOGIN_TYPE: {
          if ("layout/pop_switch_login_type_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PopSwitchLoginTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_switch_login_type is invalid. Received: " + tag);
        }
        case LAYOUT_PROGRESS_LAYOUT: {
          if ("layout/progress_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PROGRESS_PANEL: {
          if ("layout/progress_panel_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ProgressPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_panel is invalid. Received: " + tag);
        }
        case LAYOUT_Q: {
          if ("layout/q_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for q is invalid. Received: " + tag);
        }
        case LAYOUT_Q0: {
          if ("layout/q0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.BarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for q0 is invalid. Received: " + tag);
        }
        case LAYOUT_Q6: {
          if ("layout/q6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.LoadingLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for q6 is invalid. Received: " + tag);
        }
        case LAYOUT_QUOTE_ITEM: {
          if ("layout/quote_item_0".equals(tag)) {
            return new com.sylelix.mp.databinding.QuoteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_item is invalid. Received: " + tag);
        }
        case LAYOUT_R: {
          if ("layout/r_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FormLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r is invalid. Received: " + tag);
        }
        case LAYOUT_R2: {
          if ("layout/r2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.StockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r2 is invalid. Received: " + tag);
        }
        case LAYOUT_R8: {
          if ("layout/r8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TextGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r8 is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLER_IMAGE: {
          if ("layout/recycler_image_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_image is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLER_LAYOUT: {
          if ("layout/recycler_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_layout is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLER_LAYOUT_2: {
          if ("layout/recycler_layout_2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_layout_2 is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLER_REFRESH_3: {
          if ("layout/recycler_refresh_3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerRefreshBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh_3 is invalid. Received: " + tag);
        }
        case LAYOUT_REFRESH_LIST4: {
          if ("layout/refresh_list4_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SimpleRefreshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_list4 is invalid. Received: " + tag);
        }
        case LAYOUT_REFRESH_LIST_9: {
          if ("layout/refresh_list_9_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ListPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_list_9 is invalid. Received: " + tag);
        }
        case LAYOUT_REFRESH_LIST_LAYOUT: {
          if ("layout/refresh_list_layout_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_list_layout is invalid. Received: " + tag);
        }
        case LAYOUT_REFRESH_RECYCLER: {
          if ("layout/refresh_recycler_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_recycler is invalid. Received: " + tag);
        }
        case LAYOUT_S: {
          if ("layout/s_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityConceptPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s is invalid. Received: " + tag);
        }
        case LAYOUT_S0: {
          if ("layout/s0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PlateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s0 is invalid. Received: " + tag);
        }
        case LAYOUT_S5: {
          if ("layout/s5_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TwoLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s5 is invalid. Received: " + tag);
        }
        case LAYOUT_SIMULATE_ACCOUNT: {
          if ("layout/simulate_account_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SimulateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simulate_account is invalid. Received: " + tag);
        }
        case LAYOUT_ACCOUNT_OVERVIEW_CONTENT: {
          if ("layout/account_overview_content_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AccountOverviewContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_overview_content is invalid. Received: " + tag);
        }
        case LAYOUT_SIMPLE_LIST: {
          if ("layout/simple_list_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SimpleRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_list is invalid. Received: " + tag);
        }
        case LAYOUT_STATISTICS: {
          if ("layout/statistics_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RelativeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics is invalid. Received: " + tag);
        }
        case LAYOUT_STATS_CARD: {
          if ("layout/stats_card_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AmountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_card is invalid. Received: " + tag);
        }
        case LAYOUT_G0: {
          if ("layout/g0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.NodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g0 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_FIRM_BARGAIN: {
          if ("layout/activity_firm_bargain_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityFirmBargainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firm_bargain is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_FIRM_BARGAIN_TRS: {
          if ("layout/activity_firm_bargain_trs_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityFirmBargainTrsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firm_bargain_trs is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_IPO_SUBSCRIBE: {
          if ("layout/activity_ipo_subscribe_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityIpoSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ipo_subscribe is invalid. Received: " + tag);
        }
        case LAYOUT_T: {
          if ("layout/t_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityMineDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t is invalid. Received: " + tag);
        }
        case LAYOUT_T0: {
          if ("layout/t0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t0 is invalid. Received: " + tag);
        }
        case LAYOUT_T8: {
          if ("layout/t8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t8 is invalid. Received: " + tag);
        }
        case LAYOUT_THREE_DIN_TEXT: {
          if ("layout/three_din_text_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ShadowLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for three_din_text is invalid. Received: " + tag);
        }
        case LAYOUT_TWO_TEXT: {
          if ("layout/two_text_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TwoTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for two_text is invalid. Received: " + tag);
        }
        case LAYOUT_U: {
          if ("layout/u_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityTrsStockLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for u is invalid. Received: " + tag);
        }
        case LAYOUT_U0: {
          if ("layout/u0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for u0 is invalid. Received: " + tag);
        }
        case LAYOUT_U1: {
          if ("layout/u1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AmountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for u1 is invalid. Received: " + tag);
        }
        case LAYOUT_U2: {
          if ("layout/u2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for u2 is invalid. Received: " + tag);
        }
        case LAYOUT_U3: {
          if ("layout/u3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TwoTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for u3 is invalid. Received: " + tag);
        }
        case LAYOUT_U8: {
          if ("layout/u8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for u8 is invalid. Received: " + tag);
        }
        case LAYOUT_V: {
          if ("layout/v_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerPanelBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for v is invalid. Received: " + tag);
        }
        case LAYOUT_V0: {
          if ("layout/v0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding12(component, view);
          }
          throw new IllegalArgumentException("The tag for v0 is invalid. Received: " + tag);
        }
        case LAYOUT_V2: {
          if ("layout/v2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ThreeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2 is invalid. Received: " + tag);
        }
        case LAYOUT_V8: {
          if ("layout/v8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DinTextFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for v8 is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_PRE_MARKET: {
          if ("layout/view_pre_market_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ViewPreMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pre_market is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_WARRANT_BD: {
          if ("layout/view_warrant_bd_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_warrant_bd is invalid. Received: " + tag);
        }
        case LAYOUT_W0: {
          if ("layout/w0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for w0 is invalid. Received: " + tag);
        }
        case LAYOUT_W8: {
          if ("layout/w8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DualListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for w8 is invalid. Received: " + tag);
        }
        case LAYOUT_WARRANTS_LIST: {
          if ("layout/warrants_list_0".equals(tag)) {
            return new com.sylelix.mp.databinding.WarrantsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warrants_list is invalid. Received: " + tag);
        }
        case LAYOUT_X2: {
          if ("layout/x2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ListPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for x2 is invalid. Received: " + tag);
        }
        case LAYOUT_X6: {
          if ("layout/x6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ThreeTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for x6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_A8: {
          if ("layout/A8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for A8 is invalid. Received: " + tag);
        }
        case LAYOUT_X_B: {
          if ("layout/B_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for B is invalid. Received: " + tag);
        }
        case LAYOUT_X_B0: {
          if ("layout/B0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ItemSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for B0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_C0: {
          if ("layout/C0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for C0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_C5: {
          if ("layout/C5_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TitleBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for C5 is invalid. Received: " + tag);
        }
        case LAYOUT_X_C6: {
          if ("layout/C6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.IPOCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for C6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_C7: {
          if ("layout/C7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.InfoGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for C7 is invalid. Received: " + tag);
        }
        case LAYOUT_X_D: {
          if ("layout/D_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for D is invalid. Received: " + tag);
        }
        case LAYOUT_X_D0: {
          if ("layout/D0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AccountLoginBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for D0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_D3: {
          if ("layout/D3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RelativeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for D3 is invalid. Received: " + tag);
        }
        case LAYOUT_X_D5: {
          if ("layout/D5_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PingTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for D5 is invalid. Received: " + tag);
        }
        case LAYOUT_X_E0: {
          if ("layout/E0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OtpLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for E0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_E6: {
          if ("layout/E6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ShadowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for E6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_F0: {
          if ("layout/F0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for F0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_F6: {
          if ("layout/F6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ManagerPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for F6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_G: {
          if ("layout/G_0".equals(tag)) {
            return new com.sylelix.mp.databinding.CompanyActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G is invalid. Received: " + tag);
        }
        case LAYOUT_X_G6: {
          if ("layout/G6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DinTextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_I: {
          if ("layout/I_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding13(component, view);
          }
          throw new IllegalArgumentException("The tag for I is invalid. Received: " + tag);
        }
        case LAYOUT_X_I0: {
          if ("layout/I0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DashboardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for I0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_I6: {
          if ("layout/I6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TwoTextBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for I6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_I7: {
          if ("layout/I7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding14Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for I7 is invalid. Received: " + tag);
        }
        case LAYOUT_X_J0: {
          if ("layout/J0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding15(component, view);
          }
          throw new IllegalArgumentException("The tag for J0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_K6: {
          if ("layout/K6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EditFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for K6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_L: {
          if ("layout/L_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListWithImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L is invalid. Received: " + tag);
        }
        case LAYOUT_X_L2: {
          if ("layout/L2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for L2 is invalid. Received: " + tag);
        }
        case LAYOUT_X_L6: {
          if ("layout/L6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.VerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for L6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_M: {
          if ("layout/M_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding16(component, view);
          }
          throw new IllegalArgumentException("The tag for M is invalid. Received: " + tag);
        }
        case LAYOUT_X_M2: {
          if ("layout/M2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for M2 is invalid. Received: " + tag);
        }
        case LAYOUT_X_M6: {
          if ("layout/M6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FakeBoldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for M6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_M8: {
          if ("layout/M8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TripleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for M8 is invalid. Received: " + tag);
        }
        case LAYOUT_X_N: {
          if ("layout/N_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ScrollRefreshPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for N is invalid. Received: " + tag);
        }
        case LAYOUT_X_N0: {
          if ("layout/N0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.EmptyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for N0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_N2: {
          if ("layout/N2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.WarrantsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for N2 is invalid. Received: " + tag);
        }
        case LAYOUT_X_N6: {
          if ("layout/N6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FourLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for N6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_N7: {
          if ("layout/N7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabPagerBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for N7 is invalid. Received: " + tag);
        }
        case LAYOUT_X_O: {
          if ("layout/O_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for O is invalid. Received: " + tag);
        }
        case LAYOUT_X_O0: {
          if ("layout/O0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.SkinSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for O0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_O6: {
          if ("layout/O6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FourTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for O6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_P: {
          if ("layout/P_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for P is invalid. Received: " + tag);
        }
        case LAYOUT_X_P3: {
          if ("layout/P3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DinTextStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for P3 is invalid. Received: " + tag);
        }
        case LAYOUT_X_Q: {
          if ("layout/Q_0".equals(tag)) {
            return new com.sylelix.mp.databinding.CoolIndicatorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Q is invalid. Received: " + tag);
        }
        case LAYOUT_X_Q0: {
          if ("layout/Q0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.StockDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for Q0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_Q6: {
          if ("layout/Q6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ItemSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for Q6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_Q7: {
          if ("layout/Q7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for Q7 is invalid. Received: " + tag);
        }
        case LAYOUT_X_R1: {
          if ("layout/R1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for R1 is invalid. Received: " + tag);
        }
        case LAYOUT_X_R6: {
          if ("layout/R6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OptionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for R6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_S: {
          if ("layout/S_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for S is invalid. Received: " + tag);
        }
        case LAYOUT_X_S0: {
          if ("layout/S0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityTrsLimitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for S0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_S1: {
          if ("layout/S1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentLoginAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for S1 is invalid. Received: " + tag);
        }
        case LAYOUT_X_S6: {
          if ("layout/S6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OptionStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for S6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_T6: {
          if ("layout/T6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PingItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for T6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_U0: {
          if ("layout/U0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DashboardBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for U0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_U1: {
          if ("layout/U1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for U1 is invalid. Received: " + tag);
        }
        case LAYOUT_X_U6: {
          if ("layout/U6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OrderSimulatePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for U6 is invalid. Received: " + tag);
        }
        case LAYOUT_X_V1: {
          if ("layout/V1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for V1 is invalid. Received: " + tag);
        }
        case LAYOUT_X_W1: {
          if ("layout/W1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentStockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for W1 is invalid. Received: " + tag);
        }
        case LAYOUT_X_W3: {
          if ("layout/W3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.QuoteTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for W3 is invalid. Received: " + tag);
        }
        case LAYOUT_X_W4: {
          if ("layout/W4_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FakeBoldTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for W4 is invalid. Received: " + tag);
        }
        case LAYOUT_X_X: {
          if ("layout/X_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityLogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for X is invalid. Received: " + tag);
        }
        case LAYOUT_X_Y1: {
          if ("layout/Y1_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding10Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for Y1 is invalid. Received: " + tag);
        }
        case LAYOUT_X_Z6: {
          if ("layout/Z6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Z6 is invalid. Received: " + tag);
        }
        case LAYOUT_Y: {
          if ("layout/y_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RefreshListBinding15(component, view);
          }
          throw new IllegalArgumentException("The tag for y is invalid. Received: " + tag);
        }
        case LAYOUT_Y0: {
          if ("layout/y0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y0 is invalid. Received: " + tag);
        }
        case LAYOUT_Y6: {
          if ("layout/y6_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ItemStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for y6 is invalid. Received: " + tag);
        }
        case LAYOUT_Z: {
          if ("layout/z_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PhoneBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for z is invalid. Received: " + tag);
        }
        case LAYOUT_Z2: {
          if ("layout/z2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.RecyclerPanelBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for z2 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_ACCOUNT_TRS: {
          if ("layout/activity_account_trs_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityAccountTrsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_trs is invalid. Received: " + tag);
        }
        case LAYOUT_ACCOUNT_TRS_POSITION: {
          if ("layout/account_trs_position_0".equals(tag)) {
            return new com.sylelix.mp.databinding.AccountTrsPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_trs_position is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_CALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.sylelix.mp.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_PERSON_DATA: {
          if ("layout/activity_person_data_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PersonDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_data is invalid. Received: " + tag);
        }
        case LAYOUT_A5: {
          if ("layout/a5_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a5 is invalid. Received: " + tag);
        }
        case LAYOUT_X_H3: {
          if ("layout/H3_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TextFrameBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for H3 is invalid. Received: " + tag);
        }
        case LAYOUT_X_L7: {
          if ("layout/L7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.LoginAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for L7 is invalid. Received: " + tag);
        }
        case LAYOUT_X_S7: {
          if ("layout/S7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.CalendarSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for S7 is invalid. Received: " + tag);
        }
        case LAYOUT_G8: {
          if ("layout/g8_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FundsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for g8 is invalid. Received: " + tag);
        }
        case LAYOUT_X_F: {
          if ("layout/F_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PopPatternLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for F is invalid. Received: " + tag);
        }
        case LAYOUT_POP_STOCK_ICON_INFO: {
          if ("layout/pop_stock_icon_info_0".equals(tag)) {
            return new com.sylelix.mp.databinding.PopStockIconInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_stock_icon_info is invalid. Received: " + tag);
        }
        case LAYOUT_F2: {
          if ("layout/f2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.HomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f2 is invalid. Received: " + tag);
        }
        case LAYOUT_A2: {
          if ("layout/a2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a2 is invalid. Received: " + tag);
        }
        case LAYOUT_X_H2: {
          if ("layout/H2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.IpoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for H2 is invalid. Received: " + tag);
        }
        case LAYOUT_X_M0: {
          if ("layout/M0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MarketIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for M0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_Y: {
          if ("layout/Y_0".equals(tag)) {
            return new com.sylelix.mp.databinding.TabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Y is invalid. Received: " + tag);
        }
        case LAYOUT_X_M7: {
          if ("layout/M7_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for M7 is invalid. Received: " + tag);
        }
        case LAYOUT_Q2: {
          if ("layout/q2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentMarketFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for q2 is invalid. Received: " + tag);
        }
        case LAYOUT_MARKET_FLOW_PERIOD: {
          if ("layout/market_flow_period_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MarketFlowPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_flow_period is invalid. Received: " + tag);
        }
        case LAYOUT_MARKET_FLOW_AMOUNT: {
          if ("layout/market_flow_amount_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MarketFlowAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_flow_amount is invalid. Received: " + tag);
        }
        case LAYOUT_D2: {
          if ("layout/d2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d2 is invalid. Received: " + tag);
        }
        case LAYOUT_S2: {
          if ("layout/s2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.MarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s2 is invalid. Received: " + tag);
        }
        case LAYOUT_X_L0: {
          if ("layout/L0_0".equals(tag)) {
            return new com.sylelix.mp.databinding.HomeLayoutBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for L0 is invalid. Received: " + tag);
        }
        case LAYOUT_X_A2: {
          if ("layout/A2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.OneDayChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for A2 is invalid. Received: " + tag);
        }
        case LAYOUT_FIVE_DAY_VIEW: {
          if ("layout/five_day_view_0".equals(tag)) {
            return new com.sylelix.mp.databinding.FiveDayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for five_day_view is invalid. Received: " + tag);
        }
        case LAYOUT_N2: {
          if ("layout/n2_0".equals(tag)) {
            return new com.sylelix.mp.databinding.KLineChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for n2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(186);

    static {
      sKeys.put("layout/G0_0", com.sylelix.mp.R.layout.G0);
      sKeys.put("layout/a_0", com.sylelix.mp.R.layout.a);
      sKeys.put("layout/a0_0", com.sylelix.mp.R.layout.a0);
      sKeys.put("layout/a1_0", com.sylelix.mp.R.layout.a1);
      sKeys.put("layout/a3_0", com.sylelix.mp.R.layout.a3);
      sKeys.put("layout/activity_album_0", com.sylelix.mp.R.layout.activity_album);
      sKeys.put("layout/activity_all_a_stock_0", com.sylelix.mp.R.layout.activity_all_a_stock);
      sKeys.put("layout/activity_guide_0", com.sylelix.mp.R.layout.activity_guide);
      sKeys.put("layout/activity_ipo_0", com.sylelix.mp.R.layout.activity_ipo);
      sKeys.put("layout/activity_login_0", com.sylelix.mp.R.layout.activity_login);
      sKeys.put("layout/activity_old_login_pwd_0", com.sylelix.mp.R.layout.activity_old_login_pwd);
      sKeys.put("layout/activity_search_0", com.sylelix.mp.R.layout.activity_search);
      sKeys.put("layout/activity_set_counter_password_0", com.sylelix.mp.R.layout.activity_set_counter_password);
      sKeys.put("layout/activity_splash_0", com.sylelix.mp.R.layout.activity_splash);
      sKeys.put("layout/app_bar_list_layout_0", com.sylelix.mp.R.layout.app_bar_list_layout);
      sKeys.put("layout/b_0", com.sylelix.mp.R.layout.b);
      sKeys.put("layout/b0_0", com.sylelix.mp.R.layout.b0);
      sKeys.put("layout/b1_0", com.sylelix.mp.R.layout.b1);
      sKeys.put("layout/b7_0", com.sylelix.mp.R.layout.b7);
      sKeys.put("layout/bar_list_layout_0", com.sylelix.mp.R.layout.bar_list_layout);
      sKeys.put("layout/base_bar_list_0", com.sylelix.mp.R.layout.base_bar_list);
      sKeys.put("layout/c0_0", com.sylelix.mp.R.layout.c0);
      sKeys.put("layout/c1_0", com.sylelix.mp.R.layout.c1);
      sKeys.put("layout/content_layout_0", com.sylelix.mp.R.layout.content_layout);
      sKeys.put("layout/d0_0", com.sylelix.mp.R.layout.d0);
      sKeys.put("layout/d6_0", com.sylelix.mp.R.layout.d6);
      sKeys.put("layout/detail_page_0", com.sylelix.mp.R.layout.detail_page);
      sKeys.put("layout/e0_0", com.sylelix.mp.R.layout.e0);
      sKeys.put("layout/e2_0", com.sylelix.mp.R.layout.e2);
      sKeys.put("layout/e7_0", com.sylelix.mp.R.layout.e7);
      sKeys.put("layout/empty_state_base_0", com.sylelix.mp.R.layout.empty_state_base);
      sKeys.put("layout/empty_view_0", com.sylelix.mp.R.layout.empty_view);
      sKeys.put("layout/f_0", com.sylelix.mp.R.layout.f);
      sKeys.put("layout/fragment_form_0", com.sylelix.mp.R.layout.fragment_form);
      sKeys.put("layout/fragment_ipo_list3_0", com.sylelix.mp.R.layout.fragment_ipo_list3);
      sKeys.put("layout/fragment_mine_0", com.sylelix.mp.R.layout.fragment_mine);
      sKeys.put("layout/fragment_notice_0", com.sylelix.mp.R.layout.fragment_notice);
      sKeys.put("layout/fragment_options_0", com.sylelix.mp.R.layout.fragment_options);
      sKeys.put("layout/fragment_radio_0", com.sylelix.mp.R.layout.fragment_radio);
      sKeys.put("layout/fragment_simulate_trade_0", com.sylelix.mp.R.layout.fragment_simulate_trade);
      sKeys.put("layout/fragment_stock_rank_0", com.sylelix.mp.R.layout.fragment_stock_rank);
      sKeys.put("layout/h_0", com.sylelix.mp.R.layout.h);
      sKeys.put("layout/h2_0", com.sylelix.mp.R.layout.h2);
      sKeys.put("layout/h6_0", com.sylelix.mp.R.layout.h6);
      sKeys.put("layout/i_0", com.sylelix.mp.R.layout.i);
      sKeys.put("layout/i2_0", com.sylelix.mp.R.layout.i2);
      sKeys.put("layout/i7_0", com.sylelix.mp.R.layout.i7);
      sKeys.put("layout/i8_0", com.sylelix.mp.R.layout.i8);
      sKeys.put("layout/icon_grid_0", com.sylelix.mp.R.layout.icon_grid);
      sKeys.put("layout/j_0", com.sylelix.mp.R.layout.j);
      sKeys.put("layout/j7_0", com.sylelix.mp.R.layout.j7);
      sKeys.put("layout/k0_0", com.sylelix.mp.R.layout.k0);
      sKeys.put("layout/k1_0", com.sylelix.mp.R.layout.k1);
      sKeys.put("layout/k2_0", com.sylelix.mp.R.layout.k2);
      sKeys.put("layout/k6_0", com.sylelix.mp.R.layout.k6);
      sKeys.put("layout/k7_0", com.sylelix.mp.R.layout.k7);
      sKeys.put("layout/l_0", com.sylelix.mp.R.layout.l);
      sKeys.put("layout/l2_0", com.sylelix.mp.R.layout.l2);
      sKeys.put("layout/l5_0", com.sylelix.mp.R.layout.l5);
      sKeys.put("layout/list_item_0", com.sylelix.mp.R.layout.list_item);
      sKeys.put("layout/list_page_0", com.sylelix.mp.R.layout.list_page);
      sKeys.put("layout/list_refresh_0", com.sylelix.mp.R.layout.list_refresh);
      sKeys.put("layout/list_screen_0", com.sylelix.mp.R.layout.list_screen);
      sKeys.put("layout/m2_0", com.sylelix.mp.R.layout.m2);
      sKeys.put("layout/m6_0", com.sylelix.mp.R.layout.m6);
      sKeys.put("layout/o1_0", com.sylelix.mp.R.layout.o1);
      sKeys.put("layout/o2_0", com.sylelix.mp.R.layout.o2);
      sKeys.put("layout/o6_0", com.sylelix.mp.R.layout.o6);
      sKeys.put("layout/order_0", com.sylelix.mp.R.layout.order);
      sKeys.put("layout/otp_0", com.sylelix.mp.R.layout.otp);
      sKeys.put("layout/otp_bar_layout_0", com.sylelix.mp.R.layout.otp_bar_layout);
      sKeys.put("layout/p0_0", com.sylelix.mp.R.layout.p0);
      sKeys.put("layout/p1_0", com.sylelix.mp.R.layout.p1);
      sKeys.put("layout/p2_0", com.sylelix.mp.R.layout.p2);
      sKeys.put("layout/phone_bar_0", com.sylelix.mp.R.layout.phone_bar);
      sKeys.put("layout/pop_switch_login_type_0", com.sylelix.mp.R.layout.pop_switch_login_type);
      sKeys.put("layout/progress_layout_0", com.sylelix.mp.R.layout.progress_layout);
      sKeys.put("layout/progress_panel_0", com.sylelix.mp.R.layout.progress_panel);
      sKeys.put("layout/q_0", com.sylelix.mp.R.layout.q);
      sKeys.put("layout/q0_0", com.sylelix.mp.R.layout.q0);
      sKeys.put("layout/q6_0", com.sylelix.mp.R.layout.q6);
      sKeys.put("layout/quote_item_0", com.sylelix.mp.R.layout.quote_item);
      sKeys.put("layout/r_0", com.sylelix.mp.R.layout.r);
      sKeys.put("layout/r2_0", com.sylelix.mp.R.layout.r2);
      sKeys.put("layout/r8_0", com.sylelix.mp.R.layout.r8);
      sKeys.put("layout/recycler_image_0", com.sylelix.mp.R.layout.recycler_image);
      sKeys.put("layout/recycler_layout_0", com.sylelix.mp.R.layout.recycler_layout);
      sKeys.put("layout/recycler_layout_2_0", com.sylelix.mp.R.layout.recycler_layout_2);
      sKeys.put("layout/recycler_refresh_3_0", com.sylelix.mp.R.layout.recycler_refresh_3);
      sKeys.put("layout/refresh_list4_0", com.sylelix.mp.R.layout.refresh_list4);
      sKeys.put("layout/refresh_list_9_0", com.sylelix.mp.R.layout.refresh_list_9);
      sKeys.put("layout/refresh_list_layout_0", com.sylelix.mp.R.layout.refresh_list_layout);
      sKeys.put("layout/refresh_recycler_0", com.sylelix.mp.R.layout.refresh_recycler);
      sKeys.put("layout/s_0", com.sylelix.mp.R.layout.s);
      sKeys.put("layout/s0_0", com.sylelix.mp.R.layout.s0);
      sKeys.put("layout/s5_0", com.sylelix.mp.R.layout.s5);
      sKeys.put("layout/simulate_account_0", com.sylelix.mp.R.layout.simulate_account);
      sKeys.put("layout/account_overview_content_0", com.sylelix.mp.R.layout.account_overview_content);
      sKeys.put("layout/simple_list_0", com.sylelix.mp.R.layout.simple_list);
      sKeys.put("layout/statistics_0", com.sylelix.mp.R.layout.statistics);
      sKeys.put("layout/stats_card_0", com.sylelix.mp.R.layout.stats_card);
      sKeys.put("layout/t_0", com.sylelix.mp.R.layout.t);
      sKeys.put("layout/activity_ipo_subscribe_0", com.sylelix.mp.R.layout.activity_ipo_subscribe);
      sKeys.put("layout/activity_firm_bargain_trs_0", com.sylelix.mp.R.layout.activity_firm_bargain_trs);
      sKeys.put("layout/activity_firm_bargain_0", com.sylelix.mp.R.layout.activity_firm_bargain);
      sKeys.put("layout/g0_0", com.sylelix.mp.R.layout.g0);
      sKeys.put("layout/t0_0", com.sylelix.mp.R.layout.t0);
      sKeys.put("layout/t8_0", com.sylelix.mp.R.layout.t8);
      sKeys.put("layout/three_din_text_0", com.sylelix.mp.R.layout.three_din_text);
      sKeys.put("layout/two_text_0", com.sylelix.mp.R.layout.two_text);
      sKeys.put("layout/u_0", com.sylelix.mp.R.layout.u);
      sKeys.put("layout/u0_0", com.sylelix.mp.R.layout.u0);
      sKeys.put("layout/u1_0", com.sylelix.mp.R.layout.u1);
      sKeys.put("layout/u2_0", com.sylelix.mp.R.layout.u2);
      sKeys.put("layout/u3_0", com.sylelix.mp.R.layout.u3);
      sKeys.put("layout/u8_0", com.sylelix.mp.R.layout.u8);
      sKeys.put("layout/v_0", com.sylelix.mp.R.layout.v);
      sKeys.put("layout/v0_0", com.sylelix.mp.R.layout.v0);
      sKeys.put("layout/v2_0", com.sylelix.mp.R.layout.v2);
      sKeys.put("layout/v8_0", com.sylelix.mp.R.layout.v8);
      sKeys.put("layout/view_pre_market_0", com.sylelix.mp.R.layout.view_pre_market);
      sKeys.put("layout/view_warrant_bd_0", com.sylelix.mp.R.layout.view_warrant_bd);
      sKeys.put("layout/w0_0", com.sylelix.mp.R.layout.w0);
      sKeys.put("layout/w8_0", com.sylelix.mp.R.layout.w8);
      sKeys.put("layout/warrants_list_0", com.sylelix.mp.R.layout.warrants_list);
      sKeys.put("layout/x2_0", com.sylelix.mp.R.layout.x2);
      sKeys.put("layout/x6_0", com.sylelix.mp.R.layout.x6);
      sKeys.put("layout/A8_0", com.sylelix.mp.R.layout.A8);
      sKeys.put("layout/B_0", com.sylelix.mp.R.layout.B);
      sKeys.put("layout/B0_0", com.sylelix.mp.R.layout.B0);
      sKeys.put("layout/C0_0", com.sylelix.mp.R.layout.C0);
      sKeys.put("layout/C5_0", com.sylelix.mp.R.layout.C5);
      sKeys.put("layout/C6_0", com.sylelix.mp.R.layout.C6);
      sKeys.put("layout/C7_0", com.sylelix.mp.R.layout.C7);
      sKeys.put("layout/D_0", com.sylelix.mp.R.layout.D);
      sKeys.put("layout/D0_0", com.sylelix.mp.R.layout.D0);
      sKeys.put("layout/D3_0", com.sylelix.mp.R.layout.D3);
      sKeys.put("layout/D5_0", com.sylelix.mp.R.layout.D5);
      sKeys.put("layout/E0_0", com.sylelix.mp.R.layout.E0);
      sKeys.put("layout/E6_0", com.sylelix.mp.R.layout.E6);
      sKeys.put("layout/F0_0", com.sylelix.mp.R.layout.F0);
      sKeys.put("layout/F6_0", com.sylelix.mp.R.layout.F6);
      sKeys.put("layout/G_0", com.sylelix.mp.R.layout.G);
      sKeys.put("layout/G6_0", com.sylelix.mp.R.layout.G6);
      sKeys.put("layout/I_0", com.sylelix.mp.R.layout.I);
      sKeys.put("layout/I0_0", com.sylelix.mp.R.layout.I0);
      sKeys.put("layout/I6_0", com.sylelix.mp.R.layout.I6);
      sKeys.put("layout/I7_0", com.sylelix.mp.R.layout.I7);
      sKeys.put("layout/J0_0", com.sylelix.mp.R.layout.J0);
      sKeys.put("layout/K6_0", com.sylelix.mp.R.layout.K6);
      sKeys.put("layout/L_0", com.sylelix.mp.R.layout.L);
      sKeys.put("layout/L2_0", com.sylelix.mp.R.layout.L2);
      sKeys.put("layout/L6_0", com.sylelix.mp.R.layout.L6);
      sKeys.put("layout/M_0", com.sylelix.mp.R.layout.M);
      sKeys.put("layout/M2_0", com.sylelix.mp.R.layout.M2);
      sKeys.put("layout/M6_0", com.sylelix.mp.R.layout.M6);
      sKeys.put("layout/M8_0", com.sylelix.mp.R.layout.M8);
      sKeys.put("layout/N_0", com.sylelix.mp.R.layout.N);
      sKeys.put("layout/N0_0", com.sylelix.mp.R.layout.N0);
      sKeys.put("layout/N2_0", com.sylelix.mp.R.layout.N2);
      sKeys.put("layout/N6_0", com.sylelix.mp.R.layout.N6);
      sKeys.put("layout/N7_0", com.sylelix.mp.R.layout.N7);
      sKeys.put("layout/O_0", com.sylelix.mp.R.layout.O);
      sKeys.put("layout/O0_0", com.sylelix.mp.R.layout.O0);
      sKeys.put("layout/O6_0", com.sylelix.mp.R.layout.O6);
      sKeys.put("layout/P_0", com.sylelix.mp.R.layout.P);
      sKeys.put("layout/P3_0", com.sylelix.mp.R.layout.P3);
      sKeys.put("layout/Q_0", com.sylelix.mp.R.layout.Q);
      sKeys.put("layout/Q0_0", com.sylelix.mp.R.layout.Q0);
      sKeys.put("layout/Q6_0", com.sylelix.mp.R.layout.Q6);
      sKeys.put("layout/Q7_0", com.sylelix.mp.R.layout.Q7);
      sKeys.put("layout/R1_0", com.sylelix.mp.R.layout.R1);
      sKeys.put("layout/R6_0", com.sylelix.mp.R.layout.R6);
      sKeys.put("layout/S_0", com.sylelix.mp.R.layout.S);
      sKeys.put("layout/S0_0", com.sylelix.mp.R.layout.S0);
      sKeys.put("layout/S1_0", com.sylelix.mp.R.layout.S1);
      sKeys.put("layout/S6_0", com.sylelix.mp.R.layout.S6);
      sKeys.put("layout/T6_0", com.sylelix.mp.R.layout.T6);
      sKeys.put("layout/U0_0", com.sylelix.mp.R.layout.U0);
      sKeys.put("layout/U1_0", com.sylelix.mp.R.layout.U1);
      sKeys.put("layout/U6_0", com.sylelix.mp.R.layout.U6);
      sKeys.put("layout/V1_0", com.sylelix.mp.R.layout.V1);
      sKeys.put("layout/W1_0", com.sylelix.mp.R.layout.W1);
      sKeys.put("layout/W3_0", com.sylelix.mp.R.layout.W3);
      sKeys.put("layout/W4_0", com.sylelix.mp.R.layout.W4);
      sKeys.put("layout/X_0", com.sylelix.mp.R.layout.X);
      sKeys.put("layout/Y1_0", com.sylelix.mp.R.layout.Y1);
      sKeys.put("layout/Z6_0", com.sylelix.mp.R.layout.Z6);
      sKeys.put("layout/y_0", com.sylelix.mp.R.layout.y);
      sKeys.put("layout/y0_0", com.sylelix.mp.R.layout.y0);
      sKeys.put("layout/y6_0", com.sylelix.mp.R.layout.y6);
      sKeys.put("layout/z_0", com.sylelix.mp.R.layout.z);
      sKeys.put("layout/z2_0", com.sylelix.mp.R.layout.z2);
      sKeys.put("layout/activity_calendar_0", com.sylelix.mp.R.layout.activity_calendar);
      sKeys.put("layout/activity_account_trs_0", com.sylelix.mp.R.layout.activity_account_trs);
      sKeys.put("layout/account_trs_position_0", com.sylelix.mp.R.layout.account_trs_position);
      sKeys.put("layout/activity_person_data_0", com.sylelix.mp.R.layout.activity_person_data);
      sKeys.put("layout/a5_0", com.sylelix.mp.R.layout.a5);
      sKeys.put("layout/H3_0", com.sylelix.mp.R.layout.H3);
      sKeys.put("layout/L7_0", com.sylelix.mp.R.layout.L7);
      sKeys.put("layout/S7_0", com.sylelix.mp.R.layout.S7);
      sKeys.put("layout/g8_0", com.sylelix.mp.R.layout.g8);
      sKeys.put("layout/F_0", com.sylelix.mp.R.layout.F);
      sKeys.put("layout/pop_stock_icon_info_0", com.sylelix.mp.R.layout.pop_stock_icon_info);
      sKeys.put("layout/f2_0", com.sylelix.mp.R.layout.f2);
      sKeys.put("layout/a2_0", com.sylelix.mp.R.layout.a2);
      sKeys.put("layout/H2_0", com.sylelix.mp.R.layout.H2);
      sKeys.put("layout/M0_0", com.sylelix.mp.R.layout.M0);
      sKeys.put("layout/Y_0", com.sylelix.mp.R.layout.Y);
      sKeys.put("layout/M7_0", com.sylelix.mp.R.layout.M7);
      sKeys.put("layout/q2_0", com.sylelix.mp.R.layout.q2);
      sKeys.put("layout/market_flow_period_0", com.sylelix.mp.R.layout.market_flow_period);
      sKeys.put("layout/market_flow_amount_0", com.sylelix.mp.R.layout.market_flow_amount);
      sKeys.put("layout/d2_0", com.sylelix.mp.R.layout.d2);
      sKeys.put("layout/s2_0", com.sylelix.mp.R.layout.s2);
      sKeys.put("layout/L0_0", com.sylelix.mp.R.layout.L0);
      sKeys.put("layout/A2_0", com.sylelix.mp.R.layout.A2);
      sKeys.put("layout/five_day_view_0", com.sylelix.mp.R.layout.five_day_view);
      sKeys.put("layout/n2_0", com.sylelix.mp.R.layout.n2);
    }
  }
}
