/*
 * Creates one fragment per title for ViewPager2 by instantiating fragmentClass through its
 * no-argument constructor. Each fragment's arguments carry its position and either "currency" or
 * "title". When an ids list with the same length as titles is supplied, each fragment also
 * receives the matching id.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * T has no bound, so nothing at compile time ensures that fragmentClass is a Fragment;
 * createFragment checks this at runtime.
 */
class ViewPagerFragmentAdapter <T>:FragmentStateAdapter{
    private val context: Context?
    private val titles: MutableList<String>
    /**
     * Only the five-argument constructor sets ids; otherwise it stays null and the "id" key is
     * never added.
     */
    private var ids: List<String>? = null
    private val fragmentClass: Class<T>
    private val isCurrency: Boolean

    constructor(
        fragmentActivity: FragmentActivity,
        fragmentClass: Class<T>,
        titles: MutableList<String>
    ) : super(fragmentActivity) {
        this.context = fragmentActivity.baseContext
        this.titles = titles
        this.fragmentClass = fragmentClass
        this.isCurrency = false
    }
    constructor(fragment: Fragment, fragmentClass: Class<T>, titles: MutableList<String>) : super(fragment) {
        this.context = fragment.context
        this.titles = titles
        this.fragmentClass = fragmentClass
        this.isCurrency = false
    }

    constructor(fragmentActivity: FragmentActivity, fragmentClass: Class<T>, titles: MutableList<String>, isCurrency: Boolean) : super(fragmentActivity) {
        this.context = fragmentActivity
        this.titles = titles
        this.fragmentClass = fragmentClass
        this.isCurrency = isCurrency
    }
    constructor(fragmentActivity: FragmentActivity, fragmentClass: Class<T>, titles: MutableList<String>, ids:MutableList<String>,  isCurrency: Boolean) : super(fragmentActivity) {
        this.context = fragmentActivity
        this.titles = titles
        this.ids = ids
        this.fragmentClass = fragmentClass
        this.isCurrency = isCurrency
    }
    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {

        // fragmentClass must declare a no-argument constructor, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val obj = fragmentClass.getDeclaredConstructor().newInstance()
        if (obj is Fragment) {
            val bundle = Bundle()
            bundle.putInt("type", position)

            if (isCurrency){
                bundle.putString("currency", titles.get(position))
            }else{
                bundle.putString("title", titles.get(position))
            }

            // ids is used only when its size matches titles: with 3 titles and 2 ids, no page gets
            // an "id" key.
            if ((ids?.size ?: 0) == titles.size){
                bundle.putString("id", ids?.get(position) ?: "")
            }
            obj.arguments = bundle
            return obj
        }
        // Reached when the created object is not a Fragment; the pager then shows a plain empty
        // Fragment for that position.
        return Fragment()
    }
}
