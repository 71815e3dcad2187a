/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * working client from it at runtime, with each method mapping one verb and path to a typed result.
 * Every method except fetchRawByUrl takes a Kotlin Continuation as its last parameter, so Retrofit
 * treats it as a suspend call. Such a call returns either the coroutine suspension marker or the
 * decoded HttpResult, and resumes the continuation when the response arrives. Data goes out as
 * query maps on GET calls, serialized bodies on most POST calls, form fields for comments and
 * parts for uploads. DefaultImpls supplies the default that Kotlin callers of getDiscoverBanner
 * rely on.
 */
package http;

import bean.AbleTradeBean;
import bean.AccountSelectBean;
import bean.AccountTypeBean;
import bean.ActionBean;
import bean.AdListBean;
import bean.AddOptionBean;
import bean.AssetBaseBean;
import bean.AssetBean;
import bean.BannerListBean;
import bean.BrokerIdBean;
import bean.CapitalAccountBean;
import bean.CapitalPositionBean;
import bean.CommentBean;
import bean.CommonBean;
import bean.CounterAssetBean;
import bean.DayProfitBean;
import bean.DeviceListBean;
import bean.EnumConfigBean;
import bean.FareBean;
import bean.FilterListBean;
import bean.FundsDistDataBean;
import bean.FundsInfoBean;
import bean.GainDistributeBean;
import bean.HotStockBean;
import bean.HotWealthBean;
import bean.HttpResult;
import bean.IPOBean;
import bean.IPOGearListBean;
import bean.IPOGearListFinanceBean;
import bean.IPOSubscribeDetailsBean;
import bean.LoginBean;
import bean.MXBean;
import bean.ManagerInfoBean;
import bean.MarketCNBean;
import bean.MarketStatusBean;
import bean.MarketStatusListBean;
import bean.MenuBean;
import bean.MessageRemindBean;
import bean.MsgTypeBean;
import bean.NewsBean;
import bean.NewsDetailBean;
import bean.NodeBean;
import bean.NoticeBean;
import bean.OptionalsBean;
import bean.OrderTradeBean;
import bean.PageListBean;
import bean.PageMapBean;
import bean.PlateBean;
import bean.PlateInfoBean;
import bean.PlateNameBean;
import bean.PositionDetailBean;
import bean.PushSettingListBean;
import bean.QueueListBean;
import bean.QuoteBean;
import bean.RateBean;
import bean.RealInfoBean;
import bean.RqBean;
import bean.RzBean;
import bean.RzRqDetailsBean;
import bean.RzRqInfoListBean;
import bean.SearchStockBean;
import bean.SecuritiesAccountBean;
import bean.SignInfoBean;
import bean.SimulateAssetBean;
import bean.SimulateSecuritiesAccountBean;
import bean.SplitsRecordBean;
import bean.StockBaseBean;
import bean.StockDetailsBean;
import bean.StockMsgListBean;
import bean.SubscribeRecordBean;
import bean.SystemConfigBean;
import bean.TRSAssetInfoBean;
import bean.TRSCapitalFlowBean;
import bean.TRSLimitBean;
import bean.TRSLoginBean;
import bean.TRSStockAmountBean;
import bean.TimeLineListBean;
import bean.TodayQuotationBean;
import bean.TradeRecordBean;
import bean.UnReadCountBean;
import bean.UpDataVBean;
import bean.UploadsBean;
import bean.UserBean;
import bean.UserCounterBean;
import bean.WDListBean;
import bean.WarnDetailsBean;
import bean.WarnListBean;
import bean.WarrantBean;
import bean.WealthConfigBean;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 应用模块 接口
 */
@JvmSuppressWildcards//表示将kotlin泛型转成java编译器可识别的样子
public interface ApiService {
    /**轮询接口*/
    @GET("/ping")
    Object ping(Continuation<HttpResult<Object>> continuation);
    /**获取启动页信息*/
    @GET("/system.v1/common/init")
    Object getAppInit(@QueryMap Map<String,Object> params, Continuation<HttpResult<UpDataVBean>> continuation);
    /**获取启动页广告列表*/
    @GET("/info.v1/screen/adv")
    Object getAdList(Continuation<HttpResult<AdListBean>> continuation);
    /**登录*/
    @POST("/user.v1/user/login")
    Object login(@Body JSONObject params, Continuation<HttpResult<LoginBean>> continuation);
    /**验证码登录*/
    @POST("/user.v1/user/mobilelogin")
    Object loginByMobile(@Body Map< String,Object> params, Continuation<HttpResult<LoginBean>> continuation);
    /**注册*/
    @POST("/user.v1/user/register")
    Object registerUser(@Body JSONObject params, Continuation<HttpResult<LoginBean>> continuation);
    /**忘记密码->重置密码*/
    @POST("/user.v1/user/forgetpwd")
    Object resetForgotPassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**修改登录密码*/
    @POST("/user.v1/user/changePwd")
    Object changePassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**设置交易密码*/
    @POST("/user.v1/user/trade/pwd/set")
    Object setTradePassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**修改交易密码*/
    @POST("/user.v1/user/trade/pwd/change")
    Object changeTradePassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**重置密码*/
    @POST("/user.v1/user/resetpwd")
    Object resetPassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**检查交易密码是否正确*/
    @POST("/user.v1/user/trade/pwd/check")
    Object checkTradePassword(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**发送短信息给指定手机号*/
    @POST("/system.v1/sms/send/mobile")
    Object sendMobileSms(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**发送消息给指定用户*/
    @POST("/system.v1/sms/send/user")
    Object sendUserSms(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**检查手机验证码是否正确*/
    @POST("/system.v1/sms/check/mobile")
    Object checkMobileSms(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**检查邮箱验证码 手机验证码是否正确*/
    @POST("/system.v1/sms/check/user")
    Object checkUserSms(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**修改手机接口*/
    @POST("/user.v1/user/changemobile")
    Object changeMobile(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**验证密码是否正确*/
    @POST("/user.v1/validate/checkPassword")
    Object checkPassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**获取用户信息*/
    @GET("/user.v1/user/index")
    Object getUserIndex(Continuation<HttpResult<UserBean>> continuation);
    /**退出登录*/
    @POST("/user.v1/user/logout")
    Object logoutUser(Continuation<HttpResult<Object>> continuation);
    /**获取设备列表*/
    @GET("/user.v1/device/list")
    Object getDeviceList(@QueryMap JSONObject params, Continuation<HttpResult<DeviceListBean>> continuation);
    /**修改用户信息*/
    @POST("/user.v1/user/profile")
    Object updateUserProfile(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**登录续期*/
    @POST("/user.v1/user/login/renewal")
    Object renewLogin(Continuation<HttpResult<UserBean>> continuation);
    /**点赞评论*/
    @POST("/user.v1/comment/giveFabulous")
    Object likeComment(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**获取指数估值列表*/
    @GET("/user.v1/warn/warnList")
    Object getWarnList(@QueryMap JSONObject params, Continuation<HttpResult<WarnListBean>> continuation);

    /**获取推送设置*/
    @GET("/user.v1/config/info")
    Object getPushSettings(@QueryMap JSONObject params, Continuation<HttpResult<PushSettingListBean>> continuation);
    /**设置推送开关*/
    @POST("/user.v1/config/update")
    Object updateConfig(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**用户注销-提交注销申请*/
    @GET("/user.v1/destroy/submit")
    Object submitAccountDestroy(Continuation<HttpResult<Object>> continuation);
    /**获取关注列表*/
    @GET("/user.v1/optional/index")
    Object getOptionalIndex(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<OptionalsBean>>> continuation);
    /**推荐列表*/
    @GET("/user.v1/optional/recommend/list")
    Object getRecommendedOptionals(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<OptionalsBean>>> continuation);
    /**删除关注*/
    @POST("/user.v1/optional/delete")
    Object deleteOptional(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**添加关注*/
    @POST("/user.v1/optional/insert")
    Object insertOptional(@Body JSONObject params, Continuation<HttpResult<AddOptionBean>> continuation);
    /**批量添加关注*/
    @POST("/user.v1/optional/batch/insert")
    Object batchInsertOptionals(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**关注排序*/
    @POST("/user.v1/optional/sort")
    Object sortOptionals(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**添加指数估值Warn*/
    @POST("/user.v1/warn/setWarn")
    Object setWarn(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**查看指数估值数据Warn*/
    @GET("/user.v1/warn/getWarn")
    Object getWarnDetails(@QueryMap JSONObject params, Continuation<HttpResult<WarnDetailsBean>> continuation);
    /**删除指数估值*/
    @POST("/user.v1/warn/delete")
    Object deleteWarn(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**自选更新排序*/
    @POST("/user.v1/optional/putSort")
    Object updateOptionalSort(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**获取消息类型列表*/
    @GET("/user.v1/message/type/list")
    Object getMessageTypeList(Continuation<HttpResult<PageListBean<MsgTypeBean>>> continuation);
    /**获取消息列表数据*/
    @GET("/user.v1/message/list")
    Object getMessageList(@QueryMap  JSONObject params, Continuation<HttpResult<StockMsgListBean>> continuation);
    /**获取消息列表数据分页*/
    @GET("/user.v1/message/list")
    Object getPagedMessageList(@QueryMap  JSONObject params, Continuation<HttpResult<PageListBean<MessageRemindBean>>> continuation);
    /**标记所有消息已读*/
    @POST("/user.v1/message/read/all")
    Object markAllMessagesRead(Continuation<HttpResult<Object>> continuation);
    /**获取未读消息数量*/
    @GET("/user.v1/message/summary")
    Object getUnreadMessageCount(Continuation<HttpResult<UnReadCountBean>> continuation);
    /**获取用户历史搜索*/
    @GET("/user.v1/search/history")
    Object getSearchHistory(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<StockBaseBean>>> continuation);
    /**保存搜索记录*/
    @POST("/user.v1/search/history")
    Object saveSearchHistory(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**删除搜索记录*/
    @POST("/user.v1/search/delete")
    Object deleteSearchHistory(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**获取交易柜台账户列表*/
    @GET("/user.v1/counter/list")
    Object getCounterList(Continuation<HttpResult<PageListBean<AccountSelectBean>>> continuation);
    /**查询是否需要补充资料*/
    @GET("/user.v1/counter/info/supplement/need")
    Object getRealInfoSupplementNeed(Continuation<HttpResult<RealInfoBean>> continuation);

    /**基础：个股相关接口*/
    /**在筛选基础上返回证券盘口行情信息*/
    @GET("/basic.v1/component/stock")
    Object getStockComponents(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<QuoteBean>>> continuation);
    /**在筛选基础上通过code返回证券盘口行情信息*/
    @GET("/quote.v2/security/list")
    Object getSecurityQuotes(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageMapBean<Map<String, QuoteBean>>>> continuation);
    /**搜索证券*/
    @GET("/basic.v1/search/security/combine")
    Object searchSecurities(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<SearchStockBean>>> continuation);
    /**核心榜单*/
    /**市场排行榜*/
    @GET("/basic.v1/ranking")
    Object getRanking(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<QuoteBean>>> continuation);
    /**ETF列表*/
    @GET("/basic.v1/ETFs")
    Object getEtfList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<QuoteBean>>> continuation);
    /**市场收益分布*/
    @GET("/basic.v1/gain/distribution")
    Object getGainDistribution(@QueryMap JSONObject params, Continuation<HttpResult<GainDistributeBean>> continuation);
    /**市场板块行情列表*/
    @GET("/basic.v1/market/plate/list")
    Object getMarketPlateQuotes(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<QuoteBean>>> continuation);
    /**获取市场节点列表*/
    @GET("/market.v1/market/node/list")
    Object getMarketNodeList(Continuation<HttpResult<PageListBean<NodeBean>>> continuation);
    /**获取资讯节点列表*/
    @GET("/info.v1/info/node/list")
    Object getInfoNodeList(Continuation<HttpResult<PageListBean<NodeBean>>> continuation);
    /**行情：行情接口*/
    /**经纪队列*/
    @GET("/quote.v1/broker/queue")
    Object getBrokerQueue(@QueryMap JSONObject params, Continuation<HttpResult<QueueListBean>> continuation);
    /**获取分时数据*/
    @GET("/quote.v1/time/line")
    Object getTimeLine(@QueryMap JSONObject params, Continuation<HttpResult<TimeLineListBean>> continuation);

    /**获取mini分时数据*/
    @GET("/quote.v1/time/line/mini")
    Object getMiniTimeLine(@QueryMap JSONObject params, Continuation<HttpResult<TimeLineListBean>> continuation);
    /**获取K线数据*/
    @GET("/quote.v1/kline")
    Object getKline(@QueryMap Map<String,Object> params, Continuation<HttpResult<TimeLineListBean>> continuation);
    /**个股：个股相关接口*/
    /**获取个股信息*/
    @GET("/quote.v2/security/info")
    Object getSecurityInfo(@QueryMap Map<String,Object> params, Continuation<HttpResult<QuoteBean>> continuation);
    /**获取逐笔成交明细*/
    @GET("/quote.v1/tick/list")
    Object getTickList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<MXBean>>> continuation);
    /**个股分配和流向数据*/
    @GET("/quote.v1/distAndFlow")
    Object getDistributionAndFlow(@QueryMap JSONObject params, Continuation<HttpResult<FundsDistDataBean>> continuation);
    /**市场成交额流向组合数据*/
    @GET("/quote.v1/amt/flow/combine")
    Object getAmountFlowCombined(Continuation<HttpResult<MarketCNBean>> continuation);
    /**个股F10相关接口*/
    /**公告列表*/
    @GET("/f10.v1/notice/list")
    Object getNoticeList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<NoticeBean>>> continuation);
    /**公司行动列表*/
    @GET("/f10.v1/company/action/list")
    Object getCompanyActions(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<ActionBean>>> continuation);
    /**行情：市场相关接口*/
    /**市场时间段查询*/
    @GET("/quote.v1/market/status")
    Object getMarketStatus(@QueryMap Map<String,Object> params, Continuation<HttpResult<MarketStatusBean>> continuation);
    /**组合-市场时间段查询*/
    @GET("/quote.v1/market/status/combine")
    Object getMarketStatusCombined(@QueryMap JSONObject params, Continuation<HttpResult<MarketStatusListBean>> continuation);
    /**组合-最近五个交易日*/
    @GET("/quote.v1/market/trade/day/five")
    Object getFiveDayTradeList(@QueryMap JSONObject params, Continuation<HttpResult<java.util.List<String>>> continuation);
    /**获取资讯列表*/
    @GET("/f10.v2/news/list")
    Object getNewsList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<NewsBean>>> continuation);
    /**资讯接口*/
    /**资讯列表*/
    @GET("/f10.v1/news/list")
    Object getNewsFeed(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<NewsBean>>> continuation);
    /**获取资讯详情*/
    @GET("/f10.v1/news/info")
    Object getNewsInfo(@QueryMap JSONObject params, Continuation<HttpResult<NewsDetailBean>> continuation);
    /**IPO相关接口*/
    /**接口可上市IPO列表（申购中）数据*/
    @GET("/market.v1/IPO/IPOs")
    Object getIpoList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<IPOBean>>> continuation);
    /**新股详情-列表*/
    @GET("/market.v1/IPO/gear/list")
    Object getIpoGearList(@QueryMap Map<String,Object> params, Continuation<HttpResult<IPOGearListBean>> continuation);
    /**新股融资列表*/
    @GET("/market.v1/IPO/finance/list")
    Object getIpoFinanceList(@QueryMap Map<String,Object> params, Continuation<HttpResult<IPOGearListFinanceBean>> continuation);
    /**已上市IPO列表*/
    @GET("/market.v1/IPO/listed")
    Object getListedIpos(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<IPOBean>>> continuation);
    /**待上市列表数据*/
    @GET("/market.v1/IPO/waitListed")
    Object getWaitListedIpos(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<IPOBean>>> continuation);
    /**获取窝轮列表数据*/
    @GET("/basic.v1/warrants/list")
    Object getWarrantList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<WarrantBean>>> continuation);
    /**查询窝轮所有分类*/
    @GET("/basic.v1/warrants/filter")
    Object getWarrantFilters(Continuation<HttpResult<FilterListBean>> continuation);
    /**获取热门证券*/
    @GET("/market.v1/symbol/popular")
    Object getPopularSymbols(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<HotStockBean>>> continuation);
    /**获取板块所有接口*/
    /**获取板块信息 */
    @GET("/basic.v1/plate/info")
    Object getPlateInfo(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<QuoteBean>>> continuation);

    /**获取首选板块信息*/
    @GET("/market.v1/market/preferred/info")
    Object getPreferredMarketInfo(@QueryMap JSONObject params, Continuation<HttpResult<PlateInfoBean>> continuation);

    /**获取板块列表*/
    @GET("/basic.v1/plate/list")
    Object getPlateList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<PlateNameBean>>> continuation);

    /**获取首选板块列表*/
    @GET("/market.v1/market/preferred/plate")
    Object getPreferredPlates(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<PlateBean>>> continuation);

    /**获取券商(经纪)列表*/
    @GET("/quote.v1/broker/list")
    Object getBrokerList(Continuation<HttpResult<PageListBean<BrokerIdBean>>> continuation);

    /**获取证券的行情详情*/
    @GET("/market.v1/quota/getDetail")
    Object getStockDetails(@QueryMap Map<String,Object> params, Continuation<HttpResult<StockDetailsBean>> continuation);

    /**证券列表对应的index列表*/
    @GET("/market.v1/symbol/index/list")
    Object getIndexSymbolList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<StockBaseBean>>> continuation);

    /**获取证券融券数据*/
    @GET("/market.v1/symbol/margin")
    Object getMarginInfo(@QueryMap JSONObject params, Continuation<HttpResult<RqBean>> continuation);

    /**获取证券融资融券详情*/
    @GET("/market.v1/symbol/margin/info")
    Object getMarginDetails(@QueryMap JSONObject params, Continuation<HttpResult<RzRqDetailsBean>> continuation);

    /**获取证券融资数据*/
    @GET("/market.v1/symbol/finance")
    Object getFinanceInfo(@QueryMap JSONObject params, Continuation<HttpResult<RzBean>> continuation);

    /**获取融资融券问题信息*/
    @GET("/info.v1/problem/margin/related")
    Object getMarginRelatedProblems(@QueryMap JSONObject params, Continuation<HttpResult<RzRqInfoListBean>> continuation);

    /**获取L2深度盘口数据*/
    @GET("/quote.v1/depth/quote/l2")
    Object getBrokerCode(@QueryMap Map<String,Object> params, Continuation<HttpResult<WDListBean>> continuation);
    /**系统信息*/
    @GET("/info.v1/system/tip")
    Object getSystemTip(@QueryMap Map<String,Object> params, Continuation<HttpResult<CommonBean>> continuation);
    /**system common enum枚举*/
    @GET("/system.v1/common/enum")
    Object getEnumConfig(Continuation<HttpResult<EnumConfigBean>> continuation);

    /**菜单列表*/
    @GET("/system.v1/common/menu/list")
    Object getMenuList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<MenuBean>>> continuation);

    /**app 初始化配置列表*/
    @GET("/system.v1/common/app/init/config/list")
    Object getAppInitConfigs(Continuation<HttpResult<SystemConfigBean>> continuation);

    /**评论接口*/
    /**获取评论列表*/
    @GET("/user.v1/comment/index")
    Object getCommentIndex(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<CommentBean>>> continuation);
    /**设置评论*/
    @FormUrlEncoded
    @POST("/user.v1/comment/setComment")
    Object setComment(@FieldMap JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**提交回复*/
    @FormUrlEncoded
    @POST("/user.v1/comment/setReply")
    Object setCommentReply(@FieldMap JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**上传接口*/
    @Multipart
    @POST("/system.v1/common/uploads")
    Object uploadFiles(@PartMap Map<String, RequestBody> files, Continuation<HttpResult<UploadsBean>> continuation);
    /**上传日志*/
    @POST("/system.v1/log/upload")
    Object uploadLog(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**账号*/
    /**用户创建账号*/
    @POST("/user.v1/account/create/pass")
    Object createAccountPass(@Body Map<String,Object> params, Continuation<HttpResult<UserCounterBean>> continuation);
    /**用户登陆账户*/
    @POST("/user.v1/account/login")
    Object loginAccount(@Body Map<String,Object> params, Continuation<HttpResult<UserCounterBean>> continuation);
    /**用户修改登陆密码*/
    @POST("/user.v1/account/change/pass")
    Object changeAccountPass(@Body Map<String,Object> params, Continuation<HttpResult<UserCounterBean>> continuation);
    /**用户重置登陆密码*/
    @POST("/user.v1/account/reset/pass")
    Object resetAccountPass(@Body Map<String,Object> params, Continuation<HttpResult<UserCounterBean>> continuation);
    /**验证码重置密码*/
    @POST("/user.v1/account/reset/pass/byVerify")
    Object resetPassByVerify(@Body Map<String,Object> params, Continuation<HttpResult<UserCounterBean>> continuation);
    /**账户二次验证登录*/
    @POST("/user.v1/account/login/2fa")
    Object loginWithTwoFactor(@Body Map<String,Object> params, Continuation<HttpResult<UserCounterBean>> continuation);
    /**发送二次验证码*/
    @POST("/user.v1/account/send/2fa")
    Object sendTwoFactorCode(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**账户退出登录*/
    @POST("/user.v1/account/logout")
    Object logout(Continuation<HttpResult<Object>> continuation);
    /**检查用户账户是否可用*/
    @GET("/order.v1/validate/checkAssetAccount")
    Object validateAssetAccount(Continuation<HttpResult<Object>> continuation);
    /**获取资产列表账户数据*/
    @GET("/order.v1/asset/list")
    Object getAssetList(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<AssetBean>>> continuation);
    /**获取资产汇总数据*/
    @GET("/order.v1/asset/summary")
    Object getAssetSummary(@QueryMap Map<String,Object> params, Continuation<HttpResult<SecuritiesAccountBean>> continuation);
    /**获取资产汇总合计数据*/
    @GET("/order.v1/asset/summary/total")
    Object getAssetSummaryTotal(@QueryMap Map<String,Object> params, Continuation<HttpResult<CounterAssetBean>> continuation);
    /**可升级的账户类型*/
    @GET("/order.v1/asset/upgrade")
    Object getUpgradeAccountTypes(Continuation<HttpResult<PageListBean<AccountTypeBean>>> continuation);
    /**账户升级*/
    @POST("/order.v1/asset/upgrade")
    Object upgradeAsset(Continuation<HttpResult<Object>> continuation);
    /**设置密码*/
    @POST("/api/account/setpwd")
    Object setAccountPassword(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**获取投资资产数据*/
    @GET("/wealth.v1/wealth/account/info")
    Object getWealthAccountInfo(@QueryMap Map<String,Object> params, Continuation<HttpResult<CapitalAccountBean>> continuation);
    /**获取理财账户列表*/
    @GET("/wealth.v1/wealth/account/list")
    Object getWealthAccountList(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<AccountSelectBean>>> continuation);
    /**统计接口*/
    @GET("/wealth.v1/wealth/account/statistical")
    Object getWealthStatistics(@QueryMap Map<String,Object> params, Continuation<HttpResult<CapitalAccountBean>> continuation);
    /**获取理财持仓列表*/
    @GET("/wealth.v1/position/list")
    Object getWealthPositionList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<CapitalPositionBean>>> continuation);
    /**获取热门理财产品列表*/
    @GET("/innomp.wealth.v1/index/hot/symbol/list")
    Object getHotWealthSymbols(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<HotWealthBean>>> continuation);
    /**获取金融产品配置*/
    @GET("/wealth.v1/options/product/list")
    Object getWealthProductList(@QueryMap Map<String,Object> params, Continuation<HttpResult<WealthConfigBean>> continuation);
    /**期权报价*/
    @GET("/wealth.v1/options/product/quote/list")
    Object getOptionsQuoteList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<TodayQuotationBean>>> continuation);
    /**个人账户金额下单公共部分**/
    /**订单认证和资金检查*/
    @POST("/order.v1/order/check")
    Object checkOrder(@Body Map<String,Object> params, Continuation<HttpResult<FareBean>> continuation);
    /**新建订单*/
    @POST("/order.v1/order/createOrder")
    Object createOrder(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**创建订单需要的必要信息*/
    @GET("/order.v1/order/createOrder")
    Object getCreateOrderInfo(@QueryMap Map<String,Object> params, Continuation<HttpResult<OrderTradeBean>> continuation);
    /**撤单*/
    @POST("/order.v1/order/cancelOrder")
    Object cancelOrder(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**检查用户是否可以交易*/
    @POST("/order.v1/order/ableTrade")
    Object checkAbleTrade(@Body Map<String,Object> params, Continuation<HttpResult<AbleTradeBean>> continuation);
    /**获取改单信息*/
    @GET("/order.v1/order/amendOrder")
    Object queryAmendOrder(@QueryMap JSONObject params, Continuation<HttpResult<OrderTradeBean>> continuation);
    /**提交改单*/
    @POST("/order.v1/order/amendOrder")
    Object submitAmendOrder(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**拆股信息*/
    @GET("/v1/asset/position/splits")
    Object getPositionSplits(@QueryMap JSONObject params, Continuation<HttpResult<SplitsRecordBean>> continuation);
    /**个人投资信息对应的ipo相关接口*/
    /**提交IPO申购*/
    @POST("/order.v1/IPO/create")
    Object createIpoOrder(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**获取IPO申购记录信息*/
    @GET("/order.v1/IPO/record/info")
    Object getIpoRecordInfo(@QueryMap Map<String,Object> params, Continuation<HttpResult<SubscribeRecordBean>> continuation);
    /**IPO 撤销申购*/
    @POST("/order.v1/IPO/cancel")
    Object cancelIpoOrder(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**IPO 修改申购*/
    @POST("/order.v1/IPO/amend")
    Object amendIpoOrder(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**获取申购记录列表*/
    @GET("/order.v1/IPO/record")
    Object getIpoRecords(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<SubscribeRecordBean>>> continuation);
    /**获取申购记录详情*/
    @GET("/order.v1/IPO/record/detail")
    Object getIpoRecordDetail(@QueryMap JSONObject params, Continuation<HttpResult<IPOSubscribeDetailsBean>> continuation);
    /**模拟账户*/
    /**提交模拟订单*/
    @POST("/simulate.v1/order/create")
    Object createSimulateOrder(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**模拟账户的信息*/
    @GET("/simulate.v1/asset/account")
    Object getSimulateAccount(@QueryMap JSONObject params, Continuation<HttpResult<SimulateSecuritiesAccountBean>> continuation);
    /**模拟账户对应重置*/
    @POST("/simulate.v1/asset/reset")
    Object resetSimulateAsset(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**模拟账户对应的删除*/
    @POST("/simulate.v1/asset/delete")
    Object deleteSimulateAsset(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**获取模拟账户列表*/
    @GET("/simulate.v1/asset/list")
    Object getSimulateAssetList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<SimulateAssetBean>>> continuation);
    /**获取模拟每日收益数据*/
    @GET("/simulate.v1/asset/profit/line")
    Object getSimulateProfitLine(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<DayProfitBean>>> continuation);
    /**模拟账户成交记录*/
    @GET("/simulate.v1/order/record")
    Object getSimulateOrderRecords(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<TradeRecordBean>>> continuation);
    /**模拟持仓信息接口*/
    @GET("/simulate.v1/asset/position/info")
    Object getSimulatePositionInfo(@QueryMap JSONObject params, Continuation<HttpResult<PositionDetailBean>> continuation);
    /**撤销模拟订单*/
    @POST("/simulate.v1/order/cancel")
    Object cancelSimulateOrder(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**otc 资产账户登录*/
    @POST("/otc.v1/asset/account/login")
    Object loginOtc(@Body Map<String,Object> params, Continuation<HttpResult<AssetBaseBean>> continuation);
    /**退出登录*/
    @POST("/otc.v1/asset/account/logout")
    Object logoutOtc(Continuation<HttpResult<Object>> continuation);
    /**otc 资产账户二次验证登录*/
    @POST("/otc.v1/asset/account/login/2fa")
    Object loginOtcWithTwoFactor(@Body JSONObject params, Continuation<HttpResult<AssetBaseBean>> continuation);
    /**获取otc资产账户信息*/
    @GET("/otc.v1/asset/account/info")
    Object getOtcAssetAccountInfo(Continuation<HttpResult<AssetBaseBean>> continuation);
    /**修改otc登录密码*/
    @POST("/otc.v1/asset/account/change/password")
    Object changeOtcPassword(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**重置otc登录密码*/
    @POST("/otc.v1/asset/account/reset/password")
    Object resetOtcPassword(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**获取账户列表*/
    @GET("/otc.v1/asset/account/list")
    Object getOtcAccountList(Continuation<HttpResult<PageListBean<AccountSelectBean>>> continuation);
    /**获取otc资产汇总*/
    @GET("/otc.v1/asset/account/asset/summary/total")
    Object getOtcSummaryTotal(@QueryMap HashMap<String,Object> params, Continuation<HttpResult<FundsInfoBean>> continuation);
    /**获取专属客服基本信息*/
    @GET("/otc.v1/customer/manager/info")
    Object getManagerInfo(Continuation<HttpResult<ManagerInfoBean>> continuation);
    /**币种-汇率获取*/
    @GET("/otc.v1/exchange/rate")
    Object getExchangeRate(@QueryMap JSONObject params, Continuation<HttpResult<RateBean>> continuation);
    /**获取交易记录详情*/
    @GET("/order.v1/tradeRecord/info")
    Object getTradeRecordInfo(@QueryMap Map<String,Object> params, Continuation<HttpResult<TradeRecordBean>> continuation);
    /**获取历史交易数据列表*/
    @GET("/order.v1/tradeRecord/record")
    Object getTradeRecords(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<TradeRecordBean>>> continuation);
    /**获取当天的交易数据列表*/
    @GET("/order.v1/tradeRecord/record/today")
    Object getTodayTradeRecords(@QueryMap Map<String,Object> params, Continuation<HttpResult<PageListBean<TradeRecordBean>>> continuation);
    /**trs 登录相关接口*/
    @POST("/trs.v1/trs/account/login")
    Object loginTrs(@Body Map<String,Object> params, Continuation<HttpResult<TRSLoginBean>> continuation);
    /**trs 修改密码接口*/
    @POST("/trs.v1/trs/account/change/password")
    Object changeTrsPassword(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**trs 验证交易密码*/
    @POST("/trs.v1/trs/account/trade/pwd/check")
    Object checkTrsTradePassword(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**trs 登录验证*/
    @POST("/trs.v1/trs/account/login/verify")
    Object verifyTrsLogin(@Body JSONObject params, Continuation<HttpResult<TRSLoginBean>> continuation);
    /**重置密码交易密码*/
    @POST("/trs.v1/trs/account/reset/password")
    Object resetTrsPassword(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**获取登录信息*/
    @GET("/trs.v1/trs/account/info")
    Object getTrsAccountInfo(Continuation<HttpResult<TRSLoginBean>> continuation);
    /**获取所有账户接口*/
    @GET("/trs.v1/trs/account/list")
    Object getTrsAccountList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<AccountSelectBean>>> continuation);
    /**获取资产数据*/
    @GET("/trs.v1/trs/account/asset")
    Object getTrsAssetInfo(@QueryMap Map<String,Object> params, Continuation<HttpResult<TRSAssetInfoBean>> continuation);
    /**退出登录*/
    @POST("/trs.v1/trs/account/logout")
    Object logoutTrs(Continuation<HttpResult<Object>> continuation);
    /**申请额度*/
    @POST("/trs.v1/trs/account/investment/scope/apply")
    Object applyInvestmentScope(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**额度数据*/
    @GET("/trs.v1/trs/account/investment/scope/info")
    Object getInvestmentScopeInfo(@QueryMap JSONObject params, Continuation<HttpResult<TRSStockAmountBean>> continuation);
    /**额度申请记录*/
    @GET("/trs.v1/trs/account/investment/scope/apply/record")
    Object getInvestmentScopeRecords(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<TRSLimitBean>>> continuation);
    /**交易资格信息*/
    @GET("/trs.v1/order/qualification/info")
    Object getOrderQualificationInfo(@QueryMap JSONObject params, Continuation<HttpResult<AssetBaseBean>> continuation);
    /**提交港股通道下单*/
    @POST("/trs.v1/order/create")
    Object createTrsOrder(@Body Map<String,Object> params, Continuation<HttpResult<Object>> continuation);
    /**取消港股通订单*/
    @POST("/trs.v1/order/cancel")
    Object cancelTrsOrder(@Body JSONObject params, Continuation<HttpResult<Object>> continuation);
    /**查询港股通订单详情*/
    @GET("/trs.v1/order/info")
    Object getTrsOrderInfo(@QueryMap JSONObject params, Continuation<HttpResult<TradeRecordBean>> continuation);
    /**获取订单列表数据*/
    @GET("/trs.v1/order/list")
    Object getTrsOrderList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<TradeRecordBean>>> continuation);
    /**获取当天的订单列表*/
    @GET("/trs.v1/order/list/today")
    Object getTodayTrsOrders(Continuation<HttpResult<PageListBean<TradeRecordBean>>> continuation);
    /**获取下单所需信息*/
    @GET("/trs.v1/order/create")
    Object getTrsCreateOrder(@QueryMap Map<String,Object> params, Continuation<HttpResult<OrderTradeBean>> continuation);
    /**港股通交易手续费金额获取*/
    @POST("/trs.v1/order/fare")
    Object getTrsOrderFare(@Body Map<String,Object> params, Continuation<HttpResult<FareBean>> continuation);
    /**查看流水数据接口*/
    @GET("/trs.v1/trs/account/asset/flow/list")
    Object getTrsCapitalFlowList(@QueryMap JSONObject params, Continuation<HttpResult<PageListBean<TRSCapitalFlowBean>>> continuation);
    /**签到*/
    @POST("/active.v1/integration/signIn")
    Object signIn(Continuation<HttpResult<Object>> continuation);
    /**获取签到信息*/
    @GET("/active.v1/integration/getSignInfo")
    Object getSignInfo(Continuation<HttpResult<SignInfoBean>> continuation);
    @GET("/info.v1/discover/banner")
    Object getDiscoverBanner(@QueryMap JSONObject params, Continuation<HttpResult<BannerListBean>> continuation);

    @GET
    Observable<ResponseBody> fetchRawByUrl(@Url String url);

    /**Kotlin默认参数的调用入口：未传参数时使用空的JSONObject*/
    final class DefaultImpls {
        /**
         * Entry point for a Kotlin call of getDiscoverBanner that leaves out arguments, following
         * Kotlin's convention for defaults on interface methods. mask carries one bit per omitted
         * parameter, and bit 0 stands for params. Example: getDiscoverBanner() arrives with mask
         * 1, so 1 & 1 is nonzero and an empty JSONObject replaces whatever params holds. A call
         * that supplies params arrives with mask 0, and the given object passes through unchanged.
         * The continuation is forwarded as is, so the result is the same suspension marker or
         * HttpResult a direct call would give.
         */
        public static Object getDiscoverBanner$default(ApiService service, JSONObject params, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall marks a super call made with default arguments. This bridge
            // only supports the ordinary virtual call through service, so any such value aborts
            // before a request is built.
            if (superCall != null) {
                // The exception is unchecked, so it reaches the caller without being declared. Its
                // message names getDiscoverBanner, so the failing entry point shows in the stack
                // trace.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscoverBanner");
            }
            // Only bit 0 is tested because params is the only parameter with a default; the
            // continuation has none and is always forwarded. The call goes through service rather
            // than a static target, so it dispatches to the Retrofit proxy and the request is
            // handled exactly like a direct call. A new JSONObject is made on each defaulted call,
            // so entries added to one call's parameters never carry over into the next.
            return service.getDiscoverBanner((mask & 1) != 0 ? new JSONObject() : params, continuation);
        }
    }
}
