/*
 * Shows a list of currency strings in a popup and reports the one the user taps. The caller fills
 * the list with setData, and the popup shows it through a TextAdapter in a vertical RecyclerView.
 * A tap dismisses the popup, then passes the chosen string to the CurrencySelectListener. The
 * popup closes on outside touches, slides down when shown and slides back up when dismissed.
 */
package popWindow

import adapter.TextAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RecyclerBinding
import com.chad.library.adapter.base.listener.OnItemClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class CurrencyPopup(val mContext: Context, var selectedIndex: Int = 1, val callBack: CurrencySelectListener) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), OnItemClickListener {

    /**
     * Inflated lazily with no parent, so the setContentView call in init is what triggers the
     * inflation and attaches the root.
     */
    private val binding: RecyclerBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.Z6, null, false)
    }

    private var adapter: TextAdapter?=null

    init {
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The popup itself is the item click listener, so every row tap lands in onItemClick.
        adapter = TextAdapter(null).also { it.setOnItemClickListener(this) }
        binding.recyclerView.adapter = adapter
        // 点击外部是否取消
        setOutSideDismiss(true)
        // 事件是否向下传递
        setOutSideTouchable(false)
    }

    fun setData(data: MutableList<String>) {
        adapter?.setList(data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismiss()
        // Reads the tapped row from the adapter's data; if the adapter or its data is null, the
        // listener gets "HKD" instead.
        callBack.onCurrencySelected(this.adapter?.data?.get(position) ?: "HKD")
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .duration(200L)
                    .from(Direction.BOTTOM)
                    .to(Direction.TOP)
            )
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .duration(200L)
                    .from(Direction.TOP)
                    .to(Direction.BOTTOM)
            )
            .toShow()
    }

    interface CurrencySelectListener {
        fun onCurrencySelected(currency: String)
    }
}
