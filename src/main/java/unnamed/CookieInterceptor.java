/*
 * Rewrites an outgoing request, passes it down the chain, saves the response's cookies and
 * rebuilds the response. Before sending, it sets body type and length headers from the request
 * body, fills several headers only when the caller left them unset, and joins the jar's cookies
 * for the URL into one header. When it added the negotiation header itself and the response echoes
 * that value with a body, it wraps the body in a GZIP stream and drops the matching headers. The
 * rebuilt response carries the original request, not the rewritten one.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import kotlin.collections.CollectionsKt;

public final class CookieInterceptor implements ResponseFetcher {

	/**
	 * Supplies cookies for each outgoing URL and receives the cookies parsed from each response.
	 */
	public final CookieJar cookieJar;

	public CookieInterceptor(CookieJar cookieJar) {
		NullChecks.checkParameterNotNull(cookieJar, Res.strings.get(354));
		this.cookieJar = cookieJar;
	}

	@Override
	public HttpResponse execute(ResponseFetcher.FetchRequest chain) throws IOException {
		final RealChain realChain = (RealChain) chain;
		final Request originalRequest = realChain.request;
		Objects.requireNonNull(originalRequest);

		// Changes go to a copy of the request, while originalRequest is still used for the header
		// checks below, so a header the caller set is never overwritten.
		final Request.Builder requestBuilder = new Request.Builder(originalRequest);

		final RequestBody requestBody = originalRequest.body;
		final String bodyTypeHeader = Res.strings.get(355);
		final String bodyLengthHeader = Res.strings.get(356);

		if (requestBody != null) {
			final MediaType bodyType = requestBody.contentType();

			if (bodyType != null) {
				requestBuilder.header(bodyTypeHeader, bodyType.mediaType);
			}

			long bodyLength = requestBody.contentLength();
			final String noLengthHeader = Res.strings.get(357);

			// A length of -1 means unknown: the no-length header is then set to a fixed value and
			// the length header removed, otherwise the reverse, so only one of the two remains.
			if (bodyLength != -1L) {
				requestBuilder.header(bodyLengthHeader, String.valueOf(bodyLength));
				requestBuilder.headers.removeAll(noLengthHeader);

			} else {
				requestBuilder.header(noLengthHeader, Res.strings.get(358));
				requestBuilder.headers.removeAll(bodyLengthHeader);
			}
		}

		final String urlHeader = Res.strings.get(359);

		// The header is derived from the request URL only when the caller gave none.
		if (originalRequest.header(urlHeader) == null) {
			requestBuilder.header(urlHeader, ListUtil.toHostHeader(originalRequest.url, false));
		}

		final String fixedHeader = Res.strings.get(360);

		if (originalRequest.header(fixedHeader) == null) {
			requestBuilder.header(fixedHeader, Res.strings.get(361));
		}

		final String negotiatedHeader = Res.strings.get(362);
		final String requestedNegotiated = originalRequest.header(negotiatedHeader);
		final String negotiatedValue = Res.strings.get(363);
		boolean negotiated = false;

		// The negotiation header is added only when the request has neither it nor a second header
		// looked up by name; negotiated records that this interceptor chose the value, and only
		// then is the body unwrapped below.
		if (requestedNegotiated == null && originalRequest.header(Res.strings.get(364)) == null) {
			requestBuilder.header(negotiatedHeader, negotiatedValue);
			negotiated = true;
		}

		final List<Cookie> cookies = this.cookieJar.loadForRequest(originalRequest.url);

		// An empty cookie list leaves the cookie header unset.
		if (!cookies.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			int index = 0;

			// The index < 0 check catches overflow of the int counter. The separator goes before
			// each cookie but the first, so cookies a=1 and b=2 give a=1, then the separator
			// string, then b=2.
			for (Iterator<Cookie> iterator = cookies.iterator(); iterator.hasNext(); ++index) {
				Object item = iterator.next();
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}

				Cookie cookie = (Cookie) item;
				if (index > 0) {
					builder.append(Res.strings.get(365));
				}

				builder.append(cookie.name);
				builder.append('=');
				builder.append(cookie.value);
			}

			final String cookieHeader = builder.toString();

			NullChecks.checkNotNullFormatted(cookieHeader, Res.strings.get(366));
			requestBuilder.header(Res.strings.get(367), cookieHeader);
		}

		final String defaultHeader = Res.strings.get(368);

		if (originalRequest.header(defaultHeader) == null) {
			requestBuilder.header(defaultHeader, Res.strings.get(369));
		}

		// Cookies are saved from the raw network headers, before any header is stripped below.
		final HttpResponse networkResponse = realChain.proceed(requestBuilder.build());
		CookieParser.parseAndSaveCookies(this.cookieJar, originalRequest.url, networkResponse.headers);

		// The fields are copied out so the response can be rebuilt with a replaced body and header
		// set.
		final Protocol protocol = networkResponse.protocol;
		final int code = networkResponse.code;
		final String message = networkResponse.message;
		final Handshake handshake = networkResponse.handshake;
		Headers.Builder headers = networkResponse.headers.newBuilder();
		ResponseBody responseBody = networkResponse.body;
		final HttpResponse networkResponse_ = networkResponse.networkResponse;
		final HttpResponse cacheResponse = networkResponse.cacheResponse;
		final HttpResponse priorResponse = networkResponse.priorResponse;
		final long sentRequestAtMillis = networkResponse.sentRequestAtMillis;
		final long receivedResponseAtMillis = networkResponse.receivedResponseAtMillis;
		final Exchange exchange = networkResponse.exchange;

		NullChecks.checkParameterNotNull(originalRequest, Res.strings.get(370));

		// A caller who set the negotiation header gets the body exactly as received.
		if (negotiated) {
			final String responseNegotiatedHeader = Res.strings.get(371);
			final String responseNegotiated = HttpResponse.header$default(networkResponse, responseNegotiatedHeader, null, 2);

			// The body is swapped only when the response reports negotiatedValue and promises a
			// body; the length header is dropped because the new body reports -1.
			if (StringsKt.equalsWithCase(negotiatedValue, responseNegotiated, true) && CookieParser.isCacheable(networkResponse)) {
				final ResponseBody body = networkResponse.body;
				if (body != null) {
					final InputStream bodyStream = body.source().inputStream();
					final GZIPInputStream gzipStream;
					try {
						// If the GZIP header cannot be read, the underlying stream is closed
						// before the exception is rethrown.
						gzipStream = new GZIPInputStream(bodyStream);
					} catch (IOException e) {
						bodyStream.close();
						throw e;
					}
					Source source = new StreamSource(gzipStream, Timeout.NONE);

					Headers.Builder strippedHeaders = networkResponse.headers.newBuilder();

					strippedHeaders.removeAll(responseNegotiatedHeader);
					strippedHeaders.removeAll(bodyLengthHeader);

					headers = strippedHeaders.build().newBuilder();
					final String bodyType = HttpResponse.header$default(networkResponse, bodyTypeHeader, null, 2);

					// The new body keeps the response's content type and reports length -1,
					// because the decoded length is not known in advance.
					responseBody = new RealResponseBody(bodyType, -1L, new RealBufferedSource(source));
				}
			}
		}

		// The checks run in this order: a negative code, then a null protocol, then a null
		// message, each throwing IllegalStateException; a code of 0 passes.
		if (code < 0) {
			String message1 = Res.strings.get(374) + code;
			throw new IllegalStateException(message1.toString());
		} else if (protocol == null) {
			throw new IllegalStateException(Res.strings.get(373).toString());
		} else if (message == null) {
			throw new IllegalStateException(Res.strings.get(372).toString());
		} else {
			return new HttpResponse(originalRequest, protocol, message, code, handshake, headers.build(), responseBody, networkResponse_, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
		}
	}
}
