/*
 * Gives typed access to the nav_drawer layout: the DrawerLayout root and its two FrameLayouts,
 * fragmentContainer and navContainer. The constructor finds both frames by id through
 * BindingViews.require. inflate creates the tree without attaching and adds it to parent only when
 * attachToParent is true, which then needs a non-null parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;

/** Binding for the layout nav_drawer. */
public final class NavDrawerBinding implements ViewBinding {

    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final FrameLayout navContainer;

    public NavDrawerBinding(View rootView) {
        this.drawerLayout = (DrawerLayout) rootView;
        this.fragmentContainer = BindingViews.require(rootView, R.id.fragmentContainer);
        this.navContainer = BindingViews.require(rootView, R.id.navContainer);
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static NavDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavDrawerBinding bind(View rootView) {
        return new NavDrawerBinding(rootView);
    }
}
