/*
 * Screen for the fourth enrollment step, wired to a SignStepFourPresenter that initPresenter
 * builds. setupViews registers the fragment as the presenter's view and stores the cached
 * enrollment data once. It then sends or fetches a device token and starts the completion task.
 * loadData connects the next button to onDismiss through the presenter's view, and onDismiss
 * reports result 3 to the ResultListener taken from the host in onAttach. initPresenter must run
 * before setupViews, setupViews before a click, and onAttach before onDismiss.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;
import mobile.santander.de.smartsign.domain.entities.SessionInformation;
import mobile.santander.de.smartsign.utils.SessionStore;
import mobile.santander.de.smartsign.utils.SessionStore.SessionState;

public final class SignStepFourFragment extends BaseFragment implements DismissibleListener {
    @Inject
    public SignStepFourPresenter presenter;
    /**
     * Set only in onAttach by casting the host context, so a host that is not a ResultListener
     * fails there with ClassCastException.
     */
    public ResultListener listener;
    /**
     * Lazily created cache from view id to found view, cleared in both onDestroyView and
     * releaseViews.
     */
    public HashMap _$_findViewCache;

    @Override // BaseFragment
    public void setupViews() {
        SignStepFourPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.RESOURCES.get(3494));
            throw null;
        }
        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(this, Strings.RESOURCES.get(3487));
        // The next-button click depends on this link, since it reaches onDismiss through
        // presenter.view.
        presenter.view = this;
        showLoading();
        try {
            SessionState state = presenter.sessionStore.getState();
            SessionState done = SessionState.DONE;
            // The DONE state guards a one-time write. The state is set after the writes, so a
            // failure partway through leaves the enrollment open and the writes run again.
            if (state != done) {
                // Persist the collected enrollment data once, then drop it from the cache
                SessionStore secretStore = presenter.sessionStore;
                String deviceSecret = presenter.enrollmentCache.enrollmentId;
                Objects.requireNonNull(secretStore);
                NullChecks.checkNotNull(deviceSecret);
                secretStore.storeEncrypted(Strings.RESOURCES.get(3488), Strings.RESOURCES.get(3489), deviceSecret);
                SessionStore idStore = presenter.sessionStore;
                SessionInformation session = presenter.enrollmentCache.sessionInformation;
                NullChecks.checkNotNull(session);
                idStore.setToken(session.getId());
                SessionStore expiryStore = presenter.sessionStore;
                SessionInformation expirySession = presenter.enrollmentCache.sessionInformation;
                NullChecks.checkNotNull(expirySession);
                expiryStore.startSession(expirySession.getExpiresIn());
                SessionStore userStore = presenter.sessionStore;
                String userSecret = presenter.enrollmentCache.l3KeyId;
                Objects.requireNonNull(userStore);
                NullChecks.checkNotNull(userSecret);
                userStore.storeEncrypted(Strings.RESOURCES.get(6607), Strings.RESOURCES.get(6606), userSecret);
                presenter.sessionStore.saveState(done);
                // Cleared only after saveState. enrollmentId is not among the cleared fields and
                // stays in the cache.
                EnrollmentStatus cache = presenter.enrollmentCache;
                cache.l2KeyId = null;
                cache.signatureData = null;
                cache.pinData = null;
                cache.biometricStepDone = false;
                cache.sessionInformation = null;
                cache.l3KeyId = null;
            }
        } catch (Throwable e) {
            // Any failure while storing goes to createFailure and its result is not used, so the
            // token and completion steps below still run.
            ErrorHandler.createFailure(e);
        }
        RequestUpdateToken token = new RequestUpdateToken();
        token.setDeviceToken(presenter.tokenProvider.getDeviceToken());
        // The token is sent directly only when it differs from a fixed resource value; otherwise
        // the fetch task runs with a TokenFetchCallback instead.
        boolean hasToken = !NullChecks.areEqual(token.getDeviceToken(), Strings.RESOURCES.get(7625));
        String callbackName = Strings.RESOURCES.get(3493);
        if (hasToken) {
            presenter.taskRunner.execute(new UpdateTokenRunnable(presenter, token));
        } else {
            TokenFetchTask fetchTask = presenter.tokenFetchTask;
            TokenFetchCallback fetchCallback = new TokenFetchCallback(presenter);
            Objects.requireNonNull(fetchTask);
            NullChecks.checkParameterNotNull(fetchCallback, callbackName);
            // The callback is stored on the task before the task is handed to taskCallback.
            fetchTask.callback = fetchCallback;
            fetchTask.taskCallback.accept(fetchTask);
        }
        // Runs on both token paths, right after the token step, with the same
        // set-callback-then-accept order.
        CompletionTask completionTask = presenter.completionTask;
        EnrollmentCompletionCallback completionCallback = new EnrollmentCompletionCallback(presenter);
        Objects.requireNonNull(completionTask);
        NullChecks.checkParameterNotNull(completionCallback, callbackName);
        completionTask.callback = completionCallback;
        completionTask.taskCallback.accept(completionTask);
    }

    @Override // BaseFragment
    public void initPresenter() {
        FragmentComponent.Builder builder = FragmentComponent.builder();
        AppComponentApi component = getAppComponent();
        Objects.requireNonNull(component);
        builder.component = component;
        builder.dependencies = createNavigator();
        // The component is built from the app component and a new navigator, and a fresh presenter
        // comes from its provider.
        presenter = ((FragmentComponent) builder.build()).signStepFourPresenterProvider.get();
    }

    @Override // BaseFragment
    public void loadData() {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View nextView = (View) _$_findViewCache.get(R.id.nextTV);
        // On a cache miss the button is looked up in the root view and cached. With no root view,
        // nextView stays null and setting the listener throws NullPointerException, so loadData
        // needs the view to exist.
        if (nextView == null) {
            View root = getView();
            if (root == null) {
                nextView = null;
            } else {
                nextView = root.findViewById(R.id.nextTV);
                _$_findViewCache.put(R.id.nextTV, nextView);
            }
        }
        ((TextView) nextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SignStepFourPresenter presenter = SignStepFourFragment.this.presenter;
                if (presenter == null) {
                    NullChecks.throwCustomError(Strings.RESOURCES.get(858));
                    throw null;
                }
                DismissibleListener presenterView = presenter.view;
                if (presenterView == null) {
                    NullChecks.throwCustomError(Strings.RESOURCES.get(857));
                    throw null;
                }
                // presenter.view is the fragment registered in setupViews, so this click ends in
                // that fragment's onDismiss.
                presenterView.onDismiss();
            }
        });
    }

    @Override // Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // BaseFragment
    public void releaseViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_enrollement_step_4;
    }

    @Override
    public void onDismiss() {
        ResultListener listener = this.listener;
        if (listener == null) {
            NullChecks.throwCustomError(Strings.RESOURCES.get(3495));
            throw null;
        }
        listener.onResult(3);
    }

    @Override // Fragment
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings.RESOURCES.get(3496));
        super.onAttach(context);
        this.listener = (ResultListener) context;
    }
}
