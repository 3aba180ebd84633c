package unnamed;

/**
 * A registration that can be taken back; remove() may be called more than once.
 */
public interface Removable {
    void remove();
}
