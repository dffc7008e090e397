package unnamed;

/**
 * Joins Encoder and ResourceHolder for T and adds no members.
 */
public interface ModelEncoder<T> extends Encoder, ResourceHolder<T> {}
