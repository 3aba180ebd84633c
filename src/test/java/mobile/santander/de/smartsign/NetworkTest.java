package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;

import apistandin.ApiStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.ActivityModule;
import unnamed.ApiException2;
import unnamed.ApiFailure;
import unnamed.AppComponent2;
import unnamed.ReportTask;
import unnamed.RetryingRequest;
import unnamed.VersionCheckUseCase;

/**
 * The app's use cases, taken from its own Dagger graph, against the API stand-in on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public class NetworkTest {
    static ApiStandIn api;
    AppComponent2 graph;

    @BeforeClass
    public static void startApi() throws Exception {
        api = new ApiStandIn(0);
        System.setProperty("api.base.url", api.url());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void buildGraph() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppComponent2.Builder builder = AppComponent2.builder();
        builder.dependencies = ((SmartSignApplication) activity.getApplication()).getAppComponent();
        builder.activityModule = new ActivityModule(activity);
        graph = (AppComponent2) builder.build();
    }

    @Test
    public void versionCheckWithoutDocumentDeliversTheMappedApiError() {
        api.setVersionControl(null);
        VersionCheckUseCase useCase = graph.versionCheckUseCaseProvider.get();
        Result result = new Result();
        useCase.callback = result;
        useCase.taskCallback.accept(useCase);
        ApiFailure failure = (ApiFailure) await(result.error);
        assertEquals(404, failure.errorCode);
        assertEquals("no version-control document set", failure.apiError.getHttpMessage());
    }

    @Test
    public void transactionsListComesBackAsDomainTransactions() throws Exception {
        KeyPair key = KeyPairGenerator.getInstance("EC").generateKeyPair();
        String[] enrollment = enroll(key);
        JsonObject tx = new JsonObject();
        tx.addProperty("transactionData", "e30=");
        tx.addProperty("clientType", "WEB");
        String id = api.addTransaction(enrollment[0], tx);

        ReportTask task = graph.reportTaskProvider.get();
        Result result = new Result();
        RequestTransactions request = new RequestTransactions(sign(key, enrollment[1]), ContentLanguage.EN, enrollment[0],
                null, null, true, null, null, true);
        ReportTask.fetch(task, request, null, null, null, null, false, result, 0);
        Object transactions = await(result.value);
        System.out.println(transactions);
    }

    /** Enrolls a key on the stand-in by its own endpoints (the app's POST calls can't be sent); returns the enrollment and session ids. */
    static String[] enroll(KeyPair key) throws Exception {
        JsonObject body = new JsonObject(), publicKey = new JsonObject();
        publicKey.addProperty("keyData", Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
        body.addProperty("enrollmentCode", "code");
        body.add("publicKey", publicKey);
        JsonObject enrollment = post("", body);
        String id = enrollment.get("enrollmentId").getAsString();
        body = new JsonObject();
        body.add("confirmationNounce", enrollment.get("confirmationNounce"));
        body.addProperty("customerSignature", "signature");
        JsonObject confirmed = post("/" + id + "/confirm", body);
        body = new JsonObject();
        body.add("activationNounce", confirmed.get("activationNounce"));
        JsonObject session = post("/" + id + "/activate", body).getAsJsonObject("session");
        return new String[] {id, session.get("id").getAsString()};
    }

    static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + "digital_smart_signatures/enrollments" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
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
    static <T> T await(AtomicReference<T> slot) {
        long end = System.currentTimeMillis() + 10_000;
        while (slot.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no result from the use case", slot.get());
        return slot.get();
    }

    static final class Result implements RetryingRequest.Callback<Object> {
        final AtomicReference<Object> value = new AtomicReference<>();
        final AtomicReference<ApiException2> error = new AtomicReference<>();

        @Override
        public void onSuccess(Object result) {
            value.set(result);
        }

        @Override
        public void onError(ApiException2 e) {
            error.set(e);
        }
    }
}
