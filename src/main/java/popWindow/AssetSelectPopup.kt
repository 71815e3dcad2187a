/*
 * Shows a list of SimulateAssetBean rows in a popup placed at the top, and reports taps back to
 * AssetSelectListener by asset id. The adapter is created lazily the first time initRecyclerView
 * touches it during init. After construction, setAssetList can be called at any time to replace
 * the rows. A tap on a row goes to onAssetItemSelected, and a tap on the child view pm in later
 * rows goes to onAssetItemAction.
 */
package popWindow

import adapter.SimulateAssetAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bean.SimulateAssetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import razerdp.basepopup.BasePopupWindow
import views.MaxHeightRecyclerView

class AssetSelectPopup(mContext: Context, private val callBack: AssetSelectListener) : BasePopupWindow(mContext) {


    private val context = mContext
    /**
     * Built on first access, which happens inside initRecyclerView while init runs, so it exists
     * before any caller can reach setAssetList.
     */
    private val adapter: SimulateAssetAdapter by lazy{
        createAdapter()
    }
    init {
        this.setContentView(com.sylelix.mp.R.layout.F1)
        initRecyclerView()

    }


    private fun initRecyclerView() {
        this.setPopupGravity(Gravity.TOP)
        this.findViewById<View>(com.sylelix.mp.R.id.Hf).run{
            // The cast throws if view Hf is not a MaxHeightRecyclerView. Inside run, the bare
            // adapter and layoutManager refer to the recycler view, so the popup's own adapter
            // needs the this@AssetSelectPopup qualifier.
            this as MaxHeightRecyclerView
            layoutManager = LinearLayoutManager(this@AssetSelectPopup.context)
            // The child id has to be registered, or clicks on pm never reach the child click
            // listener.
            this@AssetSelectPopup.adapter.addChildClickViewIds(com.sylelix.mp.R.id.pm)
            adapter = this@AssetSelectPopup.adapter
            this@AssetSelectPopup.adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter,view,position)
            }
            this@AssetSelectPopup.adapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter,view,position)
            }


        }

    }

    private  fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
     // The position indexes the adapter's current data, so it matches the list last passed to
     // setAssetList.
     val item=this.adapter.data[position] as SimulateAssetBean
        callBack.onAssetItemSelected(item.assetId)

    }


    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // A child click on the first item closes the popup
        if (position==0){
            dismiss()

        }else{
            val item=this.adapter.data[position] as SimulateAssetBean
            callBack.onAssetItemAction(item.assetId)
        }


    }

    private fun createAdapter(): SimulateAssetAdapter {


        return SimulateAssetAdapter(null)
    }


    fun setAssetList(list:List<SimulateAssetBean>){

     // Replaces every row rather than appending, so callers pass the full list each time.
     adapter.setList(list)
    }






    interface AssetSelectListener {
        fun onAssetItemSelected(assetId:Int)
        fun onAssetItemAction(assetId:Int)

    }


}
