package unnamed;

import java.util.ArrayList;

/**
 * An ordered list of linked model objects held by a model field.
 */
public class LinkList<E extends RealmModel> extends ArrayList<E> {
}
