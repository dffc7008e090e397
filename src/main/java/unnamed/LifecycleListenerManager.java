/*
 * Holds Glide lifecycle listeners and replays the current state to each one. addListener
 * immediately calls onDestroy, onStart or onStop to match the two flags. The three event methods
 * update a flag first and then notify every registered listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

/**
 * Forwards lifecycle events to any number of weakly referenced listeners.
 */
public class LifecycleListenerManager implements Lifecycle {
    /**
     * The set is backed by a WeakHashMap, so a listener with no other references drops out without
     * a removeListener call.
     */
    public final Set<LifecycleListener> lifecycleObservers =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        lifecycleObservers.add(listener);

        // Destroyed takes precedence over started. onDestroy never clears isStarted, so after
        // onDestroy a new listener gets only onDestroy.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        lifecycleObservers.remove(listener);
    }

    public void onStart() {
        isStarted = true;
        // Iterate over a snapshot, the set can be modified during the callbacks
        for (LifecycleListener lifecycleListener : Util.getSnapshot(lifecycleObservers)) {
            lifecycleListener.onStart();
        }
    }


    public void onStop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(lifecycleObservers)) {
            lifecycleListener.onStop();
        }
    }


    public void onDestroy() {
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(lifecycleObservers)) {
            lifecycleListener.onDestroy();
        }
    }
}
