package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import siva.app.backuptopc.R;

/** Window and theme set-up shared by the app's screens. */
public final class UiUtils {
    public static final UiUtils INSTANCE = new UiUtils();
    private static final int HEADER_COLOR = 0xFF00695C;

    private UiUtils() {
    }

    public void applyStatusBar(Window window) {
        window.setStatusBarColor(HEADER_COLOR);
    }

    public void applyNavigationBar(Window window) {
        window.setNavigationBarColor(HEADER_COLOR);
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
