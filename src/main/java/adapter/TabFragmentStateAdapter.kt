package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import base.FragmentFactory

import fragment.StockListFragment4

class TabFragmentStateAdapter(
    fragment: Fragment,
    private val titles: Array<String> = arrayOf(),
    type: Int
) : FragmentStateAdapter(fragment) {
    /**
     * One fragment per title is created up front. createFragment builds a new instance each time
     * and replaces the entry at that position.
     */
    private val fragments: MutableList<StockListFragment4> = ArrayList()

    private val type: Int

    /**
     * Positions beyond the built list are ignored.
     */
    fun notifyFragmentShown(position: Int) {
        if (position < fragments.size && fragments[position].isAdded) {
            fragments[position].loadQuotes()
        }
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("position", position)
        // Arguments are set on the new instance before it is handed out.
        val stockListFragment = FragmentFactory.newClassInstance(StockListFragment4::class.java)
        stockListFragment.setArguments(bundle)
        fragments[position] = stockListFragment
        return stockListFragment
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    /**
     * Initializers run in source order, so fragments must be declared above this block. type is
     * assigned here from the constructor argument.
     */
    init {
        for (i in titles.indices) {
            val stockListFragment = FragmentFactory.newClassInstance(StockListFragment4::class.java)
            fragments.add(stockListFragment)
        }
        this.type = type
    }
}
