/*
 * Collects a new PIN twice and hands it to the presenter for enrollment. The next button stays
 * disabled until both fields contain text, which one TextWatcher shared by both fields tracks. On
 * click the PIN pair is validated. A valid pair gives the presenter's dispatcher a
 * SecretKeyCallback and starts its task, while a validation ApiException2 stops loading, records
 * analytics and shows an error dialog. The presenter is bound to this fragment in setupViews and
 * again in onStart.
 */
package unnamed;

import android.content.Context;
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
import mobile.santander.de.smartsign.utils.AnalyticsTracker.AnalyticsEvent;

public final class PinEnrollmentFragment extends BaseFragment implements PinEnrollmentView {

    @Inject
    public PinEnrollmentPresenter presenter;

    /**
     * Host context, cast in onAttach. goToNextStep reports completion to it.
     */
    public ResultListener navigator;

    /**
     * One instance is shared by both PIN fields, so editing either field re-checks whether next
     * may be enabled.
     */
    public TextWatcher pinWatcher;

    public HashMap viewCache;

    /**
     * Binds the presenter to this view and clears its loading flag, so the screen starts out idle.
     */
    @Override
    public void setupViews() {
        PinEnrollmentPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2287));
            throw null;
        }

        presenter.view = this;
        presenter.loading = false;
    }

    @Override
    public void initPresenter() {
        FragmentComponent.Builder builder = FragmentComponent.builder();
        AppComponentApi component = getAppComponent();
        Objects.requireNonNull(component);
        builder.component = component;
        builder.dependencies = createNavigator();
        presenter = ((FragmentComponent) builder.build()).pinPresenterProvider.get();
    }

    /**
     * Next starts disabled and only the watcher enables it. The click handler validates the pair
     * and starts the enrollment task.
     */
    @Override
    public void loadData() {
        TextView nextButton = (TextView) findCachedView(R.id.nextTV);
        NullChecks.checkNotNullFormatted(nextButton, Strings.resources.get(2288));
        nextButton.setEnabled(false);
        ((TextView) findCachedView(R.id.nextTV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PinEnrollmentFragment fragment = PinEnrollmentFragment.this;
                PinEnrollmentPresenter presenter = fragment.presenter;
                if (presenter == null) {
                    NullChecks.throwCustomError(Strings.resources.get(3409));
                    throw null;
                }
                AppCompatEditText pin1Input = (TextInputEditText) fragment.findCachedView(R.id.pin1ET);
                NullChecks.checkNotNullFormatted(pin1Input, Strings.resources.get(3406));
                String pin1 = String.valueOf(pin1Input.getText());
                AppCompatEditText pin2Input = (TextInputEditText) PinEnrollmentFragment.this.findCachedView(R.id.pin2ET);
                NullChecks.checkNotNullFormatted(pin2Input, Strings.resources.get(3407));
                String pin2 = String.valueOf(pin2Input.getText());
                String viewMissing = Strings.resources.get(3408);

                try {
                    ActivityHost view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(viewMissing);
                        throw null;
                    }
                    view.hideKeyboard();
                    ActivityHost view1 = presenter.view;
                    if (view1 == null) {
                        NullChecks.throwCustomError(viewMissing);
                        throw null;
                    }
                    view1.showLoading();
                    // If this throws ApiException2, the dispatcher is never armed and the catch block
                    // takes over.
                    PinValidator.Companion.validatePair(pin1, pin2);
                    // Only pin1 goes into the callback; pin2 is used only for validation. The
                    // callback is set before taskCallback.accept hands the dispatcher to the task,
                    // so it is already in place when the task runs.
                    ResultDispatcher dispatcher = presenter.dispatcher;
                    SecretKeyCallback callback = new SecretKeyCallback(presenter, pin1);
                    Objects.requireNonNull(dispatcher);
                    dispatcher.callback = callback;
                    dispatcher.taskCallback.accept(dispatcher);
                } catch (ApiException2 error) {
                    PinEnrollmentView view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(viewMissing);
                        throw null;
                    }
                    ActivityHost.LoadableDefaults.setLoading(view, false, 1, null);
                    SignNavigation.launchWithBundle(presenter.analyticsTracker, AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
                    presenter.errorMessages.trackError(error.errorCode);
                    Logger3 logger = LogUtils.logger;
                    DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMessages.getDetailMessage(error), null, null, 0, 0, null, 62, null);
                }
            }
        });
        this.pinWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                PinEnrollmentFragment fragment = PinEnrollmentFragment.this;
                PinEnrollmentPresenter presenter = fragment.presenter;
                if (presenter == null) {
                    NullChecks.throwCustomError(Strings.resources.get(3400));
                    throw null;
                }
                AppCompatEditText pin1Input = (TextInputEditText) fragment.findCachedView(R.id.pin1ET);
                NullChecks.checkNotNullFormatted(pin1Input, Strings.resources.get(3397));
                String pin1 = String.valueOf(pin1Input.getText());
                AppCompatEditText pin2Input = (TextInputEditText) PinEnrollmentFragment.this.findCachedView(R.id.pin2ET);
                NullChecks.checkNotNullFormatted(pin2Input, Strings.resources.get(3398));
                String pin2 = String.valueOf(pin2Input.getText());
                boolean pin1Empty = pin1.length() == 0;
                String viewMissing = Strings.resources.get(3399);
                // The next button is only enabled once both PIN fields contain text.
                if (!pin1Empty && pin2.length() != 0) {
                    PinEnrollmentView view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(viewMissing);
                        throw null;
                    }
                    view.enableNextButton();
                } else {
                    PinEnrollmentView view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(viewMissing);
                        throw null;
                    }
                    view.disableNextButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // The watcher must exist before it is attached here, and the same instance goes on both
        // fields.
        EditText pin1ET = (TextInputEditText) findCachedView(R.id.pin1ET);
        TextWatcher pinWatcher = this.pinWatcher;
        String message = Strings.resources.get(2289);
        if (pinWatcher == null) {
            NullChecks.throwCustomError(message);
            throw null;
        }

        pin1ET.addTextChangedListener(pinWatcher);
        EditText pin2ET = (TextInputEditText) findCachedView(R.id.pin2ET);
        TextWatcher pinWatcher1 = this.pinWatcher;
        if (pinWatcher1 == null) {
            NullChecks.throwCustomError(message);
            throw null;
        }

        pin2ET.addTextChangedListener(pinWatcher1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Rebinds the presenter each time the fragment starts, so it points at this instance and is
     * not left in a loading state from before.
     */
    @Override
    public void onStart() {
        super.onStart();
        PinEnrollmentPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2293));
            throw null;
        }

        presenter.view = this;
        presenter.loading = false;
    }

    @Override
    public void releaseViews() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enrollement_step_2;
    }

    // Looks up views by id and caches them for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from findViewById is stored, but a stored null reads as a miss, so the lookup is
        // retried on the next call. With no root view the method returns null.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Reports completion of this step to the host through onResult.
     */
    @Override
    public void goToNextStep() {
        ResultListener navigator = this.navigator;
        if (navigator == null) {
            NullChecks.throwCustomError(Strings.resources.get(2290));
            throw null;
        }

        navigator.onResult(1);
    }

    @Override
    public void enableNextButton() {
        TextView nextButton = (TextView) findCachedView(R.id.nextTV);
        NullChecks.checkNotNullFormatted(nextButton, Strings.resources.get(2291));
        nextButton.setEnabled(true);
    }

    /**
     * The host context must implement ResultListener, otherwise the cast throws
     * ClassCastException. The cast runs after super.onAttach.
     */
    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings.resources.get(2292));
        super.onAttach(context);
        this.navigator = (ResultListener) context;
    }

    @Override
    public void disableNextButton() {
        TextView nextButton = (TextView) findCachedView(R.id.nextTV);
        NullChecks.checkNotNullFormatted(nextButton, Strings.resources.get(2294));
        nextButton.setEnabled(false);
    }
}
