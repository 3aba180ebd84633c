/*
 * Drives the biometric enrollment step: it gathers up to three public keys and sends them with
 * device details in one activation request. startEnrollment shows loading and requests the device
 * key when none is held. ensureServerKey loads the biometric key when it is missing, and
 * activateDevice builds and sends the request. The returned key ids, session information and
 * response are copied into the shared EnrollmentStatus before submit is called on the view.
 * prepareBiometricSignature is a separate entry that creates a signing key pair behind a biometric
 * prompt; its public half becomes the optional third key.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import java.security.KeyPair;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.Info;
import mobile.santander.de.smartsign.domain.entities.KeyInfo;
import mobile.santander.de.smartsign.domain.entities.RequestActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivateKey;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class BiometricEnrollment extends BaseStep<EnrollmentStepOneContract> {
    /**
     * Passed with every analytics event; getActivationArgs fails when this was never set.
     */
    public Bundle activationArgs;
    public final ActivateAction activator;
    public final AnalyticsTracker analytics;
    public final BiometricAuthenticator biometricPrompter;
    /**
     * Filled by the loader in ensureServerKey; once set, later calls skip the load and go straight
     * to activation.
     */
    public PublicKey biometricPublicKey;
    public final SessionStore cryptoManager;
    public final CryptoHelper cryptoHelper;
    public final DialogHost dialogs;
    public final EnrollmentDataLoader enrollmentDataLoader;
    public final EnrollmentStatus enrollmentStatus;
    public final PublicKeyProvider executor;
    public final ErrorMessages errorMapper;
    public final KeyStoreOperations keyStoreOperations;
    public final KeyManager keyStoreProvider;
    public final NounceRequestTask nounceRequestTask;
    /**
     * The device key. When null, startEnrollment requests it, and buildActivationRequest requires
     * it to be set.
     */
    public PublicKey publicKey;
    public final PrivateKeyFetchTask privateKeyFetchTask;
    /**
     * Set when prepareBiometricSignature gets a key pair and cleared again on both of its failure
     * paths, so a failed attempt leaves no signer key behind.
     */
    public PublicKey signerPublicKey;
    /**
     * Initialised with the private half of the new key pair, then wrapped in the CryptoObject
     * handed to the prompt.
     */
    public final Signature signature;
    public final SettingsRepository statusReporter;
    public final AuthRepository tokenProvider;
    /**
     * startEnrollment, prepareBiometricSignature, getView and the failure handling all throw when
     * this is null.
     */
    public EnrollmentStepOneContract view;

    /**
     * Shared failure path for the asynchronous callbacks: it hides the loading state and shows the
     * error's detail message in a text dialog. With no view attached it calls throwCustomError,
     * and the trailing throw null keeps control from continuing.
     */
    public static final void handleEnrollmentFailure(BiometricEnrollment enrollment, ApiException2 error) {
        EnrollmentStepOneContract enrollmentStepOneContract = enrollment.view;
        if (enrollmentStepOneContract != null) {
            ActivityHost.LoadableDefaults.setLoading(enrollmentStepOneContract, false, 1, null);
            enrollment.errorMapper.getHttpMessage(error.errorCode);
            Logger3 logger = LogUtils.logger;
            DialogHost.DialogDefaults.showTextWithDefaults(enrollment.dialogs, enrollment.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
            return;
        }
        NullChecks.throwCustomError(z.f.a(3463));
        throw null;
    }

    /**
     * Same pattern as getView: it returns the field, or throws when the field is null.
     */
    public final Bundle getActivationArgs() {
        Bundle bundle = this.activationArgs;
        if (bundle != null) {
            return bundle;
        }
        NullChecks.throwCustomError(z.f.a(3473));
        throw null;
    }

    public final EnrollmentStepOneContract getView() {
        EnrollmentStepOneContract enrollmentStepOneContract = this.view;
        if (enrollmentStepOneContract != null) {
            return enrollmentStepOneContract;
        }
        NullChecks.throwCustomError(z.f.a(3474));
        throw null;
    }

    public final void startEnrollment() {
        ActivityHost activityHost = this.view;
        if (activityHost != null) {
            activityHost.showLoading();
            // A held device key skips the request; otherwise BiometricsKeyCallback receives the
            // requestKey result.
            if (this.publicKey == null) {
                this.executor.requestKey(new BiometricsKeyCallback(this));
            } else {
                ensureServerKey();
            }
        } else {
            NullChecks.throwCustomError(z.f.a(3464));
            throw null;
        }
    }

    /**
     * Assembles the activation payload. The device key goes into Info, while the biometric key
     * and, when present, the signer key go into publicKeys in that order, so the list holds one or
     * two entries. Requires publicKey and biometricPublicKey to be set; each is checked before
     * use.
     */
    public final RequestActivate buildActivationRequest() {
        RequestActivate requestActivate = new RequestActivate();
        Info info = new Info();
        mobile.santander.de.smartsign.domain.entities.PublicKey deviceKey = new mobile.santander.de.smartsign.domain.entities.PublicKey();
        mobile.santander.de.smartsign.domain.entities.PublicKey biometricKey = new mobile.santander.de.smartsign.domain.entities.PublicKey();
        deviceKey.setKeyInfo(new KeyInfo());
        KeyInfo keyInfo = deviceKey.getKeyInfo();
        NullChecks.checkNotNull(keyInfo);
        // All keys share the same hash and algorithm strings; only the level string differs
        // between them.
        String hash = z.f.a(3465);
        keyInfo.setHash(hash);
        KeyInfo keyInfo2 = deviceKey.getKeyInfo();
        NullChecks.checkNotNull(keyInfo2);
        String algorithm = z.f.a(3466);
        keyInfo2.setAlgorithm(algorithm);
        deviceKey.setLevel(z.f.a(3467));
        PublicKey devicePublicKey = this.publicKey;
        NullChecks.checkNotNull(devicePublicKey);
        // NO_WRAP, so the encoded key carries no line breaks.
        deviceKey.setKeyData(Base64.encodeToString(devicePublicKey.getEncoded(), Base64.NO_WRAP));
        // Every key names the same authenticator, the alias reported by keyStoreOperations.
        deviceKey.setAuthenticator(this.keyStoreOperations.getAlias());
        biometricKey.setKeyInfo(new KeyInfo());
        KeyInfo keyInfo3 = biometricKey.getKeyInfo();
        NullChecks.checkNotNull(keyInfo3);
        keyInfo3.setHash(hash);
        KeyInfo keyInfo4 = biometricKey.getKeyInfo();
        NullChecks.checkNotNull(keyInfo4);
        keyInfo4.setAlgorithm(algorithm);
        biometricKey.setLevel(z.f.a(3468));
        PublicKey biometricKeyValue = this.biometricPublicKey;
        NullChecks.checkNotNull(biometricKeyValue);
        biometricKey.setKeyData(Base64.encodeToString(biometricKeyValue.getEncoded(), Base64.NO_WRAP));
        biometricKey.setAuthenticator(this.keyStoreOperations.getAlias());
        info.setPublicKey(deviceKey);
        info.setDeviceModel(this.statusReporter.getDeviceModel());
        String token = this.tokenProvider.getDeviceToken();
        // A null, empty or whitespace-only token is sent as null rather than as a blank string.
        info.setDeviceToken(StringsKt.isNullOrBlank(token) ? null : token);
        info.setFootprint(this.statusReporter.getFootprint());
        requestActivate.setInfo(info);
        // The nonce and enrollment id are read from the shared EnrollmentStatus as they stand at
        // this moment.
        requestActivate.setActivationNounce(this.enrollmentStatus.activationNounce);
        requestActivate.setEnrollementId(this.enrollmentStatus.enrollmentId);
        // The list starts empty, so the biometric key added next is always first.
        requestActivate.setPublicKeys(new ArrayList<>(0));
        ArrayList<mobile.santander.de.smartsign.domain.entities.PublicKey> publicKeys = requestActivate.getPublicKeys();
        NullChecks.checkNotNull(publicKeys);
        publicKeys.add(biometricKey);
        PublicKey signerKeyValue = this.signerPublicKey;
        // Present only after prepareBiometricSignature has stored a key pair and neither of its
        // failure paths has cleared it.
        if (signerKeyValue != null) {
            mobile.santander.de.smartsign.domain.entities.PublicKey signerKey = new mobile.santander.de.smartsign.domain.entities.PublicKey();
            signerKey.setKeyInfo(new KeyInfo());
            KeyInfo keyInfo5 = signerKey.getKeyInfo();
            NullChecks.checkNotNull(keyInfo5);
            keyInfo5.setHash(hash);
            KeyInfo keyInfo6 = signerKey.getKeyInfo();
            NullChecks.checkNotNull(keyInfo6);
            keyInfo6.setAlgorithm(algorithm);
            signerKey.setLevel(z.f.a(3469));
            signerKey.setKeyData(Base64.encodeToString(signerKeyValue.getEncoded(), Base64.NO_WRAP));
            signerKey.setAuthenticator(this.keyStoreOperations.getAlias());
            ArrayList<mobile.santander.de.smartsign.domain.entities.PublicKey> publicKeys2 = requestActivate.getPublicKeys();
            NullChecks.checkNotNull(publicKeys2);
            publicKeys2.add(signerKey);
        }
        return requestActivate;
    }

    /**
     * Loads the biometric key only when none is held; activation follows either directly or after
     * the load completes. A load error logs failure analytics and goes through
     * handleEnrollmentFailure without activating.
     */
    public final void ensureServerKey() {
        if (this.biometricPublicKey == null) {
            EnrollmentDataLoader loader = this.enrollmentDataLoader;
            AsyncUseCase.Callback callback = new AsyncUseCase.Callback() {
                @Override
                public void onSuccess(Object obj) {
                    PublicKey publicKey = (PublicKey) obj;
                    NullChecks.checkParameterNotNull(publicKey, z.f.a(2298));
                    BiometricEnrollment enrollment = BiometricEnrollment.this;
                    enrollment.biometricPublicKey = publicKey;
                    enrollment.activateDevice();
                }

                @Override
                public void onError(ApiException2 error) {
                    NullChecks.checkParameterNotNull(error, z.f.a(2299));
                    Logger3 logger = LogUtils.logger;
                    BiometricEnrollment enrollment = BiometricEnrollment.this;
                    enrollment.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_BIOMETRICS_FAILURE, enrollment.getActivationArgs());
                    handleEnrollmentFailure(BiometricEnrollment.this, error);
                }
            };
            Objects.requireNonNull(loader);
            NullChecks.checkParameterNotNull(callback, z.f.a(3470));
            // The callback is stored on the loader before taskCallback starts it, so the result
            // has a receiver.
            loader.callback = callback;
            loader.taskCallback.accept(loader);
            return;
        }
        activateDevice();
    }

    /**
     * Builds the request and hands it to ActivateAction with three things: a thunk that hides
     * loading, a thunk that shows the SSL pinning error dialog, and a result callback. An
     * ApiException2 thrown synchronously while building or starting is caught below and shown
     * directly, without the analytics event that the asynchronous error path logs.
     */
    public final void activateDevice() {
        try {
            RequestActivate activate = buildActivationRequest();
            final class HideLoading extends Lambda implements Thunk<Object> {
                @Override
                public Object invoke() {
                    ActivityHost.LoadableDefaults.setLoading(BiometricEnrollment.this.getView(), false, 1, null);
                    return UnitResult.INSTANCE;
                }

                public HideLoading() {
                    super(0);
                }
            }
            final class ShowPinningError extends Lambda implements Thunk<Object> {
                @Override
                public Object invoke() {
                    BiometricEnrollment enrollment = BiometricEnrollment.this;
                    ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(enrollment, enrollment.dialogs, enrollment.cryptoManager, enrollment.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
                    return UnitResult.INSTANCE;
                }

                public ShowPinningError() {
                    super(0);
                }
            }
            ActivateAction.start$default(this.activator, activate, null, new HideLoading(), new ShowPinningError(), new RetryingRequest.Callback() {
                @Override
                public void onSuccess(Object obj) {
                    ResponseActivate response = (ResponseActivate) obj;
                    NullChecks.checkParameterNotNull(response, z.f.a(2388));
                    BiometricEnrollment enrollment = BiometricEnrollment.this;
                    Objects.requireNonNull(enrollment);
                    Iterable<ResponseActivateKey> keys = response.getKeys();
                    if (keys != null) {
                        // Each key's level decides which EnrollmentStatus field gets its id: L2
                        // sets l2KeyId, L3 sets l3KeyId, and other or null levels are only logged.
                        // With two L2 keys, the second id overwrites the first.
                        for (ResponseActivateKey key : keys) {
                            ResponseActivateKey.KeyLevel level = key.getLevel();
                            if (level != null) {
                                switch (level) {
                                    // continue skips the logging after the switch; L3 and other
                                    // levels break out of the switch and reach it.
                                    case L2: {
                                        key.toString();
                                        Logger3 logger = LogUtils.logger;
                                        enrollment.enrollmentStatus.l2KeyId = key.getId();
                                        continue;
                                    }
                                    case L3:
                                        enrollment.enrollmentStatus.l3KeyId = key.getId();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            key.toString();
                            Logger3 logger = LogUtils.logger;
                        }
                    }
                    // Stored before submit, so whatever submit triggers already sees the session
                    // information and the full response.
                    BiometricEnrollment.this.enrollmentStatus.sessionInformation = response.getSessionInformation();
                    BiometricEnrollment.this.enrollmentStatus.finalStepData = response;
                    BiometricEnrollment enrollment2 = BiometricEnrollment.this;
                    enrollment2.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_BIOMETRICS_SUCCESS, enrollment2.getActivationArgs());
                    ActivityHost.LoadableDefaults.setLoading(BiometricEnrollment.this.getView(), false, 1, null);
                    BiometricEnrollment.this.getView().submit();
                }

                @Override
                public void onError(ApiException2 error) {
                    NullChecks.checkParameterNotNull(error, z.f.a(2389));
                    BiometricEnrollment.this.errorMapper.getHttpMessage(error.errorCode);
                    Logger3 logger = LogUtils.logger;
                    BiometricEnrollment enrollment = BiometricEnrollment.this;
                    enrollment.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_BIOMETRICS_FAILURE, enrollment.getActivationArgs());
                    BiometricEnrollment enrollment2 = BiometricEnrollment.this;
                    // PrivateKeyCallback is registered on the fetch task before the error dialog
                    // is shown.
                    enrollment2.privateKeyFetchTask.setCallback(new PrivateKeyCallback(enrollment2));
                    handleEnrollmentFailure(BiometricEnrollment.this, error);
                }
            }, 2);
        } catch (ApiException2 error) {
            // Same handling as handleEnrollmentFailure, minus the failure analytics event.
            EnrollmentStepOneContract enrollmentStepOneContract = this.view;
            if (enrollmentStepOneContract != null) {
                ActivityHost.LoadableDefaults.setLoading(enrollmentStepOneContract, false, 1, null);
                this.errorMapper.getHttpMessage(error.errorCode);
                Logger3 logger = LogUtils.logger;
                DialogHost.DialogDefaults.showTextWithDefaults(this.dialogs, this.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
                return;
            }
            NullChecks.throwCustomError(z.f.a(3471));
            throw null;
        }
    }

    /**
     * Creates a signing key pair through KeyManager. On success it keeps the public half as
     * signerPublicKey, initialises signature with the private half, and opens the biometric prompt
     * with the view's challenge, signature text and TAN input. BiometricSignatureCallback receives
     * the prompt's outcome.
     */
    public final void prepareBiometricSignature() {
        ActivityHost activityHost = this.view;
        if (activityHost != null) {
            activityHost.showLoading();
            KeyManager keyManager = this.keyStoreProvider;
            AsyncUseCase.Callback callback = new AsyncUseCase.Callback() {
                @Override
                public void onSuccess(Object obj) {
                    KeyPair keyPair = (KeyPair) obj;
                    NullChecks.checkParameterNotNull(keyPair, z.f.a(2383));
                    try {
                        BiometricEnrollment.this.signerPublicKey = keyPair.getPublic();
                        // initSign must come before the Signature is wrapped in a CryptoObject,
                        // since the prompt authorises use of an already initialised Signature.
                        BiometricEnrollment.this.signature.initSign(keyPair.getPrivate());
                        ActivityHost.LoadableDefaults.setLoading(BiometricEnrollment.this.getView(), false, 1, null);
                        BiometricEnrollment enrollment = BiometricEnrollment.this;
                        BiometricAuthenticator biometricAuthenticator = enrollment.biometricPrompter;
                        String challenge = enrollment.getView().getChallenge();
                        String signatureText = BiometricEnrollment.this.getView().getSignature();
                        BiometricAuthenticator.authenticate(biometricAuthenticator, challenge, null, BiometricEnrollment.this.getView().getTanInput(), signatureText,
                                new BiometricPrompt.CryptoObject(BiometricEnrollment.this.signature), false, new BiometricSignatureCallback(BiometricEnrollment.this), 2);
                    } catch (Exception e) {
                        // Any exception while preparing or launching the prompt drops the signer
                        // key and shows the fixed error description 2003 instead.
                        BiometricEnrollment.this.signerPublicKey = null;
                        if (e.getLocalizedMessage() == null) {
                            e.getMessage();
                        }
                        Logger3 logger = LogUtils.logger;
                        ActivityHost.LoadableDefaults.setLoading(BiometricEnrollment.this.getView(), false, 1, null);
                        DialogHost.DialogDefaults.showTextWithDefaults(BiometricEnrollment.this.dialogs, BiometricEnrollment.this.errorMapper.getErrorDescription(2003), null, null, 0, 0, null, 62, null);
                    }
                }

                @Override
                public void onError(ApiException2 error) {
                    NullChecks.checkParameterNotNull(error, z.f.a(2384));
                    BiometricEnrollment enrollment = BiometricEnrollment.this;
                    enrollment.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_BIOMETRICS_FAILURE, enrollment.getActivationArgs());
                    BiometricEnrollment enrollment2 = BiometricEnrollment.this;
                    // Cleared so that a failed key creation leaves no signer key for
                    // buildActivationRequest.
                    enrollment2.signerPublicKey = null;
                    handleEnrollmentFailure(enrollment2, error);
                }
            };
            Objects.requireNonNull(keyManager);
            // As in ensureServerKey, the callback is set before the task is started.
            keyManager.callback = callback;
            keyManager.taskCallback.accept(keyManager);
            return;
        }
        NullChecks.throwCustomError(z.f.a(3472));
        throw null;
    }

    /**
     * Every dependency is null-checked and stored; no work starts until one of the entry points is
     * called.
     */
    @Inject
    public BiometricEnrollment(KeyManager keyStoreProvider, ActivateAction activator, PublicKeyProvider executor, PrivateKeyFetchTask privateKeyFetchTask,
            EnrollmentDataLoader enrollmentDataLoader, NounceRequestTask nounceRequestTask, Signature signature, EnrollmentStatus enrollmentStatus,
            KeyStoreOperations keyStoreOperations, CryptoHelper cryptoHelper, DialogHost dialogs, AuthRepository tokenProvider,
            BiometricAuthenticator biometricPrompter, SessionStore cryptoManager, SettingsRepository statusReporter, ErrorMessages errorMapper,
            AnalyticsTracker analytics) {
        NullChecks.checkParameterNotNull(keyStoreProvider, z.f.a(3446));
        NullChecks.checkParameterNotNull(activator, z.f.a(3447));
        NullChecks.checkParameterNotNull(executor, z.f.a(3448));
        NullChecks.checkParameterNotNull(privateKeyFetchTask, z.f.a(3449));
        NullChecks.checkParameterNotNull(enrollmentDataLoader, z.f.a(3450));
        NullChecks.checkParameterNotNull(nounceRequestTask, z.f.a(3451));
        NullChecks.checkParameterNotNull(signature, z.f.a(3452));
        NullChecks.checkParameterNotNull(enrollmentStatus, z.f.a(3453));
        NullChecks.checkParameterNotNull(keyStoreOperations, z.f.a(3454));
        NullChecks.checkParameterNotNull(cryptoHelper, z.f.a(3455));
        NullChecks.checkParameterNotNull(dialogs, z.f.a(3456));
        NullChecks.checkParameterNotNull(tokenProvider, z.f.a(3457));
        NullChecks.checkParameterNotNull(biometricPrompter, z.f.a(3458));
        NullChecks.checkParameterNotNull(cryptoManager, z.f.a(3459));
        NullChecks.checkParameterNotNull(statusReporter, z.f.a(3460));
        NullChecks.checkParameterNotNull(errorMapper, z.f.a(3461));
        NullChecks.checkParameterNotNull(analytics, z.f.a(3462));
        this.keyStoreProvider = keyStoreProvider;
        this.activator = activator;
        this.executor = executor;
        this.privateKeyFetchTask = privateKeyFetchTask;
        this.enrollmentDataLoader = enrollmentDataLoader;
        this.nounceRequestTask = nounceRequestTask;
        this.signature = signature;
        this.enrollmentStatus = enrollmentStatus;
        this.keyStoreOperations = keyStoreOperations;
        this.cryptoHelper = cryptoHelper;
        this.dialogs = dialogs;
        this.tokenProvider = tokenProvider;
        this.biometricPrompter = biometricPrompter;
        this.cryptoManager = cryptoManager;
        this.statusReporter = statusReporter;
        this.errorMapper = errorMapper;
        this.analytics = analytics;
    }
}
