/*
 * Holds a single-method callback type for passing a true or false result back to a caller.
 */
package unnamed;

public interface BooleanCallbackHost {

    interface BooleanCallback {
        void onResult(boolean value);
    }
}
