package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * A screen's views: its content binding and, for screens with a drawer, the drawer that holds the
 * content and the drawer's header.
 */
public abstract class UiObject<VB extends ViewBinding> {
    private VB binding;
    private NavDrawerBinding navDrawerBinding;
    private NavHeaderBinding navHeaderBinding;

    public UiObject() {
    }

    public abstract VB createBinding();

    /** Whether the content sits in a navigation drawer. */
    protected boolean hasNavDrawer() {
        return true;
    }

    public void init(Context context) {
        binding = createBinding();
        if (hasNavDrawer()) {
            navDrawerBinding = NavDrawerBinding.inflate(LayoutInflater.from(context), null, false);
            navDrawerBinding.fragmentContainer.addView(binding.getRoot());
        }
    }

    public VB getBinding() {
        return binding;
    }

    public NavDrawerBinding getNavDrawerBinding() {
        return navDrawerBinding;
    }

    public NavHeaderBinding getNavHeaderBinding() {
        return navHeaderBinding;
    }

    public void setNavHeader(NavHeaderBinding navHeader) {
        navHeaderBinding = navHeader;
        if (navDrawerBinding != null) {
            navDrawerBinding.navContainer.addView(navHeader.getRoot());
        }
    }
}
