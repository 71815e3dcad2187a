/*
 * Creates one StockRankFragment per title, all sharing the same marketType argument, while
 * rankType is the one-based page position as a string, so page 0 asks for "1" and page 2 for "3".
 */
package adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import base.FragmentFactory

import fragment.StockRankFragment

class RankPagerAdapter(fm: FragmentManager, private val titles: Array<String>, private val marketType: String) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle().apply {
            putString("rankType", (position+1).toString())
            putString("marketType", marketType)
        }
        return FragmentFactory.newClassInstance(StockRankFragment::class.java).apply {
            arguments = bundle
        }
    }

    override fun getCount(): Int {
        return titles.size
    }
}
