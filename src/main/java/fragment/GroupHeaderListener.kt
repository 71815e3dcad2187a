package fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.sylelix.mp.R
import views.decoration.listener.PowerGroupListener

/**
 * Groups the news rows by day: the group name is the row's date (today shows as a label), and
 * the header shows that name.
 */
class GroupHeaderListener(
    private val fragment: NewsListFragment
) : PowerGroupListener {
    override fun getGroupName(position: Int): String = fragment.formatArticleDate(position)

    @SuppressLint("InflateParams")
    override fun getGroupView(position: Int): View {
        val headView = fragment.layoutInflater.inflate(R.layout.item_calendar_group_header, null, false)
        headView.findViewById<TextView>(R.id.tv_group_name).text = getGroupName(position)
        return headView
    }
}
