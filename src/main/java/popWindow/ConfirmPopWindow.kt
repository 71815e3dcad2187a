/*
 * Shows a centred two-button confirmation dialog whose texts are chosen by a numeric type code and
 * whose taps go to ConfirmCallback. Callers set an optional tag with setButtonTag, then call
 * showByType. It remembers the type, fills title and message through showMessage and button labels
 * through showButtons. For some codes the texts depend on the tag or on the asset record read from
 * AssetStorage at that moment. The dialog scales in and out from its centre over 300 ms, and
 * onClick only forwards the tap to the callback by button id.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.databinding.DataBindingUtil

import app.AssetStorage

import com.sylelix.mp.R
import com.sylelix.mp.databinding.ConfirmBinding

import razerdp.basepopup.BasePopupWindow

import utils.DateUtils
import utils.StockUtils

class ConfirmPopWindow(mContext: Context) :
    BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT),
    View.OnClickListener {

    val hostContext = mContext
    private val bindingLazy = lazy { createBinding(LayoutInflater.from(hostContext)) }
    private val binding by bindingLazy
    private var callback: ConfirmCallback? = null
    /**
     * Read by showByType for codes 1111401, 1111402 and 1111501, where a value equal to 2 picks
     * the alternative message; set it before calling showByType.
     */
    private var tag: Any? = null

    /**
     * Last code passed to showByType, stored even when no branch matches; showByType compares
     * against it to skip rebuilding the texts.
     */
    var type: Int = 0
        private set


    /**
     * Reading binding here forces inflation at construction, so later calls to showMessage and
     * showButtons always find the views.
     */
    init {
        contentView = binding.root
        isOutSideDismiss = true
        popupGravity = Gravity.CENTER

        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    private fun createBinding(layoutInflater: LayoutInflater): ConfirmBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.k6, null, false)
    }

    interface ConfirmCallback {
        fun confirm()
        fun cancel()
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0f, 1f, 0f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply { duration = 300 }
    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1f, 0f, 1f, 0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply { duration = 300 }
    }

    fun setCallback(onCallback: ConfirmCallback?) {
        callback = onCallback
    }

    fun getCallback(): ConfirmCallback? {
        return callback
    }

    fun setButtonTag(dt: Any?) {
        tag = dt
    }

    fun getButtonTag(): Any? {
        return tag
    }

    /**
     * A null or blank left label hides the cancel button, e.g. showButtons("", "OK") leaves only
     * the confirm button. The confirm button's visibility is never changed here, and both labels
     * are assigned even when a button is hidden.
     */
    fun showButtons(leftText: String? , rightText: String?) {
        if (leftText == null || leftText.isBlank()) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.VISIBLE
        }
        binding.cancelButton.text = leftText
        binding.confirmButton.text = rightText
    }


    /**
     * Picks one of two layouts. With a non-blank title, title and message go to titleText and
     * detailText, and messageText is emptied and hidden. Otherwise only messageText is shown and
     * the other two are emptied and hidden, so stale text never remains in a hidden view.
     */
    fun showMessage(title: String?, message: String?) {
        if (title == null || title.isBlank()) {
            binding.titleText.text = ""
            binding.detailText.text = ""
            binding.messageText.text = message
            binding.titleText.visibility = View.GONE
            binding.detailText.visibility = View.GONE
            binding.messageText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = title
            binding.detailText.text = message
            binding.messageText.text = ""
            binding.titleText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
            binding.messageText.visibility = View.GONE
        }
    }
    /**
     * Repeating the same code normally returns early without touching the views, e.g.
     * showByType(999) twice rebuilds nothing the second time. The codes listed in the check are
     * always rebuilt: besides the asset-based ones, 1111401, 1111402 and 1111501 read tag, which
     * may have changed since the last call.
     */
    fun showByType(type: Int) {
        // 993~996 依赖最新资产数据，即使类型相同也重新设置
        if (this.type == type&&type!=996&&type!=995&&type!=994&&type!=993&&type!=1111401&&type!=1111402&&type!=1111501) return
        // Stored before the branch runs, so an unknown code still replaces the remembered type
        // while leaving the previous texts on screen.
        this.type = type

        when (type) {
            999 ->{
                showMessage(
                    StockUtils.getStringRes(context, R.string.R4),
                    StockUtils.getStringRes(context, R.string.Hm))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    StockUtils.getStringRes(context, R.string.Lk)
                )
            }
            1100502 ->{
                showMessage(
                    StockUtils.getStringRes(context, R.string.Q1),
                    StockUtils.getStringRes(context, R.string.Gm))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    StockUtils.getStringRes(context, R.string.Lk)
                )
            }
            // If no asset record is available, the message is left as it was from the previous
            // type and only the button labels change.
            993 ->{
                val assetBase = AssetStorage.getAssetBase()
                if(assetBase!=null){
                    // Maps risk levels 1 to 5 to their label strings and any other value to "???".
                    val riskLevelText = when(assetBase.riskLevel){
                        1 -> {
                            StockUtils.getStringRes(context, R.string.Dl)
                        }
                        2 -> {
                            StockUtils.getStringRes(context, R.string.El)
                        }
                        3 -> {
                            StockUtils.getStringRes(context, R.string.Fl)
                        }
                        4 -> {
                            StockUtils.getStringRes(context, R.string.Gl)
                        }
                        5 -> {
                            StockUtils.getStringRes(context, R.string.Hl)
                        }
                        else -> {
                            "???"
                        }
                    }
                    // The first format argument is built as "R", the level and "(" followed by the
                    // label, e.g. level 3 gives "R3(" plus the Fl string. The expiry time is
                    // multiplied by 1000 before being formatted as yyyy/MM/dd.
                    showMessage(
                        StockUtils.getStringRes(context, R.string.J6),
                        StockUtils.getStringFormat(context,R.string.ju ,"R"+assetBase.riskLevel+"($riskLevelText",
                            DateUtils.formatLocal(assetBase.riskAssessmentExpireTime *1000, "yyyy/MM/dd")))
                }
                showButtons(
                    StockUtils.getStringRes(context, R.string.W2),
                    StockUtils.getStringRes(context, R.string.di)
                )
            }
            // Same structure as 995, differing only in the string resources; both format
            // piExpireTime scaled by 1000.
            994  ->{
                val assetBase = AssetStorage.getAssetBase()
                if(assetBase!=null){
                    showMessage(
                        StockUtils.getStringRes(context, R.string.vD),
                        StockUtils.getStringFormat(context,R.string.ku,
                            DateUtils.formatLocal(assetBase.piExpireTime *1000, "yyyy/MM/dd")))
                }
                showButtons(
                    StockUtils.getStringRes(context, R.string.c3),
                    StockUtils.getStringRes(context, R.string.di)
                )
            }
            995  ->{
                val assetBase = AssetStorage.getAssetBase()
                if(assetBase!=null){
                    showMessage(
                        StockUtils.getStringRes(context, R.string.xD),
                        StockUtils.getStringFormat(context,R.string.X4,
                            DateUtils.formatLocal(assetBase.piExpireTime *1000, "yyyy/MM/dd")))
                }
                showButtons(
                    StockUtils.getStringRes(context, R.string.c3),
                    StockUtils.getStringRes(context, R.string.di)
                )
            }
            // Builds the same risk text and expiry date as 993 but with its own title and message
            // resources.
            996 ->{
                val assetBase = AssetStorage.getAssetBase()
                if(assetBase!=null){
                    val riskLevelText = when(assetBase.riskLevel){
                        1 -> {
                            StockUtils.getStringRes(context, R.string.Dl)
                        }
                        2 -> {
                            StockUtils.getStringRes(context, R.string.El)
                        }
                        3 -> {
                            StockUtils.getStringRes(context, R.string.Fl)
                        }
                        4 -> {
                            StockUtils.getStringRes(context, R.string.Gl)
                        }
                        5 -> {
                            StockUtils.getStringRes(context, R.string.Hl)
                        }
                        else -> {
                            "???"
                        }
                    }
                    showMessage(
                        StockUtils.getStringRes(context, R.string.ch),
                        StockUtils.getStringFormat(context,R.string.W4 ,"R"+assetBase.riskLevel+"($riskLevelText",
                            DateUtils.formatLocal(assetBase.riskAssessmentExpireTime *1000, "yyyy/MM/dd")))
                }
                showButtons(
                    StockUtils.getStringRes(context, R.string.W2),
                    StockUtils.getStringRes(context, R.string.di)
                )
            }
            // Title and cancel label are fixed; only the message switches on tag, between the Mg
            // and Lg strings.
            1111401  ->{
                showMessage(StockUtils.getStringRes(context, R.string.Yp),
                    if (tag == 2)  StockUtils.getStringRes(context, R.string.Mg)
                    else StockUtils.getStringRes(context, R.string.Lg))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    if (tag == 2)  StockUtils.getStringRes(context, R.string.Ck)
                    else StockUtils.getStringRes(context, R.string.Ck))

            }
            // Same pattern as 1111401 with its own resources: the message depends on tag.
            1111402 ->{
                showMessage(StockUtils.getStringRes(context, R.string.I6),if (tag == 2) StockUtils.getStringRes(context, R.string.HA)
                else StockUtils.getStringRes(context, R.string.GA))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    if (tag == 2)  StockUtils.getStringRes(context, R.string.W2)
                    else StockUtils.getStringRes(context, R.string.W2))
            }

            // Codes 1111403, 1111404, 1111502 and 1111503 use fixed texts, so a repeated call with
            // the same code is skipped by the early return.
            1111403  ->{
                showMessage(StockUtils.getStringRes(context, R.string.G6),StockUtils.getStringRes(context, R.string.Ig))
                showButtons(
                    StockUtils.getStringRes(context, R.string.W2),
                    StockUtils.getStringRes(context, R.string.eh))
            }

            1111404  ->{
                showMessage(StockUtils.getStringRes(context, R.string.H6),StockUtils.getStringRes(context, R.string.Hg))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    StockUtils.getStringRes(context, R.string.W2)
                )
            }
            // Message picks Kg when tag equals 2 and Jg otherwise.
            1111501  ->{
                showMessage(StockUtils.getStringRes(context, R.string.Xp),if (tag == 2) StockUtils.getStringRes(context, R.string.Kg)
                else StockUtils.getStringRes(context, R.string.Jg))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    if (tag == 2)  StockUtils.getStringRes(context, R.string.Ik)
                    else StockUtils.getStringRes(context, R.string.Ik))
            }
            1111502  ->{
                showMessage(StockUtils.getStringRes(context, R.string.wD),StockUtils.getStringRes(context, R.string.cB))
                showButtons(
                    StockUtils.getStringRes(context, R.string.c3),
                    StockUtils.getStringRes(context, R.string.eh))
            }

            1111503  ->{
                showMessage(StockUtils.getStringRes(context, R.string.yD),StockUtils.getStringRes(context, R.string.bB))
                showButtons(
                    StockUtils.getStringRes(context, R.string.Ak),
                    StockUtils.getStringRes(context, R.string.c3))
            }
        }
    }


    /**
     * Only forwards the tap by button id. Nothing here dismisses the popup, so a callback that
     * needs it closed must call dismiss; with no callback set, the tap does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> {
                callback?.cancel()
            }
            R.id.confirm_button -> {
                callback?.confirm()
            }
        }
    }


}
