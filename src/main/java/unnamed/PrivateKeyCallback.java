/*
 * Turns the private key produced for a biometric enrollment into an enrollment-nonce request. The
 * stored enrollment id is UTF-8 encoded, Base64-encoded and signed with the key through
 * CryptoHelper. The id and the signature are then sent by starting the owner's NounceRequestTask.
 * Errors go to BiometricEnrollment.handleEnrollmentFailure.
 */
package unnamed;

import android.util.Base64;

import java.security.PrivateKey;

import mobile.santander.de.smartsign.domain.entities.RequestGetEnrollementNounce;

public final class PrivateKeyCallback implements AsyncUseCase.Callback {
    public final BiometricEnrollment owner;

    public PrivateKeyCallback(BiometricEnrollment biometricEnrollment) {
        this.owner = biometricEnrollment;
    }

    @Override
    public void onSuccess(Object obj) {
        PrivateKey privateKey = (PrivateKey) obj;
        NullChecks.checkParameterNotNull(privateKey, Strings2.resources.get(1987));
        String enrollmentId = this.owner.enrollmentStatus.enrollmentId;
        // A null or blank id cannot be signed, so it is reported through onError as an
        // ApiException2 with code 1012 and nothing is sent.
        if (enrollmentId == null || StringsKt.isBlank(enrollmentId)) {
            onError(new ApiException2(1012, Strings2.resources.get(1988)));
            return;
        }
        BiometricEnrollment enrollment = this.owner;
        String str = enrollment.enrollmentStatus.enrollmentId;
        NullChecks.checkNotNull(str);
        CryptoHelper cryptoHelper = this.owner.cryptoHelper;
        String str2 = this.owner.enrollmentStatus.enrollmentId;
        NullChecks.checkNotNull(str2);
        byte[] bytes = str2.getBytes(kotlin.text.Charsets.UTF_8);
        NullChecks.checkNotNullFormatted(bytes, Strings2.resources.get(1989));
        // NO_WRAP, so the output has no line breaks; for example, the bytes of
        // abc encode as YWJj. The signature covers this encoded string, not the raw id.
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        NullChecks.checkNotNullFormatted(encoded, Strings2.resources.get(1990));
        String signature = cryptoHelper.sign(encoded, privateKey);
        RequestGetEnrollementNounce request = new RequestGetEnrollementNounce(str, signature);
        // Flag 2 makes start install its default retry action in place of the null onSuccess.
        // RefreshLambda becomes onFailure, NounceLockedAction becomes onRetry, and
        // NounceResponseCallback receives the response.
        NounceRequestTask.start(enrollment.nounceRequestTask, request, null, new RefreshLambda(enrollment), new NounceLockedAction(enrollment), new NounceResponseCallback(enrollment), 2);
    }

    @Override
    public void onError(ApiException2 apiException) {
        NullChecks.checkParameterNotNull(apiException, Strings2.resources.get(1991));
        BiometricEnrollment.handleEnrollmentFailure(this.owner, apiException);
    }
}
