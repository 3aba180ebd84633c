package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Adds body, default and cookie headers to each outgoing request, stores the cookies from the
 * response, and may replace the response body before returning it.
 */
public final class CookieInterceptor implements vm {

	public final f7 cookieJar;

	public CookieInterceptor(f7 cookieJar) {
		xm.f(cookieJar, Res.strings.get(354));
		this.cookieJar = cookieJar;
	}

	@Override
	public qz a(vm.a chain) throws IOException {
		final yw realChain = (yw) chain;
		final cz originalRequest = realChain.f_3;
		Objects.requireNonNull(originalRequest);

		final cz.a requestBuilder = new cz.a(originalRequest);

		final fz requestBody = originalRequest.e;
		final String bodyTypeHeader = Res.strings.get(355);
		final String bodyLengthHeader = Res.strings.get(356);

		if (requestBody != null) {
			final sr bodyType = requestBody.b();

			if (bodyType != null) {
				requestBuilder.b(bodyTypeHeader, bodyType.a);
			}

			long bodyLength = requestBody.a();
			final String noLengthHeader = Res.strings.get(357);

			// A length of -1 means unknown, and then noLengthHeader is sent instead of the length
			// header, so only one of the two ever goes out.
			if (bodyLength != -1L) {
				requestBuilder.b(bodyLengthHeader, String.valueOf(bodyLength));
				requestBuilder.c.d(noLengthHeader);

			} else {
				requestBuilder.b(noLengthHeader, Res.strings.get(358));
				requestBuilder.c.d(bodyLengthHeader);
			}
		}

		final String urlHeader = Res.strings.get(359);

		// Headers from here on are added only when the caller left them out, so caller values are
		// kept.
		if (originalRequest.b(urlHeader) == null) {
			requestBuilder.b(urlHeader, ka0.v(originalRequest.b, false));
		}

		final String fixedHeader = Res.strings.get(360);

		if (originalRequest.b(fixedHeader) == null) {
			requestBuilder.b(fixedHeader, Res.strings.get(361));
		}

		final String negotiatedHeader = Res.strings.get(362);
		final String requestedNegotiated = originalRequest.b(negotiatedHeader);
		final String negotiatedValue = Res.strings.get(363);
		boolean negotiated = false;

		// negotiated is true only when this interceptor added the header itself; a header set by
		// the caller leaves the response body as it came.
		if (requestedNegotiated == null && originalRequest.b(Res.strings.get(364)) == null) {
			requestBuilder.b(negotiatedHeader, negotiatedValue);
			negotiated = true;
		}

		final List<e7> cookies = this.cookieJar.a(originalRequest.b);

		// Cookies are joined as name=value with the separator between them, so two cookies give
		// one separator; an empty result from the jar sends no cookie header.
		if (!cookies.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			int index = 0;

			for (Iterator<e7> iterator = cookies.iterator(); iterator.hasNext(); ++index) {
				Object item = iterator.next();
				// The counter turns negative only after int overflow.
				if (index < 0) {
					q5.g();
					throw null;
				}

				e7 cookie = (e7) item;
				if (index > 0) {
					builder.append(Res.strings.get(365));
				}

				builder.append(cookie.a);
				builder.append('=');
				builder.append(cookie.b);
			}

			final String cookieHeader = builder.toString();

			xm.e(cookieHeader, Res.strings.get(366));
			requestBuilder.b(Res.strings.get(367), cookieHeader);
		}

		final String defaultHeader = Res.strings.get(368);

		if (originalRequest.b(defaultHeader) == null) {
			requestBuilder.b(defaultHeader, Res.strings.get(369));
		}

		final qz networkResponse = realChain.b(requestBuilder.a());
		// Cookies from the response are stored before the response is rebuilt.
		tl.b(this.cookieJar, originalRequest.b, networkResponse.r);

		final vv protocol = networkResponse.n;
		final int code = networkResponse.p;
		final String message = networkResponse.o;
		final sj handshake = networkResponse.q;
		wj.a headers = networkResponse.r.j();
		sz responseBody = networkResponse.s;
		final qz networkResponse_ = networkResponse.t;
		final qz cacheResponse = networkResponse.u;
		final qz priorResponse = networkResponse.v;
		final long sentRequestAtMillis = networkResponse.w;
		final long receivedResponseAtMillis = networkResponse.x;
		final ff exchange = networkResponse.y;

		xm.f(originalRequest, Res.strings.get(370));

		if (negotiated) {
			final String responseNegotiatedHeader = Res.strings.get(371);
			final String responseNegotiated = qz.a(networkResponse, responseNegotiatedHeader, null, 2);

			// The body is swapped only when the response reports negotiatedValue and tl.a accepts
			// it; the length header is dropped because the new body reports -1.
			if (g60.f(negotiatedValue, responseNegotiated, true) && tl.a(networkResponse)) {
				final sz body = networkResponse.s;
				if (body != null) {
					lj source = new lj(body.c());

					wj.a strippedHeaders = networkResponse.r.j();

					strippedHeaders.d(responseNegotiatedHeader);
					strippedHeaders.d(bodyLengthHeader);

					headers = strippedHeaders.c().j();
					final String bodyType = qz.a(networkResponse, bodyTypeHeader, null, 2);

					responseBody = new zw(bodyType, -1L, new rw(source));
				}
			}
		}

		if (code < 0) {
			String message1 = Res.strings.get(374) + code;
			throw new IllegalStateException(message1.toString());
		} else if (protocol == null) {
			throw new IllegalStateException(Res.strings.get(373).toString());
		} else if (message == null) {
			throw new IllegalStateException(Res.strings.get(372).toString());
		} else {
			// The rebuilt response carries the original request, not the one sent with the added
			// headers.
			return new qz(originalRequest, protocol, message, code, handshake, headers.c(), responseBody, networkResponse_, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
		}
	}
}
