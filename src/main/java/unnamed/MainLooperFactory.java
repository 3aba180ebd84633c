/*
 * Tree node of depth 1073741823 (Integer.MAX_VALUE / 2) whose addChildren returns a dispatcher
 * built on a handler for the main looper, or throws IllegalStateException when there is no main
 * looper.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

public final class MainLooperFactory implements TreeNode {
    @Override
    public int getDepth() {
        return 1073741823;
    }

    @Override
    public String getName() {
        return StringTable.strings.getString(1541);
    }

    @Override
    public TaskDispatcher addChildren(List<? extends TreeNode> list) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return new MainHandlerDispatcher(MainHandlerProvider.createHandler(mainLooper, true), null, false);
        }
        throw new IllegalStateException(StringTable.strings.getString(1542));
    }
}
