/*
 * Runnable that, when run, invokes the owner's action thunk as read at that moment, and fails
 * through NullChecks if none is set.
 */
package unnamed;

public final class ActionRunner implements Runnable {

    public final OAuthTokenFetcher owner;

    @Override
    public final void run() {

        Thunk action = this.owner.action;
        if (action == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(2008));

            throw null;
        }

        action.invoke();
    }

    public ActionRunner(OAuthTokenFetcher owner) {
        this.owner = owner;
    }
}
