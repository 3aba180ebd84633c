/*
 * Drives the transaction detail screen. refresh first lets updateStatus pick the card's look from
 * the Status ordinal, then passes the status to setStatusText. The view field must be set before
 * either call, since a null view goes to NullChecks.throwCustomError. showErrorDialog hands off to
 * the shared ErrorDialogUtils with this presenter.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class TransactionPresenter implements ErrorDialogHandler<TransactionDetailView> {
    /**
     * Set from outside after construction; each method here that reads it checks it for null
     * first.
     */
    public TransactionDetailView view;
    public Transaction transaction;
    public final DialogHost dialogs;

    public final void updateStatus(Transaction transaction) {
        Transaction.Status stat = transaction.getStatus();
        // A null status does nothing here; refresh then still calls setStatusText with null.
        if (stat != null) {
            int ordinal = stat.ordinal();
            String viewName = Strings.resolve(6829);
            TransactionDetailView currentView;
            // Switches on the Status ordinal, so reordering the enum constants changes the
            // outcome. Ordinals 0, 1 and 3 show the expired look, 2 the canceled one and 4 the
            // completed one, and any other ordinal does nothing.
            switch (ordinal) {
                case 0:
                    currentView = this.view;
                    if (currentView == null) {
                        NullChecks.throwCustomError(viewName);
                        throw null;
                    }
                    break;
                case 1:
                    currentView = this.view;
                    if (currentView == null) {
                        NullChecks.throwCustomError(viewName);
                        throw null;
                    }
                    break;
                case 2: {
                    TransactionDetailView successView = this.view;
                    if (successView == null) {
                        NullChecks.throwCustomError(viewName);
                        throw null;
                    }
                    successView.showCanceled();
                    return;
                }
                case 3:
                    currentView = this.view;
                    if (currentView == null) {
                        NullChecks.throwCustomError(viewName);
                        throw null;
                    }
                    break;
                case 4: {
                    TransactionDetailView rejectedView = this.view;
                    if (rejectedView == null) {
                        NullChecks.throwCustomError(viewName);
                        throw null;
                    }
                    rejectedView.showCompleted();
                    return;
                }
                default:
                    return;
            }
            // Shared tail of the break cases; the cases that show another look return before
            // reaching it.
            currentView.showExpired();
        }
    }

    public final void refresh(Transaction transaction) {
        // Status handling runs first, so setStatusText follows the card's look.
        this.updateStatus(transaction);
        TransactionDetailView currentView = this.view;
        if (currentView == null) {
            NullChecks.throwCustomError(Strings.resolve(6833));
            throw null;
        }

        // Runs after updateStatus even when the status is null or matched no case.
        currentView.setStatusText(transaction.getStatus());
    }

    @Inject
    public TransactionPresenter(SmartSignRepository repository, DialogHost dialogs) {
        NullChecks.checkParameterNotNull(repository, Strings.resolve(6827));
        NullChecks.checkParameterNotNull(dialogs, Strings.resolve(6828));
        this.dialogs = dialogs;
    }

    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore settings, Activity activity, FlowEvent event, Thunk<UnitResult> onFailure) {
        NullChecks.checkParameterNotNull(dialogHost, Strings.resolve(6830));
        NullChecks.checkParameterNotNull(settings, Strings.resolve(6831));
        NullChecks.checkParameterNotNull(onFailure, Strings.resolve(6832));
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, settings, activity, event, onFailure);
    }
}
