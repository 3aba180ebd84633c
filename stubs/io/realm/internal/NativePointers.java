// Part of the stand-in for io.realm.internal (Realm Java): the native handles that the tree passes
// around as long values resolve here to the Java objects of the in-memory store.
package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NativePointers {
    private static final Map<Long, WeakReference<Object>> HANDLES = new HashMap<>();
    private static long next = 1L;

    public static synchronized long put(Object target) {
        if (next % 1024 == 0) {
            for (Iterator<WeakReference<Object>> it = HANDLES.values().iterator(); it.hasNext(); ) {
                if (it.next().get() == null) it.remove();
            }
        }
        long pointer = next++;
        HANDLES.put(pointer, new WeakReference<>(target));
        return pointer;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long pointer) {
        WeakReference<Object> reference = HANDLES.get(pointer);
        Object target = reference == null ? null : reference.get();
        if (target == null) {
            throw new IllegalStateException("Invalid native pointer " + pointer);
        }
        return (T) target;
    }
}
