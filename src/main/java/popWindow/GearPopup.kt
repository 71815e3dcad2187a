/*
 * Shows a list of GearBean rows in a popup and hands the chosen one to a GearSelectListener, but
 * only when the cash balance covers it. The caller loads rows with setGears and pushes the balance
 * and ratio with updateAmounts. The popup keeps those two values for its own check and also
 * forwards them to the GearAdapter. hasGears tells the caller whether any rows are loaded.
 */
package popWindow

import adapter.GearAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import bean.GearBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.LogUtils
import views.IPOMaxHeightLinearLayoutManager

class GearPopup(
    val mContext: Context,
    val listener: GearSelectListener? = null
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val recyclerView: RecyclerView by lazy { contentView.findViewById(R.id.Hf) }
    private val adapter: GearAdapter by lazy { GearAdapter(null) }

    /**
     * Both start at 0.0 and change only through updateAmounts; onGearItemClicked reads them for
     * its balance check.
     */
    private var balance = 0.0
    private var ratio = 0.0

    init{
        setContentView(R.layout.z6)
        recyclerView.layoutManager = IPOMaxHeightLinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this::onGearItemClicked)
    }


    private fun onGearItemClicked(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val it = adapter.getItem(i)
        // A ratio of exactly 1.0 skips the check; otherwise the balance must be at least amount ×
        // (1 − ratio). For example, ratio 0.9 and amount 10000 need 1000, so a balance of 800
        // stops here and the popup stays open with no callback.
        if (ratio != 1.0 && !(balance >= it.amount * (1 - ratio))) {
            LogUtils.log("---->现金余额不足")
            return
        }

        dismiss()
        listener?.onGearSelected(it)
    }

    fun hasGears(): Boolean {
        return adapter.data.isNotEmpty()
    }

    fun setGears(gears: MutableList<GearBean>?) {
        adapter.setNewInstance(gears)
    }

    fun updateAmounts(balance: Double, ratio: Double) {
        // Unchanged values return early, so the adapter is not refreshed when nothing changed.
        if (this.balance == balance && this.ratio == ratio)
            return

        this.balance = balance
        this.ratio = ratio
        this.adapter.setFundsAndRatio(this.balance, this.ratio)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .duration(200L)
                    .from(Direction.BOTTOM)
                    .to(Direction.TOP)
            )
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .duration(200L)
                    .from(Direction.TOP)
                    .to(Direction.BOTTOM)
            )
            .toShow()
    }

    interface GearSelectListener {
        fun onGearSelected(gear: GearBean)
    }
}
