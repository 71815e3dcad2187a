/*
 * Binds one comment row: its time, avatar, name, text, praise count and icon, attached pictures
 * and a nested list of replies. Tapping a reply writes that reply's ids into the adapter's
 * replyId, userId and commentId fields. It then opens the shared CommentDialogFragment with a hint
 * and those ids, so the fields always hold the last tapped reply. The picture callback is read at
 * bind time, so setCallback must run before rows bind for them to receive it. LoadMoreModule adds
 * paging support from the adapter library.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.CommentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import fragment.CommentDialogFragment
import utils.DateUtils
import utils.StockUtils
import views.imagewatcher.MessagePicturesLayout

class CommentAdapter(layoutResId: Int, data: MutableList<CommentBean>?, private var fm: FragmentManager, private var commentFragment: CommentDialogFragment,) : BaseQuickAdapter<CommentBean, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {
    private var replyId = 0
    private var userId = 0
    private var commentId = 0
    private var callback: MessagePicturesLayout.Callback? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        var rv = holder.getView<RecyclerView>(R.id.o)
        var ivPraise = holder.getView<ImageView>(R.id.j4)
        var tvPraiseCount = holder.getView<TextView>(R.id.tc)
        var pictureView = holder.getView<MessagePicturesLayout>(R.id.gc)
        var tvName = holder.getView<TextView>(R.id.Ob)
        holder
            .setText(R.id.Ei, DateUtils.formatLocal((item.createTime * 1000L), "yyyy-MM-dd HH:mm:ss"))
       // A comment with id 0 gets a bundled avatar resource and a different name colour; any other
       // id loads the avatar URL from userInfo.
       if (item.id == 0){
           StockUtils.loadCircleRes(holder.getView<ImageView>(R.id.J7), R.mipmap.D)
           tvName.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
       }else{
           StockUtils.loadCircleUrl(holder.getView<ImageView>(R.id.J7), item.userInfo?.avatar)
           tvName.setTextColor(StockUtils.getColorCompat(context,R.color.y9))
       }
        tvName.text =item.userInfo?.nickname
        holder.getView<TextView>(R.id.R2).setText(item.content)
        // A count of 0 hides the praise text; above 999 it is capped, so 1500 shows "999+" while
        // 999 shows "999".
        if (item.fabulousNum == 0){
            tvPraiseCount.visibility = View.GONE
        }else{
            tvPraiseCount.visibility = View.VISIBLE
            if (item.fabulousNum > 999){
                tvPraiseCount.text = "999+"
            }else{
                tvPraiseCount.text = "${item.fabulousNum}"
            }
        }

        // Only isFabulous == 1 selects the first icon; every other value, including 0, gets the
        // second.
        if (item.isFabulous == 1){
            ivPraise.setImageResource(R.mipmap.q)
        }else{
            ivPraise.setImageResource(R.mipmap.p)
        }
        // A null image list counts as size 0 and hides the picture layout; it is still given an
        // empty list below so it receives a non-null list.
        if (item.image?.size?:0 > 0) {
            pictureView.visibility = View.VISIBLE
        } else {
            pictureView.visibility = View.GONE
        }
        pictureView.set(item.image?: arrayListOf())
        pictureView.setCallback(callback)
        pictureView.notifyDataChanged()
        if (item.reply?.size?:0 > 0) {
            rv.visibility = View.VISIBLE
        } else {
            rv.visibility = View.GONE
        }
            // A new ReplyAdapter is built on every bind, even when the reply list is null or empty
            // and the RecyclerView is hidden.
            val replyAdapter = ReplyAdapter(R.layout.d1, item.reply)
            rv.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so the inner reply list does not scroll on its own
            // inside the outer list.
            rv.isNestedScrollingEnabled = false
            rv.adapter = replyAdapter
            StockUtils.setupRecycler(rv)
            // The click position indexes item.reply from this bind; a null list or entry makes the
            // tap do nothing.
            replyAdapter.setOnItemClickListener { a, v, p ->
                item.reply?.get(p)?.let {
                    replyId = it.replyId
                    userId = it.userId
                    commentId = it.commentId
                    commentFragment.show(fm, "CommentFragment")
                    // The hint is the string resource, a space, and the sender's nickname, or an
                    // empty string when fromUser or nickname is null.
                    commentFragment.setHint(StockUtils.getStringRes(context, R.string.p9) + " " +
                            (it.fromUser?.nickname?:""))
                    commentFragment.setCommentInfo(commentId, userId, replyId)
                }
            }
    }

    /**
     * Rows already bound keep the callback they had until they are bound again.
     */
    fun setCallback(callback: MessagePicturesLayout.Callback) {
        this.callback = callback
    }
}
