/*
 * Shows a small popup of a stock's market, the user's quote level for that market, and badges for
 * the grey flag, margin, short selling, quote tag and security type. The binding is inflated
 * during construction because init already reads it. setStockDetails then fills the views from a
 * StockDetailsBean and from the level stored in UserPrefs, picked by the market code. The popup
 * scales in from its top-right corner and back out to it. onClick works on the bean last passed to
 * setStockDetails and may replace this popup with a StockLevelPopup.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import app.UserPrefs
import bean.StockDetailsBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PopStockIconInfoBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * @Desc  股票图标信息弹窗
 */

class StockIconInfoPopWindow(context: Context) : BasePopupWindow(context,-2,-2),
    View.OnClickListener{
    /**
     * Inflated without a parent; init makes its root the popup content, so every view used below
     * belongs to this one instance.
     */
    private val binding by lazy{
        DataBindingUtil.inflate<PopStockIconInfoBinding>(LayoutInflater.from(context),R.layout.pop_stock_icon_info,null,false)
    }
    /**
     * Last bean given to setStockDetails. While it is null, both setStockDetails and onClick do
     * nothing.
     */
    private var stockDetails: StockDetailsBean? = null

    /**
     * Built once, on first access, with whatever stockDetails holds at that moment; later calls to
     * setStockDetails do not reach it.
     */
    private val helper by lazy{
        StockLevelPopup(context,stockDetails)
    }

    /**
     * The -2 width and height passed to the superclass are the ViewGroup wrap-content value, so
     * the popup sizes itself to the inflated layout; its own background is fully transparent.
     */
    init {
        binding.greyFlagView.setOnClickListener(this)
        binding.financeView.setOnClickListener(this)
        binding.shortView.setOnClickListener(this)
        setContentView(binding.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
    }

    /**
     * Shrinks both axes from 1 to 0 around a pivot at the right edge (x = 1 of own width) and the
     * top (y = 0), so the popup collapses into its top-right corner in 300 ms.
     */
    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(1f,0f,1f,0f,
            Animation.RELATIVE_TO_SELF,1f,
            Animation.RELATIVE_TO_SELF,0f).apply {
            duration = 300
        }
    }

    /**
     * Reverse of the dismiss animation: grows from 0 to 1 out of the same top-right pivot over 300
     * ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(0f,1f,0f,1f,
            Animation.RELATIVE_TO_SELF,1f,
            Animation.RELATIVE_TO_SELF,0f).apply {
            duration = 300
        }
    }
    //展示股票详情
    @SuppressLint("SetTextI18n")
    fun setStockDetails(bean: StockDetailsBean?){
        // Stored before the null check, so passing null clears the bean that onClick reads but
        // leaves the views as they were.
        stockDetails = bean
        stockDetails?.let {
            // A missing greyFlag counts as 3, and only 3 shows the view: null or 3 shows it, 1
            // hides it.
            val for_stattus = when(it.greyFlag ?: 3){
                3->true
                else->false
            }

            if (for_stattus){
                binding.greyFlagView.visibility = View.VISIBLE
            }else{
                binding.greyFlagView.visibility = View.GONE
            }

            // Each known market sets its icon, name and level from the level stored for that
            // market. A market code outside these four cases, or a level with no branch (a US
            // level of 2, for example), leaves those views showing whatever they showed before.
            when(it.getMarket()){
                "US"->{
                    binding.ivMarket.setImageResource(R.mipmap.ic_market_us)
                    binding.tvMarket.text = StockUtils.getStringRes(context,R.string.market_us)
                    // US levels -1, 0 and 1 have branches; the 0 and 1 texts get an L0 or L1
                    // prefix before the localized name.
                    val level = UserPrefs.getUsLevel()
                    when(level){
                        -1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_none)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_none)
                        }

                        0->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_0)
                            binding.tvLevel.text = "L0${StockUtils.getStringRes(context,R.string.level_us_0)}"
                        }

                        1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_us_1)
                            binding.tvLevel.text = "L1${StockUtils.getStringRes(context,R.string.level_us_1)}"
                        }
                    }
                }

                "HKEX"->{
                    binding.ivMarket.setImageResource(R.mipmap.ic_market_hk)
                    binding.tvMarket.text = StockUtils.getStringRes(context,R.string.market_hk)
                    val level = UserPrefs.getHkLevel()
                    when(level){
                        -1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_none)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_none)

                        }
                        0->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_hk_0)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_hk_0)

                        }
                        1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_1)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_1)
                        }
                        else->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_2)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_2)

                        }
                    }
                }

                "SSE"->{
                    binding.ivMarket.setImageResource(R.mipmap.ic_market_cn)
                    binding.tvMarket.text = StockUtils.getStringRes(context,R.string.market_cn)
                    // Splits the quote tag on commas and looks for an element that is exactly "1":
                    // "2,1" shows the tag view, while "11" or a null quote hides it.
                    val is_cale = it.quote?.getTag()?.split(",")?.contains("1") ?: false
                    if (is_cale){
                        binding.quoteTagView.visibility = View.VISIBLE
                    }else{
                        binding.quoteTagView.visibility = View.GONE
                    }

                    binding.tvExchange.text = StockUtils.getStringRes(context,R.string.exchange_sse)
                    // SSE and SZSE read the same CN level; the two branches differ only in the
                    // exchange label.
                    val l = UserPrefs.getCnLevel()
                    when(l){
                        -1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_none)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_none)
                        }

                        0->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_0)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_cn_0)
                        }

                        1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_1)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_1)
                        }

                        else->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_2)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_2)
                        }
                    }
                }

                "SZSE"->{
                    binding.ivMarket.setImageResource(R.mipmap.ic_market_cn)
                    binding.tvMarket.text = StockUtils.getStringRes(context,R.string.market_cn)
                    // Same exact-element test as in the SSE branch.
                    val is_cale = it.quote?.getTag()?.split(",")?.contains("1") ?: false
                    if (is_cale){
                        binding.quoteTagView.visibility = View.VISIBLE
                    }else{
                        binding.quoteTagView.visibility = View.GONE
                    }

                    binding.tvExchange.text = StockUtils.getStringRes(context,R.string.exchange_szse)
                    val l = UserPrefs.getCnLevel()
                    when(l){
                        -1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_none)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_none)
                        }

                        0->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_0)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_cn_0)
                        }

                        1->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_1)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_1)
                        }
                        else->{
                            binding.ivLevel.setImageResource(R.mipmap.ic_level_2)
                            binding.tvLevel.text = StockUtils.getStringRes(context,R.string.level_2)
                        }
                    }
                }
            }
            //是否支持融资融券
            if (!"SZSE,SSE,CN".contains(it.getMarket() ?: "--")){
                // The check above is a substring test on "SZSE,SSE,CN", with "--" used for a null
                // market. So HKEX, US or null update these badges, while SSE, SZSE, CN or any
                // fragment of that text leave them unchanged. A null support flag counts as
                // unsupported.
                binding.financeView.visibility = if (it.isSupportFinance == true)View.VISIBLE else View.GONE
                binding.shortView.visibility = if (it.isSupportShort == true) View.VISIBLE else View.GONE
            }
            // Only security types "11", "12" and "13" show the type row; any other value, null
            // included, hides it.
            when(it.getSecurityType()){
                "11"->{
                    binding.securityTypeLayout.visibility = View.VISIBLE
                    binding.tvSecurityType.text = StockUtils.getStringRes(context,R.string.security_type_11)
                }
                "12"->{
                    binding.securityTypeLayout.visibility = View.VISIBLE
                    binding.tvSecurityType.text = StockUtils.getStringRes(context,R.string.security_type_12)
                }

                "13"->{
                    binding.securityTypeLayout.visibility = View.VISIBLE
                    binding.tvSecurityType.text = StockUtils.getStringRes(context,R.string.security_type_13)
                }
                else->{
                    binding.securityTypeLayout.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Registered in init on the grey flag, finance and short views, but it acts only when the
     * clicked view's id is level_entry and a bean is set.
     */
    override fun onClick(v: View) {
        stockDetails?.let {
            when(v.id){
                R.id.level_entry->{
                    // Needs a non-empty market that is not a CN code, by the same substring test
                    // used for the finance badges. This popup is dismissed before the level popup
                    // is shown.
                    if (!TextUtils.isEmpty(it.getMarket())){
                        if (!"SZSE,SSE,CN".contains(it.getMarket() ?: "--")){
                            dismiss()
                            helper.showPopupWindow()
                        }
                    }
                }
            }
        }
    }
}
