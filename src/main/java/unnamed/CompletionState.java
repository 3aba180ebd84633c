/*
 * Immutable record of a completion outcome with five fields: a result, a cancel handler, a
 * cancellation callback taking a Throwable, an idempotent value and a cancellation cause. It
 * offers value equality, a 31-based hash and a labelled toString. Copies go through copy$default,
 * and a second constructor lets set mask bits clear chosen fields.
 */
package unnamed;

import java.util.Objects;

public final class CompletionState {
   public final Object result;
   public final CancelHandler cancelHandler;
   public final ParamFunction<Throwable, UnitResult> onCancellation;
   public final Object idempotentValue;
   public final Throwable cancelCause;

   // Only cancelHandler and cancelCause take the passed values; other fields not kept by the mask become null.
   public static CompletionState copy$default(CompletionState state, Object result, CancelHandler cancelHandler, ParamFunction onCancellation, Object idempotentValue, Throwable cancelCause, int mask) {
      // Example: mask 17 (bits 1 and 16) keeps state.result and state.cancelCause, takes the
      // passed cancelHandler, and leaves onCancellation and idempotentValue null.
      Object newResult = (mask & 1) != 0 ? state.result : null;
      CancelHandler newCancelHandler = (mask & 2) != 0 ? state.cancelHandler : cancelHandler;
      ParamFunction newOnCancellation = (mask & 4) != 0 ? state.onCancellation : null;
      Object newIdempotentValue = (mask & 8) != 0 ? state.idempotentValue : null;
      Throwable newCancelCause = (mask & 16) != 0 ? state.cancelCause : cancelCause;
      Objects.requireNonNull(state);
      return new CompletionState(newResult, newCancelHandler, newOnCancellation, newIdempotentValue, newCancelCause);
   }

   @Override
   public String toString() {
      Strings2 strings = Strings2.INSTANCE;
      // Each of the five fields follows its own resource-string label, and a closing parenthesis
      // ends the text.
      return StringBuilders.create(Strings2.INSTANCE.getResString(2741)).append(this.result)
         .append(Strings2.INSTANCE.getResString(2742)).append(this.cancelHandler)
         .append(Strings2.INSTANCE.getResString(2743)).append(this.onCancellation)
         .append(Strings2.INSTANCE.getResString(2744)).append(this.idempotentValue)
         .append(Strings2.INSTANCE.getResString(2745)).append(this.cancelCause)
         .append(')').toString();
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once; otherwise the other object must be a CompletionState whose
      // five fields all match through null-aware areEqual.
      if (this != other) {
         if (other instanceof CompletionState) {
            CompletionState state = (CompletionState)other;
            if (NullChecks.areEqual(this.result, state.result) && NullChecks.areEqual(this.cancelHandler, state.cancelHandler) && NullChecks.areEqual(this.onCancellation, state.onCancellation) && NullChecks.areEqual(this.idempotentValue, state.idempotentValue) && NullChecks.areEqual(this.cancelCause, state.cancelCause)) {
               return true;
            }
            return false;
         }
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      // A null field counts as 0 and each step multiplies by 31. If only result is set, with hash
      // 1, the total is 31^4 = 923521; if only cancelCause is set, with hash 7, it is 7.
      int hash = (result == null ? 0 : result.hashCode()) * 31;
      CancelHandler cancelHandler = this.cancelHandler;
      hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
      ParamFunction<Throwable, UnitResult> onCancellation = this.onCancellation;
      hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
      Object idempotentValue = this.idempotentValue;
      hash = (hash + (idempotentValue == null ? 0 : idempotentValue.hashCode())) * 31;
      Throwable cancelCause = this.cancelCause;
      return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
   }

   public CompletionState(Object result, CancelHandler cancelHandler, ParamFunction<? super Throwable, UnitResult> onCancellation, Object idempotentValue, Throwable cancelCause) {
      this.result = result;
      this.cancelHandler = cancelHandler;
      // The cast only narrows the wildcard type of the callback parameter to the field's type.
      this.onCancellation = (ParamFunction<Throwable, UnitResult>) onCancellation;
      this.idempotentValue = idempotentValue;
      this.cancelCause = cancelCause;
   }

   public CompletionState(Object result, CancelHandler cancelHandler, ParamFunction onCancellation, Object idempotentValue, Throwable cancelCause, int mask) {
      // Mask bits 2, 4, 8 and 16 clear cancelHandler, onCancellation, idempotentValue and
      // cancelCause in that order, and result is always kept. For example, mask 6 keeps only
      // result, idempotentValue and cancelCause.
      CancelHandler handler = (mask & 2) != 0 ? null : cancelHandler;
      ParamFunction handlerFunction = (mask & 4) != 0 ? null : onCancellation;
      Object value = (mask & 8) != 0 ? null : idempotentValue;
      Throwable cause = (mask & 16) != 0 ? null : cancelCause;
      this.result = result;
      this.cancelHandler = handler;
      this.onCancellation = handlerFunction;
      this.idempotentValue = value;
      this.cancelCause = cause;
   }

}
