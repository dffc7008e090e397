/*
 * Channel that buffers at most one element. A send with no waiting receiver overwrites whatever is
 * held and hands the dropped element to onUndeliveredElement, and a receive takes the held element
 * and leaves the buffer empty. The lock guards value together with the receiver queue, so
 * offerInternal, pollInternal and enqueueReceiveInternal never see one another half done.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImplKt;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.AbstractChannelKt;
import kotlinx.coroutines.channels.Closed;
import kotlinx.coroutines.channels.Receive;
import kotlinx.coroutines.channels.ReceiveOrClosed;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;

public class ConflatedChannel<E> extends AbstractChannel<E> {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Holds either the single buffered element or the EMPTY symbol.
     */
    public Object value = AbstractChannelKt.EMPTY;

    @Override
    public boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        return this.value == AbstractChannelKt.EMPTY;
    }

    @Override
    public Object offerInternal(E element) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        ReceiveOrClosed<E> receive = null;
        try {
            Closed<?> closed = getClosedForSend();
            if (closed != null) {
                return closed;
            }
            // Waiting receivers are looked for only while nothing is buffered. With a value
            // already held, the new element goes straight to updateValueLocked and replaces it.
            if (this.value == AbstractChannelKt.EMPTY) {
                Symbol token = null;
                do {
                    // A receiver whose tryResumeReceive returns null is dropped and the next one
                    // is tried. A Closed at the head is returned as the result instead.
                    receive = takeFirstReceiveOrPeekClosed();
                    if (receive == null) {
                        break;
                    }
                    if (receive instanceof Closed) {
                        Intrinsics.checkNotNull(receive);
                        return receive;
                    }
                    Intrinsics.checkNotNull(receive);
                    token = receive.tryResumeReceive(element, null);
                } while (token == null);
                if (receive != null && DebugKt.getASSERTIONS_ENABLED() && token != CancellableContinuationImplKt.RESUME_TOKEN) {
                    throw new AssertionError();
                }
            }
            if (receive == null) {
                // The handler's exception is thrown here, inside try, so finally still releases
                // the lock.
                UndeliveredElementException undelivered = updateValueLocked(element);
                if (undelivered != null) {
                    throw undelivered;
                }
                return AbstractChannelKt.OFFER_SUCCESS;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The waiting receiver is resumed outside of the lock
        Intrinsics.checkNotNull(receive);
        receive.completeResumeReceive(element);
        Intrinsics.checkNotNull(receive);
        // The offer result comes from the receiver that took the element.
        return receive.getOfferResult();
    }

    @Override
    public boolean enqueueReceiveInternal(Receive<? super E> channel) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Queuing a receiver under the same lock means it cannot slip in between an offer's
            // empty-buffer check and the store of its value.
            return super.enqueueReceiveInternal(channel);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public Object pollInternal() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object current = this.value;
            // With an empty buffer, a closed channel yields its Closed token and an open one
            // yields POLL_FAILED.
            if (current == AbstractChannelKt.EMPTY) {
                Object closed = getClosedForSend();
                return closed == null ? AbstractChannelKt.POLL_FAILED : closed;
            }
            this.value = AbstractChannelKt.EMPTY;
            return current;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The caller must hold lock. Any exception from the undelivered-element handler is returned
     * rather than thrown, so the caller decides what to do with it, and the new element is stored
     * either way. Nothing is reported when the buffer was empty.
     */
    public final UndeliveredElementException updateValueLocked(Object element) {
        Object previous = this.value;
        Symbol empty = AbstractChannelKt.EMPTY;
        UndeliveredElementException undelivered = null;
        if (previous != empty) {
            Function1<E, Unit> onUndelivered = this.onUndeliveredElement;
            if (onUndelivered != null) {
                undelivered = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, (E) previous, null);
            }
        }
        this.value = element;
        return undelivered;
    }

    @Override
    public String getBufferDebugString() {
        return Intrinsics.stringPlus("(value=", this.value) + ')';
    }

    @Override
    public boolean isBufferAlwaysFull() {
        return false;
    }

    /**
     * The buffer is never full, so a send never has to wait; it overwrites instead.
     */
    @Override
    public boolean isBufferFull() {
        return false;
    }

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
