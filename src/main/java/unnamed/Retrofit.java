/*
 * create wraps the service interface in a dynamic proxy whose handler sends each interface method
 * through loadServiceMethod. That method parses it once with ServiceMethod.parseAnnotations,
 * caches the result per Method and invokes it with the call's arguments. During parsing, the
 * lookup methods pick a call adapter and body converters by asking the factories in list order.
 * Builder gathers the base URL, client and factory lists and fills in the defaults build needs.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds implementations of annotated API interfaces: each method call becomes an HttpCall against
 * baseUrl, sent through the client, with bodies converted by the converter factories.
 */
public final class Retrofit {
    public final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();
    public final Call.Factory callFactory;
    public final HttpUrl baseUrl;
    public final List<Converter.Factory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;

    public Retrofit(Call.Factory callFactory, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
                    List<CallAdapter.Factory> callAdapterFactories) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            // Methods declared by Object, such as toString or hashCode, run on this Retrofit
            // instance, not on the proxy, and never reach the service-method path.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // Proxy passes null for a method without parameters; the empty array lets
            // RequestFactory.create loop zero times.
            return loadServiceMethod(method).invoke(args != null ? args : new Object[0]);
        });
    }

    public ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        // The check and the put are separate steps, so concurrent first calls may each parse the
        // method; whichever put runs last stays cached.
        if (result == null) {
            result = ServiceMethod.parseAnnotations(this, method);
            serviceMethodCache.put(method, result);
        }
        return result;
    }

    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        // Factories are asked in list order and the first non-null answer wins, so earlier
        // factories take precedence; when none answers, an IllegalArgumentException names the
        // type. The two converter lookups below follow the same rule.
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<ResponseBody, T>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    /**
     * Calls are delivered on the calling thread unless a call adapter factory says otherwise.
     */
    public static final class Builder {
        public HttpUrl baseUrl;
        public Call.Factory callFactory;
        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        public final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder client(HttpClient client) {
            this.callFactory = client;
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            // The lists are copied, so later changes to the builder do not reach the built
            // instance; ExecutorCallAdapterFactory goes last, so it only serves return types no
            // added factory claims.
            List<CallAdapter.Factory> adapters = new ArrayList<>(callAdapterFactories);
            adapters.add(new ExecutorCallAdapterFactory(null));
            // Without a client set, a new HttpClient is used.
            return new Retrofit(callFactory != null ? callFactory : new HttpClient(), baseUrl,
                    new ArrayList<>(converterFactories), adapters);
        }
    }
}
