/*
 * Delegates dialog dismissal to the fragment; holds no state.
 */
package fragment

/** 隐藏进度弹窗 */
internal fun dismissProgressCoroutine(fragment: StockDetailFragment) {
    fragment.dismissProgressDialog()
}
