package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import javax.crypto.KeyGenerator;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.domain.entities.Transactions;
import mobile.santander.de.smartsign.domain.entities.VersionControl;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.SessionStore;


import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.ActivityModule;
import unnamed.ApiErrorInterceptor;
import unnamed.ApiException2;
import unnamed.ApiFailure;
import unnamed.AppComponent2;
import unnamed.EnrollmentRequestUseCase;
import unnamed.LoginChallengeUseCase;
import unnamed.ReportTask;
import unnamed.RetryingRequest;
import unnamed.SignTransactionUseCase;
import unnamed.SmartSignRepository;
import unnamed.Strings2;
import unnamed.VersionCheckHandler;
import unnamed.VersionCheckUseCase;
import unnamed.VersionFormatter;
import unnamed.VersionInfo;

/**
 * The app's use cases, taken from its own Dagger graph, against the API stand-in on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public class NetworkTest extends ApiTest {
    AppComponent2 graph;

    @Before
    public void buildGraph() {
        graph = graph(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    /** The activity's graph, as the app's screens build it. */
    static AppComponent2 graph(FragmentActivity activity) {
        AppComponent2.Builder builder = AppComponent2.builder();
        builder.dependencies = ((SmartSignApplication) activity.getApplication()).getAppComponent();
        builder.activityModule = new ActivityModule(activity);
        return (AppComponent2) builder.build();
    }

    @Test
    public void versionCheckPostsTheServedNoticeAsVersionInfo() throws Exception {
        EventBus.getDefault().removeStickyEvent(VersionInfo.class);
        api.setVersionControl("{\"versions\":[{\"version\":\"" + VersionFormatter.format(z.f.a(7211)) + "\",\"level\":7,"
                + "\"link\":\"L\",\"presentationTexts\":[{\"lang\":\"de\",\"title\":\"T-de\"},{\"lang\":\"en\",\"title\":\"T-en\"}]}]}");
        VersionCheckUseCase useCase = graph.versionCheckUseCaseProvider.get();
        useCase.callback = new VersionCheckHandler(graph.splashPresenterProvider.get());
        useCase.taskCallback.accept(useCase);
        VersionInfo info = await(() -> EventBus.getDefault().getStickyEvent(VersionInfo.class));
        assertEquals(VersionControl.Version.Level.SEVERE, info.level);
        assertEquals(VersionControl.Version.PresentationText.Language.EN, info.text.getLang());
        assertEquals("T-en", info.text.getTitle());
        assertEquals("L", info.link);
    }

    /** ApiErrorInterceptor: a 404 with an error body reaches the callback as ApiFailure carrying the parsed ApiError. */
    @Test
    public void versionCheckWithoutDocumentDeliversTheMappedApiError() throws Exception {
        api.setVersionControl(null);
        VersionCheckUseCase useCase = graph.versionCheckUseCaseProvider.get();
        Result result = new Result();
        useCase.callback = result;
        useCase.taskCallback.accept(useCase);
        ApiFailure failure = (ApiFailure) await(result.error::get);
        assertEquals(404, failure.errorCode);
        assertEquals("no version-control document set", failure.apiError.getHttpMessage());
    }

    /** A page past the end: the transactions themselves can't be mapped (see the report), the pagination links can. */
    @Test
    public void transactionsListComesBackWithItsPaginationLinks() throws Exception {
        KeyPair key = KeyPairGenerator.getInstance("EC").generateKeyPair();
        String[] enrollment = enroll(key);
        api.addTransaction(enrollment[0], new JsonObject());
        api.addTransaction(enrollment[0], new JsonObject());
        Result result = new Result();
        RequestTransactions request = new RequestTransactions(sign(key, enrollment[1]), ContentLanguage.EN, enrollment[0],
                null, null, true, 1, 2, true);
        ReportTask.fetch(graph.reportTaskProvider.get(), request, null, null, null, null, false, result, 0);
        Transactions transactions = (Transactions) await(result.value::get);
        assertEquals(SmartSignRepository.DataSource.NETWORK, transactions.getSource());
        assertEquals(0, transactions.getTransactions().size());
        assertEquals(2, transactions.getPagination().getCount());
        assertEquals("prev", transactions.getPagination().getPrev().getRel());
        assertTrue(transactions.getPagination().getLast().getHref().endsWith("/" + enrollment[0] + "/transactions?pending=true&_limit=1&_offset=1"));
    }

    /** A 401 (session signed with a key the server doesn't hold) fetches an OAuth token, then runs the retry action. */
    @Test
    public void unauthorizedListFetchesATokenThenRetries() throws Exception {
        String[] enrollment = enroll(KeyPairGenerator.getInstance("EC").generateKeyPair());
        AtomicReference<String> ran = new AtomicReference<>();
        RequestTransactions request = new RequestTransactions(sign(KeyPairGenerator.getInstance("EC").generateKeyPair(), enrollment[1]),
                ContentLanguage.EN, enrollment[0], null, null, true, null, null, true);
        ReportTask.fetch(graph.reportTaskProvider.get(), request, () -> { ran.set("retry"); return null; },
                () -> { ran.set("failure"); return null; }, null, null, false, new Result(), 0);
        assertEquals("retry", await(ran::get));
    }

    /**
     * Enrollment, login challenge and sign send a body, so they stop before sending (see the report);
     * the server codes they map are handed to their error paths as the interceptor would build them.
     */
    @Test
    public void bodyRequestsMapServerCodesToTheAppsErrors() throws Exception {
        ApiError body = new ApiError("403", "denied", null, null, null, null);
        EnrollmentRequestUseCase enrollment = graph.enrollmentRequestUseCaseProvider.get();
        Result enrolled = new Result();
        enrollment.callback = enrolled;
        enrollment.onError(new ApiFailure(404, "gone", null));
        assertEquals(1031, await(enrolled.error::get).errorCode);
        enrolled.error.set(null);
        enrollment.onError(new ApiFailure(500, "broken", null));
        assertEquals(1044, await(enrolled.error::get).errorCode);

        LoginChallengeUseCase login = graph.loginChallengeUseCaseProvider.get();
        Result challenged = new Result();
        login.callback = challenged;
        login.onError(new ApiFailure(403, "denied", body));
        assertEquals(1032, await(challenged.error::get).errorCode);

        SignTransactionUseCase sign = graph.signTransactionUseCaseProvider.get();
        Result signed = new Result();
        sign.callback = signed;
        sign.onError(new ApiFailure(403, "denied", body));
        ApiFailure failure = (ApiFailure) await(signed.error::get);
        assertEquals(1036, failure.errorCode);
        assertSame(body, failure.apiError);
    }

    /**
     * OAuth-style error bodies (their branch in ApiErrorInterceptor is chosen by a hidden path pattern):
     * 400 takes the first error item, 401 error and error_description, an unlisted status keeps its code.
     */
    @Test
    public void oauthErrorBodiesMapByStatus() {
        ApiErrorInterceptor interceptor = new ApiErrorInterceptor(new Gson());
        ApiError invalid = interceptor.parseOAuthError("{\"errors\":[{\"message\":\"m\",\"description\":\"d\"},{\"message\":\"x\"}]}").toApiError(400);
        assertEquals(Arrays.asList("m", "d"), Arrays.asList(invalid.getHttpMessage(), invalid.getMoreInformation()));
        ApiError denied = interceptor.parseOAuthError("{\"error\":\"invalid_client\",\"error_description\":\"who\"}").toApiError(401);
        assertEquals(Arrays.asList("invalid_client", "who"), Arrays.asList(denied.getHttpMessage(), denied.getMoreInformation()));
        assertEquals("418", interceptor.parseOAuthError("{}").toApiError(418).getHttpCode());
    }

    /** Enrolls a key by the stand-in's own endpoints (the app's POST calls can't be sent); returns enrollment and session ids. */
    static String[] enroll(KeyPair key) throws Exception {
        String keyData = Base64.getEncoder().encodeToString(key.getPublic().getEncoded());
        JsonObject requested = post("", "{\"enrollmentCode\":\"code\",\"publicKey\":{\"keyData\":\"" + keyData + "\"}}");
        String id = requested.get("enrollmentId").getAsString();
        JsonObject confirmed = post("/" + id + "/confirm", "{\"customerSignature\":\"signature\",\"confirmationNounce\":\""
                + requested.get("confirmationNounce").getAsString() + "\"}");
        JsonObject activated = post("/" + id + "/activate", "{\"activationNounce\":\"" + confirmed.get("activationNounce").getAsString() + "\"}");
        return new String[] {id, activated.getAsJsonObject("session").get("id").getAsString()};
    }

    /**
     * A device as the enrollment leaves it without the fingerprint step: the device pair (enrolled at the
     * stand-in), the L2 pair and the secret key in the device key store, its enrollment id stored as the
     * primary secret and its session as the token.
     */
    static KeyPair enrolledDevice(SessionStore store) throws Exception {
        KeyPair device = storedPair(4545);
        storedPair(4581);
        storedSecretKey();
        String[] ids = enroll(device);
        store.storeEncrypted(strings.StringTable.get(3488), strings.StringTable.get(3489), ids[0]);
        store.setToken(ids[1]);
        return device;
    }

    /** An EC pair in the device key store under the alias a key step generates it with. */
    static KeyPair storedPair(int alias) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder(Strings2.resources.get(alias), KeyProperties.PURPOSE_SIGN).build());
        return generator.generateKeyPair();
    }

    /** The AES key in the device key store where the PIN step generates it. */
    static void storedSecretKey() throws Exception {
        KeyGenerator secret = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        secret.init(new KeyGenParameterSpec.Builder(Strings2.resources.get(4533), KeyProperties.PURPOSE_ENCRYPT).build());
        secret.generateKey();
    }

    static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + "digital_smart_signatures/enrollments" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Base64 signature of Base64(text), as the app signs ids for its authorization headers. */
    static String sign(KeyPair key, String text) throws Exception {
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(key.getPrivate());
        signer.update(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    /** Lets the use case's thread work, running what it posts to the main looper, until a result arrives. */
    static <T> T await(Supplier<T> slot) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (slot.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertNotNull("no result from the use case", slot.get());
        return slot.get();
    }

    static final class Result implements RetryingRequest.Callback<Object> {
        final AtomicReference<Object> value = new AtomicReference<>();
        final AtomicReference<ApiException2> error = new AtomicReference<>();

        @Override public void onSuccess(Object result) { value.set(result); }

        @Override public void onError(ApiException2 e) { error.set(e); }
    }
}
