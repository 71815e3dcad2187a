/*
 * Extension helpers on AccountPositionFragment that load the selected securities account's asset
 * summary, cancel an order and open the order form to modify one. getAccounts takes the account id
 * at currentIndex and fetches the summary on the IO dispatcher. It then stops the refresh spinner
 * and, on code 1, fills the views through updateAccountData. cancelOrder reloads through
 * getAccounts after a successful cancel, and modifyOrder works out the amount to freeze before
 * starting FirmBargainActivity; view work is switched onto the main dispatcher.
 */
package fragment

import activity.FirmBargainActivity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import bean.HttpResult
import bean.SecuritiesAccountBean
import bean.TradeRecordBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R

import event.CounterAccountNoEvent

import http.ApiClients
import http.apiCall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.DateUtils
import utils.StockUtils

/**
 * Runs on every reply, whatever its code, so a failed request does not leave the spinner turning.
 */
private suspend fun AccountPositionFragment.stopRefresh() {
    withContext(Dispatchers.Main) {
        binding.apply {
            refreshLayout.setRefreshing(false)
        }
    }
}

private fun AccountPositionFragment.getAccounts() {
    // With no ids the earlier selectAccountId is sent again; currentIndex must be inside the list
    // or the lookup throws.
    if (securitiesAccountIds.isNotEmpty()) {
        selectAccountId = securitiesAccountIds[currentIndex]
    }
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            val params = JSONObject()
            params["accountId"] = selectAccountId
            api.getAssetSummary(params)
        }
        stopRefresh()
        // Other codes keep the figures already shown.
        if (result.code == 1) {
            updateAccountData(result)
        }
    }
}

internal fun AccountPositionFragment.cancelOrder(orderId: String) {
    lifecycleScope.launch {
        val params = JSONObject()
        params["orderId"] = orderId
        // Runs on the IO dispatcher and handles error codes itself
        val result = apiCall(mContext, true) {
            ApiClients.getApi(mContext).cancelOrder(params)
        }
        // Both branches close the progress dialog; only a successful cancel reloads the summary so
        // the lists reflect it.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                getAccounts()
            }
        } else {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }
}

internal fun AccountPositionFragment.modifyOrder(record: TradeRecordBean, quantity: Double) {
    lifecycleScope.launch {
        val fee = getTradeFee(
            record.orderId ?: "",
            record.symbol ?: "",
            record.market ?: "",
            record.securityType ?: ""
        )
        // The price is the record's trade price text, else its quote's latest price, else 0; e.g.
        // price "10.5", quantity 200 and fee 3 give tradeFreeze 3 + 2100 = 2103.
        val price = record.tradePrice?.toDouble() ?: (record.quote?.latestPrice ?: 0.0)
        record.tradeFreeze = fee + price * quantity
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
            val bundle = Bundle()
            bundle.putString("market", record.market)
            bundle.putString("symbol", record.symbol)
            bundle.putString("securityType", record.securityType)
            bundle.putInt("greyFlag", 3)
            bundle.putDouble("tradeNum", record.tradeNum ?: 0.0)
            bundle.putInt("expireType", record.expireType)
            // expireTime is in seconds, so it is scaled to milliseconds before formatting; 0 sends
            // an empty date.
            bundle.putString(
                "expireDate",
                if (record.expireTime == 0L) "" else DateUtils.formatInDefaultZone(record.expireTime * 1000L, "yyyy-MM-dd")
            )
            bundle.putString("tradePrice", record.tradePrice)
            bundle.putInt("priceType", record.priceType)
            bundle.putInt("isFinance", 0)
            bundle.putDouble("tradeFreeze", record.tradeFreeze)
            bundle.putDouble("dealNum", record.dealNum ?: 0.0)
            bundle.putString("id", record.orderId)
            bundle.putBoolean("isClose", false)
            bundle.putBoolean("isModifyOrder", true)
            bundle.putInt("direction", record.direction)
            bundle.putInt("tradeType", record.tradeType)
            startActivity(FirmBargainActivity::class.java, bundle)
        }
    }
}

/**
 * Keeps the summary in accountAssetBean, posts its client id (empty when missing) and titles the
 * first tab with the position count, e.g. three positions give the M4 text followed by "(3)"; a
 * null list shows "(0)".
 */
private suspend fun AccountPositionFragment.updateAccountData(result: HttpResult<SecuritiesAccountBean>) {
    withContext(Dispatchers.Main) {
        val data = result.data
        accountAssetBean = data?.assetSummary
        binding.apply {
            refreshLayout.setRefreshing(false)
            /**
             * 账号信息
             */
            EventBus.getDefault().post(CounterAccountNoEvent(accountAssetBean?.clientId ?: ""))
            accountText.text = "${StockUtils.getStringRes(mContext, R.string.Gz)} · ${currency}"
            tabs.getTitleView(0).text = StockUtils.getStringRes(mContext, R.string.M4) + "(${data?.positionList?.size ?: 0})"
            positionAdapter.setList(data?.positionList)
            updateAmountViews(0)
        }
    }
}
