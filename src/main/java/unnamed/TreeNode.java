/*
 * A named node with a depth that takes a list of child nodes and returns a TaskDispatcher.
 */
package unnamed;

import java.util.List;

public interface TreeNode {
    TaskDispatcher addChildren(List<? extends TreeNode> list);

    int getDepth();

    String getName();
}
