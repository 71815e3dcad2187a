/*
 * Builds a centered dialog that tells the user which quote level they hold for a stock's market
 * and offers a button toward a market page. Everything is set once at construction: init sets the
 * layout and calls bindViews. bindViews picks the message, the button label and a flag image from
 * stockDetails.market, the matching level in UserPrefs and the language in LanguageConfig. The
 * button dismisses the popup and opens either the login screen, when the stored token is blank, or
 * a web view of the market page; the close icon only dismisses. The popup scales in and out from
 * its center.
 */
package popWindow

import activity.LoginActivity
import activity.WebViewActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import app.LanguageConfig
import app.UserPrefs
import bean.StockDetailsBean
import com.sylelix.mp.R
import http.ApiClients
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * stockDetails may be null; then bindViews sets only the close and button listeners, and no
 * message, label or flag.
 */
class StockLevelPopup(
    val mContext: Context,
    private val stockDetails: StockDetailsBean?
) : BasePopupWindow(mContext) {
    init {
        setContentView(R.layout.J1)

        // 点击外部是否取消
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)

        // Runs after setContentView because bindViews looks up its views in the content just set.
        bindViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        val contentText: TextView = findViewById(R.id.Vi)
        val countryFlagHkex: ImageView = findViewById(R.id.Z6)
        val countryFlag: ImageView = findViewById(R.id.km)
        val buyBtn: TextView = findViewById(R.id.W0)
        val closeBtn: ImageView = findViewById(R.id.y2)
        // The level's name takes the skin's accent, which reads on the panel in both skins.
        val levelColor = "#%06X".format(0xFFFFFF and StockUtils.getColorCompat(mContext, R.color.V3))

        closeBtn.setOnClickListener(this::onCloseClicked)

        stockDetails?.let {
            // Each market branch builds the message the same way: a market string, then for level
            // 0 and up the level name wrapped in a font tag of levelColor, then a level-specific
            // string. Level −1 uses plain text with no level name.
            when (it.market) {
                "US" -> {
                    // Only −1, 0 and 1 are handled for US; any other usLevel leaves the message
                    // and button label unset, while the flag is still shown.
                    when (UserPrefs.usLevel) {
                        -1 -> {
                            contentText.text = StockUtils.getStringRes(mContext, R.string.ts) + StockUtils.getStringRes(mContext, R.string.ly)
                            buyBtn.text = StockUtils.getStringRes(mContext, R.string.Kk)
                        }
                        0 -> {
                            // Html.fromHtml with FROM_HTML_MODE_LEGACY turns the font tag into
                            // colored text; the resource strings on either side are parsed as HTML
                            // too, because they are joined into one string.
                            contentText.text = Html.fromHtml(StockUtils.getStringRes(mContext, R.string.ts) + " <font color=\"$levelColor\"> Level0</font>" + StockUtils.getStringRes(mContext, R.string.ab), Html.FROM_HTML_MODE_LEGACY)
                            buyBtn.text = StockUtils.getStringRes(mContext, R.string.Kk)
                        }
                        1 -> {
                            contentText.text = Html.fromHtml(StockUtils.getStringRes(mContext, R.string.ts) + " <font color=\"$levelColor\"> Level1</font>" + StockUtils.getStringRes(mContext, R.string.Tn), Html.FROM_HTML_MODE_LEGACY)
                            // From level 1 up the button label switches from R.string.Kk to
                            // R.string.Mk, in every market.
                            buyBtn.text = StockUtils.getStringRes(mContext, R.string.Mk)
                        }
                    }

                    countryFlag.visibility = View.VISIBLE
                    // The flag image depends on the interface language: one image for "en" and
                    // another for any other value.
                    if (LanguageConfig.language == "en") {
                        countryFlag.setImageResource(R.mipmap.u2)
                    } else {
                        countryFlag.setImageResource(R.mipmap.t2)
                    }
                }
                "HKEX" -> {
                    // Unlike US, HKEX has an else branch, so any hkLevel other than −1, 0 or 1 is
                    // shown as Level2.
                    when (UserPrefs.hkLevel) {
                        -1 -> {
                            contentText.text = StockUtils.getStringRes(mContext,R.string.y9) + StockUtils.getStringRes(mContext,R.string.ly)
                            buyBtn.text = StockUtils.getStringRes(mContext,R.string.Kk)
                        }

                        0 -> {
                            contentText.text =
                                Html.fromHtml(
                                    StockUtils.getStringRes(
                                        mContext,
                                        R.string.y9
                                    ) + " <font color=\"$levelColor\"> Level0</font>" + StockUtils.getStringRes(
                                        mContext,
                                        R.string.I0
                                    ), Html.FROM_HTML_MODE_LEGACY
                                )
                            buyBtn.text = StockUtils.getStringRes(mContext,R.string.Kk)
                        }

                        1 -> {
                            contentText.text =
                                Html.fromHtml(
                                    StockUtils.getStringRes(
                                        mContext,
                                        R.string.y9
                                    ) + " <font color=\"$levelColor\"> Level1</font>" + StockUtils.getStringRes(
                                        mContext,
                                        R.string.Tn
                                    ), Html.FROM_HTML_MODE_LEGACY
                                )
                            buyBtn.text = StockUtils.getStringRes(mContext,R.string.Mk)
                        }

                        else -> {
                            contentText.text =
                                Html.fromHtml(
                                    StockUtils.getStringRes(
                                        mContext,
                                        R.string.y9
                                    ) + " <font color=\"$levelColor\"> Level2</font>" + StockUtils.getStringRes(
                                        mContext,
                                        R.string.X7
                                    ), Html.FROM_HTML_MODE_LEGACY
                                )
                            buyBtn.text = StockUtils.getStringRes(mContext,R.string.Mk)
                        }
                    }


                    // HKEX uses its own ImageView, countryFlagHkex, instead of countryFlag; each
                    // branch makes only its own flag visible.
                    if (LanguageConfig.language == "en") {
                        countryFlagHkex.setImageResource(R.mipmap.x)
                    } else {
                        countryFlagHkex.setImageResource(R.mipmap.w)
                    }
                    countryFlagHkex.visibility = View.VISIBLE
                }
                else -> {
                    // Checks whether the market string appears inside "SZSE,SSE,CN". A null market
                    // is replaced with "--", which does not appear, so nothing is set. Markets
                    // outside US, HKEX and this list get no message, label or flag from this
                    // method.
                    if ("SZSE,SSE,CN".contains(it.market ?: "--")) {
                        // As with HKEX, cnLevel values other than −1, 0 or 1 are shown as Level2.
                        when (UserPrefs.cnLevel) {
                            -1 -> {
                                contentText.text = StockUtils.getStringRes(mContext,R.string.G) + StockUtils.getStringRes(mContext,R.string.ly)
                                buyBtn.text = StockUtils.getStringRes(mContext,R.string.Kk)
                            }

                            0 -> {
                                contentText.text =
                                    Html.fromHtml(
                                        StockUtils.getStringRes(
                                            mContext,
                                            R.string.G
                                        ) + " <font color=\"$levelColor\"> Level0</font>" + StockUtils.getStringRes(
                                            mContext,
                                            R.string.ab
                                        ), Html.FROM_HTML_MODE_LEGACY
                                    )
                                buyBtn.text = StockUtils.getStringRes(mContext,R.string.Kk)
                            }

                            1 -> {
                                contentText.text =
                                    Html.fromHtml(
                                        StockUtils.getStringRes(
                                            mContext,
                                            R.string.G
                                        ) + " <font color=\"$levelColor\"> Level1</font>" + StockUtils.getStringRes(
                                            mContext,
                                            R.string.Tn
                                        ), Html.FROM_HTML_MODE_LEGACY
                                    )
                                buyBtn.text = StockUtils.getStringRes(mContext,R.string.Mk)
                            }

                            else -> {
                                contentText.text =
                                    Html.fromHtml(
                                        StockUtils.getStringRes(
                                            mContext,
                                            R.string.G
                                        ) + " <font color=\"$levelColor\"> Level2</font>" + StockUtils.getStringRes(
                                            mContext,
                                            R.string.X7
                                        ), Html.FROM_HTML_MODE_LEGACY
                                    )
                                buyBtn.text = StockUtils.getStringRes(mContext,R.string.Mk)
                            }
                        }

                        countryFlag.visibility = View.VISIBLE
                        if (LanguageConfig.language == "en") {
                            countryFlag.setImageResource(R.mipmap.n)
                        } else {
                            countryFlag.setImageResource(R.mipmap.m)
                        }
                    }
                }
            }
        }

        // Set outside the null check, so the button still works when stockDetails is null.
        buyBtn.setOnClickListener(this::onMyMarketClicked)
    }

    override fun onCreateDismissAnimation(): Animation {
        // Shrinks from full size to nothing around the popup's center over 300 ms; the show
        // animation is the reverse.
        val anim = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 300L
        return anim
    }

    override fun onCreateShowAnimation(): Animation {
        val anim = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 300L
        return anim
    }

    /**
     * Sets text on any view of the content and returns the popup so calls can be chained. The view
     * with that id must be a TextView, or the cast throws ClassCastException.
     */
    fun setText2(text: String?, viewIds: Int): StockLevelPopup {
        (findViewById<View>(viewIds) as TextView).text = text
        return this
    }

    /**
     * Same chaining and cast rule as setText2, applied to the text color.
     */
    fun setTextColor2(color: Int, viewIds: Int): StockLevelPopup {
        (findViewById<View>(viewIds) as TextView).setTextColor(color)
        return this
    }

    /**
     * Bound in bindViews through a method reference; it only dismisses.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onMyMarketClicked(view: View) {
        // Dismisses first, so the popup is gone whichever screen opens next.
        dismiss()
        // A blank token (empty or only whitespace) sends the user to LoginActivity and skips the
        // web page.
        if (UserPrefs.token.isBlank()) {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }

        val bundle = Bundle()
        // WebViewActivity gets the page address in the "url" extra, built by appending a fixed
        // path to ApiClients.baseUrl.
        bundle.putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/myMarket")
        mContext.startActivity(Intent(mContext, WebViewActivity::class.java).apply {
            putExtras(bundle)
        })
    }

}
