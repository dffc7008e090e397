/*
 * Abstract item that can compare its priority with another item through the op sequence numbers of
 * their attached AtomicOp nodes. hasHigherPriorityThan is true only when both nodes exist and this
 * node's sequence is smaller. For example, sequence 3 against 5 gives true, and either node being
 * null gives false.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.AtomicOp;

public abstract class PriorityItem {
    public abstract Object apply(Object context);

    public abstract AtomicOp<?> getNode();

    public final boolean hasHigherPriorityThan(PriorityItem other) {
        AtomicOp<?> prior = this.getNode();
        boolean result = false;
        if (prior != null) {
            AtomicOp<?> otherPrior = other.getNode();
            if (otherPrior != null && prior.getOpSequence() < otherPrior.getOpSequence()) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(DebugStringsKt.getClassSimpleName(this));
        builder.append('@');
        builder.append(DebugStringsKt.getHexAddress(this));
        return builder.toString();
    }
}
