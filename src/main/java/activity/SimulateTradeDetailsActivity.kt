/*
 * Shows the details of one simulated order, taken from the launching intent's "bean" extra, which
 * may be either a SimulateEntrustBean or a TradeRecordBean. Both branches fill the same views
 * (direction label, name, symbol, quantities, prices, expiry, currency, market badge, status text
 * and icon, and two timestamps), so either kind of record lays out identically. The two branches
 * differ only in how they treat missing values and in which second timestamp they show. The base
 * activity's network callback shows or hides a tip in the title bar.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import base.BaseActivity
import bean.SimulateEntrustBean
import bean.TradeRecordBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DetailInfoBinding2
import utils.DateUtils
import utils.StockUtils

class SimulateTradeDetailsActivity(private val layoutRes: Int = R.layout.I0) :
    BaseActivity<DetailInfoBinding2>() {
    override fun getLayoutRes(): Int = layoutRes

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives null, and the screen then keeps whatever the layout shows by
        // default; any other Serializable type is ignored the same way.
        val bean = intentExtras.getSerializable("bean")
        if(bean == null) return
        if(bean is SimulateEntrustBean){
            // Only direction 1 takes the hg label and q9 colour; every other value, including 0,
            // takes the bf label and R8 colour.
            if(bean.direction == 1){
                bindingView.labelText3.text = StockUtils.getStringRes(this, R.string.hg)
                bindingView.labelText3.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
            }else{
                bindingView.labelText3.text = StockUtils.getStringRes(this, R.string.bf)
                bindingView.labelText3.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
            }
            // A missing quote falls back through getOrDefaultText, whereas the trade-record branch
            // shows its name as is.
            bindingView.labelText2.text = StockUtils.getOrDefaultText(this, bean.quote?.name)
            bindingView.valueText7.text = bean.symbol
            bindingView.labelText1.text = StockUtils.getTradeTypeName(this, bean.priceType)
            bindingView.valueText6.text = StockUtils.formatNumber(bean.tradeNum)
            // Price type 2 shows the fixed ty string in place of tradePrice.
            bindingView.valueText8.text = if (bean.priceType == 2) StockUtils.getStringRes(this, R.string.ty) else bean.tradePrice
            bindingView.valueText3.text = StockUtils.formatNumber(bean.dealNum)
            bindingView.valueText4.text = StockUtils.formatNumber(bean.restNum)
            bindingView.valueText2.text = bean.dealPrice ?: "--"
            // expireTime is in seconds and is scaled to milliseconds before formatting as a date
            // only, e.g. 86400 becomes 86400000.
            bindingView.boldText2.text = StockUtils.getExpireLabel(this, bean.expireType, DateUtils.formatInDefaultZone(bean.expireTime * 1000L, "yyyy-MM-dd"))
            bindingView.valueText1.text = bean.quote?.currency ?: "--"
            StockUtils.setMarketBadge(bindingView.pingText, bean.market)

            bindingView.boldText1.text = StockUtils.getExpireName(this, bean.status)
            // Status icon by order status
            when(bean.status){
                // Status values outside these lists leave the icon as the layout set it.
                0, 3, 5 -> bindingView.iconImage.setImageResource(R.drawable.Ib)
                1, 6, 9, 10 -> bindingView.iconImage.setImageResource(R.drawable.Ue)
                2, 7 -> bindingView.iconImage.setImageResource(R.drawable.ka)
                4 -> bindingView.iconImage.setImageResource(R.drawable.e9)
                8 -> bindingView.iconImage.setImageResource(R.drawable.D9)
            }
            bindingView.valueText9.text = DateUtils.formatLocal(bean.tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")
            // An amendTime of 0 stands for no amendment, so a dash is shown instead of formatting
            // time zero.
            if(bean.amendTime == 0L){
                bindingView.valueText5.text = "--"
            }else{
                bindingView.valueText5.text = DateUtils.formatLocal(bean.amendTime * 1000L, "yyyy-MM-dd HH:mm:ss")
            }

        }else if(bean is TradeRecordBean){
            if(bean.direction == 1){
                bindingView.labelText3.text = StockUtils.getStringRes(this, R.string.hg)
                bindingView.labelText3.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
            }else{
                bindingView.labelText3.text = StockUtils.getStringRes(this, R.string.bf)
                bindingView.labelText3.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
            }
            bindingView.labelText2.text = bean.name
            bindingView.valueText7.text = bean.symbol
            bindingView.labelText1.text = StockUtils.getTradeTypeName(this, bean.priceType)
            // Null counts are shown as a formatted 0.0 rather than a dash.
            bindingView.valueText6.text = StockUtils.formatNumber(bean.tradeNum ?: 0.0)
            bindingView.valueText8.text = if (bean.priceType == 2) StockUtils.getStringRes(this, R.string.ty) else bean.tradePrice
            bindingView.valueText3.text = StockUtils.formatNumber(bean.dealNum ?: 0.0)
            bindingView.valueText4.text = StockUtils.formatNumber(bean.restNum)
            // Both null and blank prices become a dash here, while the entrust branch replaces
            // only null.
            bindingView.valueText2.text = bean.dealPrice.orEmpty().ifBlank { "--" }
            bindingView.boldText2.text = StockUtils.getExpireLabel(this, bean.expireType, DateUtils.formatInDefaultZone(bean.expireTime * 1000L, "yyyy-MM-dd"))
            bindingView.valueText1.text = bean.currency
            StockUtils.setMarketBadge(bindingView.pingText, bean.market)

            // For status 4 the text depends on isSys: 1 picks Qv and any other value picks Sn. All
            // other statuses share the entrust branch's lookup.
            bindingView.boldText1.text = if(bean.status == 4) StockUtils.getStringRes(this, if(bean.isSys == 1) R.string.Qv else R.string.Sn) else StockUtils.getExpireName(this, bean.status)
            // Status icon by order status
            when(bean.status){
                0, 3, 5 -> bindingView.iconImage.setImageResource(R.drawable.Ib)
                1, 6, 9, 10 -> bindingView.iconImage.setImageResource(R.drawable.Ue)
                2, 7 -> bindingView.iconImage.setImageResource(R.drawable.ka)
                4 -> bindingView.iconImage.setImageResource(R.drawable.e9)
                8 -> bindingView.iconImage.setImageResource(R.drawable.D9)
            }
            bindingView.valueText9.text = DateUtils.formatLocal(bean.tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")
            // dealTime is formatted without the zero check applied to amendTime above.
            bindingView.valueText5.text = DateUtils.formatLocal(bean.dealTime * 1000L, "yyyy-MM-dd HH:mm:ss")
        }
    }

    override fun initData() {

    }

    /**
     * Status 1 hides the title-bar tip; any other value shows it.
     */
    override fun network(status: Int) {
        if(status == 1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

}
