/*
 * Decides how a request is answered: from the network, from a cached candidate, or with a locally
 * built 504 when neither is allowed. execute builds a CachePlan, resolves the call's listener with
 * CallListener.NONE as fallback, then either returns early or proceeds down the RealChain and
 * combines the network result with any cached response. CacheUtils supplies stripBody, which
 * copies a response without its body so it can be attached as cacheResponse or networkResponse. It
 * also supplies the two header classifiers used to merge headers after a 304.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.util.Objects;

public final class CacheInterceptor implements ResponseFetcher {
   /**
    * Shared stateless helper; execute passes it to stripBody and uses it for the header checks
    * when merging.
    */
   public static final CacheInterceptor.CacheUtils Companion = new CacheInterceptor.CacheUtils(null);

   @Override
   public HttpResponse execute(ResponseFetcher.Chain chain) throws IOException {
      // The cast requires a RealChain; any other Chain implementation fails here with
      // ClassCastException before anything else runs.
      RealChain realChain = (RealChain)chain;
      ChainCall call = realChain.call;
      System.currentTimeMillis();
      Request request = realChain.request;
      NullChecks.checkParameterNotNull(request, Strings2.resources.getString(6447));
      // No cached candidate is available, so the plan starts from the network request alone
      CachePlan strategy = new CachePlan(request, null);
      // An only-if-cached request leaves the plan empty, which produces the 504 response below
      // without touching the network.
      if(request.cacheControl().onlyIfCached) {
         strategy = new CachePlan(null, null);
      }

      Request networkRequest = strategy.networkRequest;
      HttpResponse cacheResponse = strategy.cacheResponse;
      ChainCall realCall;
      // instanceof is false for null, so a null call also leaves realCall null.
      if(!(call instanceof ChainCall)) {
         realCall = null;
      } else {
         realCall = call;
      }

      CallListener listener;
      // Either a missing call or a call without a listener falls back to CallListener.NONE, so
      // listener is never null below.
      if(realCall == null || (listener = realCall.listener) == null) {
         listener = CallListener.NONE;
      }

      String callName = Strings2.resources.getString(6448);
      // Nothing may be sent and nothing is cached: the response is built locally with an empty
      // body, sentRequestAtMillis of -1 because no request goes out, and the current time as
      // receivedResponseAtMillis.
      if(networkRequest == null && cacheResponse == null) {
         HttpResponse.Builder builder = new HttpResponse.Builder();
         builder.request(realChain.request);
         builder.protocol(HttpProtocol.HTTP_1_1);
         builder.code = 504;
         builder.message(Strings2.resources.getString(6449));
         builder.body = HttpUtil.EMPTY_RESPONSE;
         builder.sentRequestAtMillis = -1L;
         builder.receivedResponseAtMillis = System.currentTimeMillis();
         HttpResponse response = builder.build();
         Objects.requireNonNull(listener);
         NullChecks.checkParameterNotNull(call, callName);
         return response;
      }

      // Only the cache can answer: the cached response is returned as is, with a bodiless copy of
      // itself recorded as cacheResponse.
      if(networkRequest == null) {
         NullChecks.checkNotNull(cacheResponse);
         HttpResponse.Builder builder = new HttpResponse.Builder(cacheResponse);
         builder.cacheResponse(CacheInterceptor.CacheUtils.stripBody(Companion, cacheResponse));
         HttpResponse response = builder.build();
         Objects.requireNonNull(listener);
         NullChecks.checkParameterNotNull(call, callName);
         return response;
      }

      if(cacheResponse != null) {
         Objects.requireNonNull(listener);
         NullChecks.checkParameterNotNull(call, callName);
      }

      HttpResponse networkResponse;
      try {
         // Passes the plan's request to the rest of the chain; any exception propagates to the
         // caller unchanged.
         networkResponse = ((RealChain)chain).proceed(networkRequest);
      } catch (Throwable e) {
         throw e;
      }

      String networkName = Strings2.resources.getString(6450);
      if(cacheResponse != null) {
         // A 304 from the network means the cached copy still holds, so the headers of both
         // responses are merged instead of using the network response.
         if(networkResponse.code == 304) {
            HttpResponse.Builder builder = new HttpResponse.Builder(cacheResponse);
            CacheInterceptor.CacheUtils utils = Companion;
            HeaderList cachedHeaders = cacheResponse.headers;
            HeaderList networkHeaders = networkResponse.headers;
            Objects.requireNonNull(utils);
            HeaderList.Builder combined = new HeaderList.Builder();
            int size = cachedHeaders.size();
            int index = 0;
            // First pass over cached headers. A header is dropped when it matches one fixed name
            // with a value starting with one fixed prefix. It is also dropped when it is neither a
            // content header nor one of the names isHopByHopHeader lists, and the network response
            // also carries it.
            for(int i = 0; i < size; i++) {
               String name = cachedHeaders.name(i);
               String value = cachedHeaders.value(i);
               if((!StringsKt.equalsWithCase(Strings2.resources.getString(6451), name, true) || !StringsKt.startsWith(value, Strings2.resources.getString(6452), false, 2))
                     && (utils.isContentHeader(name) || !utils.isHopByHopHeader(name) || networkHeaders.get(name) == null)) {
                  combined.addLenient(name, value);
               }
            }

            // Second pass adds network headers that are neither content headers nor listed names.
            // Example: a header X outside both lists present in both responses is dropped in the
            // first pass and added here, so the network value replaces the cached one.
            int networkSize = networkHeaders.size();
            for(; index < networkSize; index++) {
               String name = networkHeaders.name(index);
               if(!utils.isContentHeader(name) && utils.isHopByHopHeader(name)) {
                  combined.addLenient(name, networkHeaders.value(index));
               }
            }

            builder.headers(combined.build());
            // Timestamps come from the network exchange, not from the cached response.
            builder.sentRequestAtMillis = networkResponse.sentRequestAtMillis;
            builder.receivedResponseAtMillis = networkResponse.receivedResponseAtMillis;
            CacheInterceptor.CacheUtils stripUtils = Companion;
            builder.cacheResponse(CacheInterceptor.CacheUtils.stripBody(stripUtils, cacheResponse));
            HttpResponse strippedNetwork = CacheInterceptor.CacheUtils.stripBody(stripUtils, networkResponse);
            builder.checkSupportResponse(networkName, strippedNetwork);
            builder.networkResponse = strippedNetwork;
            builder.build();
            ResponseContent body = networkResponse.body;
            NullChecks.checkNotNull(body);
            body.close();
            NullChecks.checkNotNull(null);
            ((CacheStore)null).onConditionalHit();
            throw null;
         }

         // Any other network status replaces the cached candidate, so its body is closed quietly
         // to release it before the network response is returned.
         ResponseContent cachedBody = cacheResponse.body;
         if(cachedBody != null) {
            HttpUtil.closeQuietly(cachedBody);
         }
      }

      // Normal network path. The network response is returned with bodiless copies attached as
      // cacheResponse and networkResponse. cacheResponse stays null when there was no candidate,
      // because stripBody returns a null input unchanged.
      HttpResponse.Builder builder = new HttpResponse.Builder(networkResponse);
      CacheInterceptor.CacheUtils utils = Companion;
      builder.cacheResponse(CacheInterceptor.CacheUtils.stripBody(utils, cacheResponse));
      HttpResponse strippedNetwork = CacheInterceptor.CacheUtils.stripBody(utils, networkResponse);
      builder.checkSupportResponse(networkName, strippedNetwork);
      builder.networkResponse = strippedNetwork;
      return builder.build();
   }

   public static final class CacheUtils {
      /**
       * Returns response unchanged when it is null or has no body; otherwise rebuilds it field by
       * field with a null body, keeping headers, linked responses, timestamps, handshake and
       * exchange.
       */
      public static final HttpResponse stripBody(CacheInterceptor.CacheUtils utils, HttpResponse response) {
         HttpResponse result = response;
         Objects.requireNonNull(utils);
         if((response != null ? response.body : null) != null) {
            Objects.requireNonNull(response);
            NullChecks.checkParameterNotNull(response, Strings2.resources.getString(6127));
            Request request = response.request;
            HttpProtocol protocol = response.protocol;
            int code = response.code;
            String message = response.message;
            TlsHandshake handshake = response.handshake;
            HeaderList.Builder headers = response.headers.newBuilder();
            HttpResponse networkResponse = response.networkResponse;
            HttpResponse cacheResponse = response.cacheResponse;
            HttpResponse priorResponse = response.priorResponse;
            long sentRequestAtMillis = response.sentRequestAtMillis;
            long receivedResponseAtMillis = response.receivedResponseAtMillis;
            CallExchange exchange = response.exchange;
            // Checked in this order: a negative code, then a missing request, protocol or message,
            // each throwing IllegalStateException; the first failing check wins.
            if(code < 0) {
               throw new IllegalStateException(StringBuilders.concat(Strings2.resources.getString(6131), code));
            }

            if(request == null) {
               throw new IllegalStateException(Strings2.resources.getString(6130));
            }

            if(protocol == null) {
               throw new IllegalStateException(Strings2.resources.getString(6129));
            }

            if(message == null) {
               throw new IllegalStateException(Strings2.resources.getString(6128));
            }

            // Headers are rebuilt through newBuilder().build(), giving the copy its own HeaderList
            // built from the original's entries.
            HeaderList builtHeaders = headers.build();
            result = new HttpResponse(request, protocol, message, code, handshake, builtHeaders, null, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
         }

         return result;
      }

      private CacheUtils() {
      }

      /**
       * Used by the Companion field with a null marker; it only delegates to the private
       * constructor.
       */
      public CacheUtils(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * True when the name equals one of three names, ignoring case. After a 304, headers with
       * these names are copied only from the cached response, never from the network one.
       */
      public final boolean isContentHeader(String fieldName) {
         return StringsKt.equalsWithCase(Strings2.resources.getString(6132), fieldName, true) || StringsKt.equalsWithCase(Strings2.resources.getString(6133), fieldName, true) || StringsKt.equalsWithCase(Strings2.resources.getString(6134), fieldName, true);
      }

      // True when the header name matches none of the listed names
      public final boolean isHopByHopHeader(String fieldName) {
         // Every comparison ignores case, so a name that differs from a listed one only in letter
         // case counts as listed and makes this return false.
         return !StringsKt.equalsWithCase(Strings2.resources.getString(6135), fieldName, true) && !StringsKt.equalsWithCase(Strings2.resources.getString(6136), fieldName, true) && !StringsKt.equalsWithCase(Strings2.resources.getString(6137), fieldName, true)
               && !StringsKt.equalsWithCase(Strings2.resources.getString(6138), fieldName, true) && !StringsKt.equalsWithCase(Strings2.resources.getString(6139), fieldName, true) && !StringsKt.equalsWithCase(Strings2.resources.getString(6140), fieldName, true)
               && !StringsKt.equalsWithCase(Strings2.resources.getString(6141), fieldName, true) && !StringsKt.equalsWithCase(Strings2.resources.getString(6142), fieldName, true);
      }
   }
}
