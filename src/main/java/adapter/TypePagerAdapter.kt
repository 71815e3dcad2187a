/*
 * Supplies one SimulateTradeFragment per title, telling each one which type it shows through a
 * "type" argument. Behaviour 1 means only the visible page is resumed.
 */
package adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import base.FragmentFactory

import fragment.SimulateTradeFragment

class TypePagerAdapter(fm: FragmentManager, val titles: MutableList<String>) :
    FragmentPagerAdapter(fm, 1) {
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // Types are counted from 1, so the first tab gets type 1 and the third gets type 3. The
        // titles only set the page count.
        bundle.putInt("type", position + 1)
        val fragment = FragmentFactory.newClassInstance(SimulateTradeFragment::class.java)
        fragment.setArguments(bundle)
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
