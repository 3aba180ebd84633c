/* Stands in for PendingDynamicLinkData (Firebase Dynamic Links, not served): the deep link the app
 * was opened with. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
