/*
 * Shows a given layout resource, by default R.layout.d2, in a fragment that does no view, data or
 * network work.
 */
package fragment

import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentLayoutBinding

class LayoutFragment(private val layoutResId: Int = R.layout.d2) : BaseFragment<FragmentLayoutBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }


    override fun getLayoutRes() = layoutResId

    override fun network(status: Int) {

    }

}
