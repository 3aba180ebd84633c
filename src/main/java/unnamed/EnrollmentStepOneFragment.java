/*
 * Shows the first enrollment step: a challenge text, a signature input, and Next and
 * alternative-path buttons, all driven through the injected EnrollmentState. initPresenter builds
 * the dependency graph and obtains the state. setupViews and onStart bind this fragment as the
 * state's view, and loadData then fills the screen and attaches the listeners. Next is enabled
 * only while the input is not blank, and a click validates the input as a TAN before a key is
 * requested. Views are looked up once and cached by id until the hierarchy is released, and
 * results go to the host through ResultListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.CustomerChallenge;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class EnrollmentStepOneFragment extends BaseFragment implements EnrollmentScreen {
    @Inject
    public EnrollmentState presenter;
    /**
     * Maps view ids to looked-up views. findCachedView builds it lazily, and it is cleared when
     * the view hierarchy goes away.
     */
    public HashMap viewCache_EnrollmentStepOneFragment;
    /**
     * The host context, cast in onAttach.
     */
    public ResultListener listener;

    @Override
    public void setupViews() {
        EnrollmentState p = this.presenter;
        p.view = this;
    }

    @Override
    public void initPresenter() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponentApi = this.getAppComponent();
        // The app component must be available; requireNonNull throws otherwise.
        Objects.requireNonNull(appComponentApi);
        builder.dependencies = appComponentApi;
        builder.activityModule = this.createNavigator();
        // Replaces any injected instance with a fresh one from the built component.
        presenter = ((AppComponent2) builder.build()).enrollmentStateProvider.get();
    }

    @Override
    public void loadData() {
        EnrollmentState state = this.presenter;
        String signature = null;
        Bundle trackingParams = state.trackingParams;
        CustomerChallenge challenge = state.status.customerChallenge;
        // With no challenge, String.valueOf on null gives the text "null", and that text is what
        // gets stored.
        String methodId = String.valueOf(challenge != null ? challenge.getMethodId() : null);
        trackingParams.putString(Strings2.resources.get(1955), methodId);
        EnrollmentScreen screen = state.view;
        CustomerChallenge currentChallenge = state.status.customerChallenge;
        screen.showChallenge(currentChallenge != null ? currentChallenge.getChallenge() : null);
        // Next starts disabled. The watcher is added after setText, so prefilled text that is not
        // blank enables it right after setText; later edits go through the watcher.
        state.view.disableNext();
        EditText signatureInput = (TextInputEditText) this.findCachedView(R.id.customerSignatureET);
        // The signature prefill comes from the fragment arguments. Without arguments, or without
        // that key, a fallback from the string table is used.
        Bundle arguments = getArguments();
        if (arguments != null) {
            signature = arguments.getString(Strings2.resources.get(6953));
        }
        signatureInput.setText(signature == null ? Strings2.resources.get(1958) : signature);
        if (!StringsKt.isBlank(String.valueOf(signatureInput.getText()))) {
            state.view.enableNext();
        }
        ((TextView)this.findCachedView(R.id.nextTV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EnrollmentState var2 = EnrollmentStepOneFragment.this.getPresenter();
                AppCompatEditText var10001 = (TextInputEditText)EnrollmentStepOneFragment.this.findCachedView(R.id.customerSignatureET);
                final String msg = String.valueOf(var10001.getText());
                try {
                    var2.view.hideKeyboard();
                    var2.view.showLoading();
                    // This runs after the loading indicator is shown, so on a ValidationException
                    // the catch block must hide it again.
                    InputValidator.TAN.validate(msg);
                    // The signature is stored only after validation passes, and the key request's
                    // callback gets the state that holds it.
                    var2.signature = msg;
                    var2.enrollmentUseCase.requestKey(new SignatureKeyCallback(var2));
                } catch (ValidationException e) {
                    // Turns loading off again.
                    ActivityHost.LoadableDefaults.setLoading(var2.view, false, 1, null);
                    // Logs the failure with the same tracking parameters that loadData filled with
                    // the method id.
                    var2.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_TAN_FAILURE, var2.trackingParams);
                    var2.errorMessages.trackError(e.errorCode);
                    Logger3 logTree = LogUtils.logger;
                    DialogHost.DialogDefaults.showTextWithDefaults(var2.dialogs, var2.errorMessages.getDetailMessage(e), null, null, 0, 0, null, 62, null);
                }
            }
        });
        ((TextView)this.findCachedView(R.id.alternativePathTV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EnrollmentState var2 = EnrollmentStepOneFragment.this.getPresenter();
                // Opens an information dialog; DialogDismissListener3 receives the state and
                // handles the buttons.
                var2.dialogs.showConfirmationRes(R.string.alert_info_title, R.string.noiTAN_popup_step_1, R.string.noiTAN_popup_negative_step_1,
                        R.string.noiTAN_popup_affirmative_step_1, new DialogDismissListener3(var2));
            }
        });
        ((TextInputEditText)this.findCachedView(R.id.customerSignatureET)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                EnrollmentState var2 = EnrollmentStepOneFragment.this.getPresenter();
                final String msg = String.valueOf(s);
                // Blank means empty or whitespace only, so spaces alone keep Next disabled.
                boolean blank = StringsKt.isBlank(msg);
                if (blank) {
                    var2.view.disableNext();
                } else {
                    var2.view.enableNext();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so the cache is emptied;
        // otherwise the next hierarchy would be handed stale references.
        if (this.viewCache_EnrollmentStepOneFragment != null) {
            this.viewCache_EnrollmentStepOneFragment.clear();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EnrollmentState p = this.presenter;
        // Rebinds on every start, so the state points at this fragment again each time it returns.
        p.view = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enrollement_step_1;
    }

    @Override
    public void enableNext() {
        final TextView nextTextView = ((TextView)this.findCachedView(R.id.nextTV));
        nextTextView.setEnabled(true);
    }

    @Override
    public void showChallenge(String challenge) {
        if (challenge != null) {
            TextView challengeTV = (TextView)this.findCachedView(R.id.challengeTV);
            challengeTV.setText(challenge);
        }

    }

    @Override
    public void proceed() {
        ResultListener listener = this.listener;
        // Reports a result of 0 to the host.
        listener.onResult(0);
    }

    @Override
    public void onCancel() {
        ResultListener listener = this.listener;
        listener.onDismissed();
    }

    @Override
    public void disableNext() {
        TextView var1 = (TextView)this.findCachedView(R.id.nextTV);
        var1.setEnabled(false);
        var1 = (TextView)this.findCachedView(R.id.nextTV);
        // Next also loses its elevation when disabled; enableNext only sets the enabled flag.
        var1.setElevation(0.0F);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ResultListener, or this cast throws ClassCastException.
        listener = (ResultListener) context;

    }

    public View findCachedView(int key) {
        if (this.viewCache_EnrollmentStepOneFragment == null) {
            this.viewCache_EnrollmentStepOneFragment = new HashMap();
        }

        View var2 = (View)this.viewCache_EnrollmentStepOneFragment.get(key);
        View var3;
        // On a miss, the id is looked up in the root view and the result is cached. With no root
        // view yet, null is returned and nothing is cached. A lookup that finds nothing stores
        // null, so later calls search again.
        if (var2 == null) {
            var3 = this.getView();
            if (var3 == null) {
                return null;
            }

            var2 = var3.findViewById(key);
            viewCache_EnrollmentStepOneFragment.put(key, var2);
        }

        return var2;
    }

    @Override
    public void releaseViews() {
        if (viewCache_EnrollmentStepOneFragment != null) {
            // Empties the view cache but keeps the map itself for reuse.
            viewCache_EnrollmentStepOneFragment.clear();
        }

    }

   public final EnrollmentState getPresenter() {
        EnrollmentState var1 = this.presenter;
        return var1;
    }

}
