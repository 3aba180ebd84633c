/*
 * Wraps the clear-keys-and-read step as a zero-argument Thunk, so it can be handed to other code
 * and run later, possibly more than once, with the same presenter, host, preferences, task and
 * completion thunk.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * When invoked, runs clearKeysAndReadTransactions with the arguments captured at construction
 * and returns UnitResult. The captured fields never change.
 */
public final class SessionInitAction extends Lambda implements Thunk {
  public final ErrorDialogHandler presenter;
  public final DialogHost navigator;
  public final SessionStore prefs;
  public final ReadTransactionsTask viewModel;
  public final Thunk onFinished;

  @Override
  public Object invoke() {
    ErrorDialogHandler.ErrorDialogUtils.clearKeysAndReadTransactions(presenter, navigator, prefs, viewModel, onFinished);
    return UnitResult.INSTANCE;
  }

  public SessionInitAction(ErrorDialogHandler presenter, DialogHost navigator, SessionStore prefs, ReadTransactionsTask viewModel, Thunk onFinished) {
    // Arity 0 is passed to Lambda to match invoke, which takes no arguments.
    super(0);
    this.presenter = presenter;
    this.navigator = navigator;
    this.prefs = prefs;
    this.viewModel = viewModel;
    this.onFinished = onFinished;
  }
}
