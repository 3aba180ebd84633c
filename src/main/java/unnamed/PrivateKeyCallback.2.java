/*
 * Continues enrollment once a private key is loaded: it signs the presenter's pending request
 * value and starts the nounce request. When there is no request, or the key could not be loaded,
 * it ends loading instead, showing an error dialog in the first case.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.security.PrivateKey;

import mobile.santander.de.smartsign.domain.entities.RequestGetEnrollementNounce;

public final class PrivateKeyCallback implements AsyncUseCase.Callback {
   public final EnrollmentPresenter presenter;

   public PrivateKeyCallback(EnrollmentPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(Object result) {
      PrivateKey key = (PrivateKey) result;
      Intrinsics.checkNotNullParameter(key, Res.strings.getString(5836));
      EnrollmentPresenter presenter = this.presenter;
      String request = presenter.request.value;
      // A null or blank request never reaches signing; the user sees the detail message for an
      // ApiException2 with code 1012 instead.
      if (request == null || StringsKt.isBlank(request)) {
         EnrollmentView host = presenter.host;
         if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Res.strings.getString(5838));
            throw null;
         }

         ActivityHost.LoadableDefaults.setLoading$default(host, false, 1, null);
         DialogHost dialogs = presenter.dialogs;
         ErrorMessages errors = presenter.errors;
         String errorMsg = Res.strings.getString(5837);
         DialogHost.DefaultImpls.showTextWithDefaults$default(dialogs, errors.getDetailMessage(new ApiException2(1012, errorMsg)), null, null, 0, 0, null, 62, null);
      } else {
         String value = presenter.request.value;
         Intrinsics.checkNotNull(value);
         // The signature is made over the Base64 form of the value, while the nounce request
         // carries the raw value next to that signature.
         String message = Base64Encoder.encodeBase64(value, Charsets.UTF_8, Res.strings.getString(5839), 2);
         CryptoHelper cryptoHelper = presenter.cryptoHelper;
         Intrinsics.checkNotNullExpressionValue(message, Res.strings.getString(5840));
         String signature = cryptoHelper.sign(message, key);
         RequestGetEnrollementNounce nounce = new RequestGetEnrollementNounce(value, signature);
         // Loading, success and error each go to their own listener built on the same presenter.
         NounceRequestTask.start(presenter.nounceUseCase, nounce, null, new NounceLoadingListener(presenter), new NounceSuccessListener(presenter), new NounceErrorListener(presenter), 2);
      }

   }

   @Override
   public void onError(ApiException2 error) {
      Intrinsics.checkNotNullParameter(error, Res.strings.getString(5841));
      this.presenter.errors.getHttpMessage(error.errorCode);
      Logger3 logger = LogUtils.logger;
      // A failed key load only ends the loading state of the host; no dialog is shown.
      ActivityHost.LoadableDefaults.setLoading$default(this.presenter.getHost(), false, 1, null);
   }
}
