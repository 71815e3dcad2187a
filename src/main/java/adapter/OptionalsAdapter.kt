/*
 * Binds watch list rows that can be dragged. Each row shows a name, symbol, market badge and three
 * state icons. A targeted bind refreshes a single icon using a view id as the payload. Each bound
 * row stores its layout position as a tag, which an attach listener reads to start an endless
 * small swing. Even and odd rows swing in opposite directions, and the motion is cleared when the
 * row detaches.
 */
package adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import bean.OptionalsBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

class OptionalsAdapter(list: MutableList<OptionalsBean>?) :
    BaseQuickAdapter<OptionalsBean, BaseViewHolder>(R.layout.J3, list), DraggableModule {
    // Even rows and odd rows swing in opposite directions while attached
    private val attachStateChangeListener: View.OnAttachStateChangeListener =
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The tag is written in convert. A view that has not been bound yet has no tag and
                // gets -1, so it does not animate.
                val position = if (v.getTag(
                        R.id.l8
                    ) != null
                ) v.getTag(R.id.l8).toString().toInt() else -1
                if (position >= 0) {
                    if (position % 2 == 0) {
                        // Position 0 gets the 0.5 to 0 degree sweep. Position 1 gets the 0 to 0.5
                        // degree sweep, so neighbouring rows move out of step.
                        v.animation = createRotateOutAnimation()
                    } else {
                        v.animation = createRotateInAnimation()
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.clearAnimation()
            }
        }

    private fun createRotateInAnimation(): Animation {
        val rotateInAnim = RotateAnimation(0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // A cycle factor of 2 makes the angle swing back and forth twice within each 1500 ms run.
        val cycleInterpolator = CycleInterpolator(2f)
        rotateInAnim.setInterpolator(cycleInterpolator)
        // A repeat count of -1 loops forever until onViewDetachedFromWindow clears the animation.
        rotateInAnim.setRepeatCount(-1)
        rotateInAnim.setDuration(1500)
        rotateInAnim.start()
        return rotateInAnim
    }

    private fun createRotateOutAnimation(): Animation {
        val rotateOutAnim = RotateAnimation(0.5f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        val cycleInterpolator = CycleInterpolator(2f)
        rotateOutAnim.setInterpolator(cycleInterpolator)
        rotateOutAnim.setRepeatCount(-1)
        rotateOutAnim.setDuration(1500)
        rotateOutAnim.start()
        return rotateOutAnim
    }

    override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
        // The quote's name is used only when it is non-null and not blank; otherwise the item's
        // own name goes to getOrDefaultText.
        helper
            .setText(R.id.Ob, StockUtils.getOrDefaultText(this.context, if (!(item.quote != null && item.quote!!.name != null && item.quote!!.name!!.isNotBlank())) item.name else item.quote?.name))
            .setText(R.id.ji, item.symbol)
            .setGone(R.id.L0, (helper.layoutPosition != this.data.size - 1))
        StockUtils.setMarketBadge(helper.getView<TextView>(R.id.Aa), item.market)
        val iconWarn = helper.getView<ImageView>(R.id.mc)
        if (item.isWarning) {
            iconWarn.setBackgroundResource(R.drawable.vd)
        } else {
            iconWarn.setBackgroundResource(R.drawable.wd)
        }
        val iconPut = helper.getView<ImageView>(R.id.lj)
        if (item.putSort > 0) {
            iconPut.setBackgroundResource(R.drawable.kf)
        } else {
            iconPut.setBackgroundResource(R.drawable.jf)
        }
        val iconSelect = helper.getView<ImageView>(R.id.Ag)
        if (item.isSelect) {
            iconSelect.setBackgroundResource(R.drawable.xe)
        } else {
            iconSelect.setBackgroundResource(R.drawable.ye)
        }
        // The position is stored at bind time so the attach listener can choose a direction
        // without needing the adapter.
        helper.itemView.setTag(R.id.l8, helper.layoutPosition)
        // Removing the listener first keeps a recycled view from collecting a second copy on every
        // rebind.
        helper.itemView.removeOnAttachStateChangeListener(attachStateChangeListener)
        helper.itemView.addOnAttachStateChangeListener(attachStateChangeListener)
    }

    /**
     * Each payload is compared with the ids of the three icons, and only the matching icon is
     * redrawn. Unknown payloads are ignored, and so are the text, badge and animation.
     */
    override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
        for (data in payloads) {
            // The payload is the Integer view id that was passed when the change was notified.
            if (data == R.id.Ag) {
                val iv = helper.getView<ImageView>(R.id.Ag)
                if (item.isSelect) {
                    iv.setBackgroundResource(R.drawable.xe)
                } else {
                    iv.setBackgroundResource(R.drawable.ye)
                }
            } else if (data == R.id.mc) {
                val iv = helper.getView<ImageView>(R.id.mc)
                if (item.isWarning) {
                    iv.setBackgroundResource(R.drawable.vd)
                } else {
                    iv.setBackgroundResource(R.drawable.wd)
                }
            } else if (data == R.id.lj) {
                val iv = helper.getView<ImageView>(R.id.lj)
                if (item.putSort > 0) {
                    iv.setBackgroundResource(R.drawable.kf)
                } else {
                    iv.setBackgroundResource(R.drawable.jf)
                }
            }
        }
    }
}
