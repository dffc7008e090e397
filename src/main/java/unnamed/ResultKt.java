package unnamed;

/**
 * Functions converting between [Result] values and completion states.
 */
public final class ResultKt {
   /**
    * CompletedExceptionally becomes a failure Result, with a recovered stack trace only when
    * recovery is enabled and cont is a stack frame. Any other value becomes a success.
    */
   public static final <T> Object toResumeValue(Object value, Continuation<? super T> cont) {
      Object result;
      if (value instanceof CompletedExceptionally) {
         Throwable cause = ((CompletedExceptionally) value).cause;
         result = Result.of(ResultFailures.createFailure(
                 CoroutineDebug.isStackTraceRecoveryEnabled() && cont instanceof CoroutineStackFrame
                         ? StackTraceRecovery.recoverStackTrace(cause, (CoroutineStackFrame) cont)
                         : cause));
      } else {
         result = Result.of(value);
      }

      return result;
   }

   /**
    * The reverse conversion: a success passes through unchanged, and a failure becomes
    * CompletedExceptionally with the trace recovered under the same condition.
    */
   public static final <T> Object toFailureResult(Object result, CancellableContinuation<?> caller) {
      Throwable exception = Result.exceptionOrNull(result);
      if (exception == null) {
         return result;
      } else {
         Throwable cause;
         if (CoroutineDebug.isStackTraceRecoveryEnabled() && caller instanceof CoroutineStackFrame) {
            cause = StackTraceRecovery.recoverStackTrace(exception, (CoroutineStackFrame) caller);
         } else {
            cause = exception;
         }

         return new CompletedExceptionally(cause, false, 2, null);
      }
   }

   /**
    * A success with a handler is wrapped so the handler travels with the value, and a success
    * without one stays as is. A failure drops the handler.
    */
   public static final <T> Object withOnCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
      Object state = result;
      Throwable exception = Result.exceptionOrNull(result);
      if (exception == null) {
         if (onCancellation != null) {
            state = new CompletedWithCancellation(result, onCancellation);
         }
      } else {
         state = new CompletedExceptionally(exception, false, 2, null);
      }

      return state;
   }

   public static Object withOnCancellation$default(Object result, Function1 onCancellation, int mask, Object marker) {
      // When bit 0 of mask is set, onCancellation is replaced by null, so mask 1 yields no
      // handler. marker is ignored.
      return withOnCancellation(result, (mask & 1) != 0 ? null : onCancellation);
   }
}
