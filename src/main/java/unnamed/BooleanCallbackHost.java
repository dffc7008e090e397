package unnamed;

public interface BooleanCallbackHost extends CallbackHost {

    interface BooleanCallback {
        void onResult(boolean value);
    }
}
