package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableKt {
   // Closes the closeable; a failure while closing is added to cause as suppressed
   public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
      // A null closeable is a no-op.
      if (closeable != null) {
         // With no cause, a close failure propagates. With a cause, it is attached as suppressed
         // and swallowed, so the original stays primary.
         if (cause == null) {
            closeable.close();
         } else {
            try {
               closeable.close();
            } catch (Throwable closeException) {
               kotlin.ExceptionsKt.addSuppressed(cause, closeException);
            }

         }
      }
   }
}
