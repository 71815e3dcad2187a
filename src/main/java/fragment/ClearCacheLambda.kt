/*
 * Marks the fragment adapter's load-more module as failed when invoked.
 */
package fragment

class ClearCacheLambda(private val fragment: IpoListFragment3) {
    suspend operator fun invoke() {
        val adapter = fragment.adapter.loadMoreModule
        adapter.loadMoreFail()
    }
}
