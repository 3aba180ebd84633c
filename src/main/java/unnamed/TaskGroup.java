package unnamed;

/**
 * The queue that a NamedTask is scheduled on; a task with no queue has a null owner.
 */
public final class TaskGroup {
}
