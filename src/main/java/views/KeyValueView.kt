/*
 * Displays a key and a value, with the value colored by the sign of a change and the colors
 * swapped by UpDownSettings. Text and an initial change come from XML attributes in init, or later
 * from a KeyValueBean through the two-argument gain, which also stores the bean's id in vid. Key
 * and value are stacked vertically for English and placed side by side otherwise.
 */
package views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.LanguageConfig
import app.UpDownSettings
import bean.KeyValueBean
import com.sylelix.mp.R
import utils.StockUtils

class KeyValueView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var tvKey: TextView
    var tvValue: TextView

    init {
        var gain = 0.0
        var key = ""
        var value = ""
        // Without attributes, key and value stay empty and gain stays 0, so the value starts out
        // in y9.
        attrs?.let {
            val t: TypedArray = context.obtainStyledAttributes(it, R.styleable.KeyValueView)
            gain = t.getFloat(R.styleable.KeyValueView_gain, 0f).toDouble()
            key = t.getString(R.styleable.KeyValueView_key) ?: ""
            value = t.getString(R.styleable.KeyValueView_value) ?: ""
            t.recycle()
        }
       LayoutInflater.from(context).inflate(R.layout.j8, this, true)
        tvKey = findViewById(R.id.Kk)
        tvValue = findViewById(R.id.Bl)
        val layout = findViewById<LinearLayout>(R.id.Cf)
        if (LanguageConfig.getLanguage() == "en") {
            layout.orientation = VERTICAL
            tvValue.gravity = Gravity.START
        } else {
            layout.orientation = HORIZONTAL
            tvValue.gravity = Gravity.END
        }
        tvKey.text = key
        tvValue.text = value
        gain(gain)
    }

    /**
     * When getUpDown() is 0, a positive change uses q9 and a negative one R8; any other setting
     * swaps them. Zero uses y9, and so does NaN, since both comparisons are false.
     */
    fun gain(change: Double) {
        if (change > 0) {
            if (UpDownSettings.getUpDown() == 0) tvValue.setTextColor(StockUtils.getColor(context, R.color.q9))
            else tvValue.setTextColor(StockUtils.getColor(context, R.color.R8))
        } else if (change < 0) {
            if (UpDownSettings.getUpDown() == 0) tvValue.setTextColor(StockUtils.getColor(context, R.color.R8))
            else tvValue.setTextColor(StockUtils.getColor(context, R.color.q9))
        } else tvValue.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
    }


    /**
     * Replaces both texts and vid from the bean, then colors the value exactly as gain(change)
     * does.
     */
    fun gain(change: Double, keyValueBean: KeyValueBean) {
        tvKey.text = keyValueBean.key
        tvValue.text = keyValueBean.value
        vid = keyValueBean.id
        if (change > 0) {
            if (UpDownSettings.getUpDown() == 0) tvValue.setTextColor(StockUtils.getColor(context, R.color.q9))
            else tvValue.setTextColor(StockUtils.getColor(context, R.color.R8))
        } else if (change < 0) {
            if (UpDownSettings.getUpDown() == 0) tvValue.setTextColor(StockUtils.getColor(context, R.color.R8))
            else tvValue.setTextColor(StockUtils.getColor(context, R.color.q9))
        } else tvValue.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
    }


    /**
     * Kotlin runs initializers in declaration order, so this is set after the init block; init
     * does not read it.
     */
    var vid = 0
}
