package popWindow

import adapter.FinanceRatioAdapter
import android.content.Context
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import bean.FinanceRatioBean
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import views.IPOMaxHeightLinearLayoutManager

class FinanceRatioPopWindow(mContext: Context, val listener: OnRatioSelectListener? = null) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    val hostContext: Context = mContext
    /**
     * Resolved lazily from contentView. It is first touched in init after setContentView(R.layout.z6), so that call
     * must stay first.
     */
    private val recyclerView: RecyclerView by lazy { contentView.findViewById<RecyclerView>(R.id.recyclerView) }
    private val adapter by lazy { FinanceRatioAdapter(null) }
    init {
        setContentView(R.layout.z6)
        recyclerView.layoutManager = IPOMaxHeightLinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        // Runs dismiss() before notifying. The listener gets the item at the clicked position. It may be
        // null, which leaves a selection with no callback.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            listener?.onSelected(adapter.getItem(position))
        }
    }

    private var startY = 0.0
    private var endY = 0.0

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().duration(200L).from(Direction.TOP).to(Direction.BOTTOM))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().duration(200L).from(Direction.BOTTOM).to(Direction.TOP))
            .toDismiss()
    }

    fun setData(value:MutableList<FinanceRatioBean>?){
        adapter.setList(value)
    }

    fun hasData():Boolean{
        // True only when the adapter's list holds at least one item.
        return adapter.data.isNotEmpty()
    }

    interface OnRatioSelectListener{
        fun onSelected(bean:FinanceRatioBean)
    }
}
