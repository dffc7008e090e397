package unnamed;

import androidx.fragment.app.Fragment;

/** A dialog or screen over the main screen that the activity keeps track of. */
public interface ManagedDialog {
    /** Returns false when the press closed this dialog. */
    boolean onBackPressed();

    /** True once the dialog, a fragment, is no longer added to its activity. */
    default boolean isDismissed() {
        return !((Fragment) this).isAdded();
    }
}
