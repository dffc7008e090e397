/*
 * Converts between kotlin Result values and the completion states that cancellable continuations
 * store. Failures become CompletedExceptionally and back, while successes pass through as the raw
 * value. When stack-trace recovery is on and the continuation is a CoroutineStackFrame, the
 * throwable is first rebuilt with the coroutine's frames.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

/**
 * Functions converting between [Result] values and completion states.
 */
public final class ResultKt {
   public static final <T> Object toResumeValue(Object value, Continuation<? super T> cont) {
      Object result;
      // Example: the state CompletedExceptionally(e) yields Result.failure(e). Any other state,
      // such as 42, is already a valid success Result and is returned as is.
      if (value instanceof CompletedExceptionally) {
         Throwable cause = ((CompletedExceptionally) value).cause;
         result = kotlin.ResultKt.createFailure(
                 DebugKt.getRECOVER_STACK_TRACES() && cont instanceof CoroutineStackFrame
                         ? StackTraceRecoveryKt.recoverStackTrace(cause, cont)
                         : cause);
      } else {
         result = value;
      }

      return result;
   }

   public static final <T> Object toFailureResult(Object result, CancellableContinuation<?> caller) {
      Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (exception == null) {
         return result;
      } else {
         Throwable cause;
         if (DebugKt.getRECOVER_STACK_TRACES() && caller instanceof CoroutineStackFrame) {
            cause = StackTraceRecoveryKt.recoverStackTrace(exception, caller);
         } else {
            cause = exception;
         }

         // The false argument leaves the state's handled flag unset.
         return new CompletedExceptionally(cause, false);
      }
   }

   public static final <T> Object withOnCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
      Object state = result;
      Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (exception == null) {
         // A success with a handler is wrapped in CompletedWithCancellation so the handler travels
         // with the value. A failure drops the handler.
         if (onCancellation != null) {
            state = new CompletedWithCancellation(result, onCancellation);
         }
      } else {
         state = new CompletedExceptionally(exception, false);
      }

      return state;
   }

   public static Object withOnCancellation$default(Object result, Function1 onCancellation, int mask, Object marker) {
      // Bit 0 of mask marks onCancellation as omitted: mask 1 forces null, and mask 0 keeps the
      // passed handler. marker is ignored.
      return withOnCancellation(result, (mask & 1) != 0 ? null : onCancellation);
   }
}
