/*
 * A collapsed text leaf for the BaseExpandNode tree of the imported adapter library; it carries
 * one public content string, and getChildNode returns null, so it has no children.
 */
package bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RzRqContetnBean extends BaseExpandNode {

    public String content;



    public RzRqContetnBean(String content) {
        this.content = content;
        setExpanded(false);

    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {

        return null;
    }


}
