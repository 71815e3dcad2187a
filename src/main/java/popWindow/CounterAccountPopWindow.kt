package popWindow

import adapter.AccountSelectAdapter4
import android.content.Context
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.AccountSelectBean
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.c_2
import razerdp.util.animation.e_2
import razerdp.util.animation.h_2

class CounterAccountPopWindow(private val context: Context) :
    BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private var callback: AccountSelectListener? = null

    private val adapter: AccountSelectAdapter4 by lazy { AccountSelectAdapter4(null) }

    init {
        N0(R.layout.l6)

        val rv = n(R.id.rv) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context)
        // pos indexes the list returned by adapter.P(); k() runs before the callback, and with no
        // callback set only k() runs.
        adapter.z1 { _, _, pos ->
            k()
            callback?.onAccountSelected(adapter.P()[pos])
        }
        rv.adapter = adapter
    }

    /**
     * Returns the context given to the constructor.
     */
    val popContext: Context
        get() = context

    override fun g0(): Animation? {
        return c_2.a().d(h_2().h(200).t(e_2.TOP).x(e_2.BOTTOM)).h()
    }

    override fun c0(): Animation? {
        return c_2.a().d(h_2().h(200).t(e_2.BOTTOM).x(e_2.TOP)).f()
    }

    fun setCallback(onCallback: AccountSelectListener) {
        callback = onCallback
    }

    /**
     * The nullable list goes to the adapter as given, with no filtering or null check here.
     */
    fun setAccounts(list: List<AccountSelectBean>?) {
        adapter.q1(list)
    }

    interface AccountSelectListener {
        fun onAccountSelected(data: AccountSelectBean)
    }
}
