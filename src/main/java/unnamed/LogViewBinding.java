/*
 * Gives typed access to the log screen's back button, title, log text and send button under a
 * LinearLayout root. The one-argument inflate is for a view with no parent. The three-argument one
 * inflates against parent for layout parameters and adds the view itself when asked. Both end in
 * bind, whose constructor finds each child by id through BindingViews.require.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SImage;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout log_view. */
public final class LogViewBinding implements ViewBinding {

    public final LinearLayout root;
    public final SImage backButton;
    public final SText titleView;
    public final SText logTextView;
    public final SButton sendButton;

    public LogViewBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.backButton = BindingViews.require(rootView, R.id.backButton);
        this.titleView = BindingViews.require(rootView, R.id.titleView);
        this.logTextView = BindingViews.require(rootView, R.id.logTextView);
        this.sendButton = BindingViews.require(rootView, R.id.sendButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LogViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must not be null when attachToParent is true, since addView is called on it
        // below.
        View root = inflater.inflate(R.layout.log_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LogViewBinding bind(View rootView) {
        return new LogViewBinding(rootView);
    }
}
