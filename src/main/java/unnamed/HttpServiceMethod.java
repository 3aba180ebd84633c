/*
 * Turns one invocation of a declared service method into an HTTP call. invoke bundles the request
 * factory, the arguments, the call factory and the response converter into a ServiceCall. adapt,
 * supplied by the subclasses, then turns that call into the return value. CallAdapted hands the
 * call straight to its call adapter. The two suspend variants adapt the call, enqueue it and
 * return the state of a continuation that their callbacks resume later.
 */
package unnamed;

public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
  public final RequestFactory requestFactory;
  public final Call.Factory callFactory;
  public final Converter<ResponseBody, ResponseT> responseConverter;

  public HttpServiceMethod(
      RequestFactory requestFactory,
      Call.Factory callFactory,
      Converter<ResponseBody, ResponseT> responseConverter
      ) {
    this.requestFactory = requestFactory;
    this.callFactory = callFactory;
    this.responseConverter = responseConverter;
  }

  /**
   * A fresh ServiceCall is built on every invocation from the shared factories and this
   * invocation's arguments.
   */
  @Override public final ReturnT invoke(Object[] args) {
    ServiceCall<ResponseT> serviceCall = new ServiceCall<>(
        requestFactory, args, callFactory, responseConverter);
    return adapt(serviceCall, args);
  }

  /**
   * args is the invoked method's full argument array; the suspend variants take their continuation
   * from its last slot.
   */
  public abstract ReturnT adapt(HttpCall<ResponseT> call, Object[] args);

  public static final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public CallAdapted(RequestFactory requestFactory, Call.Factory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override public ReturnT adapt(HttpCall<ResponseT> call, Object[] args) {
      return callAdapter.adapt(call);
    }
  }

  public static final class SuspendForBody<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter;
    /**
     * Selects the nullable-body callback and cancel handler pair instead of the plain body pair.
     */
    public final boolean isNullable;

    public SuspendForBody(RequestFactory requestFactory, Call.Factory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter, boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
      this.isNullable = isNullable;
    }

    @Override public Object adapt(HttpCall<ResponseT> call, Object[] args) {
      // The adapted call, not the original, is both enqueued and given to the cancel handler, so
      // the handler holds the same call that is enqueued.
      call = callAdapter.adapt(call);
      // The continuation is always the last argument of a suspending call.
      Continuation2<ResponseT> continuation = (Continuation2<ResponseT>) args[args.length - 1];

      try {
        Object result;
        // Both branches wrap the intercepted continuation the same way and attach the cancel
        // handler before enqueueing, then return getResult. They differ only in the handler and
        // callback classes.
        if (isNullable) {
          ResumableContinuation resumable = new ResumableContinuation<>(ContinuationFactory.intercepted(continuation), 1);
          resumable.onCancel(new NullableBodyCancelHandler(call));
          call.enqueue(new NullableBodyResumeCallback(resumable));
          result = resumable.getResult();
        } else {
          ResumableContinuation resumable = new ResumableContinuation<>(ContinuationFactory.intercepted(continuation), 1);
          resumable.onCancel(new BodyCancelHandler(call));
          call.enqueue(new BodyResumeCallback(resumable));
          result = resumable.getResult();
        }
        return result;
      } catch (Exception e) {
        // A failure while wrapping or enqueueing goes to suspendAndThrow with the caller's
        // continuation instead of propagating directly.
        return SuspendHelpers.suspendAndThrow(e, continuation);
      }
    }
  }

  public static final class SuspendForResponse<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter;

    public SuspendForResponse(RequestFactory requestFactory, Call.Factory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override public Object adapt(HttpCall<ResponseT> call, Object[] args) {
      call = callAdapter.adapt(call);

      // The continuation is always the last argument of a suspending call.
      Continuation2<ResponseT> continuation = (Continuation2<ResponseT>) args[args.length - 1];

      try {
        // Follows the same steps as SuspendForBody's non-null path, using the response callback
        // and cancel handler classes, and has no nullable variant.
        ResumableContinuation resumable = new ResumableContinuation<>(ContinuationFactory.intercepted(continuation), 1);
        resumable.onCancel(new ResponseCancelHandler(call));
        call.enqueue(new ResponseResumeCallback(resumable));
        return resumable.getResult();
      } catch (Exception e) {
        return SuspendHelpers.suspendAndThrow(e, continuation);
      }
    }
  }
}
