/*
 * A map type keyed by strings that adds no members to StringMapBase.
 */
package unnamed;

public class HeaderMap<V> extends StringMapBase<String, V> {
}
