package bean;

import node.ExpandableNode;
import node.PageService;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RzRqTitleBean extends ExpandableNode {

    public String mTitle ;
    private List<PageService> mList;

    /**
     * The list reference is stored, not copied, so later changes to the caller's list show up in
     * getChildNode. A null list gives a node with no children. The node starts collapsed.
     */
    public RzRqTitleBean(List<PageService> list, String title) {
        mList = list;
        mTitle=title;
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<PageService> getChildNode() {
        return mList;
    }



}
