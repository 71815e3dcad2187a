package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.StockListFragment2

class MarketPagerAdapter3(
    val fragment: Fragment,
    val titles:MutableList<String>,
    val mMarketType: String): FragmentStateAdapter(fragment){
    /**
     * Fragments are built up front, one per title, so refreshFragment can reach a page by index.
     */
    private val fragments = mutableListOf<StockListFragment2>()

    init {
        // One page fragment per title, created up front so they can be refreshed later
        for (i in titles.indices) {
            val newFragment = FragmentFactory.newClassInstance(StockListFragment2::class.java)
            fragments.add(newFragment)
        }
    }

    fun refreshFragment(position: Int) {
        // A position at or past the page count is ignored.
        if (position < fragments.size) {
            val shown = fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}")
            (shown as? StockListFragment2 ?: fragments[position]).takeIf { it.isAdded }?.loadQuotes()
        }
    }
    /**
     * This builds a fresh instance for the page and records it. It passes the market type and the page
     * index under "type" as arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().apply {
            putString("marketType", mMarketType)
            putInt("type", position)
        }
        val newFragment = FragmentFactory.newClassInstance(StockListFragment2::class.java)
        newFragment.arguments = bundle
        fragments[position] = newFragment

        return newFragment
    }
    /**
     * The page count follows titles, which also fixed how many fragments were built.
     */
    override fun getItemCount(): Int {
        return titles.size
    }
}
