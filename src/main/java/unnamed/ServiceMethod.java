/*
 * Turns one reflected interface method into an invokable object: annotations give the request
 * factory, the generic return type picks a call adapter, and everything goes to a CallAdapted.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * One method of an API interface, ready to turn its arguments into a call.
 */
public abstract class ServiceMethod<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method) {
        RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method);
        Annotation[] annotations = method.getAnnotations();
        Type returnType = method.getGenericReturnType();
        CallAdapter callAdapter = retrofit.callAdapter(returnType, annotations);
        // Looked up from the adapter's response type rather than the return type, so the adapter
        // has to be chosen first.
        Converter<ResponseBody, Object> responseConverter = retrofit.responseBodyConverter(callAdapter.responseType(), annotations);
        return new HttpServiceMethod.CallAdapted(requestFactory, retrofit.callFactory, responseConverter, callAdapter);
    }

    public abstract T invoke(Object[] args);
}
