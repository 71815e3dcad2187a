/*
 * Shows a full-width, content-height popup that lists AccountSelectBean entries in a vertical
 * RecyclerView and reports the tapped entry through AccountSelectListener. Callers fill the list
 * with setAccounts and register the receiver with setCallback. Either call can come before or
 * after the popup is shown, because the click handler reads the adapter data and the callback
 * field at tap time. Showing scales the popup in from top to bottom over 200 ms, and dismissing
 * reverses it.
 */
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
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

class CounterAccountPopWindow(private val context: Context) :
    BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /**
     * Null until setCallback runs. It is read on each tap, so a later setCallback replaces the
     * receiver for every click after it.
     */
    private var callback: AccountSelectListener? = null

    /**
     * Built with a null argument on first access, which happens in init when the click listener is
     * attached.
     */
    private val adapter: AccountSelectAdapter4 by lazy { AccountSelectAdapter4(null) }

    init {
        setContentView(R.layout.l6)

        val rv = findViewById(R.id.rv) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context)
        // pos indexes the list returned by adapter.data; dismiss() runs before the callback, and with no
        // callback set only dismiss() runs.
        adapter.setOnItemClickListener { _, _, pos ->
            dismiss()
            callback?.onAccountSelected(adapter.data[pos])
        }
        rv.adapter = adapter
    }

    val popContext: Context
        get() = context

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig().duration(200).from(Direction.TOP).to(Direction.BOTTOM)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig().duration(200).from(Direction.BOTTOM).to(Direction.TOP)).toDismiss()
    }

    fun setCallback(onCallback: AccountSelectListener) {
        callback = onCallback
    }

    /**
     * Replaces the adapter's list as a whole, so a tapped position always refers to the latest
     * list passed here.
     */
    fun setAccounts(list: List<AccountSelectBean>?) {
        adapter.setList(list)
    }

    interface AccountSelectListener {
        fun onAccountSelected(data: AccountSelectBean)
    }
}
