/*
 * Chooses the fragment behind each ViewPager2 tab by comparing the tab's title with three
 * localized string resources, so the tab order comes entirely from the titles list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import com.sylelix.mp.R
import fragment.CapitalAccountFragment
import fragment.LoginAssetFragment
import fragment.TrsHomeFragment
import utils.StockUtils

class MarketTabFragmentAdapter(val fragment: Fragment, val titles: MutableList<String>) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val title = titles[position]
        // Matching is by text against strings resolved from the fragment's context on each call; a
        // title that matches none of them falls through to LoginAssetFragment, the same fragment
        // as the first branch.
        return when (title) {
            StockUtils.getStringRes(fragment.context, R.string.uB) -> {
                FragmentFactory.newClassInstance<LoginAssetFragment>(LoginAssetFragment::class.java)
            }

            StockUtils.getStringRes(fragment.context, R.string.M1) -> {
                FragmentFactory.newClassInstance<CapitalAccountFragment>(CapitalAccountFragment::class.java)
            }

            StockUtils.getStringRes(fragment.context, R.string.Pr) -> {
                FragmentFactory.newClassInstance<TrsHomeFragment>(TrsHomeFragment::class.java)
            }

            else -> {
                FragmentFactory.newClassInstance<LoginAssetFragment>(LoginAssetFragment::class.java)
            }
        }
    }

    override fun getItemCount(): Int = titles.size

}
