/*
 * Shows one quote as a title and a value line of price, change and percentage gain, coloured by
 * the sign of the gain. setData stores the type and the quote that the click handler reads later:
 * type 2 opens the warrant page, and any other type opens the stock details screen for the stored
 * quote.
 */
package views

import activity.StockDetailsActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import bean.QuoteBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TextDinBinding
import skin.support.widget.SkinCompatLinearLayout
import utils.ActivityRouter
import utils.startWarrantPage
import utils.LogUtils
import utils.StockUtils

class WarrantBdView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null
) : SkinCompatLinearLayout(mContext, attrs) {
    private var bindView: TextDinBinding
    private var mQuoteBean: QuoteBean? = null
    private var mType = 0

    init {
        bindView = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_warrant_bd, this, true
        )
        initListener()
    }

    private fun setUpOrDownColor(gain: Double, view: TextView) {
        if (gain > 0) view.setTextColor(StockUtils.getColorCompat(mContext, R.color.stock_up))
        else if (gain < 0) view.setTextColor(StockUtils.getColorCompat(mContext, R.color.stock_down))
        else view.setTextColor(StockUtils.getColorCompat(mContext, R.color.stock_flat))
    }

    private fun initListener() {
        setOnClickListener {
            // Type 2 navigates even when no quote has been set; other types do nothing until
            // setData supplies a non-null quote.
            if (mType == 2) ActivityRouter.startWarrantPage()
            else mQuoteBean?.let {
                val market = it.market
                // When isSupported returns true, the click only logs and returns, so no details
                // screen opens.
                if (StockUtils.isSupported(mContext, market)) {
                    LogUtils.d("\u672a\u5f00\u6237\u4e0d\u53ef\u4ee5\u67e5\u770b\u4e2d\u534e\u901a\u6570\u636e")
                    return@let
                }
                val bundle = Bundle()
                bundle.putString("symbol", it.symbol)
                bundle.putString("market", it.market)
                bundle.putString("securityType", it.securityType ?: "1")
                mContext.startActivity(Intent(mContext, StockDetailsActivity::class.java).apply { putExtras(bundle) })
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun setData(type: Int, quoteBean: QuoteBean?) {
        mType = type
        mQuoteBean = quoteBean
        // A null quote is still stored, but the texts and colour shown before stay as they were.
        mQuoteBean?.let { bean ->
            bindView.titleText.text = StockUtils.getOrDefaultText(mContext, bean.name)
            // getGain is multiplied by 100 before formatting, so a gain of 0.0194 shows as 1.94
            // followed by "%"; the three parts are separated by three spaces.
            bindView.valueText.text = StockUtils.formatDecimal(
                bean.latestPrice, bean.precision
            ) + "   " + StockUtils.plusSign(
                bean.chg
            ) + StockUtils.formatDecimal(bean.chg, bean.precision) + "   " + StockUtils.plusSign(
                bean.getGain()
            ) + StockUtils.formatPrice2(
                bean.getGain() * 100
            ) + "%"
            // A zero gain gets the flat colour; only the value line is recoloured, not the title.
            setUpOrDownColor(bean.getGain(), bindView.valueText)
        }
    }
}
