/*
 * Binds each ConfigItemBean to a SkinTextView in the F3 layout, taking the label from the item's
 * trans texts for the app language and copying isSelect onto the view's selection state. The
 * language code is read once, on first bind, and reused by every later bind of the same adapter.
 * Each supported language falls back through the other two translations when its own is blank, and
 * any other language leaves the label empty.
 */
package adapter

import app.LanguageConfig
import bean.ConfigItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.AppLanguage
import views.skinView.SkinTextView

class ConfigAdapter(data: MutableList<ConfigItemBean<Int>>?) : BaseQuickAdapter<ConfigItemBean<Int>, BaseViewHolder>(R.layout.F3, data) {

    /**
     * Resolved from LanguageConfig on first access and cached for the adapter's lifetime, so a
     * language change made afterwards only shows up in a new adapter.
     */
    private val languageCode: String by lazy { fetchLanguage() }


    private fun fetchLanguage(): String {
        return LanguageConfig.getLanguage()
    }

    private fun getLanguage(): String = languageCode

    override fun convert(holder: BaseViewHolder, item: ConfigItemBean<Int>) {
        val item_text = holder.getView<SkinTextView>(R.id.Ob)
        val language =getLanguage()

        // Each branch tries its own language first and moves on while the text is blank. A null
        // trans or a null field gives "" at that step, so English with en = "" and tc = null ends
        // on zh_CN.
        if(language == AppLanguage.ENGLISH.resolveCode()){
            var text_item = item.trans?.en ?: ""
            if (text_item.isBlank()) {
                text_item = item.trans?.tc ?: ""
            }

            if (text_item.isBlank()) {
                text_item = item.trans?.zh_CN ?: ""
            }

            item_text.setText(text_item)
        }else if(language == AppLanguage.TC.resolveCode()){
            var text_item = item.trans?.tc ?: ""
            if (text_item.isBlank()) {
                text_item = item.trans?.zh_CN ?: ""
            }

            if (text_item.isBlank()) {
                text_item = item.trans?.en ?: ""
            }

            item_text.setText(text_item)
        }else if(language == AppLanguage.CHINESE.resolveCode()){
            var text_item = item.trans?.zh_CN ?: ""
            if (text_item.isBlank()) {
                text_item = item.trans?.tc ?: ""
            }

            if (text_item.isBlank()) {
                text_item = item.trans?.en ?: ""
            }

            item_text.setText(text_item)
        }else{
            item_text.setText("")
        }

        item_text.isSelect = item.isSelect

    }
}
