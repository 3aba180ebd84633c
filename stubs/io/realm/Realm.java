// Stand-in for io.realm.Realm under its plain name; the tree's calls go to the obfuscated io.realm.n.
package io.realm;

public class Realm {
}
