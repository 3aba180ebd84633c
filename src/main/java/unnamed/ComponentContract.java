package unnamed;

/**
 * What an activity component's builder hands back; the activities cast it to the component they
 * built.
 */
public interface ComponentContract {
}
