/*
 * Supplies ViewPager2 pages for a security's detail screen by matching each tab title against
 * string resources and returning one of seven cached fragments. Each fragment is built lazily on
 * first use and then reused, and every match gives it a fresh Bundle holding symbol, market and
 * securityType. Public getters hand the same instances to callers. typeArgEnabled is seeded from
 * securityType and decides whether one page also gets type 2.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import com.sylelix.mp.R
import fragment.CommentFragment
import fragment.CompanyProfileFragment
import fragment.FinanceWebFragment
import fragment.NoticeFragment
import fragment.SecurityNewsFragment
import fragment.StockDetailFragment
import fragment.WarrantsFragment
import utils.StockUtils

class StockTabAdapter(
    private val activity: FragmentActivity,
    private val titles: List<String>,
    private val market:String,
    private val symbol:String,
    private val securityType:String
) : FragmentStateAdapter(activity) {

    /**
     * JvmName renames the generated property getter so it does not clash on the JVM with the
     * explicit getFirstTab(); the same holds for the other six. Calling a getter before ViewPager2
     * asks for that page creates the fragment with no arguments set.
     */
    @get:JvmName("lazyFirstTab") private val firstTab: StockDetailFragment by lazy {
        FragmentFactory.newClassInstance(StockDetailFragment::class.java) as StockDetailFragment
    }

    @get:JvmName("lazySecondTab") private val secondTab: SecurityNewsFragment by lazy {
        FragmentFactory.newClassInstance(SecurityNewsFragment::class.java) as SecurityNewsFragment
    }

    @get:JvmName("lazyThirdTab") private val thirdTab: CommentFragment by lazy {
        FragmentFactory.newClassInstance(CommentFragment::class.java) as CommentFragment
    }

    @get:JvmName("lazyFourthTab") private val fourthTab: WarrantsFragment by lazy {
        FragmentFactory.newClassInstance(WarrantsFragment::class.java) as WarrantsFragment
    }

    @get:JvmName("lazyFifthTab") private val fifthTab: NoticeFragment by lazy {
        FragmentFactory.newClassInstance(NoticeFragment::class.java) as NoticeFragment
    }

    @get:JvmName("lazySixthTab") private val sixthTab: FinanceWebFragment by lazy {
        FragmentFactory.newClassInstance(FinanceWebFragment::class.java) as FinanceWebFragment
    }
    @get:JvmName("lazySevenTab") private val sevenTab: CompanyProfileFragment by lazy {
        FragmentFactory.newClassInstance(CompanyProfileFragment::class.java) as CompanyProfileFragment
    }

    /**
     * This is true for securityType "11", "12" or "13". It is read only when createFragment runs,
     * so setTypeArgEnabled affects only pages created afterwards.
     */
    private var typeArgEnabled = securityType=="11" || securityType=="12" || securityType=="13"

    /**
     * Titles are compared in order and the first match wins; a title matching none of the six
     * resources lands on the CompanyProfileFragment. The mapping goes by title, not position:
     * R.string.u7 returns the fifth fragment and R.string.Ue returns the fourth.
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val title = titles[position]
        // Resource strings are looked up afresh on every call, so titles must come from the same
        // resources in the current locale to match.
        if (title == StockUtils.getStringRes(activity,R.string.U9)) {
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getFirstTab().arguments = bundle
            return getFirstTab()
        } else if (title == StockUtils.getStringRes(activity,R.string.Uv)){
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getSecondTab().arguments = bundle
            return getSecondTab()
        } else if (title == StockUtils.getStringRes(activity,R.string.ph)){
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getThirdTab().arguments = bundle
            return getThirdTab()
        } else if (title == StockUtils.getStringRes(activity,R.string.u7)){
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getFifthTab().arguments = bundle
            return getFifthTab()
        } else if (title == StockUtils.getStringRes(activity,R.string.Ue)){
            if (typeArgEnabled){
                bundle.putInt("type",2)
            }
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getFourthTab().arguments = bundle
            return getFourthTab()
        } else if (title == StockUtils.getStringRes(activity,R.string.Q2)){
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getSixthTab().arguments = bundle
            return getSixthTab()
        } else {
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType",securityType)
            getSevenTab().arguments = bundle
            return getSevenTab()
        }
    }

    /**
     * The page count equals the number of titles, so position always indexes titles within range.
     */
    override fun getItemCount() = titles.size

    fun getSixthTab(): FinanceWebFragment {
        return sixthTab
    }

    fun getSecondTab(): SecurityNewsFragment {
        return secondTab
    }

    fun getFifthTab(): NoticeFragment {
        return fifthTab
    }

    fun getFirstTab(): StockDetailFragment {
        return firstTab
    }

    fun getSevenTab(): CompanyProfileFragment {
        return sevenTab
    }

    fun getThirdTab(): CommentFragment {
        return thirdTab
    }

    fun getFourthTab(): WarrantsFragment {
        return fourthTab
    }

    fun isTypeArgEnabled(): Boolean {
        return typeArgEnabled
    }

    fun setTypeArgEnabled(enabled: Boolean) {
        typeArgEnabled=enabled
    }
}
