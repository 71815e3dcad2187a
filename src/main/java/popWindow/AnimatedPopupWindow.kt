/*
 * Shows one of three layouts chosen by layoutType: 1 and 2 pick their own layout, and any other
 * value falls back to the third. About 300 ms after construction, an animation starts on one view
 * inside the chosen layout. The popup is its own LifecycleOwner, so the delayed start runs in the
 * popup's own lifecycleScope, which onDismiss cancels.
 */
package popWindow

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.sylelix.mp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * 使用RazerDP帮助类,并且直接使用xml格式文件
 */
class AnimatedPopupWindow(mContext: Context, val layoutType: Int) : BasePopupWindow(mContext), LifecycleOwner {

    private var animatedView: View? = null  // 持有View引用以便安全清理

    /**
     * Created lazily on first access, which happens inside setupAndAnimate through
     * bindLifecycleOwner and lifecycleScope.
     */
    override val lifecycle: Lifecycle by lazy {
        LifecycleRegistry(this)  // 生命周期绑定
    }

    private fun setupAndAnimate() {
        bindLifecycleOwner(this)
        setOutSideDismiss(true)

        // Tapping the outer container also closes the popup, in addition to taps outside it.
        findViewById<FrameLayout>(R.id.Cf).setOnClickListener { dismiss() }
        animatedView = findViewById<View>(R.id.zf) // 立即初始化

        lifecycleScope.launch {
        delay(300) // 挂起不阻塞线程

            withContext(Dispatchers.Main) {
                animatedView?.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.x)
            )
            }
        }
    }

    init {
        setBackgroundColor(StockUtils.getColor(context, R.color.s3))
        setContentView(
            when (layoutType) {
                1 -> R.layout.u6
                2 -> R.layout.t6
                else -> R.layout.v6
            }
        )
        setupAndAnimate()
    }

    override fun onDismiss() {
        // Cancelling first keeps a pending delayed start from animating a view that is being
        // dismissed.
        lifecycleScope.cancel()          // 取消所有协程
        animatedView?.clearAnimation()   // 强制停止动画
        super.onDismiss()
    }
}
