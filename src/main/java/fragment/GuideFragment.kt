/*
 * Shows one onboarding page, chosen by the "index" argument. Indexes 0, 1 and 2 set their own
 * image and two texts and hide firstText. Any other index shows the last page, where firstText is
 * visible; tapping it stores "isGuide" as true in Hawk, opens MainActivity and finishes the host
 * activity. The fragment has no data to load and ignores changes in network status.
 */
package fragment

import activity.MainActivity
import android.view.View
import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TwoTextImageBinding
import com.orhanobut.hawk.Hawk
import utils.StockUtils

class GuideFragment(private val layoutRes: Int = R.layout.i2) : BaseFragment<TwoTextImageBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView() {
        // A missing "index" argument reads as 0, which selects the first page.
        val index = argumentBundle.getInt("index")
        when (index) {
            0 -> {
                bindView.iconImage.setImageResource(R.drawable.Q7)
                bindView.boldText.text =
                    StockUtils.getStringRes(mContext, R.string.x9)
                bindView.secondText.text =
                    StockUtils.getStringRes(mContext, R.string.JC)
                bindView.firstText.visibility = View.GONE
            }
            1 -> {
                bindView.iconImage.setImageResource(R.drawable.R7)
                bindView.boldText.text = StockUtils.getStringRes(mContext, R.string.y)
                bindView.secondText.text =
                    StockUtils.getStringRes(mContext, R.string.eD)
                bindView.firstText.visibility = View.GONE
            }
            2 -> {
                bindView.iconImage.setImageResource(R.drawable.S7)
                bindView.boldText.text = StockUtils.getStringRes(mContext, R.string.Ne)
                bindView.secondText.text =
                    StockUtils.getStringRes(mContext, R.string.da)
                bindView.firstText.visibility = View.GONE
            }
            else -> {
                bindView.iconImage.setImageResource(R.drawable.T7)
                bindView.boldText.text = StockUtils.getStringRes(mContext, R.string.Gx)
                bindView.secondText.text =
                    StockUtils.getStringRes(mContext, R.string.Dm)
                bindView.firstText.visibility = View.VISIBLE
            }
        }
        // The listener is attached for every index, but firstText can only be tapped on the last
        // page because the other pages hide it.
        bindView.firstText.setOnClickListener {
            Hawk.put("isGuide", true)
            startActivity(MainActivity::class.java)
            activity?.finish()
        }
    }

    override fun initData() {}
    override fun network(state: Int) {}
}
