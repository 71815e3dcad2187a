/*
 * Applies sort values from sortMap to the fragment's option list and to the shared optionals
 * cache, then posts an OptionEditEvent of kind "sort" on the default EventBus. An empty oldData
 * re-sorts the whole list; otherwise only the edited row is refreshed and then moved or re-sorted.
 */
package fragment

import app.OptionalsCache
import bean.OptionalsBean
import com.sylelix.mp.R
import event.OptionEditEvent
import org.greenrobot.eventbus.EventBus

suspend fun sortOptionsJob(fragment: OptionFragment, sortMap: HashMap<String?, Int?>, id: String, oldData: List<String>){
    fragment.dismissProgressDialog()
    // Apply the new sort values to the adapter's items and find the edited one
    var adapterData= fragment.bindView.optionView.optionAdapter.data
    var adapterSize= adapterData.size
    var position= -1
    for(i in 0 until adapterSize){
        // A null id looks up key "0", and a missing entry gives 0; with a map of {"a": 3}, item a
        // gets 3 and item b gets 0.
        adapterData[i].putSort = sortMap[adapterData[i].id?: "0"]?: 0
        if(adapterData[i].id == id){
            position= i
        }
    }
    if(oldData.isEmpty()){
        fragment.bindView.optionView.optionAdapter.setList(fragment.sortOptions(adapterData))
    }else{
        // position stays -1 when no item has this id, so the list is left unchanged.
        if(position in 0..adapterData.lastIndex){
            fragment.bindView.optionView.optionAdapter.notifyItemChanged(
                position,
                R.id.Cf
            )
            // A positive sort value pins the item by moving it to index 0.
            if(adapterData[position].putSort > 0){
                var previousItem= adapterData[position]
                fragment.bindView.optionView.optionAdapter.removeAt(position)
                fragment.bindView.optionView.optionAdapter.addData(0,previousItem)
            }else{
                fragment.bindView.optionView.optionAdapter.setList(fragment.sortOptions(adapterData))
            }
        }
    }
    //修改缓存数据
    var optionals = OptionalsCache.allOptionals
    var cacheSize= optionals.size
    for(i in 0 until cacheSize){
        optionals[i].putSort = sortMap[optionals[i].id?: "0"]?: 0
    }
    OptionalsCache.instance.setOptionals(optionals)
    EventBus.getDefault().post(OptionEditEvent(fragment.marketType, "sort"))
}
