/*
 * Shows a four-page guide in a ViewPager2 backed by IndexFragmentAdapter, opened on the first
 * page, with a tab indicator kept in step with the pager; data loading and network status are
 * ignored.
 */
package activity

import adapter.IndexFragmentAdapter
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityGuideBinding

class GuideActivity(private val layoutRes: Int = R.layout.activity_guide) : BaseActivity<ActivityGuideBinding>() {
    override fun getLayoutRes(): Int = layoutRes
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = IndexFragmentAdapter(this, 4)
        bindingView.vp.adapter = adapter
        bindingView.vp.currentItem = 0
        // ViewPager2 hosts its pages in an inner RecyclerView; turn off its overscroll glow
        val inflater =  bindingView.vp.getChildAt(0)
        if (inflater is RecyclerView) {
            inflater.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // The empty tab callback leaves the tabs unlabeled, so the indicator only marks position;
        // attach() builds one tab per adapter page and keeps the selection in sync both ways.
        TabLayoutMediator(bindingView.indicator, bindingView.vp) { _, _ -> }.attach()
    }

    override fun network(status: Int) {
    }


}
