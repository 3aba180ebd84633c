// Stand-in for io.realm.ImportFlag as the obfuscated name io.realm.i.
package io.realm;

public enum i {
    CHECK_SAME_VALUES_BEFORE_SET
}
