/*
 * Supplies IPO list fragments to a FragmentPagerAdapter, one per page, each given the same
 * marketType in its arguments. The page count follows titles, and getItem maps positions 0, 1 and
 * 2 to IpoListFragment3, IpoListFragment and IpoListFragment2, and every position from 3 upward to
 * IpoListFragment4.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.IpoListFragment
import fragment.IpoListFragment2
import fragment.IpoListFragment3
import fragment.IpoListFragment4

// behavior 1: only the current fragment is resumed
class MarketPagerAdapter7(fm: FragmentManager,  private val titles: MutableList<String>, private val marketType: String) : FragmentPagerAdapter(fm,
    1
) {

    override fun getItem(position: Int): Fragment {
        // Each call builds a new Bundle, so the fragments never share one arguments object.
        val bundle = Bundle()
        bundle.putString("marketType", marketType)
        // With more than four titles, positions 4 and above also get IpoListFragment4; with fewer
        // titles the later branches are simply never reached.
        when(position){
            0->{

                return (FragmentFactory.newClassInstance(IpoListFragment3::class.java) as IpoListFragment3).apply {
                    arguments = bundle
                }
            }
            1->{
                return (FragmentFactory.newClassInstance(IpoListFragment::class.java) as IpoListFragment).apply {
                    arguments = bundle
                }
            }
            2->{
                return (FragmentFactory.newClassInstance(IpoListFragment2::class.java) as IpoListFragment2).apply {
                    arguments = bundle
                }
            }
            else->{
                return (FragmentFactory.newClassInstance(IpoListFragment4::class.java) as IpoListFragment4).apply {
                    arguments = bundle
                }
            }
        }
    }

    override fun getCount(): Int {
        return titles.size
    }



}
