/*
 * Mutable broker queue row for a multi-item list adapter.
 */
package bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemQueueBean(type: Int = 0) : MultiItemEntity {
    var brokerId: String? = null
    var brokerName: String? = null
    var id: Int = 0
    var level: Int = 0
    var price: Double = 0.toDouble()
    var type: Int = type
    var num: Int? = 0// 数量
    /**
     * Copied from the constructor argument; later changes to type don't update it.
     */
    override var itemType = type
}
