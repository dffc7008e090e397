package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Joins Encoder and ResourceHolder for T and adds no members.
 */
public interface ModelEncoder<T> extends SharedFlow, FlowCollector<T> {}
