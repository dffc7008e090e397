package unnamed;

public class CoroutineUtils extends CoroutineBase {
    /**
     * Returns the shared COROUTINE_SUSPENDED marker object.
     */
    public static final Object getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
