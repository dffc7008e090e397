package unnamed;

/**
 * Typed marker interface with no members.
 */
public interface ResultMarker<R> {}
