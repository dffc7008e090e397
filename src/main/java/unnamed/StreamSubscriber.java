/*
 * Abstract channel receiver that is also a lock-free linked list node. Offers to it always report
 * success, and subclasses handle channel closing in resumeReceiveClosed.
 */
package unnamed;

import kotlinx.coroutines.channels.AbstractChannelKt;
import kotlinx.coroutines.channels.Closed;
import kotlinx.coroutines.channels.ReceiveOrClosed;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class StreamSubscriber<E> extends LockFreeLinkedListNode implements ReceiveOrClosed<E> {
   public abstract void resumeReceiveClosed(Closed<?> event);

   @Override
   public Object getOfferResult() {
      return AbstractChannelKt.OFFER_SUCCESS;
   }
}
