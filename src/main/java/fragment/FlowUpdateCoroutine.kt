/*
 * Copies the flow and amount sections of a market response into fields of MarketFlowFragment, then
 * shows those fields in the fragment's bound views. The single update call first overwrites six
 * fragment fields. It then reads back from those fields, not from the response, to fill four
 * amount rows, the update-time label, two rows of d5/d20/d60 sums and two charts. Every number
 * falls back to 0.0 and the time to an empty string when any link in its path is null, so update
 * still runs to the end when result.data is null.
 */
package fragment

import bean.HttpResult
import bean.MarketCNBean

import com.sylelix.mp.R

import utils.StockUtils

/** Stores the connect-flow data of a market response in the fragment and refreshes its views. */
internal class FlowUpdateCoroutine(
    private val fragment: MarketFlowFragment,
    private val result: HttpResult<MarketCNBean?>
) {
    /**
     * Steps run in a fixed order: the fields are assigned first because every view line below
     * reads them, and the chart setup comes last.
     */
    fun update() {
        val d = result.data
        // The six assignments replace the earlier values on every call, so a response without flow
        // or amount clears them to null instead of keeping older data.
        fragment.hk2cnFlow = d?.flow?.hk2cn
        fragment.cn2hkFlow = d?.flow?.cn2hk
        fragment.northFlowSz = d?.amount?.hk2sz
        fragment.northFlowSh = d?.amount?.hk2sh
        fragment.southFlowSh = d?.amount?.sh2hk
        fragment.southFlowSz = d?.amount?.sz2hk

        // The four amount rows follow one pattern: a label from a string resource, the remaining
        // amount, then the net inflow with a sign prefix. Only the source field and the string
        // resource differ from row to row.
        fragment.bindView.I3.G3.text = StockUtils.getStringRes(fragment.mContext, R.string.u9)
        fragment.bindView.I3.H3.text = StockUtils.formatAmount(fragment.mContext, fragment.northFlowSh?.amtRemain ?: 0.0)
        // The same netIn, defaulted to 0.0, goes to both plusSign and formatAmount, and the next
        // line passes it to setChangeTextColor, so the prefix, the number and the color all come
        // from one value.
        fragment.bindView.I3.I3.text =
            StockUtils.plusSign(fragment.northFlowSh?.netIn ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.northFlowSh?.netIn ?: 0.0)
        fragment.setChangeTextColor(fragment.northFlowSh?.netIn ?: 0.0, fragment.bindView.I3.I3)

        fragment.bindView.J3.G3.text = StockUtils.getStringRes(fragment.mContext, R.string.oo)
        fragment.bindView.J3.H3.text =
            StockUtils.formatAmount(fragment.mContext, fragment.northFlowSz?.amtRemain ?: 0.0)
        fragment.bindView.J3.I3.text =
            StockUtils.plusSign(fragment.northFlowSz?.netIn ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.northFlowSz?.netIn ?: 0.0)
        fragment.setChangeTextColor(fragment.northFlowSz?.netIn ?: 0.0, fragment.bindView.J3.I3)

        fragment.bindView.O3.G3.text = StockUtils.getStringRes(fragment.mContext, R.string.L7)
        fragment.bindView.O3.H3.text =
            StockUtils.formatAmount(fragment.mContext, fragment.southFlowSh?.amtRemain ?: 0.0)
        fragment.bindView.O3.I3.text =
            StockUtils.plusSign(fragment.southFlowSh?.netIn ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.southFlowSh?.netIn ?: 0.0)
        fragment.setChangeTextColor(fragment.southFlowSh?.netIn ?: 0.0, fragment.bindView.O3.I3)

        fragment.bindView.P3.G3.text = StockUtils.getStringRes(fragment.mContext, R.string.N7)
        fragment.bindView.P3.H3.text =
            StockUtils.formatAmount(fragment.mContext, fragment.southFlowSz?.amtRemain ?: 0.0)
        fragment.bindView.P3.I3.text =
            StockUtils.plusSign(fragment.southFlowSz?.netIn ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.southFlowSz?.netIn ?: 0.0)
        fragment.setChangeTextColor(fragment.southFlowSz?.netIn ?: 0.0, fragment.bindView.P3.I3)

        // When hk2cnFlow or its updateTime is null, only the label text is shown.
        fragment.bindView.updateTimeTv.text =
            StockUtils.getStringRes(fragment.mContext, R.string.N8) + (fragment.hk2cnFlow?.updateTime ?: "")

        // The sh and sz rows of d5, d20 and d60 values both come from hk2cnFlow.total; cn2hkFlow
        // is used only by the H3 chart at the end.
        fragment.bindView.shFlow.wuri.text =
            StockUtils.plusSign(fragment.hk2cnFlow?.total?.hk2sh?.d5 ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.hk2cnFlow?.total?.hk2sh?.d5 ?: 0.0)
        fragment.setChangeTextColor(fragment.hk2cnFlow?.total?.hk2sh?.d5 ?: 0.0, fragment.bindView.shFlow.wuri)

        fragment.bindView.shFlow.ershiri.text =
            StockUtils.plusSign(fragment.hk2cnFlow?.total?.hk2sh?.d20 ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.hk2cnFlow?.total?.hk2sh?.d20 ?: 0.0)
        fragment.setChangeTextColor(fragment.hk2cnFlow?.total?.hk2sh?.d20 ?: 0.0, fragment.bindView.shFlow.ershiri)

        fragment.bindView.shFlow.liushishi.text =
            StockUtils.plusSign(fragment.hk2cnFlow?.total?.hk2sh?.d60 ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.hk2cnFlow?.total?.hk2sh?.d60 ?: 0.0)
        fragment.setChangeTextColor(fragment.hk2cnFlow?.total?.hk2sh?.d60 ?: 0.0, fragment.bindView.shFlow.liushishi)

        fragment.bindView.szFlow.wuri.text =
            StockUtils.plusSign(fragment.hk2cnFlow?.total?.hk2sz?.d5 ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.hk2cnFlow?.total?.hk2sz?.d5 ?: 0.0)
        fragment.setChangeTextColor(fragment.hk2cnFlow?.total?.hk2sz?.d5 ?: 0.0, fragment.bindView.szFlow.wuri)

        fragment.bindView.szFlow.ershiri.text =
            StockUtils.plusSign(fragment.hk2cnFlow?.total?.hk2sz?.d20 ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.hk2cnFlow?.total?.hk2sz?.d20 ?: 0.0)
        fragment.setChangeTextColor(fragment.hk2cnFlow?.total?.hk2sz?.d20 ?: 0.0, fragment.bindView.szFlow.ershiri)

        fragment.bindView.szFlow.liushishi.text =
            StockUtils.plusSign(fragment.hk2cnFlow?.total?.hk2sz?.d60 ?: 0.0) +
                    StockUtils.formatAmount(fragment.mContext, fragment.hk2cnFlow?.total?.hk2sz?.d60 ?: 0.0)
        fragment.setChangeTextColor(fragment.hk2cnFlow?.total?.hk2sz?.d60 ?: 0.0, fragment.bindView.szFlow.liushishi)

        // initConfig is called before setKEntities on each of G3 and H3, and either one may
        // receive null when the response had no flow section.
        fragment.bindView.G3.initConfig()
        fragment.bindView.G3.setKEntities(fragment.hk2cnFlow)
        fragment.bindView.H3.initConfig()
        fragment.bindView.H3.setKEntities(fragment.cn2hkFlow)
    }
}
