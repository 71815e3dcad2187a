/*
 * Renders a reply as one styled line in I2. The line holds the sender's name, then optionally a
 * connecting string and the replied-to user's name, then the content, each in a font tag parsed by
 * Html.fromHtml. Name colours depend on whether the user has a positive id and on the theme. The
 * payload overload rebuilds the line for the Int payload 1, with slightly different rules.
 */
package adapter

import android.text.Html
import android.text.TextUtils
import bean.ReplyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import app.ThemeSettings
import utils.StockUtils

class ReplyAdapter(layoutResId: Int,data: MutableList<ReplyBean>?) :
    BaseQuickAdapter<ReplyBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Escapes <, >, & and quotes so names and content cannot add markup to the font tags. A null
     * value is turned into an empty string before escaping.
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value?.toString() ?: "")

    override fun convert(holder: BaseViewHolder, item: ReplyBean) {
        var replyContentBuilder= StringBuilder()
        // Colours carry their own single quotes because the color attribute in the tag is written
        // without quotes.
        var fromNameColor="'#999999'"
        // id ?: 0 is compared, so a missing user or id counts as 0; positive ids get '#333FAD',
        // otherwise theme 0 gives '#AFB0B2' and any other theme '#999999'.
        if (item.fromUser?.id ?: 0>0){
            fromNameColor="'#333FAD'"
        }else if (ThemeSettings.getThemeInt()==0){
            fromNameColor="'#AFB0B2'"
        }
        var toNameColor="'#999999'"
        if (item.replyUser?.id ?:0>0){
            toNameColor="'#333FAD'"
        }else if (ThemeSettings.getThemeInt()==0){
            toNameColor="'#AFB0B2'"
        }

        // Theme 0 uses white content text, and every other theme uses '#333333'.
        val textColor=if (ThemeSettings.getThemeInt()==0) "'#FFFFFF'" else "'#333333'"
        // Only a reply addressed to another user names the replied-to user
        if (item.toUid>0 && item.fromUser?.id !=item.toUid) replyContentBuilder.apply {
            append("<font color=$fromNameColor>${ htmlText(item.fromUser?.nickname)}</font>")
            append("<font color=$textColor>${StockUtils.getStringRes(context, R.string.p9)}</font>")
            append("<font color=$toNameColor>${ htmlText(item.replyUser?.nickname)}: </font>")
            append("<font color=$textColor>${htmlText(item.content)}</font>")
        } else replyContentBuilder.apply {
            // Reached when toUid is 0 or less, or equals the sender's own id; the name then ends
            // with ": ".
            append("<font color=$fromNameColor>${ htmlText(item.fromUser?.nickname)}: </font>")
            append("<font color=$textColor>${htmlText(item.content)}</font>")
        }
        holder.setText(R.id.I2, Html.fromHtml(replyContentBuilder.toString(), Html.FROM_HTML_MODE_LEGACY))
    }
    /**
     * Only an Int payload equal to 1 triggers a rebuild; other payloads leave the text unchanged.
     */
    protected override fun convert(holder: BaseViewHolder, item: ReplyBean, payloads: List<Any>) {
        for (any in payloads) {
            if (any is Int && any == 1) {
                var replyContentBuilder= StringBuilder()
                var fromNameColor="'#999999'"
                if (item.fromUser?.id ?: 0>0){
                    fromNameColor="'#333FAD'"
                }else if (ThemeSettings.getThemeInt()==0){
                    fromNameColor="'#AFB0B2'"
                }
                var toNameColor="'#999999'"
                if (item.replyUser?.id ?:0>0){
                    toNameColor="'#333FAD'"
                }else if (ThemeSettings.getThemeInt()==0){
                    toNameColor="'#AFB0B2'"
                }
                val textColor=if (ThemeSettings.getThemeInt()==0) "'#FFFFFF'" else "'#333333'"
                // Unlike the full bind, this checks only toUid > 0, so a reply to oneself still
                // uses the long form, and the replied-to name has no ": " after it.
                if (item.toUid>0)replyContentBuilder.apply {
                    append("<font color=$fromNameColor>${ htmlText(item.fromUser?.nickname)}</font>")
                    append("<font color=$textColor>${StockUtils.getStringRes(context, R.string.p9)}</font>")
                    append("<font color=$toNameColor>${ htmlText(item.replyUser?.nickname)}</font>")
                    append("<font color=$textColor>${htmlText(item.content)}</font>")
                } else replyContentBuilder.apply {
                    // The separator here is " :  " rather than the full bind's ": ".
                    append("<font color=$fromNameColor>${ htmlText(item.fromUser?.nickname)} :  </font>")
                    append("<font color=$textColor>${htmlText(item.content)}</font>")
                }
                holder.setText(R.id.I2, Html.fromHtml(replyContentBuilder.toString(), Html.FROM_HTML_MODE_LEGACY))
            }
        }
    }
}
