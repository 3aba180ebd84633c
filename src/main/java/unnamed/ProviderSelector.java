package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Runs once at class initialization: loads every TreeNode service and builds PROVIDER from
 * the one with the highest priority.
 */
public final class ProviderSelector {

    public static final TaskDispatcher PROVIDER;

    static {
        new ProviderSelector();
        ErrorHandler.register(Res.strings.get(4189), true);
        final List providers = IterableUtil.toList(Sequences.asSequence(ServiceLoaders.iterator2()));
        // pick the factory with the highest priority
        final Iterator iterator = providers.iterator();
        TreeNode best = null;
        if (iterator.hasNext()) {
            best = (TreeNode) iterator.next();
            int bestPriority = best.getDepth();
            while (iterator.hasNext()) {
                final TreeNode candidate = (TreeNode) iterator.next();
                final int priority = candidate.getDepth();
                // Strict comparison, so when priorities tie, the first factory loaded wins.
                if (bestPriority < priority) {
                    best = candidate;
                    bestPriority = priority;
                }
            }
        }
        TaskDispatcher provider = null;
        if (best != null) {
            try {
                provider = best.addChildren(providers);
            } catch (Throwable e) {
                // The factory's name is read for the failure, then the error is rethrown and class
                // initialization fails.
                best.getName();
                throw e;
            }
        }
        // No factory, or a null result, also fails class initialization.
        if (provider == null) {
            throw new IllegalStateException(Res.strings.get(4190));
        }
        PROVIDER = provider;
    }

    private ProviderSelector() {
    }
}
