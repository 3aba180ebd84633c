/*
 * Converts an HTTP call's callback into one resumeWith on a continuation. A successful outcome
 * with a body resumes with that body; a successful one with no body resumes with a
 * KotlinNullPointerException failure, a failed outcome with a ResponseException, and a transport
 * failure with the thrown Throwable.
 */
package unnamed;
import kotlin.KotlinNullPointerException;

import java.lang.reflect.Method;

public final class ResumeCallback implements ApiCallback2<Object> {
    public final Continuation2 continuation;

    @Override
    public void onResponse(HttpCall<Object> call, Outcome<Object> outcome) {
        NullChecks.checkArgumentNotNull(call, Res.StringTable.get(7808));
        NullChecks.checkArgumentNotNull(outcome, Res.StringTable.get(7809));
        Object result;
        Continuation2 target;
        // Success here refers to the outcome's status; a failed outcome is wrapped whole in
        // ResponseException below.
        if (outcome.isSuccess()) {
            result = outcome.body;
            // A successful response with no body becomes a KotlinNullPointerException naming the declaring
            // class and method, read from the request's MethodCall tag.
            if (result == null) {
                Request request = call.request();
                NullChecks.checkParameterNotNull(MethodCall.class, Res.StringTable.get(7810));
                // The tag map is keyed by class, and the cast yields the MethodCall stored for
                // this request.
                Object tag = MethodCall.class.cast(request.tags.get(MethodCall.class));
                if (tag == null) {
                    NullChecks.throwUnsupported();
                    throw null;
                }

                NullChecks.checkStateNotNull(tag, Res.StringTable.get(7811));
                Method method = ((MethodCall) tag).method;
                String prefix = Res.StringTable.get(7812);
                NullChecks.checkStateNotNull(method, Res.StringTable.get(7813));
                Class<?> declaringClass = method.getDeclaringClass();
                NullChecks.checkStateNotNull(declaringClass, Res.StringTable.get(7814));
                // For a method load declared on class Api, the message reads prefix, then
                // Api.load, then the suffix; getName gives the fully qualified class name.
                String message = prefix + declaringClass.getName() + "." + method.getName() + Res.StringTable.get(7815);
                KotlinNullPointerException exception = new KotlinNullPointerException(message);
                target = this.continuation;
                result = ErrorHandler.createFailure(exception);
            } else {
                target = this.continuation;
            }
        } else {
            target = this.continuation;
            ResponseException exception = new ResponseException(outcome);
            result = ErrorHandler.createFailure(exception);
        }

        // Every path through onResponse ends in this single resume, with either the body or a
        // failure wrapper.
        target.resumeWith(result);
    }

    @Override
    public void onFailure(HttpCall<Object> call, Throwable t) {
        NullChecks.checkArgumentNotNull(call, Res.StringTable.get(7806));
        NullChecks.checkArgumentNotNull(t, Res.StringTable.get(7807));
        // Network or conversion errors skip response handling and resume directly as a failure.
        Continuation2 target = this.continuation;
        target.resumeWith(ErrorHandler.createFailure(t));
    }

    public ResumeCallback(Continuation2 continuation) {
        super();

        this.continuation = continuation;
    }
}
