/*
 * Orders optionals by ascending sort; compareValues ranks a null sort before any value.
 */
package fragment

import bean.OptionalsBean

import kotlin.comparisons.compareValues

class OptionalsSortComparator: Comparator<OptionalsBean> {
    override fun compare(o1: OptionalsBean, o2: OptionalsBean): Int = compareValues(o1.sort, o2.sort)
}
