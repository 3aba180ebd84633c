/*
 * Static helpers, reached through the single Companion instance, for swapping fragments in a
 * container and for starting an activity whose intent depends on the API level. The replace
 * helpers return silently when the target fragment is null. Each builds one transaction and
 * commits it allowing state loss. Two of them also add the transaction to the back stack under a
 * tag, so popBackStackIfPossible can undo it. reattachFragment detaches and reattaches a fragment
 * that the manager already holds, and hands any other fragment to replaceFragment.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import mobile.santander.de.smartsign.R;

public final class FragmentNavigator {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Returns true only when at least one back-stack entry existed. popBackStack is
         * asynchronous, so the entry is removed after this returns, not before.
         */
        public final boolean popBackStackIfPossible(FragmentManager fragmentManager) {
            boolean popped;
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                popped = true;
            } else {
                popped = false;
            }

            return popped;
        }

        /**
         * Gives the incoming fragment an enter slide and the outgoing fragment an exit slide from
         * the other edge. It then replaces the container content with fragmentTo and records the
         * change on the back stack under backStackTag. fragmentFrom must not be null, because its
         * exit transition is always set. With a null fragmentManager, only the transitions are set
         * and nothing is committed.
         */
        public final void replaceWithSlideTransition(BaseFragment fragmentFrom, BaseFragment fragmentTo, FragmentManager fragmentManager, int layoutId, String backStackTag) {
            if (fragmentTo == null) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
            Slide slideIn = new Slide();
            slideIn.setSlideEdge(8388613);
            UnitResult result = UnitResult.INSTANCE;
            fragmentTo.setEnterTransition(slideIn);
            Slide slideOut = new Slide();
            slideOut.setSlideEdge(8388611);
            fragmentFrom.setExitTransition(slideOut);
            if (fragmentTransaction != null) {
                FragmentTransaction replaced = fragmentTransaction.replace(layoutId, fragmentTo, backStackTag);
                FragmentTransaction added = replaced != null ? replaced.addToBackStack(backStackTag) : null;
                if (added != null)
                    added.commitAllowingStateLoss();
            }
        }

        public final void replaceFragment(BaseFragment fragment, FragmentManager fragmentManager, int layoutId) {
            if (fragment == null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;

            // Zero resources mean the swap has no enter or exit animation. No back-stack entry is
            // added, so back navigation cannot bring back the replaced fragment.
            if (transaction != null)
                transaction.setCustomAnimations(0, 0);

            if (transaction != null) {
                FragmentTransaction replaced = transaction.replace(layoutId, fragment);
                if (replaced != null)
                    replaced.commitAllowingStateLoss();
            }
        }

        public final void replaceFragmentWithAnimation(BaseFragment fragment, FragmentManager fragmentManager, int layoutId, String backStackTag) {
            if (fragment == null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;

            // The two zeros leave enter and exit without animation. The two animator resources
            // play only when this entry is popped from the back stack.
            if (transaction != null)
                transaction.setCustomAnimations(0, 0, R.animator.fraction_enter_from_left, R.animator.fraction_exit_to_right);

            if (transaction != null) {
                FragmentTransaction replaced = transaction.replace(layoutId, fragment, backStackTag);
                if (replaced != null) {
                    replaced = replaced.addToBackStack(backStackTag);
                    if (replaced != null)
                        replaced.commitAllowingStateLoss();
                }
            }
        }

        /**
         * Builds the intent by API level. From API 26 on, it uses one action and passes the target
         * value as an extra. Before that, it uses another action with a URI made from a scheme and
         * the same value.
         */
        public final void startPackageActivity(Context context) {
            Intent intent = (new Intent());
            int sdkInt = Build.VERSION.SDK_INT;
            String targetValue = Strings2.resources.get(89);
            if (sdkInt >= 26) {
                intent.setAction(Strings2.resources.get(90));
                // The check only asserts that putExtra returned a non-null intent; the returned
                // intent is otherwise discarded.
                NullChecks.checkNotNullFormatted(intent.putExtra(Strings2.resources.get(91), targetValue), Strings2.resources.get(92));

            } else {
                intent.setAction(Strings2.resources.get(93));
                Uri uri = Uri.fromParts(Strings2.resources.get(94), targetValue, null);
                intent.setData(uri);
            }

            ContextCompat.startActivity(context, intent, null);
        }

        /**
         * Makes a fragment that the manager already holds rebuild its view, by detaching it and
         * attaching it again, with each commit done synchronously. A fragment the manager does not
         * hold is placed into layoutId through replaceFragment instead, with no back-stack entry.
         */
        public final void reattachFragment(BaseFragment fragment, FragmentManager fragmentManager, int layoutId) {
            NullChecks.checkParameterNotNull(fragment, Strings2.resources.get(95));
            FragmentTransaction fragmentTransaction;
            if (fragmentManager.getFragments().contains(fragment)) {
                // From API 24 on, the detach is committed by itself before a fresh transaction is
                // started for the attach. On older levels, detach and attach share one
                // transaction, which is committed below.
                if (Build.VERSION.SDK_INT >= 24) {
                    fragmentTransaction = (fragmentManager.beginTransaction()).detach(fragment);
                    fragmentTransaction.commitNowAllowingStateLoss();
                    fragmentTransaction = fragmentManager.beginTransaction();
                } else {
                    fragmentTransaction = (fragmentManager.beginTransaction()).detach(fragment);
                }

                fragmentTransaction.attach(fragment).commitNowAllowingStateLoss();
            } else {
                replaceFragment(fragment, fragmentManager, layoutId);
            }

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
