/*
 * Base class for signed-in screens that implements LoggedInNavigation by swapping fragments into
 * R.id.mainContainer. The three screen fields wrap factory singletons through LazyFactory.create,
 * and the navigation methods read the fragment through getValue. History and overview changes go
 * through a FragmentDispatcher, created from this activity, and its runWhenResumed. The main
 * screen is replaced directly instead.
 */
package mobile.santander.de.smartsign.presentation.base;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.FragmentDispatcher;

import unnamed.HistoryFragment;
import unnamed.IntentUtilsKt;
import unnamed.Lazy2;
import unnamed.LazyFactory;
import unnamed.LoggedInNavigation;
import unnamed.MainFragment;
import unnamed.OverviewScreen;
import unnamed.FragmentNavigator;
import unnamed.Thunk;
import unnamed.UnitResult;

import strings.StringTable;

public abstract class BaseActivityLoggedIn extends BaseActivityMenu implements LoggedInNavigation {

    /**
     * Each factory's invoke builds a new fragment, and the wrapper decides when invoke runs.
     */
    public final Lazy2 firstScreen = LazyFactory.create(FirstScreenFactory.INSTANCE);
    public final Lazy2 secondScreen = LazyFactory.create(SecondScreenFactory.INSTANCE);
    public final Lazy2 thirdScreen = LazyFactory.create(OverviewScreenFactory.INSTANCE);
    /**
     * An anonymous Thunk is used here instead of a singleton factory because the dispatcher must
     * be built with a reference to this activity instance.
     */
    public final Lazy2 dispatcher = LazyFactory.create(new Thunk() {

        @Override
        public final Object invoke() {
            return new FragmentDispatcher(BaseActivityLoggedIn.this);
        }

    });

    @Override
    public void showMainScreen() {
        // Unlike showHistory and showOverview, this replacement does not go through the
        // dispatcher's runWhenResumed.
        FragmentNavigator.Companion.replaceFragment((MainFragment) this.firstScreen.getValue(), getSupportFragmentManager(), R.id.mainContainer);
    }

    @Override
    public void showHistory() {
        ((FragmentDispatcher) this.dispatcher.getValue()).runWhenResumed(new Thunk() {

            @Override
            public final Object invoke() {
                // Uses the same container as every other screen change in this class, with a
                // StringTable string as the final argument.
                FragmentNavigator.Companion.replaceFragmentWithAnimation((HistoryFragment) BaseActivityLoggedIn.this.secondScreen.getValue(), BaseActivityLoggedIn.this.getSupportFragmentManager(), R.id.mainContainer, StringTable.get(4500));
                return UnitResult.INSTANCE;
            }

        });
    }

    @Override
    public void openExternalPage() {
        // The false and 2 arguments match every openUrl call in these activity bases.
        IntentUtilsKt.openUrl(this, StringTable.get(5654), false, 2);
    }

    @Override
    public void showOverview() {
        ((FragmentDispatcher) this.dispatcher.getValue()).runWhenResumed(new Thunk() {

            @Override
            public final Object invoke() {
                // The activity's current main fragment goes first and the overview fragment
                // second, for the slide transition between them.
                FragmentNavigator.Companion.replaceWithSlideTransition(BaseActivityLoggedIn.this.getMainFragment(), (OverviewScreen) BaseActivityLoggedIn.this.thirdScreen.getValue(), BaseActivityLoggedIn.this.getSupportFragmentManager(), R.id.mainContainer, StringTable.get(4517));
                return UnitResult.INSTANCE;
            }

        });
    }

}
