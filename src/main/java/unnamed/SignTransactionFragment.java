/*
 * Android fragment that the sign-transaction presenter drives through the SignView interface. The
 * presenter calls the show and hide methods to switch among the content, error and
 * unrecoverable-error layouts, pick an icon, set up buttons and fill the header and field lists,
 * and button clicks lead back into the presenter or to navigation on the host StepListener. The
 * lifecycle sets the order: onAttach captures the host, onStart attaches the view to the presenter
 * and reads the mode argument, and onPause saves the current request. onResume then either renders
 * a fixed finished screen (mode 2) or restarts the presenter flow (modes 0 and 1). Every view
 * lookup goes through an id-keyed cache that is cleared when the view hierarchy goes away.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;

/**
 * Sign transaction flow main screen.
 */
public final class SignTransactionFragment extends BaseFragment implements SignView {

    /**
     * Injected by initPresenter; the methods that use it raise an error through NullChecks if it
     * is still unset.
     */
    @Inject
    public SignTransactionPresenter presenter;
    /**
     * The attached context cast to StepListener in onAttach; closeScreen, retry, dismiss and
     * showMessage all forward to it.
     */
    public StepListener host;
    /**
     * Screen mode read from the arguments in onStart. It is null without arguments and -1 when the
     * key is missing; only 0, 1 and 2 get special handling in onPause, onResume and onBackPressed.
     */
    public Integer mode;
    /**
     * Request captured in onPause (modes 0 and 1) and compared with the current request in
     * onResume to decide whether links must be handled again.
     */
    public TransactionToken savedRequest;
    /**
     * Lazily created map from view id to the view found for it, filled by findViewCached and
     * cleared in releaseViews and onDestroyView.
     */
    public HashMap viewCache;

    public SignTransactionFragment() {
    }

    /**
     * Sets useDefaultFlow on the hosting BaseActivity. A missing activity or a failed cast is
     * caught and wrapped into a failure result that is not used, so these cases do not reach the
     * caller.
     */
    @Override public void enableLoading() {
        try {
            Result3.Companion companion = Result3.companion;
            FragmentActivity activity = SignTransactionFragment.this.getActivity();
            if (activity == null) {
                throw new NullPointerException(StringResources.Lookup.get(5946));
            } else {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.useDefaultFlow = true;
                UnitResult unit = UnitResult.INSTANCE;
                companion = Result3.companion;
            }
        } catch (Throwable error) {
            Result3.Companion companion = Result3.companion;
            ErrorHandler.createFailure(error);
            companion = Result3.companion;
        }
    }

    /**
     * Mirror of enableLoading that sets useDefaultFlow to false, with the same catch-all handling.
     */
    @Override public void disableLoading() {
        try {
            Result3.Companion companion = Result3.companion;
            FragmentActivity activity = SignTransactionFragment.this.getActivity();
            if (activity == null) {
                throw new NullPointerException(StringResources.Lookup.get(5950));
            } else {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.useDefaultFlow = false;
                UnitResult unit = UnitResult.INSTANCE;
                companion = Result3.companion;
            }
        } catch (Throwable error) {
            Result3.Companion companion = Result3.companion;
            ErrorHandler.createFailure(error);
            companion = Result3.companion;
        }
    }

    /**
     * The context must implement StepListener; otherwise the cast throws a ClassCastException
     * during attach.
     */
    @Override public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, StringResources.Lookup.get(5961));
        super.onAttach(context);
        this.host = (StepListener) context;
    }

    /**
     * Before onAttach, host is null and throwCustomError is raised. The throw null after it stops
     * the method if that helper were to return.
     */
    @Override public void closeScreen() {
        StepListener host = this.host;
        if (host == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5972));
            throw null;
        }
        host.onClose();
    }

    @Override public void retry() {
        StepListener host = this.host;
        if (host == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5971));
            throw null;
        }
        host.navigateToLogin();
    }

    @Override public void dismiss() {
        StepListener host = this.host;
        if (host == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5960));
            throw null;
        }
        host.navigateToDisconnected();
    }

    @Override public void showMessage(String message) {
        StepListener host = this.host;
        if (host == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5955));
            throw null;
        }
        host.onMessage(message);
    }

    /**
     * Reveals the info text and sets its message. showHeaders and showFields hide this same view
     * again.
     */
    @Override public void showInfoMessage(String infoMessage) {
        TextView tvInfoMessageText = (TextView) this.findViewCached(R.id.tvInfoMessageText);
        if (tvInfoMessageText != null) {
            tvInfoMessageText.setVisibility(View.VISIBLE);
        }

        if (tvInfoMessageText != null) {
            tvInfoMessageText.setText(infoMessage);
        }

    }

    /**
     * Returns false when the fragment has no context instead of querying the notification manager.
     */
    public boolean areNotificationsEnabled() {
        Context context = this.context;
        return context != null ? NotificationManagerCompat.from(context).areNotificationsEnabled() : false;
    }

    /**
     * Stops loading, switches to the unrecoverable-error layout with the notification-denied text,
     * and then shows the permission button whose click handler loadData installs.
     */
    @Override public void showNotificationDenied() {
        ActivityHost.LoadableDefaults.setLoading(this, false, 1, null);
        String message = this.getString(R.string.sign_transaction_notification_deny_msg);
        this.showUnrecoverableError(message);
        TextView goToNotificationPermissionBtn = (TextView) this.findViewCached(R.id.goToNotificationPermissionBtn);
        if (goToNotificationPermissionBtn != null) {
            goToNotificationPermissionBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The UI work is posted through runOnUiThread, so this can be called from a non-UI thread.
     * Without an activity, nothing is shown and only the logger reference is read.
     */
    @Override public void showTimeoutError() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    ActivityHost.LoadableDefaults.setLoading(SignTransactionFragment.this, false, 1, null);
                    String message = SignTransactionFragment.this.getString(R.string.sign_transaction_notification_timeout_msg);
                    SignTransactionFragment.this.showUnrecoverableError(message);
                }
            });
        } else {
            Logger3 logger = LogUtils.logger;
        }
    }

    /**
     * Modes 0 and 1 ask for confirmation through the presenter's postpone dialog, and any other
     * mode closes the screen at once. For example, mode 2, mode -1 and a null mode all reach
     * closeScreen.
     */
    @Override public void onBackPressed() {
        if (this.mode == null || this.mode != 1) {
            if (this.mode == null || this.mode != 0) {
                this.closeScreen();
                return;
            }
        }

        SignTransactionPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5962));
            throw null;
        }

        presenter.dialogHelper.showConfirmationRes(R.string.sign_transaction_postpone_title, R.string.sign_transaction_postpone_description,
                R.string.sign_transaction_postpone_negative_action, R.string.sign_transaction_postpone_positive_action,
                new PostponeConfirmedAction(presenter));
    }

    /**
     * Makes the close icon open the same postpone confirmation as the back button in modes 0 and
     * 1. The presenter is resolved at click time through requirePresenter.
     */
    @Override public void setCloseClickListener() {
        ImageView ivClosePendingTransaction = (ImageView) this.findViewCached(R.id.ivClosePendingTransaction);
        if (ivClosePendingTransaction != null) {
            ivClosePendingTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SignTransactionPresenter presenter = SignTransactionFragment.this.requirePresenter();
                    presenter.dialogHelper.showConfirmationRes(R.string.sign_transaction_postpone_title, R.string.sign_transaction_postpone_description,
                            R.string.sign_transaction_postpone_negative_action,
                            R.string.sign_transaction_postpone_positive_action, new PostponeConfirmedAction(presenter));
                }
            });
        }
    }

    /**
     * Replaces any earlier close-icon listener, such as the one from setCloseClickListener, with a
     * direct closeScreen.
     */
    @Override public void setCloseAction() {
        ImageView ivClosePendingTransaction = (ImageView) this.findViewCached(R.id.ivClosePendingTransaction);
        if (ivClosePendingTransaction != null) {
            ivClosePendingTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SignTransactionFragment.this.closeScreen();
                }
            });
        }
    }

    /**
     * The four screen sections are switched together: showTransactionContent shows only the
     * details, showErrorState shows the error and reload sections, and showUnrecoverableError
     * shows the error and unrecoverable sections. Each missing view is skipped.
     */
    @Override public void showTransactionContent() {
        ConstraintLayout transactionDetailContentLL = (ConstraintLayout) this.findViewCached(R.id.transactionDetailContentLL);
        if (transactionDetailContentLL != null) {
            transactionDetailContentLL.setVisibility(View.VISIBLE);
        }

        LinearLayout errorContentLL = (LinearLayout) this.findViewCached(R.id.errorContentLL);
        if (errorContentLL != null) {
            errorContentLL.setVisibility(View.GONE);
        }

        LinearLayout reloadLL = (LinearLayout) this.findViewCached(R.id.reloadLL);
        if (reloadLL != null) {
            reloadLL.setVisibility(View.GONE);
        }

        LinearLayout unrecoverableErrorLL = (LinearLayout) this.findViewCached(R.id.unrecoverableErrorLL);
        if (unrecoverableErrorLL != null) {
            unrecoverableErrorLL.setVisibility(View.GONE);
        }

    }

    @Override public void showErrorState() {
        ConstraintLayout transactionDetailContentLL = (ConstraintLayout) this.findViewCached(R.id.transactionDetailContentLL);
        if (transactionDetailContentLL != null) {
            transactionDetailContentLL.setVisibility(View.GONE);
        }

        LinearLayout layout = (LinearLayout) this.findViewCached(R.id.errorContentLL);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        layout = (LinearLayout) this.findViewCached(R.id.reloadLL);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        layout = (LinearLayout) this.findViewCached(R.id.unrecoverableErrorLL);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * Hides reload so the only way forward is the unrecoverable button, which loadData wires to
     * closeScreen. A null message falls back to the generic error string.
     */
    @Override public void showUnrecoverableError(String errorMessage) {
        ConstraintLayout transactionDetailContentLL = (ConstraintLayout) this.findViewCached(R.id.transactionDetailContentLL);
        if (transactionDetailContentLL != null) {
            transactionDetailContentLL.setVisibility(View.GONE);
        }

        LinearLayout layout = (LinearLayout) this.findViewCached(R.id.errorContentLL);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        layout = (LinearLayout) this.findViewCached(R.id.reloadLL);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }

        layout = (LinearLayout) this.findViewCached(R.id.unrecoverableErrorLL);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        TextView unrecoverableErrorTV = (TextView) this.findViewCached(R.id.unrecoverableErrorTV);
        if (unrecoverableErrorTV != null) {
            unrecoverableErrorTV.setText(errorMessage == null
                    ? this.getString(R.string.sign_transaction_error_generic_message) : errorMessage);
        }

    }

    @Override public void setHeader(String header) {
        TextView tvItemTransactionHeader = (TextView) this.findViewCached(R.id.tvItemTransactionHeader);
        if (tvItemTransactionHeader != null) {
            tvItemTransactionHeader.setText(header);
        }

    }

    /**
     * A non-empty map shows the separator and header list and binds a HeaderAdapter over the
     * entries. An empty map hides both. In both cases the info message is hidden.
     */
    @Override public void showHeaders(LinkedHashMap<String, String> headers) {
        NullChecks.checkParameterNotNull(headers, StringResources.Lookup.get(5956));
        TextView tvInfoMessageText = (TextView) this.findViewCached(R.id.tvInfoMessageText);
        if (tvInfoMessageText != null) {
            ViewKt.setGone(tvInfoMessageText, true);
        }

        if (headers.size() > 0) {
            View vItemHeaderDetailsSeparator = this.findViewCached(R.id.vItemHeaderDetailsSeparator);
            if (vItemHeaderDetailsSeparator != null) {
                ViewKt.setVisible(vItemHeaderDetailsSeparator, true);
            }

            ListView lvItemHeaderDetails = (ListView) this.findViewCached(R.id.lvItemTransactionHeaders);
            if (lvItemHeaderDetails != null) {
                ViewKt.setVisible(lvItemHeaderDetails, true);
            }

            ListView listView = (ListView) this.findViewCached(R.id.lvItemTransactionHeaders);
            if (listView != null) {
                Context context = this.requireContext();
                NullChecks.checkNotNullFormatted(context, StringResources.Lookup.get(5957));
                // Copies the entries into an array in the LinkedHashMap's insertion order, so the
                // headers appear in the order they were put. For example, {"A"->"1","B"->"2"}
                // gives rows A then B.
                Collection entries = headers.entrySet();
                NullChecks.checkNotNullFormatted(entries, StringResources.Lookup.get(5958));
                Object[] array = entries.toArray(new Map.Entry[0]);
                NullChecks.checkNotNullMessage(array, StringResources.Lookup.get(5959));
                Map.Entry[] entryArray = (Map.Entry[]) array;
                listView.setAdapter(new HeaderAdapter(context, entryArray));
            }
        } else {
            ListView lvItemHeaderDetails = (ListView) this.findViewCached(R.id.lvItemTransactionHeaders);
            if (lvItemHeaderDetails != null) {
                ViewKt.setGone(lvItemHeaderDetails, true);
            }

            View vItemHeaderDetailsSeparator = this.findViewCached(R.id.vItemHeaderDetailsSeparator);
            if (vItemHeaderDetailsSeparator != null) {
                ViewKt.setGone(vItemHeaderDetailsSeparator, true);
            }
        }

    }

    /**
     * Works like showHeaders for the field list with an ItemDetailFieldAdapter. The empty branch
     * also hides the separator shared with the headers, so empty fields hide it even after
     * non-empty headers showed it.
     */
    @Override public void showFields(LinkedHashMap<String, String> fields) {
        NullChecks.checkParameterNotNull(fields, StringResources.Lookup.get(5967));
        TextView tvInfoMessageText = (TextView) this.findViewCached(R.id.tvInfoMessageText);
        if (tvInfoMessageText != null) {
            ViewKt.setGone(tvInfoMessageText, true);
        }

        if (fields.size() > 0) {
            ListView listView = (ListView) this.findViewCached(R.id.lvItemTransactionFields);
            if (listView != null) {
                ViewKt.setVisible(listView, true);
            }

            listView = (ListView) this.findViewCached(R.id.lvItemTransactionFields);
            if (listView != null) {
                Context context = this.requireContext();
                NullChecks.checkNotNullFormatted(context, StringResources.Lookup.get(5968));
                Collection entries = fields.entrySet();
                NullChecks.checkNotNullFormatted(entries, StringResources.Lookup.get(5969));
                Object[] array = entries.toArray(new Map.Entry[0]);
                NullChecks.checkNotNullMessage(array, StringResources.Lookup.get(5970));
                Map.Entry[] entryArray = (Map.Entry[]) array;
                listView.setAdapter(new ItemDetailFieldAdapter(context, entryArray));
            }
        } else {
            ListView lvItemDetail = (ListView) this.findViewCached(R.id.lvItemTransactionFields);
            if (lvItemDetail != null) {
                ViewKt.setGone(lvItemDetail, true);
            }

            View vItemHeaderDetailsSeparator = this.findViewCached(R.id.vItemHeaderDetailsSeparator);
            if (vItemHeaderDetailsSeparator != null) {
                ViewKt.setGone(vItemHeaderDetailsSeparator, true);
            }
        }

    }

    /**
     * Relabels the accept button and replaces its click listener with closeScreen, which overrides
     * the listener that showAcceptButton installs.
     */
    @Override public void showDoneButton() {
        TextView acceptB = (TextView) this.findViewCached(R.id.acceptB);
        if (acceptB != null) {
            acceptB.setText(this.getString(R.string.sign_transaction_button));
        }

        acceptB = (TextView) this.findViewCached(R.id.acceptB);
        if (acceptB != null) {
            acceptB.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SignTransactionFragment.this.closeScreen();
                }
            });
        }

    }

    /**
     * hideCancelButton and showCancelButton only toggle visibility; the cancel click handler
     * itself comes from loadData.
     */
    @Override public void hideCancelButton() {
        TextView cancelB = (TextView) this.findViewCached(R.id.cancelB);
        if (cancelB != null) {
            ViewKt.setGone(cancelB, true);
        }

    }

    @Override public void showCancelButton() {
        TextView cancelB = (TextView) this.findViewCached(R.id.cancelB);
        if (cancelB != null) {
            ViewKt.setVisible(cancelB, true);
        }

    }

    /**
     * On click, the presenter's view shows loading, and then an AcceptTransactionAction is
     * registered with the presenter's security provider. A null view on the presenter is raised
     * through throwCustomError before either step.
     */
    @Override public void showAcceptButton() {
        TextView acceptB = (TextView) this.findViewCached(R.id.acceptB);
        if (acceptB != null) {
            acceptB.setText(this.getString(R.string.sign_transaction_accept));
            acceptB.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SignTransactionPresenter presenter = SignTransactionFragment.this.requirePresenter();
                    ActivityHost view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(StringResources.Lookup.get(6633));
                        throw null;
                    }
                    view.showLoading();
                    presenter.securityProvider.register(new AcceptTransactionAction(presenter));
                }
            });
        }

    }

    /**
     * The four icon methods only swap the drawable on the same home icon view; the last one called
     * wins.
     */
    @Override public void showCardIcon() {
        ImageView ivItemTransactionHomeIcon = (ImageView) this.findViewCached(R.id.ivItemTransactionHomeIcon);
        if (ivItemTransactionHomeIcon != null) {
            ivItemTransactionHomeIcon.setImageResource(R.drawable.ic_card);
        }

    }

    @Override public void showTransactionIcon() {
        ImageView ivItemTransactionHomeIcon = (ImageView) this.findViewCached(R.id.ivItemTransactionHomeIcon);
        if (ivItemTransactionHomeIcon != null) {
            ivItemTransactionHomeIcon.setImageResource(R.drawable.ic_transactions);
        }

    }

    @Override public void showDocumentIcon() {
        ImageView ivItemTransactionHomeIcon = (ImageView) this.findViewCached(R.id.ivItemTransactionHomeIcon);
        if (ivItemTransactionHomeIcon != null) {
            ivItemTransactionHomeIcon.setImageResource(R.drawable.ic_document);
        }

    }

    @Override public void showAuthorizationIcon() {
        ImageView ivItemTransactionHomeIcon = (ImageView) this.findViewCached(R.id.ivItemTransactionHomeIcon);
        if (ivItemTransactionHomeIcon != null) {
            ivItemTransactionHomeIcon.setImageResource(R.drawable.ic_authorization);
        }

    }

    /**
     * Installs the click handlers for the cancel, retry, unrecoverable-error and
     * notification-permission buttons. Views that are not found yet are skipped, so this needs the
     * view hierarchy to exist.
     */
    @Override public void loadData() {
        TextView cancelB = (TextView) this.findViewCached(R.id.cancelB);
        if (cancelB != null) {
            cancelB.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SignTransactionPresenter presenter = SignTransactionFragment.this.requirePresenter();
                    presenter.dialogHelper.showConfirmationRes(R.string.sign_transaction_cancel_confirm_dialog_title,
                            R.string.sign_transaction_cancel_confirm_dialog_message,
                            R.string.sign_transaction_cancel_confirm_dialog_abort,
                            R.string.sign_transaction_cancel_confirm_dialog_confirm, new ConfirmCancelAction(presenter));
                }
            });
        }

        TextView retryB = (TextView) this.findViewCached(R.id.retryB);
        if (retryB != null) {
            retryB.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Retry restarts the whole presenter flow rather than calling this fragment's
                    // retry method, which navigates to login.
                    SignTransactionFragment.this.requirePresenter().startFlow();
                }
            });
        }

        TextView unrecoverableErrorBtn = (TextView) this.findViewCached(R.id.unrecoverableErrorBtn);
        if (unrecoverableErrorBtn != null) {
            unrecoverableErrorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SignTransactionFragment.this.closeScreen();
                }
            });
        }

        TextView goToNotificationPermissionBtn = (TextView) this.findViewCached(R.id.goToNotificationPermissionBtn);
        if (goToNotificationPermissionBtn != null) {
            goToNotificationPermissionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The screen is closed first, and the context is read afterwards. If the
                    // fragment has no context by then, the package activity is not started.
                    SignTransactionFragment.this.closeScreen();
                    Context context = SignTransactionFragment.this.context;
                    if (context != null) {
                        FragmentNavigator.Companion.startPackageActivity(context);
                    }

                }
            });
        }

    }

    /**
     * Attaches this fragment to the presenter; onStart does the same on every start.
     */
    @Override public void setupViews() {
        SignTransactionPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5948));
            throw null;
        }

        presenter.attachView(this);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_sign_transaction;
    }

    /**
     * Used by the click handlers so that a missing presenter raises an error through NullChecks
     * instead of a plain null dereference.
     */
    public final SignTransactionPresenter requirePresenter() {
        SignTransactionPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5949));
            throw null;
        }

        return presenter;
    }

    /**
     * The biometric title, description and button label, and the error title, are resource strings
     * that are checked as non-null before they are returned.
     */
    @Override public String getBiometricTitle() {
        String string = this.getString(R.string.biometric_sign_transaction_title);
        NullChecks.checkNotNullFormatted(string, StringResources.Lookup.get(5953));
        return string;
    }

    @Override public String getBiometricDescription() {
        String string = this.getString(R.string.biometric_sign_transaction_description);
        NullChecks.checkNotNullFormatted(string, StringResources.Lookup.get(5952));
        return string;
    }

    @Override public String getBiometricButtonLabel() {
        String string = this.getString(R.string.biometric_sign_transaction_button_label);
        NullChecks.checkNotNullFormatted(string, StringResources.Lookup.get(5951));
        return string;
    }

    @Override public String getErrorTitle() {
        String string = this.getResources().getString(R.string.sign_transaction_error_generic_title);
        NullChecks.checkNotNullFormatted(string, StringResources.Lookup.get(5954));
        return string;
    }

    /**
     * Clears only the id cache; the views themselves stay in place.
     */
    @Override public void releaseViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Clears the cache so that views from the destroyed hierarchy are not returned after the view
     * is recreated.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Only modes 0 and 1 remember the request, and other modes return early. getRequest yields
     * null when the token or its ids are missing.
     */
    @Override public void onPause() {
        super.onPause();
        if (this.mode == null || this.mode != 1) {
            if (this.mode == null || this.mode != 0) {
                return;
            }
        }

        this.savedRequest = this.getRequest();
    }

    /**
     * Mode 2 draws a fixed finished screen: no loading, no cancel button, a close action, a done
     * button, empty lists, and a header and info text taken from the message argument. Modes 0 and
     * 1 handle the links state and then restart the flow. Any other mode, including -1 or null,
     * does nothing more.
     */
    @Override public void onResume() {
        super.onResume();
        Integer mode = this.mode;
        String viewKey = StringResources.Lookup.get(5963);
        String presenterKey = StringResources.Lookup.get(5964);
        if (mode == null || mode != 1) {
            if (this.mode == null || this.mode != 0) {
                if (this.mode == null || this.mode != 2) {
                    return;
                }

                // Every step re-reads presenter.view and raises an error through NullChecks if it
                // is null, so the view must have been attached, as onStart does before onResume.
                SignTransactionPresenter presenter = this.presenter;
                if (presenter == null) {
                    NullChecks.throwCustomError(presenterKey);
                    throw null;
                }

                ActivityHost host = presenter.view;
                if (host == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                ActivityHost.LoadableDefaults.setLoading(host, false, 1, null);

                SignView view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                view.hideCancelButton();

                view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                view.setCloseAction();

                view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                view.showDoneButton();

                view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                // Passing empty maps takes the hide branches of showHeaders and showFields, which
                // removes both lists and the separator.
                view.showHeaders(new LinkedHashMap<>());

                view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                view.showFields(new LinkedHashMap<>());

                view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                // The header is set only when the title is non-null. The info message is shown
                // whenever a message argument exists, and getTransactionArgument only returns one
                // whose title and message are both non-null.
                DialogMessage message = view.getTransactionArgument();
                if (message != null) {
                    String header = message.title;
                    if (header != null) {
                        SignView headerView = presenter.view;
                        if (headerView == null) {
                            NullChecks.throwCustomError(viewKey);
                            throw null;
                        }
                        headerView.setHeader(header);
                    }

                    SignView infoView = presenter.view;
                    if (infoView == null) {
                        NullChecks.throwCustomError(viewKey);
                        throw null;
                    }
                    infoView.showInfoMessage(message.message);
                }

                view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                ActivityHost.LoadableDefaults.setLoading(view, false, 1, null);
                return;
            }
        }

        // Modes 0 and 1 reach this point.
        SignTransactionPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(presenterKey);
            throw null;
        }

        // When the links were already handled, a paused presenter leads to dismiss (navigate to
        // disconnected), and otherwise the screen is closed. The flow is still started below in
        // both cases.
        if (presenter.linksHandled) {
            if (presenter.paused) {
                SignView view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                view.dismiss();
            } else {
                presenter.paused = false;
                SignView view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewKey);
                    throw null;
                }
                view.closeScreen();
            }
        }

        // If NullChecks.areEqual is false for the saved and current request, linksHandled is reset so the flow
        // treats the new request's links as unhandled. A null saved request against a token counts
        // as different.
        if (!NullChecks.areEqual(this.savedRequest, this.getRequest())) {
            presenter = this.presenter;
            if (presenter == null) {
                NullChecks.throwCustomError(presenterKey);
                throw null;
            }

            presenter.linksHandled = false;
        }

        presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(presenterKey);
            throw null;
        }

        // Runs on every mode 0 or 1 resume, after linksHandled may have been reset above.
        presenter.startFlow();
    }

    /**
     * Attaching here comes before onResume uses presenter.view. With arguments but no mode key,
     * the mode is -1; with no arguments, it is null.
     */
    @Override public void onStart() {
        super.onStart();
        SignTransactionPresenter presenter = this.presenter;
        Integer noMode = null;
        if (presenter == null) {
            NullChecks.throwCustomError(StringResources.Lookup.get(5966));
            throw null;
        }

        presenter.attachView(this);
        Bundle arguments = this.getArguments();
        this.mode = arguments != null ? Integer.valueOf(arguments.getInt(StringResources.Lookup.get(7544), -1)) : noMode;
    }

    /**
     * A token counts only when both transactionId and tokenId are non-null; otherwise null is
     * returned, and onResume compares that null with the saved request.
     */
    @Override public TransactionToken getRequest() {
        Bundle args = this.getArguments();
        TransactionToken request = null;
        if (args != null) {
            String tokenKey = StringResources.Lookup.get(7543);
            TransactionToken token = (TransactionToken) args.getParcelable(tokenKey);
            if (token != null && token.transactionId != null && token.tokenId != null) {
                request = token;
            }
        }

        return request;
    }

    /**
     * Reads the activity intent's data URI and then clears it, so each URI is returned once. A
     * second call returns null, as does a missing activity or intent.
     */
    @Override public Uri getIntentData() {
        Activity activity = this.getActivity();
        Intent intent;
        Uri data;
        if (activity != null && (intent = activity.getIntent()) != null) {
            data = intent.getData();
        } else {
            data = null;
        }

        Activity currentActivity = this.getActivity();
        if (currentActivity != null) {
            Intent currentIntent = currentActivity.getIntent();
            if (currentIntent != null) {
                currentIntent.setData((Uri) null);
            }
        }

        return data;
    }

    /**
     * Returns the parcelable message only when both its message and its title are non-null;
     * otherwise null.
     */
    @Override public DialogMessage getTransactionArgument() {
        Bundle args = this.getArguments();
        DialogMessage message = null;
        if (args != null) {
            String messageKey = StringResources.Lookup.get(7547);
            DialogMessage argument = (DialogMessage) args.getParcelable(messageKey);
            if (argument != null && argument.message != null && argument.title != null) {
                message = argument;
            }
        }

        return message;
    }

    /**
     * Before the root view exists, this returns null without caching anything. A null result from
     * findViewById is stored as null, and because null counts as a miss, a later call looks the id
     * up again. A found view is served from the map until the cache is cleared.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Builds a component from the app component and this fragment's navigator and takes a new
     * presenter from its provider, replacing any earlier instance.
     */
    @Override public void initPresenter() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = this.createNavigator();
        this.presenter = ((AppComponent2) builder.build()).signTransactionPresenterProvider.get();
    }

    static {
        // Creates a Companion instance at class load and keeps no reference to it.
        new Companion(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
