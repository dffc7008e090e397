package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Looks up the views of the hand-written bindings. */
final class BindingViews {
    private BindingViews() {
    }

    /** The child of root with the given id; a missing one is reported by its resource name. */
    static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
