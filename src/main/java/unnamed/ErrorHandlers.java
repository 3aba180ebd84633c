/*
 * Shares one ready-made ParamFunction over Throwable, so callers that need a failure handler can
 * pass IGNORE_ERROR instead of building their own.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Failure handlers for background work.
 */
public final class ErrorHandlers {
    /**
     * Drops the failure.
     */
    public static final ParamFunction<Throwable, UnitResult> IGNORE_ERROR = new IgnoreError();

    private ErrorHandlers() {
    }

    static final class IgnoreError extends Lambda implements ParamFunction<Throwable, UnitResult> {
        IgnoreError() {
            // Arity one matches the single Throwable parameter that invoke takes.
            super(1);
        }

        @Override
        public UnitResult invoke(Throwable error) {
            return UnitResult.INSTANCE;
        }
    }
}
