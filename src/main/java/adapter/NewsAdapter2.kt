/*
 * Binds news articles to rows of layout T5 with paged loading, showing an optional rounded image,
 * the title, an author-and-date line and a quote label for the linked symbol. Items with a null or
 * blank id take a separate path that only paints three views with colour q1 and sets no text. The
 * payload overload refreshes just the quote label, so a quote change can be pushed with a payload
 * equal to R.id.ji without rebinding the whole row. Both paths build that label the same way.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class NewsAdapter2(list:MutableList<NewsBean>?):
    BaseQuickAdapter<NewsBean,BaseViewHolder>(R.layout.T5,list),LoadMoreModule{
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        item.let {
            //图标
            holder.getView<ImageView>(R.id.Z7)?.let {imageView->
                if (!item.articleImage.isNullOrBlank()){
                    imageView.visibility=View.VISIBLE
                    // The image is rounded with radius 14; a null or blank URL sets it to GONE, so
                    // it takes no space in the row.
                    StockUtils.loadUrlRounded(imageView,item.articleImage,14)

                }else{
                    imageView.visibility=View.GONE
                }
            }
            if(item.id.isNullOrBlank()){
                holder.setBackgroundResource(R.id.Vi, R.color.q1).setBackgroundResource(R.id.nh, R.color.q1)
                .setBackgroundResource(R.id.ji,
                    R.color.q1)
            }else{
                // Builds the meta line as the author alone, the date alone, or "author |
                // yyyy/MM/dd" when both exist; articleTime is seconds, and a value of zero or less
                // adds no date. A blank result hides view nh.
                var info=""
                if(!item.articleAuth.isNullOrBlank()){
                    info+=item.articleAuth
                }
                if(item.articleTime>0){
                    info +=if(info.isNotBlank()) " | "+ DateUtils.formatLocal(item.articleTime * 1000,"yyyy/MM/dd")
                    else DateUtils.formatLocal(item.articleTime * 1000,"yyyy/MM/dd")
                }
                holder.setText(R.id.Vi,item.articleTitle).setText(R.id.nh,info).setGone(R.id.nh,info.isBlank())
                holder.setBackgroundResource(R.id.Vi, R.color.p9)
                    .setBackgroundResource(R.id.nh, R.color.p9)
                    .setBackgroundResource(R.id.ji, R.color.p9)
                holder.getView<TextView>(R.id.ji)?.let { textView->
                    if (item.symbol.isNullOrBlank()){
                        textView.visibility = View.GONE
                    }else{
                        // A non-blank symbol with a null quote still hides the label. The text is
                        // the quote name, two spaces, then the gain times 100 with its sign and a
                        // % sign, so a gain of 0.0123 is formatted from 1.23; the colour follows
                        // the sign of the gain, with zero giving W4.
                        item.quote?.let { quote->
                            textView.text="${quote.name}  ${StockUtils.plusSign(quote.gain)+StockUtils.formatPrice2(quote.gain * 100) + "%"}"
                            textView.visibility = View.VISIBLE
                            if (quote.gain > 0) {
                                textView.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else if (quote.gain < 0) {
                                textView.setTextColor(StockUtils.getColorCompat(context, R.color.R8))

                            } else {
                                textView.setTextColor(StockUtils.getColorCompat(context, R.color.W4))
                            }
                        }?:run {
                            textView.visibility = View.GONE
                        }
                    }
                }
            }

        }

    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NewsBean, payloads: List<Any>) {
        // Only payloads equal to R.id.ji are handled; any other payload is ignored and leaves the
        // row unchanged.
        payloads.forEach { payload ->
            when(payload){
                R.id.ji ->{
                    val sc = holder.getView<TextView>(R.id.ji)
                    if (item.symbol.isNullOrBlank()){
                        sc.visibility = View.GONE
                    }else{
                        item.quote?.let { quote->
                            sc.text="${quote.name}  ${StockUtils.plusSign(quote.gain)+StockUtils.formatPrice2(quote.gain * 100) + "%"}"
                            sc.visibility = View.VISIBLE
                            if (quote.gain > 0) {
                                sc.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else if (quote.gain < 0) {
                                sc.setTextColor(StockUtils.getColorCompat(context, R.color.R8))

                            } else {
                                sc.setTextColor(StockUtils.getColorCompat(context, R.color.W4))
                            }
                        }?:run {
                           sc.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
