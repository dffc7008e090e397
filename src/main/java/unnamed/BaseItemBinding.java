/*
 * Holds typed references for base_item: a frame whose container holds an item's content, and an
 * undo button. Both lookups go through BindingViews.require, so a layout without either view fails
 * construction with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;

/** Binding for the layout base_item. */
public final class BaseItemBinding implements ViewBinding {

    public final FrameLayout root;
    public final FrameLayout container;
    public final SButton undoButton;

    public BaseItemBinding(View rootView) {
        this.root = (FrameLayout) rootView;
        this.container = BindingViews.require(rootView, R.id.container);
        this.undoButton = BindingViews.require(rootView, R.id.undoButton);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that the method returns the item's frame, not
        // parent; it is attached below only if asked.
        View root = inflater.inflate(R.layout.base_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseItemBinding bind(View rootView) {
        return new BaseItemBinding(rootView);
    }
}
