/*
 * Binds stock search results and tints the first occurrence of the current keyword in each row's
 * name and symbol. setKeyword only stores the keyword, so rows already on screen keep their old
 * highlight until they are bound again.
 */
package adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import bean.SearchStockBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import java.util.regex.Pattern
import utils.StockUtils

class SearchStockAdapter(list: MutableList<SearchStockBean>?) :
    BaseQuickAdapter<SearchStockBean, BaseViewHolder>(R.layout.item_search_stock, list) {
    /**
     * Never null: setKeyword maps null to an empty string, which turns highlighting off.
     */
    private var keyword = ""

    /**
     * Escapes regex metacharacters found in the given text; each replacement starts from the original text.
     */
    private fun escapeRegex(pattern: String): String {
        if (pattern.isBlank()) return pattern
        val specialChars = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
        var escaped = pattern
        for (char in specialChars) {
            if (pattern.contains(char)) {
                escaped = pattern.replace(char, "\\$char")
            }
        }
        return escaped
    }

    private fun highlightMatch(text: String, keyword: String): SpannableString {
        val spannableString = SpannableString(text)
        val escapedKeyword = escapeRegex(keyword)

        // Returns the text unstyled when the keyword is blank or not found; contains is
        // case-sensitive, so the keyword ab does not match AB.
        if (escapedKeyword.isBlank() || !text.contains(keyword)) return spannableString

        try {
            // Pattern.quote makes the keyword match literally, so a keyword like 1.2 matches only
            // that exact text.
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(spannableString)
            for (i in text.indices) {
                if (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val foreColorSpan =
                        ForegroundColorSpan(StockUtils.getColorCompat(context, R.color.color_highlight))
                    spannableString.setSpan(foreColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Stops after the first find, so in 600600 with keyword 600 only characters 0
                    // to 3 are tinted.
                    break
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return spannableString
    }

    override fun convert(holder: BaseViewHolder, item: SearchStockBean) {
        StockUtils.setMarketBadge(holder.getView(R.id.tv_market), item.market)
        // A blank name shows the placeholder string, and a null symbol shows --, which is tinted
        // only if the keyword occurs in it.
        holder.setText(
            R.id.tv_name,
            if (item.name.isNullOrBlank()) StockUtils.getStringRes(context, R.string.name_placeholder)
            else highlightMatch(item.name, keyword)
        )
            .setText(R.id.tv_symbol, highlightMatch(item.symbol ?: "--", keyword))
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword ?: ""
    }
}
