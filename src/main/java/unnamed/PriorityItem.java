package unnamed;

public abstract class PriorityItem {
    public abstract Object apply(Object context);

    public abstract Prioritized<?> getNode();

    /**
     * A lower priority number means higher priority; if either node is null the answer is false.
     */
    public final boolean hasHigherPriorityThan(PriorityItem other) {
        Prioritized<?> prior = this.getNode();
        boolean result = false;
        if (prior != null) {
            Prioritized<?> otherPrior = other.getNode();
            if (otherPrior != null && prior.getPriority() < otherPrior.getPriority()) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(DebugStrings.getClassSimpleName(this));
        builder.append('@');
        builder.append(DebugStrings.getHexAddress(this));
        return builder.toString();
    }
}
