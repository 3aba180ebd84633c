/*
 * Static helpers that take their receiver as the first parameter. One opens a URL on a Context
 * with an implicit intent, one binary-searches the segment directory of a SegmentedByteString, and
 * one converts dp to pixels with the display density.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

public class IntentUtilsKt {
    public static boolean openUrl(Context $this$openUrl, String url, boolean newTask, int optionEvent) {
        boolean openUrl = true;
        // Bit 2 of optionEvent overrides the passed newTask with false; for example, optionEvent 2
        // means no FLAG_ACTIVITY_NEW_TASK, whatever the caller passed.
        if ((optionEvent & 2) != 0) {
            newTask = false;
        }
        try {
            Intent intent = new Intent(Strings2.StringResources.get(4794));
            intent.setData(Uri.parse(url));
            if (newTask) {
                // A new task is needed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            $this$openUrl.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity handles the intent, the method returns false rather than letting
            // the exception escape.
            openUrl = false;
        }
        return openUrl;
    }

    // Binary search in the directory; returns the matching index or the insertion point.
    public static final int findInsertionIndex(SegmentedByteString $this$findInsertionIndex, int value) {
        // The search key is value plus one, and only the first segments.length entries of
        // directory are searched.
        int insertionIndex = value + 1;
        int[] directory = $this$findInsertionIndex.directory;
        int low = 0;
        int high = $this$findInsertionIndex.segments.length - 1;
        NullChecks.checkParameterNotNull(directory, Strings2.StringResources.get(4796));
        int result;
        while (true) {
            if (low <= high) {
                result = (low + high) >>> 1;
                int midVal = directory[result];
                if (midVal < insertionIndex) {
                    low = result + 1;
                    continue;
                }
                if (midVal > insertionIndex) {
                    high = result - 1;
                    continue;
                }
            } else {
                result = -low - 1;
            }
            // A miss leaves -low-1, which ~ turns back into low; for directory {3, 7} and value 4,
            // the key 5 ends the loop with low 1, so 1 is returned.
            return result >= 0 ? result : ~result;
        }
    }

    public static final int dpToPx(Context $this$dpToPx, int dp) {
        Resources resources = $this$dpToPx.getResources();
        NullChecks.checkStateNotNull(resources, Strings2.StringResources.get(4795));
        // The product is truncated toward zero: 10 dp at density 2.75 gives 27.
        return (int) (((float) dp) * resources.getDisplayMetrics().density);
    }
}
