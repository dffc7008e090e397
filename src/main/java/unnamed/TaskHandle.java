/*
 * Combines a CoroutineScope with a SendChannel of T, adding no members.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

public interface TaskHandle<T> extends CoroutineScope, SendChannel<T> {}
