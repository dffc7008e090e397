/*
 * Gives typed access to the nav_header layout: a LinearLayout root holding the version and badge
 * texts and the menu list. The constructor casts the root and finds the three children by id
 * through BindingViews.require, so every field is set when bind returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout nav_header. */
public final class NavHeaderBinding implements ViewBinding {

    public final LinearLayout root;
    public final SText version;
    public final SText badge;
    public final RecyclerView menuList;

    public NavHeaderBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.version = BindingViews.require(rootView, R.id.version);
        this.badge = BindingViews.require(rootView, R.id.badge);
        this.menuList = BindingViews.require(rootView, R.id.menuList);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static NavHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters. The view is added to it
        // here only when requested.
        View root = inflater.inflate(R.layout.nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavHeaderBinding bind(View rootView) {
        return new NavHeaderBinding(rootView);
    }
}
