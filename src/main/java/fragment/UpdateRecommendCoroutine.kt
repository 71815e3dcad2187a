package fragment

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

fun OptionFragment.updateRecommendCoroutine(result: HttpResult<PageListBean<OptionalsBean>?>) {
    // Refresh is re-enabled first, whatever the result holds.
    binding.refreshLayout.isEnabled = true
    binding.recommendList.getOptionRecommendAdapter().q1(result.data?.list)
    if (binding.recommendList.getOptionRecommendAdapter().t0()) {
        binding.recommendList.getOptionRecommendAdapter().K0()
    }
    if (binding.recommendList.getOptionRecommendAdapter().u0()) {
        binding.recommendList
            .getOptionRecommendAdapter()
            .L0(recommendFooter)
    }
    // A null or empty list takes the emptyView branch. Otherwise recommendFooter is passed on.
    if (result.data?.list != null && result.data?.list!!.isNotEmpty()) {
        binding.recommendList
            .getOptionRecommendAdapter()
            .t(recommendFooter)
    } else {
        binding.recommendList
            .getOptionRecommendAdapter()
            .b1(emptyView)
    }
}
