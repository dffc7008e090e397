/*
 * Callbacks for start, progress, stop, pause, resume, destroy and recycle events.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onProgress(float progress);

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    void onRecycle();
}
