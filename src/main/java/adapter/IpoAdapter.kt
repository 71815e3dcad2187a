/*
 * Renders a mixed list of IPO rows, choosing one of three item providers from each item's type
 * field: 1 for subscription rows with a buy button, 2 for grey-market rows and 3 for listed rows
 * priced against the issue price. The providers only read IPOBean fields and write views. Row taps
 * and buy-button taps go to the adapter-level listener. Types 2 and 3 also define a provider click
 * that opens StockDetailsActivity. NormalIpoProvider accepts payloads so a price refresh can skip
 * a full rebind.
 */
package adapter

import activity.StockDetailsActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import bean.IPOBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils
import views.DinTextView
import views.PingTextView
import kotlin.math.max

class IpoAdapter : BaseProviderMultiAdapter<IPOBean>(null), LoadMoreModule {

  /**
   * Row taps arrive as primary and buy-button taps as secondary.
   */
  interface OnIpoClickListener {
    fun onPrimaryClick(view: View, item: IPOBean?)
    fun onSecondaryClick(view: View, item: IPOBean?)
  }

  /**
   * Binds type-1 rows: price range, minimum amount, closing date and a buy button whose state
   * depends on whether the later end time has passed.
   */
  class SubscribeIpoProvider(
    private val itemType: Int,
    private val layoutRes: Int
  ) : BaseItemProvider<IPOBean>() {

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    override fun convert(helper: BaseViewHolder, data: IPOBean) {
      StockUtils.setMarketBadge(helper.getView(R.id.Aa), data.market)

      val multipleTextView = helper.getView<TextView>(R.id.Wf)
      // The multiple label is shown only for finance-supported items; a non-numeric
      // maxFinanceMultiple leaves it visible but empty.
      if (data.isSupportFinance) {
        if (StockUtils.isNumeric(data.maxFinanceMultiple)) {
          val maxFinanceMultiple = data.maxFinanceMultiple?.toDouble() ?: 0.0
          // A parsed multiple of 0 is shown as the infinity sign, not as zero.
          val financeMultipleStr = if (maxFinanceMultiple == 0.0) "∞"
          else {
            StockUtils.formatAmount(context, maxFinanceMultiple)
          }
          multipleTextView.text =
            StockUtils.getStringFormat(context, R.string.BA, financeMultipleStr)
        } else multipleTextView.text = ""
        multipleTextView.visibility = View.VISIBLE
      } else multipleTextView.visibility = View.GONE


      // End times are in seconds; the later of cash and finance deadlines drives both the shown
      // date and the button, e.g. cash 1000 and finance 2000 give 2000, compared as 2000000 ms.
      val endTime = max(data.cashEndTime, data.financeEndTime)
      // Equal min and max prices collapse to one value, otherwise "min~max", then the currency; a
      // blank or null minAmount shows as 0.0. Q9 is hidden only for the first position.
      helper.setText(R.id.Ob, StockUtils.getOrDefaultText(context, data.name))
        .setText(R.id.ji, data.symbol ?: "")
        .setText(
          R.id.H8,
          "${if (data.minPrice == data.maxPrice) data.maxPrice else "${data.minPrice}~${data.maxPrice}"} ${data.currency}"
        )
        .setText(
          R.id.we,
          "${StockUtils.formatTwoDecimals(data.minAmount?.ifBlank { "0.0" }?.toDouble() ?: 0.0)} ${data.currency}"
        )
        .setText(R.id.g9, DateUtils.formatLocal(endTime * 1000, "yyyy-MM-dd"))
        .setGone(R.id.Q9, helper.layoutPosition == 0)

      val buyView: TextView = helper.getView(R.id.Qh)
      // Before the deadline the button follows subscription status: disabled once subscribed,
      // enabled otherwise.
      if (endTime * 1000 > System.currentTimeMillis()) {
        if (data.isSubscribe) {
          //已认购
          buyView.isEnabled = false
          buyView.text = StockUtils.getStringRes(context, R.string.iy)
          buyView.setBackgroundResource(R.drawable.h0)
          buyView.setTextColor(StockUtils.getColorCompat(context, R.color.V3))
        } else {
          //可认购
          buyView.isEnabled = true
          buyView.text = StockUtils.getStringRes(context, R.string.Nl)
          buyView.setTextColor(StockUtils.getColor(context, R.color.o9))
          buyView.background = StockUtils.getDrawable2(context, R.drawable.y2)
        }
      } else {
        // After the deadline only greyFlag 2 keeps the button enabled with its own label; any
        // other value, null included, disables it.
        if (data.greyFlag == 2) {
          buyView.isEnabled = true
          buyView.text = StockUtils.getStringRes(context, R.string.P)
          buyView.setTextColor(StockUtils.getColor(context, R.color.o9))
          buyView.background = StockUtils.getDrawable2(context, R.drawable.y2)
        } else {
          buyView.isEnabled = false
          buyView.text = StockUtils.getStringRes(context, R.string.Ul)
          buyView.setTextColor(StockUtils.getColorCompat(context, R.color.V4))
          buyView.background = StockUtils.getDrawable2(context, R.drawable.n4)
        }
      }
    }

  }

  /**
   * Binds type-2 rows with name, symbol, price range, listing date from seconds, top and bottom
   * views following isShowTop and isShowBottom, and a grey badge shown only when isSupportGrey is
   * set.
   */
  class GreyIpoProvider(private val itemType: Int, private val layoutRes: Int) :
    BaseItemProvider<IPOBean>() {
    override val itemViewType: Int get() {
      return itemType
    }

    override val layoutId: Int get() {
      return layoutRes
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, data: IPOBean) {
      val greyIcon: PingTextView = helper.getView(R.id.z3)
      StockUtils.setMarketBadge(helper.getView(R.id.Aa), data.market)

      helper
        .setText(R.id.Ob, StockUtils.getOrDefaultText(context, data.name ?: ""))
        .setText(R.id.ji, data.symbol ?: "")
        .setText(
          R.id.H8,
          "${if (data.minPrice == data.maxPrice) data.maxPrice else "${data.minPrice}~${data.maxPrice}"} ${data.currency}"
        )
        .setText(R.id.th, DateUtils.formatLocal(data.listingTime * 1000, "yyyy-MM-dd"))
        .setGone(R.id.qj, !data.isShowTop)
        .setGone(R.id.L0, !data.isShowBottom)
      if (data.isSupportGrey) {
        greyIcon.visibility = View.VISIBLE
      } else {
        greyIcon.visibility = View.GONE
      }

    }

    /**
     * Opens stock details only when isSupported is false for the market; the bundle carries
     * symbol, market, security type (blank if null) and greyFlag, which defaults to 3 when null.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: IPOBean, position: Int) {
      if (!StockUtils.isSupported(context, data.market))
        context.startActivity(Intent(context, StockDetailsActivity::class.java).also {
          val bundle = Bundle()
          bundle.putString("symbol", data.symbol)
          bundle.putString("market", data.market)
          bundle.putString("securityType", data.securityType ?: "")
          bundle.putInt("greyFlag", data.greyFlag ?: 3)
          it.putExtras(bundle)
        })
    }
  }

  /**
   * Binds type-3 rows: quote name, symbol and issue price (blank shown as "--"), and a latest
   * price coloured against the issue price.
   */
  class NormalIpoProvider(
    private val itemType: Int,
    private val layoutRes: Int,
  ) : BaseItemProvider<IPOBean>() {

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    override fun convert(helper: BaseViewHolder, data: IPOBean) {
      val currentPrice = data.quote?.latestPrice ?: 0.0
      // A blank or null issue price becomes 0.0, so any positive latest price then counts as above
      // issue.
      val issuePrice = data.issuePrice?.ifBlank { "0.0" }?.toDouble() ?: 0.0
      StockUtils.setMarketBadge(helper.getView(R.id.Aa), data.market)
      setTextColor(helper, data, currentPrice, issuePrice)
      helper
        .setText(R.id.Ob, StockUtils.getOrDefaultText(context, data.quote?.name))
        .setText(R.id.ji, (data.symbol ?: "").ifBlank { "--" })
        .setText(
          R.id.b6,
          (data.issuePrice ?: "").ifBlank { "--" })
        .setGone(R.id.qj, !data.isShowTop)
        .setGone(R.id.L0, !data.isShowBottom)

    }

    /**
     * Payload R.id.L0 toggles only the bottom view and returns from convert at once, skipping any
     * later payloads; payload 200 refreshes the name and price colouring. Any other payload leaves
     * the row as it was.
     */
    override fun convert(helper: BaseViewHolder, data: IPOBean, payloads: List<Any>) {
      payloads.forEach {
        when (it) {
          R.id.L0 -> {
            helper.setGone(R.id.L0, !data.isShowBottom)
            return
          }

          200 -> {
            val currentPrice = data.quote?.latestPrice ?: 0.0
            val issuePrice = data.issuePrice?.ifBlank { "0.0" }?.toDouble() ?: 0.0
            helper.setText(R.id.Ob, StockUtils.getOrDefaultText(context, data.quote?.name))
            setTextColor(helper, data, currentPrice, issuePrice)
          }
        }
      }


    }


    override fun onClick(helper: BaseViewHolder, view: View, data: IPOBean, position: Int) {
      if (!StockUtils.isSupported(context, data.market))
        context.startActivity(Intent(context, StockDetailsActivity::class.java).also {
          val bundle = Bundle()
          bundle.putString("symbol", data.symbol)
          bundle.putString("market", data.market)
          bundle.putString("securityType", data.securityType ?: "")
          bundle.putInt("greyFlag", data.greyFlag ?: 3)
          it.putExtras(bundle)
        })
    }

    /**
     * Writes the price using the quote's precision (3 when absent) and colours it q9 above issue,
     * R8 below, and w5 when equal or when there is no quote, in which case the price is 0.0.
     */
    private fun setTextColor(helper: BaseViewHolder, data: IPOBean, currentPrice: Double, issuePrice: Double) {
      val priceView: TextView = helper.getView<DinTextView>(R.id.Tn)
      priceView.text = StockUtils.formatOrDash(currentPrice, data.quote?.precision ?: 3)
      priceView.apply {
        if (data.quote != null) {
          when {
            currentPrice > issuePrice -> {
              setTextColor(StockUtils.getColorCompat(this@NormalIpoProvider.context, R.color.q9))
            }

            currentPrice < issuePrice -> {
              setTextColor(StockUtils.getColorCompat(this@NormalIpoProvider.context, R.color.R8))
            }

            else -> {
              setTextColor(StockUtils.getColor(this@NormalIpoProvider.context, R.color.w5))
            }
          }
        } else setTextColor(StockUtils.getColor(this@NormalIpoProvider.context, R.color.w5))

      }

    }
  }

  var listener: OnIpoClickListener? = null


  /**
   * The item's type must equal the itemViewType of a provider registered in init, 1, 2 or 3.
   */
  override fun getItemType(data: List<IPOBean>, position: Int): Int {
    return data[position].type
  }

  /**
   * Registers the three providers and the click wiring; the buy button R.id.Qh is registered as a
   * child click view so its taps reach onSecondaryClick.
   */
  init {
    //申购
    addItemProvider(SubscribeIpoProvider(1, R.layout.y5))
    addChildClickViewIds(R.id.Qh)
    // Forwards the clicked button's row item to onSecondaryClick.
    setOnItemChildClickListener { adapter, view, position ->
      listener?.apply {
        onSecondaryClick(view, adapter.getItem(position) as IPOBean)
      }
    }
    setOnItemClickListener { adapter, view, position ->
      listener?.apply {
        onPrimaryClick(view, adapter.getItem(position) as IPOBean)
      }
    }
    //近期新股
    addItemProvider(GreyIpoProvider(2, R.layout.B5))
    //普通新股
    addItemProvider(NormalIpoProvider(3, R.layout.i4))
  }

}
