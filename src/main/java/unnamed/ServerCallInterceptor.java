/*
 * Final network step of a call chain. It takes the RealFetchRequest's exchange, writes the
 * headers, writes the body when there is one, finishes the request, then reads and assembles the
 * response. The exchange's codec does the byte-level work, while this class sets the order of
 * steps. That order covers an early header read before the body for requests with a matching
 * header value, skipping a leading 100 response, and giving WebSocket upgrades an empty body. An
 * IOException from writing headers, flushing, finishing or opening the body is first passed to
 * exchange.fail and then rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

/**
 * Writes the request to the exchange and reads the server's response.
 */
public final class ServerCallInterceptor implements ResponseFetcher {

    /**
     * When true, a 101 response is returned with an empty body instead of a stream opened from the
     * codec.
     */
    public final boolean forWebSocket;

    @Override
    public HttpResponse execute(FetchRequest chain) throws IOException {
        String callMessage = Strings2.resources.get(382);

        // The chain must be a RealFetchRequest with a non-null exchange, or this fails with
        // ClassCastException or in the null check.
        RealFetchRequest realChain = (RealFetchRequest) chain;
        Exchange exchange = realChain.exchange;
        NullChecks.checkNotNull(exchange);

        Request request = realChain.request;

        RequestBody requestBody = request.body;

        // Captured before any bytes are written, and later stamped on the response as its send
        // time.
        long sentRequestMillis = System.currentTimeMillis();

        try {
            CallListener listener = exchange.eventListener;
            Call2 call = exchange.call;
            Objects.requireNonNull(listener);
            NullChecks.checkParameterNotNull(call, callMessage);
            exchange.codec.writeRequestHeaders(request);
            CallListener listenerAfter = exchange.eventListener;
            Call2 callAfter = exchange.call;
            Objects.requireNonNull(listenerAfter);
            NullChecks.checkParameterNotNull(callAfter, callMessage);
        } catch (IOException e) {
            CallListener listener = exchange.eventListener;
            Call2 call = exchange.call;
            Objects.requireNonNull(listener);
            NullChecks.checkParameterNotNull(call, callMessage);
            exchange.fail(e);
            throw e;
        }

        // A body is written only when Validator.isValid accepts the method and the request carries
        // one. Otherwise the request side is marked done with no body.
        boolean sendRequestBody = Validator.isValid(request.method);
        boolean invokeStartEvent = true;
        HttpResponse.Builder responseBuilder = null;

        if (sendRequestBody && requestBody != null) {
            String headerValue = request.header(Strings2.resources.get(383));
            // When this request header matches the resource value ignoring case, the headers are
            // flushed and response headers are read before any body goes out. A non-null builder
            // means the server has already answered.
            if (StringsKt.equalsWithCase(Strings2.resources.get(384), headerValue, true)) {
                try {
                    exchange.codec.flushRequest();
                } catch (IOException e) {
                    CallListener listener = exchange.eventListener;
                    Call2 call = exchange.call;
                    Objects.requireNonNull(listener);
                    NullChecks.checkParameterNotNull(call, callMessage);
                    exchange.fail(e);
                    throw e;
                }

                responseBuilder = exchange.readResponseHeaders(true);
                // Response headers were read early, so noNewExchanges runs here, and clearing
                // invokeStartEvent stops it running again after finishRequest.
                exchange.noNewExchanges();
                invokeStartEvent = false;
            } else {
                invokeStartEvent = true;
                responseBuilder = null;
            }

            // With no early answer, the body is streamed through a buffered sink that is closed
            // afterwards, which ends the request body.
            if (responseBuilder == null) {
                BufferedOutput bufferedRequestBody = IoUtil.bufferSink(exchange.createRequestBody(request, false));
                requestBody.writeTo(bufferedRequestBody);
                ((BufferedSinkWrapper) bufferedRequestBody).close();
            } else {
                // With an early answer, the body is never written and the request side is reported
                // done. On a non-multiplexed connection the codec timeout is also cleared.
                exchange.call.exchangeDone(exchange, true, false, null);
                if (!exchange.connection.isMultiplexed()) {
                    exchange.codec.timeout().clearTimeout();
                }
            }
        } else {
            exchange.call.exchangeDone(exchange, true, false, null);
        }

        try {
            // Runs on every path, including when no body was sent, and always before the final
            // response headers are read.
            exchange.codec.finishRequest();
        } catch (IOException e) {
            CallListener listener = exchange.eventListener;
            Call2 call = exchange.call;
            Objects.requireNonNull(listener);
            NullChecks.checkParameterNotNull(call, callMessage);
            exchange.fail(e);
            throw e;
        }

        // Headers not read yet are read now with the flag false, and a null builder fails the
        // check. noNewExchanges runs here only if the early path did not already run it.
        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false);
            NullChecks.checkNotNull(responseBuilder);
            if (invokeStartEvent) {
                exchange.noNewExchanges();
                invokeStartEvent = false;
            }
        }

        // The request, the connection's handshake and both timestamps are set on the builder
        // before build, so the response carries its send and receive times.
        responseBuilder.request(request);
        responseBuilder.handshake = exchange.connection.handshake;
        responseBuilder.sentRequestAtMillis = sentRequestMillis;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
        HttpResponse response = responseBuilder.build();
        int responseStatusCode = response.code;

        // An informational status: read the response that follows it.
        if (responseStatusCode == 100) {
            // The replacement is stamped the same way as the first response, and
            // responseStatusCode is updated so later checks see the real status. Only one leading
            // 100 is skipped.
            HttpResponse.Builder nextBuilder = exchange.readResponseHeaders(false);
            NullChecks.checkNotNull(nextBuilder);
            if (invokeStartEvent) {
                exchange.noNewExchanges();
            }

            nextBuilder.request(request);
            nextBuilder.handshake = exchange.connection.handshake;
            nextBuilder.sentRequestAtMillis = sentRequestMillis;
            nextBuilder.receivedResponseAtMillis = System.currentTimeMillis();
            response = nextBuilder.build();
            responseStatusCode = response.code;
        }

        CallListener listener = exchange.eventListener;
        Call2 call = exchange.call;
        Objects.requireNonNull(listener);
        NullChecks.checkParameterNotNull(call, callMessage);

        boolean webSocket = this.forWebSocket;
        String missingMessage = Strings2.resources.get(385);
        String missingProtocol = Strings2.resources.get(386);
        String missingRequest = Strings2.resources.get(387);
        String negativeCode = Strings2.resources.get(388);
        HttpResponse finalResponse;

        // For a WebSocket upgrade the response is rebuilt field by field with ListUtil.EMPTY_BODY.
        // Every other field carries over, and the headers are copied through a new builder.
        if (webSocket && responseStatusCode == 101) {
            Request responseRequest = response.request;
            Protocol protocol = response.protocol;
            int code = response.code;
            String message = response.message;
            Handshake handshake = response.handshake;
            Headers.Builder headersBuilder = response.headers.newBuilder();
            HttpResponse networkResponse = response.networkResponse;
            HttpResponse cacheResponse = response.cacheResponse;
            HttpResponse priorResponse = response.priorResponse;
            long sentAtMillis = response.sentRequestAtMillis;
            long receivedAtMillis = response.receivedResponseAtMillis;
            Exchange responseExchange = response.exchange;
            ResponseBody body = ListUtil.EMPTY_BODY;
            // Both branches check the rebuilt response the same way. A negative code, or a null
            // request, protocol or message, throws IllegalStateException with a resource message.
            if (!(code >= 0)) {
                String error = StringBuilders.concat(negativeCode, code);
                throw new IllegalStateException(error.toString());
            }
            if (responseRequest == null) {
                throw new IllegalStateException(missingRequest.toString());
            }
            if (protocol == null) {
                throw new IllegalStateException(missingProtocol.toString());
            }
            if (message == null) {
                throw new IllegalStateException(missingMessage.toString());
            }
            Headers headers = headersBuilder.build();
            finalResponse = new HttpResponse(responseRequest, protocol, message, code, handshake, headers, body, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, responseExchange);
        } else {
            Request responseRequest = response.request;
            Protocol protocol = response.protocol;
            int code = response.code;
            String message = response.message;
            Handshake handshake = response.handshake;
            Headers.Builder headersBuilder = response.headers.newBuilder();
            HttpResponse networkResponse = response.networkResponse;
            HttpResponse cacheResponse = response.cacheResponse;
            HttpResponse priorResponse = response.priorResponse;
            long sentAtMillis = response.sentRequestAtMillis;
            long receivedAtMillis = response.receivedResponseAtMillis;
            Exchange responseExchange = response.exchange;
            RealResponseBody body;
            boolean codeValid;
            try {
                // The body keeps a header value from the response and the codec's reported length.
                // It reads through an Exchange.ResponseBodySource that wraps the codec's raw
                // source with that length.
                String headerValue = HttpResponse.header(response, Strings2.resources.get(389), null, 2);
                long contentLength = exchange.codec.reportedContentLength(response);
                ByteSource rawSource = exchange.codec.openResponseBodySource(response);
                Exchange.ResponseBodySource bodySource = exchange.new ResponseBodySource(rawSource, contentLength);
                body = new RealResponseBody(headerValue, contentLength, new BufferedSourceWrapper(bodySource));
                codeValid = code >= 0;
            } catch (IOException e) {
                CallListener failListener = exchange.eventListener;
                Call2 failCall = exchange.call;
                Objects.requireNonNull(failListener);
                NullChecks.checkParameterNotNull(failCall, callMessage);
                exchange.fail(e);
                throw e;
            }
            if (!codeValid) {
                String error = StringBuilders.concat(negativeCode, code);
                throw new IllegalStateException(error.toString());
            }
            if (responseRequest == null) {
                throw new IllegalStateException(missingRequest.toString());
            }
            if (protocol == null) {
                throw new IllegalStateException(missingProtocol.toString());
            }
            if (message == null) {
                throw new IllegalStateException(missingMessage.toString());
            }
            Headers headers = headersBuilder.build();
            finalResponse = new HttpResponse(responseRequest, protocol, message, code, handshake, headers, body, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, responseExchange);
        }

        Request finalRequest = finalResponse.request;
        String headerName = Strings2.resources.get(390);
        String requestHeaderValue = finalRequest.header(headerName);
        String expectedValue = Strings2.resources.get(391);
        Long noLength;
        // The codec timeout is cleared when the request's header, or failing that the response's
        // header of the same name, matches the expected resource value ignoring case.
        if (!StringsKt.equalsWithCase(expectedValue, requestHeaderValue, true)) {
            noLength = null;
            if (StringsKt.equalsWithCase(expectedValue, HttpResponse.header(finalResponse, headerName, null, 2), true)) {
                exchange.codec.timeout().clearTimeout();
            }
        } else {
            noLength = null;
            exchange.codec.timeout().clearTimeout();
        }

        // A 204 or 205 response must carry no content. A positive reported length throws
        // ProtocolException naming the status and length, while a null body counts as -1 and
        // passes.
        if (responseStatusCode == 204 || responseStatusCode == 205) {
            ResponseBody responseBody = finalResponse.body;
            if ((responseBody != null ? responseBody.contentLength() : -1L) > 0L) {
                ResponseBody lengthBody;
                throw new ProtocolException(StringBuilders.of(Strings2.resources.get(392), responseStatusCode, Strings2.resources.get(393))
                        .append((lengthBody = finalResponse.body) != null ? Long.valueOf(lengthBody.contentLength()) : noLength).toString());
            }
        }

        return finalResponse;
    }

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

}
