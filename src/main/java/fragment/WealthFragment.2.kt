package fragment

import app.OptionalsCache

import bean.AddOptionBean
import bean.KeyValueBean
import bean.OptionalsBean
import bean.TodayQuotationBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import popWindow.ConfirmPopWindow
import popWindow.SelectListPopup

import utils.StockUtils

class WealthFragment {

    private class AddOptionCoroutine(
        private val optional: TodayQuotationBean,
        private val self: WealthFragment
    ) {
        suspend fun execute() {
            val params = JSONObject()
            params["symbol"] = optional.symbol
            params["market"] = optional.market
            params["securityType"] = optional.securityType
            val httpResult = withContext(Dispatchers.IO) {
                ApiRequestCoroutine(self.appContext, true, null, self, params).invoke()
            }
            if (httpResult.code == 1) {
                val addOptionBean = httpResult.data as AddOptionBean?
                val addOptionId = addOptionBean?.optionId ?: "0"

                val instrument = optional.instrument
                val optionalsBean = OptionalsBean().also {
                    it.id = addOptionId
                    it.symbol = optional.symbol
                    it.market = optional.market
                    it.securityType = optional.securityType
                }
                // The cache is written before the id update runs, keyed by instrument.
                OptionalsCache.putOptional(instrument, optionalsBean)

                withContext(Dispatchers.Main) {
                    OptionIdUpdater(self, addOptionId, optional).invoke()
                }
            } else {
                // On a non-1 code nothing is cached and only the progress display is dismissed.
                withContext(Dispatchers.Main) {
                    DismissProgressCoroutine(self).invoke()
                }
            }
        }
    }

    class OptionSelectListener(private val self: WealthFragment) : SelectListPopup.OnSelectListener {
        override fun onSelect(item: KeyValueBean) {
            // The open popup's position tells which filter the item belongs to, and unknown
            // positions are ignored.
            when (self.optionPopWindow.selectedPosition) {
                1 -> {
                    if (self.filterType != item.id) {
                        self.filterType = item.id
                        self.binding.K3.text = item.value ?: "-"
                        self.triggerLoadHotWealth()
                    }
                }

                2 -> {
                    if (self.defaultCurrency != item.key) {
                        self.defaultCurrency = item.key ?: ""
                        self.binding.I3.text = item.value ?: "-"
                        self.triggerLoadHotWealth()
                    }
                }

                3 -> {
                    if (self.optionsProductId != item.id) {
                        self.optionsProductId = item.id
                        // A new product clears currency, period and structure and resets their
                        // labels, so no filter picked for the old product carries over.
                        self.currency = ""
                        self.period = 0
                        self.periodUnit = 0
                        self.structureKey = ""
                        self.binding.R3.text = item.value ?: "-"
                        self.binding.O3.text = StockUtils.getStringRes(self.appContext, R.string.Ih)
                        self.binding.P3.text = StockUtils.getStringRes(self.appContext, R.string.Rh)
                        self.binding.N3.text = StockUtils.getStringRes(self.appContext, R.string.Nh)
                        // Any filter change restarts paging at 1 so the new results are not
                        // appended to pages of the old ones.
                        self.page = 1
                        self.triggerRefreshHot()
                    }
                }

                4 -> {
                    if (self.currency != item.key) {
                        self.currency = item.key ?: ""
                        self.binding.O3.text = item.value ?: "-"
                        self.page = 1
                        self.triggerRefreshHot()
                    }
                }

                5 -> {
                    // The key packs period and unit as digits, so period 3 with unit 2 matches key
                    // "32" and reselecting that entry does nothing.
                    if (self.period.toString() + self.periodUnit != item.key) {
                        // each character of the key is a digit: the period first, then its unit
                        val result = mutableListOf<Int>()
                        item.key?.let {
                            if (it.isNotBlank()) {
                                result.addAll(it.let {
                                    // Any character that is not a digit becomes 0 rather than
                                    // failing.
                                    it.indices.map { i -> it[i].toString().toIntOrNull() ?: 0 }
                                })
                            }
                        }
                        self.period = result.firstOrNull() ?: 0
                        // A one-character key sets only the period and leaves the unit at 0, as
                        // does a blank or null key for both.
                        self.periodUnit = if (result.size > 1) result[1] else 0
                        self.binding.P3.text = item.value ?: "-"
                        self.page = 1
                        self.triggerRefreshHot()
                    }
                }

                6 -> {
                    if (self.structureKey != item.value) {
                        self.structureKey = item.key ?: ""
                        self.binding.N3.text = item.value ?: "-"
                        self.page = 1
                        self.triggerRefreshHot()
                    }
                }

                else -> {}
            }
        }
    }

    class ConfirmCallback(
        private val confirmWindow: ConfirmPopWindow,
        private val self: WealthFragment
    ) : ConfirmPopWindow.OnCallback {
        override fun confirm() {
            // The window is dismissed before onConfirmed runs.
            confirmWindow.dismiss()
            self.onConfirmed()
        }

        override fun cancel() {
            confirmWindow.dismiss()
        }
    }
}
