/*
 * Drives the sign-transaction screen around a bound SignView. startFlow takes keyId and sessionKey
 * from the view's request token or from the launching Uri and hands a SignedEnrollmentCallback to
 * the dispatcher. showTransactionDetails renders the stored Transaction and its icon,
 * showPinDialog validates a PIN and starts signRepository, and signTransaction fills
 * SignTransactionUseCase with the request and callbacks and runs it. Errors end in dialogHelper
 * dialogs through handleError, showError or showErrorDialog. view, transaction, keyId, sessionKey
 * and requestId must be assigned before the methods that read them, and the paused, pinDialogOpen
 * and linksHandled flags carry state between calls.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import java.security.Signature;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiLinks;
import mobile.santander.de.smartsign.domain.entities.LinksCallback;
import mobile.santander.de.smartsign.domain.entities.RequestSignTransaction;
import mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction;
import mobile.santander.de.smartsign.domain.entities.SessionInformation;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionData;
import mobile.santander.de.smartsign.domain.entities.TransactionPresentationTexts;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class SignTransactionPresenter extends BaseStep<SignView> {

	public final PrivateKeyFetchTask dispatcher;
	public final PrivateKeyTask transactionRepository;
	public final PrivateKeyLoader sessionManager;
	public final SignInOperation tracker;
	public final ReadTransactionsTask asyncRunner;
	public final ResourceProvider resources;
	public final SecretKeyLoader signRepository;
	public final SignTransactionUseCase signProcessor;
	public final Analytics analytics;
	public final DisableEnrollmentAction storage2;
	public final EventBus eventBus;
	public final BiometricAuthenticator appConfig;
	public final CryptoHelper navigator;
	public final SessionStore userPrefs;
	public final SettingsRepository fingerprintHelper;
	public final DialogHost dialogHelper;
	public final ErrorMessages errorMapper;
	public final Signature signatureVerifier;
	public final TokenFetcher signTask;
	public final CallbackHolder securityProvider;
	/**
	 * Bound SignView. It is null until attachView runs; before then, getView and the inline checks
	 * throw UninitializedPropertyAccessException.
	 */
	public SignView view;
	/**
	 * sessionKey and keyId are filled by startFlow, either from the stored primary secret and the
	 * token's transactionId or from the intent's query parameters. Each read while unset throws
	 * UninitializedPropertyAccessException.
	 */
	public String sessionKey;
	public String keyId;
	/**
	 * Passed to the use case as its sessionId by signTransaction, which throws while this is null.
	 * It must therefore be assigned before signing.
	 */
	public String requestId;
	/**
	 * Optional executor. showTransactionDetails shuts it down after rendering a valid transaction
	 * and skips it when it is null.
	 */
	public ScheduledExecutorService timeoutExecutor;
	/**
	 * Incremented once by each startFlow call that finds a request token, before any of the
	 * token's values are validated.
	 */
	public int retryCount;
	/**
	 * Current transaction. showTransactionDetails, signTransaction and getTransaction all throw
	 * while it is null.
	 */
	public Transaction transaction;
	/**
	 * Set to true by handleError and by a successful sign response, before any links callback is
	 * processed.
	 */
	public boolean linksHandled;
	/**
	 * When true, PresenterTimeoutTask shows no timeout error, and startFlow with neither a token
	 * nor intent data re-renders the current transaction instead of showing error 1015.
	 */
	public boolean paused;
	/**
	 * Guards showPinDialog so that a second call while the PIN dialog is open only clears loading.
	 * It is cleared by the positive button and at the end of onInput.
	 */
	public boolean pinDialogOpen;

	static {
		new Factory(null);
	}

	/**
	 * Tears down the session in a fixed order: invalidate it, reset all stored values, save state
	 * NONE. Only then does it ask the view to retry, so the retried flow starts from state NONE.
	 */
	public static final void cancelSignOperation(SignTransactionPresenter presenter) {
		Objects.requireNonNull(presenter);
		Logger3 logger = LogUtils.logger;
		presenter.userPrefs.invalidateSession();
		presenter.userPrefs.resetAll();
		presenter.userPrefs.saveState(SessionStore.SessionState.NONE);
		SignView view = presenter.view;
		if(view == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2342));
			throw null;
		}
		view.retry();
	}

	/**
	 * Points the TokenFetcher's callback at a new SignTaskRunnable for this presenter, then passes
	 * the fetcher to its own taskCallback. The callback is assigned before accept, so the fetcher
	 * already carries it when handed over.
	 */
	public static final void startSignTask(SignTransactionPresenter presenter) {
		Objects.requireNonNull(presenter);
		Logger3 logger = LogUtils.logger;
		TokenFetcher fetcher = presenter.signTask;
		SignTaskRunnable task = new SignTaskRunnable(presenter);
		Objects.requireNonNull(fetcher);
		Intrinsics.checkNotNullParameter(task, Strings2.stringResources.get(2343));
		fetcher.callback = task;
		fetcher.taskCallback.accept(fetcher);
	}

	/**
	 * Binds the view. The argument must be a SignTransactionFragment or the cast throws
	 * ClassCastException, and if that fragment reports notifications as disabled, the denial
	 * notice is shown immediately.
	 */
	public void attachView(SignView signView) {
		this.view = signView;
		if(((SignTransactionFragment)signView).areNotificationsEnabled() == false) {
			SignView current = this.view;
			if(current == null) {
				Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2345));
				throw null;
			}

			current.showNotificationDenied();
		}
	}

	/**
	 * Shows loading, then hands a KeyEncryptCallback carrying the refresh flag to the dispatcher.
	 * The view must be bound, since showLoading runs first.
	 */
	public final void loadTransaction(boolean refresh) {
		ActivityHost host = this.view;
		if(host == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2346));
			throw null;
		}
		host.showLoading();
		KeyEncryptCallback task = new KeyEncryptCallback(this, refresh);
		this.dispatcher.setCallback(task);
	}

	/**
	 * Marks links as handled, then tries the API error's links callback. When the exception is an
	 * ApiFailure whose ApiError has a non-blank callback link, that text is shown through
	 * showMessage and the method returns. If getView or showMessage throws, the throwable becomes
	 * a failed result and control falls through to showErrorDialog, as it does for any other
	 * error. Example: a callback of two spaces counts as blank, so the error dialog is shown.
	 */
	public final void handleError(ApiException2 error) {
		Object result;
		this.linksHandled = true;
		if(error instanceof ApiFailure) {
			ApiError apiError = ((ApiFailure)error).apiError;
			if(apiError != null) {
				ApiLinks links = apiError.getLinks();
				if(links != null) {
					String callback = links.getCallback();
					if(callback != null && !StringsKt.isBlank(callback)) {
						try {
							Result3.Companion companion = Result3.companion;
							this.getView().showMessage(callback);
							result = UnitResult.INSTANCE;
						}
						catch(Throwable throwable) {
							Result3.Companion companion = Result3.companion;
							result = ErrorHandler.createFailure(throwable);
						}

						// A null exceptionOrNull means showMessage succeeded, so no error dialog
						// follows.
						if(Result3.exceptionOrNull(result) == null) {
							return;
						}

						Logger3 logger = LogUtils.logger;
					}
				}
			}
		}

		this.showErrorDialog(error);
	}

	/**
	 * Renders the stored transaction. A valid one fills the header, headers and fields from its
	 * presentation texts, picks the group icon and shuts down the timeout executor. An invalid one
	 * shows an unrecoverable error with no text. When the transaction data or the presentation
	 * texts are missing, the text part is skipped but the icon is still set.
	 */
	public final void showTransactionDetails() {
		Transaction currentTransaction = this.transaction;
		String msg = Strings2.stringResources.get(2347);
		if(currentTransaction == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		boolean valid = currentTransaction.isValid();
		String msg1 = Strings2.stringResources.get(2348);
		if(valid) {
			Transaction detailsTransaction = this.transaction;
			if(detailsTransaction == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg);
				throw null;
			}
			TransactionData transactionData = detailsTransaction.getTransactionData();
			if(transactionData != null) {
				TransactionPresentationTexts presentationTexts = transactionData.getPresentationTexts();
				if(presentationTexts != null) {
					SignView view = this.view;
					if(view == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg1);
						throw null;
					}
					String documentName = presentationTexts.getDocumentName();
					// A null document name falls back to a fixed resource string, so setHeader
					// always receives a non-null value.
					view.setHeader((documentName == null ? Strings2.stringResources.get(2349) : documentName));
					SignView view1 = this.view;
					if(view1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg1);
						throw null;
					}
					view1.showHeaders(presentationTexts.getHeaders());
					SignView view2 = this.view;
					if(view2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg1);
						throw null;
					}
					view2.showFields(presentationTexts.getFields());
				}
				else {
					Logger3 logger = LogUtils.logger;
				}
			}
			else {
				Logger3 logger = LogUtils.logger;
			}

			Transaction groupTransaction = this.transaction;
			if(groupTransaction == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg);
				throw null;
			}
			TransactionData transactionData1 = groupTransaction.getTransactionData();
			TransactionData.OperationCodeGroup operationCodeGroup = transactionData1 == null ? null : transactionData1.getOperationCodeGroup();
			SignView iconView = this.view;
			if(iconView == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg1);
				throw null;
			}
			// Authorization and unknown groups share the same icon
			if(operationCodeGroup == null) {
				iconView.showAuthorizationIcon();
			}
			else {
				switch(operationCodeGroup) {
					case PAYMENT: {
						iconView.showTransactionIcon();
						break;
					}
					case DOCUMENT_ACCESS: {
						iconView.showDocumentIcon();
						break;
					}
					case CARD: {
						iconView.showCardIcon();
						break;
					}
					case AUTHORIZATION:
					default: {
						iconView.showAuthorizationIcon();
						break;
					}
				}
			}

			ScheduledExecutorService executor = this.timeoutExecutor;
			if(executor != null) {
				executor.shutdown();
			}
		}
		else {
			SignView view3 = this.view;
			if(view3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg1);
				throw null;
			}

			view3.showUnrecoverableError(null);
		}
	}

	/**
	 * Starts the screen by showing the default transaction icon, the accept button and the close
	 * listener, then picks a source for keyId and sessionKey. With a request token, the stored
	 * primary secret and the token's transactionId and tokenId must all be non-blank. The first
	 * blank one shows an unrecoverable error with description 1012, 1014 or 1013, and the last two
	 * also raise showError. Without a token, the intent Uri's query parameters are used; with no
	 * Uri, the paused flag chooses between re-rendering the transaction and error 1015.
	 */
	public final void startFlow() {
		SignView view = this.view;
		String msg = Strings2.stringResources.get(2351);
		if(view == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		view.showTransactionIcon();
		SignView view1 = this.view;
		if(view1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		view1.showAcceptButton();
		SignView view2 = this.view;
		if(view2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		view2.setCloseClickListener();
		SignView requestView = this.view;
		if(requestView == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		TransactionToken token = requestView.getRequest();
		String msg1 = Strings2.stringResources.get(2352);
		String msg2 = Strings2.stringResources.get(2353);
		if(token != null) {
			++this.retryCount;
			SignView view3 = this.view;
			if(view3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg);
				throw null;
			}

			view3.showTransactionContent();
			ActivityHost host = this.view;
			if(host == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg);
				throw null;
			}

			host.showLoading();
			// A blank primary secret ends the flow here with description 1012. Unlike the 1013 and
			// 1014 cases below, this path raises no ApiException2.
			if(StringsKt.isBlank(this.userPrefs.readSecretPrimary())) {
				Logger3 logger = LogUtils.logger;
				SignView view4 = this.view;
				if(view4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException(msg);
					throw null;
				}

				ActivityHost.LoadableDefaults.setLoading(view4, false, 1, null);
				SignView view5 = this.view;
				if(view5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException(msg);
					throw null;
				}

				view5.showUnrecoverableError(this.errorMapper.getErrorDescription(1012));
			}
			else {
				String transactionId = token.transactionId;
				ApiException2 error;
				if((transactionId == null || StringsKt.isBlank(transactionId) ? 1 : 0) != 0) {
					Logger3 logger = LogUtils.logger;
					SignView view5 = this.view;
					if(view5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg);
						throw null;
					}

					view5.showUnrecoverableError(this.errorMapper.getErrorDescription(1014));
					SignView view6 = this.view;
					if(view6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg);
						throw null;
					}

					ActivityHost.LoadableDefaults.setLoading(view6, false, 1, null);
					error = new ApiException2(1014, Strings2.stringResources.get(2354));
				}
				else {
					String tokenId = token.tokenId;
					// When the tokenId is also present, sessionKey is read from prefs and keyId
					// from transactionId. The dispatcher then gets a SignedEnrollmentCallback
					// carrying keyId, tokenId and sessionKey, and the method returns before
					// showError.
					if((tokenId == null || StringsKt.isBlank(tokenId) ? 1 : 0) == 0) {
						this.sessionKey = this.userPrefs.readSecretPrimary();
						String tokenTransactionId = token.transactionId;
						// This check cannot fail, because transactionId was already tested for
						// null and blank above.
						Intrinsics.checkNotNull(tokenTransactionId);
						this.keyId = tokenTransactionId;
						String tokenId1 = token.tokenId;
						Intrinsics.checkNotNull(tokenId1);
						String currentKeyId = this.keyId;
						if(currentKeyId == null) {
							Intrinsics.throwUninitializedPropertyAccessException(msg2);
							throw null;
						}
						String currentSessionKey = this.sessionKey;
						if(currentSessionKey == null) {
							Intrinsics.throwUninitializedPropertyAccessException(msg1);
							throw null;
						}
						SignedEnrollmentCallback task = new SignedEnrollmentCallback(this, currentKeyId, tokenId1, currentSessionKey);
						this.dispatcher.setCallback(task);
						return;
					}
					Logger3 logger = LogUtils.logger;
					SignView view6 = this.view;
					if(view6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg);
						throw null;
					}

					view6.showUnrecoverableError(this.errorMapper.getErrorDescription(1013));
					SignView view7 = this.view;
					if(view7 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg);
						throw null;
					}

					ActivityHost.LoadableDefaults.setLoading(view7, false, 1, null);
					error = new ApiException2(1013, Strings2.stringResources.get(2355));
				}
				// Both blank-id cases reach this point with their own ApiException2, which is
				// shown as a text dialog after the unrecoverable error.
				this.showError(error);
			}
		}
		else {
			Logger3 logger = LogUtils.logger;
			SignView view7 = this.view;
			if(view7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg);
				throw null;
			}
			// With no token, the flow falls back to the Uri of the launching intent.
			Uri uri = view7.getIntentData();
			SignView errorView;
			String errorText;
			if(uri != null) {
				// A present key parameter becomes keyId. The session parameter falls back to the
				// stored primary secret when absent, so only the key parameter is required.
				String queryKeyId = uri.getQueryParameter(msg2);
				if(queryKeyId != null) {
					this.keyId = queryKeyId;
					String queryParameter = uri.getQueryParameter(msg1);
					if(queryParameter == null) {
						queryParameter = this.userPrefs.readSecretPrimary();
					}
					this.sessionKey = queryParameter;
					String keyId1 = this.keyId;
					if(keyId1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg2);
						throw null;
					}
					Object[] args = new Object[0];
					LogUtils.logAssert(Strings2.stringResources.get(2356), args);
					SignView view8 = this.view;
					if(view8 == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg);
						throw null;
					}
					view8.showTransactionContent();
					ActivityHost host = this.view;
					if(host == null) {
						Intrinsics.throwUninitializedPropertyAccessException(msg);
						throw null;
					}
					host.showLoading();
					Object[] args1 = new Object[0];
					LogUtils.logAssert(Strings2.stringResources.get(2357), args1);
					// This path has no token id, so the callback receives null in its place.
					SignedEnrollmentCallback task = new SignedEnrollmentCallback(this, keyId1, null, queryParameter);
					this.dispatcher.setCallback(task);
					return;
				}
				// A Uri without the key parameter ends in description 1014.
				errorView = this.view;
				if(errorView == null) {
					Intrinsics.throwUninitializedPropertyAccessException(msg);
					throw null;
				}
				errorText = this.errorMapper.getErrorDescription(1014);
			}
			else {
				// With no Uri at all, a paused presenter re-renders the current transaction;
				// otherwise description 1015 is shown.
				if(this.paused) {
					this.showTransactionDetails();
					return;
				}
				errorView = this.view;
				if(errorView == null) {
					Intrinsics.throwUninitializedPropertyAccessException(msg);
					throw null;
				}
				errorText = this.errorMapper.getErrorDescription(1015);
			}
			errorView.showUnrecoverableError(errorText);
		}
	}

	/**
	 * Hides loading first, even when the dialog is already open and the call returns early. The
	 * flag prevents stacked PIN dialogs: it is set before showInputDialog and cleared in
	 * onPositive and at the end of onInput on either branch.
	 */
	public final void showPinDialog() {
		SignView view = this.view;
		if(view == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2344));
			throw null;
		}
		ActivityHost.LoadableDefaults.setLoading(view, false, 1, null);
		if(this.pinDialogOpen) {
			return;
		}
		this.pinDialogOpen = true;
		DialogHost dialogHost = this.dialogHelper;
		dialogHost.showInputDialog(mobile.santander.de.smartsign.R.string.sign_transaction_custom_pin_title,
				mobile.santander.de.smartsign.R.string.empty_string,
				mobile.santander.de.smartsign.R.string.sign_transaction_custom_pin_cancel,
				mobile.santander.de.smartsign.R.string.sign_transaction_custom_pin_accept, new DialogHost.InputListener() {
			@Override
			public void onPositive(DialogInterface dialogInterface) {
				Logger3 logger = LogUtils.logger;
				SignTransactionPresenter.this.pinDialogOpen = false;
			}

			@Override
			public void onInput(DialogInterface dialogInterface, String pin) {
				SignTransactionPresenter presenter = SignTransactionPresenter.this;
				Objects.requireNonNull(presenter);
				try {
					// An invalid PIN throws CryptoException here, so no signing callback is
					// set and the error dialog is shown instead.
					PinValidator.Companion.validateEmail(pin);
					presenter.signRepository.start(new StoreEncryptedValueCallback(presenter, pin));
				}
				catch(CryptoException exception) {
					SignView pinView = presenter.view;
					if(pinView == null) {
						Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(4267));
						throw null;
					}
					ActivityHost.LoadableDefaults.setLoading(pinView, false, 1, null);
					presenter.showError(exception);
				}
				SignTransactionPresenter.this.pinDialogOpen = false;
			}
		});
	}

	/**
	 * Builds the sign request from signKeyId, sign and the transaction's base64 data, then
	 * configures the shared signProcessor use case and starts it. transaction, requestId and keyId
	 * must all be set; otherwise UninitializedPropertyAccessException is thrown before the use
	 * case is touched.
	 */
	public final void signTransaction(String signKeyId, String sign) {
		RequestSignTransaction request = new RequestSignTransaction(null, null, null);
		request.setKeyId(signKeyId);
		request.setSign(sign);
		Transaction currentTransaction = this.transaction;
		if(currentTransaction == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2362));
			throw null;
		}
		request.setTransactionData(currentTransaction.getTransactionDataBase64());
		SignTransactionUseCase useCase = this.signProcessor;
		String currentRequestId = this.requestId;
		if(currentRequestId == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2361));
			throw null;
		}
		String secret = this.userPrefs.readSecretPrimary();
		String currentKeyId = this.keyId;
		if(currentKeyId == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2360));
			throw null;
		}
		// Clears loading and shows the success dialog when invoked. The use case receives it as
		// onReject.
		final class SuccessAction extends Lambda implements Thunk {
			@Override
			public Object invoke() {
				ActivityHost.LoadableDefaults.setLoading(SignTransactionPresenter.this.getView(), false, 1, null);
				SignTransactionPresenter.this.showSuccessDialog();
				return UnitResult.INSTANCE;
			}

			public SuccessAction() {
				super(0);
			}
		}
		SuccessAction successAction = new SuccessAction();
		// Opens the shared error dialog for FlowEvent.SSL_PINNING on the view's activity. The use
		// case receives it as onRetry.
		final class SslErrorAction extends Lambda implements Thunk {
			@Override
			public Object invoke() {
				SignTransactionPresenter presenter = SignTransactionPresenter.this;
				ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHelper, presenter.userPrefs, presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
				return UnitResult.INSTANCE;
			}

			public SslErrorAction() {
				super(0);
			}
		}
		SslErrorAction sslErrorAction = new SslErrorAction();
		// Handles a sign response. It clears loading, stores the session id and starts the session
		// with its expiry when session information is present, marks links as handled and bumps
		// the stored counter. Then it either shows the response's callback link or runs a
		// ScreenRefreshTask.
		RetryingRequest.Callback responseCallback = new RetryingRequest.Callback() {
			@Override
			public void onSuccess(Object result) {
				// The result must be a ResponseSignTransaction; any other type throws
				// ClassCastException.
				ResponseSignTransaction response = (ResponseSignTransaction)result;
				Intrinsics.checkNotNullParameter(response, Strings2.stringResources.get(4243));
				SignView signView = SignTransactionPresenter.this.getView();
				String callback = null;
				ActivityHost.LoadableDefaults.setLoading(signView, false, 1, null);
				SignTransactionPresenter presenter = SignTransactionPresenter.this;
				SessionInformation sessionInformation = response.getSessionInformation();
				Objects.requireNonNull(presenter);
				if(sessionInformation != null) {
					presenter.userPrefs.setToken(sessionInformation.getId());
					presenter.userPrefs.startSession(sessionInformation.getExpiresIn());
				}

				SignTransactionPresenter presenter1 = SignTransactionPresenter.this;
				LinksCallback linksCallback = response.getLinksCallback();
				if(linksCallback != null) {
					callback = linksCallback.getCallback();
				}
				presenter1.linksHandled = true;
				SessionStore sessionStore = presenter1.userPrefs;
				SharedPreferences preferences = sessionStore.preferences;
				String counterKey = Strings2.stringResources.get(4244);
				// The counter under this preference key stops at 3. A stored 2 becomes 3, a stored
				// 3 stays 3, and a missing key reads as 0 and becomes 1.
				int count = preferences.getInt(counterKey, 0);
				if(count < 3) {
					SharedPreferences.Editor editor = sessionStore.preferences.edit();
					Intrinsics.checkNotNullExpressionValue(editor, Strings2.stringResources.get(4245));
					editor.putInt(counterKey, count + 1);
					editor.apply();
				}
				ScreenRefreshTask refreshTask = new ScreenRefreshTask(presenter1);
				// When a non-blank callback is shown successfully, the refresh task is skipped. If
				// showMessage throws, control falls through to refreshTask.execute().
				if(callback != null && !StringsKt.isBlank(callback)) {
					Object callbackResult;
					try {
						Result3.Companion companion = Result3.companion;
						presenter1.getView().showMessage(callback);
						callbackResult = UnitResult.INSTANCE;
					}
					catch(Throwable throwable) {
						Result3.Companion companion = Result3.companion;
						callbackResult = ErrorHandler.createFailure(throwable);
					}

					if(Result3.exceptionOrNull(callbackResult) == null) {
						return;
					}

					Logger3 logger = LogUtils.logger;
				}

				refreshTask.execute();
			}

			@Override
			public void onError(ApiException2 error) {
				Intrinsics.checkNotNullParameter(error, Strings2.stringResources.get(4246));
				ActivityHost.LoadableDefaults.setLoading(SignTransactionPresenter.this.getView(), false, 1, null);
				if(error.errorCode != 1036) {
					SignTransactionPresenter.this.loadTransaction(false);
				}

				SignTransactionPresenter.this.handleError(error);
			}
		};
		int maxEnrollmentAttempts = SignTransactionUseCase.INITIAL_COUNT;
		DefaultRetryAction acceptAction = new DefaultRetryAction(useCase);
		Objects.requireNonNull(useCase);
		// All request state is written into the shared use case before taskCallback.accept hands
		// it over. retryCount is reset to 0 on every call, and acceptAction wraps this same use
		// case.
		useCase.callback = responseCallback;
		useCase.sessionId = currentRequestId;
		useCase.transactionId = secret;
		useCase.challenge = currentKeyId;
		useCase.onAccept = acceptAction;
		useCase.onReject = successAction;
		useCase.onRetry = sslErrorAction;
		useCase.signRequest = request;
		useCase.retryCount = 0;
		useCase.taskCallback.accept(useCase);
	}

	@Inject
	public SignTransactionPresenter(PrivateKeyFetchTask dispatcher, PrivateKeyTask transactionRepository, PrivateKeyLoader sessionManager, SignInOperation tracker, ReadTransactionsTask asyncRunner, ResourceProvider resources, SecretKeyLoader signRepository, SignTransactionUseCase signProcessor, Analytics analytics, DisableEnrollmentAction storage, EventBus eventBus, BiometricAuthenticator appConfig, CryptoHelper navigator, SessionStore userPrefs, SettingsRepository fingerprintHelper, DialogHost dialogHelper, ErrorMessages errorMapper, Signature signatureVerifier, TokenFetcher signTask, CallbackHolder securityProvider) {
		// Injected constructor. Each of the twenty dependencies is null-checked before any field
		// is assigned.
		super();
		Intrinsics.checkNotNullParameter(dispatcher, Strings2.stringResources.get(2322));
		Intrinsics.checkNotNullParameter(transactionRepository, Strings2.stringResources.get(2323));
		Intrinsics.checkNotNullParameter(sessionManager, Strings2.stringResources.get(2324));
		Intrinsics.checkNotNullParameter(tracker, Strings2.stringResources.get(2325));
		Intrinsics.checkNotNullParameter(asyncRunner, Strings2.stringResources.get(2326));
		Intrinsics.checkNotNullParameter(resources, Strings2.stringResources.get(2327));
		Intrinsics.checkNotNullParameter(signRepository, Strings2.stringResources.get(2328));
		Intrinsics.checkNotNullParameter(signProcessor, Strings2.stringResources.get(2329));
		Intrinsics.checkNotNullParameter(analytics, Strings2.stringResources.get(2330));
		Intrinsics.checkNotNullParameter(storage, Strings2.stringResources.get(2331));
		Intrinsics.checkNotNullParameter(eventBus, Strings2.stringResources.get(2332));
		Intrinsics.checkNotNullParameter(appConfig, Strings2.stringResources.get(2333));
		Intrinsics.checkNotNullParameter(navigator, Strings2.stringResources.get(2334));
		Intrinsics.checkNotNullParameter(userPrefs, Strings2.stringResources.get(2335));
		Intrinsics.checkNotNullParameter(fingerprintHelper, Strings2.stringResources.get(2336));
		Intrinsics.checkNotNullParameter(dialogHelper, Strings2.stringResources.get(2337));
		Intrinsics.checkNotNullParameter(errorMapper, Strings2.stringResources.get(2338));
		Intrinsics.checkNotNullParameter(signatureVerifier, Strings2.stringResources.get(2339));
		Intrinsics.checkNotNullParameter(signTask, Strings2.stringResources.get(2340));
		Intrinsics.checkNotNullParameter(securityProvider, Strings2.stringResources.get(2341));
		this.dispatcher = dispatcher;
		this.transactionRepository = transactionRepository;
		this.sessionManager = sessionManager;
		this.tracker = tracker;
		this.asyncRunner = asyncRunner;
		this.resources = resources;
		this.signRepository = signRepository;
		this.signProcessor = signProcessor;
		this.analytics = analytics;
		this.storage2 = storage;
		this.eventBus = eventBus;
		this.appConfig = appConfig;
		this.navigator = navigator;
		this.userPrefs = userPrefs;
		this.fingerprintHelper = fingerprintHelper;
		this.dialogHelper = dialogHelper;
		this.errorMapper = errorMapper;
		this.signatureVerifier = signatureVerifier;
		this.signTask = signTask;
		this.securityProvider = securityProvider;
	}

	/**
	 * Returns the transaction and throws UninitializedPropertyAccessException while none is set.
	 */
	public final Transaction getTransaction() {
		Transaction currentTransaction = this.transaction;
		if(currentTransaction == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2350));
			throw null;
		}
		return currentTransaction;
	}

	/**
	 * Most callbacks in this class read the view through this accessor, so they throw
	 * UninitializedPropertyAccessException if it is unset when they run.
	 */
	public final SignView getView() {
		SignView currentView = this.view;
		if(currentView == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2358));
			throw null;
		}
		return currentView;
	}

	/**
	 * Shows loading and asks the async runner for a result; both outcomes clear loading and end in
	 * a ValidationException with code 2003. On success the message is the detail of the exception
	 * passed in. On error it is the new error's message, which must be non-null or checkNotNull
	 * throws NullPointerException.
	 */
	public final void validateIdentity(final ApiException2 exception) {
		ActivityHost host = this.view;
		if(host == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(2359));
			throw null;
		}
		host.showLoading();
		this.asyncRunner.setListener(new AsyncUseCase.Callback() {
			@Override
			public void onSuccess(Object result) {
				((Boolean)result).booleanValue();
				Logger3 logger = LogUtils.logger;
				ActivityHost.LoadableDefaults.setLoading(SignTransactionPresenter.this.getView(), false, 1, null);
				SignTransactionPresenter.this.showError(new ValidationException(2003, exception.detail));
			}

			@Override
			public void onError(ApiException2 error) {
				Intrinsics.checkNotNullParameter(error, Strings2.stringResources.get(4270));
				SignTransactionPresenter.this.errorMapper.getHttpMessage(error.errorCode);
				Logger3 logger = LogUtils.logger;
				ActivityHost.LoadableDefaults.setLoading(SignTransactionPresenter.this.getView(), false, 1, null);
				SignTransactionPresenter presenter = SignTransactionPresenter.this;
				String message = error.getMessage();
				Intrinsics.checkNotNull(message);
				presenter.showError(new ValidationException(2003, message));
			}
		});
	}

	/**
	 * Text-only dialog with the mapped detail message; all other arguments use the DialogDefaults
	 * values.
	 */
	public final void showError(ApiException2 error) {
		DialogHost.DialogDefaults.showTextWithDefaults(this.dialogHelper, this.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
	}

	/**
	 * Titled dialog whose single button shows loading, dismisses the dialog when one is given and
	 * closes the screen, so acknowledging it always closes the screen.
	 */
	public final void showErrorDialog(ApiException2 error) {
		this.dialogHelper.showMessage(this.errorMapper.getTitle(error), this.errorMapper.getDetailMessage(error), new DialogHost.SingleButtonListener() {
			@Override
			public void onClick(DialogInterface dialogInterface) {
				SignTransactionPresenter.this.getView().showLoading();
				if(dialogInterface != null) {
					dialogInterface.dismiss();
				}

				SignTransactionPresenter.this.getView().closeScreen();
			}
		});
	}

	/**
	 * Success dialog whose title and message both come from view.getErrorTitle(). Its button shows
	 * loading and closes the screen, and an unset view throws before any dialog is shown.
	 */
	public final void showSuccessDialog() {
		DialogHost dialogHost = this.dialogHelper;
		SignView view = this.view;
		String msg = Strings2.stringResources.get(2363);
		if(view == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		String title = view.getErrorTitle();
		SignView view1 = this.view;
		if(view1 != null) {
			dialogHost.showMessage(title, view1.getErrorTitle(), new DialogHost.SingleButtonListener() {
				@Override
				public void onClick(DialogInterface dialogInterface) {
					SignTransactionPresenter.this.getView().showLoading();
					SignTransactionPresenter.this.getView().closeScreen();
				}
			});
			return;
		}

		Intrinsics.throwUninitializedPropertyAccessException(msg);
		throw null;
	}

	/**
	 * Holder created once in the static initializer; it has no members beyond its two
	 * constructors.
	 */
	public static final class Factory {
		private Factory() {}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
