/*
 * Shows a stock's pre-market trading snapshot inside an inflated data-binding layout and keeps its
 * colors in step with skin changes. A caller pushes data through setQuote, which fills the
 * headline price line, high, low, amount, volume and trade time, and caches the quote. applySkin
 * later reuses that cached quote to re-resolve the up, down or flat colors. updateStatus sets the
 * session label on its own, and tapping the view expands or collapses an extra detail section.
 */
package views

import activity.WebViewActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import bean.MarketStatusBean
import bean.QuoteBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ViewPreMarketBinding
import http.ApiClients
import skin.support.widget.SkinCompatSupportable
import utils.DateUtils
import utils.LayoutUtils
import utils.StockUtils

/**
 * 盘前交易
 */
class PreMarketView @JvmOverloads constructor(
    private val mContext: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(mContext, attributeSet),
    SkinCompatSupportable {

    /**
     * Inflated and attached to this layout in init, so every text and visibility update goes
     * through it.
     */
    private val bindView: ViewPreMarketBinding

    /**
     * The quote last passed to setQuote, kept so applySkin can recolor without new data; may be
     * null.
     */
    private var mQuoteBean: QuoteBean? = null

    /**
     * Starts collapsed; it is flipped by a tap and also decides the arrow rotation that setQuote
     * re-applies.
     */
    private var isShowMore = false

    init {
        bindView = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_pre_market, this, true
        )
        // A tap anywhere on the view toggles layoutMore and turns the arrow to 180 degrees when
        // expanded or 0 when collapsed.
        setOnClickListener {
            isShowMore = !isShowMore
            if (!isShowMore) {
                LayoutUtils.hideView(bindView.layoutMore)
            } else {
                LayoutUtils.showView(bindView.layoutMore)
            }
            bindView.ivArrow.rotation = if (isShowMore) 180f else 0f
        }
        // Opens WebViewActivity with a "url" extra built from the API base URL plus a fixed
        // explain page path, started from mContext.
        bindView.pqExplain.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ApiClients.getBaseUrl() + "/app_page/#/dashboard/explain?pageId=14")
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setQuote(bean: QuoteBean?) {
        // Cached before the null checks, so a null bean, or one without biddingInfo, still
        // replaces the cached quote while the displayed values stay as they were.
        this.mQuoteBean = bean
        if (bean != null && bean.biddingInfo != null) {
            // 盘前成交详情
            val info = bean.biddingInfo
            val geared = bean.precision
            // A bidding volume of exactly 0.0 means no pre-market trade. The headline shows the
            // no-trade text in gray with no stroke, the other figures show "--" and their unit
            // labels are emptied.
            if (info?.biddingVolume == 0.0) {
                bindView.pqZxjZdeZdf.setStroke(0f)
                bindView.pqZxjZdeZdf.text = StockUtils.getStringRes(mContext, R.string.pre_market_no_trade)
                bindView.pqZxjZdeZdf.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_gray))
                bindView.pqHigh.text = "--"
                bindView.pqLow.text = "--"
                bindView.pqAmount.text = "--"
                bindView.pqAmountUnit.text = ""
                bindView.pqVolume.text = "--"
                bindView.pqVolumeUnit.text = ""
                // biddingTime is in seconds. Zero hides the time; otherwise it is multiplied by
                // 1000 to milliseconds and shown as New York wall-clock HH:mm:ss.
                if (info?.biddingTime == 0L) {
                    bindView.pqTime.visibility = View.GONE
                } else {
                    bindView.pqTime.visibility = View.VISIBLE
                    bindView.pqTime.text = DateUtils.formatInNewYork(
                        info?.biddingTime!! * 1000,
                        "HH:mm:ss"
                    )
                }
            } else {
                // The headline joins price, signed change and signed percent with four spaces.
                // Gain is held as a fraction and scaled by 100, so 0.0123 reaches formatPrice2 as
                // 1.23 before "%" is added.
                bindView.pqZxjZdeZdf.setStroke(1.5f)
                // 现在盘前均价
                val sb4 = StringBuilder()
                    .append(StockUtils.formatDecimal(info?.biddingPrice!!, geared))
                    .append("    ")
                    .append(StockUtils.plusSign(info.biddingChg!!))
                    .append(StockUtils.formatDecimal(info.biddingChg!!, geared))
                    .append("    ")
                    .append(StockUtils.plusSign(info.biddingGain!!))
                    .append(StockUtils.formatPrice2(info.biddingGain!! * 100))
                    .append("%")
                bindView.pqZxjZdeZdf.text = sb4.toString()
                // 最高价
                bindView.pqHigh.text = StockUtils.formatDecimal(info.biddingHigh, geared)
                //最低价
                bindView.pqLow.text = StockUtils.formatDecimal(info.biddingLow, geared)
                //成交额
                val parts = StockUtils.formatAmountParts(mContext, info.biddingAmount)
                // The first part is the number and the optional second part is the unit. With a
                // single part the unit text is cleared.
                if (parts.isNotEmpty()) {
                    bindView.pqAmount.text = parts[0]
                    if (parts.size > 1) {
                        bindView.pqAmountUnit.text = parts[1]
                    } else {
                        bindView.pqAmountUnit.text = ""
                    }
                }
                //成交量
                val vlumeParts = StockUtils.formatAmountParts(mContext, info.biddingVolume)
                // Split the same way as the amount; an empty result leaves the previous volume
                // text in place.
                if (vlumeParts.isNotEmpty()) {
                    bindView.pqVolume.text = vlumeParts[0]
                    if (vlumeParts.size > 1) {
                        bindView.pqVolumeUnit.text = vlumeParts[1]
                    } else {
                        bindView.pqVolumeUnit.text = ""
                    }
                }
                if (info.biddingTime == 0L) {
                    bindView.pqTime.visibility = View.GONE
                } else {
                    bindView.pqTime.visibility = View.VISIBLE
                    bindView.pqTime.text = DateUtils.formatInNewYork(
                        info.biddingTime * 1000,
                        "HH:mm:ss"
                    )
                }
                // 盘前均价颜色
                setUpOrDownColor(info.biddingPrice, bean.latestPrice, bindView.pqZxjZdeZdf)
                // High and low are colored against the latest price in the same way as the
                // headline, so a high above latest price uses the up color.
                setUpOrDownColor(info.biddingHigh, bean.latestPrice, bindView.pqHigh)
                setUpOrDownColor(info.biddingLow, bean.latestPrice, bindView.pqLow)
            }
        }
        // Re-applied on every call, even with a null bean, so the arrow always matches isShowMore.
        bindView.ivArrow.rotation = if (isShowMore) 180f else 0f
    }

    /**
     * Status 1 shows the trading label and any other value shows the ended label; a null bean
     * leaves the label unchanged.
     */
    fun updateStatus(marketStatus: MarketStatusBean?) {
        marketStatus?.let {
            if (it.status == 1) {
                bindView.pqStatus.text = StockUtils.getStringRes(mContext, R.string.pre_market_trading)
            } else {
                bindView.pqStatus.text = StockUtils.getStringRes(mContext, R.string.pre_market_ended)
            }
        }
    }

    /**
     * 颜色值变化
     */
    private fun setUpOrDownColor(red: Double?, green: Double?, textView: TextView?) {
        // A three-way comparison of red against green chooses stock_up, stock_down or stock_flat;
        // a null textView is skipped.
        when {
            red!! > green!! ->
                textView?.setTextColor(StockUtils.getColorCompat(mContext, R.color.stock_up))
            red < green -> textView?.setTextColor(
                StockUtils.getColorCompat(mContext, R.color.stock_down)
            )
            else ->
                textView?.setTextColor(StockUtils.getColorCompat(mContext, R.color.stock_flat))
        }
    }

    override fun applySkin() {
        // Mirrors setQuote's branches on the cached quote. With no trade, only the headline goes
        // gray and the other fields keep their colors. Otherwise the three comparisons against
        // latest price run again. Without cached bidding info nothing changes.
        if (mQuoteBean?.biddingInfo?.biddingVolume == 0.0) {
            bindView.pqZxjZdeZdf.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_gray))
        } else if (mQuoteBean != null && mQuoteBean!!.biddingInfo != null) {
            // 盘前均价变化
            setUpOrDownColor(
                mQuoteBean?.biddingInfo?.biddingPrice, mQuoteBean?.latestPrice,
                bindView.pqZxjZdeZdf
            )
            setUpOrDownColor(
                mQuoteBean?.biddingInfo?.biddingHigh, mQuoteBean?.latestPrice,
                bindView.pqHigh
            )
            setUpOrDownColor(
                mQuoteBean?.biddingInfo?.biddingLow, mQuoteBean?.latestPrice,
                bindView.pqLow
            )
        }
    }
}
