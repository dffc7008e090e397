package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import siva.app.backuptopc.R;

/** Window and theme set-up shared by the app's screens. */
public final class UiUtils {
    public static final UiUtils INSTANCE = new UiUtils();
    private UiUtils() {
    }

    public void applyStatusBar(Window window) {
        window.setStatusBarColor(ContextCompat.getColor(window.getContext(), R.color.header));
    }

    public void applyNavigationBar(Window window) {
        window.setNavigationBarColor(ContextCompat.getColor(window.getContext(), R.color.header));
    }

    /** The bars take the colours above only when the window draws their backgrounds. */
    public void applyWindowFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** The screens inflate views from the activity and from its base context: both take the theme. */
    public void applyActivityTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
        activity.getBaseContext().setTheme(R.style.AppTheme);
    }
}
