/*
 * Draws a half-ring gauge across the top of the view: a rounded background track, then colored
 * segments that grow in with an animation. setDeepArray stores the segments and restarts
 * SemiAnimator, whose callback triggers redraws. onDraw scales each segment by the animator's
 * phase. Colors come from XML attributes, and applySkin re-resolves the track color. onMeasure
 * keeps the view at a 2:1 width-to-height shape.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.sylelix.mp.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatView
import utils.LogUtils
import utils.StockUtils

class RingView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SkinCompatView(context, attrs, defStyleAttr) {

    /**
     * Track color, resolved from preColorResId in init and again in applySkin.
     */
    private var preColor = 0 // 背景部分
    private var preColorResId = 0 // 背景部分

    private var ringColor: Int = Color.parseColor("#FF6337") // 内环前方
    private var deepColor: Int = Color.parseColor("#333FAD") // 内环后方
    private var deepColor2: Int = Color.parseColor("#2EB85E") // 内环最后面

    /**
     * Stroke width as a fraction of view width. An attribute outside 0..1 is logged and ignored,
     * which keeps 0.039.
     */
    private var distanceRatio: Float = 0.039f
    private var animationTime = 1000L
    private var isPutData: Boolean = false

    /**
     * Each entry is [start, length] as fractions of the half circle. Its index picks the color: 0
     * uses ringColor, 1 uses deepColor, and later entries use deepColor2.
     */
    private val deepArray: MutableList<FloatArray> by lazy { arrayListOf() }

    /**
     * Background segments in the same format; the default [0, 1] covers the whole half ring.
     */
    private val preArray: MutableList<FloatArray> by lazy { arrayListOf(floatArrayOf(0.0F, 1.0F)) }

    private val circlePaint: Paint by lazy {
        Paint()
    }
    private val prePaint: Paint by lazy {
        Paint()
    }

    /**
     * postInvalidate lets the animator request redraws from any thread; onDraw reads its phase.
     */
    private val semiAnimator: SemiAnimator = SemiAnimator {
        postInvalidate()
    }

    private val tag = RingView::class.java.simpleName

    init {
        init(attrs)
    }

    private fun init(set: AttributeSet?) {
        val a: TypedArray = context.theme.obtainStyledAttributes(set, R.styleable.RingView, 0, 0)
        val ratio = a.getFloat(R.styleable.RingView_distanceRatio, distanceRatio)
        if (ratio in 0.0..1.0) {
            distanceRatio = ratio
        } else {
            LogUtils.logMessage(tag, "invalid heightRatio")
        }
        // The resource id is kept, falling back to ring_background, so a skin change can resolve
        // it again.
        preColorResId = a.getResourceId(R.styleable.RingView_ringColor, R.color.ring_background)
        ringColor = a.getColor(R.styleable.RingView_ringColor, ringColor)
        deepColor = a.getColor(R.styleable.RingView_deepColor, deepColor)
        deepColor2 = a.getColor(R.styleable.RingView_deepColor2, deepColor2)
        animationTime = a.getColor(R.styleable.RingView_animationTime, 500).toLong()
        a.recycle()
        if (preColorResId != 0) {
            preColor = StockUtils.getColorCompat(context, preColorResId)
        }
        circlePaint.isAntiAlias = true
        circlePaint.isDither = true
        circlePaint.style = Paint.Style.STROKE
        prePaint.isAntiAlias = true
        prePaint.isDither = true
        prePaint.style = Paint.Style.STROKE
    }

    /**
     * Re-resolves the track color through the skin resources and redraws; nothing happens when the
     * id is 0.
     */
    override fun applySkin() {
        super.applySkin()
        if (preColorResId != 0) {
            preColor = SkinCompatResources.getColor(context, preColorResId)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is released when the view leaves the window.
        semiAnimator.release()
    }

    /**
     * 加入数组数据
     */
    fun setDeepArray(paramsList: List<FloatArray>) {
        // Replaces every segment and restarts the animation for animationTime, so the arcs grow
        // again from their start.
        isPutData = true
        deepArray.clear()
        deepArray.addAll(paramsList)
        circlePaint.shader = null
        semiAnimator.start(animationTime)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before the view has a size.
        if (width <= 0 || height <= 0) {
            return
        }
        val startAngle = -180F
        val initStartAngle = -180F
        val sweepAngle = 180F
        val maxAngle = 180F
        // Example: width 400 gives (0.039 * 400).toInt() = 15 px stroke, half stroke 7.5 and
        // bottom inset 22.5, so the oval runs from (7.5, 7.5) to (392.5, 377.5).
        val distancePixel = (distanceRatio * width).toInt()

        prePaint.strokeCap = Paint.Cap.ROUND
        prePaint.strokeWidth = distancePixel.toFloat()
        prePaint.color = preColor

        val rectDistance = distancePixel * 1.5F
        val distance = distancePixel / 2F
        // draw the start line
        val oval = RectF(
            distance,
            distance,
            width - distance,
            width - rectDistance
        )
        // Angle -180 is the 9 o'clock position; sweeping 180 clockwise traces the top half to 3
        // o'clock.
        canvas.drawArc(oval, initStartAngle, sweepAngle, false, prePaint)

        // A segment whose start is 1 or more, or with fewer than two values, is only logged. An
        // overlong segment is clipped at the end: [0.6, 0.5] becomes length 0.4, which is 108
        // degrees in and 72 degrees long.
        preArray.forEach {
            if (it.size >= 2) {
                var start = it[0]
                if (start < 1f) {
                    var length = it[1]
                    if (start + length > 1f) {
                        length = 1f - start
                    }
                    start *= maxAngle
                    length *= maxAngle
                    canvas.drawArc(
                        oval,
                        initStartAngle + start,
                        length,
                        false,
                        prePaint
                    )
                } else {
                    LogUtils.logMessage(tag, "invalid data ${it.contentToString()}")
                }
            } else {
                LogUtils.logMessage(tag, "invalid data length ${it.size}")
            }
        }

        // Colored arcs are drawn only once segments exist.
        if (deepArray.isNotEmpty()) {
            val ratio = semiAnimator.getPhaseS()
            circlePaint.strokeCap = Paint.Cap.ROUND
            circlePaint.strokeWidth = distancePixel.toFloat()
            circlePaint.color = ringColor
            // draw the start line
            val oval = RectF(
                distance,
                distance,
                width - distance,
                width - rectDistance
            )
            // The base arc in ringColor grows with the phase, so it covers the full half only at
            // full phase.
            canvas.drawArc(oval, startAngle, sweepAngle * ratio, false, circlePaint)

            for (j in deepArray.indices) {
                val fl = deepArray[j]
                when (j) {
                    0 -> circlePaint.color = ringColor
                    1 -> circlePaint.color = deepColor
                    else -> circlePaint.color = deepColor2
                }
                if (fl.size >= 2) {
                    var start = fl[0]
                    if (start < 1f) {
                        var length = fl[1]
                        if (start + length > 1f) {
                            length = 1f - start
                        }
                        start *= maxAngle
                        length *= maxAngle
                        length *= ratio
                        // Start and length are both scaled by the phase, so segments slide out
                        // from 9 o'clock. For [0.6, 0.4] at phase 0.5 the arc starts at -126 and
                        // spans 36 degrees.
                        start = initStartAngle + (start * ratio)
                        canvas.drawArc(
                            oval, start, length, false,
                            circlePaint
                        )
                    } else {
                        LogUtils.logMessage(tag, "invalid data ${fl.contentToString()}")
                    }
                } else {
                    LogUtils.logMessage(tag, "invalid data length ${fl.size}")
                }
            }
        } else {
            // Without segments the shader is cleared and only the track stays visible.
            circlePaint.shader = null
        }
    }

      /**
       * Height is capped at half the width. A width of 400 with height 300 measures 400x200, and
       * width 800 with height 300 measures 600x300. With an unspecified height, the height becomes
       * half the width.
       */
      override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
          val mWidth = MeasureSpec.getSize(widthMeasureSpec)
          val mHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
              mWidth / 2
          } else {
              MeasureSpec.getSize(heightMeasureSpec)
          }

          val newHeight = if (mWidth >= mHeight * 2) {
              mHeight
          } else {
              mWidth / 2
          }
          val newWidth = if (mWidth >= mHeight * 2) {
              mHeight * 2
          } else {
              mWidth
          }
          setMeasuredDimension(newWidth, newHeight)
      }
}
