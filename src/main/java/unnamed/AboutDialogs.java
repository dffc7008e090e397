/*
 * Shows the About screen as a fragment that takes over the drawer's container, then takes it away
 * again. The companion's show builds the fragment, commits it and hands it back as a
 * ManagedDialog, so the caller can pass back presses to onBackPressed. Both the close button and a
 * back press call dismiss, which removes the fragment through the manager that holds it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The About screen, shown over the main screen in the drawer's container. */
public final class AboutDialogs extends Fragment implements ManagedDialog {

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public ManagedDialog show(FragmentManager fragmentManager, UiObject<?> uio) {
            AboutDialogs aboutDialogs = new AboutDialogs();
            // replace drops any fragment already in the container before adding this one.
            fragmentManager.beginTransaction()
                    .replace(uio.getNavDrawerBinding().fragmentContainer.getId(), aboutDialogs).commit();
            return aboutDialogs;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutBinding binding = AboutBinding.inflate(inflater, container, false);
        // Clicks on the screen stay here instead of reaching the main screen below.
        binding.getRoot().setOnClickListener(view -> {
        });
        binding.closeButton.setOnClickListener(view -> dismiss());
        binding.versionText.setText(String.format("v%s", "1.0.0"));
        return binding.getRoot();
    }

    public void dismiss() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false after closing a visible screen and true when there was nothing to close.
        if (isVisible()) {
            dismiss();
            return false;
        }
        return true;
    }
}
