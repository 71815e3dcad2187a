package bean;

import node.ExpandableNode;
import node.PageService;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Leaf node. getChildNode always returns null, and the node starts collapsed.
 */
public class RzRqContetnBean extends ExpandableNode {

    public String content;



    public RzRqContetnBean(String content) {
        this.content = content;
        setExpanded(false);

    }

    @Nullable
    @Override
    public List<PageService> getChildNode() {

        return null;
    }


}
