package unnamed;

/**
 * The list of handler nodes that a job in an incomplete state keeps.
 */
public class ScopeList extends LinkedNode {
}
