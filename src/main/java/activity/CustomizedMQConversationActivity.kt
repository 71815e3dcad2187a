/*
 * Extends the MQConversationActivity chat screen and only adds ImmersionBar status-bar styling,
 * which runs after the parent's onCreate.
 */
package activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.sylelix.mp.R
import com.meiqia.meiqiasdk.activity.MQConversationActivity

/**
 * 客服系统
 */
class CustomizedMQConversationActivity : MQConversationActivity() {
    /**
     * The bar helper is created lazily on first use, which happens in onCreate.
     */
    private val barLazy: Lazy<ImmersionBar> = lazy { ImmersionBar.with(this) }
    private val immersionBar: ImmersionBar by barLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 系統自適應，avoid 沉浸
        immersionBar.applySystemFits(true)
        immersionBar.barColor(R.color.o9)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.init()
    }

}
