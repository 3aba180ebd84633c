/*
 * parseAnnotations runs the constructor once per service method, reading its verb, relative path
 * and fixed headers and recording, per parameter, one recognized annotation and, for a body, its
 * converter. create then walks each call's arguments against those arrays by index. It fills path
 * placeholders, builds the query string, adds headers and converts the body, then resolves path
 * and query against baseUrl into a Request. Only the constructor writes the fields and create only
 * reads them, so one instance serves many calls.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a service method's annotations once and builds a Request from each call's arguments:
 * method and relative path, fixed headers, and per parameter a path segment, query value, header
 * or body.
 */
public final class RequestFactory {
    public final HttpUrl baseUrl;
    public final String httpMethod;
    public final String relativeUrl;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Annotation[] parameterAnnotations;
    public final Converter<Object, RequestBody>[] bodyConverters;
    public final boolean hasBody;

    @SuppressWarnings("unchecked")
    private RequestFactory(Retrofit retrofit, Method method) {
        this.baseUrl = retrofit.baseUrl;
        String verb = "GET";
        String path = "";
        boolean body = false;
        // Annotations are read in order, so when a method carries several verb annotations the
        // last one sets verb, path and body; with none the request is a GET to an empty relative
        // path.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof POST) {
                verb = "POST";
                path = ((POST) annotation).value();
                body = true;
            } else if (annotation instanceof PUT) {
                verb = "PUT";
                path = ((PUT) annotation).value();
                body = true;
            } else if (annotation instanceof GET) {
                path = ((GET) annotation).value();
            } else if (annotation instanceof RequestPath) {
                path = ((RequestPath) annotation).value();
            } else if (annotation instanceof HTTP) {
                verb = ((HTTP) annotation).method();
                path = ((HTTP) annotation).path();
                body = ((HTTP) annotation).hasBody();
            } else if (annotation instanceof RequestHeaders) {
                for (String header : ((RequestHeaders) annotation).value()) {
                    // Each entry is split at its first colon, so "Accept: text/plain" gives name
                    // "Accept" and value "text/plain"; an entry without a colon makes substring
                    // throw, and a repeated name replaces the earlier value.
                    int colon = header.indexOf(':');
                    headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
        }
        this.httpMethod = verb;
        this.relativeUrl = path;
        this.hasBody = body;
        Annotation[][] all = method.getParameterAnnotations();
        Type[] types = method.getGenericParameterTypes();
        this.parameterAnnotations = new Annotation[all.length];
        this.bodyConverters = new Converter[all.length];
        for (int i = 0; i < all.length; i++) {
            // If a parameter has several of the four recognized annotations, the last one read
            // wins; any other annotation is ignored.
            for (Annotation annotation : all[i]) {
                if (annotation instanceof Path || annotation instanceof Query || annotation instanceof Header
                        || annotation instanceof Body) {
                    parameterAnnotations[i] = annotation;
                }
            }
            // Every parameter must carry one of them, so a bad interface fails when the method is
            // parsed, not on a call.
            if (parameterAnnotations[i] == null) {
                throw new IllegalArgumentException("No annotation found on parameter " + i + " of " + method);
            }
            if (parameterAnnotations[i] instanceof Body) {
                // The converter is looked up once here; lookup throws IllegalArgumentException
                // when no factory accepts the type.
                bodyConverters[i] = retrofit.requestBodyConverter(types[i], all[i], method.getAnnotations());
            }
        }
    }

    public static RequestFactory parseAnnotations(Retrofit retrofit, Method method) {
        return new RequestFactory(retrofit, method);
    }

    public Request create(Object[] args) throws java.io.IOException {
        String path = relativeUrl;
        StringBuilder query = new StringBuilder();
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headerBuilder.add(header.getKey(), header.getValue());
        }
        RequestBody body = null;
        for (int i = 0; i < args.length; i++) {
            Annotation annotation = parameterAnnotations[i];
            Object value = args[i];
            // Path is checked before the null skip because a segment cannot be left out; every
            // "{name}" is replaced, so "users/{id}" with id 7 becomes "users/7".
            if (annotation instanceof Path) {
                if (value == null) {
                    throw new IllegalArgumentException("Path parameter \"" + ((Path) annotation).value() + "\" value must not be null.");
                }
                path = path.replace("{" + ((Path) annotation).value() + "}", HttpUrl.encode(value.toString()));
            } else if (value == null) {
                continue;
            } else if (annotation instanceof Query) {
                // Pairs are joined with "&": query parameters page=2 and sort=null give "page=2",
                // resolved as "users/7?page=2".
                query.append(query.length() == 0 ? "" : "&").append(HttpUrl.encode(((Query) annotation).value()))
                        .append('=').append(HttpUrl.encode(value.toString()));
            } else if (annotation instanceof Header) {
                headerBuilder.add(((Header) annotation).value(), value.toString());
            } else {
                // Only Body reaches this branch; a later body argument replaces an earlier one.
                body = bodyConverters[i].convert(value);
            }
        }
        HttpUrl url = baseUrl.resolve(query.length() == 0 ? path : path + "?" + query);
        if (url == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + path);
        }
        return new Request(url, httpMethod, headerBuilder.build(), body);
    }
}
