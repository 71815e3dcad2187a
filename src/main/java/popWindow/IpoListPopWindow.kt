/*
 * Shows a centred pop-up that lists IPO entries in a RecyclerView, with localized background
 * artwork, a scale animation and three buttons. Callers push entries through setData, which also
 * hides a tip for short lists, and a scroll listener can hide that tip as well. Close reports
 * onClose, and the remind-tomorrow button reports a timestamp for 00:01 on the next day. Both
 * report after dismiss() has run.
 */
package popWindow

import adapter.IpoDeadlineAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.LanguageConfig
import bean.IPOBean
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar
import utils.AppLanguage

/**
 * Pop-up that sizes to its content and lists IPO entries. The listener may be null, so every
 * callback is called null-safely and each button then only runs its dismiss() call.
 */
class IpoListPopWindow(
    mContext: Context,
    val listener: OnPopupActionListener? = null
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    /**
     * Created with no initial list, so entries arrive only through setData.
     */
    private val adapter: IpoDeadlineAdapter by lazy {IpoDeadlineAdapter(null)}
    /**
     * Looked up lazily, after setContentView in init has set contentView.
     */
    private val tipView: FrameLayout by lazy {contentView.findViewById<FrameLayout>(R.id.tip_container)}

    init {
        // 1. 设置布局
        setContentView(R.layout.popup_ipo_list)

        // 2. 基础设置
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)

        val robotView = findViewById<View>(R.id.ivRobot)

        val lang = LanguageConfig.getLanguage()

        // Compares the saved language code against each enum's resolved code, and any other
        // language gets the default artwork.
        when(lang) {
            AppLanguage.TC.resolveCode() -> {
                robotView.setBackgroundResource(R.mipmap.bg_ipo_robot_tc)
            }
            AppLanguage.ENGLISH.resolveCode() -> {
                robotView.setBackgroundResource(R.mipmap.bg_ipo_robot_en)
            }
            else -> {
                robotView.setBackgroundResource(R.mipmap.bg_ipo_robot)
            }
        }

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rvIpoList)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter

        contentView.findViewById<View>(R.id.btnClose).setOnClickListener(this)
        contentView.findViewById<View>(R.id.tvRemindTomorrow).setOnClickListener(this)
        contentView.findViewById<View>(R.id.tvListInfo).setOnClickListener(this)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll state change. It hides the tip when canScrollVertically returns
            // false for the value passed, and leaves an already hidden tip alone.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 检查是否滑动到底部
                val isAtBottom = !recyclerView.canScrollVertically(newState)

                // 如果到底部，且提示当前可见，则隐藏
                if (isAtBottom && tipView.visibility == View.VISIBLE) {
                    tipView.visibility = View.GONE
                }
            }
        })
    }

    // 1. 外部传入的数据刷新入口
    fun setData(data: List<IPOBean>?) {
        // A null list counts as zero entries.
        val count = data?.size ?:0
        // Three or fewer entries hide the tip, while larger lists leave its visibility unchanged.
        if (count <= 3) {
            tipView.visibility = View.GONE
        }
        adapter.setList(data)
    }

    // 2. 点击事件处理
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClose -> {
                dismiss()
                listener?.onClose()
            }
            R.id.tvRemindTomorrow -> {
                dismiss()
                // The timestamp is computed when the button is tapped, not when the window was
                // built.
                listener?.onTomorrowSelected(getTomorrowMillis())
            }
            R.id.tvListInfo -> {
                dismiss()
            }
        }
    }

    /**
     * Works in the device's default time zone. For example, a call at 15:30 on the 10th gives the
     * 11th at 00:01:00. Adding to DAY_OF_YEAR also rolls over the ends of months and years.
     */
    private fun getTomorrowMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1) // 加一天
        calendar.set(Calendar.HOUR_OF_DAY, 0) // 0点
        calendar.set(Calendar.MINUTE, 1) // 1分
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    // 3. 动画：简单的缩放效果
    override fun onCreateShowAnimation(): Animation {
        // Grows from zero to full size around the view's centre over 300 ms, and the dismiss
        // animation reverses this.
        val anim = ScaleAnimation(0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 300
        return anim
    }

    override fun onCreateDismissAnimation(): Animation {
        val anim = ScaleAnimation(1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 300
        return anim
    }

    interface OnPopupActionListener {
        fun onClose()
        fun onTomorrowSelected(timeMillis: Long)
    }
}
