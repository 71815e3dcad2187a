/*
 * Shows the message categories in a pull-to-refresh list and opens a detail screen when one is
 * tapped. loadData fetches the categories on the IO dispatcher, then on the main thread ends the
 * refresh animation, toggles the empty-state container and replaces the adapter contents. It runs
 * on every onResume and on pull-to-refresh, and from network when status is 1 and isDataInitiated
 * is false. The toolbar's right icon calls clearListener, which asks the server to mark everything
 * read and then reloads.
 */
package activity

import adapter.MsgTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BarRecyclerPageBinding
import http.callApi
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import utils.StockUtils

class MineMessageActivity constructor(
    private val layoutRes: Int = R.layout.d0
) : BaseActivity<BarRecyclerPageBinding>(), OnItemClickListener {

    /**
     * Lazy, so the adapter is built on first use in initView.
     */
    private val adapter: MsgTypeAdapter by lazy { createAdapter() }
    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)

        bindingView.refreshLayout.setOnRefreshListener { loadData() }

        bindingView.bar.rightIcon.setImageResource(R.drawable.message_read_all)
        bindingView.bar.rightIcon.contentDescription = getString(R.string.message_read_all)
        bindingView.bar.rightIcon.setOnClickListener {
            clearListener()
        }

    }

    override fun initData() {
    }

    override fun network(status: Int) {
        // Status 1 hides the bar tip; any other value shows it and does not load.
        if(status == 1){
            if(!isDataInitiated){
                loadData()
            }
            bindingView.bar.hideTip()
        }else{
            bindingView.bar.showTip()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // "stock_news" items open StockRemindActivity and also pass the item's icon under "url";
        // every other type opens MessageRemindActivity with only type and title.
        if(item.type == "stock_news"){
            val bundle = Bundle()
            bundle.putString("type", item.type)
            bundle.putString("title", StockUtils.getMessageTypeName(item.type))
            bundle.putString("url", item.icon)
            baseStartActivity(StockRemindActivity::class.java, bundle, false)

        }else{
            val bundle = Bundle()
            bundle.putString("type", item.type)
            bundle.putString("title", StockUtils.getMessageTypeName(item.type))
            baseStartActivity(MessageRemindActivity::class.java, bundle, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the screen comes back to the foreground,
        // such as after returning from a detail screen.
        loadData()
    }

    private fun createAdapter(): MsgTypeAdapter{
        // Starts with no data; setList fills it after each load.
        return MsgTypeAdapter(null)
    }

    private fun loadData(){

        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO){
                callApi(this@MineMessageActivity) {
                    ApiClients.getDefaultApi(this@MineMessageActivity).getMessageTypeList()
                }
            }

            // Any code other than 1 only stops the refresh with a failure flag, so the previous
            // list stays on screen.
            if (result.code == 1){
                withContext(Dispatchers.Main){
                    bindingView.refreshLayout.finishRefresh(true)
                    // A null data, a null list or an empty list all show linearContainer, and
                    // setList then receives that null or empty list.
                    val empty = result.data?.list.isNullOrEmpty()
                    if(empty){
                        bindingView.linearContainer.visibility = View.VISIBLE
                    }else{
                        bindingView.linearContainer.visibility = View.GONE
                    }
                    adapter.setList(result.data?.list)

                }
            }else{
                withContext(Dispatchers.Main){
                    bindingView.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    // Marks all messages as read, then reloads the list
    private fun clearListener(){
        // Shown before the request and dismissed in both result branches.
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO){
                callApi(this@MineMessageActivity) {
                    ApiClients.getDefaultApi(this@MineMessageActivity).markAllMessagesRead()
                }
            }

            if (result.code == 1){
                // loadData launches its own coroutine, so the dialog closes without waiting for
                // the reload to finish.
                loadData()
                withContext(Dispatchers.Main){
                    dismissProgressDialog()
                    StockUtils.logMessage(getString(R.string.opt_success))
                }
            }else{
                withContext(Dispatchers.Main){
                    dismissProgressDialog()
                }
            }
        }
    }

}
