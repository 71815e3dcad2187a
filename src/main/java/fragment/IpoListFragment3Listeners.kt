/*
 * Handles taps and group headers for the IPO list. IpoItemClickListener opens StockDetailsActivity
 * on a primary tap and calls fragment.subscribe on a tap of view R.id.Qh. Both do nothing when
 * StockUtils.isSupported returns true for the row's market. IpoGroupListener gives each position a
 * header title and layout from the type of fragment.ipoList at that position. Positions past the
 * list's end get the title for type 3 and layout Z7.
 */
package fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import activity.StockDetailsActivity
import adapter.IpoAdapter
import bean.IPOBean
import com.sylelix.mp.R
import utils.StockUtils
import views.decoration.listener.PowerGroupListener

/**
 * IPO列表的Item点击事件监听器
 */
class IpoItemClickListener(
    private val adapter: IpoAdapter,
    private val fragment: IpoListFragment3
) : IpoAdapter.OnIpoClickListener {
    /**
     * A null bean opens nothing. securityType defaults to "1" and greyFlag to 3 when they are
     * null.
     */
    override fun onPrimaryClick(v: View, bean: IPOBean?) {
        bean?.let {
            // return@let only leaves the let block, so no screen opens for this market.
            if (StockUtils.isSupported(adapter.context, it.market)) return@let

            val bundle = Bundle()
            bundle.putString("symbol", bean.symbol)
            bundle.putString("market", bean.market)
            bundle.putString("securityType", bean.securityType ?: "1")
            bundle.putInt("greyFlag", bean.greyFlag ?: 3)
            fragment.startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onSecondaryClick(v: View, bean: IPOBean?) {
        // Any other view id does nothing.
        when (v.id) {
            R.id.Qh -> {
                bean?.let {
                    if (StockUtils.isSupported(fragment.mContext, it.market)) return@let
                    fragment.subscribe(it)
                }
            }
        }
    }
}

/**
 * IPO列表的标题栏监听事件
 */
class IpoGroupListener(
    private val fragment: IpoListFragment3
) : PowerGroupListener {
    override fun getGroupName(position: Int): String {
        // The size check keeps an out-of-range position from indexing ipoList.
        return if (position < fragment.ipoList.size)
            fragment.getTabTitle(fragment.ipoList[position].type)
        else
            fragment.getTabTitle(3)
    }

    /**
     * Headers are inflated with a null root because they are drawn by the decoration, not added to
     * a parent.
     */
    @SuppressLint("InflateParams")
    override fun getGroupView(position: Int): View {
        if (position < fragment.ipoList.size) {
            // Type 1 uses b8, type 2 uses c8 and type 3 uses a8. Any other type uses Z7.
            return when (fragment.ipoList[position].type) {
                1 -> fragment.layoutInflater.inflate(R.layout.b8, null, false)
                2 -> fragment.layoutInflater.inflate(R.layout.c8, null, false)
                3 -> fragment.layoutInflater.inflate(R.layout.a8, null, false)
                else -> fragment.layoutInflater.inflate(R.layout.Z7, null, false)
            }
        }
        return fragment.layoutInflater.inflate(R.layout.Z7, null, false)
    }
}
