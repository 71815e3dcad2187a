/*
 * Builds the tabs of a security detail screen. Each tab title is compared with localized strings
 * to choose one of ten lazily created fragments. The chosen fragment receives a Bundle holding
 * symbol, market and security type. Callers push data through updateDetails, updateQuote and
 * updateMarketStatus, and refreshTab forwards a refresh to the fragment behind a tab. Because the
 * fragments live in lazy fields, the same title always yields the same instance, and any method
 * that touches a field first creates that fragment.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import base.FragmentFactory
import bean.MarketStatusBean
import bean.StockDetailsBean
import com.sylelix.mp.R
import fragment.CommentFragment
import fragment.CompanyProfileFragment
import fragment.FinanceWebFragment
import fragment.IpoDetailFragment
import fragment.MarketOptionsWebFragment
import fragment.NoticeFragment
import fragment.QuoteDetailFragment
import fragment.SecurityNewsFragment
import fragment.StockDetailFragment
import fragment.WarrantsFragment
import utils.StockUtils

class StockTabPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val titles: List<String>,
    private val market: String,
    private val symbol: String,
    private val securityType: String,
    private val greyFlag: Int?
) : FragmentStatePagerAdapter(fm, 1) {

    /**
     * True only for security types "11", "12" and "13". Its only effect here is the extra type
     * argument in the notice tab's Bundle.
     */
    private var compactMode: Boolean = securityType == "11" || securityType == "12" || securityType == "13"

    fun getContext(): Context = context

    /**
     * Starts as the constructor flag and changes only through setGreyFlag. getItem reads the
     * constructor greyFlag, not this field, so updating it does not change which fragment the
     * first tab gets.
     */
    private var currentGreyFlag: Int? = greyFlag

    // 懒加载，避免提前创建
    private val quoteFragment: StockDetailFragment by lazy { FragmentFactory.newClassInstance(StockDetailFragment::class.java) }
    private val typeTwoFragment: QuoteDetailFragment by lazy { FragmentFactory.newClassInstance(QuoteDetailFragment::class.java) }
    private val detailFragment: IpoDetailFragment by lazy { FragmentFactory.newClassInstance(IpoDetailFragment::class.java) }
    private val overviewFragment: SecurityNewsFragment by lazy { FragmentFactory.newClassInstance(SecurityNewsFragment::class.java) }
    /**
     * The JvmName on these two getters keeps them from clashing on the JVM with the public
     * getNewsFragment and getNoticeFragment below.
     */
    @get:JvmName("lazyNewsFragment") private val newsFragment: CommentFragment by lazy { FragmentFactory.newClassInstance(CommentFragment::class.java) }
    @get:JvmName("lazyNoticeFragment") private val noticeFragment: WarrantsFragment by lazy { FragmentFactory.newClassInstance(WarrantsFragment::class.java) }
    /**
     * Field names and fragment types differ here: noticeFragment holds a WarrantsFragment and
     * chartFragment a NoticeFragment. The title routing in getItem and refreshTab depends on these
     * pairings.
     */
    private val chartFragment: NoticeFragment by lazy { FragmentFactory.newClassInstance(NoticeFragment::class.java) }
    private val tradeFragment: MarketOptionsWebFragment by lazy { FragmentFactory.newClassInstance(MarketOptionsWebFragment::class.java) }
    private val researchFragment: FinanceWebFragment by lazy { FragmentFactory.newClassInstance(FinanceWebFragment::class.java) }
    private val defaultFragment: CompanyProfileFragment by lazy { FragmentFactory.newClassInstance(CompanyProfileFragment::class.java) }

    /**
     * Matches the title against the same strings getItem uses, so the two lists must change
     * together. An unmatched title refreshes the default fragment. A position outside titles
     * throws.
     */
    fun refreshTab(position: Int) {
        val t = titles[position]
        when {
            t == StockUtils.getStringRes(context, R.string.U9) -> quoteFragment.refreshAllViews()
            t == StockUtils.getStringRes(context, R.string.Di) -> tradeFragment.reloadIfShown()
            t == StockUtils.getStringRes(context, R.string.Uv) -> overviewFragment.refresh()
            t == StockUtils.getStringRes(context, R.string.ph) -> newsFragment.refresh()
            t == StockUtils.getStringRes(context, R.string.u7) -> chartFragment.refresh()
            t == StockUtils.getStringRes(context, R.string.Ue) -> noticeFragment.reloadIfShown()
            t == StockUtils.getStringRes(context, R.string.Q2) -> researchFragment.reloadIfShown()
            else -> defaultFragment.reloadIfShown()
        }
    }

    fun updateDetails(details: StockDetailsBean?) {
        // Returns early when the details carry grey flag 2, 3 or 4. A null details object matches
        // none of these, so it goes on and is bound as null.
        if (details?.greyFlag == 2 || details?.greyFlag == 3 || details?.greyFlag == 4)
            return
        //尝试只刷新详情fragment
        if (detailFragment.isAdded) {
            detailFragment.bindStockDetails(details)
        }
    }

    //重新设置灰度标识
    fun setGreyFlag(greyFlag: Int?) {
        this.currentGreyFlag = greyFlag
    }

    fun getGreyFlag(): Int? = this.currentGreyFlag

    /**
     * Security type "2" sends the data to typeTwoFragment and every other type to quoteFragment.
     * There is no isAdded check here.
     */
    fun updateQuote(details: StockDetailsBean?) {
        if (securityType == "2") {
            typeTwoFragment.bindStockDetails(details)
        } else {
            quoteFragment.setStockDetails(details)
        }
    }

    fun updateMarketStatus(marketStatus: MarketStatusBean?) {
        // Type "2" tabs use typeTwoFragment, which receives no market status.
        if (securityType == "2") return
        if (quoteFragment.isAdded) {
            quoteFragment.setMarketStatus(marketStatus)
        }
    }

    /**
     * Returns the same instance getItem hands out for the R.string.ph title.
     */
    fun getNewsFragment() = newsFragment

    fun getNoticeFragment() = noticeFragment

    /**
     * Titles are tested in a fixed order and the first match wins, so two tabs with the same title
     * share one fragment instance. Each branch replaces that fragment's arguments with a new
     * Bundle.
     */
    override fun getItem(position: Int): Fragment {
        val title = titles[position]
        return when {
            title == StockUtils.getStringRes(context, R.string.U9) -> {
                // A null grey flag, or any value other than 2, 3 or 4, gives detailFragment. For
                // example, flag 1 gives detailFragment, and flag 3 with security type "2" gives
                // typeTwoFragment.
                if (greyFlag != 3 && greyFlag != 2 && greyFlag != 4) {
                    detailFragment
                } else {
                    val arg = Bundle().apply {
                        putString("symbol", symbol as String)
                        putString("market", market as String)
                        putString("securityType", securityType)
                        // The !! cannot fail here, because this branch runs only when greyFlag is
                        // 2, 3 or 4.
                        putInt("greyFlag", greyFlag!!)
                    }
                    if (securityType == "2") {
                        typeTwoFragment.arguments = arg
                        typeTwoFragment
                    } else {
                        quoteFragment.arguments = arg
                        quoteFragment
                    }
                }
            }

            title == StockUtils.getStringRes(context, R.string.Di) -> {
                val arg = Bundle().apply {
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                tradeFragment.arguments = arg
                tradeFragment
            }

            title == StockUtils.getStringRes(context, R.string.Uv) -> {
                val arg = Bundle().apply {
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                overviewFragment.arguments = arg
                overviewFragment
            }

            title == StockUtils.getStringRes(context, R.string.ph) -> {
                val arg = Bundle().apply {
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                newsFragment.arguments = arg
                newsFragment
            }

            title == StockUtils.getStringRes(context, R.string.u7) -> {
                val arg = Bundle().apply {
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                chartFragment.arguments = arg
                chartFragment
            }

            title == StockUtils.getStringRes(context, R.string.Ue) -> {
                val arg = Bundle().apply {
                    // The type key is present only in compact mode; otherwise it is absent from
                    // the Bundle.
                    if (compactMode) putInt("type", 2)
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                noticeFragment.arguments = arg
                noticeFragment
            }

            title == StockUtils.getStringRes(context, R.string.Q2) -> {
                val arg = Bundle().apply {
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                researchFragment.arguments = arg
                researchFragment
            }

            else -> {
                val arg = Bundle().apply {
                    putString("symbol", symbol as String)
                    putString("market", market as String)
                    putString("securityType", securityType)
                }
                defaultFragment.arguments = arg
                defaultFragment
            }
        }

    }

    /**
     * Positions index titles directly, so the page count is simply the number of titles.
     */
    override fun getCount(): Int = titles.size
}
