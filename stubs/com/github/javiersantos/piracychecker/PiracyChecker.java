/* Stands in for PiracyChecker (the licence check library), which is not served. It always refuses:
 * there is no signing key here to check against, so the check can never pass. */
package com.github.javiersantos.piracychecker;

import android.content.Context;

import com.github.javiersantos.piracychecker.callbacks.AllowCallback;
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback;
import com.github.javiersantos.piracychecker.callbacks.OnErrorCallback;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

import java.util.ArrayList;
import java.util.List;

public final class PiracyChecker {
    /** Signature check on. */
    public boolean e;
    public boolean f_3;
    public boolean g;
    /** The signatures the app must be signed with. */
    public String[] h = new String[0];
    /** The installers the app may come from. */
    public final List<InstallerID> i = new ArrayList<>();
    public AllowCallback k;
    public DoNotAllowCallback l;
    public OnErrorCallback m;
    public final Context o;

    public PiracyChecker(Context context) {
        this.o = context;
    }

    /**
     * The checks left after signature and installer. They need the store's licence service, which
     * is not here, so the app is refused whatever came before.
     */
    public void a(boolean verified) {
        if (l != null) {
            l.a(PiracyCheckerError.SIGNATURE_NOT_VALID, null);
        }
    }
}
