package unnamed;

/**
 * Subscribers here are delivered on the default dispatcher token unless a subclass overrides it.
 */
public abstract class StreamSubscriber<E> extends BaseSubject implements Subscriber<E> {
   public abstract void onEvent(Event<?> event);

   @Override
   public Token getDispatcher() {
      return Tokens.DEFAULT;
   }
}
