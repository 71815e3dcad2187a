/*
 * An expandable parent node for that library's tree, holding a title and the child nodes given to
 * its constructor. It starts collapsed, and getChildNode returns that same list reference, so
 * later edits to the list change its children.
 */
package bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RzRqTitleBean extends BaseExpandNode {

    public String mTitle ;
    private List<BaseNode> mList;

    public RzRqTitleBean(List<BaseNode> list, String title) {
        mList = list;
        mTitle=title;
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return mList;
    }



}
