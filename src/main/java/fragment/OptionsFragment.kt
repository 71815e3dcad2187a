/*
 * Shows the logged-in user's watchlist in one pager tab per allowed market and keeps its quotes
 * live from socket pushes. On resume, or on a refresh or change event, loadMarketData reuses
 * cached US and HK market statuses when both are still current and otherwise fetches them on the
 * IO dispatcher. Either way it goes on to loadOptionalList, which fills the shared optionals list
 * and hands a copy to quoteSync. The AEvent and QEvent handlers find the pushed instrument in that
 * same list, change its quote in place and tell the adapter which parts changed. currentCode holds
 * the active socket subscription, and onPause drops it.
 */
package fragment

import activity.SearchActivity
import adapter.MarketPagerAdapter2
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.MarketStatusCache
import app.OptionalsCache
import app.UserPrefs
import base.BaseFragment
import bean.BiddingBean
import bean.MarketStatusListBean
import bean.OptionalsBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OptionsFragmentBinding
import event.AEvent
import event.OptionChangeEvent
import event.OptionRefreshEvent
import event.QEvent
import http.StockQuoteSocket
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.DateUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.StockUtils.getStringRes

class OptionsFragment(
	private val layoutRes: Int = R.layout.fragment_options) : BaseFragment<OptionsFragmentBinding>(), View.OnClickListener
{
	// The push handlers search this list. loadOptionalList replaces its contents in place, so the
	// list object itself never changes.
	private val optionals by lazy { newOptionList() }
	/** The quote call of the list loaded last: a newer load cancels it, so an older list's answer can't draw over the newer one. */
	private var quoteSyncJob: Job? = null
	private fun newOptionList(): ArrayList<OptionalsBean> = ArrayList()
	private fun getOptionalList(): MutableList<OptionalsBean> = optionals
	
	internal var adapter: MarketPagerAdapter2?       = null
	private var currentCode                         = ""
	
	override fun getLayoutRes(): Int = layoutRes
	override fun initData() { }
	override fun initView() {
		val titles = ArrayList<String>()
		if(AppConfig.hasHkMarket()) {
			titles.add(getStringRes(context, R.string.y9))
		}
		if(AppConfig.hasUsMarket()) {
			titles.add(getStringRes(context, R.string.ts))
		}
		if(AppConfig.hasCnMarket()) {
			titles.add(getStringRes(context, R.string.la))
		}
		// With two or more markets, an "all" tab goes first. For example, HK plus US gives three
		// tabs.
		if(titles.size > 1) titles.add(0, getStringRes(context, R.string.market_all))
		if(titles.size == 1) {
			bindView.tabContainer.visibility = View.GONE
		} else {
			bindView.tabContainer.visibility = View.VISIBLE
		}
		if(titles.isNotEmpty()) {
			adapter = MarketPagerAdapter2(mContext, childFragmentManager, titles)
			bindView.viewPager.adapter = adapter
			bindView.viewPager.currentItem = 0
			// Keeps every tab page alive, so pages are not rebuilt when the user switches tabs.
			bindView.viewPager.offscreenPageLimit = titles.size
			bindView.tabIndicator.setViewPager(bindView.viewPager, titles.toTypedArray())
		}
		bindView.btnSearch.setOnClickListener(this)
	}
	
	override fun network(status: Int) {
		// Loads only while the fragment is shown and its data is not yet initiated, and only for
		// status 1.
		if(isShow && !isDataInitiated) {
			if(status == 1) loadMarketData()
		}
	}
	
	/**处理按钮点击事件*/
	override fun onClick(v: View?) {
		when(v?.id?: 0) {
			R.id.btn_search        -> startActivity(SearchActivity::class.java)
		}
	}
	
	/**进入后台取消订阅*/
	override fun onPause() {
		super.onPause()
		unsubscribeCode()
	}
	override fun onResume() {
		super.onResume()
		loadMarketData()
		scheduleVisibilityCheck()
	}
	
	fun scheduleVisibilityCheck() {
		if(!isShow) return
		// The visibility change runs later, through the view's message queue.
		bindView.noNetworkTip.post {
			if (NetworkMonitor.isNetworkAvailable) {
				bindView.noNetworkTip.visibility = View.GONE
			} else {
				bindView.noNetworkTip.visibility = View.VISIBLE
			}
		}
	}
	
	/**收到刷新自选列表事件*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun refreshData(event: OptionRefreshEvent?) {
		if(!isShow) return
		loadMarketData()
	}
	
	/**收到更新自选列表事件*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun updateData(event: OptionChangeEvent?) {
		if(!isShow) return
		loadMarketData()
	}
	
	/**加载市场状态接口数据*/
	private fun loadMarketData() {
		// A logged-out user gets an empty list and no network call.
		if(!isLogin()) {
			adapter?.updateOptionals(ArrayList())
			return
		}
		val list1 = MarketStatusCache.getStatus("US")
		// openTime is in seconds and is turned into milliseconds. A missing status gives 0. Each
		// market is checked against now in its own time zone, and both must pass for the network
		// fetch to be skipped.
		val openTime1 = (list1?.openTime ?: 0) * 1000
		val date1 = System.currentTimeMillis()
		val zone1 = TimeZone.getTimeZone("America/New_York")
		if(DateUtils.isNearSameDay(openTime1, date1, zone1)) {
			val list2 = MarketStatusCache.getStatus("HK")
			val openTime2 = (list2?.openTime ?: 0) * 1000
			val date2 = System.currentTimeMillis()
			val zone2 = TimeZone.getTimeZone("Asia/Shanghai")
			// 美股与港股的市场状态都还有效时直接使用缓存
			if(DateUtils.isNearSameDay(openTime2, date2, zone2)) {
				MarketStatusCache.updateMarketStatuses()
				loadOptionalList()
				return
			}
		}
		lifecycleScope.launch {
			val markets = StringBuilder()
			val marketData = AppConfig.getMarketData()
			val allowMarketList = marketData?.market?.allowMarketTypeList
			if(allowMarketList != null) {
				for(i in allowMarketList.indices) {
					// Joins the allowed market values with commas, for example "first,second".
					if(markets.isBlank()) {
						markets.append(allowMarketList[i].value)
					} else {
						markets.append(",").append(allowMarketList[i].value)
					}
				}
			}
			val map = JSONObject()
			map.put("marketTypes", markets.toString())
			val result = withContext(Dispatchers.IO) {
				MarketStatusFetch(mContext, true, this@OptionsFragment, map).run()
			}
			// Only a success updates the status cache. Both branches still load the list, so the
			// watchlist appears even when the fetch fails.
			if(result.code == 1) {
				val it = result.data as MarketStatusListBean?
				MarketStatusCache.updateStatuses(it?.list)
				withContext(Dispatchers.Main) {
					loadOptionalList()
				}
			} else{
				withContext(Dispatchers.Main) {
					loadOptionalList()
				}
			}
		}
	}
	
	/**加载自选列表*/
	internal fun loadOptionalList() {
		lifecycleScope.launch {
			// Cancels the previous load's quote call before the list is rebuilt.
			quoteSyncJob?.cancel()
			val list = OptionalsCache.allOptionals
			// sortedWith returns a new list that holds the same objects, so the flags land on the
			// items in list. With 25 HKEX items, the first 20 in sorted order stay live and the
			// last 5 are marked delayed.
			if(UserPrefs.getHkLevel() == 0) {
				// 按排序后的顺序，港股超过20只的显示为延时行情
				var num = 0
				list.sortedWith(OptionalsSortComparator()).forEach {
					if(it.market == "HKEX") {
						num++
						it.isDelay = num > 20
					}
				}
			}
			// The list is replaced in place so the push handlers search the new items.
			getOptionalList().clear()
			getOptionalList().addAll(list)
			if(list.isNotEmpty()) {
				withContext(Dispatchers.Main) { showOptionals(list) }
			} else withContext(Dispatchers.Main) { adapter?.updateOptionals(ArrayList()) }
		}
	}
	
	/**显示自选列表并订阅行情*/
	internal fun showOptionals(list: List<OptionalsBean>) {
		if(list.isNotEmpty()) {
			// Stored so that the next loadOptionalList can cancel it. quoteSync gets its own copy
			// of the list.
			quoteSyncJob = lifecycleScope.launch {
				quoteSync(list.toMutableList(), this@OptionsFragment)
			}
			return
		}
		adapter?.updateOptionals(list)
	}
	
	/**收到竞价行情推送*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun actionA(event: AEvent?) {
		if(!isShow || event == null) return
		val webSocket = event.webSocketBean?: return
		// Linear search by instrument. The first match wins, and an unknown instrument is ignored.
		var index = -1
		for(i in getOptionalList().indices) {
			if(getOptionalList()[i].instrument == webSocket.instrument) {
				index = i
				break
			}
		}
		if(index == -1) return
		val quote = getOptionalList()[index].quote?: return
		// The first US bidding push for an item refreshes the statuses and takes the item's
		// marketStatus from the cache (1 if none). It also creates an empty BiddingBean to fill. A
		// non-US item without bidding info stops at the next line.
		if(webSocket.market == "US" && quote.biddingInfo == null) {
			MarketStatusCache.updateMarketStatuses()
			getOptionalList()[index].marketStatus = MarketStatusCache.getStatus("US")?.status ?: 1
			quote.biddingInfo = BiddingBean()
		}
		val biddingInfo = quote.biddingInfo?: return
		// If the bidding price is unchanged, the change and gain are not applied either.
		if(biddingInfo.biddingPrice == webSocket.biddingPrice) return
		
		biddingInfo.biddingPrice = webSocket.biddingPrice
		biddingInfo.biddingChg = webSocket.biddingChg
		biddingInfo.biddingGain = webSocket.biddingGain
		adapter?.updateInstrument(webSocket.instrument)
	}
	
	/**收到实时行情推送*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun actionQ(event: QEvent?) {
		if(!isShow || event == null) return
		val webSocket = event.webSocketBean?: return
		var index = -1
		for(i in getOptionalList().indices) {
			if(getOptionalList()[i].instrument == webSocket.instrument) {
				index = i
				break
			}
		}
		if(index == -1) return
		val close = webSocket.close
		val quote = getOptionalList()[index].quote?: return
		quote.close = close
		val oldPrice = quote.latestPrice
		var isPrice = false //价格变化
		if (oldPrice != webSocket.latestPrice) {
			// A zero close leaves the price unchanged and only clears isUP, which avoids a
			// division by zero. With close 10 and latest 11, gain is 0.1 and chg is 1.
			if (close == 0.0) {
				getOptionalList()[index].isUP = false
			} else {
				isPrice = true
				quote.latestPrice = webSocket.latestPrice //更新最新价格
				quote.gain = (webSocket.latestPrice - close) / close
				quote.chg = webSocket.latestPrice - close
				getOptionalList()[index].isUP = oldPrice < webSocket.latestPrice
			}
		}
		// -1 means unchanged and 1 means changed. The same applies to amount below.
		var volume = -1
		if (quote.volume != webSocket.volume) {
			quote.volume = webSocket.volume
			volume = 1
		}
		// 成交额
		var amount = -1
		if (quote.amount != webSocket.amount) {
			quote.amount = webSocket.amount
			amount = 1
		}
		// 市值
		if (isPrice) {
			quote.marketValue = quote.totalShares * webSocket.latestPrice
		}
		// 换手率
		if (volume == 1) {
			// Uses the float shares when positive, then the total shares, otherwise 0. For
			// example, volume 500 over 10000 float shares gives 0.05.
			quote.turnover = if (quote.floatShare > 0.0) quote.volume / quote.floatShare else if (quote.totalShares > 0.0) quote.volume / quote.totalShares else 0.0
		}
		// 涨跌色
		var isColorChange = false
		if (isPrice) {
			// Gives 1 above the close, -1 below and 0 equal. It is only compared with
			// chartColorStatus here and is not stored.
			val status =
				if (quote.latestPrice > quote.close) 1
				else if (quote.latestPrice < quote.close) -1
				else 0
			isColorChange = getOptionalList()[index].chartColorStatus != status
		}
		// 市场状态
		var marketStatus = false
		// Any US quote push marks the item with status 2, and the adapter is told only the first
		// time.
		if(webSocket.market == "US" && getOptionalList()[index].marketStatus != 2) {
			getOptionalList()[index].marketStatus = 2
			marketStatus = true
		}
		// Skips the adapter when nothing visible changed.
		if(!isPrice && volume == -1 && amount == -1 && !marketStatus) return
		adapter?.updateInstrumentState(webSocket.instrument, isPrice, volume != -1 || amount != -1, isColorChange, marketStatus)
	}
	
	internal fun subscribeCode() {
		lifecycleScope.launch {
			// Builds the key list from the cached watchlist, not from the optionals list.
			val code = StockKeyBuilder.buildKeyList(OptionalsCache.allOptionals, "Q")
			if(code != currentCode) {
				// An unchanged key list is not subscribed again. Otherwise the old subscription is
				// dropped, and the new one is sent 100 ms later.
				if(currentCode.isNotBlank()) { unsubscribeCode(); delay(100); }
				currentCode = code
				StockQuoteSocket.instance.subscribe("SUBSCRIBE", currentCode)
			}
		}
	}
	
	private fun unsubscribeCode() {
		StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", currentCode)
		// Clearing the code makes the next subscribeCode subscribe again, even when the list is
		// unchanged.
		currentCode = ""
	}
}
