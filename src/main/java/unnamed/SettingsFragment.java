/*
 * Settings screen that obtains an EnrollmentPresenter from a component builder, registers itself
 * as that presenter's view, and wires the toolbar, password, fingerprint, delete-account,
 * notification, analytics and language controls to presenter dialogs and callbacks. Views are
 * fetched through a lazily built id-to-view cache that is cleared when the view is torn down. The
 * presenter drives the screen back through ScreenView methods, several of which act differently
 * from their names: navigateBack and showErrorDialog set the fingerprint switch, showSuccess hides
 * the password rows, and dismissMenu hides delete-account. The host Context must implement
 * FlowActions, because onAttach casts it.
 */
package unnamed;
import kotlin.collections.ArraysKt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class SettingsFragment extends BaseFragment implements ScreenView {

    /**
     * Presenter, set by injection or by initPresenter; code that reads it throws through
     * NullChecks.throwCustomError while it is null.
     */
    @Inject
    public EnrollmentPresenter viewModel;
    /**
     * Raw map from boxed view id to View. It is created on the first findCachedView call and
     * cleared in onDestroyView and releaseViews.
     */
    public HashMap viewCache;
    /**
     * Host context cast in onAttach; the back arrow, showMenu, hideLoading and hideKeyboard
     * require it to be non-null.
     */
    public FlowActions listener;

    @Override
    public void setupViews() {
        // Makes this fragment the presenter's view. The click handlers and onResume below reach
        // this fragment through the presenter's view, so they rely on this assignment having run.
        EnrollmentPresenter viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4447));
            // If throwCustomError ever returned, throw null would still end the branch with a
            // NullPointerException.
            throw null;
        }
        Objects.requireNonNull(viewModel2);
        viewModel2.view = this;
    }

    @Override
    public void initPresenter() {
        // The builder takes the app component and the navigator from createNavigator. The
        // presenter comes from the built component's provider and replaces any injected one.
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi component = getAppComponent();
        Objects.requireNonNull(component);
        builder.dependencies = component;
        builder.activityModule = createNavigator();
        this.viewModel = ((AppComponent2) builder.build()).enrollmentPresenterProvider.get();
    }

    @Override
    public void loadData() {
        // The toolbar shows only the back arrow and the settings title; the flame and menu icons
        // are hidden.
        ImageView ivToolbarBack = (ImageView) this.findCachedView(R.id.ivToolbarBack);

        ivToolbarBack.setVisibility(View.VISIBLE);
        ((ImageView) this.findCachedView(R.id.ivToolbarBack)).setOnClickListener((View v) -> {
            // The back handler writes the static migrationDone field on SessionStore; the
            // companion check only confirms that the companion object exists.
            Objects.requireNonNull(SessionStore.companion);
            // The flag is set before going back.
            SessionStore.migrationDone = true;
            FlowActions flowActions = SettingsFragment.this.listener;
            if (flowActions == null) {
                NullChecks.throwCustomError(Strings2.StringResources.get(251));
                throw null;
            }

            // Without a listener, the back arrow throws instead of navigating.
            flowActions.goBack();
        });
        ImageView ivToolbarFlame = (ImageView) this.findCachedView(R.id.ivToolbarFlame);

        ivToolbarFlame.setVisibility(View.GONE);
        ImageView ivToolbarMenu = (ImageView) this.findCachedView(R.id.ivToolbarMenu);

        ivToolbarMenu.setVisibility(View.GONE);
        TextView tvToolbarTitle = (TextView) this.findCachedView(R.id.tvToolbarTitle);

        tvToolbarTitle.setText(this.getResources().getString(R.string.settings_title));
        ((TextView) this.findCachedView(R.id.tvChangePassword)).setOnClickListener((View v) -> {
            // Change-password only hides the keyboard, going through the presenter's view back to
            // hideKeyboard in this fragment.
            ScreenView screenView = SettingsFragment.this.requireViewModel().view;
            if (screenView == null) {
                NullChecks.throwCustomError(Strings2.StringResources.get(263));
                throw null;
            }

            screenView.hideKeyboard();
        });
        Switch swFingerprint = (Switch) this.findCachedView(R.id.swTouchId);
        // Only swTouchId is null-checked here. findCachedView returns null before the root view
        // exists or when the id is absent.
        if (swFingerprint != null) {
            swFingerprint.setOnClickListener((View view) -> {
                EnrollmentPresenter presenter = this.requireViewModel();
                Objects.requireNonNull(view, Strings2.StringResources.get(479));
                // isChecked already reflects the click, so true means the user has just switched
                // fingerprint on.
                if (((Switch) view).isChecked()) {
                    // Availability is mapped to a code. 0 shows loading and sets
                    // EnrollmentNounceKeyCallback on privateKeyFetchTask. 1 shows the
                    // not-configured dialog and unchecks the switch through navigateBack. 2 or any
                    // other code leaves the switch as it is.
                    int statusCode = com.budiyev.android.codescanner.a.b(presenter.biometric.getAvailability());
                    String message = Strings2.StringResources.get(480);
                    if (statusCode != 0) {
                        if (statusCode != 1) {
                            if (statusCode == 2) {
                                Logger3 logger = LogUtils.logger;
                            }
                        } else {
                            Logger3 logger = LogUtils.logger;
                            DialogHost.DialogDefaults.showWithDefaults(presenter.dialogHost, R.string.settings_fingerprint_not_configured_message, 0, null, 0, 0, null, 62, null);
                            ScreenView screenView = presenter.view;
                            if (screenView == null) {
                                NullChecks.throwCustomError(message);
                                throw null;
                            }

                            screenView.navigateBack();
                        }
                    } else {
                        Logger3 logger = LogUtils.logger;
                        ActivityHost activityHost = presenter.view;
                        if (activityHost == null) {
                            NullChecks.throwCustomError(message);
                            throw null;
                        }

                        activityHost.showLoading();
                        presenter.privateKeyFetchTask.setCallback(new EnrollmentNounceKeyCallback(presenter));
                    }
                } else {
                    // Switching off asks for confirmation; FingerprintDisableCallback handles the
                    // answer.
                    presenter.dialogHost.showConfirmationRes(R.string.settings_fingerprint_disable_dialog_title, R.string.settings_fingerprint_disable_dialog_message, R.string.settings_fingerprint_disable_dialog_cancel, R.string.settings_fingerprint_disable_dialog_accept, new FingerprintDisableCallback(presenter));
                }

            });

        }
        TextView tvDeleteAccount = (TextView) this.findCachedView(R.id.tvDeleteAccount);
        tvDeleteAccount.setOnClickListener((View v) -> {
            EnrollmentPresenter deletePresenter = SettingsFragment.this.requireViewModel();
            Objects.requireNonNull(deletePresenter);
            Logger3 logger = LogUtils.logger;
            // Deletion is only confirmed here; DeleteAccountCallback handles the answer.
            deletePresenter.dialogHost.showConfirmationRes(R.string.settings_delete_account_dialog_title, R.string.settings_delete_account_dialog_message, R.string.settings_delete_account_dialog_cancel, R.string.settings_delete_account_dialog_accept, new DeleteAccountCallback(deletePresenter));
        });
        ViewUtils.underline(tvDeleteAccount);
        ((Switch) this.findCachedView(R.id.swNotificationPermission)).setOnClickListener((View v) -> {
            EnrollmentPresenter notificationPresenter = SettingsFragment.this.requireViewModel();
            // The click asks for confirmation instead of changing permissions. finishScreen later
            // resets this switch from the system notification setting.
            notificationPresenter.dialogHost.showConfirmationRes(R.string.settings_notifications_permissions_dialog_title, R.string.settings_notifications_permissions_dialog_message, R.string.settings_notifications_permissions_dialog_cancel, R.string.settings_notifications_permissions_dialog_accept, new NotificationPermissionCallback(notificationPresenter));
        });

        Switch swAnalyticsEnabled = ((Switch) this.findCachedView(R.id.swAnalyticsEnabled));

        EnrollmentPresenter analyticsPresenter = this.viewModel;
        // This message string is reused for the presenter null checks in the rest of this method.
        String propertyName = Strings2.StringResources.get(4452);
        if (analyticsPresenter == null) {
            NullChecks.throwCustomError(propertyName);
            throw null;
        }

        // The initial analytics state is a boolean preference in the presenter's session store,
        // with false as the default.
        swAnalyticsEnabled.setChecked(analyticsPresenter.sessionStore.preferences.getBoolean(Strings2.StringResources.get(4453), false));
        swAnalyticsEnabled.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                EnrollmentPresenter presenter = SettingsFragment.this.requireViewModel();
                // The switch is not set here; AnalyticsCallback gets the answer, and
                // setBiometricEnabled is the method that writes this same switch.
                presenter.dialogHost.showConfirmationRes(R.string.settings_dialog_title_analytics, R.string.settings_dialog_message_analytics, R.string.settings_dialog_negative_analytics, R.string.settings_dialog_positive_analytics, new AnalyticsCallback(presenter));
            }
        });
        ArrayList adapterEntries = new ArrayList();
        EnrollmentPresenter languagePresenter = this.viewModel;
        if (languagePresenter == null) {
            NullChecks.throwCustomError(propertyName);
            throw null;
        }
        LocaleManager.Language[] languages = languagePresenter.languages;
        int count = languages.length;

        for (int index = 0; index < count; ++index) {
            LocaleManager.Language language = languages[index];
            // Labels follow the order of presenter.languages, so spinner position i stands for
            // languages[i].
            adapterEntries.add(SettingsFragment.this.getString(language.labelRes));
        }

        Spinner spnLanguage = (Spinner) findCachedView(R.id.spnFragmentSettingsLanguage);
        spnLanguage.setAdapter(new ArrayAdapter(this.requireContext(), R.layout.spinner_item_settings_language, adapterEntries));
        // The listener gets the same label list the adapter shows, so both share one position
        // mapping.
        spnLanguage.setOnItemSelectedListener(new LanguageSpinnerListener(this, adapterEntries));
        EnrollmentPresenter selectionPresenter = this.viewModel;
        if (selectionPresenter == null) {
            NullChecks.throwCustomError(propertyName);
            throw null;
        }
        // Preselects the stored language by its index in languages; indexOf gives -1 when the
        // stored value is not in the array.
        spnLanguage.setSelection(ArraysKt.indexOf(selectionPresenter.languages, selectionPresenter.sessionStore.loadMode()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy, so lookups after a new view is created search
        // that view afresh.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        EnrollmentPresenter viewModel = this.viewModel;
        if (viewModel == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4470));
            throw null;
        }


        // Uses the same availability code as the fingerprint switch. 0 shows the fingerprint rows,
        // then either unchecks the switch when the secret backup is blank or shows loading and
        // sets a SessionCallback on keyRequester. 2 hides the rows and calls storeOrRemove(null).
        // 1 shows the rows, unchecks the switch and calls storeOrRemove(null). Other codes change
        // nothing.
        switch (com.budiyev.android.codescanner.a.b(viewModel.biometric.getAvailability())) {
            case 0: {
                ScreenView screenView = viewModel.view;
                if (screenView == null) {
                    NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                    throw null;
                }

                screenView.onRetry();
                if (StringsKt.isBlank(viewModel.sessionStore.readSecretBackup())) {
                    screenView = viewModel.view;
                    if (screenView == null) {
                        NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                        throw null;
                    }

                    screenView.navigateBack();
                } else {
                    ActivityHost activityHost = viewModel.view;
                    if (activityHost == null) {
                        NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                        throw null;
                    }

                    activityHost.showLoading();
                    viewModel.keyRequester.setListener(new SessionCallback(viewModel));
                }
                break;
            }
            case 2: {
                Logger3 logger = LogUtils.logger;
                ScreenView screenView = viewModel.view;
                if (screenView == null) {
                    NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                    throw null;
                }

                screenView.hideFingerprintOptions();
                viewModel.sessionStore.storeOrRemove(null);
                break;
            }
            case 1: {
                Logger3 logger = LogUtils.logger;
                ScreenView screenView = viewModel.view;
                if (screenView == null) {
                    NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                    throw null;
                }

                screenView.onRetry();
                screenView = viewModel.view;
                if (screenView == null) {
                    NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                    throw null;
                }

                screenView.navigateBack();
                viewModel.sessionStore.storeOrRemove(null);
                break;
            }
        }

        viewModel = this.viewModel;
        if (viewModel == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4470));
            throw null;
        }

        ScreenView sessionView;
        // An invalid session hides the password rows and the fingerprint rows, even when the
        // switch block above has just shown them.
        if (!viewModel.sessionStore.isSessionValid()) {
            sessionView = viewModel.view;
            if (sessionView == null) {
                NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                throw null;
            }

            sessionView.showSuccess();
            ScreenView fingerprintView = viewModel.view;
            if (fingerprintView == null) {
                NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                throw null;
            }

            fingerprintView.hideFingerprintOptions();
        }

        // Any session state other than DONE hides the delete-account link.
        if (viewModel.sessionStore.getState() != SessionStore.SessionState.DONE) {
            sessionView = viewModel.view;
            if (sessionView == null) {
                NullChecks.throwCustomError(Strings2.StringResources.get(4471));
                throw null;
            }

            sessionView.dismissMenu();
        }

        // Runs last on every resume, so the notification switch is re-read from the system each
        // time.
        this.finishScreen();
    }

    @Override
    public void hideLoading() {
        // Only requires the listener to be set; the inherited hideLoading(boolean) overload does
        // the work.
        FlowActions flowActions = this.listener;
        if (flowActions == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4442));
            throw null;
        }

        hideLoading(false);
    }

    @Override
    public void showErrorDialog() {
        // Re-checks the fingerprint switch, the counterpart of navigateBack in this fragment.
        Switch swFingerprint = (Switch) this.findCachedView(R.id.swTouchId);
        if (swFingerprint != null) {
            swFingerprint.setChecked(true);
        }

    }

    @Override
    public void setBiometricEnabled(boolean shouldSet) {
        // Sets the analytics switch, not the fingerprint one.
        Switch swAnalyticsEnabled = ((Switch) this.findCachedView(R.id.swAnalyticsEnabled));
        swAnalyticsEnabled.setChecked(shouldSet);
    }

    @Override
    public void showMenu() {
        FlowActions flowActions = this.listener;
        if (flowActions == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4444));
            throw null;
        }

        // The menu belongs to the screen settings was opened from, so showing it means going back.
        flowActions.goBack();
    }

    @Override
    public void dismissMenu() {
        TextView tvDeleteAccount = (TextView) this.findCachedView(R.id.tvDeleteAccount);
        // Hides the delete-account link; onResume calls this when the session state is not DONE.
        tvDeleteAccount.setVisibility(View.GONE);
    }

    @Override
    public void navigateBack() {
        // Unchecks the fingerprint switch and does not leave the screen.
        Switch swFingerprint = (Switch) this.findCachedView(R.id.swTouchId);
        if (swFingerprint != null) {
            swFingerprint.setChecked(false);
        }

    }

    @Override
    public void releaseViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    /**
     * Returns null without caching while there is no root view. Otherwise the result of
     * findViewById is cached under the id; a cached null is looked up again next time, because get
     * returns null for it.
     */
    public View findCachedView(int viewId) {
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

    @Override
    public void hideFingerprintOptions() {
        // Hides the five fingerprint views that onRetry shows again.
        View separator1 = findCachedView(R.id.enableFingerprintSettingsSeparator1);
        separator1.setVisibility(View.GONE);
        View separator2 = findCachedView(R.id.enableFingerprintSettingsSeparator2);
        separator2.setVisibility(View.GONE);

        TextView tvFragmentSettingsFingerprintLabel = ((TextView) this.findCachedView(R.id.tvFragmentSettingsFingerprintLabel));
        tvFragmentSettingsFingerprintLabel.setVisibility(View.GONE);

        Switch swFingerprint = (Switch) this.findCachedView(R.id.swTouchId);
        if (swFingerprint != null) {
            swFingerprint.setVisibility(View.GONE);
        }

        TextView tvFingerprintInfo = (TextView) this.findCachedView(R.id.tvFingerprintInfo);
        tvFingerprintInfo.setVisibility(View.GONE);
    }

    /**
     * Gives the click handlers a non-null presenter, throwing through NullChecks when none is set
     * yet.
     */
    public final EnrollmentPresenter requireViewModel() {
        EnrollmentPresenter presenter = this.viewModel;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4459));
            throw null;
        }

        return presenter;
    }

    @Override
    public String getTitle() {
        // Title, subtitle and message come from the biometric enable strings, but the title uses
        // the button label and the message uses the title string.
        String title = this.getString(R.string.biometric_settings_enable_button_label);
        return title;
    }

    @Override
    public void onRetry() {
        // Makes the fingerprint separators, label, switch and info visible again, reversing
        // hideFingerprintOptions.
        View separator1 = findCachedView(R.id.enableFingerprintSettingsSeparator1);
        separator1.setVisibility(View.VISIBLE);

        View separator2 = findCachedView(R.id.enableFingerprintSettingsSeparator2);
        separator2.setVisibility(View.VISIBLE);
        TextView tvFragmentSettingsFingerprintLabel = ((TextView) this.findCachedView(R.id.tvFragmentSettingsFingerprintLabel));
        tvFragmentSettingsFingerprintLabel.setVisibility(View.VISIBLE);

        Switch swFingerprint = (Switch) this.findCachedView(R.id.swTouchId);
        if (swFingerprint != null) {
            swFingerprint.setVisibility(View.VISIBLE);
        }
        TextView tvFingerprintInfo = (TextView)this.findCachedView(R.id.tvFingerprintInfo);
        tvFingerprintInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public String getSubtitle() {
        String subtitle = this.getString(R.string.biometric_settings_enable_description);
        return subtitle;
    }

    @Override
    public String getMessage() {
        String message = this.getString(R.string.biometric_settings_enable_title);
        return message;
    }

    @Override
    public void showSuccess() {
        // Hides the password label and the change-password link; onResume calls this when the
        // session is not valid.
        TextView tvFragmentSettingsPasswordLabel = (TextView) this.findCachedView(R.id.tvFragmentSettingsPasswordLabel);

        tvFragmentSettingsPasswordLabel.setVisibility(View.GONE);
        TextView tvChangePassword = (TextView) this.findCachedView(R.id.tvChangePassword);

        tvChangePassword.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings2.StringResources.get(4469));
        // A host that does not implement FlowActions fails here with ClassCastException, before
        // super.onAttach runs.
        this.listener = (FlowActions) context;
        super.onAttach(context);
    }

    @Override
    public void hideKeyboard() {
        FlowActions flowActions = this.listener;
        if (flowActions == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4472));
            throw null;
        }

        // The keyboard itself is hidden by the base activity.
        getBaseActivity().hideKeyboard();
    }

    @Override
    public void finishScreen() {

        Switch swNotificationPermission = (Switch) this.findCachedView(R.id.swNotificationPermission);
        Activity activity = this.getActivity();
        NullChecks.checkNotNull(activity);
        // The checked state mirrors whether notifications are enabled for the app, as reported by
        // NotificationManagerCompat.
        swNotificationPermission.setChecked(NotificationManagerCompat.from(activity.getApplicationContext()).areNotificationsEnabled());
    }


}
