package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds at most one value. A new send overwrites an unread value, which goes to the undelivered
 * handler.
 */
public class ConflatedChannel<E> extends AbstractChannel<E> {
    public final ReentrantLock lock = new ReentrantLock();
    public Object value = ChannelSymbols.EMPTY;

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public final boolean r() {
        return this.value == ChannelSymbols.EMPTY;
    }

    /**
     * A closed channel returns its close event. When no value is stored, the element goes straight
     * to a waiting receiver. Otherwise it replaces the stored value.
     */
    @Override
    public Object h(E element) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        Subscriber<E> receive = null;
        try {
            Event<?> closed = c();
            if (closed != null) {
                return closed;
            }
            if (this.value == ChannelSymbols.EMPTY) {
                Symbol token = null;
                // This loops while receivers decline to resume, and a close event found in the
                // queue is returned instead.
                do {
                    receive = k();
                    if (receive == null) {
                        break;
                    }
                    if (receive instanceof Event) {
                        Intrinsics.checkNotNull(receive);
                        return receive;
                    }
                    Intrinsics.checkNotNull(receive);
                    token = receive.tryResumeReceive(element, null);
                } while (token == null);
                if (receive != null && DebugFlags.isAssertionsEnabled() && token != ResumeTokens.RESUME_TOKEN) {
                    throw new AssertionError();
                }
            }
            // No receiver took the element, so it is stored. A failing undelivered handler is
            // rethrown only after the new value is set.
            if (receive == null) {
                UndeliveredElementException undelivered = w(element);
                if (undelivered != null) {
                    throw undelivered;
                }
                return ChannelSymbols.OFFER_SUCCESS;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The waiting receiver is resumed outside of the lock
        Intrinsics.checkNotNull(receive);
        receive.completeResumeReceive(element);
        Intrinsics.checkNotNull(receive);
        return receive.getOfferResult();
    }

    @Override
    public boolean p(StreamSubscriber<? super E> channel) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return super.p(channel);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public Object u() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Taking the value empties the slot. An empty channel returns its close event, or
            // POLL_FAILED while still open.
            Object current = this.value;
            if (current == ChannelSymbols.EMPTY) {
                Object closed = c();
                return closed == null ? ChannelSymbols.POLL_FAILED : closed;
            }
            this.value = ChannelSymbols.EMPTY;
            return current;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The caller must hold the lock. The replaced value, if any, goes to the undelivered handler
     * before the new one is stored.
     */
    public final UndeliveredElementException w(Object element) {
        Object previous = this.value;
        Symbol empty = ChannelSymbols.EMPTY;
        UndeliveredElementException undelivered = null;
        if (previous != empty) {
            Function1<E, Unit> onUndelivered = this.c;
            if (onUndelivered != null) {
                undelivered = OnUndeliveredElement.callCatchingException$default(onUndelivered, previous, null, 2, null);
            }
        }
        this.value = element;
        return undelivered;
    }

    @Override
    public String b() {
        return Intrinsics.stringPlus("(value=", this.value) + ')';
    }

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
