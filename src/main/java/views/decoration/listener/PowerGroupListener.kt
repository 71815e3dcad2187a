package views.decoration.listener

import android.view.View

/**
 * 分组吸顶：按位置给出所在组的名字和组头的 View；相邻位置名字相同即属于同一组
 */
interface PowerGroupListener {
    fun getGroupName(position: Int): String?

    fun getGroupView(position: Int): View?
}
