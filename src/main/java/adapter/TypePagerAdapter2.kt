/*
 * The first page is an OptionsFragment with an empty argument bundle; every later page is a
 * SearchTabsFragment with "type" set to 0, and the page count follows the number of titles.
 */
package adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import base.FragmentFactory

import fragment.OptionsFragment
import fragment.SearchTabsFragment

class TypePagerAdapter2(fm: FragmentManager, private val titles:List<String>) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {

    override fun getItem(index: Int): Fragment {
        val bundle = Bundle()
        val frgment = if (index == 0) {
            FragmentFactory.newClassInstance(OptionsFragment::class.java)
        } else {
            bundle.putInt("type", 0)
            FragmentFactory.newClassInstance(SearchTabsFragment::class.java)
        }
        frgment.arguments = bundle
        return frgment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
