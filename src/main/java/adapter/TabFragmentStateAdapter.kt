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
     * One fragment per title is created up front. createFragment hands out these same instances
     * rather than new ones.
     */
    private val fragments: MutableList<StockListFragment4> = ArrayList()

    private val type: Int

    /**
     * Positions beyond the built list are ignored.
     */
    fun notifyFragmentShown(position: Int) {
        if (position < fragments.size) {
            fragments[position].loadQuotes()
        }
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("position", position)
        // Arguments are set each time the instance is handed out.
        fragments[position].setArguments(bundle)
        return fragments[position]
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
