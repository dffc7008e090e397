/*
 * Holds typed references for one help entry: a title text and a divider view. Both lookups use
 * BindingViews.require, so a help_item layout missing either one fails construction, naming the
 * view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout help_item. */
public final class HelpItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final SText title;
    public final View divider;

    public HelpItemBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.title = BindingViews.require(rootView, R.id.title);
        this.divider = BindingViews.require(rootView, R.id.divider);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HelpItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it is the view returned; it is added to parent below
        // when asked.
        View root = inflater.inflate(R.layout.help_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpItemBinding bind(View rootView) {
        return new HelpItemBinding(rootView);
    }
}
