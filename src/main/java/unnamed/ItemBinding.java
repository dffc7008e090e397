/*
 * Wraps the item layout, whose root view is itself an SText with no children to look up, so
 * binding is just a cast of the root. inflate creates the view and adds it to parent only when
 * asked, while bind wraps a view that already exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout item. */
public final class ItemBinding implements ViewBinding {

    public final SText root;

    public ItemBinding(View rootView) {
        this.root = (SText) rootView;
    }

    @Override
    public SText getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        return new ItemBinding(rootView);
    }
}
