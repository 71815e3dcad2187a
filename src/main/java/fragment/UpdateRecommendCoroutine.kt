package fragment

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

fun OptionFragment.updateRecommendCoroutine(result: HttpResult<PageListBean<OptionalsBean>?>) {
    // Refresh is re-enabled first, whatever the result holds.
    binding.refreshLayout.isEnabled = true
    binding.recommendList.getOptionRecommendAdapter().setList(result.data?.list)
    if (binding.recommendList.getOptionRecommendAdapter().hasEmptyView()) {
        binding.recommendList.getOptionRecommendAdapter().removeEmptyView()
    }
    if (binding.recommendList.getOptionRecommendAdapter().hasFooterLayout()) {
        binding.recommendList
            .getOptionRecommendAdapter()
            .removeFooterView(recommendFooter)
    }
    // A null or empty list takes the emptyView branch. Otherwise recommendFooter is passed on.
    if (result.data?.list != null && result.data?.list!!.isNotEmpty()) {
        binding.recommendList
            .getOptionRecommendAdapter()
            .addFooterView(recommendFooter)
    } else {
        binding.recommendList
            .getOptionRecommendAdapter()
            .setEmptyView(emptyView)
    }
}
