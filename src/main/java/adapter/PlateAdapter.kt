/*
 * Renders sector cards, each holding a name and a stack of child quote views built by inflating
 * one layout per quote. A full bind sizes the card, sets the name and rebuilds the stack. The
 * payload bind rebuilds only the name or only the stack. Changing colorScheme sends the stack-only
 * payload to every item, and a tap on a child quote is passed to whatever listener setListener
 * last stored.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ThemeSettings
import bean.PlateBean
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

/**
 * 板块行情适配器
 */
class PlateAdapter(list: MutableList<PlateBean>?) : BaseQuickAdapter<PlateBean, BaseViewHolder>(R.layout.item_plate, list), LoadMoreModule {

    // 行情点击回调
    interface OnQuoteClickListener { fun onQuoteClick(quote: QuoteBean) }
    /**
     * Nullable, so taps do nothing until a listener is set. Each child's click lambda reads this
     * field at tap time, which means replacing it also affects rows that are already bound.
     */
    private var listener: OnQuoteClickListener? = null

    fun setListener(listener: OnQuoteClickListener?) {
        this.listener = listener
    }

    // 颜色方案
    var colorScheme = 0
        set(value) {
            // The equality check means assigning the current value triggers no refresh.
            if (field != value) {
                field = value
                // 以 llPlate 为 payload，只刷新板块子项
                for (i in 0 until data.size) {
                    // Passing R.id.llPlate as the payload routes each item to the payload convert,
                    // which rebuilds only the child stack instead of the whole card.
                    notifyItemChanged(i, R.id.llPlate)
                }
            }
        }

    init {
        // This runs through the setter: since the field starts at 0, any other theme value fires
        // the refresh loop over the data the list holds at construction.
        colorScheme = ThemeSettings.getThemeInt()
    }

    /**
     * 计算Item宽度
     * 多条时为屏幕宽度的 76.4%，单条时为 91.7%
     */
    private fun calculateItemWidth(): Float {
        val screenWidth = StockUtils.getScreenWidth()
        // Depends on the whole list size. For example, a 1080 px screen gives 825 px per card when
        // there are two or more plates (1080 × 0.764 = 825.12, truncated by toInt) and 990 px for
        // a single plate (1080 × 0.917 = 990.36).
        return if (data.size > 1) screenWidth * 0.764f else screenWidth * 0.917f
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateBean) {
        // 设置Item宽度
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = calculateItemWidth().toInt()
        holder.itemView.layoutParams = layoutParams

        // 设置板块名称
        val plateName = holder.getView<TextView>(R.id.tvPlateName)
        plateName.text = item.plateQuote?.name ?: "-"

        // 设置子项列表
        val llPlate = holder.getView<LinearLayout>(R.id.llPlate)
        // Children are rebuilt from scratch on every bind, so a recycled holder never shows quotes
        // from a previous plate.
        llPlate.removeAllViews()

        item.list?.forEachIndexed { i, quote ->
            // 加载子项布局
            val view = LayoutInflater.from(context).inflate(R.layout.item_plate_quote, FrameLayout(context), true)
            val ivIcon = view.findViewById<ImageView>(R.id.iv)
            val tvName = view.findViewById<TextView>(R.id.tvPVName)
            val tvGain = view.findViewById<TextView>(R.id.tvHex)
            val tvChgTag = view.findViewById<TextView>(R.id.tvP)
            val tvChg = view.findViewById<DinTextView>(R.id.tvPV)

            tvName.text = quote.name ?: "-"
            // gain is treated as a fraction: 0.0123 is scaled to 1.23 before formatting, with
            // plusSign supplying the sign prefix and "%" appended.
            tvGain.text = StockUtils.plusSign(quote.gain) + StockUtils.formatPrice2(quote.gain * 100) + "%"

            // 根据涨跌设置样式
            when {
                // The branch depends only on chg; gain's sign never picks the icon or color. A chg
                // of exactly 0 clears the tag and uses the flat icon and color.
                quote.chg > 0 -> {
                    tvChgTag.text = StockUtils.getStringRes(context, R.string.quote_rise)
                    tvChg.text = StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(quote.chg)
                    ivIcon.setImageDrawable(StockUtils.getDrawable2(context, R.mipmap.ic_quote_rise))
                    tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
                }
                quote.chg < 0 -> {
                    tvChgTag.text = StockUtils.getStringRes(context, R.string.quote_fall)
                    tvChg.text = StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(quote.chg)
                    ivIcon.setImageDrawable(StockUtils.getDrawable2(context, R.mipmap.ic_quote_fall))
                    tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
                }
                else -> {
                    tvChgTag.text = ""
                    tvChg.text = StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(quote.chg)
                    ivIcon.setImageDrawable(StockUtils.getDrawable2(context, R.mipmap.ic_quote_flat))
                    tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_flat))
                }
            }

            // 点击回调
            view.setOnClickListener { listener?.onQuoteClick(quote) }

            llPlate.addView(view)
        }
    }

    /**
     * 按 payload 局部刷新：板块名称或板块子项
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateBean, payloads: List<Any>) {
        // Only the first recognised payload is handled, because each branch returns. Unknown
        // payloads are ignored and the row keeps its previous content. The card width is not
        // recalculated on this path.
        for (payload in payloads) {
            when {
                // The payload key is R.id.tvName while the view updated is tvPlateName, so callers
                // must send R.id.tvName to refresh the name.
                payload is Int && payload == R.id.tvName -> {
                    // 板块名称更新
                    holder.getView<TextView>(R.id.tvPlateName).text = item.plateQuote?.name ?: "-"
                    return
                }
                payload is Int && payload == R.id.llPlate -> {
                    // 子项列表更新
                    val llPlate = holder.getView<LinearLayout>(R.id.llPlate)
                    // This block repeats the child-building code of the full convert, so any
                    // change to one must be mirrored in the other to keep partial and full binds
                    // consistent.
                    llPlate.removeAllViews()

                    item.list?.forEachIndexed { i, quote ->
                        // 加载子项布局
                        val view = LayoutInflater.from(context).inflate(R.layout.item_plate_quote, FrameLayout(context), true)
                        val ivIcon = view.findViewById<ImageView>(R.id.iv)
                        val tvName = view.findViewById<TextView>(R.id.tvPVName)
                        val tvGain = view.findViewById<TextView>(R.id.tvHex)
                        val tvChgTag = view.findViewById<TextView>(R.id.tvP)
                        val tvChg = view.findViewById<DinTextView>(R.id.tvPV)

                        tvName.text = quote.name ?: "-"
                        tvGain.text = StockUtils.plusSign(quote.gain) + StockUtils.formatPrice2(quote.gain * 100) + "%"

                        // 根据涨跌设置样式
                        when {
                            quote.chg > 0 -> {
                                tvChgTag.text = StockUtils.getStringRes(context, R.string.quote_rise)
                                tvChg.text = StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(quote.chg)
                                ivIcon.setImageDrawable(StockUtils.getDrawable2(context, R.mipmap.ic_quote_rise))
                                tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
                            }
                            quote.chg < 0 -> {
                                tvChgTag.text = StockUtils.getStringRes(context, R.string.quote_fall)
                                tvChg.text = StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(quote.chg)
                                ivIcon.setImageDrawable(StockUtils.getDrawable2(context, R.mipmap.ic_quote_fall))
                                tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
                            }
                            else -> {
                                tvChgTag.text = ""
                                tvChg.text = StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(quote.chg)
                                ivIcon.setImageDrawable(StockUtils.getDrawable2(context, R.mipmap.ic_quote_flat))
                                tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_flat))
                            }
                        }

                        // 点击回调
                        view.setOnClickListener { listener?.onQuoteClick(quote) }

                        llPlate.addView(view)
                    }
                    return
                }
            }
        }
    }
}
