/*
 * A linked node list whose terminal flag is computed once, when the list is built. After adding
 * the given node, the constructor follows each JobNodeLink to its list and then to that list's
 * next link. The flag is true as soon as any list it reaches reports isTerminal. It is false when
 * the chain ends at a link that is not a JobNodeLink.
 */
package unnamed;

public class ChainedTerminal extends LinkedNodeList {

    @Override
    public boolean isTerminal() {
        return this.terminal;
    }

    @Override
    public boolean isList() {
        return true;
    }

    public final boolean terminal;

    public ChainedTerminal(LinkedNode singleNode) {
        super(true);
        boolean terminal = true;
        this.addLastNode(singleNode);
        NodeLink link = this.getNext();
        ListNode node;
        if (link instanceof JobNodeLink) {
            node = (JobNodeLink) link;
        } else {
            node = null;
        }
        if (node != null) {
            do {
                LinkedNodeList list = node.getList();
                if (list.isTerminal()) {
                    this.terminal = terminal;
                    return;
                }
                NodeLink nextLink = list.getNext();
                if (nextLink instanceof JobNodeLink) {
                    node = (JobNodeLink) nextLink;
                } else {
                    node = null;
                }
            } while (node != null);
        }

        // Reached only when the walk finds no terminal list, including when the very first link is
        // not a JobNodeLink.
        terminal = false;
        this.terminal = terminal;
    }

}
