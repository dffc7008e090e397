/*
 * Marker interface for a seven-parameter function returning R; it adds no methods.
 */
package unnamed;

public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends ResultMarker<R> {
}
