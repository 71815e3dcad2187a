/*
 * Renders a capital-flow panel for one instrument from a FundsDistDataBean. It shows a timestamp
 * from the latest flow entry, and six large, medium and small outflow and inflow amounts as
 * percentages of their total and as scaled amounts. It also draws a pie of those six amounts and
 * passes the flow series to J3. The host calls setHttpData with each response and forwards its
 * lifecycle through the bindOn methods. Each call picks one unit divisor and label, and the amount
 * fields and J3 both use them.
 */
package views

import activity.WebViewActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.LanguageConfig
import bean.FundsDistDataBean
import bean.PieData
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FundsDetailBaseBinding
import http.ApiClients
import utils.DateUtils
import utils.LogUtils
import utils.StockUtils

class FundsDistView(mContext: Context) : LinearLayout(mContext, null, 0) {
    private var onCallback: OnCallback? = null
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction and is ready before the init block below runs.
     */
    private var fundsView: FundsDetailBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(mContext),
        R.layout.g8,
        this,
        true
    )

    init {
        // Tapping P3 opens WebViewActivity, passing the base URL plus a fixed page path under the
        // "url" extra.
        fundsView.P3.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ApiClients.getBaseUrl() + "/app_page/#/dashboard/explain?pageId=13")
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    /**
     * These three only forward to J3, so the host must call them from its own onDestroy, onPause
     * and onResume.
     */
    fun bindOnDestroy() {
        fundsView.J3.onDestroy()
    }

    fun bindOnPause() {
        fundsView.J3.onPause()
    }

    fun bindOnResume() {
        fundsView.J3.onResume()
    }

    /**
     * A null bean returns without changing anything, so earlier content stays on screen. Any other
     * bean rewrites every text field, the pie data and J3's data, even when dist is null.
     */
    @SuppressLint("SetTextI18n")
    fun setHttpData(bean: FundsDistDataBean?) {
        if (bean != null) {
            val flowList = bean.flow
            if (flowList != null) {
                if (flowList.isNotEmpty()) {
                    // The last flow entry's date is treated as seconds and multiplied by 1000 for
                    // milliseconds. It is formatted in New York time for the "US" market and in
                    // Shanghai time for every other market. A null or empty flow list shows "--".
                    fundsView.Y3.text = if (bean.market == "US") StockUtils.getStringRes(
                        context,
                        R.string.N8
                    ) + DateUtils.formatInNewYork(flowList.last().date * 1000L, "yyyy-MM-dd HH:mm") else StockUtils.getStringRes(
                        context,
                        R.string.N8
                    ) + DateUtils.formatInShanghai(flowList.last().date * 1000L, "yyyy-MM-dd HH:mm")
                } else fundsView.Y3.text = "--"
            } else fundsView.Y3.text = "--"
            // 计算大概 流入流出总额
            val outDistBigValue = bean.dist?.out?.maxAmount ?: 0.0 // 流出--大单金额
            val outDistMediumValue = bean.dist?.out?.midAmount ?: 0.0 // -- 中
            val outDistSmallValue = bean.dist?.out?.minAmount ?: 0.0 // -- 小

            val inDistBigValue = bean.dist?.`in`?.maxAmount ?: 0.0 // 流入--大单金额
            val inDistMediumValue = bean.dist?.`in`?.midAmount ?: 0.0 // -- 中
            val inDistSmallValue = bean.dist?.`in`?.minAmount ?: 0.0 //  -- 小

            // Holds the sum of all six amounts, used as the denominator for the percentages.
            // Example: out big 300, out mid 200 and in small 500 give 1000, so out big shows 300 /
            // 1000 * 100 = 30.
            val maxValue =
                outDistBigValue + outDistMediumValue +outDistSmallValue +  inDistBigValue + inDistMediumValue + inDistSmallValue

            //流入流出单位
            val unitFormat: Double
            //流入流出单位描述
            val unitDesc: String

            // 六项中的最大金额，用于确定单位
            val moneyUnit = maxOf(
                0.0,
                outDistBigValue,
                outDistMediumValue,
                outDistSmallValue,
                inDistSmallValue,
                inDistMediumValue,
                inDistBigValue
            )

            // The unit depends on the largest single amount, floored at 0, using strict
            // thresholds. In English, 2,500,000 gives "M" and 2.5, while exactly 1,000,000 stays
            // "K" and shows 1000. In other languages, 250,000,000 gives R.string.yw and 2.5, while
            // 50,000 gives R.string.zs and 5.
            if (LanguageConfig.getLanguage() == "en") {
                if (moneyUnit > 1000000){
                    unitDesc = "M"
                    unitFormat = 1000000.0
                }
                else{
                    unitFormat = 1000.0
                    unitDesc = "K"
                }
            } else {
                if (moneyUnit > 100000000){
                    unitDesc = StockUtils.getStringRes(context,R.string.yw)
                    unitFormat = 100000000.0
                }
                else{
                    unitDesc = StockUtils.getStringRes(context,R.string.zs)
                    unitFormat = 10000.0
                }
            }
            val cakeList = ArrayList<PieData>()
            // Only a positive total fills real data; a null dist or all-zero amounts take the
            // placeholder branch. Both branches add six PieData entries in the same order: outflow
            // large, medium, small, then inflow small, medium, large.
            if (maxValue > 0) {
                cakeList.add(
                    PieData( outDistBigValue, "流出(大)",
                        StockUtils.getColorCompat(context, R.color.t6)
                    )
                )
                cakeList.add(
                    PieData( outDistMediumValue, "流出(中)",
                        StockUtils.getColorCompat(context, R.color.b8)
                    )
                )
                cakeList.add(
                    PieData( outDistSmallValue, "流出(小)",
                        StockUtils.getColorCompat(context, R.color.m8)
                    )
                )
                //流入（小，中，大）
                cakeList.add(
                    PieData( inDistSmallValue, "流入(小)",
                        StockUtils.getColorCompat(context, R.color.j8)
                    )
                )
                cakeList.add(
                    PieData( inDistMediumValue, "流入(中)",
                        StockUtils.getColorCompat(context, R.color.Y7)
                    )
                )
                cakeList.add(
                    PieData( inDistBigValue, "流入(大)",
                        StockUtils.getColorCompat(context, R.color.q6)
                    )
                )

                // Each share is its amount / total * 100, passed to formatPrice2 with "%"
                // appended.
                fundsView.I3.text = StockUtils.formatPrice2(outDistBigValue / maxValue * 100) + "%"
                fundsView.O3.text =
                    StockUtils.formatPrice2(outDistMediumValue / maxValue * 100) + "%"
                fundsView.U3.text = StockUtils.formatPrice2(outDistSmallValue / maxValue * 100) + "%"
                fundsView.G3.text = StockUtils.formatPrice2(inDistBigValue / maxValue * 100) + "%"
                fundsView.M3.text = StockUtils.formatPrice2(inDistMediumValue / maxValue * 100) + "%"
                fundsView.S3.text = StockUtils.formatPrice2(inDistSmallValue / maxValue * 100) + "%"

                fundsView.X3.text = StockUtils.getStringRes(context, R.string.ss) + ": " + unitDesc

                fundsView.H3.text =
                    StockUtils.formatPrice2(outDistBigValue / unitFormat)
                fundsView.N3.text =
                    StockUtils.formatPrice2(outDistMediumValue / unitFormat)
                fundsView.T3.text =
                    StockUtils.formatPrice2(outDistSmallValue / unitFormat)

                fundsView.F3.text =
                    StockUtils.formatPrice2(inDistBigValue / unitFormat)
                fundsView.L3.text =
                    StockUtils.formatPrice2(inDistMediumValue / unitFormat)
                fundsView.R3.text =
                    StockUtils.formatPrice2(inDistSmallValue / unitFormat)
                // Logs the unrounded totals in the chosen unit through divideDecimal; these values
                // feed no view.
                LogUtils.log(
                    "----IN:" + StockUtils.divideDecimal(
                        inDistSmallValue + inDistMediumValue + inDistBigValue,
                        unitFormat
                    )
                )
                LogUtils.log(
                    "----OUT:" + StockUtils.divideDecimal(
                        outDistSmallValue + outDistMediumValue + outDistBigValue,
                        unitFormat
                    )
                )
                fundsView.V3.text = StockUtils.formatPrice2(
                    StockUtils.formatPrice2(inDistBigValue / unitFormat)
                        .toDouble() + StockUtils.formatPrice2(inDistMediumValue / unitFormat)
                        .toDouble() +
                            StockUtils.formatPrice2(inDistSmallValue / unitFormat)
                                .toDouble()
                )//流入金额
                // Built the same way as the inflow total, from the three displayed outflow
                // figures.
                fundsView.W3.text =
                    StockUtils.formatPrice2(StockUtils.formatPrice2(outDistBigValue / unitFormat)
                        .toDouble()
                            + StockUtils.formatPrice2(outDistMediumValue / unitFormat).toDouble() +
                            StockUtils.formatPrice2(outDistSmallValue / unitFormat)
                            .toDouble()
                    )//流出金额
            } else {
                //流出（小，中，大）
                cakeList.add(PieData( 360.0, "--",
                    StockUtils.getColorCompat(context, R.color.Z8)
                ))
                // With the 360.0 entry before it, the placeholder is one full slice and five zero
                // slices, all in Z8.
                cakeList.add(PieData( 0.0, "--)", StockUtils.getColorCompat(context, R.color.Z8)))
                cakeList.add(PieData( 0.0, "--", StockUtils.getColorCompat(context, R.color.Z8)))
                //流入（小，中，大）
                cakeList.add(PieData( 0.0, "--", StockUtils.getColorCompat(context, R.color.Z8)))
                cakeList.add(PieData( 0.0, "--", StockUtils.getColorCompat(context, R.color.Z8)))
                cakeList.add(PieData( 0.0, "--", StockUtils.getColorCompat(context, R.color.Z8)))

                // Every text field is reset to "--", so no value from an earlier call survives.
                fundsView.X3.text =
                    StockUtils.getStringRes(context, R.string.ss) + ": --"

                fundsView.I3.text = "--"
                fundsView.O3.text = "--"
                fundsView.U3.text = "--"
                fundsView.G3.text = "--"
                fundsView.M3.text = "--"
                fundsView.S3.text = "--"

                fundsView.H3.text = "--"
                fundsView.N3.text = "--"
                fundsView.T3.text = "--"
                fundsView.F3.text = "--"

                fundsView.L3.text = "--"
                fundsView.R3.text = "--"

                fundsView.V3.text = "--" //流入金额
                fundsView.W3.text = "--" //流出金额
            }
            fundsView.Q3.setData(cakeList)

            // A null market is passed on as an empty string.
            fundsView.J3.initConfig(bean.market ?: "", 2, 3, false)

            // J3 gets the flow list, or an empty list when it is null, with the same unitFormat
            // and unitDesc as the amount fields.
            fundsView.J3.setKEntities(bean.flow ?: arrayListOf(), unitFormat, unitDesc)
        }
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    fun setOnCallback(onCallback: OnCallback?) {
        this.onCallback = onCallback
    }

    interface OnCallback {
        fun isSelect(isSelect: Boolean)
    }
}
