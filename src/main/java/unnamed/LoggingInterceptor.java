/*
 * Runs the request through the rest of the chain, reads the whole response body as text, and
 * assembles a log description of the request. It returns a copy of the response whose body is a
 * new buffer holding that text, because reading the original body consumes it. prettify indents
 * JSON objects or arrays, and bodyToString renders a request body as UTF-8. Any throwable escapes
 * execute unchanged through sneakyThrow.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements ResponseFetcher {

    static {
        new Companion(null);
    }

    @Inject
    public LoggingInterceptor() {
    }

    @Override
    public HttpResponse execute(ResponseFetcher.FetchRequest chain) throws ApiFailure {
        try {
            RealChain realChain = (RealChain) chain;
            Request request = realChain.request;

            HttpResponse response = realChain.proceed(request);

            ResponseBody responseBody = response.body;
            // The response body must be present. string() reads it to the end, so later consumers
            // need the rebuilt body below.
            NullChecks.checkNotNull(responseBody);
            String rawJson = responseBody.string();

            MediaType mediaType = responseBody.contentType();

            // The text joins host, method and headers with the request body twice, raw and then
            // prettified, separated by joiner strings.
            String host = request.url.host;
            String outerJoiner = Strings2.resources.get(219);
            String log = StringConcat.concat(host, outerJoiner);
            String method = request.method;
            log = log + Strings2.resources.get(220) + method + Strings2.resources.get(221);
            String joiner = Strings2.resources.get(222);
            log = StringConcat.concat(log, joiner) + request.headers;
            log = StringConcat.concat(log, joiner);
            log = StringConcat.concat(log, Strings2.resources.get(223));
            log = StringConcat.concat(log, joiner);
            log = StringConcat.concat(log, bodyToString(request.body));
            log = StringConcat.concat(log, joiner);
            log = StringConcat.concat(log, Strings2.resources.get(224));
            log = StringConcat.concat(log, joiner);
            log = StringConcat.concat(log, prettify(bodyToString(request.body)));
            log = StringConcat.concat(log, outerJoiner);
            log = StringConcat.concat(log, Strings2.resources.get(225));
            log = StringConcat.concat(log, joiner);

            // the results of these calls are not used
            int code = response.code;
            new StringBuilder().append(log).append(Strings2.resources.get(226)).append(code);
            Objects.toString(response.headers);
            prettify(rawJson);
            Logger3 logger = LogUtils.logger;

            // copy of the response with a new body holding the already read text
            Request originalRequest = response.request;
            Protocol protocol = response.protocol;
            int responseCode = response.code;
            String message = response.message;
            Handshake handshake = response.handshake;
            Headers.Builder headersBuilder = response.headers.newBuilder();
            HttpResponse networkResponse = response.networkResponse;
            HttpResponse cacheResponse = response.cacheResponse;
            HttpResponse priorResponse = response.priorResponse;
            long sentRequestAtMillis = response.sentRequestAtMillis;
            long receivedResponseAtMillis = response.receivedResponseAtMillis;
            Exchange exchange = response.exchange;
            Objects.requireNonNull(ResponseBody.Companion);
            // Re-encodes the body as UTF-8 unless the original content type names a charset, in
            // which case that charset is used. A type without a charset gets a suffix and is
            // re-parsed; if parsing fails, the new body carries no media type.
            Charset charset = kotlin.text.Charsets.UTF_8;
            if (mediaType != null) {
                Pattern pattern = MediaType.typeSubtypePattern;
                Charset mediaTypeCharset = mediaType.charset(null);
                if (mediaTypeCharset == null) {
                    MediaType.Companion mediaTypeCompanion = MediaType.Companion;
                    String mediaTypeText = mediaType + Strings2.resources.get(227);
                    Objects.requireNonNull(mediaTypeCompanion);
                    NullChecks.checkParameterNotNull(mediaTypeText, Strings2.resources.get(228));
                    mediaType = null;
                    try {
                        mediaType = mediaTypeCompanion.parse(mediaTypeText);
                    } catch (IllegalArgumentException e) {
                        // media type stays null
                    }
                } else {
                    charset = mediaTypeCharset;
                }
            }
            // contentLength counts encoded bytes, not characters, so text with multi-byte UTF-8
            // characters gives a value larger than rawJson.length().
            Buffer buffer = new Buffer();
            NullChecks.checkParameterNotNull(charset, Strings2.resources.get(229));
            buffer.writeString(rawJson, 0, rawJson.length(), charset);
            long contentLength = buffer.size;
            ResponseBody.Companion.BufferBody newBody = new ResponseBody.Companion.BufferBody(buffer, mediaType, contentLength);
            // A negative code, or a missing request, protocol or message, stops the copy with
            // IllegalStateException.
            if (responseCode < 0) {
                String errorMessage = StringBuilders.of(Strings2.resources.get(233), responseCode).toString();
                throw new IllegalStateException(errorMessage);
            }
            if (originalRequest == null) {
                throw new IllegalStateException(Strings2.resources.get(232).toString());
            }
            if (protocol == null) {
                throw new IllegalStateException(Strings2.resources.get(231).toString());
            }
            if (message == null) {
                throw new IllegalStateException(Strings2.resources.get(230).toString());
            }
            Headers headers = headersBuilder.build();
            // The copy keeps every field of the original except the body and the headers, which
            // are rebuilt from a builder copy.
            return new HttpResponse(originalRequest, protocol, message, responseCode, handshake, headers, newBody,
                    networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis,
                    exchange);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empty input returns a fixed text. When the trimmed text starts with one of two prefixes, it
     * is parsed as a JSONObject or JSONArray respectively and re-rendered with an indent of 2.
     */
    public final String prettify(String json) {

        if (json.length() == 0) {
            return Strings2.resources.get(234);
        }
        try {
            // skip characters up to ' ' at both ends
            int end = json.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Any character with code 32 or lower counts as trimmable. Example: for a newline,
                // a space, "{}" and a space, start ends at 2 and end at 3, leaving "{}".
                boolean whitespace = NullChecks.compareInts(json.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!whitespace) {
                    break;
                }
                end--;
            }

            String trimmed = json.subSequence(start, end + 1).toString();
            if (StringsKt.startsWith(trimmed, Strings2.resources.get(235), false, 2)) {
                String pretty = new JSONObject(json).toString(2);
                NullChecks.checkNotNullFormatted(pretty, Strings2.resources.get(236));
                return pretty;
            }
            if (StringsKt.startsWith(trimmed, Strings2.resources.get(237), false, 2)) {
                String pretty = new JSONArray(json).toString(2);
                NullChecks.checkNotNullFormatted(pretty, Strings2.resources.get(238));
                return pretty;
            }
            // Text matching neither prefix comes back unformatted behind a fixed prefix.
            return Strings2.resources.get(239) + json;
        } catch (JSONException e) {
            String message = e.getMessage();
            return StringConcat.concat(Strings2.resources.get(240), message);
        }
    }

    /**
     * Writes the body into a temporary buffer and decodes it as UTF-8. A null body gives a fixed
     * placeholder, and a write failure gives a prefix plus the exception message.
     */
    public final String bodyToString(RequestBody requestBody) {
        if (requestBody == null) {
            return Strings2.resources.get(241);
        }
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            String message = e.getMessage();
            return StringConcat.concat(Strings2.resources.get(242), message);
        }
    }

    // rethrows checked exceptions from the chain without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
