package unnamed;

import java.util.LinkedHashSet;

/**
 * A set of linked model objects held by a model field.
 */
public class LinkSet<E extends RealmModel> extends LinkedHashSet<E> {
}
