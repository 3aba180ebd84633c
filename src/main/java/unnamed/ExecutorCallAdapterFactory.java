/*
 * Adapts HttpCall return types so that results of enqueued calls reach their callback on
 * callbackExecutor. get builds one adapter per return type. That adapter wraps each call in
 * ExecutorCallbackCall, unless the method carries SkipCallbackExecutor, in which case the call is
 * returned unchanged.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * A {@linkplain CallAdapter.Factory call adapter} which uses {@link Executor} for delivering
 * callbacks.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
  public final Executor callbackExecutor;

  public ExecutorCallAdapterFactory(Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override
  public CallAdapter<?, ?> get(
      Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // Returning null declines the type, leaving it to other factories.
    if (TypeUtils.getRawType(returnType) != HttpCall.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(z.f.a(7933));
    }
    // The response type is the upper bound of the first type argument, so HttpCall<? extends User>
    // yields User.
    final Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
    final Executor executor =
        TypeUtils.containsAnnotation(annotations, SkipCallbackExecutor.class)
            ? null
            : callbackExecutor;

    return new CallAdapter<Object, HttpCall<?>>() {
      @Override
      public Type responseType() {
        return responseType;
      }

      @Override
      public HttpCall<Object> adapt(HttpCall<Object> call) {
        return executor == null
            ? call
            : new ExecutorCallbackCall<>(executor, call);
      }
    };
  }

  public static final class ExecutorCallbackCall<T> implements HttpCall<T> {
    public final Executor callbackExecutor;
    public final HttpCall<T> delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, HttpCall<T> delegate) {
      this.callbackExecutor = callbackExecutor;
      this.delegate = delegate;
    }

    @Override public void cancel() {
      delegate.cancel();
    }

    /**
     * clone and copy both wrap a copy of the delegate with the same executor, so copies keep the
     * callback hop.
     */
    @Override public Object clone() throws CloneNotSupportedException {
      return new ExecutorCallbackCall<>(callbackExecutor, delegate.copy());
    }

    @Override public HttpCall<T> copy() {
      return new ExecutorCallbackCall<>(callbackExecutor, delegate.copy());
    }

    @Override public Outcome<T> execute() throws IOException {
      return delegate.execute();
    }

    /**
     * Each result is posted to callbackExecutor and reported with this wrapper as the call, not
     * the delegate. execute, by contrast, returns on the caller's thread.
     */
    @Override public void enqueue(final ApiCallback2<T> callback) {
      delegate.enqueue(new ApiCallback2<T>() {
        @Override public void onResponse(HttpCall<T> call, final Outcome<T> response) {
          callbackExecutor.execute(() -> {
            callback.onResponse(ExecutorCallbackCall.this, response);
          });
        }

        @Override public void onFailure(HttpCall<T> call, final Throwable t) {
          callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
        }
      });
    }

    @Override public boolean isExecuted() {
      return delegate.isExecuted();
    }

    @Override public Request request() {
      return delegate.request();
    }
  }
}
