/*
 * Applies a simulated securities account response to SimulateAccountFragment. It ends the loading
 * state, stores the asset, and draws a header background, currency label and period text for that
 * market. An asset that carries matchInfo replaces selectedAsset. The positions and entrust lists
 * are always passed on to updateAssetViews, even when data or asset is null.
 */
package fragment

import android.annotation.SuppressLint
import bean.HttpResult
import bean.MatchInfo
import bean.SimulateAssetBean
import bean.SimulateSecuritiesAccountBean
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

@SuppressLint("SetTextI18n")
internal suspend fun SimulateAccountFragment.UpdateAccountCoroutine(result: HttpResult<SimulateSecuritiesAccountBean>) = with(this) {
    dismissProgressDialog()
    binding.refreshLayout.finishRefresh()
    // assetInfo is overwritten even with null, so a response without data clears the previous
    // asset.
    assetInfo = result.data?.asset
    assetInfo?.let {asset->
        // Only a match account replaces the selected asset
        asset.matchInfo?.let {matchInfo->
            selectedAsset = SimulateAssetBean(asset.assetId, asset.type ?: "").apply {
                this.matchInfo = matchInfo
            }
        }
        assetId = asset.assetId
        // This runs after selectedAsset is chosen, so a placeholder MatchInfo gives the
        // match-account label but never replaces selectedAsset.
        if (asset.matchId > 0 && asset.matchInfo == null) {
            asset.matchInfo = MatchInfo(0L, 0, 0L, 1)
        }
        // Any type other than US, HK or CN, including null, gives an empty period text and leaves
        // the header background and currency text as they were.
        @SuppressLint("StringFormatMatches")
        val format = when(asset.type) {
            "US" -> {
                binding.accountHeader.setBackgroundResource(R.mipmap.bg_account_us)
                binding.tvAccountCurrency.setText("${StockUtils.getStringRes(mContext,R.string.account_label)} · ${asset.currency}")
                asset.matchInfo?.let {
                    // matchInfo times are multiplied by 1000 before formatting as MM.dd, so they
                    // are treated as seconds. Without matchInfo, the plain simulated-account
                    // format is used instead.
                    StockUtils.getStringFormat(mContext,R.string.match_account_format, StockUtils.getStringRes(mContext,R.string.us_market)) +
                            "(${DateUtils.formatLocal(it.startTime * 1000L, "MM.dd")}-${DateUtils.formatLocal(1000L * it.endTime, "MM.dd")})"
                } ?: StockUtils.getStringFormat(mContext,R.string.simulate_account_format, StockUtils.getStringRes(mContext,R.string.us_market))

            }
            "HK" -> {
                binding.accountHeader.setBackgroundResource(R.mipmap.bg_account_hk)
                binding.tvAccountCurrency.setText("${StockUtils.getStringRes(mContext,R.string.account_label)} · ${asset.currency}")
                asset.matchInfo?.let {
                    StockUtils.getStringFormat(mContext,R.string.match_account_format, StockUtils.getStringRes(mContext,R.string.hk_market)) +
                            "(${DateUtils.formatLocal(it.startTime * 1000L, "MM.dd")}-${DateUtils.formatLocal(1000L * it.endTime, "MM.dd")})"
                } ?: StockUtils.getStringFormat(mContext,R.string.simulate_account_format, StockUtils.getStringRes(mContext,R.string.hk_market))
            }
            "CN" -> {
                binding.accountHeader.setBackgroundResource(R.mipmap.bg_account_cn)
                binding.tvAccountCurrency.setText("${StockUtils.getStringRes(mContext,R.string.account_label)} · ${asset.currency}")
                asset.matchInfo?.let {
                    StockUtils.getStringFormat(mContext,R.string.match_account_format, StockUtils.getStringRes(mContext,R.string.cn_market)) +
                            "(${DateUtils.formatLocal(it.startTime * 1000L, "MM.dd")}-${DateUtils.formatLocal(1000L * it.endTime, "MM.dd")})"
                } ?: StockUtils.getStringFormat(mContext,R.string.simulate_account_format, StockUtils.getStringRes(mContext,R.string.cn_market))
            }
            else -> ""
        }
        binding.tvMatchPeriod.text = format
    }

    updateAssetViews(
            result.data?.positions?.list,
            result.data?.entrust?.list
    )

}
