/*
 * Lets DiffUtil compare ItemQueueBean lists. An item's identity is its type, level and broker id,
 * and its contents are type, price, num, broker id and name.
 */
package utils

import androidx.recyclerview.widget.DiffUtil
import bean.ItemQueueBean

class QueueItemDiffCallback : DiffUtil.ItemCallback<ItemQueueBean>() {
    override fun areContentsTheSame(oldItem: ItemQueueBean, newItem: ItemQueueBean): Boolean {
        return oldItem.type == newItem.type && oldItem.price == newItem.price
                && oldItem.num == newItem.num
                && oldItem.brokerId == newItem.brokerId
                && oldItem.brokerName == newItem.brokerName
    }

    override fun areItemsTheSame(oldItem: ItemQueueBean, newItem: ItemQueueBean): Boolean {
        return oldItem.type == newItem.type && oldItem.level == newItem.level
                && oldItem.brokerId == newItem.brokerId
    }

    /**
     * A non-null payload makes DiffUtil report changed items with this payload, so the adapter can
     * rebind them partially instead of fully.
     */
    override fun getChangePayload(oldItem: ItemQueueBean, newItem: ItemQueueBean): Any {
        // 局部刷新的payload标识
        return 200
    }
}
