/*
 * Runtime exception that wraps a throwable with a fixed message saying it came from non-Glide
 * code.
 */
package unnamed;

public final class UnexpectedCodeException extends RuntimeException {
   public UnexpectedCodeException(Throwable throwable) {
      super("Unexpected exception thrown by non-Glide code", throwable);
   }
}
