/*
 * Dagger module that builds the networking stack as singletons. Three API interfaces are created
 * the same way: a base URL, the shared HttpClient and a JSON converter. That converter wraps a
 * Gson with a sorted serializer registered for each request model type. The HttpClient gets
 * certificate pins for one host pattern and equal write, read and connect timeouts from
 * timeoutSeconds. Its application interceptors are added in a fixed order, and a network logging
 * interceptor only when the debug flag is true. The api.base.url system property overrides all
 * base URLs at once.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import dagger.Provides;

import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.utils.SessionStore;
import mobile.santander.de.smartsign.utils.SortedJsonSerializer;

@dagger.Module
public final class NetworkModule {
   /**
    * Applied to all three client timeouts; read once in the constructor from
    * AuthConstants.TIMEOUT_SECONDS.
    */
   public final long timeoutSeconds;

   @Provides
   @Singleton
   public final AuthApi provideFirstApiService(String baseUrl, JsonConverterFactory gsonConverterFactory, HttpClient client) {
      NullChecks.checkParameterNotNull(baseUrl, Strings2.resources.getString(6294));
      NullChecks.checkParameterNotNull(gsonConverterFactory, Strings2.resources.getString(6295));
      NullChecks.checkParameterNotNull(client, Strings2.resources.getString(6296));
      // Each service gets its own Retrofit instance built from the same three inputs; the
      // interface passed to create() is the only difference between the three providers.
      Retrofit.Builder factoryBuilder = new Retrofit.Builder();
      factoryBuilder.baseUrl(baseUrl);
      factoryBuilder.client(client);
      // The sorted-JSON factory is added straight to the builder's list and is the only converter
      // factory added here.
      factoryBuilder.converterFactories.add(gsonConverterFactory);
      Object service = factoryBuilder.build().create(AuthApi.class);
      // A null from create() throws here with a formatted message instead of reaching the cast and
      // the injection graph.
      NullChecks.checkNotNullFormatted(service, Strings2.resources.getString(6297));
      return (AuthApi)service;
   }

   @Provides
   @Singleton
   public final SmartSignApi provideSecondApiService(String baseUrl, JsonConverterFactory gsonConverterFactory, HttpClient client) {
      NullChecks.checkParameterNotNull(baseUrl, Strings2.resources.getString(6298));
      NullChecks.checkParameterNotNull(gsonConverterFactory, Strings2.resources.getString(6299));
      NullChecks.checkParameterNotNull(client, Strings2.resources.getString(6300));
      // Same construction as the first service provider; only the created interface differs.
      Retrofit.Builder factoryBuilder = new Retrofit.Builder();
      factoryBuilder.baseUrl(baseUrl);
      factoryBuilder.client(client);
      factoryBuilder.converterFactories.add(gsonConverterFactory);
      Object service = factoryBuilder.build().create(SmartSignApi.class);
      NullChecks.checkNotNullFormatted(service, Strings2.resources.getString(6301));
      return (SmartSignApi)service;
   }

   @Provides
   @Singleton
   public final VersionControlApi provideThirdApiService(String baseUrl, JsonConverterFactory gsonConverterFactory, HttpClient client) {
      NullChecks.checkParameterNotNull(baseUrl, Strings2.resources.getString(6302));
      NullChecks.checkParameterNotNull(gsonConverterFactory, Strings2.resources.getString(6303));
      NullChecks.checkParameterNotNull(client, Strings2.resources.getString(6304));
      // Same construction again, for the version-control interface.
      Retrofit.Builder factoryBuilder = new Retrofit.Builder();
      factoryBuilder.baseUrl(baseUrl);
      factoryBuilder.client(client);
      factoryBuilder.converterFactories.add(gsonConverterFactory);
      Object service = factoryBuilder.build().create(VersionControlApi.class);
      NullChecks.checkNotNullFormatted(service, Strings2.resources.getString(6305));
      return (VersionControlApi)service;
   }

   @Provides
   @Singleton
   public final HttpClient provideHttpClient(boolean debugFlag, HeadersInterceptor requestInterceptor, ApiErrorInterceptor errorInterceptor, AuthInterceptor authInterceptor, LoggingInterceptor loggingInterceptor) {
      NullChecks.checkParameterNotNull(requestInterceptor, Strings2.resources.getString(6306));
      NullChecks.checkParameterNotNull(errorInterceptor, Strings2.resources.getString(6307));
      NullChecks.checkParameterNotNull(authInterceptor, Strings2.resources.getString(6308));
      NullChecks.checkParameterNotNull(loggingInterceptor, Strings2.resources.getString(6309));
      CertificatePinner.Builder pinningBuilder = new CertificatePinner.Builder();
      String hostPattern = Strings2.resources.getString(6310);
      // Pin every configured hash for the host pattern
      if(!StringsKt.isBlank(hostPattern)) {
         // Each hash becomes its own Pin for the same host pattern; the one-element array and
         // inner loop add exactly one pin per hash. Example: two hashes give two pins, both for
         // the pattern.
         for(String hash : AuthConstants.PIN_HASHES) {
            String[] pins = new String[1];
            NullChecks.checkNotNullFormatted(hash, Strings2.resources.getString(6311));
            pins[0] = hash;
            for(int i = 0; i < 1; i++) {
               String pin = pins[i];
               pinningBuilder.pins.add(new CertificatePinner.Pin(hostPattern, pin));
            }
         }
      }

      // Copying into a LinkedHashSet collapses duplicate pins while keeping insertion order; a
      // blank host pattern leaves this set empty.
      CertificatePinner pinningConfig = new CertificatePinner(new LinkedHashSet<>(pinningBuilder.pins));
      HttpClient.Builder clientBuilder = new HttpClient.Builder();
      long timeout = this.timeoutSeconds;
      TimeUnit unit = TimeUnit.SECONDS;
      NullChecks.checkParameterNotNull(unit, Strings2.resources.getString(6312));
      String timeoutName = Strings2.resources.getString(6313);
      // All three timeouts use the same seconds value; with 30, write, read and connect would each
      // be 30 seconds.
      clientBuilder.writeTimeout = HttpUtil.checkDuration(timeoutName, timeout, unit);
      clientBuilder.readTimeout = HttpUtil.checkDuration(timeoutName, this.timeoutSeconds, unit);
      clientBuilder.connectTimeout = HttpUtil.checkDuration(timeoutName, this.timeoutSeconds, unit);
      // The error interceptor goes into the list first, then the header and auth interceptors;
      // this list order is what the client is built with.
      clientBuilder.interceptors.add(errorInterceptor);
      clientBuilder.interceptors.add(requestInterceptor);
      clientBuilder.interceptors.add(authInterceptor);
      NullChecks.areEqual(pinningConfig, clientBuilder.certificatePinner);
      clientBuilder.certificatePinner = pinningConfig;
      // Logging is added as a network interceptor, not an application one. provideDebugFlag
      // supplies false, so with this module it is not added.
      if(debugFlag) {
         clientBuilder.networkInterceptors.add(loggingInterceptor);
      }

      return new HttpClient(clientBuilder);
   }

   @Provides
   @Singleton
   public final JsonConverterFactory provideSortedGson(SortedJsonSerializer<ApiRequestSendEnrollementCode> sendEnrollmentCodeSerializer, SortedJsonSerializer<ApiRequestSendCustomerSignature> sendCustomerSignatureSerializer, SortedJsonSerializer<ApiRequestActivate> activateSerializer, SortedJsonSerializer<ApiRequestKeys> keysSerializer, SortedJsonSerializer<ApiRequestLogin> loginSerializer, SortedJsonSerializer<ApiRequestUpdateToken> updateTokenSerializer, SortedJsonSerializer<ApiRequestSignTransaction> signTransactionSerializer) {
      NullChecks.checkParameterNotNull(sendEnrollmentCodeSerializer, Strings2.resources.getString(6318));
      NullChecks.checkParameterNotNull(sendCustomerSignatureSerializer, Strings2.resources.getString(6319));
      NullChecks.checkParameterNotNull(activateSerializer, Strings2.resources.getString(6320));
      NullChecks.checkParameterNotNull(keysSerializer, Strings2.resources.getString(6321));
      NullChecks.checkParameterNotNull(loginSerializer, Strings2.resources.getString(6322));
      NullChecks.checkParameterNotNull(updateTokenSerializer, Strings2.resources.getString(6323));
      NullChecks.checkParameterNotNull(signTransactionSerializer, Strings2.resources.getString(6324));
      // Each request model class gets its own SortedJsonSerializer; types without one fall back to
      // Gson's default reflection-based handling.
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.registerTypeAdapter(ApiRequestSendEnrollementCode.class, sendEnrollmentCodeSerializer);
      gsonBuilder.registerTypeAdapter(ApiRequestSendCustomerSignature.class, sendCustomerSignatureSerializer);
      gsonBuilder.registerTypeAdapter(ApiRequestActivate.class, activateSerializer);
      gsonBuilder.registerTypeAdapter(ApiRequestKeys.class, keysSerializer);
      gsonBuilder.registerTypeAdapter(ApiRequestLogin.class, loginSerializer);
      gsonBuilder.registerTypeAdapter(ApiRequestUpdateToken.class, updateTokenSerializer);
      gsonBuilder.registerTypeAdapter(ApiRequestSignTransaction.class, signTransactionSerializer);
      Gson gson = gsonBuilder.create();
      return new JsonConverterFactory(gson);
   }

   /**
    * The system property api.base.url points the app at another server, such as the API stand-in
    * on this machine; without it the built-in URL is used.
    */
   @Provides
   @Singleton
   public final String provideBaseUrl() {
      return System.getProperty("api.base.url", Strings2.resources.getString(6314));
   }

   @Provides
   @Singleton
   public final String provideSmartSignBaseUrl() {
      // Reads the same override property as provideBaseUrl, so setting it points all three
      // services at one server.
      return System.getProperty("api.base.url", Strings2.resources.getString(6315));
   }

   @Provides
   @Singleton
   public final String provideVersionControlBaseUrl() {
      // Same property again; only the built-in fallback string differs.
      return System.getProperty("api.base.url", Strings2.resources.getString(6316));
   }

   @Provides
   @Singleton
   public final ApiErrorInterceptor provideGsonConverter(Gson gson) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6317));
      return new ApiErrorInterceptor(gson);
   }

   @Provides
   @Singleton
   public final Gson provideGson() {
      // Plain Gson without registered adapters; it is the instance injected into the error
      // interceptor and into each SortedJsonSerializer.
      return new Gson();
   }

   @Provides
   @Singleton
   public final JsonParser provideJsonParser() {
      return new JsonParser();
   }

   @Provides
   @Singleton
   public final LoggingInterceptor provideLoggingInterceptor() {
      return new LoggingInterceptor();
   }

   @Provides
   @Singleton
   public final ApiService provideTokenProvider(SmartSignApiClient client) {
      // Exposes the injected client under the ApiService type; the same instance is returned, not
      // a wrapper.
      NullChecks.checkParameterNotNull(client, Strings2.resources.getString(6325));
      return client;
   }

   @Provides
   @Singleton
   public final boolean provideDebugFlag() {
      // Fixed to false, so provideHttpClient never attaches the logging interceptor with this
      // module.
      return false;
   }

   @Provides
   @Singleton
   public final HeadersInterceptor provideRequestInterceptor(SessionStore sessionStore) {
      NullChecks.checkParameterNotNull(sessionStore, Strings2.resources.getString(6326));
      return new HeadersInterceptor(sessionStore);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestActivate> provideActivateSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6327));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6328));
      return new SortedJsonSerializer<>(gson, parser);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestKeys> provideKeysSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6329));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6330));
      return new SortedJsonSerializer<>(gson, parser);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestLogin> provideLoginSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6331));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6332));
      return new SortedJsonSerializer<>(gson, parser);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestSendCustomerSignature> provideCustomerSignatureSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6333));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6334));
      return new SortedJsonSerializer<>(gson, parser);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestSendEnrollementCode> provideEnrollmentCodeSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6335));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6336));
      return new SortedJsonSerializer<>(gson, parser);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestSignTransaction> provideSignTransactionSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6337));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6338));
      return new SortedJsonSerializer<>(gson, parser);
   }

   @Provides
   @Singleton
   public final SortedJsonSerializer<ApiRequestUpdateToken> provideUpdateTokenSerializer(Gson gson, JsonParser parser) {
      NullChecks.checkParameterNotNull(gson, Strings2.resources.getString(6339));
      NullChecks.checkParameterNotNull(parser, Strings2.resources.getString(6340));
      return new SortedJsonSerializer<>(gson, parser);
   }

   public NetworkModule() {
      // Converted with intValue() before being stored as a long; every client this module builds
      // uses the value read here.
      this.timeoutSeconds = AuthConstants.TIMEOUT_SECONDS.intValue();
   }
}
